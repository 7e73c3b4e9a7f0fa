/*
 * Describes a menu entry with a title, a numeric type, an icon address, a link and an optional
 * list of nested entries, with Gson key names, and is passed as a Parcelable. Nesting is
 * recursive: writeToParcel writes each child with the same method and the Parcel constructor reads
 * each child through CREATOR, so a tree of any depth round-trips.
 */
package com.torraro.shopping.feature.home.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MenuItem(
    @SerializedName("name") var title: String?,
    @SerializedName("type")  var type: Int?,
    @SerializedName("imageUrl") var icon: String?,
    @SerializedName("url") var url: String?,
    @SerializedName("childItem") var child: List<MenuItem>?

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size and items
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<MenuItem>(size).apply {
                repeat(size) { add(CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Copied to a local val because type is a var property, which Kotlin will not smart-cast
        // to non-null.
        val type = type
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(icon)
        parcel.writeString(url)
        val child = child
        if (child != null) {
            parcel.writeInt(1)
            parcel.writeInt(child.size)
            for (item in child) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            return MenuItem(parcel)
        }

        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }


}
