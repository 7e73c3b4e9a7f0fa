/*
 * An EditText that calls onBackPress when the back key is released, before the input method
 * handles it, while still passing the key on to default handling.
 */
package com.torraro.shopping.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

open class EditTextCloseTracking: EditText {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    var onBackPress: (() -> Unit)? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-up of back triggers the callback, so one press calls it once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event?.action == KeyEvent.ACTION_UP) {
                onBackPress?.invoke()
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
