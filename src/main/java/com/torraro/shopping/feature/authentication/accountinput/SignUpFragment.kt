/*
 * Runs the sign-up screen. It collects phone, first and last name, email and password, optionally
 * prefilled from a Facebook profile passed as a JSON string argument, and sends them to a
 * RegistrationViewModel shared by the register_graph navigation graph. onViewCreated sets
 * everything up: it requests the policy links if needed, prefills fields, adds watchers that
 * enable or disable the button, builds the terms text and observes view model events. The Facebook
 * id is read once at view creation and decides for the whole view lifetime whether a password is
 * required. A successful sign-up event moves to the code input screen, and errors and loading
 * state appear as dialogs.
 */
package com.torraro.shopping.feature.authentication.accountinput

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.feature.authentication.RegistrationViewModel
import kotlinx.android.synthetic.main.fragment_sign_up.*
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class SignUpFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the register_graph back stack entry, so every fragment in that graph gets the same
     * instance. The injected factory must be set before the first access, which happens in
     * onViewCreated.
     */
    val viewModel: RegistrationViewModel by navGraphViewModels(R.id.register_graph) { viewModelFactory }
    private val args by navArgs<SignUpFragmentArgs>()
    /**
     * Does nothing for a null or empty URL. Otherwise it opens the URL with an ACTION_VIEW intent
     * through the hosting activity, so nothing starts while the fragment has no activity.
     */
    private fun openBrowser(fragment: SignUpFragment, targetUrl: String?) {
        if (!TextUtils.isEmpty(targetUrl)) {
            var intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(targetUrl)
            fragment.activity?.startActivity(intent)
        }
    }

    /**
     * Shows a dialog with the message whose two button labels both use the close string, and
     * dismisses it when cancelled.
     */
    fun dialogInfo(
        title: String? = null,
        msg: String
    ) {
        val dialog = BaseWhiteDialog(
            null,
            msg,
            getString(R.string.string_btn_close),
            getString(R.string.string_btn_close),
            false,
            cancelListening = { d ->
                d?.dismiss()
            }
        )
        dialog.show(childFragmentManager, "alert_dialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_sign_up,
            null
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Requests the links only when either one is still empty. A view model that already
            // holds both, for example after coming back to this screen within the graph, skips the
            // request.
            if (TextUtils.isEmpty(term_link) || TextUtils.isEmpty(policy_link)) {
                getPolicyLink()
            }
        }

        // Stays empty when there is no Facebook info; an empty id later means the password path.
        var facebookId = ""

        // Clearing facebookInfo stops a JSON object left in the shared view model by an earlier
        // Facebook pass from being reused.
        if (TextUtils.isEmpty(args.facebookInfo)) {
            et_first_name.isEnabled = true
            et_email.isEnabled = true
            viewModel.facebookInfo = null

        } else {
            // A malformed string throws JSONException here, outside the try blocks below.
            val obj = JSONObject(args.facebookInfo)
            viewModel.facebookInfo = obj
            // Each field is read in its own try block, so a bad value in one key still lets the
            // other fields be prefilled.
            try {
                if (obj.has("id")) {
                    facebookId = obj.getString("id")
                    // Adds "fb_id" to the same object that is stored in the view model, so it is
                    // sent along with the sign-up data.
                    viewModel.facebookInfo?.put("fb_id", facebookId)
                    viewModel.fb_id = facebookId
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }


            try {
                if (obj.has("first_name")) {
                    val firstName = obj.getString("first_name")
                    et_first_name.setText(firstName)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }


            try {
                if (obj.has("last_name")) {
                    val lastName = obj.getString("last_name")
                    et_last_name.setText(lastName)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            try {
                if (obj.has("email")) {
                    val email = obj.getString("email")
                    // An empty email makes the field editable, while a non-empty one is filled in
                    // and its enabled state is left as it is.
                    if (email.isEmpty()) {
                        et_email.isEnabled = true
                    } else {
                        et_email.setText(email)
                    }
                } else {
                    et_email.isEnabled = true
                }


            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Read back from the view model, so when the JSON has no "id" key, any fb_id the view
            // model already holds is used instead.
            facebookId = viewModel.fb_id

        }
        // Captured as a val so the click listener and both watchers see one fixed value for this
        // view.
        val fb_id = facebookId

        btn_sign_up.setOnClickListener {
            // The click is ignored while the button is disabled.
            if (!btn_sign_up.isEnabled) {
                return@setOnClickListener
            }
            // Phone, first name and email are required, and last name is optional. For example,
            // phone "0901" with an empty first name shows the incomplete-info dialog.
            if (et_phone.text?.isEmpty()!! || et_first_name.text?.isEmpty()!! || et_email.text?.isEmpty()!!
            ) {
                dialogInfo(null, getString(R.string.key_please_input_full_info))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(et_phone.text.toString())) {
                BaseWhiteDialog(null, getString(R.string.key_please_enter_your_phone_number),
                    getString(R.string.string_dialog_ok),
                    null,
                    false,
                    cancelListening = { d ->
                        d?.dismiss()
                    }
                ).show(childFragmentManager, "")
                return@setOnClickListener

            }

            // A password is only required when not signing up through Facebook
            if (fb_id.isEmpty()) {
                // Only the non-Facebook path checks the password against StringUtils.isPassValid.
                if (!StringUtils.isPassValid(et_pass.text.toString())) {
                    dialogInfo(null, getString(R.string.key_password_invalid))
                    return@setOnClickListener
                }
            }

            // Without Facebook info a fresh object is made so the form values below have somewhere
            // to go. With Facebook info, the keys below overwrite the profile's own values.
            if (viewModel.facebookInfo == null) {
                viewModel.facebookInfo = JSONObject()
            }

            viewModel.facebookInfo?.put("first_name", et_first_name.text.toString())
            // The typed email is stored under "email2", so any "email" key from the Facebook
            // profile stays as it was.
            viewModel.facebookInfo?.put("email2", et_email.text.toString())
            viewModel.facebookInfo?.put("phone", et_phone.text.toString())
            // Last name is put only when non-empty. If the user clears it, a last_name from the
            // Facebook profile stays in the object.
            if (et_last_name.text.toString().length > 0) {
                viewModel.facebookInfo?.put("last_name", et_last_name.text.toString())
            }
            // The password is always stored, and it is an empty string on the Facebook path if
            // left blank.
            viewModel.facebookInfo?.put("password", et_pass.text.toString())

            // The result comes back through mbcInputStatus, mbcInputError and loading, which are
            // observed below.
            viewModel.signUp(
                et_phone.text.toString(),
                et_email.text.toString(), fb_id
            )

        }


        et_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The button is enabled when the phone is non-empty and, on the non-Facebook path, the
            // password is non-empty too. For example, with fb_id "", phone "1" and an empty
            // password, the button is disabled.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var dataValid = false
                if (fb_id.isNotEmpty()) {
                    dataValid = s.isNotEmpty()
                } else {
                    dataValid =
                        s.isNotEmpty() && et_pass.text?.isEmpty() != true
                }
                enableSignUpButton(dataValid)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        et_pass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // This mirrors the phone watcher, with the new password text as s and the phone read
            // from its field.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var dataValid = false

                dataValid = if (fb_id.isNotEmpty()) {
                    et_phone.text.toString().isNotEmpty()
                } else {
                    et_phone.text.toString().isNotEmpty() && s.isNotEmpty()
                }

                enableSignUpButton(dataValid)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Computes the starting state once, because the watchers only run on later edits. The
        // value means "should be disabled", so it is negated when passed in.
        val enableButton = if (fb_id.isNotEmpty()) {
            et_phone.text?.isEmpty() == true
        } else {
            (et_phone.text?.isEmpty() == true || et_pass.text?.isEmpty() == true)
        }
        enableSignUpButton(!enableButton)
        // Both spans read the link from the view model at click time, so links that getPolicyLink
        // loads after this point are still used.
        val policySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser(this@SignUpFragment, viewModel.policy_link)
            }
        }
        val termSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser(this@SignUpFragment, viewModel.term_link)
            }
        }
        // Builds "<intro><terms> and <policy>", with both link parts shown in red and clickable.
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.key_tapping_term_of_use))
        spannableStringBuilder.inSpans(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.red)),
            termSpan
        ) { append(getString(R.string.nav_menu_term_and_conditions)) }
        spannableStringBuilder.append(" and ")
        spannableStringBuilder.inSpans(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.red)),
            policySpan
        ) { append(getString(R.string.nav_menu_privacy_policy)) }
        tv_term.text = spannableStringBuilder
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        tv_term.movementMethod = LinkMovementMethod.getInstance()
        // The outcome is picked in order. Invalid data shows a generic error, and a non-empty
        // errMsg is shown as is. crmStatus "1" does nothing more. Otherwise, a non-null
        // phoneNumber stores mbcId and navigates.
        viewModel.mbcInputStatus.observe(viewLifecycleOwner, EventObserver {
            if (it.dataValid) {
                if (TextUtils.isEmpty(it.errMsg)) {
                    if (!it.crmStatus.equals("1")) {
                        val email = it.phoneNumber
                        if (email != null) {
                            val id = it.id.toString()
                            viewModel.mbcId = id
                            val countDown = it.countDown

                            val nav =
                                NavHostFragment.findNavController(this)

                            val bundle = Bundle().apply {
                                // The phone number is passed under the "userEmail" key, together
                                // with the user id and the countdown value.
                                putString("userEmail", email)
                                putString("userId", id)
                                putInt("CountDownTimer", countDown)
                            }
                            nav.navigate(
                                R.id.action_signUpFragment_to_authenCodeInputFragment,
                                bundle
                            )
                        }
                    }
                } else {
                    showWhiteDialog(it.errMsg.toString())
                }
            } else {
                showWhiteDialog(getString(R.string.some_thing_wrong))
            }
        })

        viewModel.mbcInputError.observe(viewLifecycleOwner, EventObserver {
            showWhiteDialog(it)
        })

        // The progress dialog is shown or hidden as loading events arrive.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                true -> showProgressDialog()
                false -> hideProgressDialog()
            }
        })
    }

    /**
     * Keeps the enabled state and the background in step. The click guard in the sign-up listener
     * relies on this enabled state.
     */
    fun enableSignUpButton(status: Boolean) {
        btn_sign_up.isEnabled = status
        if (status) {
            btn_sign_up.setBackgroundResource(R.drawable.bg_red_button)
        } else {
            btn_sign_up.setBackgroundResource(R.drawable.bg_gray_btn_corner_for_sign_up)
        }
    }


}
