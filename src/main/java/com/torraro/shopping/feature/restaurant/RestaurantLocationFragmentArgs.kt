/*
 * Rebuilds the location screen's single argument, a StoreModel, from a Bundle via fromBundle.
 * Unlike the restaurant arguments, this store is required and non-null. fromBundle throws
 * IllegalArgumentException both when the storeModel key is missing and when it maps to null.
 */
package com.torraro.shopping.feature.restaurant

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torraro.shopping.feature.store.model.StoreModel
import java.io.Serializable

data class RestaurantLocationFragmentArgs(
    val storeModel: StoreModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.torraro.shopping.feature.restaurant.RestaurantLocationFragmentArgs {
            bundle.setClassLoader(com.torraro.shopping.feature.restaurant.RestaurantLocationFragmentArgs::class.java.classLoader)
            val __storeModel: StoreModel?
            if (bundle.containsKey("storeModel")) {
                if (Parcelable::class.java.isAssignableFrom(StoreModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(StoreModel::class.java)
                ) {
                    __storeModel = bundle.get("storeModel") as StoreModel?
                } else {
                    throw UnsupportedOperationException(StoreModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A present key is not enough here. A null stored under storeModel is rejected at
                // this point, which is what lets the constructor below take a non-null StoreModel.
                if (__storeModel == null) {
                    throw IllegalArgumentException("Argument \"storeModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeModel\" is missing and does not have an android:defaultValue")
            }

            return com.torraro.shopping.feature.restaurant.RestaurantLocationFragmentArgs(__storeModel)
        }
    }
}
