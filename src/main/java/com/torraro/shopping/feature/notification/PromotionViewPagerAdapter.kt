/*
 * Serves a fixed list of prebuilt fragments to a ViewPager by position, and only the visible page
 * is moved to the resumed state.
 */
package com.torraro.shopping.feature.notification

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PromotionViewPagerAdapter(fm: FragmentManager, val sources : List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {

        return sources[position]
    }

    override fun getCount(): Int {
        return sources.size
    }
}
