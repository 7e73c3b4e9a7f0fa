/*
 * Lets the user enter an ID on a screen and submit it to a RegistrationViewModel shared across the
 * register navigation graph, then reacts to the view model's events. onCreate seeds the view
 * model's mbcId from the fragment arguments, and onViewCreated puts that value in the input field
 * and wires the next button to mbcInput. onActivityCreated observes the status, error and loading
 * events. Depending on the status, the screen either navigates to the code-input screen or shows
 * the not-found label.
 */
package com.torraro.shopping.feature.authentication

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.setClickAndHideKeyboard
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.LoadingButton
import javax.inject.Inject
import timber.log.Timber

class MBCInputFragment : BaseFragment() {

    /**
     * Scoped to register_graph, so every destination in that graph gets the same instance. The
     * factory lambda runs only on first read, so viewModelFactory must be injected before
     * viewModel is first touched.
     */
    val viewModel: RegistrationViewModel by navGraphViewModels(R.id.register_graph) { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The savedInstanceState check copies the argument only on first creation, so a recreated
     * fragment keeps whatever mbcId the view model already holds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ID handed on from login (an account still to be activated) fills the field.
        arguments?.getString("MbcId")?.let { if (savedInstanceState == null) viewModel.mbcId = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.e("onActivityCreated->")
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with each new view.
        viewModel.mbcInputStatus.observe(viewLifecycleOwner, EventObserver {
            if (it.dataValid) {
                if (TextUtils.isEmpty(it.errMsg)) {
                    // data valid
                    val crmStatus = it.crmStatus
                    // Navigation happens only when crmStatus is not "1", for example null or "0".
                    // When it is "1" with no error message, this event leaves the screen
                    // unchanged.
                    if (crmStatus != "1") {
                        val email = it.phoneNumber
                        if (email != null) {
                            // Storing the returned id in the view model makes the field show it if
                            // the user comes back to this screen.
                            viewModel.mbcId = it.id.toString()
                            val id = it.id.toString()
                            val countDown = it.countDown

                            val bundle = Bundle()
                            // The key "userEmail" carries the status's phoneNumber value, and the
                            // destination reads it under that key.
                            bundle.putString("userEmail", email)
                            bundle.putString("userId", id)
                            bundle.putInt("CountDownTimer", countDown)

                            findNavController().navigate(
                                R.id.action_MBCInputFragment_to_authenCodeInputFragment,
                                bundle,
                                null
                            )
                        }
                        // The label is hidden even when phoneNumber is null and no navigation
                        // happened.
                        requireView().findViewById<TextView>(R.id.tv_not_found_id).visibility =
                            View.GONE
                        return@EventObserver
                    }
                } else {
                    // Show error message
                    requireView().findViewById<TextView>(R.id.tv_not_found_id).text = it.errMsg
                    requireView().findViewById<TextView>(R.id.tv_not_found_id).visibility =
                        View.VISIBLE
                }
            } else {
                // An invalid status shows the label with whatever text it last held.
                requireView().findViewById<TextView>(R.id.tv_not_found_id).visibility =
                    View.VISIBLE
            }
        })

        viewModel.mbcInputError.observe(viewLifecycleOwner, EventObserver {
            requireView().findViewById<TextView>(R.id.tv_not_found_id).visibility = View.VISIBLE
            // An empty error string falls back to the generic some_thing_wrong message.
            if (it.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_not_found_id).text =
                    getString(R.string.some_thing_wrong)
            } else {
                requireView().findViewById<TextView>(R.id.tv_not_found_id).text = it
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            requireView().findViewById<LoadingButton>(R.id.btn_next).setupLoading(it)
        })
    }

    /**
     * Inflating with a null parent means the layout root's own layout parameters are not applied.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_input_mbc, null)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.snackbarMessage.observe(viewLifecycleOwner, EventObserver {
            // The message goes into a non-cancelable dialog whose only button dismisses it.
            BaseWhiteDialog(
                null,
                it,
                getString(R.string.string_dialog_ok),
                null,
                false,
                {
                    it?.dismiss()
                },
                null
            ).show(childFragmentManager, "")
        })

        // Back presses pop the navigation stack. The callback lives only as long as the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // An empty field shows a prompt dialog and returns before mbcInput. Text made only of
        // spaces is not empty, so it is still submitted.
        requireView().findViewById<LoadingButton>(R.id.btn_next).setClickAndHideKeyboard {
            // check not empty
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_mbc_id).text.toString())) {
                BaseWhiteDialog(
                    null,
                    getString(R.string.key_please_enter_your_phone_number),
                    getString(R.string.string_dialog_ok),
                    null,
                    false,
                    {
                        it?.dismiss()
                    },
                    null
                ).show(childFragmentManager, "")
                return@setClickAndHideKeyboard
            }
            val id = requireView().findViewById<EditText>(R.id.edit_mbc_id).text.toString()
            viewModel.mbcInput(id)
        }

        // Runs after the listeners are set and refills the field from the shared view model each
        // time the view is created.
        requireView().findViewById<EditText>(R.id.edit_mbc_id).setText(viewModel.mbcId)
    }
}
