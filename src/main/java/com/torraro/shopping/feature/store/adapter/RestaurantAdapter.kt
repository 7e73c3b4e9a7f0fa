/*
 * Fills item_best_sell rows from a list of stores: the first store image, or a placeholder when
 * the list is null or empty, then the name, description and subName text. Tapping a row passes its
 * StoreModel to itemClick; the adapter keeps no selection or other state.
 */
package com.torraro.shopping.feature.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.feature.store.model.StoreModel
import com.bumptech.glide.Glide

class RestaurantAdapter(
    val stores: List<StoreModel>,
    val itemClick: (StoreModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun getItemCount(): Int {
        return stores.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns this ViewHolder.
        val vHolder = holder as ViewHolder
        val store = stores[position]

        vHolder.itemView.apply {
            // Glide loads the first image or, when images is null or empty, the placeholder
            // resource; the !! holds because that check has already run.
            Glide
                .with(context)
                .load(
                    if (!store.images.isNullOrEmpty())
                        store.images!![0]
                    else
                        R.drawable.ic_default_no_image
                )
                .into(findViewById<ImageView>(R.id.imageView))

            findViewById<TextView>(R.id.tv_name).text = store.name
            // The text fields are set on every bind, so a recycled row never shows a previous
            // store's values.
            findViewById<TextView>(R.id.tv_description).text = store.description
            findViewById<TextView>(R.id.tv_info).text = store.subName
        }

        holder.itemView.setOnClickListener {
            itemClick(store)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val crdView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_best_sell,
            parent,
            false
        )
        return ViewHolder(crdView)
    }
}
