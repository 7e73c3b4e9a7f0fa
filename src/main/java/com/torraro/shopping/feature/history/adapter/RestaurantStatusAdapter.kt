/*
 * Shows one text row per RestaurantStatus as "<profileStatusName> @<name>". The text is colored
 * from the numeric profileStatus code. Each ViewHolder keeps the text's original colors from when
 * it was created, so a recycled row that last showed a colored status can be reset. sources is a
 * var, and nothing in this class tells the RecyclerView when it is replaced.
 */
package com.torraro.shopping.feature.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.feature.history.model.RestaurantStatus

class RestaurantStatusAdapter(var sources: List<RestaurantStatus>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = sources.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val source = sources[position]

        holder.itemView.findViewById<TextView>(R.id.tv_restaurant_status)?.text =
            "${source.profileStatusName} @${source.name}"

        var color: Int? = null
        // toIntOrNull yields null for a null or non-numeric code, which matches no branch. For
        // example, "8" gives status_delivering, while "abc" leaves color null and falls through to
        // the default.
        when (source.profileStatus?.toIntOrNull()) {
            5 -> color = R.color.status_paid
            7 -> color = R.color.status_packed
            8 -> color = R.color.status_delivering
            9 -> color = R.color.status_ready_to_pickup
            10 -> color = R.color.status_delivered
        }

        // Only codes 5, 7, 8, 9 and 10 set a status color here. Any other code restores the default.
        color?.let {
            holder.itemView.findViewById<TextView>(R.id.tv_restaurant_status)?.setTextColor(
                holder.itemView.context.getColor(it)
            )
        } ?: (holder as? ViewHolder)?.defaultStatusColors?.let {
            holder.itemView.findViewById<TextView>(R.id.tv_restaurant_status)?.setTextColor(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_restaurant_status,
            parent,
            false
        ))
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * The color state list is read at inflation, before any bind has changed it, so it holds
         * the layout's own default.
         */
        val defaultStatusColors = view.findViewById<TextView>(R.id.tv_restaurant_status)?.textColors
    }

}
