package com.torraro.shopping.feature.authentication

import com.torraro.delivery.R
import com.torraro.shopping.core.widget.LoadingButton

/**
 * Observes the loading state and updates the UI accordingly.
 */
class LoadingButtonUpdater(private val fragment: AuthenCodeInputFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        // Does nothing once the fragment's view is gone, so a late loading update after the view
        // is destroyed is ignored.
        fragment.view?.findViewById<LoadingButton>(R.id.btn_continue)?.setupLoading(isLoading)
    }
}
