/*
 * Supplies a fixed two-page pager of HistoryFragment instances. Each page gets a "data" argument
 * of 0 for position 0 and 1 for every other position, with titles that match. The context is
 * nullable, so the titles are null when it is absent. With the resume-only-current behavior, only
 * the visible page is moved to resumed.
 */
package com.torraro.shopping.feature.history.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torraro.delivery.R
import com.torraro.shopping.feature.history.HistoryFragment

@SuppressLint("WrongConstant")
class HostFragmentAdapter(val context: Context?, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for the position, so each
     * page's argument is fixed when the page is created.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> HistoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("data", 0)
                }
            }
            else -> HistoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("data", 1)
                }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context?.getString(R.string.string_history_tab_order_processing)
            else -> context?.getString(R.string.string_history_tab_order_finished)
        }
    }

    /**
     * With two pages, the else branches here and in getPageTitle only ever serve position 1.
     */
    override fun getCount() = 2
}
