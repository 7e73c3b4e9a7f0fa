/*
 * Payment result that OrderFinishRequest serializes with Gson, so the JSON keys match the property
 * names exactly, for example Amount and OrderID.
 */
package com.torraro.shopping.core.data.model

data class PayMentData(
        var Amount: Long = 0,
        var OrderID: Int = 0,
        var PaymentType: String? = null,
        var TransactionID: Int = 0,
        var Status: Int = 0,
        var IsBack: Int = 0,
        var fee: Int? = 0,
        var merchantFee: Int? = 0)
