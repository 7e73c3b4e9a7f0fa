/*
 * Shows a searchable, paged list of stores for the category, district and ward taken from the
 * navigation arguments, and navigates to the store the user picks. Each page request goes through
 * viewModel.searchStore with a page size of 10. The store observer receives a pair: a first value
 * of 0 replaces the list, and any other value appends to it, after which paging is told the load
 * finished. Typing refreshes paging, which asks for page 0 again with the current keyword. The
 * first resume loads page 0 with no keyword.
 */
package com.torraro.shopping.feature.store.products

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.widget.PaginationDelegateManual
import com.torraro.shopping.feature.search.adapter.SearchRestaurantAdapter
import com.torraro.shopping.feature.store.ProductsViewModel
import com.torraro.shopping.feature.store.model.StoreModel
import timber.log.Timber
import java.io.Serializable
import javax.inject.Inject

@SuppressLint("SetTextI18n")
class RestaurantsFragment : LazyFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: ProductsViewModel by viewModels { viewModelFactory }
    private var keyword = ""
    /**
     * This is only ever set to false, so one fragment instance opens a store automatically at most
     * once.
     */
    private var isGoingToDetail = true

    val args: RestaurantsFragmentArgs by navArgs()

    /**
     * The callbacks read keyword when they run, so a refresh uses the latest typed text.
     */
    val paging: PaginationDelegateManual by lazy {
        PaginationDelegateManual(
            object : PaginationDelegateManual.PaginationListener {
                override fun loadNextPage(page: Int, offset: Int, limit: Int) {
                    Timber.d("OFFSET $offset")
                    // The offset is only logged; the request uses the page number with a fixed
                    // limit of 10 and ignores the limit parameter.
                    viewModel.searchStore(page, 10, args.categoryId, keyword, args.districtId, args.wardId)
                }//fun loadNextPage

                override fun onPagingRefresh() {
                    viewModel.searchStore(0, 10, args.categoryId, keyword, args.districtId, args.wardId)
                }
            },
            false
        )
    }

    private val adapter: SearchRestaurantAdapter by lazy {
        SearchRestaurantAdapter { gotoRestaurant(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_products, container, false)
    }//fun onCreateView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The pull-to-refresh spinner is stopped only when the loading value is false; a true
        // value changes nothing here.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver { value ->
            if (!value) {
                requireView().apply {
                    findViewById<SwipeRefreshLayout>(R.id.container).isRefreshing = false
                }
            }
        })

        viewModel.store.observe(viewLifecycleOwner, EventObserver {
            // Example: isEnd 0 with 7 stores ends paging, isEnd 0 with 10 stores does not, and a
            // null store list counts as 0 and ends paging.
            paging.isEndByManual =
                it.second.isEnd == 1 || (it.second.stores?.size ?: 0) < 10
            if (it.first == 0) {
                adapter.updateData(it.second.stores)

                // A single search result opens that restaurant directly, only once
                if (it.second.stores?.size == 1) {
                    if (isGoingToDetail) {
                        isGoingToDetail = false
                        // The size check above guarantees a non-null list here.
                        gotoRestaurant(it.second.stores!!.first())
                    }
                }
            } else {
                adapter.updateLoadMoreData(it.second.stores)
            }

            // This is checked after the update, so a load-more page with no stores still leaves
            // earlier items showing. The list just handed over is read, as the adapter's own rows
            // change only once its background diff is done.
            val isEmpty = adapter.originalData.isNullOrEmpty()
            requireView().findViewById<TextView>(R.id.tv_no_item).visibility = if (isEmpty) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // This runs for every response, including empty ones, so paging can request again.
            paging.setLoaded()
        })

        paging.setupRecyclerView(
            requireView().findViewById(R.id.rc_product_search),
            adapter,
            false,
            10,
        )

        paging.setupSwipeRefreshLayout(requireView().findViewById(R.id.container))

        val searchBox = requireView().findViewById<EditText>(R.id.et_search)
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            // Every change, clearing included, sets keyword and starts a page-0 search, so each
            // keystroke sends a request.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val progress = run {
                    keyword = searchBox.text.toString()

                    keyword.length
                }
                // INVISIBLE keeps the clear button's layout space while the box is empty.
                requireView().findViewById<FrameLayout>(R.id.fl_clear_search_text).visibility =
                    if (progress > 0) View.VISIBLE else View.INVISIBLE
                paging.onRefresh()
            }
        })

        requireView().findViewById<FrameLayout>(R.id.fl_clear_search_text).setOnClickListener {
           // Setting empty text fires onTextChanged, which blanks keyword, hides this button and
           // reloads.
           requireView().findViewById<EditText>(R.id.et_search).setText("")
        }

    }

    override fun onFragmentResumeFirst() {
        // This first load sends a null keyword, while later refreshes send the keyword string,
        // which is "" after clearing.
        viewModel.searchStore(0, 10, args.categoryId, null, args.districtId, args.wardId)
    }

    fun gotoRestaurant(store: StoreModel) {
        try {
            val districtId = args.districtId
            val wardId = args.wardId
            // Navigation runs only while this list is the current destination, so a tap that
            // arrives after leaving it does nothing.
            if (findNavController().currentDestination?.id == R.id.productsFragment) {
                val action = findNavController()
                val bundle = Bundle()
                bundle.putString("groupIdInvitation", null)
                // If StoreModel is neither Parcelable nor Serializable, the bundle carries no
                // "store" entry.
                if (Parcelable::class.java.isAssignableFrom(StoreModel::class.java)) {
                    bundle.putParcelable("store", store as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StoreModel::class.java)) {
                    bundle.putSerializable("store", store as Serializable)
                }
                bundle.apply {
                    putString("districtId", districtId)
                    putString("wardId", wardId)
                }

                action.navigate(R.id.action_productsFragment_to_restaurantFragment, bundle)
            }
            // The keyboard is hidden even when navigation was skipped, and any exception from
            // navigating is printed and swallowed.
            hideKeyboard()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
