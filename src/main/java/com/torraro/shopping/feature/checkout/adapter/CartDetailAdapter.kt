/*
 * Shows the cart's products in a RecyclerView. View type 100 becomes a product row whose
 * CartItemHolder receives the remove, modify and detail callbacks, and bindData copies each
 * Product's image, name, description, price, quantity, total and options into it. Hot-deal
 * products take their price and total from the hot-deal fields. Headers show the title of a
 * LogisticsItem.PackHeader found at their position.
 */
package com.torraro.shopping.feature.checkout.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.inflate
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.BaseRecyclerAdapter
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.feature.checkout.holder.CartItemHolder
import com.bumptech.glide.Glide
import timber.log.Timber

/**
 * All three callbacks are optional and are passed unchanged to each CartItemHolder.
 */
class CartDetailAdapter(
    val onRemoved: ((Product?) -> Unit)? = null,
    val onModify: ((Int, Product?, Double) -> Unit)? = null,
    val onClickDetail: ((Product?) -> Unit)? = null
): BaseRecyclerAdapter() {

    // View types: -1 header, 100 cart product
    override fun getItemView(context: Context, parent: ViewGroup, viewType: Int): View {

        return when (viewType) {
            -1 -> parent.inflate(R.layout.item_header_cart)
            100 -> {
                parent.inflate(R.layout.item_product)
            }

            else -> {
                // Any view type other than -1 or 100 gets an empty View.
                View(context)
            }
        }
    }

    override fun getHeaderView(context: Context, parent: ViewGroup): View {
        return parent.inflate(R.layout.item_header_cart)
    }

    override fun getItemHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            -1-> {
                super.getItemHolder(context, parent, viewType)
            }
            100 -> {
                // The holder wraps the item_product view from getItemView. The callbacks and the
                // true argument go straight to CartItemHolder.
                CartItemHolder(getItemView(context, parent, viewType),onRemoved, onModify,true, onClickDetail)
            }
            else -> super.getItemHolder(context, parent, viewType)
        }
    }
    override fun <T : ItemChangeAble, H : RecyclerView.ViewHolder> bindData(holder: H, data: T, position: Int) {
        when {
            holder is CartItemHolder-> {
                when (data){
                    is Product -> {
                        // The also block stores the starting quantity in tempQty before
                        // currentData is assigned, and both come from the same Product.
                        holder.currentData = data.also {_->
                            holder.tempQty = data.qty
                        }
                        holder.iv_img?.run {
                            Glide.with(this).load(data.getImageToShow)
                                .placeholder(R.drawable.ic_default_no_image)
                                .error(R.drawable.ic_default_no_image)
                                .into(this)
                        }
                        holder.name?.text = data.name
                        holder.description?.apply {
                            text = data.description
                            visibility = if(data.hasDescription) View.VISIBLE else View.GONE
                        }

                        // Example: a hot deal whose hotdealPrice is null shows the converted 0.0
                        // followed by the |BLUE| suffix. Other products use getPriceConverted.
                        if(data.isHotDeal()){
                            holder.price?.apply {
                                text = "${StringUtils.convertPriceFromDouble((data.hotdealPrice?:0).toDouble())} |BLUE|"
                            }
                        }else{
                            holder.price?.text = data.getPriceConverted()
                        }

                        // A quantity of 0.0 clears the field instead of showing zero. Setting null
                        // also removes a value left behind by a recycled row.
                        if (data.qty!=0.00) holder.qty?.setText(data.getQtyToShow())
                        else holder.qty?.setText(null)


                        // Logged at error level on every product bind.
                        Timber.e("bindData product [${data.name}] [${data.qty}]")
                        // The total uses the same hot-deal test as the price, so a row's price and
                        // total never mix the two pricings.
                        holder.setTotalAmountText(
                            if (data.isHotDeal()){
                                data.getBlueTotal
                            }else{
                                data.getPriceTotal
                            }
                        )
                        // The options text is set even when the view is hidden.
                        holder.productOption?.apply {
                            visibility = if(data.hasSizeOrTopping) View.VISIBLE else View.GONE
                            text = data.getProductOptionText()
                        }

                    }
                }
            }

        }
    }

    /**
     * Only a PackHeader entry writes its titleHeader. Other entries leave the header text
     * unchanged.
     */
    override fun bindHeaderData(itemView: View, headerPosition: Int) {
        if (mDiffer.currentList[headerPosition] is LogisticsItem.PackHeader) {
            itemView.findViewById<TextView>(R.id.tv_cart_confirm_header).text =
                (mDiffer.currentList[headerPosition] as LogisticsItem.PackHeader).titleHeader
        }
    }
}
