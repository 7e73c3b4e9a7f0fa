/*
 * Snaps a linear list so an item lines up with the start edge instead of the center. findSnapView
 * keeps the first visible item if its decorated end is positive and at least half its size,
 * otherwise takes the next item, and returns null once the last item is fully visible.
 * calculateDistanceToFinalSnap then returns the offset from that item's decorated start to the
 * padded start edge for each scrolling axis.
 */
package com.torraro.shopping.core.widget

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class StartSnapHelper : LinearSnapHelper() {
    /**
     * Built lazily on first use and reused for later calls.
     */
    private var mHorizontalHelper: OrientationHelper? = null
    private var mVerticalHelper: OrientationHelper? = null
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The superclass throws IllegalStateException when the RecyclerView already has an
        // OnFlingListener; this prints it instead of crashing.
        try {
            super.attachToRecyclerView(recyclerView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {

            if (mHorizontalHelper == null) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            // Example: an item whose start sits at -80 with no padding yields -80, a scroll that
            // brings its start to 0.
            out[0] = mHorizontalHelper!!.getDecoratedStart(targetView) - mHorizontalHelper!!.startAfterPadding
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {

            if (mVerticalHelper == null) {
                mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            out[1] = mVerticalHelper!!.getDecoratedStart(targetView) - mVerticalHelper!!.startAfterPadding
        } else {
            out[1] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                if (mHorizontalHelper == null) {
                    mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                }
                return getStartView(layoutManager, mHorizontalHelper)
            } else {
                if (mVerticalHelper == null) {
                    mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                }
                return getStartView(layoutManager, mVerticalHelper)
            }
        }
        return super.findSnapView(layoutManager)
    }

    fun getStartView(layoutManager: RecyclerView.LayoutManager?, helper: OrientationHelper?): View? {
        if (layoutManager is LinearLayoutManager) {
            val firstChildPosition: Int = layoutManager.findFirstVisibleItemPosition()
            // When the last item is fully visible no snap happens, so the list can rest at its
            // end.
            val isLastItem: Boolean = (layoutManager.findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1)
            if (firstChildPosition == RecyclerView.NO_POSITION || isLastItem) {
                return null
            }
            val child: View? = layoutManager.findViewByPosition(firstChildPosition)
            // Example: a 200-pixel item ending at 120 is kept (120 >= 100); one ending at 60 gives
            // way to the next item.
            if (helper!!.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                    && helper.getDecoratedEnd(child) > 0) {
                return child
            } else {
                if (layoutManager.findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1) {
                    return null
                } else {
                    return layoutManager.findViewByPosition(firstChildPosition + 1)
                }
            }
        }
        // Non-linear managers fall back to the default center snap.
        return super.findSnapView(layoutManager)
    }
}
