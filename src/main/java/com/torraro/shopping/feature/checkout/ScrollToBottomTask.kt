/*
 * Smoothly scrolls the product list to its last item.
 */
package com.torraro.shopping.feature.checkout

import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R

private class ScrollToBottomTask(
    private val cartConfirmFragment: CartConfirmFragment
) : Runnable {
    override fun run() {
        try {
            // With an empty adapter the target position is -1. A missing view skips the scroll,
            // and any exception is printed and ignored.
            cartConfirmFragment.view?.findViewById<RecyclerView>(R.id.rc_product_cart)
                ?.smoothScrollToPosition(cartConfirmFragment.adapter.itemCount - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
