/*
 * Shows a store's position on a Google map and, on demand, the device's current location next to
 * it. onViewCreated asks for the map asynchronously, wires the current-location button, builds the
 * location clients, callback and request, and then makes a first call to startLocationUpdates.
 * onMapReady keeps the map and places the store marker from the navigation arguments. The callback
 * draws the user marker, fits both markers on screen and removes itself after one result. The map
 * and both markers are state shared between onMapReady and the callback: if a location arrives
 * before the map is ready, mMap is null and nothing is drawn.
 */
package com.torraro.shopping.feature.restaurant

import android.Manifest
import android.annotation.SuppressLint
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.torraro.delivery.R
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Location
import com.torraro.shopping.feature.home.MainActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import timber.log.Timber

class RestaurantLocationFragment : BaseFragment(), OnMapReadyCallback {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RestaurantViewModel by viewModels { viewModelFactory }

    private val args: RestaurantLocationFragmentArgs by navArgs()

    /**
     * Store marker, set by addRestaurantMarker and read by the location callback so it can be
     * included in the camera bounds; it stays null until the map is ready.
     */
    private var restaurantMarker: Marker? = null
    private var mMap: GoogleMap? = null

    private lateinit var locationCallback: LocationCallback
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient
    private var locationRequest: LocationRequest? = null
    private var locationSettingsRequest: LocationSettingsRequest? = null

    /**
     * User marker; each new location removes the old one before adding a new one, so at most one
     * is on the map.
     */
    private var locattionMarker: Marker? = null

    /**
     * Latest location fix; the callback writes the same coordinates into AppSingleton.curLocation.
     */
    var realTimeLocation: LatLng? = null

    /**
     * Zooms the camera to level 16 on the point, then adds the marker. A null name leaves the
     * marker without a title. While mMap is null, both steps do nothing and restaurantMarker stays
     * null.
     */
    private fun addRestaurantMarker(latitude: Double, longitude: Double, name: String?) {
        val latLng = LatLng(latitude, longitude)

        val markerOptions: MarkerOptions = MarkerOptions().apply {
            position(latLng)
            if (name != null) {
                title(name)
            }
            val markerIcon: BitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_restaurant)
            icon(markerIcon)
        }
        try {
            // A camera failure is only printed, so the marker is still added below.
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng, 16F
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        restaurantMarker = mMap?.addMarker(markerOptions)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_restaurant_location, container, false)

    /**
     * Removes the location callback before the view goes away, so later results cannot touch a
     * destroyed map.
     */
    override fun onDestroyView() {
        stopLocationUpdates()
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            mMap = googleMap
            // Missing coordinates fall back to 0.0, which places the marker at latitude and
            // longitude zero rather than skipping it.
            addRestaurantMarker(
                args.storeModel.latitude ?: 0.0,
                args.storeModel.longitude ?: 0.0,
                args.storeModel.name
            )
            // The action bar title changes only when the host is a MainActivity and the store has
            // a name.
            args.storeModel.name?.let {
                (activity as? MainActivity)?.supportActionBar?.title = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain a SupportMapFragment under R.id.map, or this cast throws.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Each tap registers the callback again, because the callback unregisters itself after
        // every result.
        requireView().findViewById<FloatingActionButton>(R.id.btn_current_location)
            .setOnClickListener {
                startLocationUpdates()
            }

        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())

        settingsClient = LocationServices.getSettingsClient(requireActivity())

        locationCallback = object : LocationCallback() {
            // Null results are ignored; otherwise the fields are updated before the marker is
            // redrawn.
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult != null) {
                    realTimeLocation = LatLng(locationResult.lastLocation.latitude, locationResult.lastLocation.longitude)
                    AppSingleton.curLocation = Location(locationResult.lastLocation.latitude, locationResult.lastLocation.longitude)

                    realTimeLocation?.let { locationLatLng ->
                        val markerOptions: MarkerOptions = MarkerOptions().apply {
                            position(
                                LatLng(
                                    locationLatLng.latitude,
                                    locationLatLng.longitude
                                )
                            )
                            val markerIcon: BitmapDescriptor =
                                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker)
                            icon(markerIcon)
                        }

                        try {
                            // This zoom is followed in the same call by the bounds animation
                            // further down, which moves the camera again.
                            mMap?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    locationLatLng, 16F
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Removing the old marker first keeps the user marker unique across taps.
                        locattionMarker?.remove()
                        locattionMarker = mMap?.addMarker(markerOptions)

                        // Holds zero, one or two markers. With one marker the bounds shrink to a
                        // single point. With none, build() throws IllegalStateException, which the
                        // catch below absorbs.
                        val markers: MutableList<Marker> = mutableListOf<Marker>()

                        locattionMarker?.let {
                            markers.add(it)
                        }
                        restaurantMarker?.let {
                            markers.add(it)
                        }

                        // Fit both the current location and the restaurant on screen
                        try {
                            val boundsBuilder = LatLngBounds.Builder()
                            for (marker in markers) {
                                boundsBuilder.include(
                                    marker.position
                                )
                            }
                            val latLngBounds: LatLngBounds = boundsBuilder.build()
                            // The 300 is padding in pixels kept clear from each map edge around
                            // both markers.
                            val update = CameraUpdateFactory.newLatLngBounds(
                                latLngBounds,
                                300
                            )
                            mMap?.animateCamera(update)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // This is one-shot: updates stop after the first result, so each tap on
                        // the button fetches exactly one new fix and replaces the user marker.
                        stopLocationUpdates()
                    }


                }
            }
        }

        // Asks for high-accuracy fixes every 3000 ms. In practice the callback stops after its
        // first result, so normally only one fix is used.
        locationRequest = LocationRequest()
        locationRequest?.interval = 3000
        locationRequest?.fastestInterval = 3000
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        // The settings request carries this location request, so checkLocationSettings tests
        // whether the device can meet high accuracy.
        val builder = LocationSettingsRequest.Builder()
        locationRequest?.let { locationRequest ->
            builder.addLocationRequest(locationRequest)
        }

        locationSettingsRequest = builder.build()

        // Requests a fix as soon as the view exists, without waiting for a tap.
        startLocationUpdates()
    }

    /**
     * The lint warning is suppressed because the permission is checked at runtime inside the
     * method before any request is made.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        try {
            val hostActivity = requireActivity()
            // The lambda does not read its argument. It checks fine location again and, if
            // granted, calls startLocationUpdates again; otherwise it asks for the permission with
            // request code 1.
            val doRequest: (Array<String>) -> Unit = {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startLocationUpdates()
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        1
                    )
                }
            }
            // Ask for any location permission that has not been granted yet and wait for it
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Below API 23 this check is skipped, since permissions there are granted at
                // install time.
                val missingPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION).filter {
                    ContextCompat.checkSelfPermission(hostActivity, it) != PackageManager.PERMISSION_GRANTED
                }
                if (missingPermissions.isNotEmpty()) {
                    doRequest(missingPermissions.toTypedArray())
                    // Returns so that no settings check or registration happens while the
                    // permission is missing.
                    return
                }
            }

            Timber.e("startLocationUpdates")
            // Registration happens only after the device settings pass. Looper.myLooper() is the
            // looper of the thread running the success listener, which is the main thread for Task
            // listeners by default.
            settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener {
                    fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.myLooper()
                    )
                }
                .addOnFailureListener { e ->
                    if (e is ResolvableApiException) {
                        try {
                            // A resolvable failure shows the system dialog to turn on location,
                            // and its result returns to the activity with code 999. Other failures
                            // are dropped without any log.
                            e.startResolutionForResult(activity, 999)
                        } catch (sendException: IntentSender.SendIntentException) {
                            Timber.e("Err: ${e.message}")
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters the callback; the completion listener does nothing. If the lateinit clients are
     * not yet set, the access throws and the catch below only prints it.
     */
    private fun stopLocationUpdates() {
        try {
            Timber.e("stopLocationUpdates")
            fusedLocationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
