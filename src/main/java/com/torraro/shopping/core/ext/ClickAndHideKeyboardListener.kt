/*
 * Click listener that runs the supplied action first, then hides the soft keyboard for the clicked
 * view's window when an InputMethodManager is available.
 */
package com.torraro.shopping.core.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ClickAndHideKeyboardListener(val method: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        method()
        val imm = v.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(v.applicationWindowToken, 0)
    }
}
