/*
 * Robolectric tests of the chat feature against a live socket server. They cover conversation and
 * contact lists, search, paging, sending, editing, deleting, images, pop-ups and chat pushes.
 * Other plays a second member on its own socket connection, so a test can send to the app's member
 * and read the events the server relays. Its sockets are collected in others and closed after each
 * test. until and settle combine real waiting with advancing the main looper, texts reads the
 * visible text by walking the view tree, and repliesLate holds the socket's event thread so
 * several replies are handled together.
 */
package com.torraro.shopping.feature.chat

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.service.MyFirebaseMessagingService
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.feature.chat.adapter.ChatAdapter
import com.torraro.shopping.feature.chat.adapter.RVAdapterFriendList
import com.torraro.shopping.feature.chat.dialog.NewOtherMessageDialog
import com.torraro.shopping.feature.chat.socket.SocketIO
import com.torraro.shopping.feature.home.MainActivity
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.thread.EventThread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.security.MessageDigest
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @get:Rule
    val app = AppRule()

    /**
     * Every Other socket opened during a test is kept here so closeOthers can close it.
     */
    private val others = mutableListOf<Socket>()

    /**
     * JUnit runs this after each test, also when the test fails, so no connection carries over to
     * the next test.
     */
    @After
    fun closeOthers() = others.forEach { it.close() }

    /** The support member on a device of their own: a socket logged in with a session of the server's login. */
    inner class Other {
        /**
         * Logs in over HTTP. The password is sent as the lowercase hex of its SHA-256 digest, two
         * digits per byte, and the JSON answer supplies chat_url and accessKey.
         */
        private val session = JSONObject(AppHost.post("retail/login", "email" to "support@example.com", "password" to
                MessageDigest.getInstance("SHA-256").digest("support1234".toByteArray()).joinToString("") { "%02x".format(it) }))
        private val socket = IO.socket(session.getString("chat_url"))
        /**
         * This is a concurrent queue because socket callbacks add to it on the socket's event
         * thread while the test thread reads and removes.
         */
        private val heard = ConcurrentLinkedQueue<Pair<String, String>>()

        init {
            for (event in listOf("onLoginSuccess", "onSearchHistorySuccess", "onSendMessageSuccess", "newMessage",
                    "messageReadSuccess", "messageEdited", "messageDeleted")) {
                // Each event is recorded with its first argument as a string. The handler assumes
                // the server always sends at least one argument.
                socket.on(event) { heard.add(event to it[0].toString()) }
            }
            // Login is emitted on every connect, using the session's access key. onLoginSuccess
            // confirms it.
            socket.on(Socket.EVENT_CONNECT) { socket.emit("login", JSONObject().put("accessKey", session.getString("accessKey"))) }
            others += socket.connect()
            // The constructor blocks until the login is accepted, so later emits never go out
            // ahead of it.
            hear("onLoginSuccess")
        }

        /**
         * Takes the oldest matching entry and removes it, so two calls for the same event return
         * two distinct replies in arrival order. Other events stay queued.
         */
        fun hear(event: String): String {
            until(event) { heard.any { it.first == event } }
            return heard.first { it.first == event }.also { heard.remove(it) }.second
        }

        /** Their chat with the demo member (user 1). */
        val chatId by lazy {
            socket.emit("searchHistory", 1, 1, 0, 5)
            hear("onSearchHistorySuccess").toInt()
        }

        fun send(content: String, type: Int = 0): JSONObject {
            // Returns the server's confirmation. Tests read its id to match read receipts and
            // edits.
            socket.emit("sendMessage", chatId, 1, content, type)
            return JSONObject(hear("onSendMessageSuccess"))
        }
    }

    /** Waits for a server reply, letting the app's delayed work run meanwhile. */
    private fun until(what: String, condition: () -> Boolean) = AppHost.waitFor(what) {
        // Each check first moves the main looper 100 ms ahead, so posted and delayed work runs
        // between polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /** Gives the server time to answer where the answer leaves nothing new to wait for. */
    private fun settle() = repeat(10) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The texts shown under [view]; a pager's pages count wherever it has scrolled (Robolectric draws no frames to end a scroll). */
    private fun texts(view: View): List<String> = when {
        // Hidden views are skipped, so a gone badge or a filtered-out row adds nothing.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        // Children are walked depth-first in order, so exact list comparisons such as the contact
        // search depend on row layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the app (which resets the server) and signs in, once [before] has run on the fresh server. */
    private fun signedIn(before: () -> Unit = {}): MainActivity = AppHost.launch().get().also { before(); AppHost.signIn(it) }

    private fun chatTab(activity: MainActivity): ChatHostFragment {
        val home = AppHost.currentFragment(activity)!!
        AppHost.click(home.requireView().findViewById(R.id.chat_menu))
        // single() throws if the chat tab is missing or present twice.
        return home.childFragmentManager.fragments.filterIsInstance<ChatHostFragment>().single()
    }

    private inline fun <reified T : Fragment> ChatHostFragment.page(): T =
        childFragmentManager.fragments.filterIsInstance<T>().single()

    /** Opens the chat with the support member from the contact list, as a member does. */
    private fun chatWithSupport(activity: MainActivity): ChatFragment {
        val host = chatTab(activity)
        // The contact list asks the socket for its first page as the tab opens, once logged in.
        until("the chat login") { SocketIO.getInstance().isLogin() }
        // Tab index 1 is the contacts page.
        AppHost.click(host.requireView().findViewById<TabLayout>(R.id.tabs_chat).getTabAt(1)!!.view)
        val contacts = host.page<ContactFragment>().requireView().findViewById<RecyclerView>(R.id.rv_contact)
        until("the contact") { contacts.childCount > 0 }
        AppHost.click(contacts.getChildAt(0))
        // Tapping a contact navigates to the chat, and the cast fails if anything else is shown.
        return AppHost.currentFragment(activity) as ChatFragment
    }

    private fun messages(chat: ChatFragment) = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)

    private fun send(chat: ChatFragment, text: String) {
        chat.requireView().findViewById<EditText>(R.id.ed_input_chat).setText(text)
        AppHost.click(chat.requireView().findViewById(R.id.fl_send))
    }

    /** Picks an entry of the edit/delete sheet that a long press on [bubble] opens. */
    private fun sheet(bubble: View, entry: Int) {
        // The long press goes to the message content inside the bubble, which is the view that
        // opens the sheet.
        bubble.findViewById<View>(R.id.ll_message_content).performLongClick()
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(entry))
    }

    private fun swipeLeft(list: RecyclerView) {
        val row = list.getChildAt(0)
        // Touches run along the vertical middle of the first row.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        for (step in 0..10) {
            val action = if (step == 0) MotionEvent.ACTION_DOWN else if (step == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            // There are 11 events 20 ms apart: a down, nine moves and an up. x falls from the full
            // width to 0 in tenths; for example, step 5 is at half the width.
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20L, action, list.width * (1 - step / 10f), y, 0))
        }
        // One second of looper time lets the swipe settle and its dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Runs [work] with the chat socket's thread held, as on a slow network: what the app sends and
     * hears meanwhile goes through once [work] is done. Then waits until the app's socket has heard
     * [event] [times] times, without running the screens meanwhile, and runs them.
     */
    private fun repliesLate(event: String, times: Int, work: () -> Unit) {
        val heard = CountDownLatch(times)
        val listener = Emitter.Listener { heard.countDown() }
        val held = CountDownLatch(1)
        // The counting listener is added before the thread is held, so no reply is missed.
        SocketIO.mSocket.on(event, listener)
        // This queues a blocking task, so socket sends and callbacks queue up behind it until held
        // is released.
        EventThread.exec { held.await() }
        try {
            work()
            held.countDown()
            // Waits up to 15 seconds for all expected replies; screens have not run yet.
            assertTrue("timed out waiting for $event", heard.await(15, TimeUnit.SECONDS))
        } finally {
            // A second countDown does nothing if the latch was already released. It frees the
            // thread if work threw, and the listener is removed so later tests are not affected.
            held.countDown()
            SocketIO.mSocket.off(event, listener)
        }
        // Only now does the main thread run, handling all queued replies together.
        AppHost.idle()
    }

    /**
     * The most recently added BaseWhiteDialog is used, and requireView throws if its view is not
     * created.
     */
    private fun dialog(fragment: Fragment) = fragment.childFragmentManager.fragments.filterIsInstance<BaseWhiteDialog>().last().requireView()

    @Test
    fun conversationsShowUnreadCountsAndTheBadgeAndOpenAChatThatReadsThem() {
        lateinit var other: Other
        // The message is sent before sign-in, so it comes back as history with an unread count.
        val activity = signedIn { other = Other().apply { send("Hello from support") } }
        val home = AppHost.currentFragment(activity)!!
        val list = chatTab(activity).page<ConversationFragment>().requireView()
        // The row shows the sender, the last message and its unread count of 1.
        until("the conversation") { texts(list).containsAll(listOf("Torraro Support", "Hello from support", "1")) }
        val badge = home.requireView().findViewById<View>(R.id.chat_menu).findViewById<TextView>(R.id.tv_badge)
        // Home's chat menu badge carries the same unread count.
        until("the badge") { badge.isShown && badge.text == "1" }

        other.send("Are you there?")
        // A live message updates the same row in place, with its text and a count of 2.
        until("the live row") { texts(list).containsAll(listOf("Are you there?", "2")) }
        AppHost.click(list.findViewById<RecyclerView>(R.id.rv_contact).getChildAt(0))
        val chat = AppHost.currentFragment(activity) as ChatFragment
        until("the history") { texts(chat.requireView()).containsAll(listOf("Hello from support", "Are you there?")) }
        assertEquals("Torraro Support", activity.supportActionBar!!.title)
        // Both were marked read by their ids, and the unread count went with them.
        val read = listOf(other.hear("messageReadSuccess"), other.hear("messageReadSuccess")).map { JSONObject(it).getString("content") }
        assertEquals(setOf("Hello from support", "Are you there?"), read.toSet())
        activity.onBackPressed()
        // Leaving the chat after reading clears the badge.
        until("the badge cleared") { home.requireView().findViewById<View>(R.id.chat_menu).findViewById<TextView>(R.id.tv_badge).visibility == View.GONE }
    }

    @Test
    fun aMessageArrivingAtHomePopsUpAndOpensItsChat() {
        lateinit var other: Other
        val activity = signedIn { other = Other() }
        until("the chat login") { SocketIO.getInstance().isLogin() }
        other.send("Ping")
        // as? is needed because the latest dialog may be of another type or not exist yet.
        until("the pop-up") { (ShadowDialog.getLatestDialog() as? NewOtherMessageDialog)?.isShowing == true }
        val popUp = ShadowDialog.getLatestDialog() as NewOtherMessageDialog
        assertEquals(listOf("Torraro Support", "Ping"), listOf(popUp.tvFullName.text.toString(), popUp.tvContent.text.toString()))
        // Tapping the pop-up card opens the chat with its message.
        AppHost.click(popUp.cv)
        until("the chat") { (AppHost.currentFragment(activity) as? ChatFragment)?.view?.let { "Ping" in texts(it) } == true }
    }

    @Test
    fun searchFiltersConversationsAndContacts() {
        val host = chatTab(signedIn { Other().send("Hello") })
        val conversations = host.page<ConversationFragment>().requireView()
        until("the conversation") { "Torraro Support" in texts(conversations) }
        val search = host.requireView().findViewById<EditText>(R.id.et_search)
        search.setText("zzz")
        AppHost.click(host.requireView().findViewById(R.id.iv_search))
        // A query matching nothing only removes rows, leaving no change to wait for, so the test
        // settles instead.
        settle()
        assertFalse("Torraro Support" in texts(conversations))

        AppHost.click(host.requireView().findViewById<TabLayout>(R.id.tabs_chat).getTabAt(1)!!.view)
        val contacts = host.page<ContactFragment>().requireView()
        until("the contacts") { "Torraro Support" in texts(contacts) }
        // The search box still holds zzz, so the contacts tab is searched with it too.
        AppHost.click(host.requireView().findViewById(R.id.iv_search))
        settle()
        assertFalse("Torraro Support" in texts(contacts))
        search.setText("support")
        AppHost.click(host.requireView().findViewById(R.id.iv_search))
        // Exactly one row remains, and its texts are compared in view order.
        until("the contact found") { texts(contacts) == listOf("TS", "Torraro Support") }
    }

    /** The contacts tab, signed in, once [members] more members have signed up. */
    private fun contactTab(members: Int): Pair<ChatHostFragment, RecyclerView> {
        val host = chatTab(signedIn {
            // Members are numbered from 0 with matching e-mails and registered before sign-in.
            repeat(members) { AppHost.post("api/fooddelivery/registration/submitmember", "fullname" to "Member $it", "email" to "m$it@example.com") }
        })
        until("the chat login") { SocketIO.getInstance().isLogin() }
        AppHost.click(host.requireView().findViewById<TabLayout>(R.id.tabs_chat).getTabAt(1)!!.view)
        return host to host.page<ContactFragment>().requireView().findViewById<RecyclerView>(R.id.rv_contact)
    }

    @Test
    fun contactsLoadTheirNextPageAtTheEndOfTheList() {
        // 21 new members and the existing contact make 22. The first page holds 20, and reaching
        // the end loads the other 2.
        val (host, contacts) = contactTab(members = 21)
        until("the first page") { contacts.adapter!!.itemCount == 20 }
        contacts.scrollBy(0, 100000)
        until("the next page") { contacts.adapter!!.itemCount == 22 }
    }

    @Test
    fun eachConversationIsShownOnceWhenTwoFirstPageRequestsAreAnswered() {
        val host = chatTab(signedIn { Other().send("Hello") })
        val list = host.page<ConversationFragment>().requireView().findViewById<RecyclerView>(R.id.rv_contact)
        until("the conversation") { list.adapter!!.itemCount == 1 }
        // Searched again before the first search's page has come.
        repliesLate("onGetRecentSuccess", 2) { repeat(2) { AppHost.click(host.requireView().findViewById(R.id.iv_search)) } }
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun aContactSearchShowsEachContactFoundOnce() {
        val (host, contacts) = contactTab(members = 20)
        until("the first page") { contacts.adapter!!.itemCount == 20 }
        host.requireView().findViewById<EditText>(R.id.et_search).setText("Member")
        // The emptied list's scroll check runs before the results come; an unread count asked after
        // them tells when all have come.
        repliesLate("onGetUnreadMsgCountSuccess", 1) {
            AppHost.click(host.requireView().findViewById(R.id.iv_search))
            // While results are held, one second of looper time lets the emptied list run its
            // scroll check first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The unread-count request goes out after the search, so its reply marks that all
            // search results have come.
            SocketIO.getInstance().getUnRead()
        }
        // The adapter's models are compared, not the views, so rows off screen count too, and each
        // member must appear once in order.
        assertEquals((0..19).map { "Member $it" }, (contacts.adapter as RVAdapterFriendList).friendListModels.map { it.name })
    }

    @Test
    fun aConversationIsDeletedOnlyAfterItsConfirmDialog() {
        val host = chatTab(signedIn { Other().send("Hello") })
        val fragment = host.page<ConversationFragment>()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_contact)
        until("the conversation") { list.childCount == 1 }
        swipeLeft(list)
        // Cancelling leaves the row in place.
        AppHost.click(dialog(fragment).findViewById(R.id.btn_cancel))
        assertEquals(1, list.adapter!!.itemCount)

        swipeLeft(list)
        assertEquals(fragment.getString(R.string.key_delete_conversation), dialog(fragment).findViewById<TextView>(R.id.tv_dialog_msg).text)
        AppHost.click(dialog(fragment).findViewById(R.id.btn_confirm))
        // The row disappears locally as soon as the deletion is confirmed.
        assertEquals(0, list.adapter!!.itemCount)
        // Searching reloads from the server, so an empty list afterwards shows the deletion
        // reached the server too.
        AppHost.click(host.requireView().findViewById(R.id.iv_search))
        settle()
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun olderMessagesLoadOnPullingDown() {
        val chat = chatWithSupport(signedIn { Other().apply { repeat(25) { send("m$it") } } })
        val adapter = messages(chat).adapter as ChatAdapter
        until("the newest page") { adapter.itemCount == 20 }
        // The first page holds the newest 20, m5 to m24, in ascending order.
        assertEquals((5..24).map { "m$it" }, adapter.lstChat.map { it.content })
        // The pull's spinner animation ends in this call; Robolectric draws no frames, so it is handed in.
        val swipe = chat.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        // The listener is read from SwipeRefreshLayout's private field so onRefresh can be called
        // directly.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        until("the older page") { adapter.itemCount == 25 }
        // The older five are placed before the others, giving m0 to m24 in order.
        assertEquals((0..24).map { "m$it" }, adapter.lstChat.map { it.content })
    }

    @Test
    fun aTextIsSentToTheOtherMemberAndShownAsOwn() {
        lateinit var other: Other
        val chat = chatWithSupport(signedIn { other = Other().apply { send("Hello") } })
        until("the history") { "Hello" in texts(messages(chat)) }
        send(chat, "  Hi there  ")
        // The surrounding spaces are trimmed before sending.
        assertEquals("Hi there", JSONObject(other.hear("newMessage")).getString("content"))
        until("the bubble") { "Hi there" in texts(messages(chat)) }
        // View type 0 is the other member's bubble and 1 is the member's own.
        assertEquals(listOf(0, 1), (0..1).map { messages(chat).adapter!!.getItemViewType(it) })
        // The input field is cleared after sending.
        assertEquals("", chat.requireView().findViewById<EditText>(R.id.ed_input_chat).text.toString())
    }

    @Test
    fun aPhotoFromTheGalleryIsUploadedAndSentAsAnImage() {
        val controller = AppHost.launch()
        val activity = controller.get()
        // Other is created by hand before signIn instead of in signedIn, because this test needs
        // the controller as well.
        val other = Other()
        other.send("Send me a photo")
        AppHost.signIn(activity)
        val chat = chatWithSupport(activity)
        until("the chat") { "Send me a photo" in texts(messages(chat)) }
        // The permission is granted up front so picking from the gallery does not stop for a
        // permission request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        AppHost.click(chat.requireView().findViewById(R.id.fl_pick_photo))
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_gallery))
        // This is the gallery intent the app started for a result. Its intent routes the result
        // back to the right request.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir, "picked.png")
        // A 40 by 30 PNG in the cache directory serves as the picked photo.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result is delivered while paused and followed by a resume, as when returning from a
        // picker.
        controller.pause()
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        controller.resume()

        val sent = JSONObject(other.hear("newMessage"))
        // Type 1 marks an image. Its content is an upload URL that must return some bytes.
        assertEquals(1, sent.getInt("type"))
        assertTrue(URL(sent.getString("content")).readBytes().isNotEmpty())
        // The second child must exist after layout, not only in the adapter.
        until("the image bubble") { messages(chat).adapter!!.itemCount == 2 && messages(chat).getChildAt(1) != null }
        assertTrue(messages(chat).getChildAt(1).findViewById<View>(R.id.img_chat).isShown)
    }

    @Test
    fun ownMessagesAreEditedAndDeletedFromTheirSheetOthersAreNot() {
        lateinit var other: Other
        val chat = chatWithSupport(signedIn { other = Other().apply { send("Theirs") } })
        val list = messages(chat)
        until("the history") { list.childCount == 1 }
        send(chat, "Draft")
        until("the own bubble") { list.childCount == 2 }

        // The member's own message is child 1, after Theirs.
        sheet(list.getChildAt(1), R.id.fragment_history_bottom_sheet_edit)
        // Editing shows the old text above the input, and the next send edits that message instead
        // of sending a new one.
        assertEquals("Draft", chat.requireView().findViewById<TextView>(R.id.tvOldMessage).text.toString())
        send(chat, "Final")
        val edited = JSONObject(other.hear("messageEdited"))
        assertEquals("Final", edited.getString("content"))
        until("the edited bubble") { "Final" in texts(list) && "Draft" !in texts(list) }

        sheet(list.getChildAt(1), R.id.fragment_history_bottom_sheet_delete)
        // The payload of messageDeleted is the id of the deleted message, which matches the edited
        // one.
        assertEquals(edited.getInt("id"), other.hear("messageDeleted").toInt())
        until("the bubble gone") { list.adapter!!.itemCount == 1 }
        // The other member's message is theirs to delete: the server refuses and it stays.
        sheet(list.getChildAt(0), R.id.fragment_history_bottom_sheet_delete)
        settle()
        assertEquals(listOf("Theirs"), (list.adapter as ChatAdapter).lstChat.map { it.content })
    }

    @Test
    fun anImageOpensFullScreenAndIsSaved() {
        // The image lives on the test server and is sent with type 1.
        val url = "${AppHost.server}/File/files/photo.png"
        val activity = signedIn { Other().send(url, 1) }
        val chat = chatWithSupport(activity)
        until("the image") { messages(chat).getChildAt(0)?.findViewById<View>(R.id.img_chat)?.isShown == true }
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppHost.click(messages(chat).getChildAt(0).findViewById(R.id.img_chat))
        val full = ShadowDialog.getLatestDialog()
        assertTrue(full.isShowing)
        AppHost.click(full.findViewById(R.id.fl_download))
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // Saving queues exactly one DownloadManager request, and it is for the image's URL.
        assertEquals(1, downloads.requestCount)
        assertEquals(Uri.parse(url), shadowOf(downloads.getRequest(0)).uri)
    }

    @Test
    fun aMessageArrivesLiveInTheOpenChatAndIsMarkedReadAlsoAfterTheAppWasInTheBackground() {
        val controller = AppHost.launch()
        val other = Other()
        other.send("First")
        AppHost.signIn(controller.get())
        val chat = chatWithSupport(controller.get())
        until("the history") { "First" in texts(messages(chat)) }
        // This consumes the read receipt for First, so the next hear returns the one for Second.
        other.hear("messageReadSuccess")
        val live = other.send("Second")
        until("the live message") { "Second" in texts(messages(chat)) }
        // The live message is marked read by its id while the chat is open.
        assertEquals(live.getInt("id"), JSONObject(other.hear("messageReadSuccess")).getInt("id"))

        // Pausing drops the app's socket. Resuming reconnects it and logs in again, and the open
        // chat keeps receiving.
        controller.pause()
        until("the socket dropped") { !SocketIO.getInstance().isConnected() }
        controller.resume()
        until("the chat login") { SocketIO.getInstance().isLogin() }
        other.send("Third")
        until("the next live message") { "Third" in texts(messages(chat)) }
    }

    @Test
    fun aChatPushOpensTheChatOnceTheAppIsBackAndItsSocketReconnects() {
        val controller = AppHost.launch()
        val activity = controller.get()
        val other = Other()
        AppHost.signIn(activity)
        until("the chat login") { SocketIO.getInstance().isLogin() }
        controller.pause()
        until("the socket dropped") { !SocketIO.getInstance().isConnected() }
        // The message is sent while the app's socket is down, so it reaches the app only through
        // the push and the chat history.
        other.send("While you were away")
        // The push's chatContentModel carries the sender as a JSON string next to the title and
        // body.
        val message = JSONObject().put("user_id", 2).put("user_type", 1).put("name", "Torraro Support").put("content", "While you were away")
        // The messaging service is created through Robolectric and given the push directly.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app")
                .setData(mapOf("type" to "5", "title" to "Torraro Support", "body" to "While you were away", "chatContentModel" to message.toString())).build())
        // The last posted notification's content intent is delivered to the activity as a new
        // intent on resume.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.last()
        controller.newIntent(shadowOf(notification.contentIntent).savedIntent).resume()
        // The chat opens once the socket is back and shows the message from its history.
        until("the chat") { (AppHost.currentFragment(activity) as? ChatFragment)?.view?.let { "While you were away" in texts(it) } == true }
        assertEquals("Torraro Support", activity.supportActionBar!!.title)
    }
}
