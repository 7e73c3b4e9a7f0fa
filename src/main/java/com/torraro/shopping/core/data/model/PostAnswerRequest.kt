/*
 * Turns one checkout answer into the request parameter map. The map getter starts from
 * getCommonMap() and adds the ids and the logistics type. It then picks a delivery_option from
 * either self-pickup or the Gson-serialized address, and always sets payment_type. For card
 * payments it also attaches card data encoded with the key held in AppSingleton.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.core.util.Base64Encoder
import com.torraro.shopping.feature.checkout.model.PaymentType
import com.google.gson.Gson

/**
 * Payment answer request
 */
class PostAnswerRequest(
    val bzPanelistId: String,
    val questionId: String,
    val storeId: String?,
    val logisticsType: Long,
    val data: String?,
    val address: Address?,
    val taskId: String?,
    var delivery_time_type: String,
    var delivery_time: String,
    var isSelfPickUp: Boolean,
    var groupOrderId: String?,
    var isCash: Boolean,
    var paymentTypeItem: CardItem?
) : BaseRequest() {
    /**
     * Request parameter
     */
    val map: Map<String, Any>
        get() {
            val map = this.getCommonMap()

            // An empty id is left out rather than sent as an empty string.
            if (!bzPanelistId.isNullOrEmpty())
                map["businesspanelistid"] = bzPanelistId

            if (!questionId.isNullOrEmpty())
                map["question_id"] = questionId

            map["logistic_id"] = logisticsType

            storeId?.let { map["store_pick_up"] = storeId }

            data?.let { map["data"] = data }

            // Self-pickup takes precedence over the address. With isSelfPickUp true, a fixed JSON
            // option with id -1 is sent and any address is ignored. With it false and address
            // null, no delivery_option key is sent.
            if (isSelfPickUp) {
                map["delivery_option"] = "{\"id\":-1, \"name\":\"Self-pickup\"}"
            } else {
                if (address != null) {
                    val delivery = Gson().toJson(address)
                    map["delivery_option"] = delivery
                }
            }

            taskId?.let {
                map["task_id"] = it
            }
            delivery_time_type?.let {
                map["delivery_time_type"] = it
            }
            delivery_time?.let {
                map["delivery_time"] = delivery_time
            }
            groupOrderId?.let {
                map["group_id"] = it
            }
            // payment_type is always present: isCash true sends PaymentType.CASH.type, and false
            // sends PaymentType.CREDIT_CARD.type.
            map["payment_type"] = if (isCash) PaymentType.CASH.type else PaymentType.CREDIT_CARD.type

            // card_info is sent only for non-cash orders that have a card item. The item is first
            // serialized to JSON by Gson, then passed together with
            // AppSingleton.encryptedPrivateKey to Base64Encoder.fbEncode.
            if (!isCash && paymentTypeItem != null) {
                val cardInfo = Gson().toJson(paymentTypeItem)

                val cardValue = Base64Encoder.fbEncode(cardInfo, AppSingleton.encryptedPrivateKey)

                map["card_info"] = cardValue
            }

            return map
        }
}
