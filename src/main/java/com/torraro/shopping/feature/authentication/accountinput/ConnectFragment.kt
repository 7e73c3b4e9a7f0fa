/*
 * Starts sign-up by phone, Facebook or email. Phone and email navigate directly. Facebook uses a
 * LoginButton that is never shown: it is registered with callbackManager, and onActivityResult
 * forwards results to it. FacebookLoginCallback then fetches the profile, and
 * FacebookMeRequestCallback navigates to the sign-up screen with it. Before any view exists,
 * onCreate may jump straight to the member-ID screen.
 */
package com.torraro.shopping.feature.authentication.accountinput

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.widget.LoadingButton
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton

class ConnectFragment : BaseFragment() {
    /**
     * Stays null until onViewCreated, so an activity result that arrives earlier is dropped by the
     * safe call.
     */
    var callbackManager: CallbackManager? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the Facebook SDK never sees the login result and
        // FacebookLoginCallback is never called.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Login hands registration its "MbcId": "" from the sign-up button, "-1" from isRegister, and
     * the typed ID of an account still to be activated, which goes on to the member-ID screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mbcId = arguments?.getString("MbcId")
        // Checking savedInstanceState limits the jump to first creation, so a recreated fragment
        // does not navigate again. For example, "" and "-1" stay here, while "12345" moves on.
        if (savedInstanceState == null && !mbcId.isNullOrEmpty() && mbcId != "-1") {
            findNavController().navigate(R.id.action_ConnectFragment_to_MBCInputFragment, Bundle().apply { putString("MbcId", mbcId) })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_connect, null)
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden Facebook login button, triggered by the custom connect button
        val fbLoginButton = LoginButton(activity)
        callbackManager = CallbackManager.Factory.create()
        fbLoginButton.setPermissions(listOf("email"))
        // Ties the login to this fragment, so its activity result arrives in this fragment's
        // onActivityResult.
        fbLoginButton.setFragment(this)
        fbLoginButton.registerCallback(
            callbackManager,
            FacebookLoginCallback(this)
        )
        requireView().findViewById<LoadingButton>(R.id.btn_connect_phone).setOnClickListener {
            // Returns early when isMultiClicked reports a repeated tap, so one tap triggers one
            // navigation.
            if (isMultiClicked()) return@setOnClickListener
            findNavController().navigate(
                R.id.action_ConnectFragment_to_SignUpFragment,
                Bundle().apply {
                    // An empty facebookInfo marks a phone sign-up. The Facebook path sends a JSON
                    // string under the same key.
                    putString(
                        "facebookInfo", ""
                    )
                })
        }

        requireView().findViewById<LoadingButton>(R.id.btn_connect_facebook).setOnClickListener {
            if (isMultiClicked()) return@setOnClickListener
            // Logging out first drops any existing session so that the login flow runs again and
            // reports a result to the callback.
            LoginManager.getInstance()
                .logOut();
            fbLoginButton.performClick()
        }

        requireView().findViewById<LoadingButton>(R.id.btn_connect_email).setOnClickListener {
            if (isMultiClicked()) return@setOnClickListener
            // The email path navigates with no arguments.
            findNavController().navigate(R.id.action_ConnectFragment_to_accountInputFragment)
        }
    }
}
