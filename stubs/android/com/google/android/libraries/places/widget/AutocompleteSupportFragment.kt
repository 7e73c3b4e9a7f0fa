// Stand-in for the Places SDK's AutocompleteSupportFragment (see Places.kt): a plain fragment
// whose view is a text field showing the given text, keeping the requested fields and the
// listener; the search host is not rebuilt.
package com.google.android.libraries.places.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

    fun setText(text: CharSequence?): AutocompleteSupportFragment = apply {
        this.text = text
        (view as TextView?)?.text = text
    }

    // A fragment placed by a layout's <fragment> tag must have a view.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { it.text = text }
}
