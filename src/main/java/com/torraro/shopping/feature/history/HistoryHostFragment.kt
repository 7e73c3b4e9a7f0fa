/*
 * Shows a tabbed pager for history: the view is inflated first, then once the activity exists a
 * HostFragmentAdapter is attached to the ViewPager and the TabLayout is linked to that pager.
 */
package com.torraro.shopping.feature.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.torraro.delivery.R
import com.torraro.shopping.feature.history.adapter.HostFragmentAdapter
import com.google.android.material.tabs.TabLayout

class HistoryHostFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_infomation, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listenTab()
    }

    private fun listenTab() {
        // The adapter gets childFragmentManager, so its page fragments are nested in this fragment
        // and follow its lifecycle.
        requireView().findViewById<ViewPager>(R.id.vp_user_info).adapter = HostFragmentAdapter(
            context,
            childFragmentManager
        )

        // The adapter is set first, so the tabs are built from the adapter's pages when the
        // TabLayout is linked to the pager.
        requireView().findViewById<TabLayout>(R.id.tabs_user_info).setupWithViewPager(
            requireView().findViewById<ViewPager>(R.id.vp_user_info)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
