/*
 * Binds an OrderDetail to one order row. It rebuilds a LinearLayout of product and pack-header
 * sub-rows, fills a RecyclerView of restaurant statuses and shows or hides a re-order button.
 * setOrderDetail sets dirty bit 0x1 and invalidateAll sets 0x4; executeBindings acts on either
 * (mask 0x5). Product rows are redrawn only when the list from getTotalProduct() differs from the
 * one kept from the previous pass. The re-order listener is read at click time rather than bound.
 */
package com.torraro.shopping.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.widget.DeliveryStatusView
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.feature.history.adapter.RestaurantStatusAdapter
import com.torraro.shopping.feature.history.model.OrderDetail
import com.torraro.shopping.feature.history.model.RestaurantStatus

import timber.log.Timber

/**
 * The base class gets the sub-row holder from slot 2 and the status view from slot 3 of the mapped
 * views.
 */
class ItemOrderDetailBindingImpl private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : ItemOrderDetailBinding(component, view, 0, bindings[2] as LinearLayout, bindings[3] as DeliveryStatusView) {

    /**
     * Product list from the last pass, compared by equals to skip redrawing unchanged rows; it
     * stays null until a detail with a non-null list is bound.
     */
    private var mOldOrderDetailTotalProduct: List<ItemChangeAble>? = null
    private var mDirtyFlags: Long = -1

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view,
        5, null, sViewsWithIds))

    private val mboundView0: LinearLayout
    private val mboundView1: RecyclerView
    private val mboundView4: TextView

    /**
     * Clears binding tags and keeps the root, the status list and the re-order button. The button
     * click is set up once for the life of this binding.
     */
    init {
        llHistorySubHolder.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0!!.setTag(null)
        mboundView1 = bindings[1] as RecyclerView
        mboundView1!!.setTag(null)
        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)
        // The re-order button hands this row's pack to the reOrder listener read at click time.
        mboundView4.setOnClickListener { mOrderDetail?.let { mReOrder?.onItemClicked(it) } }
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.pg_order_status, 3)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            com.torraro.shopping.BR.orderDetail -> setOrderDetail(variable as OrderDetail?)
            com.torraro.shopping.BR.reOrder -> setReOrder(variable as OnItemClickListening?)
            else -> return false
        }
        return true
    }


    /**
     * Snapshots and clears the flags under the lock, then works only from that copy.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val orderDetail = mOrderDetail
        var orderDetailRestaurantStatus: List<RestaurantStatus>? = null
        var orderDetailTotalProduct: List<ItemChangeAble>? = null
        if ((dirtyFlags and 0x5L) != 0L) {
            if (orderDetail != null) {
                orderDetailRestaurantStatus = orderDetail.restaurantStatus
                orderDetailTotalProduct = orderDetail.getTotalProduct()
            }
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            val historySubHolder: ViewGroup = llHistorySubHolder
            // Redraw the entries only when the product list actually changed
            if (mOldOrderDetailTotalProduct != orderDetailTotalProduct) {
                // A null list skips this block, so the rows already in the holder stay.
                if (orderDetailTotalProduct != null) {
                    Timber.e("drawOrderDetailEntries-->>>>>>>")
                    historySubHolder.removeAllViews()
                    val context = historySubHolder.context
                    val inflater = LayoutInflater.from(context)
                    // Rows are appended in list order with attachToRoot true; items that are
                    // neither Product nor PackHeader add nothing.
                    for (item in orderDetailTotalProduct) {
                        if (item is Product) {
                            val binding = DataBindingUtil.inflate<ItemOrderHistorySubBinding>(inflater, R.layout.item_order_history_sub, historySubHolder, true)
                            binding.setName(item.name)
                            var productAmount = ""
                            // Whole quantities go through getQtyToShow(), and other values print
                            // the raw number. For example, qty 2.0 uses getQtyToShow(), while 2.5
                            // prints as "2.5".
                            productAmount = if (item.qty.toDouble() == item.qty.toInt().toDouble()) {
                                item.getQtyToShow()
                            } else {
                                item.qty.toString()
                            }
                            binding.setAmount(productAmount)
                            binding.setPrice(item.getPriceConverted())
                            binding.setImage(item.getImageToShow)
                            binding.setOption(item.getProductOptionText())
                            // Binds at once so the sub-row shows its values now rather than on a
                            // later frame.
                            binding.executePendingBindings()
                        } else if (item is OrderDetail.PackHeader) {
                            val binding2 = DataBindingUtil.inflate<ItemOrderHistoryHeaderBinding>(inflater, R.layout.item_order_history_header, historySubHolder, true)
                            binding2.setName(item.titleHeader)
                            var headerVisible = false
                            // The header name is shown only when titleHeader is non-empty, so an
                            // empty title hides it.
                            if (item.titleHeader.length > 0) {
                                headerVisible = true
                            }
                            binding2.setIsShowName(headerVisible)
                            binding2.executePendingBindings()
                        }
                    }
                }
            }
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            val restaurantStatusList = mboundView1
            // A new adapter is built on every pass that has a non-null list. A null list keeps the
            // old adapter, but the list is hidden below.
            if (orderDetailRestaurantStatus != null) {
                restaurantStatusList.adapter = RestaurantStatusAdapter(orderDetailRestaurantStatus)
            }
            val restaurantStatusEmpty = orderDetailRestaurantStatus == null || orderDetailRestaurantStatus.isEmpty()
            restaurantStatusList.setVisibility(if (restaurantStatusEmpty) 8 else 0)
            // The re-order button shows only when isRepeat is 1; a null orderDetail hides it.
            mboundView4.setVisibility(if (orderDetail?.isRepeat == 1) 0 else 8)
        }
        // Saved after drawing so the next pass compares against the rows now on screen.
        if ((dirtyFlags and 0x5L) != 0L) {
            mOldOrderDetailTotalProduct = orderDetailTotalProduct
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Replaces all flags with 4, which falls in the 0x5 mask and forces a full refresh.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Stores the detail, marks bit 0x1 and schedules a rebind.
     */
    override fun setOrderDetail(OrderDetail: OrderDetail?) {
        mOrderDetail = OrderDetail
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * Only stores the listener, with no dirty bit or rebind, because the click handler reads
     * mReOrder when the button is tapped.
     */
    override fun setReOrder(ReOrder: OnItemClickListening?) {
        this.mReOrder = ReOrder
    }
}
