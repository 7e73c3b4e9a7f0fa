/*
 * Shows a map screen where a point is chosen either from the device's current position or from a
 * Places autocomplete search, and turns that point into a title and address for LocationViewModel.
 * onActivityCreated wires the view-model observers, builds a high-accuracy location request,
 * checks or requests fine-location permission and attaches the map and autocomplete child
 * fragments. Both sources funnel into setPlace, which records currentLocation, redraws a single
 * marker, moves the camera and reverse-geocodes on a background thread, handing the result back to
 * the view model on the UI thread. Location updates are removed after the first fix, and again
 * when the view is destroyed.
 */
package com.torraro.shopping.feature.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Location
import com.torraro.shopping.core.widget.LoadingButton
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber


class MapsFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * Resolved lazily through viewModelFactory, so the factory must already be injected when
     * viewModel is first read, which happens in onActivityCreated.
     */
    val viewModel :LocationViewModel by viewModels{viewModelFactory}
    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient
    private lateinit var locationSettingsRequest: LocationSettingsRequest
    /**
     * Nullable, but assigned in onActivityCreated before startLocationUpdates or the settings
     * request ever read it.
     */
    private var locationRequest: LocationRequest? = null
    private lateinit var locationCallback: LocationCallback
    private var mMap: GoogleMap? = null
    internal var autocompleteFragment: AutocompleteSupportFragment? = null
    /**
     * Set only by the location callback; onMapReady treats null as "no live fix yet" and falls
     * back to AppSingleton.curLocation.
     */
    internal var realTimeLocation : LatLng? = null
    private val apiKey = "YOUR_PLACES_API_KEY"
    /**
     * Stays at 0,0 until the first setPlace call overwrites it.
     */
    internal var currentLocation: LatLng = LatLng(0.0,0.0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onPrepareOptionsMenu is called, where the menu is emptied.
        setHasOptionsMenu(true)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_maps, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The integer passed to MapsFragmentClickListener is what tells the two buttons apart
        // inside that listener.
        requireView().findViewById<LoadingButton>(R.id.btn_finish).setOnClickListener(MapsFragmentClickListener(0, this))
        requireView().findViewById<FloatingActionButton>(R.id.btn_current_location).setOnClickListener(MapsFragmentClickListener(1,this))
        viewModel.title.observe(this.viewLifecycleOwner, EventObserver { title ->
            activity?.runOnUiThread {
                // The autocomplete box gets the title 200 ms after tv_title does; if tv_title
                // cannot be found through view, the delayed update is skipped.
                view?.findViewById<TextView>(R.id.tv_title)?.postDelayed({
                    autocompleteFragment?.setText(title)
                }, 200)
                requireView().findViewById<TextView>(R.id.tv_title).text = title
            }
        })
        viewModel.address.observe(this.viewLifecycleOwner, EventObserver { address ->
            activity?.runOnUiThread {
                requireView().findViewById<TextView>(R.id.tv_address).text = address
            }
        })

        //Init location Updates
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        settingsClient = LocationServices.getSettingsClient(requireActivity())

        // Acts as a one-shot listener: the first non-null result places the marker, stores the fix
        // in realTimeLocation and AppSingleton.curLocation, then unregisters itself.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult != null) {
                    setPlace(
                        locationResult.lastLocation.latitude,
                        locationResult.lastLocation.longitude
                    )
                    realTimeLocation = LatLng(locationResult.lastLocation.latitude, locationResult.lastLocation.longitude)
                    AppSingleton.curLocation = Location(locationResult.lastLocation.latitude, locationResult.lastLocation.longitude)
                    try {
                        Timber.e("stopLocationUpdates")
                        //stop location updates
                        fusedLocationClient.removeLocationUpdates(locationCallback)
                            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, OnCompleteListener<Void?> {
                                // do nothing
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Requests a fix every 3000 ms at high accuracy; since the callback unregisters after one
        // result, in practice only the first fix is used.
        locationRequest = LocationRequest()

        locationRequest!!.interval = 3000
        locationRequest!!.fastestInterval = 3000
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY


        // The settings request is built from locationRequest so checkLocationSettings verifies the
        // device settings can satisfy exactly this request.
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest!!)
        locationSettingsRequest = builder.build()
        // Either starts updates or asks for permission; when permission is already granted, the
        // check at the end of this method calls startLocationUpdates a second time.
        getLocationPermission()

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        // Initialize the AutocompleteSupportFragment.
        // Initialize the SDK
        Places.initialize(requireActivity(), apiKey)
        // The cast throws if R.id.autocomplete_fragment is absent or holds another fragment type.
        autocompleteFragment = childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment

        // Specify the types of place data to return.
        autocompleteFragment!!.setPlaceFields(listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS))

        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment?.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // LAT_LNG is among the requested fields, but a place without coordinates is still
                // ignored.
                if(place.latLng != null)
                    setPlace(place.latLng!!.latitude, place.latLng!!.longitude)
            }
            override fun onError(status: Status) {
                // Shows the error text in a dialog only when the status carries a message.
                status.statusMessage?.let { showWhiteDialog(it) }
            }
        })
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            startLocationUpdates()
    }

    /**
     * Request code 1 is the value onRequestPermissionsResult matches to recognise this request.
     */
    private fun getLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates()
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1) {
            // An empty grantResults array, as when the dialog is dismissed, leaves updates
            // stopped.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates()
            }
        }
    }

    /**
     * When no live fix has arrived yet, the last stored location from AppSingleton is shown
     * instead.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            mMap = googleMap
            if (realTimeLocation == null)
                AppSingleton.curLocation?.let { setPlace(it.latn ,it.long)}
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onDestroyView() {
        // Unregisters the callback so no late fix reaches setPlace after the view is gone.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onDestroyView()
    }
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Empties whatever menu the host supplies, so this screen shows no options items.
        menu.clear()
    }

    /**
     * Example: setPlace(1.5, 2.25) sets currentLocation to (1.5, 2.25), titles the marker "1.5 :
     * 2.25" and zooms the camera there at level 16.
     */
    internal fun setPlace(lat: Double, lng: Double) {
        currentLocation = LatLng(lat,lng)
        val latLng = LatLng(currentLocation.latitude,currentLocation.longitude)
        val marker = MarkerOptions().apply {
            position(latLng)
            title(latLng.latitude.toString() + " : " + latLng.longitude)
            icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_restaurant))
        }

        // Clearing before addMarker keeps exactly one marker on the map; when the map is not ready
        // yet, mMap is null and all map steps are skipped.
        mMap?.clear()
        try {
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(
                latLng, 16f))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mMap?.addMarker(marker)

        // Copied into locals so the background thread geocodes this call's point even if
        // currentLocation is changed again meanwhile.
        val latitude: Double = currentLocation.latitude
        val longitude: Double = currentLocation.longitude

        try {
            activity?.let { act ->
                Thread {
                    try {
                // Uses AppSingleton.lang as the locale when it is non-empty, otherwise the device
                // default.
                val geo = Geocoder(act, if (AppSingleton.lang.isNullOrEmpty()) Locale.getDefault() else Locale(AppSingleton.lang!!))
                // Asks for at most one address; an empty list makes addresses[0] throw, which the
                // inner catch prints, so no address is posted.
                val addresses: List<Address> = geo.getFromLocation(latitude, longitude, 1)
                val add: String = addresses[0].getAddressLine(0)
                // Example: "Main St 5, Springfield" gives city "Main St 5" and the full line as
                // address; a line with no comma is passed as both.
                val index = add.indexOf(',')
                if (index != -1) {
                    val city = add.substring(0, index)
                    act.runOnUiThread { viewModel.addAddress(city, add) }
                } else
                    act.runOnUiThread { viewModel.addAddress(add, add) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lint warning is suppressed because the permission is checked inside before any location
     * call.
     */
    @SuppressLint("MissingPermission")
    internal fun startLocationUpdates() {
        try {
            val fragmentActivity = requireActivity()
            // ask for the permission again while it is still missing
            var granted = true
            // Runtime permissions exist only from API 23, so on older devices granted stays true
            // and updates start directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val missing = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION).filter {
                    ContextCompat.checkSelfPermission(fragmentActivity, it) != PackageManager.PERMISSION_GRANTED
                }
                if (missing.isNotEmpty()) {
                    // Because the permission is still missing, this only raises the request; a
                    // grant later comes back through onRequestPermissionsResult, which calls this
                    // method again.
                    getLocationPermission()
                    granted = false
                }
            }
            if (granted) {
                Timber.e("startLocationUpdates")
                // Updates start only after the device settings are confirmed to satisfy
                // locationSettingsRequest; both listeners run on the main thread, so
                // Looper.myLooper() delivers the callback on the main looper.
                settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(
                        TaskExecutors.MAIN_THREAD,
                        OnSuccessListener<LocationSettingsResponse?> {
                            //location is ready, start location updates
                            fusedLocationClient.requestLocationUpdates(
                                locationRequest,
                                locationCallback, Looper.myLooper()
                            )
                        })
                    .addOnFailureListener(
                        TaskExecutors.MAIN_THREAD,
                        OnFailureListener { e ->
                            if (e is ResolvableApiException) {
                                //location is not ready, ask the user to resolve it
                                try {
                                    // Only resolvable failures show the system dialog to change
                                    // settings; the outcome returns to the activity under code
                                    // 999, and other failures are dropped.
                                    e.startResolutionForResult(
                                        activity,
                                        999
                                    ) //999 is for location result code
                                } catch (e1: IntentSender.SendIntentException) {
                                    Timber.e("Err: " + e.message)
                                }
                            }
                        })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
