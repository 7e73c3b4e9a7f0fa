/*
 * Holds a categories response carrying an address and a category list, both readable but settable
 * only inside the class. brands, latitude and longitude are parsed but have no accessor here.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.feature.categories.model.CategoryItem
import com.google.gson.annotations.SerializedName

class CategoriesResponse : BaseResponse() {
    @SerializedName("address")
    var address: Address? = null
        private set

    @SerializedName("brands")
    private var brands: List<Any?>? = null

    @SerializedName("categories")
    var categories: List<CategoryItem?>? = null
        private set

    @SerializedName("latitude")
    private var latitude: String? = null

    @SerializedName("longitude")
    private var longitude: String? = null
}
