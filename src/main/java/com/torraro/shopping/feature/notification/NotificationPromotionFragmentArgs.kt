/*
 * Rebuilds the arguments of the promotion notification screen from a Bundle by reading the
 * optional "pushModel" entry. fromBundle is the only path shown that fills this data class from a
 * Bundle, and a missing key gives a null pushModel rather than an error.
 */
package com.torraro.shopping.feature.notification

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.torraro.shopping.core.data.model.PushModel

import java.io.Serializable

data class NotificationPromotionFragmentArgs(
    val pushModel: PushModel? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationPromotionFragmentArgs {
            // The class loader is set before any read, so the Bundle can unparcel PushModel with
            // this app's classes.
            bundle.classLoader = NotificationPromotionFragmentArgs::class.java.classLoader
                val __pushModel : PushModel?
            if (bundle.containsKey("pushModel")) {
                if (Parcelable::class.java.isAssignableFrom(PushModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PushModel::class.java)) {
                    // The cast is unchecked: a value of another type under "pushModel" throws
                    // ClassCastException.
                    __pushModel = bundle.get("pushModel") as PushModel?
                } else {
                    throw UnsupportedOperationException(PushModel::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                __pushModel = null
            }
            return NotificationPromotionFragmentArgs(__pushModel)
        }
    }
}
