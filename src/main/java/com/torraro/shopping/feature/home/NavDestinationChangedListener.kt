/*
 * Maps each navigation destination to a UI mode by writing a UIType into the activity's uiType
 * holder. Destinations listed by id get a full-screen, home, store, store-without-cart or
 * hidden-nav mode. Any destination not listed falls back to hidden-nav, with the destination label
 * as its title. The home destination also schedules a keyboard hide and sets the toolbar's
 * navigation icon.
 */
package com.torraro.shopping.feature.home

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.torraro.delivery.R
import timber.log.Timber

class NavDestinationChangedListener(val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController, destination: NavDestination,
        arguments: Bundle?
    ) {
        when (destination.id) {
            R.id.connectFragment -> activity.uiType.value = UIType.FULL_SCREEN
            R.id.homeFragment -> {
                activity.uiType.value = UIType.HOME_SCREEN
                Timber.d("Keyboard ==> Hide Keyboard")
                // The keyboard hide is delayed by 400 ms through a Handler bound to the calling
                // thread's Looper.
                Handler().postDelayed(KeyboardHideRunnable(activity), 400)
                // No other branch resets this icon, so it stays after the user leaves home.
                activity.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_settings)
            }
            R.id.storeAddressFragment -> activity.uiType.value = UIType.FULL_SCREEN
            R.id.restaurantFragment, R.id.productDetailFragment, R.id.categoryFragment, R.id.productsFragment -> {
                activity.uiType.value = UIType.STORE_SCREEN
            }
            R.id.restaurantFragment2, R.id.loginFragment, R.id.checkOutResultFragment, R.id.checkOutResultFragment2, R.id.checkOutResultFragmentSuccess3, R.id.newPasswordResultFragment -> {
                activity.uiType.value = UIType.FULL_SCREEN
            }
            R.id.privateTermFragment, R.id.privatePolicyFragment, R.id.checkOutResultFragmentSuccess -> {
                // The title is set on HIDE_NAV_SCREEN before it is assigned, so the value carries
                // the current destination's label; a null label becomes the text "null" through
                // toString().
                activity.uiType.value = UIType.HIDE_NAV_SCREEN.also {
                    it.setTitle(destination.label.toString())
                }
            }

            R.id.productDetailFragment2, R.id.notificationFragment2 -> {
                activity.uiType.value = UIType.STORE_SCREEN_WITHOUT_CART
            }

            R.id.cartConfirmFragment, R.id.cartDetailFragment -> {
                activity.uiType.value = UIType.HIDE_NAV_SCREEN.also {
                    it.setTitle(destination.label.toString())
                }
            }
            R.id.userAddressFragment -> {
                activity.uiType.value = UIType.FULL_SCREEN
            }
            else -> {
                activity.uiType.value = UIType.HIDE_NAV_SCREEN.also {
                    it.setTitle(destination.label.toString())
                }
            }
        }
    }
}
