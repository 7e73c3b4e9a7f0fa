/*
 * Holds navigation directions for two global actions, login and checkout. Each is a data class
 * that pairs a fixed action id with a Bundle built from its own fields. The companion factories
 * take the same parameters with the same defaults and return the matching class typed as
 * NavDirections. Callers therefore build directions without the private outer constructor. Bundle
 * keys are the property names.
 */
package com.torraro.shopping

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torraro.delivery.R
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.feature.checkout.model.SaleCondition

/**
 * The private constructor keeps the outer class from being created; only its nested classes and
 * companion are used.
 */
class MainGraphDirections private constructor() {
  data class LoginAction(
    val isLoginAsGuest: Boolean = false,
    val isRegister: Boolean = false,
    val isLoginOnly: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.loginAction

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isLoginAsGuest", this.isLoginAsGuest)
        result.putBoolean("isRegister", this.isRegister)
        result.putBoolean("isLoginOnly", this.isLoginOnly)
        return result
    }
  }

  /**
   * Only cartListData lacks a default; buyItNow defaults to false, cartType to 0, and the id and
   * conditions to null.
   */
  data class CheckoutAction(
    val cartListData: Array<Product>?,
    val buyItNow: Boolean = false,
    val cartType: Int = 0,
    val groupOrderId: String? = null,
    val saleCondition: Array<SaleCondition>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.checkoutAction

    override fun getArguments(): Bundle {
        val result = Bundle()
        // A null array is still put under its key, with a null value; groupOrderId and
        // saleCondition behave the same way.
        result.putParcelableArray("cartListData", this.cartListData)
        result.putBoolean("buyItNow", this.buyItNow)
        result.putInt("cartType", this.cartType)
        result.putString("groupOrderId", this.groupOrderId)
        result.putParcelableArray("saleCondition", this.saleCondition)
        return result
    }
  }

  companion object {
    fun loginAction(
      isLoginAsGuest: Boolean = false,
      isRegister: Boolean = false,
      isLoginOnly: Boolean = false
    ): NavDirections = LoginAction(isLoginAsGuest, isRegister, isLoginOnly)

    fun checkoutAction(
      cartListData: Array<Product>?,
      buyItNow: Boolean = false,
      cartType: Int = 0,
      groupOrderId: String? = null,
      saleCondition: Array<SaleCondition>? = null
    ): NavDirections = CheckoutAction(cartListData, buyItNow, cartType, groupOrderId, saleCondition)
  }
}
