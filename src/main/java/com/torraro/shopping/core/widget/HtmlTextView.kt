/*
 * Every setText call is parsed as legacy-mode HTML before display, so callers pass markup and its
 * links stay tappable.
 */
package com.torraro.shopping.core.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/**
 * TextView that shows the text it is given as HTML, with clickable links.
 */
class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        // Without this movement method, the URL spans produced by fromHtml would not respond to
        // taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // toString drops any spans a Spanned argument carried before it is re-parsed, and null
        // stays null.
        val html = text?.toString()
        super.setText(if (html == null) null else HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY), type)
    }
}
