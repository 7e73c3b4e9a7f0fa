/*
 * Feeds a two-level expandable list from MenuItem entries: each entry becomes a group row, and its
 * child list, if it has one, supplies the rows beneath it. The list widget asks for counts through
 * getGroupCount and getChildrenCount, then for rows through getGroupView and getChildView. Those
 * two reuse the passed-in row or inflate a new one, set the title and load the icon address with
 * Glide. Ids are plain group positions, and hasStableIds reports false.
 */
package com.torraro.shopping.feature.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.torraro.delivery.R
import com.torraro.shopping.feature.home.model.MenuItem
import com.bumptech.glide.Glide

class ExpandableMenuAdapter(
    private val context: Context,
    _listDataHeader: List<MenuItem>
) : BaseExpandableListAdapter() {

    /**
     * Read by every count and lookup below, and assigned only in init from the constructor
     * argument.
     */
    private var headers: List<MenuItem> = mutableListOf()

    init {
        headers = _listDataHeader
    }

    /**
     * The !! throws when the group's child list is null, so this relies on the list widget asking
     * only for positions below getChildrenCount, which returns 0 in that case.
     */
    override fun getChild(groupPosition: Int, childPosititon: Int): Any {
        return headers[groupPosition].child?.get(childPosititon)!!
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        // The cast holds because child lists are typed List<MenuItem>.
        val childItem = getChild(groupPosition, childPosition) as MenuItem

        var convertView = convertView
        if (convertView == null) {
            val infalInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.item_child_menu, null)
        }

        convertView!!.findViewById<TextView>(R.id.tv_title)?.text = childItem.title

        val icon: ImageView = convertView.findViewById(R.id.menu_icon)
        Glide.with(context).load(childItem.icon).into(icon)

        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A null child list counts as zero children, so an entry with child set to null gives 0.
        val size = headers[groupPosition].child?.let {
            it.size
        } ?: 0
        return size
    }

    override fun getGroup(groupPosition: Int): Any {
        return headers[groupPosition]
    }

    override fun getGroupCount(): Int {
        return headers.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        val headerTitle = headers[groupPosition]
        var convertView = convertView

        if (convertView == null) {
            val infalInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.item_menu, null)
        }

        convertView!!.findViewById<TextView>(R.id.tv_title).text = headerTitle.title

        val icon: ImageView = convertView.findViewById(R.id.menu_icon)
        Glide.with(context).load(headerTitle.icon).into(icon)

        val group: Group = convertView.findViewById(R.id.arrow_group)
        // The arrow group appears only on groups with at least one child, so entries with a null
        // or empty child list show as plain rows.
        if (getChildrenCount(groupPosition) > 0) {
            group.visibility = View.VISIBLE
        } else {
            group.visibility = View.GONE
        }
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
