package com.torraro.shopping.core.util

import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Locale

/**
 * Price and password helpers shared by the screens. Prices are grouped in English format
 * ("1,234.5"), which DecimalTextWatcher edits with the two separators below.
 */
object StringUtils {
    const val DECIMAL_SEPERATOR = "."
    const val GROUP_DECIMAL_SEPERATOR = ","

    @JvmField
    val format: NumberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)

    /**
     * Formats a price with grouping; [decimal] digits after the separator at most, or as many as
     * the value needs when it is negative.
     */
    @JvmStatic
    @JvmOverloads
    fun convertPriceFromDouble(value: Double, decimal: Int = 0): String {
        val nf = NumberFormat.getNumberInstance(Locale.ENGLISH)
        nf.maximumFractionDigits = if (decimal < 0) 340 else decimal
        return nf.format(value)
    }

    /** At least 6 characters, no spaces. */
    @JvmStatic
    fun isPassValid(password: String?): Boolean =
        password != null && password.length >= 6 && password.none { it.isWhitespace() }

    /** Lower-case hex of the SHA-256 of the UTF-8 text. */
    @JvmStatic
    fun stringSHA256Hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
