/*
 * Handles the two map-screen buttons on a MapsFragment. Id 0 posts an AddAddressEvent built from
 * the displayed title, the address text and the current coordinates, then leaves the screen. Id 1
 * clears the search box, restarts location updates and moves to the last real-time position if one
 * is known.
 */
package com.torraro.shopping.feature.location

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R
import org.greenrobot.eventbus.EventBus

class MapsFragmentClickListener(
    val id: Int,
    val capture: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (id) {
            0 -> {
                val fragment: MapsFragment = (capture as MapsFragment)
                // The event carries the label texts as shown, the fixed strings "1" and "0", and
                // currentLocation's latitude and longitude. It is posted before the back-stack
                // pop, so subscribers get it while this screen is still on the stack.
                EventBus.getDefault().post(AddAddressEvent((fragment.requireView().findViewById<View?>(R.id.tv_title) as TextView).text.toString(), (fragment.requireView().findViewById<View?>(R.id.tv_address) as TextView).text.toString(), "1", "0", fragment.currentLocation.latitude, fragment.currentLocation.longitude))
                fragment.findNavController().popBackStack()
            }
            1 -> {
                val fragment: MapsFragment = (capture as MapsFragment)
                // A null autocompleteFragment skips the clear.
                fragment.autocompleteFragment?.setText("")
                fragment.startLocationUpdates()
                // When no real-time fix exists yet, the place is not moved on this click. Only the
                // location updates are restarted.
                if (fragment.realTimeLocation != null) {
                    fragment.setPlace(fragment.realTimeLocation!!.latitude, fragment.realTimeLocation!!.longitude)
                }

            }
            else -> throw NullPointerException()
        }
    }
}
