/*
 * Carries a Gson-parsed set of display fields and passes them between Android components as a
 * hand-written Parcelable. writeToParcel and CREATOR must keep the same field order: three
 * strings, then the two nullable ints, then info. Each nullable int is preceded by a presence flag
 * so that null survives the round trip.
 */
package com.torraro.shopping.core.data.source.local.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OtpInfo(
    @SerializedName("logo")
    val icon: String? = "",
    @SerializedName("name")
    private val name: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("length")
    val length: Int? = -1,
    @SerializedName("type")
    val type: Int? = -1,
    @SerializedName("info")
    val info: String? = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(title)
        // Example: a length of 6 writes 1 then 6. A null length writes only 0, so the reader reads
        // no value and yields null.
        length?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(info)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * equals and hashCode cover all six properties, including the private name.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtpInfo) return false

        if (icon != other.icon) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (length != other.length) return false
        if (type != other.type) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (length?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OtpInfo(icon=$icon, name=$name, title=$title, length=$length, type=$type, info=$info)"
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OtpInfo> {
            override fun createFromParcel(parcel: Parcel): OtpInfo {
                // Values are passed explicitly, so a null read from the parcel stays null instead
                // of taking a constructor default such as -1.
                return OtpInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                    parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OtpInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
