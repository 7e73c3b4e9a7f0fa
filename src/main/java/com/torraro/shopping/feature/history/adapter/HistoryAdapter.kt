/*
 * Binds each OrderData item to an order-history row by handing the tab flag, the order and both
 * click listeners to the row's data binding. bindData acts only when the data is an OrderData and
 * the holder is a HistoryViewHolder. Any other pairing leaves the row untouched. Both
 * getItemHolder and getItemView inflate the same layout.
 */
package com.torraro.shopping.feature.history.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.widget.BaseRecyclerAdapter
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.databinding.ItemOrderHistoryBinding
import com.torraro.shopping.feature.history.model.OrderData

/**
 * currentType only matters through its comparison with 0. Either listener may be null, and it is
 * passed to the binding as it is.
 */
class HistoryAdapter(
    private val currentType: Int,
    private val onItemClick: OnItemClickListening?,
    private val reOrderClick: OnItemClickListening?
) : BaseRecyclerAdapter() {
    override fun <T : ItemChangeAble, H : RecyclerView.ViewHolder> bindData(
        holder: H,
        data: T,
        position: Int
    ) {
        if (data is OrderData) {
            if (holder is HistoryViewHolder) {
                holder.binding.apply {
                    // Type 0 is the "processing" tab
                    isProcessingTab = currentType == 0
                    order = data
                    itemClick = onItemClick
                    reOrder = reOrderClick
                    // This applies the new variables immediately rather than on the next frame, so
                    // a recycled row does not briefly show the previous order.
                    executePendingBindings()
                }
            }
        }
    }

    override fun getItemHolder(context: Context, parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return HistoryViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_order_history, parent, false)
        )
    }

    /**
     * Inflating with a null root and no attach gives a detached view whose root layout params are
     * not resolved against the parent.
     */
    override fun getItemView(context: Context, parent: ViewGroup, position: Int): View {
        return DataBindingUtil.inflate<ItemOrderHistoryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_order_history, null, false
        ).root
    }

    inner class HistoryViewHolder(val binding: ItemOrderHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
