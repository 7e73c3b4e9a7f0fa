/*
 * Holds the store-detail response as parsed by Gson. The store is read from "data", alongside the
 * delivery time and owner name. Private setters keep these values read-only for other code.
 */
package com.torraro.shopping.feature.restaurant.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.feature.store.model.StoreModel
import com.google.gson.annotations.SerializedName

class GetStoreDetailResponse : BaseResponse() {

    @SerializedName("data")
    var store: StoreModel? = null
        private set

    @SerializedName("delivery_time")
    var deliveryTime: String? = null
        private set

    @SerializedName("owner_name")
    var ownerName: String? = null
        private set


}
