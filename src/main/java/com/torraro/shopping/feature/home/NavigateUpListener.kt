/*
 * Answers every navigate-up request with false, which reports it as not handled.
 */
package com.torraro.shopping.feature.home

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListener(onNavigateUp: () -> Unit) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return false
    }

}
