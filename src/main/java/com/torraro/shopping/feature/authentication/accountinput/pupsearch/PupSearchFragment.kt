/*
 * Lets the user search pick-up points page by page and choose one. The search box, the paging
 * delegate and the list adapter all go through PupSearchModel. A text change stores the keyword
 * and refreshes the paging, and the observer either replaces the list for page 0 or appends later
 * pages. A chosen row is either saved through the view model, when opened from settings, or stored
 * in AppSingleton.pupAddress and announced with an AddAddressEvent before popping back. The view
 * model's token must be set before the first search is issued in onCreate.
 */
package com.torraro.shopping.feature.authentication.accountinput.pupsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torraro.delivery.R
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.getDimensionResource
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.PaginationDelegateManual
import com.torraro.shopping.core.widget.VerticalSpaceItemDecoration
import com.torraro.shopping.feature.location.AddAddressEvent
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_pup_search.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.textChangedListener

class PupSearchFragment : LazyFragment() {
    private val args: PupSearchFragmentArgs by navArgs()

    private val viewModel: PupSearchModel by viewModels(factoryProducer = { viewModelFactory })

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // This must come before getPupSearch, because the search coroutine reads the lateinit
        // token and would throw if it were still unset.
        viewModel.token = args.Token

        // Loads page 0 for the current search key as soon as the fragment is created, before any
        // view exists.
        viewModel.getPupSearch(viewModel.searchKey, 0)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_pup_search, null)

    /**
     * Clearing the menu here removes every item contributed by the host or other fragments while
     * this screen is shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    private val paging by lazy {
        PaginationDelegateManual(object : PaginationDelegateManual.PaginationListener {
            // pageSize and pageCount are ignored, so the view model's default page size of 10
            // applies.
            override fun loadNextPage(page: Int, pageSize: Int, pageCount: Int) {
                viewModel.getPupSearch(viewModel.searchKey, page)
            }

            override fun onPagingRefresh() {
                viewModel.getPupSearch(viewModel.searchKey, 0)
            }
        }, false)
    }

    private val adapter by lazy {
        PupSearchAdapter {
            hideKeyboard()
            // isFromSetting defaults to true when the argument is absent.
            if (args.isFromSetting) {
                // The screen stays open here, and the result observer pops back only after the
                // save succeeds.
                viewModel.savePupAddressRequest(it)

            } else {
                // The name, address and store location id are sent as strings, along with a fixed
                // type value, and the screen closes without waiting for anyone to handle the
                // event.
                AppSingleton.pupAddress.value = it
                EventBus.getDefault().post(
                    AddAddressEvent(
                        it.name,
                        it.address.toString(),
                        "2",
                        it.storelocationid.toString()
                    )
                )
                findNavController().popBackStack()
            }

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page size of 10 given here must match the view model default and the end-of-list
        // check in the observer.
        paging.setupRecyclerView(
            rv_pup_search,
            adapter,
            false,
            10
        )

        paging.setupSwipeRefreshLayout(wp_store_list)

        rv_pup_search.itemAnimator = null
        val space = rv_pup_search.getDimensionResource(R.dimen.df_small_recycle_decoration)
            .toInt()

        rv_pup_search.addItemDecoration(
            VerticalSpaceItemDecoration(
                space
            )
        )

        // Each change of the search text restarts the search from the first page
        search?.textChangedListener {
            onTextChanged { keyword, _, _, _ ->
                viewModel.searchKey = keyword?.toString() ?: ""
                paging.onRefresh()
            }
        }

        // Page 0 replaces the list and later pages append; fewer than 10 rows end the paging.
        viewModel.pupSearch.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // For example, 7 rows end the paging, while exactly 10 rows allow one more request
                // that may come back empty.
                paging.isEndByManual = result.data.size < 10
                if (paging.currentPage == 0) adapter.updateData(result.data)
                else adapter.updateLoadMoreData(result.data)
            }
            // Runs for failed results too, so the refresh spinner and the loading flag never stay
            // stuck after an error.
            wp_store_list.isRefreshing = false
            paging.setLoaded()
        }

        // This only fires after savePupAddressRequest, so it fires only on the settings path;
        // after a failure the dialog leaves the user on this screen to pick again.
        viewModel.result.observe(viewLifecycleOwner) {
            if (it == AddressInputResult.SUCCESS) findNavController().popBackStack()
            else {
                BaseWhiteDialog(
                    msg = getString(R.string.key_save_default_address_failed),
                    btnConfirmText = getString(R.string.string_dialog_ok),
                    listening = {
                        it?.dismiss()
                    }).show(childFragmentManager, "ERROR_DIALOG")
            }
        }

    }

}
