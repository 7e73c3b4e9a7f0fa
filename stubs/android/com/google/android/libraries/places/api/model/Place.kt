// Stand-in for the Places SDK's Place (see Places.kt): the fields the app asks for.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val id: String?, val name: String?, val latLng: LatLng?, val address: String?) {
    enum class Field { ID, NAME, LAT_LNG, ADDRESS }
}
