/*
 * Navigation arguments for the OTP confirmation screen, read from a Bundle by fromBundle. The
 * otpInfo key must be present, but its value may be null.
 */
package com.torraro.shopping.feature.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torraro.shopping.core.data.source.local.entity.OtpInfo
import java.io.Serializable

data class OTPConfirmFragmentArgs(
        val otpInfo: OtpInfo?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OTPConfirmFragmentArgs {
            // The class loader is set so that the stored OtpInfo can be unpacked from the bundle.
            bundle.setClassLoader(OTPConfirmFragmentArgs::class.java.classLoader)
            val __otpInfo : OtpInfo?
            if (bundle.containsKey("otpInfo")) {
                // This type check runs at runtime, so if OtpInfo is neither Parcelable nor
                // Serializable, reading it throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OtpInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(OtpInfo::class.java)) {
                    __otpInfo = bundle.get("otpInfo") as OtpInfo?
                } else {
                    throw UnsupportedOperationException(OtpInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws here, while a key that is present with a null value yields
                // otpInfo = null.
                throw IllegalArgumentException("Required argument \"otpInfo\" is missing and does not have an android:defaultValue")
            }
            return OTPConfirmFragmentArgs(__otpInfo)
        }
    }
}
