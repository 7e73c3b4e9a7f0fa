/*
 * Binds a chat conversation held in lstChat to a RecyclerView, one bubble per message.
 * getItemViewType picks the admin or user card by comparing each sender with the socket user.
 * onCreateViewHolder inflates the matching layout into a ChatViewHolder, and onBindViewHolder
 * fills it, checking neighbouring messages to decide whether to show the date header, avatar and
 * time. Long presses open one shared BottomSheetEditDelete whose edit and delete callbacks are
 * wired up once in init. The list is read directly at bind time, so callers must notify the
 * adapter after changing it.
 */
package com.torraro.shopping.feature.chat.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.widget.HtmlTextView
import com.torraro.shopping.feature.chat.ChatUtils
import com.torraro.shopping.feature.chat.listener.BottomSheetEditDelete
import com.torraro.shopping.feature.chat.model.ChatContentModel
import com.torraro.shopping.feature.chat.socket.SocketIO
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Objects

/**
 * lstChat is the live list the adapter indexes into on every bind and neighbour lookup; it is
 * stored as passed, so any change to it must be followed by the matching notify call before the
 * next layout.
 */
open class ChatAdapter(
    @JvmField var lstChat: MutableList<ChatContentModel>,
    var activity: Activity,
    @JvmField var iDeleteOrEdit: IDeleteOrEdit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * One bottom sheet serves every row; each long press reuses it with the pressed row's
     * position.
     */
    var bottomSheetEditDelete: BottomSheetEditDelete
    var width: Int
    var height: Int

    init {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // These hold half of the display's pixel size; for example, a 1080 x 2340 display gives
        // width 540 and height 1170.
        width = displayMetrics.widthPixels / 2
        height = displayMetrics.heightPixels / 2
        bottomSheetEditDelete = BottomSheetEditDelete(activity)
        // The sheet hands back the position it was shown with, and each callback builds a new
        // action object bound to this adapter to handle that position.
        bottomSheetEditDelete.actionEdit = { position -> ChatAdapterEditMessageAction(this).invoke(position) }
        bottomSheetEditDelete.actionDelete = { position -> ChatAdapterDeleteMessageAction(this).invoke(position) }
    }

    /**
     * Returns null rather than throwing for positions at or past the end; a negative index still
     * reaches the list and throws.
     */
    fun getItem(i: Int): ChatContentModel? {
        if (i < lstChat.size)
            return lstChat[i];

        return null;
    }

    override fun getItemCount(): Int {
        return if (lstChat == null) 0 else lstChat!!.size
    }

    /**
     * The member's own messages report type 1 (the user card), everyone else's type 0 (the admin
     * card).
     */
    override fun getItemViewType(position: Int): Int {
        // The SocketIO singleton must already carry the current user id before the first layout;
        // the 1 or 0 returned here selects the layout in onCreateViewHolder.
        val instance = SocketIO.getInstance()
        return if (lstChat[position].from_id == instance.userId) 1 else 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") i: Int
    ) {
        // A position beyond the list, which can happen if lstChat shrank before this rebind, is
        // skipped without touching the holder.
        val item = getItem(i) ?: return
        if (holder is ChatViewHolder) {
            // Type 1 is an image message, whose content is the image's URL.
            if (item.type == 1) {
                holder.tvChat.visibility = View.GONE
                holder.imgChat.visibility = View.VISIBLE
                Glide.with(activity).load(item.content.trim()).into(holder.imgChat)
            } else {
            holder.imgChat.visibility = View.GONE
            holder.tvChat.visibility = View.VISIBLE
            // A recycled holder may still carry the fixed pixel height that the post below set for
            // an earlier message, so the height goes back to WRAP_CONTENT before the new text is
            // measured.
            val wrapParams = holder.tvChat.layoutParams
            wrapParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.tvChat.layoutParams = wrapParams
            holder.tvChat.text = Html.fromHtml(item.content.trim())
            // Fix the bubble height once the text has been laid out
            holder.tvChat.post {
                val layoutParams = holder.tvChat.layoutParams
                layoutParams.height = holder.tvChat.height
                holder.tvChat.layoutParams = layoutParams
                holder.tvChat.maxLines = 100
            }
            // This is posted after the height fix, so it runs after that fix in the view's message
            // queue.
            holder.tvChat.post(ChatViewHolderSelectionReset(holder))
            }
            // A long press on a message offers to edit or delete it.
            val showEditDelete = View.OnLongClickListener {
                // adapterPosition is read when the press happens, not the bound i, so the sheet
                // gets the row's current position even after earlier rows were inserted or
                // removed.
                bottomSheetEditDelete.show(holder.adapterPosition)
                true
            }
            holder.ll_message_content.setOnLongClickListener(showEditDelete)
            holder.tvChat.setOnLongClickListener(showEditDelete)
            // The date header appears on the first row and on any row whose created_at
            // ChatUtils.isDifferentDate reports as different from the previous row's. A run of
            // messages therefore shares one header.
            if (i == 0) {
                showDateTime(holder, item)
            } else if (i < lstChat.size) {
                if (getItem(i - 1) != null) {
                    if (ChatUtils.isDifferentDate(getItem(i - 1)!!.created_at, item.created_at)) {
                        showDateTime(holder, item)
                    } else {
                        holder.tv_date_time.visibility = View.GONE
                    }
                } else {
                    holder.tv_date_time.visibility = View.GONE
                }
            } else {
                holder.tv_date_time.visibility = View.GONE
            }
            // Among a sender's consecutive messages, only the first shows the avatar. INVISIBLE
            // rather than GONE keeps the avatar's space, so later bubbles stay aligned. getItem(i
            // - 1) cannot be null here, because i is above 0 and within the list.
            if (i > 0 && item.from_id == getItem(i - 1)!!.from_id) {
                holder.ivIcon.visibility = View.INVISIBLE
                holder.imgAvatar_color.visibility = View.INVISIBLE
            } else if (!activity.isDestroyed && !activity.isFinishing) {
                if (TextUtils.isEmpty(null)) {
                    holder.ivIcon.visibility = View.GONE
                    holder.imgAvatar_color.visibility = View.VISIBLE
                    holder.imgAvatar_color.text = ChatUtils.getChars(item.name)
                } else {
                    holder.ivIcon.visibility = View.VISIBLE
                    holder.imgAvatar_color.visibility = View.GONE
                    Glide.with(activity).load(null as String?).fitCenter()
                        .into(holder.ivIcon)
                }
            }
            // The time under a bubble is hidden only when the next message has the same sender and
            // isDifferentDate reports both timestamps as the same; the last row always shows it.
            // Times print as two-digit 24-hour values in Locale.US, so 9 hours and 5 minutes gives
            // 09:05.
            if (i != lstChat.size - 1) {
                if (item.from_id == lstChat[i + 1].from_id) {
                    if (!ChatUtils.isDifferentDate(item.created_at, lstChat[i + 1].created_at)) {
                        holder.tv_time.visibility = View.GONE
                    } else {
                        holder.tv_time.visibility = View.VISIBLE
                        val date = ChatUtils.convertStrToDate(item.created_at)
                        holder.tv_time.text = String.format(
                            Locale.US,
                            "%02d:%02d",
                            date.get(Calendar.HOUR_OF_DAY),
                            date.get(Calendar.MINUTE)
                        )
                    }
                } else {
                    holder.tv_time.visibility = View.VISIBLE
                    val date = ChatUtils.convertStrToDate(item.created_at)
                    holder.tv_time.text = String.format(
                        Locale.US,
                        "%02d:%02d",
                        date.get(Calendar.HOUR_OF_DAY),
                        date.get(Calendar.MINUTE)
                    )
                }
            } else {
                holder.tv_time.visibility = View.VISIBLE
                val date = ChatUtils.convertStrToDate(item.created_at)
                holder.tv_time.text = String.format(
                    Locale.US,
                    "%02d:%02d",
                    date.get(Calendar.HOUR_OF_DAY),
                    date.get(Calendar.MINUTE)
                )
            }
            // The listener is built from this adapter and the bound item, so a recycled holder is
            // pointed at its new message on each bind.
            holder.imgChat.setOnClickListener(ChatAdapterImageClickListener(this, item))
            if (i == lstChat.size - 1) {
                Objects.requireNonNull(SocketIO.getInstance())
                holder.tv_status.visibility = View.GONE
            } else {
                holder.tv_status.visibility = View.GONE
            }
            Objects.requireNonNull(SocketIO.getInstance())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val customViewHolder: ChatViewHolder
        // viewType 0 inflates the admin card and any other value inflates the user card. Both go
        // into the same ChatViewHolder, so each layout must contain every id it looks up, because
        // its non-null fields fail on a missing view.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.card_view_chat_survey_admin, parent, false)
            customViewHolder = ChatViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.card_view_chat_survey_user, parent, false)
            customViewHolder = ChatViewHolder(view)
        }
        return customViewHolder
    }

    /**
     * Today's messages show the time followed by the key_today string; older ones show the time
     * followed by the day as dd/MM/yyyy from simpleDateFormat.
     */
    fun showDateTime(holder: ChatViewHolder, model: ChatContentModel) {
        holder.tv_date_time.visibility = View.VISIBLE
        val date = ChatUtils.convertStrToDate(model.created_at)
        if (ChatUtils.isToday(date)) {
            holder.tv_date_time.text = String.format(
                Locale.US,
                "%02d:%02d %s",
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), activity.resources.getString(R.string.key_today)
            )
        } else {
            holder.tv_date_time.text = String.format(
                Locale.US,
                "%02d:%02d %s",
                date.get(Calendar.HOUR_OF_DAY),
                date.get(Calendar.MINUTE),
                simpleDateFormat.format(date.getTime())
            )
        }
    }

    /**
     * This is an inner class, so it holds a reference to the enclosing adapter. It serves both the
     * admin and the user card layouts.
     */
    inner class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField var tvChat: HtmlTextView
        var tv_time: TextView
        var tv_status: TextView
        var tv_date_time: TextView
        var imgChat: ImageView
        var imgAvatar_color: TextView
        var ivIcon: ImageView
        var ll_message_content: LinearLayout

        init {
            tvChat = view.findViewById(R.id.tv_chat)
            tv_time = view.findViewById(R.id.tv_time)
            view.findViewById<TextView>(R.id.tv_full_name)
            tv_status = view.findViewById(R.id.tv_status)
            tv_date_time = view.findViewById(R.id.tv_date_time)
            imgChat = view.findViewById(R.id.img_chat)
            imgAvatar_color = view.findViewById(R.id.imgAvatar_color)
            ivIcon = view.findViewById(R.id.iv_icon)
            ll_message_content = view.findViewById(R.id.ll_message_content)
        }
    }

    /**
     * Any IndexOutOfBoundsException thrown during a layout pass, such as RecyclerView's
     * inconsistency error when lstChat changes without a matching notify call, is logged here and
     * that pass is abandoned instead of crashing the app.
     */
    class WrapContentLinearLayoutManager(context: Context?, i: Int, b: Boolean) :
        LinearLayoutManager(context, i, b) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                Log.e("TAG", "meet a IOOBE in RecyclerView")
            }
        }
    }

    /**
     * These callbacks let the hosting code act on a message: edit and delete receive a model that
     * may be null, and image taps receive the image URL.
     */
    interface IDeleteOrEdit {
        fun onEditMessage(messageModel: ChatContentModel?)
        fun onDeleteMessage(messageModel: ChatContentModel?)
        fun onClickedImage(imageUrl: String)
    }
}
