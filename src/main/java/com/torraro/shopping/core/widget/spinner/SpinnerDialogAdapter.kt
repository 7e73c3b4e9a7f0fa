/*
 * RecyclerView adapter that shows each string of a list as an item_spinner row and reports taps by
 * list index through the itemClick callback given at construction.
 */
package com.torraro.shopping.core.widget.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R

class SpinnerDialogAdapter(
        private var sources: List<String>,
        private var itemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount(): Int = sources.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val source = sources[position]
    holder.itemView.findViewById<TextView>(R.id.textView).text = source
    // The position is captured at bind time, so tapping the third row calls itemClick(2).
    holder.itemView.setOnClickListener {
      itemClick(position)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_spinner, parent, false)
    return ViewHolder(view)
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
