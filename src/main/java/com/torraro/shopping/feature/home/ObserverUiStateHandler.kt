/*
 * Updates the activity's cart badge from a product list: it shows the total quantity, shows the
 * overload text above 99, or hides the badge for a null, empty or zero-total list.
 */
package com.torraro.shopping.feature.home

import com.torraro.delivery.R
import com.torraro.shopping.core.data.gone
import com.torraro.shopping.core.data.visible
import com.torraro.shopping.core.data.source.local.entity.Product

class ObserverUiStateHandler(private val activity: MainActivity) : Function1<List<Product>?, Unit> {
    override fun invoke(dataList: List<Product>?) {
        if ((dataList?.size ?: 0) > 0) {
            activity.cartBadge?.visible()
            // Each qty is converted with toInt() and then summed, so quantities 2 and 3 show 5.
            val sum = dataList?.sumOf { it.qty.toInt() }
            if (sum != null) {
                if (sum > 0) {
                    // Quantities above 99 show the "overloaded cart" text instead of the number
                    activity.cartBadge?.text =
                        if (sum in 1..99) sum.toString() else activity.getString(R.string.key_show_over_load_cart)
                } else {
                    activity.cartBadge?.gone()
                }
            }
        } else {
            activity.cartBadge?.gone()
        }
    }
}
