/*
 * Holds the store title, address and selection-image views of one inflated address row, so binding
 * skips repeated lookups.
 */
package com.torraro.shopping.feature.menu.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R

class AddressHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Nullable types let binding skip any view the row layout lacks.
     */
    val tvTitleStore = itemView.findViewById<TextView?>(R.id.tv_title_store)
    val tvAddress = itemView.findViewById<TextView?>(R.id.tv_address)
    val imgSelect = itemView.findViewById<ImageView?>(R.id.tv_select)

}
