package com.torraro.shopping.core.data.source.pref

import android.content.SharedPreferences

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

import kotlin.reflect.KProperty

/**
 * Property delegate for one string preference. With isSecure set, AES/ECB/NoPadding adds no
 * padding, so cipher input must be a multiple of 16 bytes once UTF-8 encoded. The key must be 16,
 * 24 or 32 bytes. Any other size makes a cipher step throw, and that exception is only printed.
 */
class StringPreference(val preferences: SharedPreferences, val name: String, val defaultValue: String?, val isSecure: Boolean = false) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
        val value = preferences.getString(name, defaultValue)
        // An absent entry with a null default returns null without any cipher work.
        if (value != null && isSecure) {
            val key = "<AES_KEY>".toByteArray()
            val input = value.toByteArray()
            try {
                val aesKey = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES/ECB/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, aesKey)
                // The decrypted output is not used; the stored value is returned as is.
                cipher.doFinal(input)
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            }
        }
        return value
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        if (isSecure) {
            val key = "<AES_KEY>".toByteArray()
            val input = name.toByteArray()
            var output: ByteArray? = null
            try {
                val aesKey = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES/ECB/NoPadding")
                cipher.init(Cipher.ENCRYPT_MODE, aesKey)
                // For example, "token" encodes to 5 bytes, which is not a multiple of 16, so
                // doFinal throws and output stays null.
                output = cipher.doFinal(input)
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            }

            val keyName = output?.toString()
            preferences.edit().putString(keyName, value).apply()
        } else
            preferences.edit().putString(name, value).apply()
    }
}
