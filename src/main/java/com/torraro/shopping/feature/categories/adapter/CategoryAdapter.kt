/*
 * Displays CategoryItem rows in a RecyclerView, each with an image and a name. onCreateViewHolder
 * inflates item_category. onBindViewHolder loads the image with Glide and sets the title, then
 * uses the item's enable flag to decide whether the row takes clicks and what alpha it gets. A tap
 * on an enabled row passes its category to itemClick.
 */
package com.torraro.shopping.feature.categories.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.feature.categories.model.CategoryItem
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_category.view.*

class CategoryAdapter(private var categories: List<CategoryItem>,
                      private val itemClick: (CategoryItem) -> Unit) : RecyclerView
.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = categories[position]
        holder.itemView.apply {
            // Loads the first entry of images when the list has any. A null or empty images list
            // shows ic_default_no_image instead.
            Glide.with(context).load(if (!category.images.isNullOrEmpty
                    ()) category.images!![0]
            else
                R
                .drawable
                .ic_default_no_image).into(
                iv_category)
            tv_title.text = category.name

            category.apply {
                if (enable) {
                    holder.itemView.setOnClickListener {
                        itemClick.invoke(category)
                    }
                } else {
                    // Holders are reused, so clearing the listener here keeps a disabled row from
                    // holding a listener set for an earlier enabled item.
                    holder.itemView.setOnClickListener(null)
                }
                alpha = if (enable) 1f else 0.5f
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R
            .layout.item_category,
                parent,
                false))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
