/*
 * Shows one chat conversation over a socket. Opening the chat emits "searchHistory" to find the
 * chat id, then history loads in pages of LIMIT, and socket events delivered through EventBus to
 * onMessageEvent keep the list current. lsChatSurveyModels is the one list the adapter displays:
 * background handlers parse payloads with Gson and post list edits and adapter notifications to
 * the UI thread. Text goes out through SocketIO.sendChat or editMessage. An image is first scaled
 * by compressBitmap and uploaded by the view model, and the upload-result observer then sends the
 * returned URL the same way. page_Id holds the next history offset, and -1 means no older page
 * remains.
 */
package com.torraro.shopping.feature.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.writeBitmap
import com.torraro.shopping.core.event.NetworkStateEvent
import com.torraro.shopping.core.util.CommonUtils
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.feature.authentication.accountinput.BottomSheetChoosePhoto
import com.torraro.shopping.feature.chat.adapter.ChatAdapter
import com.torraro.shopping.feature.chat.dialog.FullImageDialog
import com.torraro.shopping.feature.chat.model.ChatContentModel
import com.torraro.shopping.feature.chat.model.ChatMemberModel
import com.torraro.shopping.feature.chat.socket.SocketIO
import com.torraro.shopping.feature.home.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import timber.log.Timber

class ChatFragment: BaseFragment()
{
    /**
     * True while the edit bar is showing. While it is set, both the send button and the
     * image-upload result call editMessage on chatContentModelEdit instead of sendChat, and both
     * reset it to false.
     */
    private var isEditingMessage: Boolean = false
    /**
     * Message being edited. It is set by onEditMessage and cleared when the cancel icon is tapped.
     */
    private var chatContentModelEdit: ChatContentModel? = null
    /**
     * Kept so onDestroy can dismiss the sheet if it is still showing.
     */
    private var bottomSheetChoosePhoto: BottomSheetChoosePhoto? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily from the injected factory, so injection must finish before the first access to
     * viewModel.
     */
    private val viewModel: ChatViewModel by viewModels { viewModelFactory }
    private val args: ChatFragmentArgs by navArgs()
    private var chatAdapter: ChatAdapter? = null
    /**
     * Created in onViewCreated, and the same instance is handed to ChatAdapter. Changes made here
     * show only after the matching notify call. It runs oldest first, and new messages are
     * appended at the end.
     */
    private var lsChatSurveyModels: MutableList<ChatContentModel>? = null
    /**
     * Offset sent with getHistory. It starts at 0, grows by LIMIT after each non-empty page (0,
     * then 20, then 40) and becomes -1 after an empty page, which makes pull-to-refresh stop.
     */
    private var page_Id: Int = 0
    private val LIMIT = 20

    /**
     * Stays 0 until the first "onSearchHistorySuccess" reply fills it. Several handlers test for 0
     * to mean the chat id is not known yet.
     */
    private var mChatId: Int = 0
    /**
     * Last chat type passed to getHistory, reused by setReadMsg. Every call shown here passes 1.
     */
    private var mChatType: Int = 0
    val TAG = "ChatFragment"
    /**
     * Kept so onDestroy can dismiss the full-image dialog.
     */
    private var fullImageDialog: FullImageDialog? = null

    /**
     * Glide decodes the URI asynchronously and hands the bitmap to onResourceReady. There it is
     * scaled so its longer side is 1080 px, written to a temporary JPEG and passed to
     * viewModel.uploadImageAvatar. The upload result is handled by the uploadImageAvatarStatus
     * observer in onViewCreated.
     */
    private fun compressBitmap(uri: Uri) {
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val IMAGE_MAX_SIZE = 1080
                    val bitmap = resource
                    var scaledWidth = IMAGE_MAX_SIZE
                    var scaledHeight = IMAGE_MAX_SIZE

                    // The longer side becomes 1080 and the other keeps the aspect ratio, using
                    // integer division. For example, 4000x3000 becomes 1080x810 (3000*1080/4000)
                    // and 3000x4000 becomes 810x1080. A square image takes the else branch and
                    // becomes 1080x1080. Smaller images are enlarged too, so 540x360 becomes
                    // 1080x720.
                    if (bitmap.width > bitmap.height) {
                        scaledWidth = IMAGE_MAX_SIZE
                        scaledHeight = bitmap.height * IMAGE_MAX_SIZE / bitmap.width
                    } else {
                        scaledWidth = bitmap.width * IMAGE_MAX_SIZE / bitmap.height
                        scaledHeight = IMAGE_MAX_SIZE
                    }

                    val scaledBitmap = Bitmap.createBitmap(
                        scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888
                    )

                    // The two factors are equal apart from rounding. For 4000x3000 both are 0.27.
                    val scaleX = scaledWidth.toFloat() / bitmap.width
                    val scaleY = scaledHeight.toFloat() / bitmap.height
                    val pivotX = scaledWidth.toFloat() / 2
                    val pivotY = scaledHeight.toFloat() / 2

                    // The scale is applied around the centre of the target. The source is drawn
                    // with its centre on that point, so after scaling it covers the target
                    // exactly. FILTER_BITMAP_FLAG smooths the resampling.
                    val matrix = Matrix()
                    matrix.setScale(scaleX, scaleY, pivotX, pivotY)

                    val canvas = Canvas(scaledBitmap)
                    canvas.setMatrix(matrix)
                    canvas.drawBitmap(
                        bitmap, pivotX - bitmap.width / 2, pivotY - bitmap.height / 2,
                        Paint(Paint.FILTER_BITMAP_FLAG)
                    )
                    // A new temp file is created in the default temp directory for each pick, with
                    // the "avatar" prefix whatever the image is used for. The JPEG is written at
                    // quality 100.
                    val file = File.createTempFile("avatar", ".jpeg")
                    file.writeBitmap(scaledBitmap, Bitmap.CompressFormat.JPEG, 100)
                    viewModel.uploadImageAvatar(file)
                }

                // Nothing needs releasing here, because the bitmap is used only inside
                // onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Inflated with a null parent, so any layout parameters on the layout's root element are not
     * applied.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_chat, null)

    /**
     * Stores the type and emits "getHistory" with the chat id, type, offset and LIMIT. The reply
     * arrives in onMessageEvent as "onGetHistorySuccess", which advances page_Id. Nothing is sent
     * if mSocket is null.
     */
    fun getHistory(chat_type: Int)
    {
        mChatType = chat_type
        Log.d(TAG, "Socket getHistory mChatId: ${mChatId}, chat_type = $chat_type, page_Id:$page_Id")
        SocketIO.getInstance().mSocket?.emit(
            "getHistory",
            mChatId,
            mChatType,
            page_Id,
            LIMIT
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // A result code of 0 is Activity.RESULT_CANCELED, so a cancelled pick is ignored.
            0 -> {}
            else -> {
                when(requestCode)
                {
                    // 1002 is the request code onChoiceImgClick passes to startTakePictureIntent.
                    // The photo is read from the path stored in AppSingleton.mCurrentPhotoPath.
                    1002 -> {
                        val uri =  Uri.fromFile(File(AppSingleton.mCurrentPhotoPath))
                        compressBitmap(uri)
                    }
                    
                    // For request code 1000 the image URI comes from the result intent, and
                    // nothing happens when the intent or its data is null.
                    1000 -> data?.let{
                        
                        it.data?.let { uri ->
                            compressBitmap(uri)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Dismisses the photo sheet and the full-image dialog and clears the chat id that onResume
     * published. Any exception is only printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            bottomSheetChoosePhoto?.let {
                if(it.isShowing) {
                    it.dismiss()
                }
            }
            Timber.d("Socket onDestroy unregister")
            AppSingleton.currentChatId = null
            fullImageDialog?.let {
                it.dialog?.dismiss()
            }
        }catch (ex:Exception)
        {
            ex.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles socket events relayed through EventBus, dispatched by mSocketEvent, with the payload
     * in args[0]. BACKGROUND mode can run this off the main thread, so every list or view change
     * is wrapped in runOnUiThread. An event with an empty name is dropped.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessageEvent(event: MessageEvent?) {
        event?.let {
            if (TextUtils.isEmpty(event.mSocketEvent)) return
            val args = event.args
            when (event.mSocketEvent) {
                
                "onDeleteMessageError",
                "onEditMessageError",
                "EVENT_OVER_RECONNECT" ->
                {
                    activity?.runOnUiThread { }
                }
                
                "messageDeleted",
                "onDeleteMessageSuccess" ->
                {
                    // args[0] is read as the deleted message id, and a non-numeric value is
                    // ignored. Only the first matching row is removed. The range notify rebinds
                    // the rows after it: removing index 3 from 10 rows notifies positions 3 to 8.
                    requireActivity().runOnUiThread {
    
                        try {
                            val messageId = args[0].toString().toIntOrNull()
                            if(messageId != null) {
                                chatAdapter?.let {
                                    for (i in 0 until it.lstChat.size) {
                                        if(it.lstChat[i].id == messageId) {
                                            it.lstChat.removeAt(i)
                                            it.notifyItemRemoved(i)
                                            it.notifyItemRangeChanged(i,it.itemCount - i)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        catch (ex:Exception)
                        {
                            ex.printStackTrace()
                        }
            
                    }
                }

                "onEditMessageSuccess",
                "messageEdited" ->
                {
                    // The edit is parsed and looked up on this thread, and only its content is
                    // copied onto the stored message. If no message has that id, nothing changes.
                    val model = Gson().fromJson(args[0].toString(), ChatContentModel::class.java)
                    val index = lsChatSurveyModels!!.indexOfFirst { it.id == model.id }
                    if(index >= 0) {
                        lsChatSurveyModels!![index].content = model.content
                        requireActivity().runOnUiThread {
                            chatAdapter?.notifyItemChanged(index)
                        }
                    }
                }
                
                "onSendMessageSuccess" -> {
                    // The server's copy of the sent message is appended. The previous last row is
                    // refreshed only once the list has more than two items. After 500 ms the
                    // progress dialog is hidden and the list scrolls to the new row.
                    val chat_model = Gson().fromJson(args[0].toString(), ChatContentModel::class.java)
                    Timber.d("searchHistory EVENT_SEND_MESSAGE_SUCCESS")
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            lsChatSurveyModels?.add(chat_model)
                            chatAdapter!!.notifyItemInserted(lsChatSurveyModels!!.size - 1)
                            
                            if(lsChatSurveyModels!!.size > 2)
                                chatAdapter!!.notifyItemChanged(lsChatSurveyModels!!.size - 2)

                            view?.findViewById<RecyclerView>(R.id.rv_chat)?.postDelayed({
                                hideProgressDialog()

                                try {
                                    requireView().findViewById<RecyclerView>(R.id.rv_chat)?.let {
                                        it.smoothScrollToPosition(lsChatSurveyModels!!.size - 1)
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }

                            },500)

                        }
                    }
                }

                "onSearchHistorySuccess" -> {
                    // Only the first reply sets the chat id. Later replies are ignored, and the
                    // first history page is then requested with type 1.
                    if(mChatId == 0)
                    {
                        mChatId = args[0].toString().toInt()
                        Timber.d("Socket ChatFragment EVENT_SEARCH_HISTORY_SUCCESS")
                        getHistory(1)
                    }

                }
                "onLoginSuccess" -> {
                    Timber.d("Socket ChatFragment EVENT_LOGIN_SUCCESS")
                    requireActivity().runOnUiThread {
                        // Resetting to 0 makes the next history reply count as the first page, so
                        // the list is cleared and reloaded instead of growing.
                        page_Id = 0
                        Timber.d("Socket getHistory(CHAT_TYPE_DIRECT)")
                        // A chat opened before the login has no chat id yet: it is looked up
                        // first, and its reply loads the history.
                        if (mChatId == 0) {
                            val chat = Gson().fromJson(this@ChatFragment.args.chatMemberModel, ChatMemberModel::class.java)
                            SocketIO.getInstance().mSocket?.emit("searchHistory", chat.user_id, chat.user_type, 0, 5)
                        } else getHistory(1)

                    }
                }

                "EVENT_RECEIVE_PUSH_NOTIFICATION" -> {
                }

                "onGetHistoryError",
                "onSearchHistoryError",
                "error", "disconnect",
                "timeout" -> {
                    // These failures only hide the progress dialog. The list is left unchanged.
                    activity?.runOnUiThread {
                        hideProgressDialog()
                    }
                }

                "messageReadSuccess" -> {

                    // The payload's status is copied onto the last message in the list, whatever
                    // id the payload carries. No other message is updated.
                    val model = Gson().fromJson(args[0].toString(), ChatContentModel::class.java)
                    val lastModel = lsChatSurveyModels?.let { it[it.size - 1] }
                    if(lastModel != null){
                        lastModel.status = model.status
                        lsChatSurveyModels?.let {
                            it[it.size - 1] = lastModel
                        }
                        activity?.runOnUiThread {
                            chatAdapter!!.notifyItemChanged(lsChatSurveyModels!!.size - 1)
                        }
                    }
                }

                "onSetMessageReadSuccess" ->
                {
                    // Once the server confirms messages as read, SocketIO.getUnRead is called.
                    SocketIO.getInstance().getUnRead()
                }

                "onGetHistorySuccess" -> {
                    activity?.runOnUiThread {
                        // Stops the pull-to-refresh spinner, whichever page this is.
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
                            ?.setRefreshing(false);
                    }
                    val listType = object : TypeToken<List<ChatContentModel?>?>() {}.type
                    // Captured before page_Id is changed below, so later changes do not affect
                    // which branch runs.
                    val firstPage = page_Id == 0
                    // The clear is queued ahead of the addAll below on the same UI thread, so an
                    // older list is emptied before the new first page goes in.
                    if(firstPage) activity?.runOnUiThread {
                        lsChatSurveyModels?.clear()
                        chatAdapter?.notifyDataSetChanged()
                    }
                    Timber.d("searchHistory EVENT_GET_HISTORY_SUCCESS")
                    var list = Gson().fromJson<List<ChatContentModel>>(args[0].toString(), listType)
                    if(list.isEmpty()) {
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                hideProgressDialog()
                            }
                        }
                        // -1 marks that no older history exists, and the refresh listener then
                        // only stops its spinner. return@let leaves the handler early, so no read
                        // receipt is sent and the offset is not advanced. If this was the first
                        // page, the list stays cleared.
                        page_Id = - 1
                        return@let
                    }
                    // The page is reversed and inserted at index 0, ahead of the messages already
                    // shown, so each older page stacks above the newer ones.
                    list = list.reversed()
                    Log.d(TAG,"lsChatSurveyModels size: ${chatAdapter?.itemCount}")
                    activity?.runOnUiThread {
                        lsChatSurveyModels?.addAll(0,list)
                        chatAdapter?.notifyDataSetChanged()
                        view?.findViewById<RecyclerView>(R.id.rv_chat)?.apply {
                            // The adapter is pointed at the list and fully refreshed again after
                            // 200 ms.
                            this.postDelayed({
                                hideProgressDialog()
                                chatAdapter?.apply {
                                    lstChat = lsChatSurveyModels!!
                                    notifyDataSetChanged()
                                }
                                Log.d(TAG,"chatAdapter itemCount: ${chatAdapter?.itemCount}")
                            },200)
                        }
                        // The first page scrolls the view to the newest message. Deeper pages keep
                        // the user's position.
                        if (firstPage) {
                            chatAdapter?.let {
                                val pos = it.itemCount.minus(1)
                                view?.findViewById<RecyclerView>(R.id.rv_chat)
                                    ?.postDelayed(
                                        {
                                            try {
                                                requireView().findViewById<RecyclerView>(R.id.rv_chat)
                                                    .smoothScrollToPosition(pos)

                                            } catch (ex: Exception) {
                                                ex.printStackTrace()
                                            }

                                        }
                                        , 500
                                    );

                            }

                        }
                    }

                    // Marks as read the messages in this page whose status is 0.
                    setReadMsg(
                        mChatType,
                        list as MutableList<ChatContentModel>?, null
                    )

                    // Moves the offset one page back: 0 becomes 20, then 40.
                    page_Id = page_Id + LIMIT
                }
                
                "newMessage" -> {
                    val chatModel = Gson().fromJson(args[0].toString(), ChatContentModel::class.java)
                    // A message for the open chat is marked read at once, appended and scrolled
                    // into view. A message for any other chat is passed to
                    // MainActivity.showNewMessageNotiFragment instead.
                    if (chatModel.chat_id == mChatId) {
                        setReadMsg(
                            mChatType,
                            null, chatModel
                        )
                        activity?.runOnUiThread {
                            lsChatSurveyModels?.add(chatModel)
                            val size = lsChatSurveyModels!!.size
                            // With more than two items the previous last row is refreshed and the
                            // new row is inserted. Otherwise the new row is inserted.
                            if(size > 2) {
                                chatAdapter!!.notifyItemChanged(size - 2)
                                chatAdapter!!.notifyItemInserted(size - 1)
                            }
                            else chatAdapter!!.notifyItemInserted(size - 1)
                            requireView().findViewById<RecyclerView>(R.id.rv_chat)
                                .smoothScrollToPosition(size - 1)
                        }
                    } else {
                        activity?.runOnUiThread {
                            val mainActivity: MainActivity = getActivity() as MainActivity
                            mainActivity.showNewMessageNotiFragment(chatModel, true)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkEvent(networkStateEvent: NetworkStateEvent) {
        if (networkStateEvent.isConnected) {
            // Runs on the main thread, so the banner can be changed directly.
            requireView().findViewById<TextView>(R.id.tv_network_alert).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_network_alert).visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Publishes the current chat id, which is 0 while it is still unknown, and clears the flag
        // that onChoiceImgClick sets before opening the photo picker.
        AppSingleton.currentChatId = mChatId
        AppSingleton.isKeepSocket = false
        // MainActivity.onPause drops the socket; back in front, the chat connects again and
        // "onLoginSuccess" reloads it.
        if (!SocketIO.getInstance().isConnected()) SocketIO.getInstance().connectAndLogin()
        
        // The banner starts from the last known connection state, and onNetworkEvent updates it
        // afterwards.
        if (AppSingleton.isOnline) {
            requireView().findViewById<TextView>(R.id.tv_network_alert).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_network_alert).visibility = View.VISIBLE
        }

    }

    /**
     * The observers below use the fragment itself as lifecycle owner, so they stay active until
     * the fragment is destroyed rather than the view. The annotation silences the lint check for
     * this.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        viewModel.loading.observe(this, EventObserver {
            if (it) showProgressDialog()
            else hideProgressDialog()
        })

        // On a valid upload the returned URL is either sent as a new message or used to replace
        // the edited message's content. The new-message call differs from a text send only in its
        // last argument, 1 instead of 0. If the socket is not ready, a reconnect is started and
        // the URL is not kept for later.
        viewModel.uploadImageAvatarStatus.observe(this, EventObserver {
            if(it.dataValid)
            {
                Timber.d("URL ==> SEND SOCKET")
                it.url?.let{ url->

                    if(SocketIO.getInstance().isConnected() && SocketIO.getInstance().isLogin())
                    {
                        if (isEditingMessage) {
                            if(chatContentModelEdit != null){
                                requireView().findViewById<RelativeLayout>(R.id.rlEditMessage).visibility = View.GONE
                                isEditingMessage = false
                                SocketIO.getInstance().editMessage(chatContentModelEdit!!.id,url)
                            }

                        }
                        else {
                            SocketIO.getInstance().sendChat(mChatId, 1, url, 1)
                        }
                    }
                    else {
                        SocketIO.getInstance().let {
                            if(!it.isConnected()) {
                                SocketIO.getInstance().connectAndLogin()
                            }
                        }
                    }
                }
            }
        })

        // Upload errors appear in a dialog, and a failure to show it is only printed.
        viewModel.uploadImageAvatarError.observe(this, EventObserver {
            try {
                BaseWhiteDialog(
                    msg = it,
                    btnConfirmText = getString(R.string.string_btn_close),
                    listening = {
                        it?.dismiss()
                    }
                ).show(childFragmentManager, "")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        })

        // The list and offset are reset whenever the view is created, so history is always
        // reloaded from the first page.
        lsChatSurveyModels = ArrayList()
        page_Id = 0
        val layoutManager: ChatAdapter.WrapContentLinearLayoutManager =
            ChatAdapter.WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // stackFromEnd keeps a short conversation anchored at the bottom, next to the input.
        layoutManager.stackFromEnd = true
        val rv_chat = requireView().findViewById<RecyclerView>(R.id.rv_chat)
        rv_chat.layoutManager = layoutManager
        rv_chat.setHasFixedSize(true)

        chatAdapter =
            ChatAdapter(lsChatSurveyModels!!, requireActivity(), object : ChatAdapter.IDeleteOrEdit {
                // From API 23 on, storage permission is requested first and the method returns
                // without opening the image. The viewer opens on a later tap, once permission is
                // granted. The URL is trimmed of characters up to the space character.
                override fun onClickedImage(imageContent: String) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (activity?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(
                                activity!!,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                0
                            )
                            return
                        }
                    }
                    val listImage = arrayListOf(imageContent.trim { it <= ' ' })
                    fullImageDialog =
                        FullImageDialog(activity, listImage, 0)
                    fullImageDialog?.showDialog()
                }

                // Only the request is sent here. The row is removed when "onDeleteMessageSuccess"
                // or "messageDeleted" comes back.
                override fun onDeleteMessage(item: ChatContentModel?) {
                    if(item != null) {
                        SocketIO.getInstance().mSocket?.emit(
                            "deleteMessage", item.id
                        )
                    }
                }

                // A non-null model opens the edit bar with its text filled in, and the cancel icon
                // resets the edit state. A null model clears the input and opens the photo picker
                // with editing turned off, so the picked image is sent as a new message.
                override fun onEditMessage(model: ChatContentModel?) {
                    chatContentModelEdit = model
                    isEditingMessage = model != null
                    if(model != null){
                        requireView().findViewById<RelativeLayout>(R.id.rlEditMessage).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvOldMessage).text = model.content
                        requireView().findViewById<CustomEditText>(R.id.ed_input_chat).setText(model.content)
                        requireView().findViewById<ImageView>(R.id.imgCancelEdit).setOnClickListener {
                            cancelEditText()
                            chatContentModelEdit = null
                            isEditingMessage = false
                        }
                    }
                    else{
                        cancelEditText()
                        onChoiceImgClick()
                    }
                }
            })
        rv_chat.adapter = chatAdapter
        if (chatAdapter != null) {
            // The adapter already holds this list from its constructor. Assigning it again and
            // refreshing keeps both pointing at the same instance.
            chatAdapter!!.lstChat = lsChatSurveyModels!!
            chatAdapter!!.notifyDataSetChanged()

        }
        val swipeContainer = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        // Each pull loads the next older page at the current offset. Once page_Id is -1, the
        // spinner is simply stopped.
        swipeContainer.setOnRefreshListener {
            if(page_Id == -1) {
                swipeContainer.isRefreshing = false
            }
            else {
                Timber.d("Socket ChatFragment setOnRefreshListener")
                getHistory(1)
            }
        }

        // The chat partner comes in as JSON in the navigation argument. Its name becomes the title
        // only when it is not empty. The progress dialog stays up until a history reply or an
        // error event hides it.
        val chat = Gson().fromJson(args.chatMemberModel, ChatMemberModel::class.java)
        showProgressDialog(true)
        val name = chat.name
        if (name != null && name.isNotEmpty()) {
            (activity as? MainActivity)?.supportActionBar?.title = name
        }

        // If the socket is already logged in, the chat id lookup is sent now. Otherwise a
        // reconnect is started when needed, and "onLoginSuccess" sends the lookup because mChatId
        // is still 0. When connected but not logged in, nothing is sent here and the login event
        // does the work.
        if (SocketIO.getInstance().isConnected() && SocketIO.getInstance().isLogin()) {
            val user_id = chat.user_id
            val user_type = chat.user_type
            SocketIO.getInstance().mSocket?.emit(
                "searchHistory", user_id, user_type, 0, 5
            )
        } else {
            if(! SocketIO.getInstance().isConnected())
                SocketIO.getInstance().connectAndLogin()
        }

        Timber.d("Socket => searchHistory" + " " + chat.user_id + " " + chat.user_type)

        requireView().findViewById<FrameLayout>(R.id.fl_send).setOnClickListener {
            
           // Empty input is ignored. Text over 512 characters gets a dialog, and the length check
           // counts untrimmed text. Offline input shows the disconnect dialog. An unready socket
           // starts a reconnect and shows a dialog while keeping the typed text.
           if(!TextUtils.isEmpty(requireView().findViewById<CustomEditText>(R.id.ed_input_chat).text))
           {
               if(requireView().findViewById<CustomEditText>(R.id.ed_input_chat).text.toString().length > 512) {
                   BaseWhiteDialog(
                       msg = resources.getString(R.string.key_exceed_512_character),
                       btnConfirmText = getString(R.string.string_dialog_ok),
                       listening = {
                           it?.dismiss()
                       }
                   ).show(childFragmentManager, "ERROR_DIALOG")
               }
               else {
                   if (AppSingleton.isOnline) {
                       if (!SocketIO.getInstance().isConnected() || !SocketIO.getInstance().isLogin()) {
                           if (!SocketIO.getInstance().isConnected()) SocketIO.getInstance().connectAndLogin()
                           BaseWhiteDialog(
                               msg = resources.getString(R.string.string_connecting_socket),
                               btnConfirmText = getString(R.string.string_dialog_ok),
                               listening = {
                                   it?.dismiss()
                               }
                           ).show(childFragmentManager, "ERROR_DIALOG")
                       } else {

                           var message = requireView().findViewById<CustomEditText>(R.id.ed_input_chat).text.toString().trim()

                           if (SocketIO.getInstance().isConnected() && SocketIO.getInstance().isLogin()) {
                               // The second trim also strips control characters at or below the
                               // space character. For example, "  hi " is sent as "hi".
                               message = message.trim { it <= ' ' }
                               if (isEditingMessage) {
                                   if(chatContentModelEdit != null){
                                       requireView().findViewById<RelativeLayout>(R.id.rlEditMessage).visibility = View.GONE
                                       isEditingMessage = false
                                       SocketIO.getInstance().editMessage(chatContentModelEdit!!.id,message)
                                   }
                               }
                               else {
                                   // The message appears in the list only when
                                   // "onSendMessageSuccess" returns the server's copy.
                                   SocketIO.getInstance().sendChat(mChatId, 1, message, 0)
                               }
                               requireView().findViewById<CustomEditText>(R.id.ed_input_chat)
                                   .setText("")

                           } else {
                               if(! SocketIO.getInstance().isConnected())
                                   SocketIO.getInstance().connectAndLogin()
                               requireView().findViewById<CustomEditText>(R.id.ed_input_chat)
                                   .setText("")
                           }
                       }
                   } else {
                       BaseWhiteDialog(
                           msg = resources.getString(R.string.string_err_net_disconnect),
                           btnConfirmText = getString(R.string.string_dialog_ok),
                           listening = {
                               it?.dismiss()
                           }
                       ).show(childFragmentManager, "ERROR_DIALOG")
                   }
               }
           }
        }

        // Opens the same photo picker that onEditMessage opens for a null model.
        requireView().findViewById<FrameLayout>(R.id.fl_pick_photo).setOnClickListener {
            onChoiceImgClick()
        }

        requireView().findViewById<RecyclerView>(R.id.rv_chat)
            .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Runs only when the list's bottom edge moves up. After 100 ms the list
                    // scrolls to its last row, and a list with a single row is not scrolled
                    // because pos must be above 0.
                    if (bottom < oldBottom) {
                        requireView().findViewById<RecyclerView>(R.id.rv_chat).postDelayed({
                            if (requireView().findViewById<RecyclerView>(R.id.rv_chat)
                                    .adapter!!.itemCount > 0
                            ) {
                                requireView().findViewById<RecyclerView>(R.id.rv_chat).adapter?.let {
                                    val pos = it.itemCount - 1
                                    if (pos > 0) {
                                        requireView().findViewById<RecyclerView>(R.id.rv_chat)
                                            .smoothScrollToPosition(pos)
                                    }
                                }

                            }
                        }, 100)
                    }
                }
            })
    }

    /**
     * With no chatModel, the ids of the list items whose status is 0 are collected. With a
     * chatModel, only its id is sent, whatever its status. "setMessageRead" is emitted even when
     * the array is empty, and the reply "onSetMessageReadSuccess" leads to getUnRead.
     */
    private fun setReadMsg(chat_type: Int, list: MutableList<ChatContentModel>?, chatModel: ChatContentModel?) {
        val array = JSONArray()
        if (chatModel == null) {
            for (i in list!!.indices) {
                if (list[i].status == 0) {
                    array.put(list[i].id)
                }
            }
        }else{
            array.put(chatModel.id)
        }

        SocketIO.getInstance().mSocket?.apply{
            Log.d("Alex","setReadMsg array: ${array}")
            this.emit(
                "setMessageRead",
                chat_type,
                array
            )
        }

    }

    private fun onChoiceImgClick() {

        // The flag is set before the picker opens and cleared again in onResume. The camera option
        // uses request code 1002, which onActivityResult expects. The sheet is built only while
        // the fragment is attached to an activity.
        AppSingleton.isKeepSocket = true
        bottomSheetChoosePhoto = activity?.let {
            BottomSheetChoosePhoto(it, this, {
                CommonUtils.startTakePictureIntent(activity, this, 1002)
            }, null)
        }
        bottomSheetChoosePhoto?.show()
    }

    /**
     * Clears the input and hides the edit bar. Callers reset isEditingMessage and
     * chatContentModelEdit themselves where needed.
     */
    private fun cancelEditText(){
        requireView().findViewById<CustomEditText>(R.id.ed_input_chat).setText("")
        requireView().findViewById<RelativeLayout>(R.id.rlEditMessage).visibility = View.GONE
    }
}
