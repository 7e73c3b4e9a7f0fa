/*
 * Groups the topping items of one option, sums their prices, formats them as text and carries them
 * through a Parcel. writeToParcel stores the id, the name, the item count and then each item.
 * CREATOR reads them back in that order, so both sides must change together.
 */
package com.torraro.shopping.feature.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductToppingOption(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("list_option_detail") var listOptionDetail: MutableList<ProductToppingOptionItem> = ArrayList()
) : Parcelable {

    val totalToppingPriceAll get() = listOptionDetail.sumByDouble { it.price }

    /**
     * Only items with isChecked count here. Items of 1.0 and 2.5 give 3.5 for the total above but
     * 2.5 here when only the second is checked.
     */
    val totalToppingPriceChecked get() = listOptionDetail.filter { it.isChecked }.sumByDouble { it.price }

    fun totalToppingText(currency: String?): String {
        return StringBuilder().apply {
            listOptionDetail.forEach {
                // Each entry contains " (", so after the first one the builder is non-blank and
                // every later entry starts on a new line. An empty list gives "".
                if (isNotBlank()) append("\n")
                append("${it.name} (${it.getPriceText(currency)})")
            }
        }.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(this@ProductToppingOption.id)
            writeString(this@ProductToppingOption.name)
            writeInt(this@ProductToppingOption.listOptionDetail.size)

            listOptionDetail.forEach {
                it.writeToParcel(dest, 0)
            }
        }
    }

    companion object {

        @JvmField

        val CREATOR = object : Parcelable.Creator<ProductToppingOption> {
            override fun createFromParcel(source: Parcel): ProductToppingOption {
                return ProductToppingOption(
                    source.readString(),
                    source.readString(),
                    mutableListOf<ProductToppingOptionItem>().apply {
                        // Decodes as many items as the written count. A count of 0 leaves the list
                        // empty.
                        var size = source.readInt()
                        while (size != 0) {
                            add(ProductToppingOptionItem.CREATOR.createFromParcel(source))
                            size--
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ProductToppingOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
