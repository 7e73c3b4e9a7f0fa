/*
 * Models a cart payload read from JSON keys and flattens it into display lists according to the
 * type string. getCartList picks a path by type. Multi-store and group-order carts go through
 * getStoreOrderList or getGroupOrderList, which put a PackHeader before each store's or group's
 * items. Only the Product entries of that result are kept. Any other type returns cartData
 * directly. equals, hashCode and toString cover all twelve constructor fields, including the
 * private ones.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.feature.checkout.model.SaleCondition
import com.torraro.shopping.feature.home.model.CartItem
import com.torraro.shopping.feature.home.model.CartRestaurantItem
import com.torraro.shopping.feature.home.model.CartType
import com.google.gson.annotations.SerializedName

/**
 * type defaults to the NORMAL type string, so an instance built without arguments takes the plain
 * cartData path in all three list methods.
 */
class CartResponse(
    @SerializedName("cart") val cartData: List<Product>? = null,
    @SerializedName("type") val type: String? = CartType.NORMAL.type,
    @SerializedName("cart_number") private val cartNumber: String? = "0",
    @SerializedName("group_id") val groupId: String? = null,
    @SerializedName("group_data") private val groupData: List<CartItem>? = ArrayList(),
    @SerializedName("store_carts") val storeCarts: List<CartRestaurantItem>? = ArrayList(),
    @SerializedName("order_group") private val orderGroup: String? = null,
    @SerializedName("storeid") private val storeId: String? = null,
    @SerializedName("invited_content") private val invitedContent: String? = null,
    @SerializedName("cart_id") val cartId: String? = null,
    @SerializedName("sale_condition") val saleCondition: List<SaleCondition>? = ArrayList(),
    @SerializedName("delivery_type") private var deliveryType: String? = null
) : BaseResponse() {

    /**
     * Headers and any non-Product entries are dropped. For example, two stores holding 3 and 2
     * products flatten to 7 entries (2 headers plus 5 items), and this returns 5.
     */
    fun getCartList(): List<Product> {
        // A null type or any unmatched string falls to the else branch, where a null cartData
        // becomes an empty list.
        return when (type) {
            CartType.MULTIPLE_STORE.type -> getStoreOrderList().filterIsInstance<Product>()
            CartType.GROUP_ORDER.type -> getGroupOrderList().filterIsInstance<Product>()
            else -> this.cartData ?: ArrayList()
        }
    }

    /**
     * Only the NORMAL type short-circuits to cartData. Every other type, not just GROUP_ORDER, is
     * built from groupData, and a null groupData gives an empty list.
     */
    fun getGroupOrderList(): List<ItemChangeAble> {
        return if (type == CartType.NORMAL.type) {
            cartData ?: listOf()
        } else {
            val list = mutableListOf<ItemChangeAble>()
            // Each group adds its header first, with a null name sent as an empty string.
            groupData?.forEach { cartRestaurant ->
                list.add(
                    LogisticsItem.PackHeader(
                        cartRestaurant.name ?: "",
                        cartRestaurant.id
                    )
                )
                // A group with null cartData still contributes its header, so the result can hold
                // headers with no items after them.
                if (cartRestaurant.cartData != null) {
                    list.addAll(cartRestaurant.cartData)
                }
            }
            // Returns a read-only copy, so callers cannot change the list that was built here.
            list.toList()
        }
    }

    /**
     * Same flattening as getGroupOrderList but over storeCarts, using storeLocationId rather than
     * id as the header id.
     */
    fun getStoreOrderList(): List<ItemChangeAble> {
        return if (type == CartType.NORMAL.type) {
            cartData ?: listOf()
        } else {
            val list = mutableListOf<ItemChangeAble>()
            storeCarts?.forEach { cartRestaurant ->
                list.add(
                    LogisticsItem.PackHeader(
                        cartRestaurant.name ?: "",
                        cartRestaurant.storeLocationId
                    )
                )
                if (cartRestaurant.cartData != null) {
                    list.addAll(cartRestaurant.cartData)
                }
            }
            list.toList()
        }
    }

    /**
     * Compares every field, including the private ones. The list fields use List equality, which
     * compares elements in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartResponse) return false
        return cartData == other.cartData &&
                type == other.type &&
                cartNumber == other.cartNumber &&
                groupId == other.groupId &&
                groupData == other.groupData &&
                storeCarts == other.storeCarts &&
                orderGroup == other.orderGroup &&
                storeId == other.storeId &&
                invitedContent == other.invitedContent &&
                cartId == other.cartId &&
                saleCondition == other.saleCondition &&
                deliveryType == other.deliveryType
    }

    /**
     * Matches equals field for field, with each null field contributing 0. An instance whose
     * fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = cartData?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (cartNumber?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (groupData?.hashCode() ?: 0)
        result = 31 * result + (storeCarts?.hashCode() ?: 0)
        result = 31 * result + (orderGroup?.hashCode() ?: 0)
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + (invitedContent?.hashCode() ?: 0)
        result = 31 * result + (cartId?.hashCode() ?: 0)
        result = 31 * result + (saleCondition?.hashCode() ?: 0)
        result = 31 * result + (deliveryType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CartResponse(cartData=$cartData, type=$type, cartNumber=$cartNumber, groupId=$groupId, groupData=$groupData, storeCarts=$storeCarts, orderGroup=$orderGroup, storeId=$storeId, invitedContent=$invitedContent, cartId=$cartId, saleCondition=$saleCondition, deliveryType=$deliveryType)"
    }
}
