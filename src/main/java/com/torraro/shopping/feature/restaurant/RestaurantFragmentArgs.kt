/*
 * Rebuilds the restaurant screen's four navigation arguments from a Bundle through fromBundle,
 * which reads each key in turn and returns them as one RestaurantFragmentArgs value.
 * groupIdInvitation and store fall back to null when their keys are absent. districtId and wardId
 * must be present as keys, or the read throws.
 */
package com.torraro.shopping.feature.restaurant

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torraro.shopping.feature.store.model.StoreModel
import java.io.Serializable

data class RestaurantFragmentArgs(
    val groupIdInvitation: String?,
    val store: StoreModel?,
    val districtId: String?,
    val wardId: String?
    ) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.torraro.shopping.feature.restaurant.RestaurantFragmentArgs {
            // Points the bundle at this class's loader before any value is read, so that a
            // Parcelable StoreModel stored under "store" can be rebuilt with the app's classes.
            bundle.setClassLoader(com.torraro.shopping.feature.restaurant.RestaurantFragmentArgs::class.java.classLoader)
            val __groupIdInvitation: String?
            if (bundle.containsKey("groupIdInvitation")) {
                __groupIdInvitation = bundle.getString("groupIdInvitation")
            } else {
                __groupIdInvitation = null
            }

            val __store: StoreModel?
            if (bundle.containsKey("store")) {
                // StoreModel is checked at runtime for Parcelable or Serializable before the cast.
                // If it is neither, the read throws UnsupportedOperationException even though the
                // key exists.
                if (Parcelable::class.java.isAssignableFrom(StoreModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(StoreModel::class.java)
                ) {
                    __store = bundle.get("store") as StoreModel?
                } else {
                    throw UnsupportedOperationException(StoreModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __store = null
            }

            // Only the key's presence is required. A bundle that maps districtId to null still
            // yields a null districtId instead of throwing, and the same holds for wardId below.
            val __districtId: String?
            if (bundle.containsKey("districtId")) {
                __districtId = bundle.getString("districtId")
            } else {
                throw IllegalArgumentException("Required argument \"districtId\" is missing and does not have an android:defaultValue")
            }

            val __wardId: String?
            if (bundle.containsKey("wardId")) {
                __wardId = bundle.getString("wardId")
            } else {
                throw IllegalArgumentException("Required argument \"wardId\" is missing and does not have an android:defaultValue")
            }

            return com.torraro.shopping.feature.restaurant.RestaurantFragmentArgs(__groupIdInvitation, __store, __districtId, __wardId)
        }
    }
}
