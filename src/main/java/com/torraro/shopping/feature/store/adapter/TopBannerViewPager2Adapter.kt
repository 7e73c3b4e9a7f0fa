/*
 * Shows banners as RecyclerView rows inflated from item_top_banner. Each row loads its banner
 * image, or a placeholder when image is null or empty. Each banner carries its own optional click
 * callback instead of sharing one listener for the whole adapter.
 */
package com.torraro.shopping.feature.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.feature.store.model.Banner
import com.bumptech.glide.Glide

class TopBannerViewPager2Adapter(val banner: List<Banner>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun getItemCount(): Int {
        return banner.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns this ViewHolder.
        val vHolder = holder as ViewHolder
        val item = banner[position]

        vHolder.itemView.apply {
            Glide
                .with(context)
                .load(
                    if (!item.image.isNullOrEmpty())
                        item.image
                    else
                        R.drawable.ic_default_no_image
                )
                .into(findViewById<ImageView>(R.id.imageView))
        }

        holder.itemView.setOnClickListener {
            // A banner with no itemClick set ignores taps; otherwise the callback receives that
            // same banner.
            item.itemClick?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val crdView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_top_banner,
            parent,
            false
        )
        return ViewHolder(crdView)
    }
}
