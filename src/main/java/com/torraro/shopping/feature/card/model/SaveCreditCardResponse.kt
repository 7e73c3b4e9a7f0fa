/*
 * Adds to BaseResponse one CardItem read from the JSON "data" field; it stays null until set.
 */
package com.torraro.shopping.feature.card.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.google.gson.annotations.SerializedName

class SaveCreditCardResponse : BaseResponse() {
    @SerializedName("data") private val cardItem: CardItem? = null

}
