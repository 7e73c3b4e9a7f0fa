/*
 * Gives the view model store of a lazily resolved back stack entry, scoping view models to that
 * entry.
 */
package com.torraro.shopping.feature.checkout

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

private class ViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke() = backStackEntry.value.viewModelStore
}
