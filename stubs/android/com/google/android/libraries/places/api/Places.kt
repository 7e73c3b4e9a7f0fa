// Stand-in for the Places SDK (com.google.android.libraries.places), whose served versions need
// newer AndroidX than this build can use. The place-search host is not rebuilt: initialize() only
// records the key; the autocomplete fragment shows only its text and reports no place.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    var apiKey: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }
}
