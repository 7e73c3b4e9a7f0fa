package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.feature.checkout.model.SaleConditionType
import timber.log.Timber

class UpdateProductCost(private val viewModel: CheckOutViewModel) {

    /**
     * Steps run in order: the discount reads the cost and quantity just set, and the net cost
     * reads the discount. Hot-deal items add nothing to cost but still count toward quantity. Tax
     * is cut to a whole number, e.g. 1234 at 0.1 gives 123.0.
     */
    fun run() {
        // Product cost
        viewModel._productCost.value =
            viewModel._items.value?.asSequence()?.filterIsInstance<Product>()
                ?.sumOf { if (it.isHotDeal()) 0.0 else it.getPriceTotalDouble() }

        // Product quantity
        viewModel.productQuantity.value =
            viewModel._items.value?.asSequence()?.filterIsInstance<Product>()
                ?.sumOf { it.qty.toDouble() }

        // Discount amount
        // The largest discount among the sale conditions whose threshold
        // (product cost or product quantity) is exceeded is applied

        if (viewModel._saleCondition.value.isNullOrEmpty()) {
            viewModel.updateDiscountAmount(0.0)
        } else {
            // Starting at zero means a discount of zero or less is never applied.
            var maxDiscount = 0.0
            viewModel._saleCondition.value?.forEach {
                var discountNumber = 0.0
                when (it.amountType) {
                    SaleConditionType.AMOUNT.type -> {
                        // The threshold is strict, so cost must exceed the amount; a null or
                        // unparsable amount gives no discount.
                        discountNumber = it.amount?.toDoubleOrNull()?.let { amount ->
                            if ((viewModel.productCost.value ?: 0.0) > amount) {
                                viewModel.getDiscountNumber(saleCondition = it)
                            } else 0.0
                        } ?: 0.0
                    }
                    SaleConditionType.QUANTITY.type -> {
                        discountNumber = it.amount?.toDoubleOrNull()?.let { amount ->
                            if ((viewModel.productQuantity.value ?: 0.0) > amount) {
                                viewModel.getDiscountNumber(saleCondition = it)
                            } else 0.0
                        } ?: 0.0
                    }
                }
                Timber.d("DISCOUNT ITEM ${it.amount} => $discountNumber")
                if (discountNumber > maxDiscount) {
                    maxDiscount = discountNumber
                }
            }
            viewModel.updateDiscountAmount(maxDiscount)
        }

        // Product cost after discount
        viewModel._productCostAfterDiscount.value = viewModel._productCost.value?.minus(
            viewModel.discountAmount.value ?: 0.0
        )

        // Vat
        viewModel._tax.value = viewModel._logistics.value?.sumOf {
            (it.getTotalAmount()?.toDouble() ?: 0.0) * viewModel.taxPercent(it)
        }?.toInt()?.toDouble() ?: 0.0
    }
}
