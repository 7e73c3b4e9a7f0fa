/*
 * Shows topping options as list rows, each with a price and a name on either a radio button
 * (combo) or a checkbox. Binding takes the item at the row's position from sources, formats its
 * price, and restores its checked state. Toggling a row writes the new state back into that item
 * and reports the position through checkedChange.
 */
package com.torraro.shopping.feature.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.feature.store.model.ProductToppingOptionItem

import kotlinx.android.synthetic.main.item_topping_option.view.*

class ToppingOptionAdapter(
    var sources: MutableList<ProductToppingOptionItem>,
    var productCurrency: String?,
    var isCombo: Boolean,
    var checkedChange: (Int, isChecked: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_topping_option, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sources.size
    }

    // Returning the position gives every row its own view type, so a holder is only recycled for
    // the position it was created for.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holderParent: RecyclerView.ViewHolder, pos: Int) {
        val position = pos
        val item = sources[position]
        holderParent.itemView.apply {
            // With the symbol in front, a currency "$" and a formatted price "10" read "$10";
            // otherwise they read "10 $".
            tv_price?.let {
                it.text = if (AppSingleton.frontCurrencySymbol) {
                    this@ToppingOptionAdapter.productCurrency + StringUtils.convertPriceFromDouble(item.price, -1)
                } else {
                    StringUtils.convertPriceFromDouble(item.price, -1).plus(" ${this@ToppingOptionAdapter.productCurrency}")
                }
            }
            radio.visibility = if (isCombo) View.VISIBLE else View.GONE
            checkbox.visibility = if (isCombo) View.GONE else View.VISIBLE
            if (isCombo) {
                radio.text = item?.name
                // isChecked is assigned before the new listener is attached, so restoring the
                // saved state does not fire this bind's listener.
                radio.isChecked = item.isChecked
                radio.setOnCheckedChangeListener { buttonView, isChecked ->
                    item.isChecked = isChecked
                    // In combo mode only a check is reported; an uncheck updates the item
                    // silently.
                    if (isChecked) checkedChange(position, isChecked)
                }
            } else {
                checkbox.text = item?.name
                checkbox.isChecked = item.isChecked
                checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                    item.isChecked = isChecked
                    checkedChange(position, isChecked)
                }
            }
        }
    }
}
