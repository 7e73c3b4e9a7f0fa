/*
 * On a successful Facebook login, requests the user's profile through a Graph "me" call and hands
 * the response to FacebookMeRequestCallback. A cancelled login does nothing, and an error is shown
 * in a dialog on the connect fragment.
 */
package com.torraro.shopping.feature.authentication.accountinput

import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult

class FacebookLoginCallback constructor(val connectFragment: ConnectFragment) :
    FacebookCallback<LoginResult> {
    override fun onSuccess(loginResult: LoginResult) {
        val accessToken = loginResult.accessToken
        val new = FacebookMeRequestCallback(
            this,
            loginResult
        )
        val request = GraphRequest.newMeRequest(accessToken, new)
        val parameters = Bundle()
        // Limits the response to these fields, including a large picture.
        parameters.putString(
            "fields",
            "id,name,email,first_name,last_name,picture.type(large)"
        )
        request.parameters = parameters
        // Runs in the background; FacebookMeRequestCallback.onCompleted is called later with the
        // result.
        request.executeAsync()
    }

    override fun onCancel() {
    }

    override fun onError(exception: FacebookException) {
        // A null message is shown as the text "null".
        connectFragment.showWhiteDialog(exception.message.toString())
    }
}
