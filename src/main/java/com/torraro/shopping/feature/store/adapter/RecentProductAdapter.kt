/*
 * Fills item_recent_product rows from a list of products: first image or a placeholder, name,
 * optional description, a discounted price and the original price struck through. Each price is
 * formatted by StringUtils and gets moneyLable before or after it, depending on
 * AppSingleton.frontCurrencySymbol. Rows whose sellShowGross is not "1" are dimmed and ignore
 * taps; the others pass their Product to itemClick.
 */
package com.torraro.shopping.feature.store.adapter

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.feature.store.model.Product
import com.bumptech.glide.Glide

class RecentProductAdapter(val products: List<Product>, val itemClick: (Product) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder is the only source of holders and always
        // returns this ViewHolder.
        val vHolder = holder as ViewHolder
        val product = products[position]

        vHolder.itemView.apply {
            Glide
                .with(context)
                .load(
                    if (!product.images.isNullOrEmpty())
                        product.images[0]
                    else
                        R.drawable.ic_default_no_image
                )
                .into(findViewById<ImageView>(R.id.imageView))

            findViewById<TextView>(R.id.tv_name).text = product.name
            findViewById<TextView>(R.id.tv_description).apply {
                text = product.description
                // Visibility is set in both branches because a recycled row would otherwise keep
                // the state from the product it showed before.
                visibility = if (!product.description.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // This view is filled only when the layout has it; a null discountedPrice is shown as
            // a formatted 0.0.
            if (findViewById<TextView>(R.id.tv_price_discount) != null) {

                var price = StringUtils.convertPriceFromDouble(product.discountedPrice?.toDouble() ?: 0.0)
                // For a formatted value "5" and moneyLable "USD", this gives "USD5" when the
                // symbol goes in front and "5 USD" otherwise.
                price = if (AppSingleton.frontCurrencySymbol) "${product.moneyLable}$price" else "$price ${product.moneyLable}"
                findViewById<TextView>(R.id.tv_price_discount).apply {
                    text = price
                }
            }

            // Original price is shown struck through next to the discounted one
            var price = StringUtils.convertPriceFromDouble(product.price?.toDouble() ?: 0.0)
            price =
                if (AppSingleton.frontCurrencySymbol) "${product.moneyLable}$price" else "$price ${product.moneyLable}"
            val endValue = SpannableString(price)
            endValue.setSpan(StrikethroughSpan(), 0, price.length, 0)
            if (findViewById<TextView>(R.id.tv_price) != null) {
                findViewById<TextView>(R.id.tv_price).apply {
                    text = endValue
                }
            }


            findViewById<TextView>(R.id.tv_price).apply {
                // The original price is hidden when its text equals the discounted price text,
                // both being null included, or when it is exactly "0"; otherwise it shows beside
                // the discount.
                visibility =
                    if (product.price == product.discountedPrice || product.price == "0") View.GONE else View.VISIBLE
            }
        }

        holder.itemView.setOnClickListener {
            if (product.sellShowGross == "1")
                itemClick(product)
        }

        holder.itemView.apply {
            // Alpha is set on every bind so a recycled view never carries half opacity over to a
            // clickable product.
            this.alpha = if (product.sellShowGross == "1") 1.0f else 0.5f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val crdView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_recent_product,
            parent,
            false
        )
        return ViewHolder(crdView)
    }
}
