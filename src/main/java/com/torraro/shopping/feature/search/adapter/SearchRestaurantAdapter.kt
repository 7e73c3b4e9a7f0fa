/*
 * Shows store search results as list rows: each row is inflated from item_search_restaurant,
 * wrapped in a plain holder, and filled from a StoreModel with its first image, names, description
 * and distance, and a tap on the row passes that store to itemClick.
 */
package com.torraro.shopping.feature.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.widget.BaseRecyclerAdapter
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.feature.store.model.StoreModel
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.item_search_restaurant.view.*

class SearchRestaurantAdapter(var itemClick: (StoreModel) -> Unit) :
    BaseRecyclerAdapter() {
    override fun <T : ItemChangeAble, H : RecyclerView.ViewHolder> bindData(holder: H, item: T, position: Int) {
        // Binding only happens when both the holder and the item have these types; any other pair
        // leaves the row untouched.
        if (holder is ViewHolder && item is StoreModel) {
            item.run {
                // A null or empty image list loads the default drawable, and the same drawable
                // shows while the first image is still loading.
                Glide.with(holder.itemView.context)
                    .load(if (images.isNullOrEmpty()) R.drawable.ic_default_no_image else images.first())
                    .placeholder(R.drawable.ic_default_no_image)
                    .into(holder.itemView.imageView)

                holder.itemView.tv_name.text = name
                holder.itemView.tv_sub_name.text = subName
                holder.itemView.tv_description.text = description
                holder.itemView.tv_distance.text = distance
            }
            // The listener is set again on each bind, so a reused row reports the store it now
            // shows.
            holder.itemView.setOnClickListener { itemClick.invoke(item) }
        }
    }

    override fun getItemHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            getItemView(context, parent, viewType)
        )
    }

    override fun getItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.item_search_restaurant, parent, false)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
