/*
 * Handles the Graph "me" response. It adds the login's access token to the profile JSON and
 * navigates from the connect fragment to the sign-up screen, passing the JSON as the facebookInfo
 * string.
 */
package com.torraro.shopping.feature.authentication.accountinput

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class FacebookMeRequestCallback constructor(
    private val loginCallback: FacebookLoginCallback,
    private val loginResult: LoginResult,
) :
    GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        if (jsonObject == null) {
            // A null object ends the Facebook path silently, with no navigation and no message.
            return
        }
        Timber.d(jsonObject.toString())
        try {
            // A response without an id does not navigate.
            if (jsonObject.has("id")) {
                val accessToken = loginResult.accessToken
                // Sign-up then receives, for example, {"id":…, "name":…, "fb_token":…}.
                jsonObject.put("fb_token", accessToken.token)
                loginCallback.connectFragment.findNavController().navigate(
                    R.id.action_ConnectFragment_to_SignUpFragment,
                    Bundle().apply {
                        putString(
                            "facebookInfo", jsonObject.toString()
                        )
                    })
            }
        } catch (e: JSONException) {
            // A JSONException is only printed, and no navigation happens.
            e.printStackTrace()
        }
    }
}
