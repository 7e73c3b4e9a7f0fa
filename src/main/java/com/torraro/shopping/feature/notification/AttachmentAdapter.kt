/*
 * Shows attachment links as list rows, each with an icon chosen from the link's file extension and
 * an italic coloured title taken from the link's last path segment. Taps are reported to the given
 * listener by row position. The holder keeps no view fields, so every bind looks the views up
 * again.
 */
package com.torraro.shopping.feature.notification

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.widget.OnItemClickListening

class AttachmentAdapter(var items: List<String>, var itemClick: OnItemClickListening) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_attachment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A recycled row still holds the previous link's icon, so it is cleared first. A link that
        // matches none of the checks below, such as ".xlsx", is left with no icon. The checks are
        // case-sensitive, so "A.PDF" also gets no icon.
        holder.itemView.findViewById<ImageView>(R.id.icon).setImageDrawable(null)
        if (items[position].endsWith(".pdf")) holder.itemView.findViewById<ImageView>(R.id.icon)
            .setImageResource(R.drawable.ic_pdf)
        if (items[position].endsWith(".doc") || items[position].endsWith(".docx")) holder.itemView.findViewById<ImageView>(
            R.id.icon
        )
            .setImageResource(R.drawable.ic_word)
        if (items[position].endsWith(".ppt") || items[position].endsWith(".pptx")) holder.itemView.findViewById<ImageView>(
            R.id.icon
        )
            .setImageResource(R.drawable.ic_ppt)
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = buildSpannedString {
            inSpans(StyleSpan(Typeface.ITALIC), ForegroundColorSpan(Color.parseColor("#01447C"))) {
                // The full link is shown only when the helper returns null, which happens when
                // parsing throws.
                append(BrowserDialog.getFileNameFromUrl(items[position]) ?: items[position])
            }
        }
        holder.itemView.setOnClickListener {
            // This is the position captured when the row was bound, and the listener looks up the
            // link by it.
            itemClick.onItemClicked(position)
        }
    }
}
