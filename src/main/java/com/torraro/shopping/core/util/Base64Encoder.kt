package com.torraro.shopping.core.util

import android.util.Base64

/**
 * Wire encoding of passwords (a SHA-256 hex) and card data (JSON) for the server: each character
 * is raised by a character of the key, then the characters are sent as Base64 of their bytes
 * (ISO-8859-1). It is the inverse of the page_data decoding in PaymentStatusObserver, which
 * decodes with Base64Decoder and lowers each character by the same key character. With a null or
 * empty key the text is only Base64-encoded.
 */
object Base64Encoder {
    fun base64Encoder(text: String, key: String?): String {
        val shifted = if (key.isNullOrEmpty()) text else buildString {
            text.forEachIndexed { i, c ->
                // Same key position as the decoder: character i uses key[i % length - 1], wrapping
                // to the last key character for i % length == 0.
                var keyIndex = i % key.length - 1
                if (keyIndex < 0) keyIndex += key.length
                append(c + key[keyIndex].code)
            }
        }
        return Base64.encodeToString(shifted.toByteArray(Charsets.ISO_8859_1), Base64.NO_WRAP)
    }

    fun fbEncode(text: String, key: String?): String = base64Encoder(text, key)
}
