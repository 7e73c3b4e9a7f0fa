/*
 * Backs a product detail screen. getProductDetail loads the detail and its sale conditions. add
 * either puts the product in the cart through modifyProduct or, when sellShowGross is false,
 * records it through addWanted. buyItNow emits the single product in buyNow. Outcomes are
 * published as Event values on LiveData, and loading is set and cleared around the repository
 * work.
 */
package com.torraro.shopping.feature.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.ProductDetailRequest
import com.torraro.shopping.core.data.model.ProductDetailResponse
import com.torraro.shopping.core.data.model.ToppingOptionModel
import com.torraro.shopping.core.data.model.WantedRequest
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.feature.checkout.model.SaleCondition

import kotlinx.coroutines.launch

import timber.log.Timber

class ProductDetailViewModel(private val repo: DataRepository) : ViewModel() {
    /**
     * err carries the message of a failed cart change, and event reports whether the product went
     * to the cart (true) or to the wanted path (false).
     */
    val err = MutableLiveData<Event<String>>()
    val event = MutableLiveData<Event<Boolean>>()
    val eventConfirmToChangeStore = MutableLiveData<Event<String>>()
    val buyNow = MutableLiveData<Event<List<Product>>>()

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    private val _product = MutableLiveData<ProductDetailResponse>()
    val product: LiveData<ProductDetailResponse> = _product

    private val _saleCondition = MutableLiveData<List<SaleCondition>>()
    val saleCondition: LiveData<List<SaleCondition>> = _saleCondition

    /**
     * Chooses the path taken in add: true sends the product to the cart, and false records it
     * through addWanted.
     */
    var sellShowGross: Boolean = true

    fun add(
        product: Product?,
        isChangeStore: Boolean?,
        groupOrderId: String?,
        priceSizeId: String?,
        optionList: List<ToppingOptionModel>?
    ) {
        viewModelScope.launch {
            _loading.value = Event(true)
            // A null product ends the coroutine early, and loading, which was just set, is cleared
            // first so the screen does not stay busy.
            product ?: run {
                _loading.value = Event(false)
                return@launch
            }

            // The cart is cleared only for an explicit true; null or false leave it unchanged.
            if (isChangeStore == true) {
                repo.clearCart()
            }

            // Quantity 1 and false are fixed here, while isChangeStore is passed on as given.
            val modifyProductResult = if (sellShowGross)
                repo.modifyProduct(
                    product,
                    1,
                    false,
                    isChangeStore,
                    groupOrderId,
                    optionList = optionList,
                    priceSizeId = priceSizeId
                )
            else
                repo.addWanted(WantedRequest(product.productId))

            // The wanted result is never inspected, so that path always ends with event false.
            if (sellShowGross)
                // Success sets event to true. Error code 1006 sends the message text to
                // eventConfirmToChangeStore. Any other error goes to err, using an empty string
                // when the message is null.
                modifyProductResult.apply {
                    if (this is Result.Success) event.value = Event(true)
                    else if (this is Result.Error) exception.apply {
                        // 1006: the cart holds items of another store, ask before changing it
                        if (errorCode == 1006) eventConfirmToChangeStore.value =
                            Event(message.toString())
                        else err.value = Event(message ?: "")
                    }
                }
            else event.value = Event(false)
            _loading.value = Event(false)
        }
    }

    /**
     * Only wraps the product in a one-item list; the repository is not called.
     */
    fun buyItNow(product: Product) {
        viewModelScope.launch {
            Timber.d("BuyItNow $product")
            buyNow.value = Event(listOf(product))
        }
    }

    /**
     * loading is only cleared here, never set, and a failed fetch leaves product and saleCondition
     * at their earlier values.
     */
    fun getProductDetail(id: String, storeId: String?) {
        viewModelScope.launch {
            val detailResult =
                repo.getProductDetail(ProductDetailRequest(id = id, storeId = storeId))
            if (detailResult is Result.Success) {
                _product.value = detailResult.data
                // The conditions are copied out of the same response so that observers can watch
                // them without reading the whole product.
                _saleCondition.value = detailResult.data.saleCondition

            }
            _loading.value = Event(false)
        }
    }
}
