/*
 * Shows each store as a row with its name, address and a radio image, and tracks one chosen store
 * id. That id starts from the store marked selected in the app-wide list. Tapping a row moves the
 * choice and redraws all rows, so only the chosen one shows the selected image.
 */
package com.torraro.shopping.feature.menu.setting

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.data.inflate
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.StoreInfo
import com.torraro.shopping.core.widget.BaseRecyclerAdapter
import com.torraro.shopping.core.widget.ItemChangeAble

class StoreAddressAdapter(
) : BaseRecyclerAdapter() {

    // Falls back to a placeholder store with id -1 when none is selected
    val store = AppSingleton.stores.firstOrNull { it.isSelected } ?: StoreInfo(-1L)
    /**
     * Kept apart from store so that taps change the choice without touching any StoreInfo; the
     * fragment passes this id to updateStore.
     */
    var currentStore: Long = store.storeId

    override fun <T : ItemChangeAble, H : RecyclerView.ViewHolder> bindData(
        holder: H,
        data: T,
        viewType: Int
    ) {
        // Rows whose data or holder is of another type are left unbound.
        if (data is StoreInfo && holder is AddressHolder) {
            holder.apply {
                tvAddress?.text = data.address
                tvTitleStore?.text = data.storeName
                imgSelect?.setBackgroundResource(
                    if (data.storeId == currentStore)
                        R.drawable.radio_select
                    else
                        R.drawable.radio_unselected
                )
                itemView.setOnClickListener {
                    currentStore = data.storeId
                    // A full refresh is needed because the previously chosen row must switch back
                    // to the unselected image.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddressHolder(parent.inflate(R.layout.item_address))
    }

    override fun getItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        return parent.inflate(R.layout.item_address)
    }


}
