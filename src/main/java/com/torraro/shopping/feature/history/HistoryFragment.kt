/*
 * Shows a paged list of the user's orders of one kind, chosen by the "data" argument, and lets the
 * user act on each order. Paging and pull-to-refresh callbacks call the view model's fetchData.
 * Its orderData events either replace the adapter contents (page 0) or append to them, then mark
 * the page as loaded and update the empty message. Tapping a row opens the order detail. The
 * second listener either cancels an ongoing order after a confirm dialog or asks for a repeat of a
 * finished one; a non-empty product list from that request opens checkout. View-model observers
 * and the EventBus subscription are set up in onCreate, and the views are bound in
 * onActivityCreated.
 */
package com.torraro.shopping.feature.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.data.model.OrderHistoryResponse
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.event.UpdateHistoryEvent
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.core.widget.PaginationDelegateManual
import com.torraro.shopping.feature.history.adapter.HistoryAdapter
import com.torraro.shopping.feature.history.model.OrderData
import com.torraro.shopping.feature.home.HomeFragmentDirections
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class HistoryFragment : LazyFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda reads viewModelFactory the first time viewModel is used, which is in
     * onCreate, so injection must be done by then.
     */
    private val viewModel: HistoryViewModel by viewModels { viewModelFactory }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_history, null)
    }

    // 0 lists ongoing orders, any other value lists finished ones
    private val currentType by lazy { arguments?.getInt("data") ?: 0 }

    /**
     * Page numbers come straight from the delegate, and a refresh always asks for page 0; nothing
     * is fetched for a user who is not logged in.
     */
    private val paging: PaginationDelegateManual by lazy {
        PaginationDelegateManual(object : PaginationDelegateManual.PaginationListener {
            override fun loadNextPage(
                page: Int,
                totalPages: Int,
                normalItemCount: Int
            ) {
                if (AppSingleton.isLogged())
                    viewModel.fetchData(page, currentType)
            }

            override fun onPagingRefresh() {
                if (AppSingleton.isLogged())
                    viewModel.fetchData(0, currentType)
                else {
                    // Only a fetch produces loading events, so without one the refresh spinner has
                    // to be cleared here or it keeps spinning.
                    view?.findViewById<SwipeRefreshLayout>(R.id.wp_history)?.isRefreshing = false
                }
            }
        }, fixSize = false)
    }

    /**
     * The first listener handles row taps; the second one, logged as reorder, chooses between
     * cancel and repeat based on currentType.
     */
    private val adapter by lazy {
        HistoryAdapter(
            currentType,
            object : OnItemClickListening {
                override fun onItemClicked(item: ItemChangeAble) {
                    if (item is OrderData) {
                        try {
                            // The action is defined on the home destination, so a navigation
                            // failure, such as a different current destination, is caught and only
                            // printed.
                            findNavController().navigate(
                                HomeFragmentDirections.actionHomeFragmentToHistoryOrderDetailFragment(item, -1, -1)
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }

                override fun onItemClicked(position: Int) {

                }

            },
            object : OnItemClickListening {
                override fun onItemClicked(item: ItemChangeAble) {
                    Timber.e("reOrder Clicked : ${item}")
                    if (item is OrderData) {
                        if (currentType == 0) {
                            showWhiteDialog(
                                null, resources.getString(
                                    R.string.are_your_sure_you_want_to_cancel_order
                                ), {
                                    // The order is remembered before the request so the
                                    // cancelOrder observer knows which row to remove; a second
                                    // cancel sent before the first reply overwrites it.
                                    mCancelOrderData = item
                                    viewModel.cancelOrder(item.orderTaskId)
                                },
                                {

                                }, resources.getString(
                                    R.string.confirm
                                )
                                ,
                                resources.getString(R.string.key_cancel)
                            )
                        } else {
                            // For finished orders, the result comes back through viewModel.items
                            // and leads to checkout.
                            viewModel.fetchDataRepeat(item.orderTaskId, item.itemType, item.isDelivery())
                        }
                    }

                }

                override fun onItemClicked(position: Int) {
                }

            })
    }

    /**
     * On the first resume, page 0 is loaded only when the user is logged in; otherwise the list
     * stays empty until a refresh.
     */
    override fun onFragmentResumeFirst() {
        if (AppSingleton.isLogged())
            viewModel.fetchData(0, currentType)
    }

    /**
     * Set only by the cancel confirmation and never cleared, so it holds the last order the user
     * confirmed cancelling.
     */
    private var mCancelOrderData : OrderData?=null

    /**
     * Uses requireView, so it throws if the fragment has no view at the time of the call.
     */
    private fun enableEmptyMessages(enable: Boolean) {
        val group: Group = requireView().findViewById(R.id.tv_empty_messages_group)
        group.visibility = if (enable) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pages are 10 items in a single-column list.
        paging.setupRecyclerView(
            requireView().findViewById(R.id.rc_history),
            adapter,
            isGrid = false,
            perPageCount = 10
        )
        paging.setupSwipeRefreshLayout(requireView().findViewById(R.id.wp_history))
        val txt = requireView().findViewById<TextView>(R.id.tv_empty_messages)
        txt.text = if (currentType == 0) {
            resources.getString(R.string.string_order_history_empty);
        } else {
            resources.getString(R.string.string_order_history_done_empty);
        }

        // Every product error opens a dialog with one close button that dismisses itself.
        viewModel.productErr.observe(this, EventObserver<String> {
            BaseWhiteDialog(
                null, it,
                getString(R.string.string_btn_close),
                null,
                false,
                {
                    it?.dismiss()
                }, null
            ).show(childFragmentManager, "ERROR_DIALOG")
        })

        // Shows the empty message right away when the adapter has nothing yet, for example on the
        // first display before any data arrives.
        enableEmptyMessages(adapter.itemCount == 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.orderData.observe(this,
            EventObserver<Pair<Int, OrderHistoryResponse>> {
                // Only an isEnd of exactly 1 sets isEndByManual to true; any other value sets it
                // to false.
                paging.isEndByManual = it.second.isEnd == 1
                // The first value of the pair is the requested page. Page 0, as on a refresh or an
                // UpdateHistoryEvent, replaces the list; page 3, for example, appends to it.
                if (it.first == 0) {
                    adapter.updateData(it.second.orders, true)
                } else {
                    adapter.updateLoadMoreData(it.second.orders)
                }
                // Called after the adapter update so the delegate can ask for the next page.
                paging.setLoaded()
                enableEmptyMessages(adapter.itemCount == 0)
            })

        viewModel.loading.observe(this, EventObserver {
            view?.findViewById<SwipeRefreshLayout>(R.id.wp_history)?.isRefreshing = it
        })


        // An empty product list is ignored and does not navigate.
        viewModel.items.observe(this, EventObserver<List<Product>> {
            if (it.size > 0) {
                try {
                    // The products go in as an array, with buyItNow false and null group order id
                    // and sale condition.
                    findNavController().navigate(R.id.checkoutAction, bundleOf(
                            "cartListData" to it.toTypedArray(),
                            "buyItNow" to false,
                            "cartType" to 2,
                            "groupOrderId" to null,
                            "saleCondition" to null
                    ))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })

        viewModel.cancelOrder.observe(this, EventObserver<BaseResponse> {
            // The row is removed only when the response is valid and an order was remembered;
            // otherwise the list stays as it is.
            if(it.dataValid){
                if(mCancelOrderData!=null){
                    adapter.removeCurrentItem(mCancelOrderData!!)
                }
            }

        })

        viewModel.cancelOrderError.observe(this, EventObserver<String> {
               showWhiteDialog(it)
        }
        )

        // Registered here and unregistered in onDestroy, so events are still delivered while the
        // view is destroyed and rebuilt.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread and reloads page 0 without checking whether the user is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateHistoryStatus(
        event: UpdateHistoryEvent
    ) {
        Timber.e("UpdateHistoryEvent")
        viewModel.fetchData(0, currentType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
