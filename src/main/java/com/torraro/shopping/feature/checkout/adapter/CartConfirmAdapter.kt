/*
 * Shows the checkout confirmation list, turning an integer view type into a row and holder and
 * then filling that holder from the list entry. The row is chosen by both the entry's type and the
 * holder's class. The constructor holds every callback and shared value the rows need, and
 * bindData passes these to the row bindings each time a row is bound. Header titles are read from
 * mDiffer's current list in bindHeaderData.
 */
package com.torraro.shopping.feature.checkout.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.inflate
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.data.source.local.entity.StoreInfo
import com.torraro.shopping.core.widget.BaseRecyclerAdapter
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.core.widget.onBlueItemCallback
import com.torraro.shopping.databinding.ItemLogisticsBinding
import com.torraro.shopping.databinding.ItemOrderProductBinding
import com.torraro.shopping.databinding.ItemPaymentTypeBinding
import com.torraro.shopping.databinding.ItemSellPickupBinding
import com.torraro.shopping.feature.checkout.CheckOutViewModel
import com.torraro.shopping.feature.checkout.holder.CartAddressHolder
import com.torraro.shopping.feature.checkout.holder.ConfirmLogisticsHolder
import com.torraro.shopping.feature.checkout.holder.ConfirmProductHolder
import com.torraro.shopping.feature.checkout.holder.ConfirmSellPickUpHolder
import com.torraro.shopping.feature.checkout.holder.PaymentTypeHolder

/**
 * Every argument is optional. A null callback is passed on to the bindings as null, except
 * cardChangeClick, which is only set when present.
 */
class CartConfirmAdapter(
    val onChangeAddressClick: (() -> Unit)? = null,
    val onChangeLogisticsClick: OnItemClickListening? = null,
    val onBlueItemCallback: onBlueItemCallback? = null,
    val onScheduleTimeClick: OnItemClickListening? = null,
    val isSuccess: Boolean = false,
    val currentAddress: Address? = null,
    val onDeliveryPickUpChange: OnItemClickListening? = null,
    val checkOutViewModel: CheckOutViewModel? = null,
    val cardChangeClick: OnItemClickListening? = null,
    val changePaymentTypeClick: OnItemClickListening? = null
): BaseRecyclerAdapter() {

    // View types: -1 header, 101/102 address, 103 logistics, 104 sell pickup, 106 payment, others product
    override fun getItemView(context: Context, parent: ViewGroup, viewType: Int): View {

        // Types 101 and 102 share the pickup layout. Type 104 has no case here and falls through
        // to the product layout, while getItemHolder builds 104 rows from their own binding.
        return when (viewType) {
            -1 -> parent.inflate(R.layout.item_header_cart)
            // An address or store row: the holder writes into its detail and hears its change icon.
            101, 102 -> parent.inflate(R.layout.item_sell_pickup)
            103 -> {
                ItemLogisticsBinding.inflate(LayoutInflater.from(parent.context))
                    .root
            }
            106->{
                ItemPaymentTypeBinding.inflate(LayoutInflater.from(parent.context))
                    .root
            }else -> {
                ItemOrderProductBinding.inflate(LayoutInflater.from(parent.context))
                    .root
            }
        }
    }

    /**
     * Every header uses the same layout whatever its position, and bindHeaderData fills in its
     * title.
     */
    override fun getHeaderView(context: Context, parent: ViewGroup): View {
        return parent.inflate(R.layout.item_header_cart)
    }

    /**
     * Only the address types reuse getItemView. The other types inflate their binding against
     * parent with attachToRoot false, so the root gets the list's layout params but RecyclerView
     * still attaches it.
     */
    override fun getItemHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            -1-> {
                super.getItemHolder(context, parent, viewType)
            }
            101, 102 -> {
                // 101 and 102 get the same holder. What it shows is decided later in bindData, by
                // whether the entry is an Address or a StoreInfo.
                CartAddressHolder(getItemView(context, parent, viewType), onChangeAddressClick)
            }
            103 -> {
                ConfirmLogisticsHolder(
                    ItemLogisticsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            104->{
                ConfirmSellPickUpHolder(
                    ItemSellPickupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            106->{
                PaymentTypeHolder(
                    ItemPaymentTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }else -> {
                ConfirmProductHolder(
                    ItemOrderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }
    /**
     * Branches are tried in order and the first match wins. A pairing that matches no inner case
     * leaves the row as it was, for example a LogisticsItem reaching a CartAddressHolder or a
     * non-card entry in a PaymentTypeHolder.
     */
    override fun <T : ItemChangeAble, H : RecyclerView.ViewHolder> bindData(holder: H, data: T, position: Int) {
        when {

            (data is Product && holder is ConfirmProductHolder) -> {
                holder.binding.setProduct(data)
                // executePendingBindings applies the values now instead of on the next frame, so
                // the row has its content before it is measured.
                holder.binding.executePendingBindings()
            }
            (holder is CartAddressHolder) -> {
                when (data) {
                    is Address -> {
                        holder.detail?.text = data.getFullAddress()
                    }
                    is StoreInfo -> {
                        // Example: storeName "S" and address "A" give "S" in bold
                        // colorPrimaryDark, then "A" on a second line. A null storeName leaves an
                        // empty bold span.
                        holder.detail?.text = SpannableStringBuilder().apply {
                            bold { color(ContextCompat.getColor(holder.itemView.context, R.color.colorPrimaryDark)){ append(data.storeName?:"") } }
                            append("\n${data.address}")
                        }
                    }
                }
            }
            data is LogisticsItem-> when (holder) {
                is ConfirmLogisticsHolder -> {

                    // The logistics row gets every logistics callback, the view model and the
                    // current address. isSuccess switches the row to view-only mode.
                    holder.binding.also {
                        it.setItem(data)
                        it.setItemClick(onChangeLogisticsClick)
                        it.setScheduleTimeClick(onScheduleTimeClick)
                        it.setViewOnly(isSuccess)
                        it.setCurrentAdress(currentAddress)
                        it.setOnItemLogisticChanged(onDeliveryPickUpChange)
                        it.setViewModel(checkOutViewModel)
                        it.executePendingBindings()
                    }
                }
                else-> if(holder is ConfirmSellPickUpHolder){
                    holder.binding.also {
                        it.setItem(data)
                        it.executePendingBindings()
                    }
                }
            }
            holder is PaymentTypeHolder-> when(data){
                is CardItem-> holder.binding.also {
                    it.setItem(data)
                    it.setViewModel(checkOutViewModel)
                    // A null cardChangeClick leaves the binding's existing click value in place.
                    // changePaymentTypeClick below is set even when it is null.
                    if (cardChangeClick != null) it.setItemClick(cardChangeClick)
                    it.setChangeCardTypeClick(changePaymentTypeClick)
                    it.executePendingBindings()
                }
            }
        }
    }

    /**
     * Only a LogisticsItem.PackHeader at headerPosition sets the title. Any other entry leaves the
     * header text as it was inflated or last bound.
     */
    override fun bindHeaderData(itemView: View, headerPosition: Int) {

        if (mDiffer.currentList[headerPosition] is LogisticsItem.PackHeader) {
            itemView.findViewById<TextView>(R.id.tv_cart_confirm_header).text =
                (mDiffer.currentList[headerPosition] as LogisticsItem.PackHeader).titleHeader
        }
    }
}
