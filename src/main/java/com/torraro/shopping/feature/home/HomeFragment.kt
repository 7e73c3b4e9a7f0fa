package com.torraro.shopping.feature.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torraro.delivery.R
import com.torraro.shopping.core.data.gone
import com.torraro.shopping.core.data.visible
import com.torraro.shopping.MainGraphDirections
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.event.ChatBadgeEvent
import com.torraro.shopping.core.event.DeleteAccountEvent
import com.torraro.shopping.core.event.GetMenuEvent
import com.torraro.shopping.core.event.GroupOrderUpdate
import com.torraro.shopping.core.event.MenuNavigationEvent
import com.torraro.shopping.core.event.NotificationBadgeEvent
import com.torraro.shopping.core.event.PaymentEvent
import com.torraro.shopping.core.event.RefreshCartNumberEvent
import com.torraro.shopping.core.widget.SwipeAbleViewPager
import com.torraro.shopping.feature.home.adapter.ExpandableMenuAdapter
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeFragment : LazyFragment() {
    var notificationBadge: TextView? = null
    var notificationNumberBadge = 0
    var chatNumberBadge = 0
    var chatBadge: TextView? = null
    private val args: HomeFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: HomeViewModel by viewModels { viewModelFactory }
    private val homeViewPagerAdapter by lazy {
        HomeViewPagerAdapter(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not just its view's, so events can arrive
        // while no view exists.
        EventBus.getDefault().register(this)
        viewModel.uploadDeviceIdStatus.observe(this, EventObserver {})
        // Opens login only when the user is not logged in but both a saved email and password
        // exist.
        if (AppSingleton.isLogged().not() && viewModel.preEmail.isNullOrBlank()
                .not() && viewModel.prePass.isNullOrBlank().not() && AppSingleton.isLogged()
                .not()
        ) {
            try {
                findNavController().navigate(
                    MainGraphDirections.loginAction(
                        false, false, false
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A pending guest cart sends the user straight to checkout with copies of its Product
        // entries; other element types are dropped.
        val cartOfGuest = AppSingleton.cartOfGuest
        if (cartOfGuest.isNullOrEmpty().not()) {
            // Buy-now checkout also carries copies of the sale conditions; the normal cart path
            // passes null for them.
            if (AppSingleton.isBuyNow) {
                val data = cartOfGuest
                    .filterIsInstance<Product>()
                    .map { it.copy() }
                    .toTypedArray()
                try {
                    val navController = findNavController()
                    // Navigates only from the home destination, because the checkout action may
                    // not exist from another one.
                    if (navController.currentDestination?.id == R.id.homeFragment) {
                        navController.navigate(
                            MainGraphDirections.checkoutAction(
                                data,
                                true,
                                0,
                                null,
                                AppSingleton.saleConditions.map { it.copy() }.toTypedArray()
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The guest cart and buy-now state are cleared only once logged in, so a guest
                // keeps them for the next visit.
                if (AppSingleton.isLogged()) {
                    AppSingleton.cartOfGuest = arrayListOf()
                    AppSingleton.isBuyNow = false
                    AppSingleton.saleConditions = emptyArray()
                }
            } else {
                val data = cartOfGuest
                    .filterIsInstance<Product>()
                    .map { it.copy() }
                    .toTypedArray()
                try {
                    val navController = findNavController()
                    if (navController.currentDestination?.id == R.id.homeFragment) {
                        navController.navigate(
                            MainGraphDirections.checkoutAction(
                                data,
                                false,
                                0,
                                null,
                                null
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (AppSingleton.isLogged()) {
                    AppSingleton.cartOfGuest = arrayListOf()
                    AppSingleton.isBuyNow = false
                    AppSingleton.saleConditions = emptyArray()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_home, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMenu(event: GetMenuEvent) {
        Timber.e("getMenu")
        viewModel.getMenu()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun groupOrderUpdate(event: GroupOrderUpdate) {
        viewModel.refreshCart()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? MainActivity).let { mainActivity ->
            mainActivity?.findViewById<AppCompatImageView>(R.id.toolbar_logo)?.visible()
            mainActivity?.findViewById<AppBarLayout>(R.id.appBarLayout)?.visible()
            mainActivity?.cartMenu?.visible()
            mainActivity?.supportActionBar?.title = null
        }
        val nav = requireView().findViewById<BottomNavigationView>(R.id.nav_bottom)
        nav.itemIconTintList = null
        // Any loginStatus other than 1 closes the whole activity.
        if (args.loginStatus != 1) {
            requireActivity().finish()
        }
        val viewpager = requireView().findViewById<SwipeAbleViewPager>(R.id.view_page)
        viewpager.adapter = homeViewPagerAdapter
        // A limit of 5 keeps every page (indices 0 to 4) loaded while switching tabs.
        viewpager.offscreenPageLimit = 5
        nav.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.store_menu -> {
                    val next: () -> Unit = { viewpager.currentItem = 0 }
                    // The flag is cleared before the popup, so the popup is shown once per change.
                    // Its second callback moves the selection to info_menu.
                    if (AppSingleton.isAnswerChange) {
                        AppSingleton.isAnswerChange = false
                        (activity as MainActivity).showAnswerChangePopup(
                            next,
                            { nav.selectedItemId = R.id.info_menu })
                    } else {
                        next.invoke()
                    }
                    true
                }
                R.id.history_menu -> {
                    val next: () -> Unit = { viewpager.currentItem = 2 }
                    if (AppSingleton.isAnswerChange) {
                        AppSingleton.isAnswerChange = false
                        (activity as MainActivity).showAnswerChangePopup(
                            next,
                            { nav.selectedItemId = R.id.info_menu })
                    } else {
                        next.invoke()
                    }
                    true
                }
                R.id.noti_menu -> {
                    val next: () -> Unit = { viewpager.currentItem = 3 }
                    if (AppSingleton.isAnswerChange) {
                        AppSingleton.isAnswerChange = false
                        (activity as MainActivity).showAnswerChangePopup(
                            next,
                            { nav.selectedItemId = R.id.info_menu })
                    } else {
                        next.invoke()
                    }
                    true
                }
                R.id.chat_menu -> {
                    viewpager.currentItem = 5
                    true
                }
                R.id.info_menu -> {
                    // The info page is the only tab opened without the answer-change check.
                    viewpager.currentItem = 4
                    true
                }
                else -> {
                    // Returning false leaves an unknown item unselected.
                    false
                }
            }
        }
        // Restores the saved unread count before the badge view is created, so the first draw
        // shows it.
        AppSingleton.unReadNotification?.let { notificationNumberBadge = it }
        // Assumes the nav's first child is the menu view and its third item carries the
        // notification badge; a different layout makes these casts throw.
        val menuView = nav.getChildAt(0) as BottomNavigationMenuView
        val itemView = menuView.getChildAt(2) as BottomNavigationItemView
        // With attachToRoot true, inflate returns itemView, so the lookup searches the whole item.
        // Until this runs, updateNotificationBadge only changes the count.
        notificationBadge = LayoutInflater.from(activity)
            .inflate(R.layout.item_badge, itemView, true)
            .findViewById<TextView>(R.id.tv_badge).also { textView ->
                if (notificationNumberBadge > 0) {
                    textView?.visibility = View.VISIBLE
                    textView?.text =
                        if (notificationNumberBadge > 99) "99+" else notificationNumberBadge.toString()
                }
            }
        chatBadge = LayoutInflater.from(activity)
            .inflate(R.layout.item_badge, menuView.getChildAt(3) as BottomNavigationItemView, true)
            .findViewById(R.id.tv_badge)
        onChatBadgeUpdate(ChatBadgeEvent(chatNumberBadge))

        // Rebuilds the drawer menu in the activity each time menu data arrives.
        viewModel.menu.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).let { mainActivity ->
                mainActivity.menuItem = it.details.toMutableList()
                mainActivity.menuAdapter =
                    ExpandableMenuAdapter(mainActivity, mainActivity.menuItem)
                mainActivity.findViewById<ExpandableListView>(R.id.expandable_menu).let {
                    it.setAdapter(mainActivity.menuAdapter)
                    it.setOnGroupClickListener(GroupClickListener(mainActivity))
                    it.setOnChildClickListener(ChildClickListener(mainActivity))
                }
                val loginStatus = AppSingleton.isLogged()
                // Account deletion is offered only to logged-in users.
                mainActivity.findViewById<TextView>(R.id.tv_delete_account)?.visibility =
                    if (loginStatus) View.VISIBLE else View.GONE
                // With no ministry info the bottom banner is hidden. Otherwise it shows the image
                // and opens the banner on click.
                if (AppSingleton.ministryInfo == null) mainActivity.findViewById<ImageView>(R.id.iv_bottom_banner)
                    .gone()
                AppSingleton.ministryInfo?.let { ministryInfo ->
                    mainActivity.findViewById<ImageView>(R.id.iv_bottom_banner).let { imageView ->
                        imageView.visible()
                        Glide.with(mainActivity)
                            .load(ministryInfo.image)
                            .into(imageView)
                        imageView.setOnClickListener(
                            MenuBannerClickListener(
                                ministryInfo, mainActivity
                            )
                        )
                    }
                }
            }
        })
        viewModel.errorMessageDeleteAccount.observe(
            viewLifecycleOwner,
            EventObserver {
                showWhiteDialog(it)
            }
        )

        viewModel.deleteAccount.observe(
            viewLifecycleOwner,
            EventObserver {
                // The access key is replaced with the guest key before logout, and the user then
                // goes to login as a guest.
                AppSingleton.accessKey = "GUEST_ACCESS_KEY_PLACEHOLDER"
                viewModel.logout()
                findNavController().navigate(
                    MainGraphDirections.loginAction(
                        isLoginAsGuest = true,
                        isRegister = false,
                        isLoginOnly = false
                    )
                )
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatBadgeUpdate(event: ChatBadgeEvent) {
        Timber.d("onChatBadgeUpdate ${event.count}")
        // Negative counts are stored as 0.
        if (event.count <= 0) chatNumberBadge = 0
        else chatNumberBadge = event.count
        chatBadge?.visibility = if (chatNumberBadge > 0) View.VISIBLE else View.GONE
        chatBadge?.text = if (chatNumberBadge > 99) "99+" else chatNumberBadge.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteAccountEvent(event: DeleteAccountEvent) {
        // Loading is shown before the deletion coroutine starts. The result comes back through
        // deleteAccount or errorMessageDeleteAccount.
        viewModel._loading.value = Event(true)
        viewModel.viewModelScope.launch {
            viewModel.deleteAccount()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Menu and cart are loaded on the first resume only. Later refreshes come from events.
     */
    override fun onFragmentResumeFirst() {
        viewModel.getMenu()
        viewModel.refreshCart()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuNavigation(event: MenuNavigationEvent) {
        // 11 opens language, 3 version, 4 support, 5 the privacy policy, and 6 logs out. 8, 9 and
        // any other code do nothing.
        when (event.type) {
            11 -> findNavController().navigate(R.id.action_homeFragment_to_appLangFragment, Bundle())
            3 -> findNavController().navigate(R.id.action_homeFragment_to_appVerFragment, Bundle())
            4 -> findNavController().navigate(R.id.action_homeFragment_to_supportFragment, Bundle())
            // A null url is passed as an empty string.
            5 -> findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToPrivatePolicyFragment(
                    event.url ?: "", false
                )
            )
            9, 8 -> {
                // no action
            }
            6 -> {
                //Logout
                viewModel.logout()
                findNavController().navigate(MainGraphDirections.loginAction(true, false, false))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCartNumberEvent(event: RefreshCartNumberEvent) {
        Timber.e("RefreshCartNumberEvent")
        viewModel.refreshCart()
    }

    override fun onResume() {
        super.onResume()
        // If the device id has not been sent and a token is stored, it is uploaded directly.
        // Otherwise the instance id is fetched and handed to UploadDeviceIdListener.
        if (viewModel.logged.value?.peekContent() == true) {
            if (!viewModel.pref.isSendedFirebase && !TextUtils.isEmpty(viewModel.pref.fireBaseToken)) {
                viewModel._loading.value = Event(true)
                viewModel.viewModelScope.launch {
                    viewModel.uploadDeviceId()
                }
            } else {
                FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(
                    TaskExecutors.MAIN_THREAD,
                    UploadDeviceIdListener(viewModel)
                )
            }
        }
        try {
            if (!TextUtils.isEmpty(AppSingleton.taskId)) {
                // A non-numeric taskId throws here and is caught. The id is then not cleared, so
                // it is tried again on the next resume.
                val orderId = AppSingleton.taskId!!.toLong()
                val navController = findNavController()
                // The detail screen opens only from home, but taskId is cleared either way.
                if (navController.currentDestination?.id == R.id.homeFragment)
                    navController.navigate(
                        HomeFragmentDirections.actionHomeFragmentToHistoryOrderDetailFragment(
                            data = null,
                            orderId = orderId,
                            notificationHistoryId = -1
                        )
                    )
                AppSingleton.taskId = ""
            }
            // The flag is cleared first so the history tab is forced once. Setting selectedItemId
            // runs the nav listener.
            if (AppSingleton.isOpenOrderHistory) {
                AppSingleton.isOpenOrderHistory = false
                val nav = requireView().findViewById<BottomNavigationView>(R.id.nav_bottom)
                nav.selectedItemId = R.id.history_menu
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A stored payment response is delivered once, then cleared.
        AppSingleton.postAnswerResponse?.let {
            (activity as MainActivity).onPaymentSuccessEvent(PaymentEvent(it))
            AppSingleton.postAnswerResponse = null

        }
        val mainActivity = activity as MainActivity
        // The flag is cleared even when there is no invitation id, so the request is dropped.
        if (AppSingleton.isOpenGroupOrder) {
            AppSingleton.isOpenGroupOrder = false
            AppSingleton.groupOrderIdInvitation?.let {
                mainActivity.mainNavController.navigate(
                    R.id.groupOrderAction,
                    bundleOf("groupIdInvitation" to it, "store" to null, "districtId" to null, "wardId" to null)
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationBadgeUpdate(event: NotificationBadgeEvent) {
        Timber.e("onNotificationBadgeUpdate==> ${event.count}")
        updateNotificationBadge(event.count)
    }

    // -1 and -2 step the current count down or up; other values set it
    fun updateNotificationBadge(count: Int) {
        if (count == -1) {
            if (notificationNumberBadge > 0) notificationNumberBadge--
            updateNotificationBadge(notificationNumberBadge)
            return
        }
        if (count == -2) {
            if (notificationNumberBadge < 99) notificationNumberBadge++
            updateNotificationBadge(notificationNumberBadge)
            return
        }
        if (count <= 0) {
            notificationBadge?.visibility = View.GONE
            notificationNumberBadge = 0
        } else {
            notificationBadge?.visibility = View.VISIBLE
            // Counts over 99 show as "99+" (150 shows "99+") but are stored as given, so a later
            // -2 on 150 leaves it at 150.
            notificationBadge?.text = if (count > 99) "99+" else count.toString()
            notificationNumberBadge = count
        }
        // Saved here so the badge can be restored from AppSingleton when the view is rebuilt.
        AppSingleton.unReadNotification = notificationNumberBadge
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notificationBadge = null
        chatBadge = null
    }
}
