/*
 * Binds an OrderData and an OrderDetail to the views of the order detail fragment layout. Each
 * setter stores its value, sets a dirty bit (0x1 for the detail, 0x2 for the order) and requests a
 * rebind. invalidateAll sets bit 0x4, which counts as a change to both. executeBindings then takes
 * and clears the bits under a lock and refreshes only the views fed by changed values: the
 * delivery date for mask 0x5, and every price, label, status and visibility for mask 0x6.
 * Visibility values are View.VISIBLE (0) and View.GONE (8).
 */
package com.torraro.shopping.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torraro.delivery.R
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.setBgOrderStatus
import com.torraro.shopping.feature.history.model.OrderData
import com.torraro.shopping.feature.history.model.OrderDetail

/**
 * The superclass receives the typed views found by mapBindings, each picked by a fixed index in
 * the bindings array; an index that holds a different view type fails with a ClassCastException
 * when the binding is built.
 */
class FragmentOrderDetailBindingImpl private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : FragmentOrderDetailBinding(component, view, 0,
        bindings[21] as FrameLayout, bindings[22] as FrameLayout, bindings[25] as RecyclerView,
        bindings[19] as TableLayout, bindings[6] as TextView, bindings[23] as TextView, bindings[11] as TextView,
        bindings[24] as TextView, bindings[18] as TextView, bindings[4] as TextView, bindings[20] as TextView,
        bindings[1] as TextView, bindings[9] as TextView, bindings[5] as TextView, bindings[3] as TextView,
        bindings[2] as TextView, bindings[10] as TextView, bindings[0] as SwipeRefreshLayout) {

    /**
     * Starts with every bit set; the init block replaces it with 4 through invalidateAll before
     * any binding runs. Every read and write is done under synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    /**
     * Scans the layout for 26 bound views; views without binding tags are matched to their slots
     * through sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view,
            26, null, sViewsWithIds))

    private val mboundView12: TableRow
    private val mboundView13: TextView
    private val mboundView14: TableRow
    private val mboundView15: TextView
    private val mboundView16: TextView
    private val mboundView17: TextView
    private val mboundView7: TextView
    private val mboundView8: TextView

    /**
     * Keeps the views that have no field in the base class and clears their tags, then marks the
     * whole binding dirty so the first pass fills every view.
     */
    init {
        mboundView12 = bindings[12] as TableRow
        mboundView12!!.setTag(null)
        mboundView13 = bindings[13] as TextView
        mboundView13!!.setTag(null)
        mboundView14 = bindings[14] as TableRow
        mboundView14!!.setTag(null)
        mboundView15 = bindings[15] as TextView
        mboundView15!!.setTag(null)
        mboundView16 = bindings[16] as TextView
        mboundView16!!.setTag(null)
        mboundView17 = bindings[17] as TextView
        mboundView17!!.setTag(null)
        mboundView7 = bindings[7] as TextView
        mboundView7!!.setTag(null)
        mboundView8 = bindings[8] as TextView
        mboundView8!!.setTag(null)
        textView10.setTag(null)
        textView12.setTag(null)
        textView14.setTag(null)
        textView8.setTag(null)
        tvDeliveryStatus.setTag(null)
        tvDeliveryTime.setTag(null)
        tvGroupOrder.setTag(null)
        tvHistoryStatus.setTag(null)
        tvPaymentStatus.setTag(null)
        tvTotalPack.setTag(null)
        wpRcOrderDetail.setTag(null)
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        /**
         * Maps layout ids to binding-array slots for views that can only be found by id.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ll_store_location, 22)
            sViewsWithIds.put(R.id.fl_store_address, 21)
            sViewsWithIds.put(R.id.textView9, 20)
            sViewsWithIds.put(R.id.table_layout, 19)
            sViewsWithIds.put(R.id.rc_order_detail, 25)
            sViewsWithIds.put(R.id.textView13, 24)
            sViewsWithIds.put(R.id.textView11, 23)
        }
    }

    /**
     * Returns false for an unknown variable id so the caller knows the value was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            com.torraro.shopping.BR.order -> setOrder(variable as OrderData?)
            com.torraro.shopping.BR.orderDetail -> setOrderDetail(variable as OrderDetail?)
            else -> return false
        }
        return true
    }


    override fun executeBindings() {
        var dirtyFlags: Long
        // Copies and clears the flags in one locked step; a setter that runs after this sets new
        // bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val orderDetail = mOrderDetail
        val order = mOrder
        var orderDetailDeliveryDate: String? = null
        var formattedDiscount: String? = null
        var orderId: String? = null
        var totalPack: String? = null
        var storeAddress: String? = null
        var storeName: String? = null
        var formattedProductAmount: String? = null
        var formattedTaxAmount: String? = null
        var orderDayCreateFm: String? = null
        var formattedFinalAmount: String? = null
        var formattedDeliveryFee: String? = null
        var orderStatusString: String? = null
        var productToShow: String? = null
        var deliveryStatusString: String? = null
        var orderStatus = 0
        var paymentVisible = 0
        var deliveryStatusVisible = 0
        var productAmountVisible = 0
        var discountVisible = 0
        var groupOrderVisible = 0
        // Runs when the detail changed or everything was invalidated.
        if ((dirtyFlags and 0x5L) != 0L) {
            if (orderDetail != null) {
                orderDetailDeliveryDate = orderDetail.deliveryDate
            }
        }
        // Runs when the order changed or everything was invalidated. With a null order the
        // defaults stay in place: delivery false picks the take_out string, itemType 0 hides the
        // group-order label, null amounts hide both amount rows, and paymentVisible stays 0, so
        // the payment label is shown.
        if ((dirtyFlags and 0x6L) != 0L) {
            var delivery = false
            var showDeliveryTakeOutStatus = false
            var itemType = 0
            if (order != null) {
                delivery = order.isDelivery()
                orderId = order.orderId
                totalPack = order.totalPack
                storeAddress = order.storeAddress
                storeName = order.storeName
                formattedProductAmount = order.formattedProductAmount
                formattedTaxAmount = order.formattedTaxAmount
                orderDayCreateFm = order.orderDayCreateFm
                formattedDiscount = order.formattedDiscount
                itemType = order.itemType
                formattedFinalAmount = order.formattedFinalAmount
                formattedDeliveryFee = order.formattedDeliveryFee
                orderStatusString = order.orderStatusString
                orderStatus = order.orderStatus
                // The value from showPaid() is used unchanged as a visibility constant in the view
                // block below.
                paymentVisible = order.showPaid()
                productToShow = order.productToShow
                showDeliveryTakeOutStatus = order.showDeliveryTakeOutStatus
            }
            if ((dirtyFlags and 0x6L) != 0L) {
                dirtyFlags = if (delivery) dirtyFlags or 0x40 else dirtyFlags or 0x20
            }
            if ((dirtyFlags and 0x6L) != 0L) {
                dirtyFlags = if (showDeliveryTakeOutStatus) dirtyFlags or 0x1000 else dirtyFlags or 0x800
            }
            // Computed on every order pass. delivery true picks the delivery string; otherwise
            // take_out is used, including when order is null.
            deliveryStatusString = if (delivery) tvDeliveryStatus.getResources().getString(R.string.delivery) else tvDeliveryStatus.getResources().getString(R.string.take_out)
            val productAmountNull = formattedProductAmount == null
            val discountNull = formattedDiscount == null
            // Only itemType 2 shows the group-order label; every other value, including the
            // default 0, hides it.
            val groupOrder = itemType == 2
            deliveryStatusVisible = if (showDeliveryTakeOutStatus) 0 else 8
            if ((dirtyFlags and 0x6L) != 0L) {
                dirtyFlags = if (productAmountNull) dirtyFlags or 0x400 else dirtyFlags or 0x200
            }
            if ((dirtyFlags and 0x6L) != 0L) {
                dirtyFlags = if (discountNull) dirtyFlags or 0x10 else dirtyFlags or 0x8
            }
            if ((dirtyFlags and 0x6L) != 0L) {
                dirtyFlags = if (groupOrder) dirtyFlags or 0x100 else dirtyFlags or 0x80
            }
            // A row is hidden exactly when its formatted amount is null. For example, a null
            // formattedDiscount gives discountVisible 8 and the discount row is gone, while an
            // empty string still shows the row.
            productAmountVisible = if (productAmountNull) 8 else 0
            discountVisible = if (discountNull) 8 else 0
            groupOrderVisible = if (groupOrder) 0 else 8
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            // A null orderDetail leaves orderDetailDeliveryDate null, which clears the delivery
            // time text.
            TextViewBindingAdapter.setText(tvDeliveryTime, orderDetailDeliveryDate)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            // These rows and texts are only updated on an order change, so a detail-only change
            // (bit 0x1) leaves them as they are.
            mboundView12!!.setVisibility(discountVisible)
            TextViewBindingAdapter.setText(mboundView13, formattedDiscount)
            mboundView14!!.setVisibility(productAmountVisible)
            TextViewBindingAdapter.setText(mboundView15, formattedProductAmount)
            TextViewBindingAdapter.setText(mboundView16, formattedDeliveryFee)
            TextViewBindingAdapter.setText(mboundView17, formattedTaxAmount)
            // Store names carry an escaped "\n" sequence that is turned into a real line break
            if (storeName != null) {
                // A null store name clears the text, in the same way as the other fields
                // are set to null.
                mboundView7.setText(storeName.replace("\\n", "\n"))
            } else {
                mboundView7.setText(null)
            }
            TextViewBindingAdapter.setText(mboundView8, storeAddress)
            TextViewBindingAdapter.setText(textView10, orderId)
            TextViewBindingAdapter.setText(textView12, totalPack)
            TextViewBindingAdapter.setText(textView14, formattedFinalAmount)
            TextViewBindingAdapter.setText(textView8, orderDayCreateFm)
            TextViewBindingAdapter.setText(tvDeliveryStatus, deliveryStatusString)
            tvDeliveryStatus.setVisibility(deliveryStatusVisible)
            tvGroupOrder.setVisibility(groupOrderVisible)
            TextViewBindingAdapter.setText(tvHistoryStatus, orderStatusString)
            // Hands the raw orderStatus number to setBgOrderStatus; with a null order it receives
            // 0.
            tvHistoryStatus.setBgOrderStatus(orderStatus)
            tvPaymentStatus.setVisibility(paymentVisible)
            TextViewBindingAdapter.setText(tvTotalPack, productToShow)
        }
    }

    /**
     * True while any change is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Overwrites all bits with 4 instead of OR-ing. executeBindings reads 4 as a change to both
     * variables, so every view is refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Stores the order, marks bit 0x2 and schedules a rebind; the views change only when
     * executeBindings runs.
     */
    override fun setOrder(Order: OrderData?) {
        mOrder = Order
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * Same pattern for the detail with bit 0x1, which refreshes only the delivery time.
     */
    override fun setOrderDetail(OrderDetail: OrderDetail?) {
        mOrderDetail = OrderDetail
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }
}
