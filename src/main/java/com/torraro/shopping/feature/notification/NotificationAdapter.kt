/*
 * Fills notification rows through the BaseRecyclerAdapter hooks. getItemHolder inflates
 * item_notification and gives the click and long-click listeners to a NotificationHolder. bindData
 * copies title, message and formatted date into that holder and switches between the read and
 * unread markers.
 */
package com.torraro.shopping.feature.notification

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.data.inflate
import com.torraro.shopping.core.data.invisible
import com.torraro.shopping.core.data.visible
import com.torraro.shopping.core.widget.BaseRecyclerAdapter
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.feature.notification.holder.NotificationHolder
import com.torraro.shopping.feature.notification.model.NotificationData

class NotificationAdapter(val onClickListener: OnItemClickListening, val onLongClickListener: OnItemClickListening) : BaseRecyclerAdapter() {
    override fun <T : ItemChangeAble, H : RecyclerView.ViewHolder> bindData(holder: H, data: T, position: Int) {
        // Any other item or holder type is left unbound, with no error.
        if (data is NotificationData && holder is NotificationHolder) {
            // The holder is given the bound item itself as well as the text taken from it.
            holder.currentItem = data
            holder.tvTitle?.text = data.title
            holder.tvContent?.text = data.message
            holder.tvDateTime?.text = data.formattedDate
            // Only isRead == 0 counts as unread and shows ivNotify. Any other value, such as 1 or
            // -1, shows ivNotifyEmpty instead.
            if (data.isRead == 0) {
                holder.ivNotify.visible()
                holder.ivNotifyEmpty.invisible()
            } else {
                holder.ivNotify.invisible()
                holder.ivNotifyEmpty.visible()
            }
        }
    }

    override fun getItemHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_notification, false)
        return NotificationHolder(view, onClickListener, onLongClickListener)
    }

    override fun getItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        // This inflates the same row layout as getItemHolder but returns only the view, with no
        // holder and no listeners.
        return parent.inflate(R.layout.item_notification, false)
    }
}
