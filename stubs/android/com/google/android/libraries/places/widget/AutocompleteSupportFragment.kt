// Stand-in for the Places SDK's AutocompleteSupportFragment (see Places.kt): a plain fragment
// with no view that keeps the requested fields and the listener; the search host is not rebuilt.
package com.google.android.libraries.places.widget

import androidx.fragment.app.Fragment
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AutocompleteSupportFragment : Fragment() {
    var placeFields: List<Place.Field> = emptyList()
        private set
    var listener: PlaceSelectionListener? = null
        private set

    fun setPlaceFields(fields: List<Place.Field>): AutocompleteSupportFragment = apply { placeFields = fields }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener): AutocompleteSupportFragment =
        apply { this.listener = listener }

    /** The text shown in the search field. */
    var text: CharSequence? = null
        private set

    fun setText(text: CharSequence?): AutocompleteSupportFragment = apply { this.text = text }
}
