/*
 * Shows the last screen of registration. Its one button hides the keyboard and opens the login
 * destination with every login flag false, and a back-press callback tied to the view lifecycle
 * keeps the user on this screen. The view model is scoped to the register_graph navigation graph,
 * so screens in that graph can share one instance.
 */
package com.torraro.shopping.feature.authentication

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

class RegisterResultFragment : BaseFragment() {
    /**
     * Must be assigned before viewModel is first read. The delegate calls the lambda that reads
     * this property on first access, and reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RegistrationViewModel by navGraphViewModels(R.id.register_graph) { viewModelFactory }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_register_result, null)
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<LoadingButton>(R.id.btn_back_previous_page).apply {
            setClickAndHideKeyboard {
                // Navigates by action id with a fresh Bundle, so no registration data is passed on
                // to login.
                findNavController().navigate(R.id.loginAction, Bundle().apply {
                    // All three flags are false, which asks the login screen for its plain login
                    // mode rather than guest, register or login-only.
                    putBoolean("isLoginAsGuest", false)

                    putBoolean("isRegister", false)
                    putBoolean("isLoginOnly", false)
                })
            }
        }

        // Swallow the back press so the user cannot return into the registration flow
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

        }
    }
}
