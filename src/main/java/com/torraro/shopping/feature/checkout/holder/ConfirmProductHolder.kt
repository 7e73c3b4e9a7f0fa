/*
 * Holds the generated ItemOrderProductBinding so an adapter can reach an order product row's
 * views.
 */
package com.torraro.shopping.feature.checkout.holder

import androidx.recyclerview.widget.RecyclerView

import com.torraro.shopping.databinding.ItemOrderProductBinding

class ConfirmProductHolder(val binding: ItemOrderProductBinding) : RecyclerView.ViewHolder(binding.root)
