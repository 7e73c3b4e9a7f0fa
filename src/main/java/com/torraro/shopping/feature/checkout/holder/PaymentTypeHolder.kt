/*
 * Holds the generated ItemPaymentTypeBinding so an adapter can reach a payment type row's views.
 */
package com.torraro.shopping.feature.checkout.holder

import androidx.recyclerview.widget.RecyclerView

import com.torraro.shopping.databinding.ItemPaymentTypeBinding

class PaymentTypeHolder(val binding: ItemPaymentTypeBinding) : RecyclerView.ViewHolder(binding.root)
