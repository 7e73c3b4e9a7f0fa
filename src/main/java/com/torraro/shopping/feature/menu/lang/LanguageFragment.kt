/*
 * Lets the user pick English or Japanese and applies the choice app-wide. For a logged-in user, a
 * tap sends the choice through the view model, and changeLangStatus then calls
 * changeLanguageSuccess. Otherwise that method runs at once. It requests addresses in the new
 * language, switches the locale through Lingver and stores the code in preferences and
 * AppSingleton. When the addresses arrive, the activity is recreated and this screen is popped.
 */
package com.torraro.shopping.feature.menu.lang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage
import com.yariksoffice.lingver.Lingver

class LanguageFragment: BaseFragment() {
    /**
     * Language code that drives the highlight and the requests; the "ja" default is replaced in
     * onViewCreated by the stored value, which may be null.
     */
    var language: String? = "ja"
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily from viewModelFactory, which must be assigned before the first access in
     * onViewCreated or a click.
     */
    val viewModel: LangViewModel by viewModels { viewModelFactory }
    var pref: SharedPreferenceStorage? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_language_local, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 1 = English, 2 = Japanese
    var currentLanguage = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The saved code is read before changeColor so the highlight matches it on entry.
        pref = SharedPreferenceStorage(requireActivity())
        language = pref?.currentLang
        changeColor()

        requireView().findViewById<LinearLayout>(R.id.ll_english).setOnClickListener {
            // currentLanguage starts at 0 and is never read from preferences, so the first tap on
            // either row always goes through; repeat taps on the same row are ignored.
            if (currentLanguage != 1) {
                currentLanguage = 1
                language = "en"
                if (AppSingleton.isLogged()) {
                    viewModel.changeLang("en")
                } else changeLanguageSuccess()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_jp).setOnClickListener {
            if (currentLanguage != 2) {
                currentLanguage = 2
                language = "ja"
                if (AppSingleton.isLogged()) {
                    viewModel.changeLang("ja")
                } else changeLanguageSuccess()
            }
        }

        // Fires only after a logged-in change is accepted, and then finishes it locally.
        viewModel.changeLangStatus.observe(viewLifecycleOwner, EventObserver {
            changeLanguageSuccess()
        })

        viewModel.getAddressStatus.observe(viewLifecycleOwner, EventObserver {
            it.address?.let { address -> AppSingleton.address = address }
            // Rebuilt and closed only once the addresses are back: leaving first would clear the
            // view model and drop the reply.
            activity?.recreate()
            findNavController().popBackStack()
        })

        viewModel.loading.observe(viewLifecycleOwner, EventObserver {

        })

        viewModel.changeLangError.observe(viewLifecycleOwner, EventObserver {
            showWhiteDialog(it)
        })
    }

    fun changeLanguageSuccess() {
        // The address request carries the new code; its reply later drives recreate and the pop.
        language?.let {
            viewModel.getAddress(it)
        }
        changeColor()
        activity?.let { activity ->
            language?.let { Lingver.getInstance().setLocale(activity, it) }
        }
        pref?.currentLang = language
        AppSingleton.lang = language
    }

    fun changeColor() {
        // The chosen row turns red and the other black; "vi" leaves both black, and null or any
        // other code falls to else and highlights Japanese.
        when (language) {
            "en" -> {
                requireView().findViewById<TextView>(R.id.tv_english)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.red))
                requireView().findViewById<TextView>(R.id.tv_jp)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            }
            "vi" -> {
                requireView().findViewById<TextView>(R.id.tv_english)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                requireView().findViewById<TextView>(R.id.tv_jp)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tv_jp)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.red))
                requireView().findViewById<TextView>(R.id.tv_english)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            }
        }
    }

}
