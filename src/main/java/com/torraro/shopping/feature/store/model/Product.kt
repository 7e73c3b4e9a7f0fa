/*
 * Holds one store product parsed by Gson, with prices, counts and flags kept as raw strings. List
 * widgets call areItemsTheSame to tell whether two entries are the same product even when other
 * fields differ.
 */
package com.torraro.shopping.feature.store.model

import com.torraro.shopping.core.widget.ItemChangeAble
import com.google.gson.annotations.SerializedName

/**
 * The private properties can't be read outside this class, but they still take part in the
 * generated equals and hashCode.
 */
data class Product(
    @SerializedName("productid") val productId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("categoryid") private val categoryId: String?,
    @SerializedName("brandid") private val brandId: String?,
    @SerializedName("hot_deal") private val hotDeal: String?,
    @SerializedName("hot_deal_link_product") private val hotdealLinkProduct: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("discounted_price") val discountedPrice: String?,
    @SerializedName("product_code") private val productCode: String?,
    @SerializedName("image") val images: List<String>?,
    @SerializedName("sell_num") private val sellNum: String?,
    @SerializedName("featured") private val featured: String?,
    @SerializedName("hot_deal_stock") private val hotDealStock: String?,
    @SerializedName("is_show") private val isShow: String?,
    @SerializedName("amount") private val amount: String?,
    @SerializedName("sell_show_gross") val sellShowGross: String?,
    @SerializedName("money_label") val moneyLable: String?,
    @SerializedName("hot_deal_price") private val hotDealPrice: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("storeid") val storeId: String?,
    @SerializedName("working_time") val workingTime: String?
) : ItemChangeAble {
    /**
     * Matches on productId alone. Two products with id "7" but different prices count as the same
     * item, two null ids also match, and any non-Product gives false.
     */
    override fun areItemsTheSame(newData: Any): Boolean {
        return if (newData is Product) {
            return productId == newData.productId
        } else false
    }
}
