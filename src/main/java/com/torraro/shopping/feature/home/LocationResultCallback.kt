/*
 * Takes the first location result delivered and stores its last coordinates in
 * AppSingleton.curLocation. It logs the fix, then stops further updates through the host.
 */
package com.torraro.shopping.feature.home

import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import timber.log.Timber

class LocationResultCallback(
    private val host: MainActivity,
) : LocationCallback() {

    override fun onLocationResult(result: LocationResult?) {
        if (result != null) {
            AppSingleton.curLocation = Location(
                latn = result.lastLocation.latitude,
                long = result.lastLocation.longitude
            )
            Timber.e("[Last location]: ${result.lastLocation}")
            // Stopping here keeps the stored location at this fix until the host starts updates
            // again.
            host.stopLocationUpdates()
        }
    }
}
