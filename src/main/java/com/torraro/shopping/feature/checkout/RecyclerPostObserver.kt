/*
 * Queues a full adapter refresh on the product list's RecyclerView, so it runs on a later
 * main-thread pass instead of inside the current callback.
 */
package com.torraro.shopping.feature.checkout

import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R

class RecyclerPostObserver(
    private val cartConfirmFragment: CartConfirmFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // requireView throws IllegalStateException if the fragment has no view.
        cartConfirmFragment.requireView()
            .findViewById<RecyclerView>(R.id.rc_product_cart)
            .post { cartConfirmFragment.adapter.notifyDataSetChanged() }
    }
}
