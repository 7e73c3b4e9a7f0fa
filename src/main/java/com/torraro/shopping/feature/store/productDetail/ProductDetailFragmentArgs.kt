/*
 * Rebuilds the product detail screen's navigation arguments from a Bundle, and every one of the
 * four keys must be present or an IllegalArgumentException is thrown. The keys name and id must
 * also hold non-null strings. The keys groupOrderId and storeId may hold null, which passes
 * through as a null property.
 */
package com.torraro.shopping.feature.store.productDetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductDetailFragmentArgs(
    val name: String,
    val id: String,
    val groupOrderId: String?,
    val storeId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // The bundle's class loader is replaced with this class's loader before any key is
            // checked or read.
            bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
            val __name : String
            if (bundle.containsKey("name")) {
                // A name key that is present but holds null is rejected here, while a stored null
                // is accepted for groupOrderId and storeId below.
                __name = bundle.getString("name") ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __id : String
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __groupOrderId : String?
            if (bundle.containsKey("groupOrderId")) {
                // Only a missing key fails; for example, a bundle with groupOrderId mapped to null
                // yields groupOrderId = null.
                __groupOrderId = bundle.getString("groupOrderId")
            } else {
                throw IllegalArgumentException("Required argument \"groupOrderId\" is missing and does not have an android:defaultValue")
            }
            val __storeId : String?
            if (bundle.containsKey("storeId")) {
                __storeId = bundle.getString("storeId")
            } else {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            return ProductDetailFragmentArgs(__name, __id, __groupOrderId, __storeId)
        }
    }
}
