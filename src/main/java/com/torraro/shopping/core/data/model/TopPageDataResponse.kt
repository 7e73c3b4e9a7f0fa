/*
 * Gson maps the top page payload: logo, two banner lists, daily featured and best-selling
 * products, top and recent stores, and the takeout and delivery flags. Each field stays null when
 * its key is missing. bestSell is private and has no accessor in this class.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.feature.store.model.Banner
import com.torraro.shopping.feature.store.model.Product
import com.torraro.shopping.feature.store.model.StoreModel
import com.google.gson.annotations.SerializedName

class TopPageDataResponse : BaseResponse() {
    @SerializedName("logo")
    val logo: String? = null

    @SerializedName("banners")
    val banner: List<Banner>? = null

    @SerializedName("second_banners")
    val secondBanners: List<Banner>? = null

    @SerializedName("daily_featured")
    val dailyFeatured: List<Product>? = null


    @SerializedName("best_sell")
    private val bestSell: List<Product>? = null

    @SerializedName("top_stores")
    val stores: List<StoreModel>? = null

    @SerializedName("recent_stores")
    val recentStores: List<StoreModel>? = null

    /**
     * These enable flags are held as strings, not Boolean, so their values are whatever text the
     * JSON carries.
     */
    @SerializedName("enable_takeout")
    val enableTakeout: String? = null

    @SerializedName("enable_delivery")
    val enableDelivery: String? = null
}
