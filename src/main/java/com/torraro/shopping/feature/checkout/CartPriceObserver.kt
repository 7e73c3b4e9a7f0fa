/*
 * Observes price values for CartConfirmFragment and updates its views, with id choosing what is
 * refreshed. Id 0 rewrites the tax price from viewModel.productCostAfterDiscount and shows its
 * group only when the observed value is above zero. Id 1 shows the observed value as the discount
 * and enables that group on the same rule. The observed value must be a Double.
 */
package com.torraro.shopping.feature.checkout

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.torraro.delivery.R

class CartPriceObserver<T>(
    val id: Int,
    val capture: Any
) : Observer<T> {
    override fun onChanged(it: T) {
        when (id) {
            0 -> {
                // The text is built from the view model's current productCostAfterDiscount, not
                // from the observed value. The observed value only decides visibility.
                CartDetailFragment.setupPriceWithTax((capture as CartConfirmFragment).requireView().findViewById<View?>(R.id.tv_price_with_tax) as TextView, (capture as CartConfirmFragment).viewModel.productCostAfterDiscount.value, (capture as CartConfirmFragment).viewModel)
                ((capture as CartConfirmFragment).requireView().findViewById<View?>(R.id.group_price_with_tax) as Group).apply {
                    // A value of 0.0 or below hides the group. For example, 12.5 shows it.
                    visibility = if ((it as Double) > 0) View.VISIBLE else View.GONE
                }

            }
            1 -> {
                (capture as CartConfirmFragment).setupPrice((capture as CartConfirmFragment).requireView().findViewById<View?>(R.id.tv_discount) as TextView, (it as Double))
                // The discount group is enabled only for a positive discount, so 0.0 turns it off.
                CartDetailFragment.enableDiscount((capture as CartConfirmFragment).requireView().findViewById<View?>(R.id.group_discount) as Group, (it as Double) > 0)
            }
            else -> throw NullPointerException()
        }
    }
}
