/*
 * Holds the generated ItemLogisticsBinding so an adapter can reach a logistics row's views.
 */
package com.torraro.shopping.feature.checkout.holder

import androidx.recyclerview.widget.RecyclerView

import com.torraro.shopping.databinding.ItemLogisticsBinding

class ConfirmLogisticsHolder(val binding: ItemLogisticsBinding) : RecyclerView.ViewHolder(binding.root)
