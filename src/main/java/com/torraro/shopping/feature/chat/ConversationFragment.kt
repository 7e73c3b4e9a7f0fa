/*
 * Shows a paged list of recent conversations that is fed by socket events, and lets the user open
 * a conversation by tapping it or delete one by swiping it. Requests go out through getRecentList,
 * which emits "getRecent" with the search text, an offset and a page size of 20. Replies come back
 * as MessageEvent objects on the EventBus, and onMessageEvent merges them into recentListModels
 * and hands that list to the adapter. page_Id holds the next offset and lastRequestId the offset
 * last sent; -1 in page_Id blocks requests until a reset sets it back to 0. Replies reach the
 * fragment only while it is registered on the EventBus, which is done in onViewCreated and undone
 * in onDestroyView.
 */
package com.torraro.shopping.feature.chat

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.event.SearchConversationEvent
import com.torraro.shopping.core.event.SearchTextEvent
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.feature.chat.adapter.RVAdapterFriendList
import com.torraro.shopping.feature.chat.adapter.RVAdapterRecentList
import com.torraro.shopping.feature.chat.listener.OnLoadMoreListener
import com.torraro.shopping.feature.chat.model.ChatRecentModel
import com.torraro.shopping.feature.chat.socket.SocketIO
import com.torraro.shopping.feature.chat.socket.SocketListener
import com.torraro.shopping.feature.home.MainActivity
import com.torraro.shopping.feature.notification.SwipeToDeleteCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.socket.emitter.Emitter
import kotlinx.android.synthetic.main.fragment_contact.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class ConversationFragment : LazyFragment() {

    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate reads the
     * factory lazily on that first access, and reading an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<ChatViewModel> { viewModelFactory }
    private var recentListAdapter: RVAdapterRecentList? = null
    /**
     * Backing list for the rows. Resets replace it with a new ArrayList, and the adapter sees the
     * new list only after it is assigned to friendListModels.
     */
    private var recentListModels: MutableList<ChatRecentModel>? = null

    /**
     * Set true once a load-more fires and cleared only when a non-empty onGetRecentSuccess reply
     * is applied. An empty reply leaves it true, but page_Id is then -1, so no request goes out
     * anyway.
     */
    private var isLoading = false
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    /**
     * Number of rows from the end at which the next page is requested. With 20 rows and row 15 as
     * the last visible one, 20 <= 15 + 5 holds and a load starts.
     */
    private val visibleThreshold = 5

    /**
     * Next offset to request: 0 for the first page, raised by 20 after each full page, and -1 when
     * an empty reply means nothing is left.
     */
    private var page_Id = 0
    /**
     * Offset of the request last sent. A reply uses it to decide between replacing and appending,
     * and to compute the next offset.
     */
    private var lastRequestId = 0
    /**
     * Becomes false as soon as a reply holds fewer than 20 rows, which stops the scroll listener
     * from loading more.
     */
    private var canLoadMore = true
    /**
     * Updated only by SearchTextEvent. Each later request uses it, but changing it does not reload
     * the list by itself.
     */
    private var searchText = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        page_Id = 0
        recentListAdapter = RVAdapterRecentList((activity as MainActivity),
            object : RVAdapterFriendList.IOnItemClick {
                override fun onItemClick(position: Int) {
                    // Navigation runs only while homeFragment is the current destination, so a tap
                    // that arrives after the screen has moved on does nothing.
                    if(findNavController().currentDestination?.id == R.id.homeFragment)

                        try{
                            findNavController().navigate(R.id.action_homeFragment_to_chatFragment,
                                Bundle().apply {
                                    // The tapped row is passed as JSON under the key
                                    // "chatMemberModel". position indexes recentListModels, which
                                    // matches the adapter's rows only because each reset assigns
                                    // that same list to friendListModels.
                                    putString("chatMemberModel", Gson().toJson(recentListModels?.get(position)))
                                })
                        }
                        catch (e : Exception)
                        {
                            e.printStackTrace()
                        }
                }
            })
        recentListModels = ArrayList()
        val mLayoutManager = LinearLayoutManager(activity)
        rv_contact.layoutManager = mLayoutManager
        rv_contact.setHasFixedSize(true)
        rv_contact.adapter = recentListAdapter
        rv_contact.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The check runs 100 ms after each scroll callback, on a Handler tied to the
                // current thread's looper. Every scroll posts its own check, and isLoading keeps
                // the queued checks from starting a second load.
                Handler().postDelayed({
                    totalItemCount = mLayoutManager.itemCount
                    lastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold) && canLoadMore) {
                        try {
                            recentListAdapter?.apply {
                                System.gc()
                                this.onLoadMoreListener?.onLoadMore()
                            }
                            // Set only after onLoadMore returns. If the listener throws, the catch
                            // skips this line, isLoading stays false, and a later scroll can
                            // retry.
                            isLoading = true


                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    System.gc()
                }, 100)
            }
        })
        // Loading more only sends a request for the offset now in page_Id, using the current
        // search text.
        recentListAdapter?.onLoadMoreListener = OnLoadMoreListener {
            Timber.d("Socket getRecent onLoadMore")
            getRecentList(searchText)
        }

        swipeContainer.setOnRefreshListener { onRefreshing() }

        val swipeHandler = object : SwipeToDeleteCallback(context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position is captured at swipe time and used both to delete the row and, on
                // cancel, to redraw it back into place.
                val position = viewHolder.adapterPosition

                BaseWhiteDialog(
                    msg = getString(R.string.key_delete_conversation),
                    btnConfirmText = getString(R.string.string_dialog_ok),
                    btnCancelText = getString(R.string.string_dialog_cancel),
                    listening = { dialog ->
                        dialog?.dismiss()
                        recentListModels?.get(position)?.apply {
                            val chatId = this.chat_id
                            val chatType = this.chat_type
                            // Same listener handles both the success and the error reply of the delete request
                            val deleteListener = object : SocketListener {
                                override fun onSuccess(vararg args: Any) {
                                    // On success only the unread count is refreshed, because the
                                    // row is already removed locally below.
                                    SocketIO.getInstance().getUnRead()

                                }

                                override fun onFailure(vararg args: Any) {
                                    // Socket callbacks do not run on the main thread, so the
                                    // failure dialog is shown through runOnUiThread.
                                    activity?.runOnUiThread {
                                        BaseWhiteDialog(
                                            msg = getString(R.string.delete_history_chat_fail),
                                            btnConfirmText = getString(R.string.string_dialog_ok),
                                            listening = { dialog ->
                                                dialog?.dismiss()
                                            }).show(childFragmentManager, "")
                                    }
                                }
                            }
                            SocketIO.getInstance().apply {
                                SocketIO.mSocket?.run {

                                    // These handlers are stored on the SocketIO instance and
                                    // attached only while they are null, so repeated deletes do
                                    // not stack extra handlers on the same socket event.
                                    if (onDeleteRecentSuccess == null) {
                                        onDeleteRecentSuccess = Emitter.Listener { args ->
                                            deleteListener.onSuccess(*args)
                                        }
                                        on(
                                            "onDeleteHistorySuccess",
                                            onDeleteRecentSuccess
                                        )
                                    }

                                    if (onDeleteRecentError == null) {
                                        onDeleteRecentError = Emitter.Listener { args ->
                                            deleteListener.onFailure(*args)
                                        }
                                        on(
                                            "onDeleteHistoryError",
                                            onDeleteRecentError
                                        )
                                    }

                                    // The server identifies the conversation by both its chat id
                                    // and its chat type.
                                    emit("deleteHistory", chatId, chatType)
                                }
                            }
                            // The row is removed locally right after the emit, before any reply
                            // arrives. A failure reply only shows a dialog.
                            recentListModels?.removeAt(position)
                            recentListAdapter?.notifyDataSetChanged()
                        }
                    },
                    cancelListening = { dialog ->
                        dialog?.dismiss()
                        recentListAdapter?.notifyItemChanged(position)
                    }).show(childFragmentManager, "")


            }
        }

        // Attaches the swipe handling to the list; swiping a row opens the confirmation dialog
        // above.
        ItemTouchHelper(swipeHandler).attachToRecyclerView(rv_contact)
        // First load at offset 0, using whatever search text is stored.
        getRecentList(searchText)
    }

    /**
     * Resets the offset to 0 and empties both the list and the adapter at once, then requests the
     * first page. Because lastRequestId becomes 0, the reply replaces the list.
     */
    private fun onRefreshing() {
        page_Id = 0
        // The spinner stops at once and does not wait for the reply.
        swipeContainer.isRefreshing = false
        recentListModels = ArrayList()
        recentListAdapter?.apply {
            friendListModels = recentListModels
            notifyDataSetChanged()
        }
        getRecentList(searchText)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchTextEvent(event: SearchTextEvent) {
        searchText = event.textSearch
    }

    private fun getRecentList(search: String) {
        // -1 means an empty page was received, so no request is sent until a reset restores
        // page_Id to 0.
        if (page_Id == -1) return

        // While disconnected or logged out, nothing is requested. A missing connection triggers
        // connectAndLogin, and the later onLoginSuccess event reloads from 0. If the socket is
        // connected but not logged in, this method starts nothing.
        if (!SocketIO.getInstance().isConnected || !SocketIO.getInstance().isLogin) {
            SocketIO.getInstance().apply {
                if (!isConnected) connectAndLogin()
            }
            return
        } else {

            SocketIO.getInstance().apply {
                // Recorded before the emit so the reply can be matched to it. For example, page_Id
                // 40 sends getRecent with offset 40 and limit 20.
                lastRequestId = page_Id
                Timber.d("Socket getRecent")
                SocketIO.mSocket?.emit("getRecent", search, lastRequestId, 20)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_contact, null)
    }

    /**
     * Reloads from offset 0 only when the list exists and is still empty, so rows already loaded
     * are kept.
     */
    override fun onFragmentResumeFirst() {
        if (recentListModels != null && recentListModels!!.size == 0) {
            page_Id = 0
            recentListModels = ArrayList()
            getRecentList(searchText)
        }
    }

    /**
     * With BACKGROUND mode the handler may run off the main thread, so changes to the list and the
     * adapter go through runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessageEvent(event: MessageEvent?) {
        if (event != null) {
            // Events without a name are ignored.
            if (TextUtils.isEmpty(event.mSocketEvent)) return
            val objects = event!!.args
            when (event!!.mSocketEvent) {
                "onGetRecentError" -> {

                }
                "EVENT_OVER_RECONNECT" -> {
                    activity?.runOnUiThread {
                    }
                }
                "messageDeleted" -> {
                    SocketIO.getInstance().getUnRead()
                    // requireActivity throws if the fragment is no longer attached when this event
                    // arrives.
                    requireActivity().runOnUiThread {
                        onRefreshing()
                    }
                }
                "onLoginSuccess" -> {
                    activity?.runOnUiThread {
                        // After a login the list is rebuilt from the first page, because requests
                        // made while logged out were never sent.
                        page_Id = 0
                        recentListModels = ArrayList()
                        getRecentList(searchText)
                    }
                }

                "EVENT_RECEIVE_PUSH_NOTIFICATION" -> {
                    Timber.d("Socket => requestGetHistory EVENT_RECEIVE_PUSH_NOTIFICATION")
                    // Both this event and the read event below reload the first page, which
                    // refreshes unread counts and order.
                    requestGetHistory()

                }
                "onSetMessageReadSuccess" -> {
                    Timber.d("Socket => requestGetHistory EVENT_SET_READ_MSG_SUCCESS")
                    requestGetHistory()
                }
                "onMemberOnline" -> {
                    // Only user_id from the parsed model is used to find the row whose online
                    // status changes.
                    val chatContentModel =
                        Gson().fromJson(objects[0].toString(), ChatRecentModel::class.java)
                    changeStatusUser(chatContentModel, 1)


                }
                "onMemberLogout" -> {
                    val chatContentModel =
                        Gson().fromJson(objects[0].toString(), ChatRecentModel::class.java)
                    changeStatusUser(chatContentModel, 0)

                }
                "onSendMessageSuccess", "newMessage" -> {

                    val chatContentModel =
                        Gson().fromJson(objects[0].toString(), ChatRecentModel::class.java)

                    // The search and the list changes all run on the main thread, so they cannot
                    // overlap with scrolling or with other list updates.
                    activity?.runOnUiThread {
                    var isExits = false
                    for (index in recentListModels!!.indices) {
                        val chatRecentModelInList = recentListModels!![index]
                        if (chatRecentModelInList.user_id == chatContentModel.user_id) {
                            isExits = true
                            activity?.runOnUiThread {
                                // Example: a row showing 3 unread is replaced by the incoming
                                // model with 4 unread, placed at the top.
                                var countUnread = chatRecentModelInList.unread_count
                                countUnread++
                                try {
                                    // The old row is removed and the incoming model is inserted at
                                    // index 0, so the top row shows the new message's data.
                                    recentListModels?.removeAt(index)
                                    recentListAdapter?.notifyDataSetChanged()
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                }
                                chatContentModel.unread_count = countUnread
                                recentListModels?.add(0, chatContentModel)
                                recentListAdapter?.notifyDataSetChanged()

                            }
                            // Only the first row with a matching user_id is moved.
                            break

                        }
                    }

                    // A message from a sender not in the list reloads the first page instead of
                    // adding a row.
                    if (!isExits) {
                        activity?.runOnUiThread {
                            page_Id = 0
                            recentListModels = ArrayList()
                            getRecentList(searchText)
                        }

                    }
                    }
                }
                "onGetRecentSuccess" -> {
                    // A TypeToken carries the generic element type that Gson needs to parse the
                    // JSON array into a list.
                    val modelType = object : TypeToken<MutableList<ChatRecentModel?>?>() {}.type
                    val chatContentModels =
                        Gson().fromJson<Any?>(objects[0].toString(), modelType) as MutableList<ChatRecentModel>

                    Timber.d("ChatContentModel $objects[0]")
                    // A full page of 20 means more rows may exist; a shorter page means this was
                    // the last one.
                    canLoadMore = chatContentModels.size >= 20
                    if (chatContentModels.isEmpty()) {
                        // Set on the event thread. It stops all further requests until a reset.
                        page_Id = -1
                    } else {
                        activity?.runOnUiThread {
                            // While the last request asked from offset 0, a reply is a first page:
                            // it replaces the list instead of being appended to it, so two such
                            // replies still show each row once.
                            if (lastRequestId == 0) recentListModels = ArrayList()
                            // For later pages, the rows are appended after those already loaded.
                            recentListModels?.addAll(chatContentModels)
                            recentListAdapter?.apply {
                                friendListModels = recentListModels
                                notifyDataSetChanged()
                            }
                            // Example: lastRequestId 20 with 20 rows gives page_Id 40. A short
                            // page leaves page_Id unchanged, and canLoadMore being false stops
                            // further scroll loads.
                            if (chatContentModels.size >= 20) page_Id = lastRequestId + 20
                            isLoading = false
                        }
                    }
                }
                "error", "disconnect", "timeout" -> {
                }
            }
        }
    }

    /**
     * Reloads the first page when connected, otherwise only starts a connection. getRecentList
     * also checks login, so a connected but logged-out socket sends nothing.
     */
    private fun requestGetHistory() {
        if (!SocketIO.getInstance().isConnected) {
            SocketIO.getInstance().apply {
                if (!isConnected) {
                    connectAndLogin()
                }
            }
        } else {
            page_Id = 0
            getRecentList(searchText)
        }

    }

    /**
     * The search runs on the calling thread; only the status change and the redraw are posted to
     * the main thread, for the first row whose user_id matches.
     */
    private fun changeStatusUser(chatContentModel: ChatRecentModel, statusOnline: Int) {
        for (i in recentListModels!!.indices) {
            val chatRecentModelInList = recentListModels!![i]
            if (chatRecentModelInList.user_id == chatContentModel.user_id) {
                activity?.runOnUiThread(Runnable {
                    chatRecentModelInList.online_status = statusOnline
                    recentListAdapter?.apply {
                        friendListModels = recentListModels
                        notifyDataSetChanged()
                    }
                })
                break
            }
        }
    }

    override fun onDestroyView() {
        // Paired with the registration in onViewCreated, so events stop reaching a destroyed view.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Refreshes from the first page using the search text last stored by onSearchTextEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: SearchConversationEvent) {
        onRefreshing()
    }
}
