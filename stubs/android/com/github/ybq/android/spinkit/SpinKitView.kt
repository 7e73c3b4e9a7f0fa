// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit), which no registry here serves:
// a plain indeterminate progress spinner with the same class name, used from layouts.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SpinKitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }
}
