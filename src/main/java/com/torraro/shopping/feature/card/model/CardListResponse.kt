/*
 * Adds to BaseResponse a list of cards that Gson reads from the JSON "data" field; the list starts
 * empty.
 */
package com.torraro.shopping.feature.card.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.google.gson.annotations.SerializedName

class CardListResponse : BaseResponse() {
    @SerializedName("data") val cardList = ArrayList<CardItem>()
}
