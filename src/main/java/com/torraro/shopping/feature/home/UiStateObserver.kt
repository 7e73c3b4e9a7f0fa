/*
 * Applies a UIType screen state to MainActivity's chrome: toolbar logo, app bar visibility, action
 * bar title, drawer lock mode and cart menu. As a function value it can be handed straight to an
 * observer of UIType changes. A null type, or any type not listed, leaves the screen as it is.
 */
package com.torraro.shopping.feature.home

import androidx.appcompat.widget.AppCompatImageView
import androidx.drawerlayout.widget.DrawerLayout
import com.torraro.delivery.R
import com.torraro.shopping.core.data.gone
import com.torraro.shopping.core.data.visible
import com.google.android.material.appbar.AppBarLayout
import timber.log.Timber

class UiStateObserver(private val host: MainActivity) : (UIType?) -> Unit {

    override fun invoke(type: UIType?) {
        when (type) {
            // Once location access is granted, the drawer can be swiped open again. Every other
            // view keeps its state.
            UIType.ACCESS_LOCATION -> {
                host.findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_UNLOCKED
                )
            }

            // Without location access the app bar is hidden and the drawer stays locked closed, so
            // neither the toolbar nor the menu can be reached.
            UIType.DISABLE_ACCESS_LOCATION -> {
                host.findViewById<AppBarLayout>(R.id.appBarLayout).gone()
                host.findViewById<DrawerLayout>(R.id.drawer_layout)
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }

            // The store states share one pattern. The logo is hidden, the app bar is shown with
            // the title carried by the enum constant, and the drawer is locked closed.
            UIType.STORE_LIST -> {
                host.findViewById<AppCompatImageView>(R.id.toolbar_logo).gone()
                host.findViewById<AppBarLayout>(R.id.appBarLayout).visible()
                host.supportActionBar?.title = type.title
                host.findViewById<DrawerLayout>(R.id.drawer_layout)
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                // cartMenu is nullable, so the cart toggle is skipped until it exists.
                host.cartMenu?.gone()
            }

            UIType.STORE_ITEM -> {
                host.findViewById<AppCompatImageView>(R.id.toolbar_logo).gone()
                host.findViewById<AppBarLayout>(R.id.appBarLayout).visible()
                host.supportActionBar?.title = type.title
                host.findViewById<DrawerLayout>(R.id.drawer_layout)
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                host.cartMenu?.gone()
            }

            UIType.STORE_SCREEN -> {
                Timber.e(("STORE_SCREEN"))
                host.findViewById<AppCompatImageView>(R.id.toolbar_logo).gone()
                host.findViewById<AppBarLayout>(R.id.appBarLayout).visible()
                host.supportActionBar?.title = type.title
                host.findViewById<DrawerLayout>(R.id.drawer_layout)
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                // STORE_SCREEN is the only state that shows the cart menu.
                host.cartMenu?.visible()
            }

            // Same as STORE_SCREEN, except that the cart menu is hidden.
            UIType.STORE_SCREEN_WITHOUT_CART -> {
                Timber.e(("STORE_SCREEN_WITHOUT_CART"))
                host.findViewById<AppCompatImageView>(R.id.toolbar_logo).gone()
                host.findViewById<AppBarLayout>(R.id.appBarLayout).visible()
                host.supportActionBar?.title = type.title
                host.findViewById<DrawerLayout>(R.id.drawer_layout)
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                host.cartMenu?.gone()
            }

            else -> {}
        }
    }

}
