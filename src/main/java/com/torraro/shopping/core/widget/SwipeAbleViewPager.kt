/*
 * A ViewPager that ignores all swipe gestures until setScrollEnabled(true) is called; while
 * disabled, both touch hooks return false, so touches are neither taken from children nor used to
 * change pages.
 */
package com.torraro.shopping.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class SwipeAbleViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * Starts false, so a new pager cannot be swiped.
     */
    private var scrollEnable = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (scrollEnable) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (scrollEnable) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun setScrollEnabled(scrollEnable: Boolean) {
        this.scrollEnable = scrollEnable
    }
}
