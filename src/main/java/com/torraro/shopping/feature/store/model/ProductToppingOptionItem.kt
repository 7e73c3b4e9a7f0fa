/*
 * Holds one selectable choice of a topping group, formats its price with the currency on the side
 * that AppSingleton.frontCurrencySymbol picks, and travels in a Parcel as id, name and price. The
 * Parcel carries only those three fields in that order, so isChecked is never written and every
 * copy read back from a Parcel starts unchecked.
 */
package com.torraro.shopping.feature.store.model

import android.os.Parcel
import android.os.Parcelable
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.StringUtils
import com.google.gson.annotations.SerializedName

/**
 * One choice inside a topping group (ProductToppingOption.listOptionDetail).
 */
data class ProductToppingOptionItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Double = 0.0
) : Parcelable {

    /**
     * Like ProductSizeItem.isSelected: Gson and the parcel leave it out.
     */
    @Transient
    var isChecked = false

    /**
     * Symbol first means no space; otherwise the price, a space, then the currency.
     */
    fun getPriceText(currency: String?): String {
        // With the symbol in front the currency is joined to the price text with no space, as in
        // "USD" + price text; otherwise a space sits between them, as in price text + " USD".
        return if (AppSingleton.frontCurrencySymbol) {
            StringBuilder().append(currency).append(StringUtils.convertPriceFromDouble(price, -1)).toString()
        } else "${StringUtils.convertPriceFromDouble(price, -1)} $currency"
    }

    /**
     * The write order (id, name, price) must match the read order in createFromParcel. Swapping
     * two lines here without swapping them there would give each field another field's bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeDouble(price)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductToppingOptionItem> {
            override fun createFromParcel(source: Parcel): ProductToppingOptionItem {
                // Reads the fields back positionally in the order writeToParcel wrote them, so the
                // constructor's default values are never used here.
                return ProductToppingOptionItem(source.readString(), source.readString(), source.readDouble())
            }

            override fun newArray(size: Int): Array<ProductToppingOptionItem?> {
                // Android fills the array itself, so it is handed back full of nulls.
                return arrayOfNulls(size)
            }
        }
    }
}
