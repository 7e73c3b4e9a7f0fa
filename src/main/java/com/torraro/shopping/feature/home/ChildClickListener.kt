/*
 * Turns a tap on a drawer submenu entry into a MenuNavigationEvent on the default EventBus, then
 * closes the drawer. The entry is the child found in the host's menuItem list by group and child
 * position.
 */
package com.torraro.shopping.feature.home

import android.view.View
import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import com.torraro.delivery.R
import com.torraro.shopping.core.event.MenuNavigationEvent
import org.greenrobot.eventbus.EventBus

class ChildClickListener(
    private val host: MainActivity
) : ExpandableListView.OnChildClickListener {
    override fun onChildClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        val view = v.findViewById<View>(R.id.img_arrow_down)
        // A null child list gives an event with null type and url instead of failing.
        EventBus.getDefault().post(
            MenuNavigationEvent(
                type = host.menuItem[groupPosition].child?.get(childPosition)?.type,
                url = host.menuItem[groupPosition].child?.get(childPosition)?.url
            )
        )
        // Only type 5 children change the action bar title.
        if (host.menuItem[groupPosition].child?.get(childPosition)?.type == 5) {
            host.supportActionBar?.title =
                host.menuItem[groupPosition].child?.get(childPosition)?.title
        }
        host.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        // Returning false reports the click as unhandled, so the ExpandableListView applies its
        // default handling.
        return false
    }
}
