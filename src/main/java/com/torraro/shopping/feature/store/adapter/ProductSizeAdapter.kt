/*
 * Binds product size options to radio-button rows. Each row shows the size name, the
 * struck-through original price and the discounted price. A global flag decides whether the
 * currency goes before or after the price. Checking a row passes that row's position to
 * sizeChange. The adapter only reads sources, so changing the selection and rebinding is left to
 * whoever owns the list.
 */
package com.torraro.shopping.feature.store.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.feature.store.model.ProductSizeItem

import kotlinx.android.synthetic.main.item_product_size.view.*

@SuppressLint("SetTextI18n")
class ProductSizeAdapter(
    var sources: List<ProductSizeItem>,
    var productCurrency: String?,
    var sizeChange: ((position: Int) -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return sources.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sources[position]
        holder.itemView.apply {

            rb_selection.text = item.name

            // The currency is prefixed or suffixed with no space. Kotlin string concatenation and
            // templates turn a null productCurrency into the text "null".
            val priceStr: String = if (AppSingleton.frontCurrencySymbol) {
                productCurrency + StringUtils.convertPriceFromDouble(item.price)
            } else {
                "${StringUtils.convertPriceFromDouble(item.price)}${productCurrency}"
            }
            // This is a nullable lookup, so a layout without tv_price skips the price display
            // instead of crashing.
            val tvPrice: TextView? = findViewById(R.id.tv_price)
            val spannablePrice: SpannableString = SpannableString(priceStr)
            // The strikethrough spans the whole text, from 0 to its length, so the currency symbol
            // is struck as well.
            spannablePrice.setSpan(StrikethroughSpan(), 0, priceStr.length, 0)
            tvPrice?.text = spannablePrice
            // The original price is hidden when there is no real discount: either priceDiscount
            // equals price exactly, or priceDiscount is 0.0. For example, price 10.0 with
            // priceDiscount 8.0 shows both prices, while 10.0 with 10.0 shows only the discounted
            // one.
            tvPrice?.visibility = if (item.price == item.priceDiscount || item.priceDiscount == 0.0) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The discounted price is always shown. Unlike the original price, the suffix form
            // puts a space before the currency.
            findViewById<TextView?>(R.id.tv_discounted_price)?.text = if (AppSingleton.frontCurrencySymbol) {
                productCurrency + StringUtils.convertPriceFromDouble(item.priceDiscount)
            } else {
                "${StringUtils.convertPriceFromDouble(item.priceDiscount)}${" "}${productCurrency}"
            }

            // The old listener is detached before isChecked is set. Otherwise a recycled row would
            // fire the previous binding's callback while being reset to this item's state.
            rb_selection.setOnCheckedChangeListener(null)
            rb_selection.isChecked = item.isSelected
            rb_selection.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Only checks are reported; unchecking is ignored. The position is captured at
                    // bind time.
                    sizeChange?.invoke(position)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_size, parent, false))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
