/*
 * Reformats an EditText's numeric input as the user types and reports the text and its value to an
 * optional callback. The constructor restricts which keys can be typed and moves the caret to the
 * end on the first touch. afterTextChanged then rewrites the whole Editable with nf2 grouping and
 * at most allowDecimal fractional digits, and hands the result to listening. selfChange makes it
 * ignore the change event that its own rewrite fires.
 */
package com.torraro.shopping.core.widget

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText
import com.torraro.shopping.core.util.StringUtils
import java.text.DecimalFormat
import java.util.Locale

class DecimalTextWatcher(
    private val editText: EditText,
    private var listening: ((text: String?, value: Double) -> Unit)? = null,
    private val allowDecimal: Int = 0
) : TextWatcher {

    /**
     * English-locale format, so grouping uses commas: 1234.0 formats as "1,234". The non-digit
     * regex strips those commas again before each reparse.
     */
    private val nf2: DecimalFormat = DecimalFormat.getInstance(Locale.ENGLISH) as DecimalFormat
    /**
     * Whether the text held a decimal separator after the previous pass, used to tell a newly
     * typed trailing separator from the first one.
     */
    private var isExistSeperator = false
    private var selfChange = false
    private var maxValue: Double = Double.MAX_VALUE

    init {
        StringUtils.convertPriceFromDouble(maxValue, allowDecimal)

        // With no decimals allowed, only digits can be typed; otherwise the separator character is
        // accepted too.
        if (allowDecimal == 0) {
            editText.keyListener = DigitsKeyListener.getInstance("0123456789")
        } else {
            editText.keyListener = DigitsKeyListener.getInstance("0123456789$sp")
        }
        editText.setOnTouchListener { v, event ->
            if (v is EditText && !v.isFocused) {
                v.onTouchEvent(event)
                v.setSelection(v.text.length)
            } else {
                v.onTouchEvent(event)
            }
            true
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (selfChange) {
            // Don't do processing on a change caused by self.
            return
        }
        // Set before s.replace below, which fires afterTextChanged again on this same watcher;
        // that nested call returns at once.
        selfChange = true
        if (s != null && s.isNotEmpty()) {
            val filters = s.filters
            // Filters are cleared so they cannot alter or reject the replacement text, and they
            // are restored on both the success path and the NumberFormatException path.
            s.filters = arrayOfNulls<InputFilter>(0)
            val str = s.toString()
            try {
                val outStr = when {
                    // A lone separator becomes "0" plus the separator.
                    str == StringUtils.DECIMAL_SEPERATOR -> {
                        isExistSeperator = true
                        "0${StringUtils.DECIMAL_SEPERATOR}"
                    }
                    str.indexOf(StringUtils.DECIMAL_SEPERATOR) == -1 -> {
                        val edit = str.replace("[^\\d]".toRegex(), "").toDouble()
                        isExistSeperator = false
                        nf2.format(edit)
                    }
                    else -> {
                        val last = str.last()
                        // A separator typed at the end while one already existed is dropped, so
                        // the text keeps a single separator.
                        if (last == sp && isExistSeperator) {
                            isExistSeperator = str.dropLast(1).contains(sp)
                            str.dropLast(1)
                        } else {
                            isExistSeperator = true
                            val remain: String =
                                try {
                                    str.substring(str.indexOf(StringUtils.DECIMAL_SEPERATOR) + 1).let {
                                        // The fraction is cut to allowDecimal characters: with
                                        // allowDecimal 2, a fraction "567" becomes "56".
                                        if (it.length > allowDecimal)
                                            it.substring(0, allowDecimal)
                                        else
                                            it
                                    }
                                } catch (e: Exception) {
                                    ""
                                }
                            val init = str.substring(0, str.indexOf(".")).replace("[^\\d]".toRegex(), "").toDouble()
                            nf2.format(init).let {
                                // With allowDecimal 0 the fraction is discarded and only the
                                // grouped integer part remains.
                                if (allowDecimal > 0) {
                                    "$it${StringUtils.DECIMAL_SEPERATOR}$remain"
                                } else {
                                    it
                                }
                            }
                        }
                    }
                }
                s.replace(0, s.length, outStr, 0, outStr.length)
                // The caret goes to the end of the rewritten text, since its length may differ
                // from what was typed.
                editText.setSelection(outStr.length)
                s.filters = filters
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                s.filters = filters
            }
        }

        listening?.let {
            // Empty or null text reports null and 0.0.
            if (s == null || s.isEmpty()) {
                it(null, 0.0)
            } else {
                var textFormated: String = s.toString()
                val weight = s.toString().let { str ->
                    try {
                        // A parse failure or a null result falls back to 0.0.
                        StringUtils.format.parse(str)?.toDouble()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0.0
                    }
                } ?: 0.0
                it(textFormated, weight)
            }
        }
        selfChange = false
    }

    companion object {
        /**
         * The separator's first character, compared against single characters in afterTextChanged
         * and added to the accepted key set.
         */
        val sp = StringUtils.DECIMAL_SEPERATOR[0]
    }
}
