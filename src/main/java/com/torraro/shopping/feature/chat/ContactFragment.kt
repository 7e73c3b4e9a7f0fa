/*
 * Shows a paged, searchable contact list that is fetched over a socket connection. Requests are
 * sent as "searchPeople" emits carrying the search text, an offset held in page_Id and a page size
 * of 20. Replies arrive as MessageEvent on the EventBus; a success reply replaces or appends rows
 * on the UI thread and advances the offset. Search text is cached from SearchTextEvent and applied
 * on SearchContactEvent or pull-to-refresh, and both of these reset paging first. Scrolling near
 * the end fires the adapter's load-more listener, which sends the next request. The fragment
 * registers with EventBus in onViewCreated and unregisters in onDestroyView.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torraro.delivery.R
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.event.SearchContactEvent
import com.torraro.shopping.core.event.SearchTextEvent
import com.torraro.shopping.feature.chat.adapter.RVAdapterFriendList
import com.torraro.shopping.feature.chat.listener.OnLoadMoreListener
import com.torraro.shopping.feature.chat.model.ChatMemberModel
import com.torraro.shopping.feature.chat.socket.SocketIO
import com.torraro.shopping.feature.home.MainActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class ContactFragment : LazyFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ChatViewModel by viewModels { viewModelFactory }

    private var llm: LinearLayoutManager? = null
    private var friendListAdapter: RVAdapterFriendList? = null
    private var totalItemCount = 0
    private var lastVisibleItem = 0
    /**
     * A load-more fires once the last visible row is within this many rows of the end of the list.
     */
    private val visibleThreshold = 5
    /**
     * Set when a load-more fires and cleared when a success reply is applied, so further scrolling
     * does not send the same page again.
     */
    private var isLoading = false
    /**
     * True only while the last reply held a full page of 20 rows; a shorter page means no further
     * page is requested.
     */
    private var canLoadMore = true
    var friendListModels: MutableList<ChatMemberModel>? = null
    /**
     * Offset for the next request. It starts at 0 and advances by 20 after each full page. A value
     * of -1 means an empty reply ended the list, and it stops getMember until the offset is reset.
     */
    private var page_Id = 0
    /**
     * Offset of the most recently sent request. When its reply arrives, this decides between
     * replacing and appending rows and is used to compute the next offset.
     */
    private var lastRequestId = 0
    private var searchText = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_contact, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    override fun onFragmentResumeFirst() {
        // Fetches only when the list exists and holds no rows, so returning to a populated list
        // does not query again.
        if (friendListModels != null) {
            if (friendListModels?.size == 0) {
                getMember("")
            }
        }
    }

    private fun getMember(textSearch: String) {
        // A value of -1 means the previous reply was empty, so no request is sent until
        // onRefreshing or onViewCreated resets the offset to 0.
        if (page_Id == -1) return
        // A request is sent only on a connected, logged-in socket. When the socket is
        // disconnected, it is asked to connect and log in instead, and this request is not resent
        // here.
        if (SocketIO.getInstance().isConnected && SocketIO.getInstance().isLogin) {
            lastRequestId = page_Id
            SocketIO.getInstance().mSocket?.emit(
                "searchPeople",
                textSearch, page_Id, 20
            )
        } else {
            if (!SocketIO.getInstance().isConnected) {
                SocketIO.getInstance().connectAndLogin()
            }
        }
    }

    /**
     * Runs on a background thread, so every view or list change below is posted to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessageEvent(event: MessageEvent?) {
        if (event == null || event.mSocketEvent == null || TextUtils.isEmpty(event.mSocketEvent)) {
            return
        }
        if (activity != null) {
            activity?.runOnUiThread {
                hideProgressDialog()
            }
        }
        val args = event.args
        when (event.mSocketEvent) {
            "timeout", "error", "disconnect" -> {}
            "onSearchPeopleError" -> {}
            "EVENT_OVER_RECONNECT" -> {}
            "onSearchPeopleSuccess" -> {
                // Gson needs the TypeToken to keep the generic element type; the first argument is
                // read as a JSON array of members.
                val datumType = object : TypeToken<ArrayList<ChatMemberModel>>() {}.type
                val chatContentModels: List<ChatMemberModel> =
                    Gson().fromJson(args[0].toString(), datumType)
                // A full page suggests more may follow. For example, 20 rows keep load-more on,
                // while 7 rows turn it off.
                if (chatContentModels.size >= 20) {
                    canLoadMore = true
                } else {
                    canLoadMore = false
                }
                // An empty reply sets the offset to -1 and leaves both the list and isLoading
                // unchanged.
                if (chatContentModels.isEmpty()) {
                    page_Id = -1
                    return
                }
                if (activity == null) {
                    return
                }

                activity?.runOnUiThread {
                    // While the last request asked from offset 0, a reply is a fresh search:
                    // earlier results are dropped instead of appended, so two such replies still
                    // show each row once.
                    if (lastRequestId == 0) {
                        friendListModels = ArrayList()
                    }
                    friendListModels?.addAll(
                        chatContentModels
                    )
                    friendListAdapter?.friendListModels = friendListModels
                    friendListAdapter?.notifyDataSetChanged()
                    // For example, a full reply to the request at offset 40 sets the next offset
                    // to 60. A short reply leaves page_Id unchanged, and the false canLoadMore
                    // stops further loads.
                    if (chatContentModels.size >= 20) {
                        page_Id = lastRequestId + 20
                    }
                    isLoading = false
                }
            }
        }
    }


    /**
     * Resets the offset, list and paging before requesting, so the results of the new search are
     * not appended to the old ones, and no "more" is asked for before its first page arrives.
     */
    private fun onRefreshing() {
        page_Id = 0
        canLoadMore = false
        friendListModels = ArrayList()
        friendListAdapter?.friendListModels = friendListModels
        friendListAdapter?.notifyDataSetChanged()
        getMember(searchText)
        // The refresh spinner is cleared right after the request is sent, not when the reply
        // arrives.
        val pullToRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        pullToRefresh.isRefreshing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: SearchContactEvent) {
        Timber.d("Socket SearchText $searchText")
        // The search text comes from the latest SearchTextEvent, so that event has to arrive
        // before this one for the new text to be used.
        onRefreshing()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchTextEvent(event: SearchTextEvent) {
        this.searchText = event.textSearch
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Starting from offset 0 with an empty list makes the first reply a fresh search.
        page_Id = 0
        friendListModels = ArrayList()
        llm = LinearLayoutManager(activity)
        val rv_contact = requireView().findViewById<RecyclerView>(R.id.rv_contact)
        rv_contact.layoutManager = llm
        friendListAdapter =
            RVAdapterFriendList(activity as MainActivity, object : RVAdapterFriendList.IOnItemClick {
                override fun onItemClick(pos: Int) {
                    // Taps are ignored unless home is the current destination, so taps made after
                    // leaving home do not navigate again.
                    if (findNavController().currentDestination?.id != R.id.homeFragment) return
                    val gson = Gson()
                    // The tapped member is passed to the chat screen as JSON under the
                    // chatMemberModel key.
                    val chatMember = gson.toJson(friendListModels?.get(pos))
                    val bundle = Bundle()
                    bundle.putString("chatMemberModel", chatMember)
                    findNavController().navigate(
                        R.id.action_homeFragment_to_chatFragment,
                        bundle,
                        null
                    )
                }
            })
        requireView().findViewById<RecyclerView>(R.id.rv_contact).setHasFixedSize(true)
        rv_contact.adapter = friendListAdapter
        friendListAdapter?.friendListModels = friendListModels
        friendListAdapter?.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.rv_contact)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Positions are read 100 ms after each scroll callback, through a Handler
                    // posting to the current thread's looper.
                    Handler().postDelayed({
                        totalItemCount = llm?.itemCount!!
                        lastVisibleItem = llm?.findLastVisibleItemPosition()!!
                        // Near the top of the list (last visible position below 10), the loading
                        // flag is cleared so a load can fire again.
                        if (lastVisibleItem < 10) {
                            isLoading = false
                        }
                        // For example, with 40 items loaded and position 35 last visible, 40 <= 35
                        // + 5 fires a load; at position 34 it does not.
                        if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold && canLoadMore) {
                            try {
                                if (friendListAdapter != null) {
                                    System.gc()
                                    friendListAdapter?.onLoadMoreListener?.onLoadMore()
                                }
                                isLoading = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        System.gc()
                    }, 100)
                }
            })
        friendListAdapter?.onLoadMoreListener = object : OnLoadMoreListener {
            // Load-more reuses the current search text and the offset advanced by the last full
            // reply.
            override fun onLoadMore() {
                getMember(searchText)
            }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            onRefreshing()
        }

        // Requests the first page at offset 0 with the cached search text.
        getMember(searchText)

    }

}
