/*
 * Lists topping groups as tappable rows. Each row shows the group's name, how many of its options
 * are checked with a singular or plural unit, and the checked toppings' total price. The count and
 * price are hidden when nothing is checked. Tapping a row hands the whole group object to
 * itemClick.
 */
package com.torraro.shopping.feature.store.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.feature.store.model.ProductToppingOption

@SuppressLint("SetTextI18n")
class ProductToppingTitleAdapter(
    var sources: List<ProductToppingOption>,
    var productCurrency: String?,
    var itemClick: (item: ProductToppingOption) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return sources.size
    }

    /**
     * This counts the entries in listOptionDetail whose isChecked is true. It rescans the list on
     * every call, and a single bind calls it three times.
     */
    fun getToppingSelectedItem(item: ProductToppingOption): Int {

        return item.listOptionDetail.count { it.isChecked }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sources[position]
        holder.itemView.apply {
            findViewById<TextView>(R.id.tv_topping_title).text = item.name
            // The click passes the bound item rather than its position.
            holder.itemView.setOnClickListener {
                itemClick.invoke(item)
            }

            //show number of selected items
            findViewById<TextView>(R.id.tv_item_count).apply {
                val choice = getToppingSelectedItem(item)
                // Counts of 0 and 1 take the singular string, and 2 or more the plural. For
                // example, 3 checked options give "3 " followed by the R.string.items text.
                val unit = if (choice <= 1) {
                    context?.resources?.getString(R.string.item)
                } else {
                    context?.resources?.getString(R.string.items)
                }
                text = "$choice $unit"

                // The count row is shown only when at least one option is checked, so the "0" case
                // never appears.
                visibility = if (getToppingSelectedItem(item) > 0) View.VISIBLE else View.GONE
            }

            //show total price of selected toppings
            findViewById<TextView>(R.id.tv_price).apply {
                // The total is hidden under the same rule as the count: zero checked options hides
                // it.
                visibility = if (getToppingSelectedItem(item) <= 0) View.GONE else View.VISIBLE

                // The total comes precomputed on the model; this adapter does not sum the option
                // prices itself.
                val originalPrice = item.totalToppingPriceChecked


                // The currency is prefixed with no space or suffixed after a space. A null
                // productCurrency prints as "null" in both forms.
                text = if (AppSingleton.frontCurrencySymbol) {
                    productCurrency + StringUtils.convertPriceFromDouble(originalPrice, -1)
                } else {
                    "${StringUtils.convertPriceFromDouble(originalPrice, -1)}${
                        " ".plus(
                            productCurrency
                        )
                    }"
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_topping_title, parent, false)
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
