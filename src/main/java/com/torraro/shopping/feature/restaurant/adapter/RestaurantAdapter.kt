/*
 * Binds Product items into rows of a RecyclerView built on BaseRecyclerAdapter. getItemHolder
 * inflates item_restaurant into a plain ViewHolder, and bindData fills that row's image, name,
 * description, discounted price, struck-through original price and working time. Both prices use
 * StringUtils.convertPriceFromDouble, with moneyLable placed before or after the number according
 * to AppSingleton.frontCurrencySymbol. Rows are dimmed and pass clicks to itemClick only when
 * sellShowGross is "1".
 */
package com.torraro.shopping.feature.restaurant.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.data.inflate
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.BaseRecyclerAdapter
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.feature.store.model.Product
import com.bumptech.glide.Glide
import com.lb.auto_fit_textview.AutoResizeTextView

/**
 * itemClick is a var, so it can be swapped after construction; each click listener reads the
 * current value when it fires.
 */
class RestaurantAdapter(
    var itemClick: (Product) -> Unit
) : BaseRecyclerAdapter() {


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun <T : ItemChangeAble, H : RecyclerView.ViewHolder> bindData(
        holder: H,
        item: T,
        position: Int
    ) {
        /**
         * Any other holder or item type is left unbound.
         */
        if (holder is ViewHolder && item is Product) {
            // The first image URL is loaded when the list is non-empty; otherwise the bundled
            // default drawable is shown.
            Glide.with(holder.itemView.context)
                .load(if (!item.images.isNullOrEmpty()) item.images[0] else R.drawable.ic_default_no_image)
                .into(holder.itemView.findViewById<ImageView>(R.id.imageView))
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
            holder.itemView.findViewById<TextView>(R.id.tv_description).text = item.description
            holder.itemView.findViewById<TextView>(R.id.tv_description)?.visibility =
                if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A null discountedPrice is shown as the converted 0.0. With the label "$", the front
            // setting gives "$" plus the number, and the other setting gives the number, a space
            // and "$".
            holder.itemView.findViewById<TextView>(R.id.tv_price_discount)?.text =
                if (AppSingleton.frontCurrencySymbol)
                    "${item.moneyLable}${StringUtils.convertPriceFromDouble((item.discountedPrice?.toDouble() ?: 0.0))}"
                else {
                    "${StringUtils.convertPriceFromDouble((item.discountedPrice?.toDouble() ?: 0.0))} ${item.moneyLable}"
                }
            val t1 = if (AppSingleton.frontCurrencySymbol)
                "${item.moneyLable}${StringUtils.convertPriceFromDouble((item.price?.toDouble() ?: 0.0))}"
            else {
                "${StringUtils.convertPriceFromDouble((item.price?.toDouble() ?: 0.0))} ${item.moneyLable}"
            }

            // The strikethrough spans the whole string, so the label is crossed out along with the
            // number.
            val spannableString = SpannableString(t1)
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                t1.length,
                0
            )
            holder.itemView.findViewById<TextView>(R.id.tv_price)?.text = spannableString
            // Price and discountedPrice are compared as stored values. The original price is
            // hidden when it equals the discounted one or when it is exactly "0".
            holder.itemView.findViewById<TextView>(R.id.tv_price).visibility =
                if (item.price != item.discountedPrice && item.price != "0") View.VISIBLE else View.GONE
            // Only products marked as sellable react to clicks
            holder.itemView.setOnClickListener {
                if (item.sellShowGross == "1") {
                    itemClick.invoke(item)
                }
            }

            // Items that are not sellable stay visible but are shown at half opacity.
            holder.itemView.alpha = if (item.sellShowGross == "1") 1f else .5f

            // When workingTime is null, the old text from a recycled row is not cleared. The view
            // is hidden, so that text is not shown.
            holder.itemView.findViewById<AutoResizeTextView>(R.id.tv_working_time).visibility =
                if (item.workingTime.isNullOrBlank()) View.GONE else View.VISIBLE
            item.workingTime?.let {
                holder.itemView.findViewById<AutoResizeTextView>(R.id.tv_working_time).text = it

            }
        }
    }


    override fun getItemHolder(context: Context, parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_restaurant, false))
    }

    /**
     * Inflates the same row layout without wrapping it in a holder.
     */
    override fun getItemView(context: Context, parent: ViewGroup, type: Int): View {
        return parent.inflate(R.layout.item_restaurant, false)
    }

}
