/*
 * Reacts to a changed logistics item on CartConfirmFragment by deciding whether it is pick-up,
 * then refreshing the time bounds, tax, total, delivery-fee display and the view model's pick-up
 * flag, in that order. It needs the fragment's view to exist, because it calls requireView.
 */
package com.torraro.shopping.feature.checkout

import androidx.lifecycle.Observer

import com.torraro.delivery.R
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem

class CartConfirmFragmentLogisticsObserver<T>(private val owner : CartConfirmFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Delivery Option
        t as LogisticsItem
        if (t.getDeliveryOptions() == null){
            t.isPickUp = true
        }
        // If both options are null, this later check wins and the item ends as not pick-up.
        if (t.getStorePickUp() == null){
            t.isPickUp = false
        }
        if (t.isPickUp){
            owner.setUpDeliveryTime(owner.viewModel.minPickUpTime, owner.viewModel.maxPickUpTime)
        }else{
            owner.setUpDeliveryTime(owner.viewModel.minDeliveryTime, owner.viewModel.maxDeliveryTime)
        }

        // Recalculate Tax
        owner.viewModel._tax.value = (owner.viewModel._logistics.value?.map {
            // Each logistics entry adds taxPercent times its total amount, and the sum is cut to
            // an Int. For example, 0.07×100 + 0.07×55 = 10.85 becomes 10.0.
            owner.viewModel.taxPercent(it) * (it.getTotalAmount()?.toDouble() ?: 0.0)
        }?.sum()?.toInt() ?: 0).toDouble()

        // Recalculate total amount
        CartConfirmFragment.setUpTotalAmount(
            owner.requireView().findViewById(R.id.tv_total_amount),
            owner.viewModel)

        CartConfirmFragment.setupDeliveryFees(
            owner.requireView().findViewById(R.id.tv_delivery_fees),
            owner.viewModel.formattedFee.value ?: "",
            t.isPickUp,
            owner.requireView().findViewById(R.id.group_delivery_fee))

        owner.viewModel.let {
            it.isPickUp.value = t.isPickUp
            it.checkToEnableDateSelection()
        }

    }
}
