/*
 * Rebuilds the order-detail navigation args from a Bundle. The "data" key must be present, but its
 * value may be null. The two ids default to -1 when they are absent.
 */
package com.torraro.shopping.feature.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torraro.shopping.feature.history.model.OrderData
import java.io.Serializable

data class HistoryOrderDetailFragmentArgs(
    val data: OrderData?,
    val orderId: Long,
    val notificationHistoryId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryOrderDetailFragmentArgs {
            // The class loader is set so the OrderData stored in the bundle can be read back.
            bundle.classLoader = HistoryOrderDetailFragmentArgs::class.java.classLoader
            // The key must exist even when its value is null; a missing key throws rather than
            // defaulting.
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(OrderData::class.java) && !Serializable::class.java.isAssignableFrom(
                    OrderData::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    OrderData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                return HistoryOrderDetailFragmentArgs(
                    bundle["data"] as OrderData?,
                    if (bundle.containsKey("orderId")) bundle.getLong("orderId") else -1L,
                    if (bundle.containsKey("notificationHistoryId")) bundle.getLong("notificationHistoryId") else -1L
                )
            }
        }
    }
}
