package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.GetCartRequest
import com.torraro.shopping.feature.home.model.CartType

internal suspend fun CheckOutViewModel.getCartList() {
    when (val res = repo.getProductList(
        request = GetCartRequest(
            servingPeopleNumber = 0.0,
            deliveryType = 3,
            storeId = 0
        ),
        checkHaveFav = false
    )) {
        is Result.Success -> {
            // The list shown depends on the cart type. Any unrecognised type falls back to
            // cartList.
            _items.value = when{
                res.data.type==CartType.GROUP_ORDER.type->{
                    res.data.groupOrderList
                }
                res.data.type==CartType.MULTIPLE_STORE.type->{
                    res.data.storeOrderList
                }
                else->{
                    res.data.cartList
                }
            }
            _cartListStatus.value = Event(res.data)
            // When the server reports no cart, group or store data, the local cart is cleared to
            // match.
            if ((res.data.cartData.isNullOrEmpty()
                        && res.data.groupOrderList.isNullOrEmpty()
                        && res.data.storeCarts.isNullOrEmpty()))
                repo.clearCart()
            // Null becomes an empty list, so updateProductCost always receives a value.
            _saleCondition.value = res.data.saleCondition ?: arrayListOf()
            updateProductCost()
        }
        is Result.Error -> {
            _errEventMessages.value = Event(res.exception.message ?: "Server Err")
        }
        else -> _errEventMessages.value = Event("Server Err")
    }
}
