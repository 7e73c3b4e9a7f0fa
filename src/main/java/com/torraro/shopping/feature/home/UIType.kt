package com.torraro.shopping.feature.home

/**
 * What the main window shows around the current screen: toolbar, drawer and cart icon (see
 * UiStateObserver). Some states carry the title to show in the toolbar.
 */
enum class UIType {
    HOME_SCREEN,
    FULL_SCREEN,
    STORE_SCREEN,
    STORE_SCREEN_WITHOUT_CART,
    HIDE_NAV_SCREEN,
    ACCESS_LOCATION,
    DISABLE_ACCESS_LOCATION,
    STORE_LIST,
    STORE_ITEM;

    private var currentTitle: String? = null

    val title: String?
        get() = currentTitle

    fun setTitle(title: String) {
        currentTitle = title
    }
}
