/*
 * Drives the login screen: it connects the username and password fields and the sign-up,
 * forgot-password, skip and Facebook controls to LoginViewModel and navigation, and turns the view
 * model's one-shot events into dialogs or navigation. onCreate subscribes to those events, stores
 * the device ANDROID_ID, builds a hidden Facebook LoginButton and may leave at once for guest or
 * register arguments. onActivityCreated, which runs afterwards, binds the click handlers and may
 * start an automatic login from stored values. Every login path ends in viewModel.login, whose
 * result arrives through loginStatus and is matched against StatusAuthen types to pick a dialog or
 * the home screen. The loading event disables the root view, and isMultiClickedAndDisableView
 * reads that flag to drop clicks while a request runs.
 */
package com.torraro.shopping.feature.authentication

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.setClickAndHideKeyboard
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.widget.BaseDialog
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.LoadingButton
import com.torraro.shopping.feature.authentication.forgotpassword.StatusAuthen
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton

import java.util.Arrays

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class LoginFragment : BaseFragment() {
    /**
     * Must be assigned before viewModel is first read. onCreate reads viewModel immediately, so an
     * unset factory throws UninitializedPropertyAccessException there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: LoginViewModel by viewModels { viewModelFactory }
    /**
     * Read lazily from the fragment's arguments. isLoginOnly, isLoginAsGuest and isRegister decide
     * which controls show and whether onCreate navigates away at once.
     */
    val args: LoginFragmentArgs by navArgs()

    /**
     * Created in onCreate and fed by onActivityResult; it routes the Facebook login result to the
     * callback registered on loginButton.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Built in code rather than inflated from the layout. The visible btn_facebook only forwards
     * to it through performClick.
     */
    var loginButton: LoginButton? = null


    /**
     * Opens this app's store page through the market: scheme first. If no activity can handle that
     * intent, startActivity throws and the catch retries with the web URL.
     */
    private fun gotoPlayStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" +(context?.packageName))
                )
            )
        } catch (anfe: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + (context?.packageName))
                )
            )
        }
    }

    /**
     * Returns true when a click should be ignored. That happens when the root view is disabled,
     * which the loading observer does while a request runs, or when the base class's
     * isMultiClicked reports true. Uses view!!, so it must only be called while the view exists.
     */
    private fun isMultiClickedAndDisableView(): Boolean {
        val isViewEnable = view!!.isEnabled
        if (!isViewEnable || isMultiClicked()) {
            return true
        }
        return false
    }

    private fun navigateToHomeScreen(status: Int) {
        val navController = findNavController()
        val destinationId = navController.currentDestination?.id
        // Navigating with an action that is not defined for the current destination throws. A
        // second event that arrives after an earlier navigation has already left this screen is
        // therefore dropped here.
        if (destinationId != R.id.loginFragment) {
            return
        }

        val bundle = Bundle()
        // Passes the StatusAuthen value from the login result on to the home destination.
        bundle.putInt("loginStatus", status)
        findNavController().navigate(R.id.action_global_homeFragment, bundle)
    }

    /**
     * Opens the registration graph with mbcId as "MbcId". The sign-up button passes an empty
     * string; the active-account dialog passes the typed username.
     */
    private fun navigateToRegisterFlow(mbcId: String) {
        val navController = findNavController()
        val destinationId = navController.currentDestination?.id
        if (destinationId != R.id.loginFragment) {
            return
        }
        val bundle = Bundle()
        bundle.putString("MbcId", mbcId)

         findNavController().navigate(R.id.action_loginFragment_to_register_graph, bundle)
        }
    /**
     * Shows a BaseDialog for account-state results. Its button dismisses the dialog and, when
     * status is ACTIVE_ACCOUNT, opens registration with the username field's current text.
     */
    private fun showWarningDialog(
        title: String,
        message: String,
        phone: String?,
        buttonText: String,
        status: Int?
    ) {
        BaseDialog(
            title, message, buttonText,
            true, { dialog ->
                dialog?.dismiss()
                if ( status == StatusAuthen.REACTIVE_ACCOUNT.type) {
                    val username = requireView().findViewById<AppCompatEditText>(R.id.edit_user_name)
                        .text.toString()
                }
                else if (status == StatusAuthen.ACTIVE_ACCOUNT.type) {
                    val username = requireView().findViewById<AppCompatEditText>(R.id.edit_user_name)
                        .text.toString()
                    navigateToRegisterFlow(username)
                }
            }
        ).show(childFragmentManager, "")
    }


    /**
     * Shows a white dialog whose two button labels are both the close string and whose listener
     * only dismisses it. Any exception while building or showing the dialog is printed and
     * dropped.
     */
    private fun dialogWarning(mesage: String, title: String? = null) {
        try {
            BaseWhiteDialog(
                null,
                msg = mesage,
                btnConfirmText = getString(R.string.string_btn_close),
                btnCancelText = getString(R.string.string_btn_close),
                cancelAbleOnOutSide = false,
                listening = {
                    it?.dismiss()
                }
            ).show(childFragmentManager, "alert_dialog")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Runs after onCreate, so the event observers already exist when the automatic login further
     * down fires.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back on this screen closes the whole activity instead of popping the back stack. The
        // callback is tied to viewLifecycleOwner, so it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }


        // Username and password login. If either field is empty, a warning is shown and the view
        // model is not called.
        requireView().findViewById<LoadingButton>(R.id.btn_login).setClickAndHideKeyboard {
            if (!isMultiClickedAndDisableView()) {
                val username =
                    requireView().findViewById<AppCompatEditText>(R.id.edit_user_name).text.toString()
                val password =
                    requireView().findViewById<AppCompatEditText>(R.id.edit_password).text.toString()

                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    val userPassEmptyText = getString(R.string.key_user_pass_must_not_empty)
                    dialogWarning(userPassEmptyText)
                } else {
                    try {
                        // This path always sends isRemember true and a null Facebook token. The
                        // catch only covers exceptions thrown synchronously by login; results and
                        // failures come back through the observers.
                        viewModel.login(username, password,isRemember = true,fb_token = null)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }


        // Sign-up opens the registration graph with an empty MbcId.
        requireView().findViewById<LoadingButton>(R.id.btn_signup).setClickAndHideKeyboard {
            if(isMultiClickedAndDisableView()){return@setClickAndHideKeyboard}
            navigateToRegisterFlow("")
        }


        // Forgot password forwards whatever is in the username field, even if empty, as "MbcId".
        requireView().findViewById<TextView>(R.id.tv_forgot_password).setClickAndHideKeyboard {

            if(isMultiClickedAndDisableView()){return@setClickAndHideKeyboard}
            val username =
                requireView().findViewById<AppCompatEditText>(R.id.edit_user_name).text.toString()

            val bundle = Bundle()
            bundle.putString("MbcId", username)
            findNavController().navigate(R.id.action_loginFragment_to_forgot_password_flow,bundle)
        }
        // Tapping the background clears focus from both fields and hides the keyboard.
        requireView().findViewById<ConstraintLayout>(R.id.constraint_root_view).setOnClickListener {
            this.requireView().findViewById<AppCompatEditText>(R.id.edit_user_name).clearFocus()
            this.requireView().findViewById<AppCompatEditText>(R.id.edit_password).clearFocus()
            hideKeyboard()
        }

        // Clears any current Facebook session, then triggers the hidden LoginButton; the result
        // returns through onActivityResult. Only isMultiClicked is checked here, so the
        // disabled-view state set during loading does not block this button.
        requireView().findViewById<LoadingButton>(R.id.btn_facebook).setOnClickListener {
            if(isMultiClicked()){return@setOnClickListener}
            LoginManager.getInstance().logOut()
            loginButton?.performClick()
        }



        // Pre-fills both fields from values the view model holds.
        requireView().findViewById<AppCompatEditText>(R.id.edit_user_name).setText(viewModel.preEmail)
        requireView().findViewById<AppCompatEditText>(R.id.edit_password).setText(viewModel.prePass)
        // Automatic login: a stored username and password together take priority. Otherwise a
        // non-empty fb_id is sent as the token with empty credentials. For example, preEmail set
        // with an empty prePass skips the first branch and falls through to the fb_id check.
        if (!TextUtils.isEmpty(viewModel.preEmail) && !TextUtils.isEmpty(
                viewModel.prePass
            )
        ) {
            viewModel.login(viewModel.preEmail.toString(), viewModel.prePass.toString(),true,"")
        } else if (!TextUtils.isEmpty(viewModel.fb_id)) {
            viewModel.login("", "", true,viewModel.fb_id.toString())
        }


        // Skip goes home without logging in, using loginStatus 1, the same value the guest
        // argument uses in onCreate.
        requireView().findViewById<FrameLayout>(R.id.fl_skip).setOnClickListener {

            val navController = findNavController()
            val destinationId = navController.currentDestination?.id

            // Only navigate while the login screen is still the current destination
            if (destinationId != R.id.loginFragment) {
                return@setOnClickListener
            }

            val bundle = Bundle()
            bundle.putInt("loginStatus", 1)
            findNavController().navigate(R.id.action_global_homeFragment, bundle)
        }


        if (args != null) {
            // When isLoginOnly is set, the divider, sign-up button and background image are
            // hidden, and the forgot-password text switches from white to black_qdeli.
            val isDemoDeli = !args.isLoginOnly
            this.requireView().findViewById<LinearLayout>(R.id.ll_or)?.visibility = if (isDemoDeli) View.VISIBLE else View.GONE
            this.requireView().findViewById<LoadingButton>(R.id.btn_signup)?.visibility = if (isDemoDeli) View.VISIBLE else View.GONE
            this.requireView().findViewById<ImageView>(R.id.iv_background)?.visibility = if (isDemoDeli) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tv_forgot_password)?.setTextColor(resources.getColor(if (isDemoDeli) R.color.white else R.color.black_qdeli))
        }

    }

    /**
     * Forwards activity results to callbackManager, which is how the Facebook login started by
     * loginButton reaches the registered FacebookCallback. setFragment(this) in onCreate is what
     * makes that result arrive in this fragment.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Observers are bound to the fragment's own lifecycle rather than its view's. They are
     * registered once per fragment instance and stay in place across view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // General messages from the view model appear in a dialog with only an OK button.
        viewModel.snackbarMessage.observe(
            this,
            EventObserver<String> {
                BaseWhiteDialog(
                    msg = it,
                    btnConfirmText = getString(R.string.string_dialog_ok),
                    listening = {
                        it?.dismiss()
                    }
                ).show(childFragmentManager, "ERROR_DIALOG")

            }
        )

        // Each result is checked against StatusAuthen types from the outside in: TIMEOUT,
        // INCORRECT, WAIT_TO_SEND, ACTIVE_ACCOUNT, REACTIVE_ACCOUNT. Any other isSuccess value
        // follows the success path, and a result with dataValid false shows nothing at all.
        viewModel.loginStatus.observe(
            this,
            EventObserver {


                if (it.dataValid) {
                    if (it.isSuccess != StatusAuthen.TIMEOUT.type ) {
                        if (it.isSuccess != StatusAuthen.INCORRECT.type ) {
                            if (it.isSuccess != StatusAuthen.WAIT_TO_SEND.type ) {
                                if (it.isSuccess != StatusAuthen.ACTIVE_ACCOUNT.type ) {
                                    if (it.isSuccess != StatusAuthen.REACTIVE_ACCOUNT.type ) {
                                        // On the success path, an androidVersionCode above 17
                                        // offers an update dialog before going home; a null code
                                        // or one not above 17 goes straight home. For example,
                                        // "18" shows the dialog, while "17" or null skips it.
                                        if (17 < (it.androidVersionCode?.toInt() ?: 0)) {

                                            var dialogTitle = resources.getString(R.string.update_app_message)

                                            var negativeText = resources.getString(R.string.key_cancel)
                                            var positiveText = resources.getString(R.string.key_ok)

                                            // The listener dismisses the dialog and continues home
                                            // with the status. The cancel listener opens the store
                                            // page and dismisses without navigating.
                                            BaseWhiteDialog(
                                                msg = dialogTitle,
                                                btnConfirmText = negativeText,
                                                btnCancelText = positiveText,
                                                listening = { dialog ->
                                                    dialog?.dismiss()

                                                    it.isSuccess?.let { it1 ->
                                                        navigateToHomeScreen(
                                                            it1
                                                        )
                                                    }

                                                }, cancelListening = {
                                                    this.gotoPlayStore()
                                                    it?.dismiss()
                                                }
                                            ).show(childFragmentManager, "")
                                        } else {
                                            // A null isSuccess means no navigation happens.
                                            it.isSuccess?.let { it1 ->
                                                navigateToHomeScreen(
                                                    it1
                                                )
                                            }
                                        }
                                    } else {
                                        //reactive account dialog
                                        val title = getString(R.string.nav_menu_notification)
                                        // The server's errMsg takes priority; the string resource
                                        // is only a fallback. The dialog's button re-reads the
                                        // username field when tapped.
                                        val errorMessage = it.errMsg ?: getString(R.string.account_expired)
                                        val phoneNumber = it.phoneNumber
                                        val buttonText = getString(R.string.key_reactive_account)
                                        showWarningDialog(
                                            title,
                                            errorMessage,
                                            phoneNumber,
                                            buttonText,
                                            it.isSuccess
                                        )
                                    }
                                } else {
                                    //active account dialog
                                    val title = getString(R.string.nav_menu_notification)
                                    // The button label is key_active, and tapping it leads into
                                    // registration through showWarningDialog.
                                    val errorMessage = it.errMsg ?: getString(R.string.key_active_account)
                                    val phoneNumber = it.phoneNumber
                                    val buttonText = getString(R.string.key_active)
                                    showWarningDialog(
                                        title,
                                        errorMessage,
                                        phoneNumber,
                                        buttonText,
                                        it.isSuccess
                                    )
                                }
                            } else {
                                //wait to send dialog
                                val errorMessage = it.errMsg ?: getString(R.string.key_wait_to_send)
                                // Shows the server's errMsg for the wait-to-send case, or the
                                // key_wait_to_send string as a fallback.
                                BaseWhiteDialog(
                                    msg = errorMessage,
                                    btnConfirmText = getString(R.string.string_dialog_ok),
                                    listening = {
                                        it?.dismiss()
                                    }
                                ).show(childFragmentManager, "ERROR_DIALOG")
                            }
                        } else {
                            // Shows the server's errMsg for the incorrect case, or
                            // key_code_incorrect as a fallback.
                            val errorMessage = it.errMsg ?: getString(R.string.key_code_incorrect)
                            BaseWhiteDialog(
                                msg = errorMessage,
                                btnConfirmText = getString(R.string.string_dialog_ok),
                                listening = {
                                    it?.dismiss()
                                }
                            ).show(childFragmentManager, "ERROR_DIALOG")
                        }
                    } else {
                        // A timeout ignores errMsg and always shows the cannot-connect text.
                        val errorMessage = getString(R.string.string_can_not_connect_to_server)
                        BaseWhiteDialog(
                            msg = errorMessage,
                            btnConfirmText = getString(R.string.string_dialog_ok),
                            listening = {
                                it?.dismiss()
                            }
                        ).show(childFragmentManager, "ERROR_DIALOG")
                    }
                }

            }

        )

        viewModel.loginError.observe(
            this,
            EventObserver<String> {
                var textError = it
                // An empty error text is replaced with the cannot-connect message before it is
                // shown.
                if (!(it.length > 0)) {
                    textError = getString(R.string.string_can_not_connect_to_server)
                }
                this.dialogWarning(textError)

            })

        // When true, the observer disables the root view, shows the overlay and puts btn_login in
        // its loading state; when false, it reverses all three. The disabled flag is what makes
        // isMultiClickedAndDisableView ignore taps.
        viewModel.loading.observe(
            this, EventObserver {

                requireView().findViewById<LoadingButton>(R.id.btn_login)?.setupLoading(it)

                view?.isEnabled = !it
                requireView().findViewById<FrameLayout>(R.id.loading).visibility =
                    if (it) View.VISIBLE else View.GONE

            }
        )


        viewModel.uploadDeviceIdStatus.observe(
            this, EventObserver {
                it.toInt()
            }
        )

        // Shows the forced-update message. One button dismisses the dialog; the other opens the
        // store page and then dismisses it. Any exception from showing it is printed and dropped.
        viewModel.forceUpdate.observe(
            this, EventObserver {
                try {
                    BaseWhiteDialog(
                        msg = it,
                        btnConfirmText = resources.getString(R.string.key_cancel),
                        btnCancelText = resources.getString(R.string.key_update),
                        listening = {
                            it?.dismiss()
                        },
                        cancelListening = {
                            this.gotoPlayStore()
                            it?.dismiss()
                        }).show(childFragmentManager, "")
                } catch (ex: Exception){

                    ex.printStackTrace()
                }
            }
        )
        // context!! needs an attached context, which onCreate has.
        val androidID =
            Settings.Secure.getString(
                context!!.contentResolver,
                Settings.Secure.ANDROID_ID
            )

        // AppSingleton is updated only with a non-blank id; otherwise it keeps its previous value.
        if (androidID.isNotBlank()) {
            AppSingleton.deviceAndroidId = androidID
        }




        // callbackManager must exist before registerCallback below and before any activity result
        // reaches onActivityResult.
        callbackManager = CallbackManagerImpl()
        //callback registration
        loginButton = LoginButton(activity).apply {
            setPermissions(Arrays.asList("email"))
        }
        // Binds the login to this fragment so the SDK starts it from here and the result returns
        // to this fragment's onActivityResult.
        loginButton?.setFragment(this)


        loginButton?.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {

            }

            // Shows the SDK's error message in a dialog. Cancelling does nothing.
            override fun onError(exception: FacebookException) {
                this@LoginFragment.showWhiteDialog(exception.message.toString())
            }

            // Uses the access token for a Graph "me" request. Only when that request returns an
            // object with an id is the token passed to viewModel.login, with empty credentials.
            override fun onSuccess(result: LoginResult) {
                val accessToken = result.accessToken

                val getDataCallback = object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
                        // A null object, or a missing or unreadable id, ends the flow without any
                        // message.
                        if (obj == null)
                            return
                        var id: String? = null
                        Timber.d(obj.toString())

                        try {
                            if (obj.has("id")) {
                                id = obj.getString("id")
                            }


                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        if (!TextUtils.isEmpty(id)) {
                            viewModel.login("", "", true,accessToken.token)
                            return
                        } else
                            return
                    }
                }

                val graphRequest: GraphRequest = GraphRequest.newMeRequest(
                    accessToken,
                    getDataCallback
                )
                val bundle = Bundle()
                // Requests several fields, but the callback reads only id.
                bundle.putString("fields", "id,name,email,picture.type(large)")
                graphRequest.parameters = bundle
                // Runs asynchronously; onCompleted is delivered later, after onSuccess has
                // returned.
                graphRequest.executeAsync()
            }


        })
        // Launch arguments can skip this screen entirely. Guest goes home with loginStatus 1, and
        // register opens the registration graph with MbcId "-1"; both run only while this is still
        // the current destination.
        if (args != null) {

            if (args.isLoginAsGuest) {
                val navController = findNavController()
                val destinationId = navController.currentDestination?.id
                // Only navigate while the login screen is still the current destination
                if (destinationId == R.id.loginFragment) {
                    val bundle = Bundle()
                    bundle.putInt("loginStatus", 1)
                    findNavController().navigate(R.id.action_global_homeFragment, bundle)
                }
            } else if (args.isRegister){
                val navController = findNavController()
                val destinationId = navController.currentDestination?.id
                // Only navigate while the login screen is still the current destination
                if (destinationId == R.id.loginFragment) {
                    val bundle = Bundle()
                    bundle.putString("MbcId","-1")
                    findNavController().navigate(R.id.action_loginFragment_to_register_graph,bundle)
                }
            }
        }


        // Called once per fragment instance, after every observer above is registered.
        viewModel.getAppSetting()


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_login,null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Loads the stored logo URL into img_logo_jr. A null or blank value returns early and leaves
     * the image unchanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val logo = AppSingleton.appLogo.value
        if (logo.isNullOrBlank()){
            return
        }

        AppSingleton.appLogo.value = logo
        // Glide is bound to the activity here, so the load follows the activity's lifecycle rather
        // than the fragment's.
        activity?.let {
            Glide.with(it)
                .load(logo)
                .into(requireView().findViewById<ImageView>(R.id.img_logo_jr))
        }
    }

}
