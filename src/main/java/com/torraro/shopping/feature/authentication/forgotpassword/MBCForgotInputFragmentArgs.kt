/*
 * Holds the single MbcId navigation argument for MBCForgotInputFragment and rebuilds it from a
 * Bundle. A missing key gives the default "-1", which the fragment treats as having no id to
 * prefill.
 */
package com.torraro.shopping.feature.authentication.forgotpassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class MBCForgotInputFragmentArgs(
        val MbcId: String = "-1"
) : NavArgs {
    /**
     * Equality and hashCode depend only on MbcId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MBCForgotInputFragmentArgs

        if (MbcId != other.MbcId) return false

        return true
    }
    override fun hashCode(): Int {
        return MbcId.hashCode()
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MBCForgotInputFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(MBCForgotInputFragmentArgs::class.java.classLoader)
            val __MbcId : String?
            if (bundle.containsKey("MbcId")) {
                __MbcId = bundle.getString("MbcId")
                if (__MbcId == null) {
                    throw IllegalArgumentException("Argument \"MbcId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __MbcId = "-1"
            }
            return MBCForgotInputFragmentArgs(__MbcId)
        }
    }
}
