/*
 * Builds the parameter map for saving a card. It starts from BaseRequest's common map, then adds
 * the card serialized to JSON by Gson and passed through Base64Encoder.fbEncode with
 * AppSingleton.encryptedPrivateKey. Last, it adds the save type code. The map keys are the same as
 * the SerializedName names on the fields.
 */
package com.torraro.shopping.feature.card.model

import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.core.util.Base64Encoder
import com.torraro.shopping.feature.card.enum_.CreditCardSaveType
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class SaveCreditCardRequest(@SerializedName("card_info") private val cardItem: CardItem? = null, @SerializedName("save_type") private val saveType: Int? = CreditCardSaveType.CREATE.type) : BaseRequest() {
    fun getMap(): Map<String, Any?> {
        val map = getCommonMap()

        //need to encrypt card info data
        cardItem?.let {
            //convert jsonObject to String format and encrypted
            val jsonString = Gson().toJson(it)
            val encString = Base64Encoder.fbEncode(jsonString, AppSingleton.encryptedPrivateKey)
            map["card_info"] = encString
        }

        // This key is added even when no card is given. The default CREATE gives "1", and a null
        // saveType gives the string "null".
        map["save_type"] = saveType.toString()
        return map
    }
}
