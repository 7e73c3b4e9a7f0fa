/*
 * Describes one size choice of a product, with its price and discounted price. Gson reads it from
 * JSON, and it moves between Android components as a Parcelable. CREATOR rebuilds it by reading
 * the fields in the order writeToParcel wrote them.
 */
package com.torraro.shopping.feature.store.model

import android.os.Parcel
import android.os.Parcelable
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.StringUtils
import com.google.gson.annotations.SerializedName

data class ProductSizeItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Double = 0.0,
    @SerializedName("discounted_price") val priceDiscount: Double = 0.0
) : Parcelable {

    @Transient
    var isSelected = false

    fun getPriceDiscountText(currency: String?): String {
        // With the flag set and currency "$", the symbol goes before the converted discounted
        // price. Otherwise it follows the price after a space. A null currency prints as "null".
        return if (AppSingleton.frontCurrencySymbol) {
            StringBuilder().append(currency).append(StringUtils.convertPriceFromDouble(priceDiscount)).toString()
        } else "${StringUtils.convertPriceFromDouble(priceDiscount)} $currency"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(this@ProductSizeItem.id)
            writeString(this@ProductSizeItem.name)
            writeDouble(this@ProductSizeItem.price)
            writeDouble(this@ProductSizeItem.priceDiscount)
        }
    }

    override fun describeContents(): Int {
        return 0

    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductSizeItem> {
            override fun createFromParcel(source: Parcel): ProductSizeItem {
                return ProductSizeItem(
                    source.readString(),
                    source.readString(),
                    source.readDouble(),
                    source.readDouble()
                )
            }

            override fun newArray(size: Int): Array<ProductSizeItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
