/*
 * Screen for choosing a pick-up store. It fills a list from the app-wide store list and lets the
 * adapter track the tapped choice. The update button hands the chosen id to the view model, which
 * calls back with a message when no store is chosen. The fragment shows that message in a dialog,
 * and the close button pops back.
 */
package com.torraro.shopping.feature.menu.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.widget.BaseWhiteDialog
import javax.inject.Inject

class StoreAddressFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved on first access, so viewModelFactory must already be injected when onCreate first
     * reads viewModel.
     */
    private val viewModel: StoreAddressViewModel by viewModels { viewModelFactory }
    private val adapter by lazy {
        StoreAddressAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {

            // The view model keeps only the latest callback registered here, which shows the
            // empty-store message in a dialog that closes on confirm.
            observeEvent { msg ->
                BaseWhiteDialog(
                    msg = msg,
                    btnConfirmText = getString(R.string.string_dialog_ok),
                    listening = {
                        it?.dismiss()
                    }
                ).show(childFragmentManager, "ERROR_DIALOG")
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_choose_address, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_address).adapter = adapter
        // The member's pick-up stores, as login stored them.
        adapter.updateData(AppSingleton.stores)
        requireView().findViewById<TextView>(R.id.tv_update).setOnClickListener {
            // The localized error text travels with the id, and observeEvent sends it back only
            // when the id is -1.
            viewModel.updateStore(adapter.currentStore, getString(R.string.string_err_store_empty))
        }
        requireView().findViewById<TextView>(R.id.tv_close).setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
