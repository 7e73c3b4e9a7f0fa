/*
 * Handles taps on a top-level drawer menu entry. It closes the drawer and posts a
 * MenuNavigationEvent with the group's type and url unless the type is 7. It retitles the action
 * bar for type 5 and turns the arrow icon.
 */
package com.torraro.shopping.feature.home

import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import com.torraro.delivery.R
import com.torraro.shopping.core.event.MenuNavigationEvent
import org.greenrobot.eventbus.EventBus

class GroupClickListener(
    private val host: MainActivity
) : ExpandableListView.OnGroupClickListener {
    override fun onGroupClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        id: Long
    ): Boolean {
        host.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        if (host.menuItem[groupPosition].type == null || host.menuItem[groupPosition].type != 7)
            EventBus.getDefault().post(
                MenuNavigationEvent(
                    type = host.menuItem[groupPosition].type,
                    url = host.menuItem[groupPosition].url
                )
            )
        if (host.menuItem[groupPosition].type == 5) {
            host.supportActionBar?.title = host.menuItem[groupPosition].title
        }
        // The group still has its old state here, so a collapsed group gets the 90 degree rotation
        // and an expanded one gets -90.
        if (!parent.isGroupExpanded(groupPosition))
            v.findViewById<ImageView>(R.id.img_arrow_down).rotation = 90F
        else
            v.findViewById<ImageView>(R.id.img_arrow_down).rotation = -90F
        // Returning false lets the ExpandableListView expand or collapse the group itself.
        return false
    }
}
