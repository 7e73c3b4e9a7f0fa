/*
 * Adds grid cell spacing: full space on outer edges, about half between columns, a bottom gap on
 * every cell and a top gap only on the first row.
 */
package com.torraro.shopping.core.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpaceDecoration(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) + 1
        val xIsOdd = space % 2
        val isOnFirstRow = position <= spanCount
        val top = if (isOnFirstRow) space else 0
        // Position is 1-based, so remainder 1 is the first column and 0 the last, and with
        // spanCount 1 every cell takes the last-column branch; for space 9 and three columns, the
        // left/right sides are 9/4, 5/5 and 4/9.
        when (position % spanCount) {
            1 -> outRect.set(space, top, space / 2, space)
            0 -> outRect.set(space / 2, top, space, space)
            else -> {
                val fixedSpace = space / 2 + xIsOdd
                outRect.set(fixedSpace, top, fixedSpace, space)
            }
        }
    }
}
