/*
 * Loads the user's saved cards and saves or removes single cards through the repository, reporting
 * to the card screens through LiveData streams. Each request sets loading to true on the calling
 * thread and then runs in viewModelScope. It then publishes either the result or an error message,
 * followed by loading false. Adding and deleting both go through saveCard, and differ only in
 * which card they send. The add form fills in the shared cardItem before addCardCard is called.
 */
package com.torraro.shopping.feature.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.feature.card.enum_.CreditCardSaveType
import com.torraro.shopping.feature.card.model.CardListRequest
import com.torraro.shopping.feature.card.model.CardListResponse
import com.torraro.shopping.feature.card.model.SaveCreditCardRequest
import com.torraro.shopping.feature.card.model.SaveCreditCardResponse

import kotlinx.coroutines.launch

/**
 * Mutable fields stay public so the card screens can publish into these streams.
 */
class CardViewModel constructor(
    val repo: DataRepository
) : ViewModel() {


    /**
     * Each request posts true when it starts and false after its outcome is published. The values
     * are wrapped in Event.
     */
    val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = _errorMessage

    val _addCardSuccess = MutableLiveData<Event<SaveCreditCardResponse>>()
    val addCardSuccess: LiveData<Event<SaveCreditCardResponse>> = _addCardSuccess

    /**
     * Left unset until the first successful fetch. Each later success replaces the whole list.
     */
    val _creditCards = MutableLiveData<List<CardItem>?>()
    val creditCards: LiveData<List<CardItem>?> = _creditCards

    /**
     * Starts as a blank CardItem(). Whatever this holds when addCardCard runs is what gets sent.
     */
    var cardItem: CardItem = CardItem()

    fun getCardList() {
        _loading.value = Event(true)
        viewModelScope.launch {
            val getListResult = repo.getListCreditCard(CardListRequest())
            if (getListResult is Result.Success) {
                // Success data is cast to CardListResponse, so a list result carrying another type
                // would throw here.
                _creditCards.value = (getListResult.data as CardListResponse).cardList
            } else if (getListResult is Result.Error) {
                _errorMessage.value = Event(getListResult.exception.message ?: "Server Err")
            } else {
                // Any Result that is neither Success nor Error gets the generic message.
                _errorMessage.value = Event("Server Err")
            }
            _loading.value = Event(false)
        }
    }

    /**
     * Saves cardItem, the card the add form is bound to, with the given save type.
     */
    fun addCardCard(type: CreditCardSaveType) = saveCard(cardItem, type)

    /**
     * Sends the given card item with the given save type. Success is published on addCardSuccess,
     * the same stream adding uses.
     */
    fun deleteCard(card: CardItem, type: CreditCardSaveType) = saveCard(card, type)

    private fun saveCard(card: CardItem, type: CreditCardSaveType) {
        _loading.value = Event(true)
        viewModelScope.launch {
            // The request carries only the card and type.type, so the save type is what separates
            // an add from a delete.
            val saveCardResponse = repo.saveCreditCard(
                SaveCreditCardRequest(card,type.type)
            )
            when (saveCardResponse) {
                is Result.Success -> {
                    _addCardSuccess.value = Event(saveCardResponse.data)
                }
                is Result.Error -> {
                    _errorMessage.value = Event(saveCardResponse.exception.message ?: "Server Err")
                }
                else -> { _errorMessage.value = Event("Server Err")}
            }
            // Cleared after success and after either error branch.
            _loading.value = Event(false)
        }
    }
}
