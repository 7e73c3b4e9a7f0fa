/*
 * Supplies the seven pages of the home ViewPager. Each position maps to one fragment, which is
 * created on first request and reused after that.
 */
package com.torraro.shopping.feature.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torraro.shopping.feature.account.AccountFragment
import com.torraro.shopping.feature.chat.ChatHostFragment
import com.torraro.shopping.feature.history.HistoryHostFragment
import com.torraro.shopping.feature.notification.NotificationFragment
import com.torraro.shopping.feature.search.SearchFragment
import com.torraro.shopping.feature.store.StoreFragment
import com.torraro.shopping.feature.store.category.CategoryFragment

/**
 * With this behavior only the visible page reaches the resumed state, and the other pages stop at
 * started.
 */
class HomeViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Lazy, so a page is built only on its first getItem call, and later calls return the same
     * instance.
     */
    private val storeFragment by lazy {
        StoreFragment()
    }
    private val categoryFragment by lazy {
        CategoryFragment()
    }
    private val historyHostFragment by lazy {
        HistoryHostFragment()
    }
    private val notificationFragment by lazy {
        NotificationFragment()
    }
    private val accountFragment by lazy {
        AccountFragment()
    }
    private val chatHostFragment by lazy {
        ChatHostFragment()
    }
    // The store keyword search: a page of home, since its taps navigate from homeFragment
    private val searchFragment by lazy {
        SearchFragment()
    }

    /**
     * Positions 0 to 6 match getCount, and any other position returns an empty Fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                storeFragment
            }
            1 -> {
                categoryFragment
            }
            2 -> {
                historyHostFragment
            }
            3 -> {
                notificationFragment
            }
            4 -> {
                accountFragment
            }
            5 -> {
                chatHostFragment
            }
            6 -> {
                searchFragment
            }
            else -> Fragment()
        }
    }

    override fun getCount(): Int {
        // This must equal the number of mapped positions in getItem.
        return 7
    }

    // This method should force the whole viewpager change the fragment
    override fun getItemPosition(`object`: Any): Int {
        // On notifyDataSetChanged every page is treated as removed and is re-instantiated. The
        // FragmentPagerAdapter base reattaches a fragment it still finds by tag instead of calling
        // getItem again.
        return  POSITION_NONE
    }
}
