/*
 * Forwards a click on a location list row to the adapter's itemClick callback with the row's
 * Address. Both ids do the same thing, and a null itemClick makes the click a no-op.
 */
package com.torraro.shopping.feature.location.adapter

import android.view.View
import com.torraro.shopping.core.data.source.local.entity.Address

class LocationAdapterItemClickListener(
    val id: Int,
    val capture: Any,
    val address: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (id) {
            // address must be an Address, or the cast throws.
            0 -> (capture as LocationAdapter).itemClick?.invoke((address as Address))
            1 -> (capture as LocationAdapter).itemClick?.invoke((address as Address))
            else -> throw NullPointerException()
        }
    }
}
