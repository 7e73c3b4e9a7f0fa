/*
 * Builds the navigation actions that leave the home screen. Each action class pairs a navigation
 * graph action id with a Bundle of its arguments. The companion factories are the entry points
 * callers use to create these actions.
 */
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


        override fun getActionId(): Int = R.id.action_homeFragment_to_historyOrderDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle = Bundle().apply {

                // The type test runs on each getArguments call. A null data still passes the cast
                // and is stored as null, while a type with neither interface throws here.
                if (Parcelable::class.java.isAssignableFrom(OrderData::class.java)) {
                    putParcelable("data", data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderData::class.java)) {
                    putSerializable("data", data as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        OrderData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // These keys must match the argument names the destination reads.
                putLong("orderId", orderId)
                putLong("notificationHistoryId", notificationHistoryId)
            }
    }

    data class ActionHomeFragmentToPrivatePolicyFragment(
        val url: String,
        val hasTCB: Boolean = false,
        val memberId: String? = "0"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_privatePolicyFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("url", url)
            putBoolean("hasTCB", hasTCB)
            // An explicit null memberId is stored as null, while omitting the argument stores "0".
            putString("memberId", memberId)
        }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so callers depend only on the action id and the
         * Bundle.
         */
        fun actionHomeFragmentToHistoryOrderDetailFragment(
            data: OrderData?,
            orderId: Long,
            notificationHistoryId: Long
        ): NavDirections = ActionHomeFragmentToHistoryOrderDetailFragment(data, orderId, notificationHistoryId)

        /**
         * These defaults repeat those of the data class, so either entry point yields the same
         * Bundle.
         */
        fun actionHomeFragmentToPrivatePolicyFragment(
            url: String,
            hasTCB: Boolean = false,
            memberId: String? = "0"
        ): NavDirections = ActionHomeFragmentToPrivatePolicyFragment(url, hasTCB, memberId)
    }
}
