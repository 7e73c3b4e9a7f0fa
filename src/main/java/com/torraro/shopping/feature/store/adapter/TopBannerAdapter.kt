/*
 * Backs a fragment pager with a fixed list of fragments: the count is the list size, and each
 * position returns the fragment at that index.
 */
package com.torraro.shopping.feature.store.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TopBannerAdapter(
    fragmentManager: FragmentManager,
    val fragments: List<Fragment>
) :
    FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
