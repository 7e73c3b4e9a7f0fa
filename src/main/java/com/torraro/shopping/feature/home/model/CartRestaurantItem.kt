/*
 * Holds one store's cart: store location id, name, products, delivery and pickup tax strings, cart
 * number and sale conditions, with Gson key names from SerializedName, and is passed as a
 * Parcelable. The Parcel constructor must read in exactly the order writeToParcel writes: two
 * strings, the product list, three strings, then the sale-condition list. Each list is written as
 * a 1/0 presence flag followed by its size and items, so null and empty lists stay distinct.
 */
package com.torraro.shopping.feature.home.model

import android.os.Parcel
import android.os.Parcelable

import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.feature.checkout.model.SaleCondition
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CartRestaurantItem (
    @SerializedName("storelocationid") val storeLocationId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("list") val cartData: MutableList<Product>?,
    @SerializedName("delivery_tax") val deliveryTax: String?,
    @SerializedName("pickup_tax") val pickUpTax: String?,
    @SerializedName("cart_number") val cartNumber: String?,
    @SerializedName("sale_condition") val saleCondition: MutableList<SaleCondition>?

) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which is what makes this read order match
     * the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size and items
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<Product>(size).apply {
                repeat(size) { add(Product.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<SaleCondition>(size).apply {
                repeat(size) { add(SaleCondition.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeLocationId)
        parcel.writeString(name)
        if (cartData != null) {
            parcel.writeInt(1)
            parcel.writeInt(cartData.size)
            for (product in cartData) {
                product.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // These three strings sit between the two lists, so moving any write here also means
        // moving its read in the constructor.
        parcel.writeString(deliveryTax)
        parcel.writeString(pickUpTax)
        parcel.writeString(cartNumber)
        if (saleCondition != null) {
            parcel.writeInt(1)
            parcel.writeInt(saleCondition.size)
            for (condition in saleCondition) {
                condition.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartRestaurantItem> {
        override fun createFromParcel(parcel: Parcel): CartRestaurantItem {
            return CartRestaurantItem(parcel)
        }

        override fun newArray(size: Int): Array<CartRestaurantItem?> {
            return arrayOfNulls(size)
        }
    }
}
