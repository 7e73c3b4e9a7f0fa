/*
 * Binds the views of one notification row and forwards taps and long presses on the row's root
 * layout to two listeners, passing the item last bound. The adapter must set currentItem before
 * the row can be clicked, or the lateinit read throws.
 */
package com.torraro.shopping.feature.notification.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.feature.notification.model.NotificationData

class NotificationHolder(
    itemView: View,
    itemClick: OnItemClickListening,
    itemLongClick: OnItemClickListening
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Reassigned on each bind, so the click lambdas always report the item the row currently
     * shows.
     */
    lateinit var currentItem: NotificationData

    val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
    val ivNotify: ImageView = itemView.findViewById(R.id.img_notify)
    val ivNotifyEmpty: ImageView = itemView.findViewById(R.id.img_notify_empty)
    val tvDateTime: TextView = itemView.findViewById(R.id.tv_date_time)
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val tvContent: TextView = itemView.findViewById(R.id.tv_content_full)

    init {
        constraint.setOnClickListener {
            itemClick.onItemClicked(currentItem)
        }
        constraint.setOnLongClickListener {
            itemLongClick.onItemClicked(currentItem)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire for it.
            true
        }
    }
}
