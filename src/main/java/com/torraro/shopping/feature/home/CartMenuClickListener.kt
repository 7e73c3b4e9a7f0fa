/*
 * Opens the cart on click, but asks through a popup first when answers have changed.
 */
package com.torraro.shopping.feature.home

import android.view.View
import com.torraro.shopping.core.data.singleton.AppSingleton

class CartMenuClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        if (AppSingleton.isAnswerChange) {
            // The flag is cleared before the popup shows, so the next click goes straight to the
            // cart.
            AppSingleton.isAnswerChange = false
            activity.showAnswerChangePopup(CartMenuClickAction(this), NoOpAction)
        } else {
            activity.gotoCartScreen()
        }
    }
}
