// Stand-in for AutoFitTextView's AutoResizeTextView, which no registry here serves: a TextView
// that shrinks its text size until the text fits on its lines (down to a floor).
package com.lb.auto_fit_textview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class AutoResizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private val maxTextSize = textSize
    private val minTextSize = 8f * resources.displayMetrics.scaledDensity

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val available = width - compoundPaddingLeft - compoundPaddingRight
        if (available <= 0) return
        var size = maxTextSize
        paint.textSize = size
        val lines = maxLines.coerceAtLeast(1)
        while (size > minTextSize && paint.measureText(text.toString()) > available * lines) {
            size -= 1f
            paint.textSize = size
        }
        if (size != textSize) setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
