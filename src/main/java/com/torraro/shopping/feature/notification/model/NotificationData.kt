/*
 * Holds one notification entry, filled from JSON by Gson through the serialized names and passed
 * between components as a Parcelable. writeToParcel and the Parcel constructor must read and write
 * the fields in exactly the same order. The nullable isRead and data are each preceded by a 1 or 0
 * flag int. attachmentList and imageList have no serialized name, so Gson matches them by their
 * field names.
 */
package com.torraro.shopping.feature.notification.model

import android.os.Parcel
import android.os.Parcelable
import com.torraro.shopping.core.data.model.PostAnswerResponse
import com.torraro.shopping.core.widget.ItemChangeAble
import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("notification_history_id")
    val id: String,
    @SerializedName("is_read")
    var isRead: Int?,
    @SerializedName("created_at")
    private val dateTime: String?,
    @SerializedName("formatted_date")
    val formattedDate: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val message: String?,
    @SerializedName("body_html")
    val messageHtml: String?,
    @SerializedName("task_id")
    val taskId: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("youtube")
    var youtubeId: String?,
    @SerializedName("image_url")
    var imageUrl: String?,
    @SerializedName("attachment")
    var attachment: String?,
    var attachmentList: List<String>?,
    var imageList: List<String>?,
    @SerializedName("data")
    var data: PostAnswerResponse?
) : ItemChangeAble, Parcelable {
    /**
     * Reads in write order. For isRead the flag is read first and the value only if the flag is
     * nonzero: isRead = 3 is written as 1, 3 and read back as 3, while null is written as 0 and
     * read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let { PostAnswerResponse.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        isRead?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(dateTime)
        parcel.writeString(formattedDate)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(messageHtml)
        parcel.writeString(taskId)
        parcel.writeString(type)
        parcel.writeString(youtubeId)
        parcel.writeString(imageUrl)
        parcel.writeString(attachment)
        // A null list is written so that createStringArrayList gives back null, keeping null apart
        // from an empty list.
        parcel.writeStringList(attachmentList)
        parcel.writeStringList(imageList)
        data?.let {
            parcel.writeInt(1)
            // The nested object writes its fields inline after the flag; the flags value 0 is
            // passed instead of the caller's flags.
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Matches on both id and read state, so an entry whose isRead changes from 0 to 1 no longer
     * counts as the same item under this check.
     */
    override fun areItemsTheSame(newData: Any): Boolean {
        if (newData is NotificationData) {
            return id == newData.id && isRead == newData.isRead
        }
        return false
    }

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Parcelable requires; it
     * routes to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
