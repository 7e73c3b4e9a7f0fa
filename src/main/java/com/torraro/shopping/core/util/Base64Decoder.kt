package com.torraro.shopping.core.util

import android.util.Base64

/**
 * Decodes standard Base64 into the characters of its bytes (ISO-8859-1), so that a caller can
 * shift each character back by its key.
 */
class Base64Decoder(private val input: String) {
    fun processString(): String = String(Base64.decode(input, Base64.DEFAULT), Charsets.ISO_8859_1)
}
