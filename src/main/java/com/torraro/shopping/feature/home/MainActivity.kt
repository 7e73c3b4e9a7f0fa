package com.torraro.shopping.feature.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.torraro.delivery.R
import com.torraro.shopping.core.data.model.NotificationType
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage
import com.torraro.shopping.core.event.CartListDataUpdateEvent
import com.torraro.shopping.core.event.ChatBadgeEvent
import com.torraro.shopping.core.event.ChatEvent
import com.torraro.shopping.core.event.CloseQRCodeScreenEvent
import com.torraro.shopping.core.event.NetworkReceiver
import com.torraro.shopping.core.event.NetworkStateEvent
import com.torraro.shopping.core.event.NotificationBadgeEvent
import com.torraro.shopping.core.event.PaymentEvent
import com.torraro.shopping.core.event.PushNotificationEvent
import com.torraro.shopping.core.event.PushNotificationPromotionEvent
import com.torraro.shopping.core.event.RefreshCartNumberEvent
import com.torraro.shopping.core.event.UpdateHistoryEvent
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.databinding.ActivityMainBinding
import com.torraro.shopping.databinding.NavHeaderBinding
import com.torraro.shopping.feature.chat.MessageEvent
import com.torraro.shopping.feature.chat.dialog.NewOtherMessageDialog
import com.torraro.shopping.feature.chat.model.ChatContentModel
import com.torraro.shopping.feature.chat.socket.SocketIO
import com.torraro.shopping.feature.checkout.CheckOutResultSuccessDialog
import com.torraro.shopping.feature.home.adapter.ExpandableMenuAdapter
import com.torraro.shopping.feature.home.model.MenuItem
import com.torraro.shopping.feature.notification.NotificationPromotionDialog
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.material.navigation.NavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class MainActivity : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener {
    private val cartData: MutableLiveData<List<Product>> = MutableLiveData()
    internal var cartBadge: TextView? = null
    internal var cartMenu: View? = null
    internal var menuItem: MutableList<MenuItem> = arrayListOf()
    internal var menuAdapter: ExpandableMenuAdapter? = null
    val mainNavController by lazy {
        findNavController(R.id.host_fragment)
    }

    private lateinit var appBarConfiguration: AppBarConfiguration
    internal val uiType: MutableLiveData<UIType> = MutableLiveData()
    var isOpenChatFromNotification = false
    private var isLostConnection = false
    private var newOtherMessageDialog: NewOtherMessageDialog? = null
    internal lateinit var pref: SharedPreferenceStorage

    object networkReceiver : NetworkReceiver()

    // Returns true when every permission is already granted, otherwise hands the missing ones to doRequest
    private fun checkSelfPermissions(
        permissions: Array<String>,
        doRequest: (Array<String>) -> Unit
    ): Boolean {
        /**
         * Below API 23, permissions are granted at install time, so this always returns true
         * there.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val notGranted = permissions.filter {
                ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
            }
            // Only the missing permissions are passed on. A false result tells the caller to wait
            // for onRequestPermissionsResult.
            if (notGranted.isNotEmpty()) {
                doRequest(notGranted.toTypedArray())
                return false
            }
        }
        return true
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        try {
            // Request code 999 is shared by the permission request, the settings resolution
            // dialog, onRequestPermissionsResult and onActivityResult. All of them must change
            // together.
            if (!(checkSelfPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), RequestUpdateLocationPermission(this)))
            ) return
            Timber.e("startLocationUpdates")
            // Updates are requested only after the device settings check succeeds. A resolvable
            // failure opens the system dialog instead, and its result comes back under code 999.
            settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener {
                    fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback, Looper.myLooper()
                    )
                }
                .addOnFailureListener { e ->
                    if (e is ResolvableApiException) {
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            e.startResolutionForResult(this, 999)
                        } catch (sie: IntentSender.SendIntentException) {
                            Timber.e("Err: " + e.message)
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var locationRequest: LocationRequest? = null
    private var locationSettingsRequest: LocationSettingsRequest? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient
    private lateinit var locationCallback: LocationCallback

    fun stopLocationUpdates() {
        try {
            Timber.e("stopLocationUpdates")
            fusedLocationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(StopLocationUpdatesListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * uiMode is read before setTo() copies the base configuration over it, then written back. Only
     * the night-mode bits of the incoming override survive; everything else follows the base
     * context.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.apply {
            val uiMode = uiMode
            setTo(baseContext.resources.configuration)
            this.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sdkVersion = Build.VERSION.SDK_INT
        super.onCreate(savedInstanceState)
        // A guest's requests carry the same device id as the login, which joins the guest's cart
        // to the member's.
        AppSingleton.deviceAndroidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        if (Build.VERSION_CODES.LOLLIPOP <= sdkVersion && sdkVersion < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }
        try {
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Flag 0 is Base64.DEFAULT, which ends the encoded digest with a newline. One hash
                // is logged per signing certificate.
                val hashKey = String(Base64.encode(md.digest(), 0))
                Log.e("hash key", hashKey)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("name not found", e.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("no such an algorithm", e.toString())
        } catch (e: Exception) {
            Log.e("exception", e.toString())
        }

        DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
            .apply {
                lifecycleOwner = this@MainActivity
                logo = AppSingleton.appLogo
            }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        appBarConfiguration =
            AppBarConfiguration(mainNavController.graph, findViewById<DrawerLayout>(R.id.drawer_layout), AppBarFalseProvider)
        findViewById<Toolbar>(R.id.toolbar).setupWithNavController(mainNavController, appBarConfiguration)
        findViewById<NavigationView>(R.id.nav_view).setupWithNavController(mainNavController)
        mainNavController.addOnDestinationChangedListener(NavDestinationChangedListener(this))
        findViewById<NavigationView>(R.id.nav_view).itemIconTintList = null

        uiType.observe(this, Observer {
            // Each uiType change rebuilds the options menu, which re-runs onCreateOptionsMenu and
            // rebinds cartBadge and the cart click handler.
            invalidateOptionsMenu()
        })
        uiType.observe(this, Observer(UiStateObserver(this)))
        cartData.observe(this, Observer { data ->
            val count = data?.size ?: 0
            cartBadge?.text = count.toString()
            // The badge is hidden at zero, and a null list counts as zero.
            cartBadge?.visibility = if (count > 0) View.VISIBLE else View.GONE
        })

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        settingsClient = LocationServices.getSettingsClient(this)
        locationCallback = LocationResultCallback(this)
        locationRequest = LocationRequest().apply {
            // Updates are desired every 30 s (30000 ms), but may arrive as often as every 5 s
            // (5000 ms) when another client requests faster updates.
            setInterval(30000L)
            setFastestInterval(5000L)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
        locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest!!)
            .build()

        DataBindingUtil.bind<NavHeaderBinding>(findViewById(R.id.header_view))?.apply {
            lifecycleOwner = this@MainActivity
            user = AppSingleton.user
        }

        pref = SharedPreferenceStorage(this)
        //Get current Token
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(FcmTokenListener(this))
        // The loop stops at task_id, so an open_chat key that comes after it in keySet order is
        // not read. Here open_chat counts on key presence alone, whatever its value.
        intent.extras?.let { extras ->
            for (key in extras.keySet()) {
                val value = intent.extras?.get(key)
                if (key == "task_id") {
                    AppSingleton.taskId = value.toString()
                    break
                }
                if (key == "open_chat") {
                    isOpenChatFromNotification = true
                }
            }
        }
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(DrawerStateListener(this))
        // Location setup is skipped when a location is already cached. Without permission, the 999
        // request result starts updates later through onRequestPermissionsResult.
        if (AppSingleton.curLocation == null) {
            val needLocationUpdates = checkSelfPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            ) { permissions ->
                ActivityCompat.requestPermissions(this, permissions, 999)
            }
            if (needLocationUpdates)
                startLocationUpdates()
        }

        /*Network*/
        val intentFilter = IntentFilter()
        // This receiver is registered in onCreate and unregistered in onDestroy. The two calls
        // must stay paired, or unregisterReceiver throws.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(networkReceiver, intentFilter)
        findViewById<TextView>(R.id.tv_delete_account)?.setOnClickListener(EventsClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(networkReceiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onStart reads the group order invitation from the activity's intent: the new one.
        setIntent(intent)
        // Unlike onCreate, a missing task_id resets the stored id to an empty string, and
        // open_chat must be a true boolean extra. getBooleanExtra returns false when the key is
        // absent or of another type.
        AppSingleton.taskId = intent?.getStringExtra("task_id") ?: ""
        isOpenChatFromNotification = intent?.getBooleanExtra("open_chat", false) ?: false
    }

    fun setCartMenu(cartMenu: View?) {
        this.cartMenu = cartMenu
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        val cart = menu.findItem(R.id.action_cart)
        cartMenu = cart.actionView
        cartBadge = cartMenu?.let {
            it.setOnClickListener(CartMenuClickListener(this))
            it.findViewById(R.id.tv_cart_badge)
        }
        // Reassigning the current value re-notifies observers, so the badge in the freshly
        // inflated menu shows the current count straight away.
        cartData.value = cartData.value
        return true
    }

    internal fun gotoCartScreen() {
        // A group order invitation with items takes precedence and opens checkout with the
        // invitation cart, regardless of the user's own cart.
        if (AppSingleton.groupOrderIdInvitation != null && AppSingleton.cartOrderInvitation.isNotEmpty()) {
            val bundle = Bundle().apply {
                putParcelableArray("cartListData", AppSingleton.cartOrderInvitation.toTypedArray())
                putBoolean("buyItNow", false)
                putInt("cartType", 0)
                putString("groupOrderId", AppSingleton.groupOrderIdInvitation)
                putParcelableArray("saleCondition", null)
            }
            mainNavController.navigate(R.id.checkoutAction, bundle)
        } else {
            // The user's own cart opens checkout only when it has items and the badge is not
            // hidden. Otherwise the empty-cart dialog is shown.
            if (!cartData.value.isNullOrEmpty() && cartBadge?.visibility != View.GONE) {
                val bundle = Bundle().apply {
                    putParcelableArray("cartListData", cartData.value?.toTypedArray())
                    putBoolean("buyItNow", false)
                    putInt("cartType", 0)
                    putString("groupOrderId", null)
                    putParcelableArray("saleCondition", null)
                }
                mainNavController.navigate(R.id.checkoutAction, bundle)
                return
            }
            showCartEmptyDialog()
        }
    }

    private fun showCartEmptyDialog() {
        BaseWhiteDialog(
            msg = getString(R.string.string_checkout_cart_empty_msg),
            btnConfirmText = getString(R.string.string_dialog_ok),
            cancelAbleOnOutSide = false,
            listening = DismissCartEmptyDialog
        ).show(supportFragmentManager, "")
    }

    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        } else {
            val navController = findNavController(R.id.host_fragment)
            // On the home screen, back asks to confirm the exit. Confirming resets the session
            // fields in AppSingleton and removes the task from recents.
            if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.homeFragment) {
                val dialog = BaseWhiteDialog(
                    msg = getString(R.string.string_dialog_confirm_exit_app),
                    btnConfirmText = getString(R.string.string_dialog_ok)
                    , btnCancelText =  getString(R.string.string_dialog_cancel),
                    listening = {
                        it?.dismiss()
                        AppSingleton.accessKey = "ACCESS_KEY_PLACEHOLDER"
                        AppSingleton.panelistid = null
                        AppSingleton.user.value = null
                        AppSingleton.address = emptyList()
                        finishAndRemoveTask()
                    },
                    cancelListening = OnBackPressedDismissDialog
                )
                dialog.show(supportFragmentManager, "")
            } else {
                super.onBackPressed()
            }
        }
    }

    /*Event Bus*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.mSocketEvent) {
            "newMessage" -> {
                val currentDestination = mainNavController.currentDestination
                // The new-message popup and sound appear only outside the chat screen. The unread
                // count is refreshed in both cases, and the reply arrives as
                // onGetUnreadMsgCountSuccess.
                if (currentDestination == null || currentDestination.id != R.id.chatFragment) {
                    val args = event.args
                    val chatContent = Gson().fromJson(args[0].toString(), ChatContentModel::class.java)
                    Timber.d("Socket Messages: ${args[0]}")
                    showNewMessageNotiFragment(chatContent, true)
                }
                SocketIO.getInstance().getUnRead()
            }
            "onGetUnreadMsgCountSuccess" -> {
                Timber.d("EVENT_GET_UNREAD_MSG_SUCCESS + ${event.args[0]}")
                // A count that does not parse as an integer throws NumberFormatException out of
                // this handler.
                val unreadCount = event.args[0].toString().toInt()
                EventBus.getDefault().post(ChatBadgeEvent(unreadCount))
            }
            "EVENT_RECEIVE_PUSH_NOTIFICATION" -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationEvent(event: PushNotificationEvent) {
        Timber.e("PushNotificationEvent")
        val pushModel = event.pushModel
        // Push events are acted on only when the user has a non-empty name. Otherwise only the
        // task id is kept, and an absent id is stored as an empty string.
        if (!TextUtils.isEmpty(AppSingleton.user.value?.name)) {
            if(pushModel.type == NotificationType.PROMOTION.type.toString()){
                val dialog = NotificationPromotionDialog(pushModel)
                dialog.show(supportFragmentManager, "")
            }else if (pushModel.type == NotificationType.ORDER_STATUS.type.toString()) {
                val taskId = pushModel.taskId ?: ""
                val notificationHistoryId = pushModel.notificationHistoryId
                BaseWhiteDialog(pushModel.title ?: "", pushModel.body ?: "",
                    btnConfirmText = getString(R.string.confirm),
                    cancelAbleOnOutSide = true,
                    listening = ReceivePushDialogAction(this, taskId, notificationHistoryId)
                ).show(supportFragmentManager, "")
            } else if (pushModel.type == NotificationType.REFERRAL.type.toString()) {
                BaseWhiteDialog(pushModel.title, pushModel.body, getString(R.string.key_close)
                    , listening = DismissDialogOnNotification).show(supportFragmentManager, "ERROR_DIALOG")
            } else {
                if (pushModel.taskId != null) {
                    pushModel.taskId?.toLongOrNull()
                        ?.let { navigateToHistoryDetailFlow(it, pushModel.notificationHistoryId) }
                }
            }
        } else {
            AppSingleton.taskId = pushModel.taskId ?: ""
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationPromotionEvent(event: PushNotificationPromotionEvent) {
        try {
            Timber.e("PushNotificationPromotionEvent")
            val pushModel = event.pushModel
            val dialog = NotificationPromotionDialog(pushModel)
            dialog.show(supportFragmentManager, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentSuccessEvent(event: PaymentEvent) {
        try {
            val payload = event.postAnswerResponse
            // Success requires isSuccess to be exactly 1. Null or any other value shows the error
            // dialog built from title and errMsg.
            if (payload.isSuccess == null || payload.isSuccess != 1) {
                BaseWhiteDialog(payload.title,
                    payload.errMsg,
                    getString(R.string.string_btn_close), listening = DismissDialogOnPaymentSuccess)
                    .show(supportFragmentManager, "")
            } else {
                // The QR screen is told to close before the success dialog is shown on top.
                EventBus.getDefault().post(CloseQRCodeScreenEvent())
                val resultSuccessDialog = CheckOutResultSuccessDialog(event.postAnswerResponse)
                resultSuccessDialog.show(supportFragmentManager, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdate(event: CartListDataUpdateEvent) {

        Timber.e("onCartUpdate==> ${event.data}")
        event.data?.onEach {
            Timber.d("data==> $it")
        }
        cartData.value = event.data
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEvent(event: ChatEvent) {
        Toast.makeText(this, "CHAT EVENT!",Toast.LENGTH_SHORT).show()
    }

    override fun onPause() {
        super.onPause()
        // Location updates stop on every pause. The socket is disconnected unless
        // AppSingleton.isKeepSocket is set.
        stopLocationUpdates()
        if (!AppSingleton.isKeepSocket) {
            SocketIO.mSocket?.disconnect()
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored unread-notification count is posted again on each resume, so badges created
        // meanwhile get the current value. A null count posts nothing.
        AppSingleton.unReadNotification?.toInt()?.apply {
            EventBus.getDefault().post(NotificationBadgeEvent(this))
        }
        val navController = findNavController(R.id.host_fragment)
        if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.homeFragment) {
            uiType.value = UIType.HOME_SCREEN
        }
        NetworkReceiver.connectivityReceiverListener = this
        val pushModel = AppSingleton.pushModel
        // A pending push stored in AppSingleton is handled at most once. It is cleared, together
        // with the chat flag, whatever its type, so it does not reappear on the next resume.
        pushModel?.apply {

            if (type == NotificationType.PROMOTION.type.toString()){
                val dialog = NotificationPromotionDialog(pushModel)
                dialog.show(supportFragmentManager, "")
            } else if (type == NotificationType.REFERRAL.type.toString()) {
                BaseWhiteDialog(this.title, this.body, getString(R.string.key_close)
                    , listening = DismissDialogOnResume).show(supportFragmentManager, "ERROR_DIALOG")
            } else if (this.type == NotificationType.CHAT.type.toString()) {
                try {
                    val navController = findNavController(R.id.host_fragment)
                    // When chat is already the top screen it is popped and opened again, so the
                    // screen shows the new conversation instead of stacking a second chat screen.
                    if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.chatFragment) {
                        // Newest screen is chat screen
                        Timber.d("Socket Back")
                        navController.popBackStack()
                        Gson().toJson(this.chatContentModel).also {
                            bundleOf("chatMemberModel" to it).also { bundle ->
                                mainNavController.navigate(R.id.action_homeFragment_to_chatFragment, bundle)
                            }
                        }
                    } else if (isOpenChatFromNotification) {
                        Gson().toJson(this.chatContentModel).also {
                            mainNavController.navigate(R.id.action_homeFragment_to_chatFragment,
                                bundleOf("chatMemberModel" to it))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            isOpenChatFromNotification = false
            AppSingleton.pushModel = null
        }
    }

    override fun onNetworkConnectionChanged(isOnline: Boolean) {
        AppSingleton.isOnline = isOnline
        Timber.d("NETWORK ==> $isOnline isLostConnection ==> $isLostConnection")
        if (isOnline) {
            // The refresh events fire only on the first online report after an offline one.
            // isLostConnection is updated afterwards so that this check sees the previous state.
            if (isLostConnection) {
                EventBus.getDefault().post(UpdateHistoryEvent())
                EventBus.getDefault().post(RefreshCartNumberEvent())
            }
        }
        isLostConnection = !isOnline
        val event = NetworkStateEvent(isOnline)
        EventBus.getDefault().post(event)
    }

    fun navigateToHistoryDetailFlow(id: Long, notificationId: Long?) {
        mainNavController
            .navigate(R.id.actionToHistoryOrderDetailFragment, bundleOf("data" to null, "orderId" to id, "notificationHistoryId" to (notificationId ?: 0L)))
    }

    override fun onStart() {
        super.onStart()
        Log.d("DEEPLINK", "onStart")
        try {
            // Whenever the launching intent carries data, the "code" query parameter becomes the
            // group order invitation, which the home screen then opens (isOpenGroupOrder). A URI
            // without that parameter sets it to null.
            val navigatePath = "${intent?.data}"
            val navigateHost = intent?.data?.host
            val navigateQuery = intent?.data?.path
            val navigateParams = intent?.data?.getQueryParameter("code")
            if (intent?.data != null) {
                AppSingleton.groupOrderIdInvitation = navigateParams
                AppSingleton.isOpenGroupOrder = navigateParams != null
                // Read once: a later start (back from another app) does not open the group again.
                intent.data = null
            }
            Timber.d(
                "DEEPLINK $navigatePath " + " Host: $navigateHost" + " Path: $navigateQuery" + " " +
                        "Params: $navigateParams"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Registered in onStart and unregistered in onStop, so bus events reach this activity only
        // while it is visible. All handlers run on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            999 -> {
                Timber.e("Update location")
                // The location settings were fixed in the system dialog: the updates start now.
                if (resultCode == Activity.RESULT_OK) startLocationUpdates()
            }
            else -> {
                Timber.e("activity payment result : [$requestCode] [$resultCode] [$data] ")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            when (requestCode) {
                999 -> {
                    // Any denied permission stops here, and so does an empty grantResults array,
                    // as delivered when another request is still open: asking again then would
                    // be answered the same way at once, without end.
                    if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                        Timber.e("GPS not prompt")
                    } else {
                        startLocationUpdates()
                    }
                }
            }
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showAnswerChangePopup(onCancel: () -> Unit,
                              onOkay: () -> Unit) {
        val message = getString(R.string.user_profile_changed)
        val okStr = getString(R.string.key_save_info_popup)
        val cancelStr = getString(R.string.string_cancel)
        val dialog = BaseWhiteDialog(null, message, cancelStr, okStr
            , false, {
                it?.dismiss()
                onCancel()
            }, {
                it?.dismiss()
                onOkay()
            }
        )
        dialog.show(supportFragmentManager, "")
    }

    fun showNewMessageNotiFragment(chatContent: ChatContentModel, playSound: Boolean) {
        // A dialog cannot be shown on the window of a finishing or destroyed activity, so the call
        // returns early.
        if (isDestroyed || isFinishing) {
            return
        }

        if (playSound) {
            // Play sound
            try {
                val notification: Uri = RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_NOTIFICATION)
                val r: Ringtone = RingtoneManager.getRingtone(applicationContext, notification)
                r.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A single dialog is reused. While it is showing, later messages only replace its content,
        // and the dismiss listener clears the reference so the next message builds a fresh dialog.
        if (newOtherMessageDialog == null) {
            // New instance
            newOtherMessageDialog = NewOtherMessageDialog(this, chatContent,
                View.OnClickListener {
                    newOtherMessageDialog?.dismiss()
                    try {
                        val navController = findNavController(R.id.host_fragment)
                        // The same pop-then-navigate order applies here: the current chat screen
                        // is removed first, and the check below then allows the navigation.
                        if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.chatFragment) {
                            navController.popBackStack()
                        }

                        if (navController.currentDestination == null || navController.currentDestination!!.id != R.id.chatFragment) {
                            Gson().toJson(chatContent).also {
                                bundleOf("chatMemberModel" to it).also { bundle ->
                                    mainNavController.navigate(R.id.action_homeFragment_to_chatFragment, bundle)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
            newOtherMessageDialog?.setOnDismissListener {
                newOtherMessageDialog = null
            }
            newOtherMessageDialog?.show()
        } else {
            // Only set content for dialog
            newOtherMessageDialog?.setContent(this, chatContent)
        }
        // Every call posts its own 10000 ms (10 s) auto-dismiss and earlier timers are never
        // cancelled, so a dialog refreshed through setContent can close less than 10 s after the
        // newest message. The handler runs on the looper of the calling thread.
        Handler().postDelayed({
            try {
                if (newOtherMessageDialog != null) {
                    newOtherMessageDialog!!.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 10000)
    }
}
