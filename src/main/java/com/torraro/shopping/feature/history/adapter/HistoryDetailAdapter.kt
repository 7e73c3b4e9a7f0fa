/*
 * Binds OrderDetail items to order-detail rows. It sets the order and an optional re-order
 * listener on the binding, and it pushes step progress into the row's DeliveryStatusView. The
 * no-argument constructor leaves the listener null, so its rows get a null reOrder. bindData
 * ignores any item that is not an OrderDetail and any holder that is not a
 * HistoryDetailViewHolder.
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
import com.torraro.shopping.core.widget.DeliveryStatusView
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.databinding.ItemOrderDetailBinding
import com.torraro.shopping.feature.history.model.OrderDetail

class HistoryDetailAdapter : BaseRecyclerAdapter {
    /**
     * This is assigned once by whichever constructor runs. It is null when the no-argument
     * constructor is used.
     */
    private val reOrderClick: OnItemClickListening?

    constructor() {
        reOrderClick = null
    }

    constructor(reOrderClick: OnItemClickListening?) {
        this.reOrderClick = reOrderClick
    }


    override fun <T : ItemChangeAble, H : RecyclerView.ViewHolder> bindData(
        holder: H,
        data: T,
        position: Int
    ) {
        if (data is OrderDetail){
            if (holder is HistoryDetailViewHolder) {
                holder.binding.apply {
                    orderDetail = data
                    // The status bar is not driven by the binding. It is updated directly on every
                    // bind with totalStep, currentStep and the status list from this OrderDetail.
                    // The labels are read first: that call is what sets currentStep.
                    val listStatusView = data.getGetListStatusView()
                    // The status view is looked up from the row root on each bind rather than
                    // being held by the view holder.
                    this.root.findViewById<DeliveryStatusView>(R.id.pg_order_status).updateData(data.getTotalStep(), data.currentStep, listStatusView)
                    reOrder = reOrderClick
                    // Flushing the bindings here means the order fields and the status bar show
                    // the same item before the row is drawn.
                    executePendingBindings()
                }
            }
        }
    }

    override fun getItemHolder(context: Context, parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return HistoryDetailViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_order_detail, parent, false)
        )
    }

    /**
     * This uses the same layout as getItemHolder, but it is inflated with no parent and is not
     * attached.
     */
    override fun getItemView(context: Context, parent: ViewGroup, position: Int): View {
        return DataBindingUtil.inflate<ItemOrderDetailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_order_detail, null, false
        ).root
    }

    inner class HistoryDetailViewHolder(val binding: ItemOrderDetailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
