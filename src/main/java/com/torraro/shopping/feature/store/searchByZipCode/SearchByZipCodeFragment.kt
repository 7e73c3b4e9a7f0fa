/*
 * Lets the user type a zip code, asks ZipCodeViewModel for matching addresses and lists them, and
 * hands on the address the user taps. The keyboard action, the search button and pull-to-refresh
 * all lead to viewModel.searchByZipCode. Observers on the view model's address, errorMessage and
 * loading streams fill the list, stop the refresh spinner, show dialogs and toggle the loading
 * overlay. The address list belongs to the fragment and is shared by reference with
 * LocationAdapter, so it is cleared and refilled in place before the adapter is notified.
 */
package com.torraro.shopping.feature.store.searchByZipCode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.event.UpdateCurrentAddressEvent
import com.torraro.shopping.feature.checkout.AddressFragment
import com.torraro.shopping.feature.location.adapter.LocationAdapter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SearchByZipCodeFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var adapter: LocationAdapter? = null
    private val args: SearchByZipCodeFragmentArgs by navArgs()
    /**
     * Kept current by the text watcher, so the keyboard-action search uses the latest typed text.
     */
    var zipCode: String? = null
    /**
     * LocationAdapter holds this same list, so it must be changed in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    var address: ArrayList<Address> = ArrayList()

    private val viewModel: ZipCodeViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search_by_zip_code, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rcAddress = requireView().findViewById<RecyclerView>(R.id.rc_address)

        // The destination check ignores taps once navigation has left this screen.
        // setDefaultAddress sits outside that check, so it runs on every tap.
        adapter = LocationAdapter(address){
            hideKeyboard()
            val navController = findNavController()
            val currentDestination = navController.currentDestination
            if (currentDestination?.id == R.id.searchByZipCodeFragment){
                // When isBack is set, the address goes back to the previous screen as an event and
                // this screen is popped. Otherwise the app moves on to the category screen.
                if (args.isBack){
                    val event = UpdateCurrentAddressEvent(it)
                    EventBus.getDefault().post(event)
                    findNavController().popBackStack()
                }else{
                    findNavController().navigate(R.id.action_searchByZipCodeFragment_to_categoryFragment, Bundle(), null)
                    // Sticky, so that the category screen opened above gets it when it registers.
                    EventBus.getDefault().postSticky(UpdateCurrentAddressEvent(it))
                }
            }
            AddressFragment.setDefaultAddress(it)
        }
        rcAddress.layoutManager = LinearLayoutManager(activity)
        rcAddress.adapter = adapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.container).setOnRefreshListener {
            zipCode = requireView().findViewById<EditText>(R.id.et_search).text.toString()
            // With blank input no search starts, so no response or error will arrive to stop the
            // spinner, and it is stopped here.
            if (!(zipCode.isNullOrBlank())) {
                viewModel.searchByZipCode(zipCode)
            } else {
                requireView().findViewById<SwipeRefreshLayout>(R.id.container).isRefreshing =
                    false
            }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.container)
            .setColorSchemeColors(
                resources.getColor(
                    R.color.app_color
                )
            )
        requireView().findViewById<EditText>(R.id.et_search).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                zipCode = requireView().findViewById<EditText>(R.id.et_search).text.toString()
                // The clear button shows only while there is text; "1" shows it and "" hides it.
                requireView().findViewById<FrameLayout>(R.id.fl_clear_search_text).visibility =
                    if (zipCode?.length ?: 0 > 0) View.VISIBLE else View.INVISIBLE
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        requireView().findViewById<FrameLayout>(R.id.fl_clear_search_text).setOnClickListener {
            // Setting empty text runs onTextChanged, which hides the clear button and sets zipCode
            // to an empty string.
            requireView().findViewById<EditText>(R.id.et_search).setText("")
            address.clear()
            // The adapter is notified in a post on the RecyclerView, so the refresh runs on a
            // later pass of the UI thread.
            requireView().findViewById<RecyclerView>(R.id.rc_address).post {
                adapter?.notifyDataSetChanged()
            }
        }

        // The overlay stays hidden while the pull-to-refresh spinner is showing, so two loading
        // indicators do not appear together.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            requireView().findViewById<FrameLayout>(R.id.loading).visibility =
                if (it && requireView().findViewById<SwipeRefreshLayout>(R.id.container).isRefreshing.not()) View.VISIBLE else View.GONE
        })

        // Runs for any editor action and returns true, which marks the action as handled.
        requireView().findViewById<EditText>(R.id.et_search).setOnEditorActionListener { _, _, _ ->
            requireView().findViewById<EditText>(R.id.et_search).clearFocus()
            hideKeyboard()
            if (!(zipCode.isNullOrBlank())) {
                viewModel.searchByZipCode(zipCode)
            }
            return@setOnEditorActionListener true
        }

        requireView().findViewById<FrameLayout>(R.id.fl_search).setOnClickListener {
            // The search button sends a search action to the field, so it goes through the same
            // handler as the keyboard key.
            requireView().findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }

        viewModel.address.observe(viewLifecycleOwner, EventObserver { searchByZipCodeResponse ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.container).isRefreshing =
                false
            // If getAddress returns null, the previous results stay on screen. The spinner is
            // still stopped.
            searchByZipCodeResponse.getAddress()?.let {
                address.clear()
                address.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        })

        // On an error the message is shown in a dialog and the spinner is stopped, so the user can
        // pull to refresh again.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            showWhiteDialog(it)
            requireView().findViewById<SwipeRefreshLayout>(R.id.container).isRefreshing =
                false
        })

        // This second observer of loading shows the overlay whenever the value is true, without
        // checking the refresh spinner.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            requireView().findViewById<FrameLayout>(R.id.loading).visibility =
                if (it) View.VISIBLE else View.GONE
        })

    }



}
