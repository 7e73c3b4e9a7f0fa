/*
 * Applies the store screen's delivery or take-out choice to a StoreFragment. It sets the delivery
 * type, opens the category view with true for delivery or false for take-out, and refreshes the
 * delivery/take-out UI. Any other id throws NullPointerException.
 */
package com.torraro.shopping.feature.store

import android.view.View
import com.torraro.shopping.feature.store.model.DeliveryType

class StoreDeliveryTypeClickListener(
    val id: Int,
    val capture: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (id) {
            0 -> {
                val fragment: StoreFragment = (capture as StoreFragment)
                // The type is set before gotoCategory and checkDeliveryOrTakeOutUI run.
                fragment.setDeliveryType(DeliveryType.DELIVERY)
                fragment.gotoCategory(true)
                fragment.checkDeliveryOrTakeOutUI()
            }
            1 -> {
                val fragment: StoreFragment = (capture as StoreFragment)
                fragment.setDeliveryType(DeliveryType.TAKE_OUT)
                fragment.gotoCategory(false)
                fragment.checkDeliveryOrTakeOutUI()
            }
            else -> throw NullPointerException()
        }
    }
}
