package com.torraro.shopping.feature.card

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.feature.card.enum_.CreditCardSaveType
import com.torraro.shopping.feature.card.model.SaveCreditCardRequest

/**
 * Saves the view model's current card item with the given save type and publishes the outcome.
 */
class CardViewModelAddCardCard (
    private val model: CardViewModel,
    private val saveType: CreditCardSaveType
){
    /**
     * cardItem is read when run() starts, not when this is constructed. Values are set directly,
     * so call on the main thread; loading is cleared here; the
     * view model raised it before.
     */
    suspend fun run() {

        val saveCardResponse = model.repo.saveCreditCard(
            SaveCreditCardRequest(model.cardItem,saveType.type)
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
