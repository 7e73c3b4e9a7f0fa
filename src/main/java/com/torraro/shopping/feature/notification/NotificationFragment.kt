/*
 * Lists the signed-in user's notifications in pages of 10 and lets the user delete, read and open
 * them. Page requests go from the pagination delegate or lifecycle hooks to the view model, and
 * its LiveData results come back through the observers set up in onCreate, which fill the adapter,
 * toggle loading views and post the unread count as a badge event. A tap marks the item read
 * locally and on the server, then picks a dialog or the order-detail screen by the item's type,
 * while a swipe deletes it. EventBus subscribers registered in onCreate reload data or mark items
 * read, and the isRefresh flag defers a further paging refresh until the next onResume.
 */
package com.torraro.shopping.feature.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.data.model.NotificationType
import com.torraro.shopping.core.data.model.PushModel
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.event.NotificationBadgeEvent
import com.torraro.shopping.core.event.NotificationUpdateEvent
import com.torraro.shopping.core.event.UpdateReadNotification
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.core.widget.PaginationDelegateManual
import com.torraro.shopping.feature.history.model.OrderData
import com.torraro.shopping.feature.notification.model.NotificationData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import javax.inject.Inject

/**
 * Shows the signed-in user's notifications as a paged list. Swiping an item deletes it, and
 * tapping one marks it read and then opens a dialog or screen chosen by its type. It also reacts
 * to EventBus events that ask for a refresh or mark an item read.
 */
class NotificationFragment : LazyFragment() {
    /**
     * Must be injected before viewModel is first read, because the viewModels delegate builds the
     * view model from this factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: NotificationViewModel by viewModels { viewModelFactory }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout must contain rc_notification, wp_notification, loading and
        // group_empty, since every later lookup finds those ids in this view.
        val view = inflater.inflate(R.layout.fragment_notification, null)
        return view
    }

    /**
     * Built lazily on first use in onActivityCreated; its listener only forwards page requests to
     * the view model, so results arrive through the items observer rather than here.
     */
    private val paging: PaginationDelegateManual by lazy {
        PaginationDelegateManual(
            object : PaginationDelegateManual.PaginationListener {
                // 10 is always requested, matching the page size given to setupRecyclerView.
                // When signed out, no page is requested.
                override fun loadNextPage(pageIndex: Int, offset: Int, pageSize: Int) {
                    Timber.d("OFFSET $offset")
                    if (AppSingleton.isLogged())
                        viewModel.getNotification(pageIndex, 10)
                }

                // Pull-to-refresh always reloads page 0; when signed out nothing is requested, so
                // the spinner is stopped here or it would keep spinning with no load to end it.
                override fun onPagingRefresh() {
                    if (AppSingleton.isLogged())
                        viewModel.getNotification(0, 10)
                    else {
                        view?.findViewById<SwipeRefreshLayout>(R.id.wp_notification)?.apply {
                            this.isRefreshing = false
                        }
                    }
                }
            }, false
        )
    }

    /**
     * The first listener handles taps on items; the second receives nothing and does nothing.
     */
    private val adapter: NotificationAdapter by lazy {
        NotificationAdapter(object : OnItemClickListening {
            override fun onItemClicked(position: Int) {
            }

            // A tap does two independent things in order: it marks an unread item read, then it
            // opens content by type whether or not the item was already read.
            override fun onItemClicked(item: ItemChangeAble) {
                if (item is NotificationData) {
                    if (item.isRead == 0) {
                        //change to read
                        try {
                            // The index comes from originalData using the item's equality; if it
                            // is missing (-1) or the list is null, the item is neither marked nor
                            // sent to the server and the badge is left unchanged.
                            val index =
                                adapter.originalData?.indexOf(item as ItemChangeAble)
                            if (index != null && index >= 0) {
                                adapter.originalData?.get(index)?.apply {
                                    if (this is NotificationData) {
                                        this.isRead = 1
                                    }
                                }
                                //update read
                                adapter.notifyItemChanged(index)
                                // The id goes to the view model as a Double, and the badge event
                                // carries -1 here, while the items observer posts the same event
                                // type with the server's unread total.
                                viewModel.updateNotification(item.id.toDouble())
                                EventBus.getDefault()
                                    .post(NotificationBadgeEvent(-1))
                            }
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
                // type holds the enum's type as a string. Null or empty shows a plain message
                // dialog, and any other unmatched value opens the order detail.
                if (item is NotificationData) {
                    // Types are compared as strings against each enum's type converted with
                    // toString, so the branch order decides which dialog or screen opens.
                    if (item.type == NotificationType.PROMOTION.type.toString()) {
                        if (item is NotificationData) {
                            //show promotion
                            try {
                                val title =
                                    item.title
                                val content = item.message
                                val details =
                                    item.messageHtml

                                val youtubeId: String? =
                                    item.youtubeId
                                val images =
                                    item.imageUrl
                                // Image URLs are split on single spaces, so "a.jpg b.jpg" gives
                                // two entries, and a null or blank value passes null; images go
                                // into clickActionCustom and attachments into admob of the
                                // PushModel.
                                val images_split: List<String>? =
                                    if (images.isNullOrBlank()) null else images.split(" ")

                                val attachment =
                                    item.attachment
                                val attachment_split: List<String>? =
                                    if (attachment.isNullOrBlank()) null else attachment.split(" ")


                                val dialog = NotificationPromotionDetailDialog(
                                    PushModel(
                                        content = content,
                                        details = details,
                                        title = title,
                                        youtubeId = youtubeId,
                                        admob = attachment_split,
                                        clickActionCustom = images_split
                                    )
                                )
                                // Shown on the child fragment manager with an empty tag.
                                dialog.show(
                                    childFragmentManager,
                                    ""
                                )
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                            }

                        }
                    } else if (item.type == NotificationType.PAYMENT_STATUS.type.toString()) {
                        //go to order history detail
                        try {
                            if (item is NotificationData) {
                                // A payment notification with no data does nothing; isSuccess 1
                                // opens the order detail, and any other value shows the title and
                                // message in a close-only dialog.
                                item.data?.let {
                                    if (it.isSuccess == 1) {
                                        try {
                                            gotoDetail(item)
                                        } catch (ex: java.lang.Exception) {
                                            ex.printStackTrace()
                                        }
                                    } else {
                                        BaseWhiteDialog(
                                            title = item.title,
                                            msg = item.message,
                                            btnConfirmText = getString(R.string.string_btn_close),
                                            null,
                                            listening = { dialog -> dialog?.dismiss() }
                                        ).show(childFragmentManager, "")
                                    }
                                }

                            }
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                    } else if (item.type == NotificationType.REFERRAL.type.toString()) {
                        // Unlike the other message dialogs, this one is shown with the tag
                        // ERROR_DIALOG and uses the key_close string for its button.
                        BaseWhiteDialog(
                            title = item.title,
                            msg = item.message,
                            btnConfirmText = getString(R.string.key_close),
                            null,
                            listening = { dialog -> dialog?.dismiss() }
                        ).show(childFragmentManager, "ERROR_DIALOG")
                    } else if (item.type == NotificationType.GROUP_ORDER_UPDATE.type.toString()) {
                        BaseWhiteDialog(
                            title = item.title,
                            msg = item.message,
                            btnConfirmText = getString(R.string.string_btn_close),
                            null,
                            listening = { dialog -> dialog?.dismiss() }
                        ).show(childFragmentManager, "")
                    } else if (item.type.isNullOrEmpty()) {
                        //show message
                        BaseWhiteDialog(
                            title = item.title,
                            msg = item.message,
                            btnConfirmText = getString(R.string.string_btn_close),
                            null,
                            listening = { dialog -> dialog?.dismiss() }
                        ).show(childFragmentManager, "")
                    } else {
                        // Any non-empty type that matches none of the branches above is treated as
                        // an order notification.
                        gotoDetail(item)
                    }
                }


            }
        }, object : OnItemClickListening {
            override fun onItemClicked(position: Int) {
            }

            override fun onItemClicked(item: ItemChangeAble) {
            }

        })
    }

    /**
     * The empty-state group is visible only when the count is 0; a count of 3, for example, hides
     * it.
     */
    private fun checkToHideEmptyNotification(size: Int) {
        if (size > 0) {
            requireView().findViewById<Group>(R.id.group_empty).apply {
                this.visibility = View.GONE
            }
        } else
            requireView().findViewById<Group>(R.id.group_empty).apply {
                this.visibility = View.VISIBLE
            }
    }

    /**
     * Navigation passes a null order, so the detail screen receives only the order and
     * notification ids; an exception from converting the ids or from navigating is caught and
     * printed.
     */
    private fun gotoDetail(item: ItemChangeAble) {
        if (item is NotificationData) {
            try {
                // A missing taskId becomes order id 0.
                val orderId = item.taskId?.toLong() ?: 0L
                val notificationId = item.id.toLong()

                val bundle = bundleOf(
                    "data" to null as OrderData?,
                    "orderId" to orderId,
                    "notificationHistoryId" to notificationId
                )
                findNavController().navigate(
                    R.id.action_homeFragment_to_historyOrderDetailFragment,
                    bundle
                )
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Paging and swipe handling are wired here, after the view exists; the page size of 10 matches
     * the size the paging listener requests.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        paging.setupRecyclerView(
            requireView().findViewById(R.id.rc_notification), adapter, false, 10, 0, false
        )
        paging.setupSwipeRefreshLayout(requireView().findViewById(R.id.wp_notification))

        // Swipe reads the adapter's differ list, which holds what is displayed, while taps look
        // items up in originalData.
        val swipeHandler = object : SwipeToDeleteCallback(context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                val position = viewHolder.adapterPosition
                val currentList = adapter.mDiffer.currentList
                // Out-of-range positions yield no item
                val data = (if (position >= 0 && currentList.lastIndex >= position) currentList[position] else null) as NotificationData?
                Timber.d("Delete ==> $position   $data")
                // Deleting an unread item also lowers the badge; the item is removed locally right
                // away, and when loadingDeleting turns false the list is reloaded from page 0.
                if (data != null) {
                    if (data.isRead == 0) {
                        EventBus.getDefault()
                            .post(NotificationBadgeEvent(-1))
                    }
                    //call api delete
                    viewModel.deleteNotification(data.id.toDouble())
                    adapter.removeCurrentItem(data)
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rc_notification))
        // This runs before any page has loaded, so the empty state reflects the adapter's current
        // count.
        checkToHideEmptyNotification(adapter.itemCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with unregister in onDestroy, so the subscribers below receive
        // events for the fragment's whole life, not only while it is resumed.
        EventBus.getDefault().register(this)
        /**
         * OBSERVER OBSERVABLES HERE
         */
        viewModel.items.observe(this, EventObserver {
            paging.isEndByManual = it.second.isEnd == 1
            if (it.first == 0) {
                Timber.d("NOTIFICATION SIZE ${paging.currentPage} ${it.second.details?.size}")
                adapter.updateData(it.second.details)
            } else {
                adapter.updateLoadMoreData(it.second.details)
                Timber.d("NOTIFICATION SIZE ${paging.currentPage} ${it.second.details?.size}")
            }
                // The unread count arrives as a string; a null or non-numeric value posts no badge
                // event.
                it.second.unReadNotification?.toIntOrNull()?.let { uncheck_notification ->
                    EventBus.getDefault().post(NotificationBadgeEvent(uncheck_notification))
                }
            // Marking the page loaded after each result lets the delegate request the next page.
            paging.setLoaded()
            checkToHideEmptyNotification(adapter.itemCount)
        })
        // False hides the overlay and stops the refresh spinner; true shows the overlay only for
        // page 0 and only when pull-to-refresh is not already spinning, so both indicators never
        // show at once.
        viewModel.loading.observe(this, EventObserver {
            if (!it) {
                requireView().findViewById<FrameLayout>(R.id.loading).visibility = View.GONE
                view?.findViewById<SwipeRefreshLayout>(R.id.wp_notification).apply {
                    if (this != null) {
                        this.isRefreshing = false
                    }
                }
            } else {
                if (paging.currentPage == 0) {
                    if (!requireView().findViewById<SwipeRefreshLayout>(R.id.wp_notification).isRefreshing) {
                        requireView().findViewById<FrameLayout>(R.id.loading).visibility =
                            View.VISIBLE
                    }
                }
            }
        })

        // After a delete finishes, the whole list is reloaded through the pagination delegate.
        viewModel.loadingDeleting.observe(this, EventObserver {
            if (it) {
                requireView().findViewById<FrameLayout>(R.id.loading).visibility = View.VISIBLE
            } else {
                requireView().findViewById<FrameLayout>(R.id.loading).visibility = View.GONE
                //refresh data
                paging.onRefresh()
            }
        })
        viewModel.errEventMessages.observe(this, EventObserver { message ->
            showWhiteDialog(message)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Overrides the LazyFragment hook to load the first page, and only when the user is signed in.
     */
    override fun onFragmentResumeFirst() {
        if (AppSingleton.isLogged()) {
            viewModel.getNotification(0, 10)
        }
    }

    /**
     * Loads page 0 at once and also sets isRefresh, so the next onResume runs a further refresh
     * through the pagination delegate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationBadgeUpdate(notification: NotificationUpdateEvent) {
        //refresh api notification
        viewModel.getNotification(0, 10)
        isRefresh = true

    }

    /**
     * Set by both EventBus subscribers and cleared in onResume, so several events before a resume
     * trigger only one refresh.
     */
    private var isRefresh = false

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            isRefresh = false
            paging.onRefresh()
        }
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Ids are compared as strings so values of different numeric types still match; only the first
     * match is marked, and unlike a tap no badge event is posted here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateReadNotification(update: UpdateReadNotification) {
        viewModel.updateNotification(update.notificationId.toDouble())
        adapter.originalData?.let { data ->
            for (item in data) {
                if (item is NotificationData) {
                    if (item.id.toString() == update.notificationId.toString()) {
                        item.isRead = 1
                        val index = data.indexOf(item as ItemChangeAble)
                        adapter.notifyItemChanged(index)
                        break
                    }
                }
            }
        }
        isRefresh = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
