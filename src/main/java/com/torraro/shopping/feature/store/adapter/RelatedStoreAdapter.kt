/*
 * Shows related stores as selectable rows and keeps at most one selected, storing that state in
 * each StoreModel's isSelected flag. Binding reads the flag to style the row. A tap clears the
 * other selected store, marks the tapped one, restyles it at once and then reports it to
 * itemClick.
 */
package com.torraro.shopping.feature.store.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.feature.store.model.StoreModel

class RelatedStoreAdapter(
    var relatedStores: List<StoreModel>,
    var itemClick: (StoreModel) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun getItemCount(): Int {
        return relatedStores.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = relatedStores[position]
        holder.itemView.apply {
            this.findViewById<TextView>(R.id.tv_store_name).apply {
                text = item.name
            }
            // Styling comes from the model on every bind, so a row rebound after notifyItemChanged
            // or recycling shows the current selection.
            selectedUI(item.isSelected, holder)
        }
        holder.itemView.setOnClickListener {
            // Deselect the previously selected store, if any
            for (store in relatedStores) {
                // The loop stops at the first other selected store, which is enough while only one
                // can be selected. Tapping the store that is already selected skips it here and
                // just selects it again.
                if (store.isSelected && store.storeId != item.storeId) {
                    store.isSelected = false
                    val itemPositon = relatedStores.indexOf(store)
                    // Only the deselected row is rebound; the tapped row is restyled directly
                    // below without a notify.
                    notifyItemChanged(itemPositon)
                    break
                }
            }
            item.isSelected = true
            selectedUI(true, holder)
            itemClick(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val crdView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_related_store,
            parent,
            false
        )
        return ViewHolder(crdView)
    }

    /**
     * When like is true the row gets white text on bg_red_border; when false it gets the
     * primary-colour text on red_border.
     */
    fun selectedUI(like: Boolean, holder: RecyclerView.ViewHolder) {
        holder.itemView.apply {
            this.findViewById<TextView>(R.id.tv_store_name).apply {
                setTextColor(
                    if (like) Color.WHITE else context.resources.getColor(
                        R.color.qdeli_primaryColor
                    )
                )
            }
            this.findViewById<LinearLayout>(R.id.ll_selection)
                .setBackground(
                    context.resources.getDrawable(
                        if (like) R.drawable.bg_red_border else R.drawable.red_border
                    )
                )
        }
    }
}
