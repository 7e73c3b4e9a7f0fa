/*
 * Shows the forgot-password result layout with one button that leaves for the login destination.
 * The view model is shared across the forgot_password_flow navigation graph rather than owned by
 * this fragment. While the view exists, the system back press is consumed, so the button is the
 * only way out of this screen.
 */
package com.torraro.shopping.feature.authentication.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.torraro.delivery.R
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.setClickAndHideKeyboard
import com.torraro.shopping.core.widget.LoadingButton
import javax.inject.Inject

class NewPasswordResultFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_forgot_password_result, null)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the forgot_password_flow graph, so other fragments in that graph get the same
     * instance. The factory must already be injected when this is first read.
     */
    private val viewModel by navGraphViewModels<ForgotPasswordViewModel>(R.id.forgot_password_flow) { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnBack: LoadingButton = requireView().findViewById(R.id.btn_back_previous_page)

        btnBack.setClickAndHideKeyboard {
            // All three flags are put explicitly as false, so the login destination receives
            // concrete values for each.
            findNavController().navigate(R.id.loginAction, Bundle().apply {
                putBoolean("isLoginAsGuest", false)
                putBoolean("isRegister", false)
                putBoolean("isLoginOnly", false)
            })
        }

        // Bound to viewLifecycleOwner, so the empty callback is removed once the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // disable back action do nothing
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
