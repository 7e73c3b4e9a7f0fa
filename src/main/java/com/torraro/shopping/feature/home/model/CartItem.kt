/*
 * Holds a cart's id, name and product list, with Gson key names from SerializedName, and is sent
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * fields in the same order: id, name, then the list.
 */
package com.torraro.shopping.feature.home.model

import android.os.Parcel
import android.os.Parcelable

import com.torraro.shopping.core.data.source.local.entity.Product
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CartItem(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("list") val cartData: MutableList<Product>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size and items
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<Product>(size).apply {
                // Each product is rebuilt by Product's own creator, so it must read exactly what
                // Product.writeToParcel wrote.
                repeat(size) { add(Product.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Flag 0 lets a null list come back as null, while an empty list writes 1 then size 0 and
        // comes back empty.
        if (cartData != null) {
            parcel.writeInt(1)
            parcel.writeInt(cartData.size)
            for (product in cartData) {
                product.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartItem> {
        override fun createFromParcel(parcel: Parcel): CartItem {
            return CartItem(parcel)
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }
}
