/*
 * Holds the generated ItemSellPickupBinding so an adapter can reach a pickup row's views.
 */
package com.torraro.shopping.feature.checkout.holder

import androidx.recyclerview.widget.RecyclerView

import com.torraro.shopping.databinding.ItemSellPickupBinding

class ConfirmSellPickUpHolder(val binding: ItemSellPickupBinding) : RecyclerView.ViewHolder(binding.root)
