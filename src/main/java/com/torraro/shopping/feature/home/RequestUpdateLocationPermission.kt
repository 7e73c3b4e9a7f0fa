/*
 * Requests fine location permission with request code 999 and ignores the permissions array passed
 * in; the result arrives in the activity's permission callback.
 */
package com.torraro.shopping.feature.home

import android.Manifest
import androidx.core.app.ActivityCompat

class RequestUpdateLocationPermission(private val activity: MainActivity) : Function1<Array<String>, Unit> {
    override fun invoke(permissions: Array<String>) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            999
        )
    }
}
