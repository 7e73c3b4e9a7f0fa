/*
 * Holds the three arguments a policy screen receives and rebuilds them from a Bundle, with value
 * equality so two argument sets with the same url, hasTCB and memberId compare equal and hash
 * alike.
 */
package com.torraro.shopping.feature.menu

import android.os.Bundle
import androidx.navigation.NavArgs

class PrivatePolicyFragmentArgs(val url:String, val hasTCB: Boolean, val memberId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivatePolicyFragmentArgs {
            // The class loader is set before any read so the Bundle unparcels its values with this
            // app's classes.
            bundle.classLoader = PrivatePolicyFragmentArgs::class.java.classLoader
            val url : String
            // url is required: a missing key and a key holding null both throw
            // IllegalArgumentException.
            if (bundle.containsKey("url")) {
                url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val hasTCB : Boolean
            if (bundle.containsKey("hasTCB")) {
                hasTCB = bundle.getBoolean("hasTCB")
            } else {
                hasTCB = false
            }
            // An absent key gives "0", but a key stored with a null value gives null, so memberId
            // can still be null.
            val memberId : String?
            if (bundle.containsKey("memberId")) {
                memberId = bundle.getString("memberId")
            } else {
                memberId = "0"
            }
            return PrivatePolicyFragmentArgs(url, hasTCB, memberId)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivatePolicyFragmentArgs) return false
        if (url != other.url) return false
        if (hasTCB != other.hasTCB) return false
        if (memberId != other.memberId) return false
        return true
    }
    override fun hashCode(): Int {
        var result = url.hashCode()
        // The Boolean counts as 1 or 0, and a null memberId adds 0.
        result = 31 * result + (if (hasTCB) 1 else 0)
        result = 31 * result + (memberId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrivatePolicyFragmentArgs(url=$url, hasTCB=$hasTCB, memberId=$memberId)"
    }


}
