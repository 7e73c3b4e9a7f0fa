/*
 * Shows one order: a header bound from OrderData, its detail lines in a RecyclerView, a re-order
 * flow that opens checkout and a link to the store's location. The args carry either a full
 * OrderData, which is shown at once before details are fetched, or only ids, which are fetched
 * from scratch. HistoryDetailViewModel publishes orderData, orderDetail, items and loading. The
 * fragment observes them to rebind the header, refill the adapter, navigate to checkout and drive
 * the swipe-refresh spinner.
 */
package com.torraro.shopping.feature.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.observe
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.databinding.FragmentOrderDetailBinding
import com.torraro.shopping.feature.history.adapter.HistoryDetailAdapter
import com.torraro.shopping.feature.history.model.OrderData
import com.torraro.shopping.feature.history.model.OrderDetail
import com.torraro.shopping.feature.store.model.StoreModel
import timber.log.Timber
import javax.inject.Inject

class HistoryOrderDetailFragment : BaseFragment() {
    /**
     * The viewModel delegate builds its ViewModel from this factory on first access, so the
     * factory must be set before viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val args: HistoryOrderDetailFragmentArgs by navArgs()

    private val viewModel: HistoryDetailViewModel by viewModels { viewModelFactory }

    lateinit var binding: FragmentOrderDetailBinding

    private val adapter: HistoryDetailAdapter by lazy {
        // Only OrderDetail items trigger a re-order. It fetches repeat data by item id and type,
        // and the result comes back through viewModel.items. Any other item type is ignored.
        HistoryDetailAdapter(object : OnItemClickListening {
            override fun onItemClicked(item: ItemChangeAble) {
                Timber.e("reOrder Clicked : $item")
                if (item is OrderDetail) {
                    viewModel.fetchDataRepeat(item.itemId, item.itemType)
                }
            }

            // Position-based clicks are not used here.
            override fun onItemClicked(position: Int) {

            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<FrameLayout>(R.id.ll_store_location).setOnClickListener {
            // Navigation happens only while this fragment is the current destination, so a second
            // tap after leaving does not call the action from another destination. It also avoids
            // the exception navigate throws there. Coordinates are strings, so text that is not
            // numeric becomes null.
            if (findNavController().currentDestination != null
                && findNavController().currentDestination!!.id == R.id.historyOrderDetailFragment
            ) {
                // The loaded order when there is one, else the order passed in args.
                val order = viewModel.orderData.value ?: args.data
                findNavController().navigate(
                    R.id.action_historyOrderDetailFragment_to_restaurantLocationFragment,
                    bundleOf(
                        "storeModel" to StoreModel(
                            storeName = order?.storeName,
                            latitude = order?.storeLatitude?.toDoubleOrNull(),
                            longitude = order?.storeLongitude?.toDoubleOrNull()
                        )
                    )
                )
            }
        }

        val data = args.data
        // With an OrderData arg, the header binds immediately and details are fetched by its
        // orderTaskId with no notification id. Without one, orderId and notificationHistoryId are
        // used, and each is -1 when it was missing from the bundle.
        if (data != null) {
            binding.order = data
            binding.executePendingBindings()
            viewModel.getOrderDetail(data.orderTaskId, null, false)
        } else {
            viewModel.getOrderDetail(args.orderId, args.notificationHistoryId, true)
        }

        observe(viewModel.orderData) {
            // A null value is skipped, so the header bound from args stays in place.
            if (it == null) return@observe
            binding.order = it
            binding.executePendingBindings()
        }
        observe(viewModel.orderDetail) {
            // The adapter always gets the list, even a null or empty one. The first detail is
            // bound only for a non-empty list, so an empty result keeps the previous header
            // detail.
            adapter.updateData(it)
            if (it.isNullOrEmpty()) {
                return@observe
            }
            binding.orderDetail = it.firstOrNull()
            binding.executePendingBindings()
        }
        requireView().findViewById<RecyclerView>(R.id.rc_order_detail).adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.wp_rc_order_detail)
            .setColorSchemeColors(
                resources.getColor(R.color.app_color)
            )

        viewModel.items.observe(viewLifecycleOwner, EventObserver {
            // An empty list is ignored. A non-empty one opens checkout as a buy-it-now of cart
            // type 2, with no group order or sale condition.
            if (it.isNotEmpty()) {
                findNavController().navigate(
                    R.id.checkoutAction, bundleOf(
                        "cartListData" to it.toTypedArray(),
                        "buyItNow" to true,
                        "cartType" to 2,
                        "groupOrderId" to null,
                        "saleCondition" to null
                    )
                )
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            // The same flag enables and spins the refresh layout, so pull-to-refresh works only
            // while loading is true. The safe calls do nothing once the view is gone.
            view?.findViewById<SwipeRefreshLayout>(R.id.wp_rc_order_detail)?.isEnabled = it
            view?.findViewById<SwipeRefreshLayout>(R.id.wp_rc_order_detail)?.isRefreshing = it
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
