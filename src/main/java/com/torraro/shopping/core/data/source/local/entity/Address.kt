/*
 * Models a delivery address that Gson reads from snake_case JSON keys. It is passed between
 * Android components as a Parcelable and shown in lists through ItemChangeAble. It also builds a
 * display string from its parts and turns itself into a logistics estimate request.
 */
package com.torraro.shopping.core.data.source.local.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.torraro.shopping.core.data.model.EstimatedListRequest
import com.torraro.shopping.core.data.selfOrDef
import com.torraro.shopping.core.widget.ItemChangeAble
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class Address(
    @SerializedName("id")
    val addId: Long = -1,
    @SerializedName("address_default")
    var default: Int = 0,

    @SerializedName("area_id")
    val areaId: String? = "",
    @SerializedName("area_name")
    private val areaNamed: String? = null,

    @SerializedName("district_id")
    val districtId: String? = "",
    @SerializedName("district_name")
    val disNamed: String? = "",

    @SerializedName("ward_id")
    val wardId: String? = "",
    @SerializedName("ward_name")
    val wardNamed: String? = "",

    @SerializedName("address")
    val address: String? = "",

    @SerializedName("type")
    private val type: String? = "1",
    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @JvmField
    var isSelected: Boolean = false
) : ItemChangeAble, Parcelable {
    /**
     * Only a type of exactly "1", which is also the default, counts as shown; null or any other
     * code does not.
     */
    fun isShowAddress() = type == "1"

    fun getType_2() = type

    /**
     * Starts from the street text and adds the ward, district and area, each only when it is
     * non-empty and not already contained, ignoring case. For example, address "12 Main St, Ward
     * 3", ward "ward 3" and district "D1" give "12 Main St, Ward 3, D1".
     */
    fun getFullAddress(): String {
        val build = StringBuilder(address ?: "")
        if (!wardNamed.isNullOrEmpty() && !build.contains(wardNamed, true)) {
            build.append(", ").append("$wardNamed")
        }
        if (!disNamed.isNullOrEmpty() && !build.contains(disNamed, true)) {
            build.append(", ").append("$disNamed")
        }
        if (!areaNamed.isNullOrEmpty() && !build.contains(areaNamed, true)) {
            build.append(", ").append("$areaNamed")
        }
        return build.toString()
    }

    fun isDef() = default == 1

    fun getRequestLogistic(
        product: List<Product>,
        saveExpress: Boolean?
    ): EstimatedListRequest =
        EstimatedListRequest(
            areaId?.selfOrDef("1") ?: "1",
            districtId?.selfOrDef("1") ?: "1",
            wardId?.selfOrDef("1") ?: "1",
            address?.selfOrDef("1") ?: "1",
            product, null, null,
            addId.toString(), saveExpress
        )

    override fun getType(): Int {
        return 101
    }

    /**
     * List diffing compares only addId, so an edited copy of the same address still counts as the
     * same item.
     */
    override fun areItemsTheSame(newData: Any): Boolean {
        return newData is Address && addId == newData.addId
    }

    companion object
}
