/*
 * Shows a list of Address entries in a RecyclerView, one item_location row per entry, with an icon
 * picked from the entry's type and its address text. The row and its address text each get their
 * own LocationAdapterItemClickListener, marked 0 or 1 and given this adapter and the item.
 */
package com.torraro.shopping.feature.location.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.data.source.local.entity.Address
import com.bumptech.glide.Glide

class LocationAdapter(var address: List<Address>, internal var itemClick: ((Address) -> Unit)?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = address.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        holder as ViewHolder
        val item = this.address[position]
        Glide.with(holder.itemView.context)
            .load(
                if (item.getType_2() == "1")
                    R.drawable.ic_location_vector
                else
                    R.drawable.ic_logistics_vector
            )
            .into(holder.itemView.findViewById<ImageView>(R.id.imageView))
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = item.address
        holder.itemView.setOnClickListener(LocationAdapterItemClickListener(0, this, item))
        // The text view has its own listener, so a tap on the text is handled with code 1 instead
        // of reaching the row's code 0 listener.
        holder.itemView.findViewById<TextView>(R.id.tv_address)
            .setOnClickListener(LocationAdapterItemClickListener(1, this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false)
        )
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
