/*
 * Holds one chat list row's views, each looked up once by id when the holder is created, so
 * binding code can reach them directly without repeated findViewById calls.
 */
package com.torraro.shopping.feature.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.widget.HtmlTextView

class AdminSubmitHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField var imgAvatar: ImageView
    @JvmField var tvFullName: TextView
    /**
     * Nullable, unlike the other fields, so a row layout that lacks tvContent still builds this
     * holder.
     */
    @JvmField var tvContent: HtmlTextView?
    @JvmField var tvTime: TextView
    @JvmField var tv_num_of_new_message: TextView
    @JvmField var imgAvatar_color: TextView
    @JvmField var vStatus: View

    init {
        imgAvatar = view.findViewById(R.id.imgAvatar)
        tvFullName = view.findViewById(R.id.tvFullName)
        tvContent = view.findViewById(R.id.tvContent)
        tvTime = view.findViewById(R.id.tvTime)
        tv_num_of_new_message = view.findViewById(R.id.tv_num_of_new_message)
        imgAvatar_color = view.findViewById(R.id.imgAvatar_color)
        vStatus = view.findViewById(R.id.vStatus);
        // The content view starts hidden, and the ?. call skips this step when the view is absent.
        tvContent?.setVisibility(View.GONE)
    }
}
