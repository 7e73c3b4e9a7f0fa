package com.torraro.shopping.feature.checkout.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R

/**
 * Address row (view types 101/102); the adapter writes the address into detail. A tap on the
 * change icon reports onChangeAddressClick.
 */
class CartAddressHolder(itemView: View, onChangeAddressClick: (() -> Unit)?) :
    RecyclerView.ViewHolder(itemView) {

    val detail: TextView? = itemView.findViewById(R.id.tv_order_address_detail)

    init {
        itemView.findViewById<View>(R.id.iv_oder_address_change)?.setOnClickListener {
            onChangeAddressClick?.invoke()
        }
    }
}
