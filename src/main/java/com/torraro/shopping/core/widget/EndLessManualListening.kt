/*
 * Scroll listener that asks for the next page when the user nears the end of a RecyclerView list.
 * Each scroll finds the last visible position. When that position lies within visibleThreshold of
 * the item count, the listener sets isLoading and calls onEndLessOfRV. No further page is
 * requested until something sets isLoading back to false.
 */
package com.torraro.shopping.core.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndLessManualListening(
    val layoutManager: RecyclerView.LayoutManager,
    val perPageCount: Int
) : RecyclerView.OnScrollListener() {

    var isLoading = false
    /**
     * Five items for linear lists, five rows (5 × spanCount) for grids.
     */
    private var visibleThreshold = 5

    init {
        when(layoutManager) {
            is GridLayoutManager -> {
                visibleThreshold = 5 * layoutManager.spanCount
            }
            is StaggeredGridLayoutManager -> {
                visibleThreshold = 5 * layoutManager.spanCount
            }
        }
    }

    val itemsTotalCount: Int
        get() = layoutManager.itemCount

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val lastVisibleItemPosition: Int = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val temp = layoutManager
                val positions = temp.findLastVisibleItemPositions(null)

                // Takes the largest last-visible position across all spans.
                var maxValue = 0
                for (i in 0 until temp.spanCount) {
                    maxValue = if (i == 0)
                        positions[i]
                    else
                        if (positions[i] > maxValue)
                            positions[i]
                        else
                            maxValue
                }
                maxValue
            }
            is GridLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            else -> {
                // Other layout managers report 0, so loading triggers only when the whole item
                // count is within the threshold.
                0
            }
        }

        if (!isLoading && itemsTotalCount > 0 && itemsTotalCount <= (lastVisibleItemPosition + visibleThreshold)) {
            // Loading is requested only once the list holds at least perPageCount items. With
            // perPageCount 20, 20 items and last visible position 15, 20 <= 15 + 5 triggers
            // onEndLessOfRV(20).
            if (itemsTotalCount >= perPageCount) {
                isLoading = true
                onEndLessOfRV(itemsTotalCount)
            }
        }
    }

    abstract fun onEndLessOfRV(totalCount: Int)

}
