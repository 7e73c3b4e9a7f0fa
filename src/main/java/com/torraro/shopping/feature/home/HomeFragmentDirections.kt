package com.torraro.shopping.feature.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torraro.delivery.R
import com.torraro.shopping.feature.history.model.OrderData
import java.io.Serializable

class HomeFragmentDirections private constructor() {

    data class ActionHomeFragmentToHistoryOrderDetailFragment(
        val data: com.torraro.shopping.feature.history.model.OrderData?,
        val orderId: Long,
        val notificationHistoryId: Long
    ) : NavDirections {


        override val actionId get() = R.id.action_homeFragment_to_historyOrderDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments
            get() = Bundle().apply {

                // The type check runs on each read; null data is stored as a null entry either
                // way.
                if (Parcelable::class.java.isAssignableFrom(OrderData::class.java)) {
                    putParcelable("data", data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderData::class.java)) {
                    putSerializable("data", data as Serializable?)
                } else {
                    // Thrown when arguments is read, not when the action is built.
                    throw UnsupportedOperationException(
                        OrderData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                putLong("orderId", orderId)
                putLong("notificationHistoryId", notificationHistoryId)
            }
    }
}
