package com.torraro.shopping.feature.card

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.feature.card.enum_.CreditCardSaveType
import com.torraro.shopping.feature.card.model.SaveCreditCardRequest

/**
 * Sends the given card item with the given save type and publishes the outcome.
 */
class CardViewModelDeleteCard (
    private val model: CardViewModel,
    private val item: CardItem,
    private val saveType: CreditCardSaveType
){
    /**
     * Success is published on addCardSuccess, the same stream adding uses. Values are set
     * directly, so call on the main thread; loading is cleared here; the
     * view model raised it before.
     */
    suspend fun run() {

        val saveCardResponse = model.repo.saveCreditCard(
            SaveCreditCardRequest(item,saveType.type)
        )
        when (saveCardResponse) {
            is Result.Success -> {
                model._addCardSuccess.value = Event(saveCardResponse.data)
            }
            is Result.Error -> {
                model._errorMessage.value = Event(saveCardResponse.exception.message ?: "Server Err")
            }
            else -> { model._errorMessage.value = Event("Server Err")}
        }
        model._loading.value = Event(false)

    }

}
