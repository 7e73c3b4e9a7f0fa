/*
 * Shows a paged list of stores that match the search field, and opens a store's screen when one is
 * tapped. Each text change saves the keyword and refreshes the paging delegate, whose listener
 * asks the view model for page 0 on refresh and for later pages on scroll. Results arrive paired
 * with their page number. Page 0 replaces the list, later pages append, and the delegate learns
 * whether more pages exist.
 */
package com.torraro.shopping.feature.search

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.model.SearchStoreResponse
import com.torraro.shopping.core.widget.PaginationDelegateManual
import com.torraro.shopping.feature.search.adapter.SearchRestaurantAdapter
import com.torraro.shopping.feature.store.model.StoreModel
import kotlinx.android.synthetic.main.fragment_search.*
import java.io.Serializable
import javax.inject.Inject

class SearchFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: SearchViewModel by viewModels { viewModelFactory }

    /**
     * Current search text, written by the text watcher and read by both paging callbacks so every
     * page request uses the same keyword.
     */
    var keyword: String = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Initialize all adapter.
     */

    private val adapter by lazy {
        SearchRestaurantAdapter { model ->
            try {
                val navController = NavHostFragment.findNavController(this)
                val currentDestination = navController.currentDestination
                // The navigation action starts from the home destination, so the store screen
                // opens only while that is current; otherwise the tap just hides the keyboard.
                if (currentDestination != null && currentDestination.id == R.id.homeFragment) {
                    val navController = NavHostFragment.findNavController(this)
                    val bundle = Bundle()
                    bundle.putString("groupIdInvitation", null)
                    // The store is stored as Parcelable or Serializable, whichever StoreModel
                    // implements; if it is neither, the bundle has no store entry.
                    if (Parcelable::class.java.isAssignableFrom(StoreModel::class.java))
                        bundle.putParcelable("store", model)
                    else if (Serializable::class.java.isAssignableFrom(StoreModel::class.java))
                        bundle.putSerializable("store", model as Serializable)
                    bundle.putString("districtId", null)
                    bundle.putString("wardId", null)
                    navController.navigate(
                        R.id.action_homeFragment_to_restaurantFragment, bundle, null)
                }
                hideKeyboard()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val paging by lazy {
        PaginationDelegateManual(object : PaginationDelegateManual.PaginationListener {
            override fun loadNextPage(page: Int, limit: Int, totalItemsCount: Int) {
                viewModel.searchStore(page, 10, keyword = keyword)
            }

            override fun onPagingRefresh() {
                viewModel.searchStore(0, 10, keyword = keyword)
            }

        }, true)
    }

    /**
     * Create action observer and setup item for list.
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.store.observe(viewLifecycleOwner, EventObserver<Pair<Int, SearchStoreResponse>> { result ->
            paging.isEndByManual = (result.second.isEnd == 1 || (result.second.stores?.size ?: 0) < 10)
            // The page index separates a fresh search (0) from a load-more, so a new keyword
            // replaces old results instead of appending to them.
            if (result.first == 0) {
                adapter.updateData(result.second.stores);
            } else {
                adapter.updateLoadMoreData(result.second.stores);
            }

            paging.setLoaded()
        })

        viewModel.loading.observe(viewLifecycleOwner, EventObserver<Boolean> {
            if (!it) {
                container.isRefreshing = false
            }
        })


        paging.setupRecyclerView(rc_search_restaurant, adapter, false, 10, 0, false)
        paging.setupSwipeRefreshLayout(container)

        fl_filter.setOnClickListener {
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                keyword = et_search.text.toString()
                if (keyword.isNotEmpty()) {
                    fl_clear_search_text.visibility = View.VISIBLE
                } else {
                    fl_clear_search_text.visibility = View.INVISIBLE
                }

                // Runs on every change, clearing included, so the list is reloaded for the new
                // keyword.
                paging.onRefresh()
            }
        })

        fl_clear_search_text.setOnClickListener {
            // Setting empty text fires the watcher above, which hides this button and reloads with
            // an empty keyword.
            et_search.setText("")
        }
    }
}
