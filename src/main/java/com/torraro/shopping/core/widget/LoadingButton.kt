/*
 * Compound button that inflates a layout holding an inner Button and a SpinKitView spinner, styles
 * it from LoadingView attributes and paints a rounded solid-red background. It intercepts every
 * touch, so the inner Button never receives events and clicks go to this view. setupLoading sets
 * isLoading before disabling the view and showing the spinner, and setEnabled reads isLoading to
 * pick the drawable.
 */
package com.torraro.shopping.core.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.torraro.delivery.R
import com.torraro.shopping.R.styleable
import com.torraro.shopping.core.data.getDimensionResource
import com.github.ybq.android.spinkit.SpinKitView

import timber.log.Timber

class LoadingButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var shape: GradientDrawable? = null
    /**
     * Default corner radius; a value at styleable index 3 replaces it in init before the shape is
     * built, so later changes don't reach the shape.
     */
    var radius: Float = getDimensionResource(R.dimen.bg_radius_rounded)
    var isLoading = false
    /**
     * Setting text updates the inner Button; XML text read in init goes straight to the Button and
     * leaves this field empty.
     */
    var text: String = ""
        set(value) {
            findViewById<Button>(R.id.btn_loading)?.text = value
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_button_loading, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, styleable.LoadingView, 0, 0)
        var hasRoundedCorner = true

        try { // Get text
            val text = typedArray.getString(1)
            if (text != null) {
                findViewById<Button>(R.id.btn_loading)?.text = text
            } // Get color
            // Falls back to -0x1, all bits set, which is opaque white as an ARGB int.
            val textColor = typedArray.getColor(
                    0, -0x1)
            findViewById<TextView>(R.id.btn_loading)?.setTextColor(textColor)
            // Corner radius
            if (typedArray.hasValue(3)) {
                radius = typedArray.getDimensionPixelSize(3, radius.toInt()).toFloat()
            }
            // Whether corners are rounded
            hasRoundedCorner = typedArray.getBoolean(4, true)

            // All caps
            if (typedArray.hasValue(5)) {
                findViewById<Button>(R.id.btn_loading).isAllCaps = typedArray.getBoolean(5, true)
            }
            // Animate layout changes
            val animateLayoutChanges = if (typedArray.hasValue(2)) {
                typedArray.getBoolean(2, true)
            } else {
                true
            }
            if (!animateLayoutChanges) {
                findViewById<LinearLayout>(R.id.loading_btn_root_view)?.layoutTransition = null
            }

            Timber.d("animateLayoutChanges => $animateLayoutChanges   ${findViewById<LinearLayout>(R.id.loading_btn_root_view)}")

        } catch (e: Exception) {
        } finally { // release the TypedArray so that it can be reused.
            typedArray.recycle()
        }

        // Five copies of the same color make the gradient a solid fill.
        shape = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                ContextCompat.getColor(context, R.color.red),
                ContextCompat.getColor(context, R.color.red),
                ContextCompat.getColor(context, R.color.red),
                ContextCompat.getColor(context, R.color.red),
                ContextCompat.getColor(context, R.color.red)
        ))
        shape?.shape = GradientDrawable.RECTANGLE
        if (hasRoundedCorner) {
            shape?.cornerRadius = radius
            // cornerRadii supersedes cornerRadius; the eight values are x/y pairs for the four
            // corners, all equal here.
            shape?.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        }
        // A background set in XML is kept here, but setEnabled later replaces it with the shape.
        if (background == null) {
            background = shape
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

    fun setSizeText(size: Int) {
    }

    override fun setEnabled(enabled: Boolean) {
        // While loading the view is disabled yet keeps the red shape; only a disabled, idle button
        // gets the white-corner drawable.
        if ((!enabled) && (!isLoading)) {
            setBackgroundResource(R.drawable.bg_white_corner_for_login)
        } else {
            background = shape
        }
        super.setEnabled(enabled)
    }

    fun setupLoading(value: Boolean) {
        isLoading = value
        isEnabled = !value
        findViewById<SpinKitView>(R.id.loading_holder)?.visibility = if (value) View.VISIBLE else View.GONE

    }
}
