/*
 * Displays PupAddress rows in a RecyclerView through a data-binding item layout. getItemHolder
 * inflates the layout with the parent supplied but not attached, then wraps it in a
 * PupSearchHolder. bindData later fills that holder. The optional onItemClick callback stays on
 * the adapter, and the layout reaches it through HandlePupAddress.
 */
package com.torraro.shopping.feature.authentication.accountinput.pupsearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torraro.shopping.core.data.source.local.entity.PupAddress
import com.torraro.shopping.core.widget.BaseRecyclerAdapter
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.databinding.ItemPupSearchBinding

class PupSearchAdapter(val onItemClick: ((PupAddress) -> Unit)? = null) :
    BaseRecyclerAdapter() {

    inner class PupSearchHolder(val binding: ItemPupSearchBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun <T : ItemChangeAble, H : RecyclerView.ViewHolder> bindData(
        holder: H, data: T, position: Int
    ) {
        /**
         * The base class passes generic types, so both checks are needed; any other item or holder
         * type leaves the row unbound without error.
         */
        if (data is PupAddress && holder is PupSearchHolder) {
            holder.binding.pupAddress = data
            // A fresh HandlePupAddress is created on every bind; it holds no row state, only a
            // link back to this adapter.
            holder.binding.selected = HandlePupAddress()
            // Applies the bound variables now instead of on the next frame, so a recycled row does
            // not briefly show its previous address.
            holder.binding.executePendingBindings()
        }
    }

    /** Bound as the row's "selected" variable; a row tap reaches onItemClick through adapter. */
    inner class HandlePupAddress {
        val adapter: PupSearchAdapter
            get() = this@PupSearchAdapter
    }

    override fun getItemHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemPupSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PupSearchHolder(binding)
    }

    override fun getItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        // Unlike getItemHolder, this inflates with no parent, so the root's XML layout params are
        // not resolved against one.
        val binding = ItemPupSearchBinding.inflate(LayoutInflater.from(parent.context))
        return binding.root
    }
}
