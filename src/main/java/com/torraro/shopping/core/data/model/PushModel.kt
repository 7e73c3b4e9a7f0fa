package com.torraro.shopping.core.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.torraro.shopping.feature.chat.model.ChatContentModel
import java.io.Serializable

/**
 * The data of a push message, parsed by Gson from the message's string values, or built by the
 * notification list from a stored notification: there content is the body, details the HTML
 * body, admob the attachment links and clickActionCustom the image links.
 */
class PushModel(
    content: String? = null,
    details: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("youtube") val youtubeId: String? = null,
    admob: List<String>? = null,
    clickActionCustom: List<String>? = null
) : Serializable {
    @SerializedName("body")
    val body: String? = content

    @SerializedName("body_html")
    val bodyHtml: String? = details

    @SerializedName("type")
    val type: String? = null

    @SerializedName("task_id")
    val taskId: String? = null

    @SerializedName("notification_history_id")
    val notificationHistoryId: Long? = null

    @SerializedName("image_url")
    val imageUrl: String? = null

    @SerializedName("attachment")
    val attachment: String? = null

    @SerializedName("unread_notification")
    val unreadNotification: Int? = null

    @SerializedName("panelistid")
    val panelistId: String? = null

    /** JSON of a PostAnswerResponse, in payment pushes. */
    @SerializedName("data")
    val data: String? = null

    /** The message of a chat push as JSON text, since every value of a push's data is a string. */
    @SerializedName("chatContentModel")
    private val chatContent: String? = null

    val chatContentModel: ChatContentModel?
        get() = chatContent?.let { Gson().fromJson(it, ChatContentModel::class.java) }

    /** Split from attachment and image_url by the push service, so Gson leaves them out. */
    @Transient
    var attachmentList: List<String>? = admob

    @Transient
    var imageList: List<String>? = clickActionCustom
}
