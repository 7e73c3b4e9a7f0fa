/*
 * Drives the order confirmation step of checkout. It observes the CheckOutViewModel shared across
 * the checkout_flow graph. When items, tax, discount, logistics, payment type or pickup state
 * change, it redraws one CartConfirmAdapter list and the price labels. Row taps come back through
 * callback objects that write into the view model's LiveData or the current logistics item and
 * then notify it, or that navigate to the address, card or result screens. Scheduling runs a date
 * picker and then a ten-minute time picker; the choice is checked against special days, weekly
 * hours or the min/max delivery window before it is stored. EventBus registration spans onCreate
 * to onDestroy, so group order updates and card selections still arrive while another screen of
 * the flow is on top.
 */
package com.torraro.shopping.feature.checkout

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.data.model.PostAnswerResponse
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem
import com.torraro.shopping.core.event.GroupOrderUpdate
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.BaseRecyclerAdapter
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.feature.card.event.SelectedCardEvent
import com.torraro.shopping.feature.checkout.adapter.CartConfirmAdapter
import com.torraro.shopping.feature.checkout.model.OpeningHoursModel
import com.torraro.shopping.feature.home.MainActivity
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_cart_confirm.*

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * viewModel is resolved lazily, so it must not be read before viewModelFactory has been injected;
 * the first read happens when adapterConfirm is built in onCreate.
 */
class CartConfirmFragment : LazyFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * navGraphViewModels ties the instance to the checkout_flow back stack entry, so every
     * destination inside that graph that asks with the same factory gets this same view model and
     * its values.
     */
    val viewModel: CheckOutViewModel by navGraphViewModels(R.id.checkout_flow) { viewModelFactory }

    /**
     * Declared with the general adapter type but assigned adapterConfirm in onCreate; it must be
     * set before onActivityCreated calls updateData and notifyDataSetChanged on it.
     */
    lateinit var adapter: BaseRecyclerAdapter
    /**
     * Built on first access in onCreate, after every property initializer has run, so the callback
     * objects declared further down are already set. curUserAddress is read once, at that moment.
     */
    val adapterConfirm: CartConfirmAdapter by lazy {
        CartConfirmAdapter(onChangeAddressClick,
            onChangeLogisticsClick,
            ItemSelectedCallback(),
            onScheduleTimeClick,
            false,
            viewModel.curUserAddress.value,
            onDeliveryPickUpChange, viewModel, onCardChangeListener, onChangePaymentTypeClick
        )
    }
    /**
     * Read by the back-press callback on each press, but by the toolbar enable check only once, in
     * onActivityCreated.
     */
    var loading: Boolean = false
    /**
     * Taken from the navigation arguments in onCreate and passed on to postAnswer, to the result
     * screen and to the self-navigation in onResume.
     */
    private var groupOrderId: String? = null


    private val onChangeAddressClick: () -> Unit = {}

    /**
     * Navigates only while this fragment is the current destination, because the action is defined
     * from here. A second call while the address screen is already on top, for example from
     * errEvent and onFragmentResumeFirst together, would otherwise throw for an unknown action.
     */
    private fun gotoAddAddress() {
        val navController = findNavController()
        if (navController.currentDestination?.id == R.id.cartConfirmFragment) {
            val nBundle = Bundle()
            val nav = findNavController()
            nav.navigate(R.id.action_cartConfirmFragment_to_addressFragment, nBundle)
        }
    }

    /**
     * Every call in this class passes true, so the card screen is always opened with isPickCard
     * set.
     */
    private fun gotoCreditCardList(isPickCard: Boolean) {
        val nBundle = Bundle()
        nBundle.putBoolean("isPickCard", isPickCard)
        findNavController().navigate(R.id.cardAction, nBundle)
    }

    /**
     * Does nothing when the view model holds no postAnswerResponse. Any exception while building
     * the bundle or navigating is printed and swallowed, and AppSingleton.groupOrderId is then
     * left as it was.
     */
    fun gotoResultScreen() {
        val response = viewModel.postAnswerResponse
        if (response != null) {
            try {
                val nBundle = Bundle()
                // the response goes in as Parcelable or Serializable, whichever its class implements
                if (Parcelable::class.java.isAssignableFrom(PostAnswerResponse::class.java)) {
                    nBundle.putParcelable("postAnswerResponse", response as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PostAnswerResponse::class.java)) {
                    nBundle.putSerializable("postAnswerResponse", response as Serializable)
                }
                // groupOrderId may be null, and the key is then stored with a null value.
                nBundle.putString("groupOrderId", groupOrderId)
                findNavController().navigate(
                    R.id.action_cartConfirmFragment_to_checkOutResultFragmentSuccess,
                    nBundle
                )
                // Cleared only after navigate returns normally.
                AppSingleton.groupOrderId = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the card list in pick mode only when card payment is chosen (isCash explicitly false).
     * With cash selected, or with isCash still null, a tap does nothing.
     */
    private val onCardChangeListener = object : OnItemClickListening {
        override fun onItemClicked(item: ItemChangeAble) {
        }

        override fun onItemClicked(position: Int) {
            if (viewModel.isCash.value == false) {
                gotoCreditCardList(true)
            }
        }

    }

    private val onChangePaymentTypeClick = object : OnItemClickListening {
        override fun onItemClicked(item: ItemChangeAble) {

        }

        override fun onItemClicked(position: Int) {
            //position = 0: Cash Payment
            //position = 1: Card Payment

            when (position) {
                // A position that is neither 0 nor 1 matches no branch and changes nothing.
                CashPayPosition -> {
                    viewModel.isCash.value = true
                }
                CardPayPosition -> {
                    viewModel.isCash.value = false
                    // Requires cardItem to hold a CardItem; the cast throws if it holds null or
                    // another type.
                    val card = viewModel.cardItem.value as CardItem
                    // A card without a cardSEG value counts as no usable card, so the list opens
                    // to pick one; otherwise the current card stays.
                    if (card.cardSEG.isNullOrBlank()) {
                        gotoCreditCardList(true)
                    }
                }
            }
        }

    }

    private val onChangeLogisticsClick = object : OnItemClickListening {
        override fun onItemClicked(position: Int) {}
        // The order here is fixed: isPickUp is cleared on the current logistics item, the view
        // model is told the item changed, and only then does navigation to the address screen
        // happen.
        override fun onItemClicked(item: ItemChangeAble) {
            viewModel.curLogistics.value?.isPickUp = false
            viewModel.notifyUpdateCurrentLogistic()
            gotoAddAddress()
        }
    }

    private var timePickerDialog: TimePickerDialog? = null
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * The scheduled time. It starts at now and is replaced by setUpDeliveryTime and by
     * updateSelectedDateTime after a valid pick. It also seeds both pickers.
     */
    private var selectedDateTime: Calendar = Calendar.getInstance()
    /**
     * GroupOrderId comes from here; onResume navigates back to this destination with the same key,
     * so the new instance reads the same value.
     */
    private val args: CartConfirmFragmentArgs by navArgs()
    private val onItemSelected = object : OnItemClickListening {
        override fun onItemClicked(item: ItemChangeAble) {}
        override fun onItemClicked(position: Int) {}
    }
    /**
     * Hides the submit frame and total row while the soft keyboard is open and shows them again
     * when it closes. The ?. calls turn each update into a no-op whenever the synthetic view
     * properties have no view to return.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen) {
                        frame_confirm?.visibility = View.GONE
                        ll_total_amount?.visibility = View.GONE
                    } else {
                        frame_confirm?.visibility = View.VISIBLE
                        ll_total_amount?.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Every observer uses viewLifecycleOwner, so it stops with the view and is not added twice
     * when the view is recreated from the back stack.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Changes of isCash and isPickUp only redraw the rows. The tap handlers set these values
        // themselves, so calling a handler from here would set the value again inside its own
        // dispatch and never return.
        viewModel.isCash.observe(viewLifecycleOwner, Observer(RecyclerPostObserver(this)))

        viewModel.isPickUp.observe(viewLifecycleOwner, Observer(RecyclerPostObserverAlt(this)))

        viewModel.isEnableSelectDate.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()
        })
        // Replaces the adapter's rows with the view model's list on every emission.
        viewModel.items.observe(viewLifecycleOwner, Observer {
            adapter.updateData(it, false)
        })
        viewModel.tax.observe(viewLifecycleOwner, CartPriceObserver<Double>(0, this))
        viewModel.curLogistics.observe(viewLifecycleOwner, CartConfirmFragmentLogisticsObserver<LogisticsItem>(this))
        // discountAmount has two observers. This one rewrites the product cost label with the
        // discounted cost; the next one hands the value to CartPriceObserver with 1.
        viewModel.discountAmount.observe(viewLifecycleOwner, Observer {
            setupPrice(tv_order_product_cost, viewModel.productCostAfterDiscount.value)
        })
        viewModel.discountAmount.observe(viewLifecycleOwner, CartPriceObserver<Double>(1, this))

        // Fills the list at once from the current items. The items observer above also delivers
        // the current value once the view starts, so the same list can be set twice.
        adapter.updateData(viewModel.items.value, false)
        viewModel.loading.observe(viewLifecycleOwner, EventObserver(LoadingStateObserver(this)))
        viewModel.loadingProgress.observe(viewLifecycleOwner, EventObserver(ProgressDialogObserver(this)))
        viewModel.purchaseResult.observe(
            viewLifecycleOwner,
            EventObserver<Pair<Boolean, String>>(GotoResultObserver(this))
        )
        viewModel.postAnswerError.observe(
            viewLifecycleOwner,
            EventObserver(ErrorDialogObserver(this))
        )

        viewModel.postAnswerResult.observe(
            viewLifecycleOwner,
            EventObserver(PaymentStatusObserver(this))
        )
        // Any errEvent sends the user to the address screen; its payload is ignored.
        viewModel.errEvent.observe(viewLifecycleOwner, EventObserver { gotoAddAddress() })
        viewModel.notSupportEvent.observe(viewLifecycleOwner, EventObserver(LogisticsNotSupportObserver(this)))
        // Attaches the adapter to the RecyclerView only after the observers; updateData above has
        // already run on the adapter before it was attached.
        initAdapter()

        btn_cart_submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // When isMultiClicked returns true, the tap ends with no action.
                if (isMultiClicked()) return

                // With no context or no active connection, control falls out of this block to the
                // disconnect dialog below.
                context?.let {
                    val cm = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                    val isConnected: Boolean = activeNetwork?.isConnected ?: false
                    if (isConnected) {
                        // A null isCash counts as card payment here, so the card checks run.
                        if (viewModel.isCash.value != true) {
                            val card = viewModel.cardItem.value as CardItem
                            // The checks run in order: a missing card number stops with its own
                            // dialog before the CVC is looked at.
                            if (card.cardNumber.isNullOrEmpty()) {
                                showWhiteDialog(resources.getString(R.string.please_add_your_card))
                                return
                            }

                            if (card.cvc.isNullOrEmpty()) {
                                showWhiteDialog(resources.getString(R.string.please_input_cvc_code))
                                return
                            }
                        }
                        // The progress dialog is shown before postAnswer, so it is already up when
                        // any result event is handled on the main thread.
                        showProgressDialog()
                        viewModel.postAnswer(groupOrderId)
                        return
                    }
                }
                //no context or no Internet
                BaseWhiteDialog(
                    msg = resources.getString(R.string.string_err_net_disconnect),
                    btnConfirmText = getString(R.string.string_dialog_ok),
                    listening = {}
                ).show(childFragmentManager, "ERROR_DIALOG")
            }
        })

        // The labels are filled once here from current values; later changes reach them through
        // the observers and the pickup/delivery callback.
        setupPrice(tv_order_product_cost, viewModel.productCostAfterDiscount.value)
        setUpTotalAmount(tv_total_amount, viewModel)

        // Posts one more full redraw to run 600 ms later on the list's handler.
        rc_product_cart.postDelayed({ adapter.notifyDataSetChanged() }, 600)
        //handle back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!loading) {
                findNavController().popBackStack()
            }
        }
        activity?.let {
            if (it is MainActivity) {
                it.findViewById<Toolbar>(R.id.toolbar).isEnabled = !loading
            }
        }
        // Seeds the default scheduled time from the view model's window; repeated calls with the
        // same strings return at once.
        setUpDeliveryTime(viewModel.minDeliveryTime, viewModel.maxDeliveryTime)
    }

    /**
     * adapter is only ever assigned adapterConfirm, so the type check holds. The decoration at
     * index 0, if any, is removed before the adapter is attached; with no decorations it just
     * attaches.
     */
    fun initAdapter() {
        val curAdapter = rc_product_cart

        if (adapter is CartConfirmAdapter) {
            if (curAdapter.itemDecorationCount > 0) {
                rc_product_cart.removeItemDecorationAt(0)
            }
        }
        rc_product_cart.adapter = adapter
    }

    /**
     * Order matters here. adapter must be assigned before onActivityCreated uses it, and building
     * adapterConfirm reads viewModel, which needs viewModelFactory to be set by this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        adapter = adapterConfirm
        groupOrderId = args.GroupOrderId

        // Registered here and unregistered in onDestroy rather than per view, so subscriptions
        // stay alive while this fragment's view is destroyed under another screen.
        EventBus.getDefault().register(this)
    }

    /**
     * Removes every item, so this screen shows no options menu; setHasOptionsMenu(true) in
     * onCreate is what makes this callback run.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onDestroy() {
        // Sets each stored address's isSelected to its isDef value in place, so afterwards only
        // default addresses are selected. map is used only for this side effect on the elements;
        // the list it returns is not kept.
        AppSingleton.address.map {
            it.isSelected = it.isDef()
            return@map it
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Inflated with a null parent, so the layout params on the root from XML are not applied;
     * lint's warning about that is suppressed.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
            container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_cart_confirm, null)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * When no stored address is default or selected and delivery is chosen (isPickUp explicitly
     * false), this goes straight to the address screen. A null isPickUp skips the redirect.
     */
    override fun onFragmentResumeFirst() {
        val list = AppSingleton.address
        val isEmpty = list.any { it.isDef() || it.isSelected }.not()
        if (isEmpty) {
            if (viewModel.isPickUp.value == false) {
                gotoAddAddress()
            }
        }
    }

    /**
     * Both strings are parsed as yyyy-MM-dd HH:mm:ss. The default time is now plus 30 minutes and
     * is replaced by the parsed min time when there is one. Example: a minDT of 10:00 on some day
     * puts hour 10 and minute 0 into curLogistics, and puts the same instant back into
     * formattedDateDelivery in that format.
     */
    @SuppressLint("SimpleDateFormat")
    fun setUpDeliveryTime(minDT: String?, maxDT: String?) {
        // Skips all work when both strings match the last call. Because both fields start null, a
        // first call with two nulls also returns here and leaves curLogistics untouched.
        if (currentMinTime == minDT && currentMaxTime == maxDT) {
            return
        }

        currentMinTime = minDT
        currentMaxTime = maxDT

        val date = java.util.Calendar.getInstance()
        date.add(Calendar.MINUTE, 30)
        var result = date.time
        val originFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // A parse failure is printed and swallowed. If minDT fails, maxDT is not parsed, result
        // stays at now plus 30 minutes, and minDeliveryTime keeps its earlier value.
        try {
            if (minDT != null) {
                val minDate = originFormat.parse(minDT)
                minDeliveryTime = minDate
                if (minDate != null) {
                    result = minDate
                }
            }
            if (maxDT != null) {
                maxDeliveryTime = originFormat.parse(maxDT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        selectedDateTime.time = result
        // Date.hours and minutes are read in the device's default time zone, the same zone the
        // formats use.
        viewModel.curLogistics.value?.hourOfDayDelivery = selectedDateTime.time.hours
        viewModel.curLogistics.value?.minutesDelivery = selectedDateTime.time.minutes
        val format2 = SimpleDateFormat("M月d日 ")
        viewModel.curLogistics.value?.dateToShow = format2.format(selectedDateTime.time)
        val formattedDate =
            originFormat.format(selectedDateTime.time)

        viewModel.curLogistics.value?.formattedDateDelivery = formattedDate
        // enableASAP follows the view model. If ASAP becomes disabled while it was chosen, the
        // choice is cleared as well.
        viewModel.curLogistics.value?.enableASAP = !viewModel.disableASAP
        if (viewModel.curLogistics.value?.enableASAP == false && viewModel.curLogistics.value?.isASAP == true) viewModel.curLogistics.value?.isASAP =
            false

        // Posted, so the redraw runs after the current work on the main thread has finished.
        rc_product_cart.post { adapter.notifyDataSetChanged() }
    }

    /**
     * The last strings given to setUpDeliveryTime, kept for its early-return check.
     */
    private var currentMinTime: String? = null
    private var currentMaxTime: String? = null
    /**
     * The parsed window. The time picker uses it as the allowed range when no special day applies.
     * Each end stays null when its string was null or failed to parse.
     */
    private var minDeliveryTime: Date? = null
    private var maxDeliveryTime: Date? = null

    /**
     * Compares only the time of day. Seconds and milliseconds of the choice are zeroed, and the
     * window's ends are moved onto the chosen day, with both ends inclusive. Example: with a
     * 09:00–21:00 window, a pick of 21:00 is stored, while 21:10 shows the hours dialog with "9:00
     * - 21:00". selectDate is changed in place and, when it passes, becomes selectedDateTime
     * itself.
     */
    fun checkHourInRangeIgnoreDate(selectDate: Calendar, startRange: Date, endRange: Date) {
        selectDate.set(Calendar.SECOND, 0)
        selectDate.set(Calendar.MILLISECOND, 0)

        val startCal = Calendar.getInstance()
        startCal.time = startRange
        startCal.set(Calendar.DAY_OF_MONTH, selectDate.get(Calendar.DAY_OF_MONTH))
        startCal.set(Calendar.MONTH, selectDate.get(Calendar.MONTH))
        startCal.set(Calendar.YEAR, selectDate.get(Calendar.YEAR))

        val endCal = Calendar.getInstance()
        endCal.time = endRange
        endCal.set(Calendar.DAY_OF_MONTH, selectDate.get(Calendar.DAY_OF_MONTH))
        endCal.set(Calendar.MONTH, selectDate.get(Calendar.MONTH))
        endCal.set(Calendar.YEAR, selectDate.get(Calendar.YEAR))

        // Calendar is Comparable, so these operators compare the instants in milliseconds.
        if (selectDate < startCal || selectDate > endCal) {
            val simpleDateFormat = SimpleDateFormat("H:mm")
            val closeTimeTemplate = resources.getString(R.string.store_is_open_from)
            val formattedStartRange = simpleDateFormat.format(startRange)
            val formattedEndRange = simpleDateFormat.format(endRange)
            val formattedTime = "$formattedStartRange - $formattedEndRange"
            val closeTime = String.format(closeTimeTemplate, formattedTime)
            showWhiteDialog(closeTime)
        } else {
            updateSelectedDateTime(selectDate)
        }
    }

    /**
     * Finds the weekly entry whose id, read as a number, equals Calendar.DAY_OF_WEEK (Sunday = 1
     * through Saturday = 7); ids that are not numbers never match. No match shows the closed
     * dialog. A match whose start or end gives no Date ends with no dialog and no change.
     */
    @Throws(ParseException::class)
    fun checkOpeningHours(openingHours: OpeningHoursModel, selectDate: Calendar) {
        val openTimeInWeek = openingHours.daily.firstOrNull { dailyModel -> dailyModel.id?.toIntOrNull() == selectDate.get(Calendar.DAY_OF_WEEK) }

        openTimeInWeek?.let { timeRange ->
            val startDate = timeRange.getStartTimeDate()
            val endDate = timeRange.getEndTimeDate()
            if (startDate != null && endDate != null){
                checkHourInRangeIgnoreDate(selectDate, startDate, endDate)
            }
        } ?: kotlin.run {
            val closeTime = getString(R.string.store_is_closed)

            showWhiteDialog(closeTime)
        }
    }

    /**
     * Together with setUpDeliveryTime, writes the chosen time into curLogistics. It keeps the
     * Calendar passed in rather than a copy, then tells the view model the logistics item changed.
     */
    private fun updateSelectedDateTime(selectDate: Calendar) {
        selectedDateTime = selectDate
        val formattedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(selectedDateTime.time)
        viewModel.curLogistics.value?.hourOfDayDelivery = selectedDateTime.time.hours
        viewModel.curLogistics.value?.minutesDelivery = selectedDateTime.time.minutes
        viewModel.curLogistics.value?.formattedDateDelivery = formattedDate
        val format2 = SimpleDateFormat("M月d日 ")
        viewModel.curLogistics.value?.dateToShow = format2.format(selectedDateTime.time)
        viewModel.notifyUpdateCurrentLogistic()
    }

    private val onDeliveryPickUpChange = object : OnItemClickListening {
        override fun onItemClicked(item: ItemChangeAble) {}
        override fun onItemClicked(position: Int) {
            //position = 0: Pick Up
            //any other position: Delivery

            when (position) {
                // The two branches differ only in the isPickUp value. The labels are refreshed at
                // once, and notifyUpdateCurrentLogistic afterwards lets observers of curLogistics
                // react.
                PickUpPosition -> {
                    viewModel.curLogistics.value?.isPickUp = true
                    setupPrice(tv_order_product_cost, viewModel.productCostAfterDiscount.value)
                    CartDetailFragment.setupPriceWithTax(
                        tv_price_with_tax,
                        viewModel.productCostAfterDiscount.value,
                        viewModel
                    )
                    setUpTotalAmount(tv_total_amount, viewModel)
                }
                else -> {
                    viewModel.curLogistics.value?.isPickUp = false
                    setupPrice(tv_order_product_cost, viewModel.productCostAfterDiscount.value)
                    CartDetailFragment.setupPriceWithTax(
                        tv_price_with_tax,
                        viewModel.productCostAfterDiscount.value,
                        viewModel
                    )
                    setUpTotalAmount(tv_total_amount, viewModel)
                }
            }
            viewModel.notifyUpdateCurrentLogistic()
        }
    }

    override fun onResume() {
        super.onResume()
        // When an address change has been flagged, the flag is cleared before navigating to this
        // same destination with the same GroupOrderId, so the new instance does not repeat the
        // navigation on its own resume.
        if (AppSingleton.isAddressChanged) {
            AppSingleton.isAddressChanged = false
            findNavController().navigate(
                R.id.action_cartConfirmFragment_self,
                bundleOf(
                    "GroupOrderId" to groupOrderId
                )
            )
        }
    }

    /**
     * Works on a copy of calendar, or of selectedDateTime when calendar is null, so a pick never
     * changes the source. Today with the store closed gives the closed dialog. A special-off entry
     * for that day with no start or end also gives the closed dialog; otherwise its hours are the
     * range. Without a special entry, today uses the min/max window and other days use the weekly
     * hours. With no openingHours, today is checked only if both window ends exist, and other days
     * are accepted as picked.
     */
    fun showTimePickerDialog(calendar: Calendar?) {
        val newDateTime = Calendar.getInstance()
        if (calendar != null) {
            newDateTime.timeInMillis = calendar.timeInMillis
        } else {
            newDateTime.timeInMillis = selectedDateTime.timeInMillis
        }
        val onStartTimeSetListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute, second ->
            newDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
            newDateTime.set(Calendar.MINUTE, minute)
            if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == newDateTime.get(Calendar.DAY_OF_MONTH)) {
                if (viewModel.storeClosedToday) {
                    val closeTime = getString(R.string.store_is_closed)
                    showWhiteDialog(closeTime)
                } else {
                    val openingHours = viewModel.openingHours
                    if (openingHours != null) {
                        try {
                            // Special-off entries match on year and day of year together.
                            val specialDot = openingHours.specialOff.firstOrNull { specialOffModel ->
                                specialOffModel.getDateCalendar().get(Calendar.DAY_OF_YEAR) == newDateTime.get(Calendar.DAY_OF_YEAR)
                                        && specialOffModel.getDateCalendar().get(Calendar.YEAR) == newDateTime.get(Calendar.YEAR)
                            }
                            specialDot?.let { specialOffModel ->
                                if (specialOffModel.startTime == null
                                    || specialOffModel.endTime == null
                                ) {
                                    val closeTime = getString(R.string.store_is_closed)
                                    showWhiteDialog(closeTime)
                                } else {
                                    val startDate = specialOffModel.getStartTimeDate()
                                    val endDate = specialOffModel.getEndTimeDate()

                                    if (startDate != null && endDate != null){
                                        checkHourInRangeIgnoreDate(newDateTime, startDate, endDate)
                                    }
                                }
                            } ?: kotlin.run {
                                // !! on the window: when either end is null, the exception is
                                // caught below and the pick is dropped.
                                checkHourInRangeIgnoreDate(
                                    newDateTime,
                                    minDeliveryTime!!,
                                    maxDeliveryTime!!
                                )
                            }

                        } catch (ex: Exception) {
                            // Any exception from the lookup or the range check is printed, and the
                            // pick is discarded without a message.
                            ex.printStackTrace()
                        }
                    } else {
                        val minTime = minDeliveryTime
                        val maxTime = maxDeliveryTime
                        if (minTime != null && maxTime != null) {
                            checkHourInRangeIgnoreDate(newDateTime, minTime, maxTime)
                        }
                    }
                }
            } else {
                val openingHours = viewModel.openingHours
                if (openingHours != null) {
                    try {
                        val specialDot = openingHours.specialOff.firstOrNull { specialOffModel ->
                            specialOffModel.getDateCalendar().get(Calendar.DAY_OF_YEAR) == newDateTime.get(Calendar.DAY_OF_YEAR)
                                    && specialOffModel.getDateCalendar().get(Calendar.YEAR) == newDateTime.get(Calendar.YEAR)
                        }

                        specialDot?.let { specialOffModel ->
                            if (specialOffModel.startTime == null
                                || specialOffModel.endTime == null
                            ) {
                                val closeTime = getString(R.string.store_is_closed)
                                showWhiteDialog(closeTime)
                            } else {
                                val startDate = specialOffModel.getStartTimeDate()
                                val endDate = specialOffModel.getEndTimeDate()

                                if (startDate != null && endDate != null){
                                    checkHourInRangeIgnoreDate(newDateTime, startDate, endDate)
                                }
                            }
                        } ?: kotlin.run {
                            checkOpeningHours(openingHours, newDateTime)
                        }

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    updateSelectedDateTime(newDateTime)
                }
            }
        }
        // The picker opens on the hour and minute already in curLogistics, or on 12:00 when there
        // is no logistics item.
        val piHour = viewModel.curLogistics.value?.hourOfDayDelivery ?: 12
        val piMinute = viewModel.curLogistics.value?.minutesDelivery ?: 0
        timePickerDialog =
            TimePickerDialog.newInstance(onStartTimeSetListener, piHour, piMinute, true).also {
                // Only every tenth minute can be picked: 24 hours × 6 minutes (0, 10 … 50) × one
                // second value (0, since step 60 from 0 stops at once) gives 144 time points.
                val tpList = java.util.ArrayList<Timepoint>()

                for (h in 0..23) {
                    for (m in 0..59 step 10) {
                        for (s in 0..59 step 60) {
                            tpList.add(Timepoint(h, m, s))
                        }
                    }
                }
                val tArray = tpList.toTypedArray()

                it.setSelectableTimes(tArray as Array<out Timepoint>?)
                it.vibrate(false)
            }
        timePickerDialog?.show(childFragmentManager, "TimePickerDialog")
    }

    private val onScheduleTimeClick = object : OnItemClickListening {
        override fun onItemClicked(item: ItemChangeAble) {}
        // Every schedule tap turns ASAP off and redraws first. Position 0 opens a date picker
        // starting from the current choice; any other position goes straight to the time picker on
        // selectedDateTime.
        override fun onItemClicked(position: Int) {
            viewModel.curLogistics.value?.isASAP = false
            rc_product_cart.post { adapter.notifyDataSetChanged() }

            if (position == 0) {
                val newDateTime = Calendar.getInstance()
                newDateTime.timeInMillis = selectedDateTime.timeInMillis

                val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    val today = Calendar.getInstance()
                    if (newDateTime.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                        showTimePickerDialog(newDateTime)
                    } else {
                        newDateTime.set(year, month, day)
                        showTimePickerDialog(newDateTime)
                    }
                }
                val currentYear = newDateTime.get(Calendar.YEAR)
                val currentMonth = newDateTime.get(Calendar.MONTH)
                val currentDay = newDateTime.get(Calendar.DAY_OF_MONTH)
                datePickerDialog = DatePickerDialog(
                    requireActivity(),
                    DatePickerDateSetListener(this@CartConfirmFragment, newDateTime),
                    currentYear,
                    currentMonth,
                    currentDay
                )

                datePickerDialog?.datePicker?.minDate = System.currentTimeMillis()

                // The latest selectable day is today at 23:59 plus the pickup or delivery day
                // limit. A missing or non-numeric limit counts as 0, which allows today only.
                // Example: limitDeliveryDay "3" with delivery allows today and the next three
                // days.
                val maxDate = Calendar.getInstance()
                maxDate.set(Calendar.HOUR_OF_DAY, 23)
                maxDate.set(Calendar.MINUTE, 59)


                val isPickUp = viewModel.curLogistics.value?.isPickUp ?: false
                val limitPickUp = viewModel.limitPickUpDay?.toIntOrNull() ?: 0
                val limitDelivery = viewModel.limitDeliveryDay?.toIntOrNull() ?: 0
                val limitDay = if(isPickUp) limitPickUp else limitDelivery
                maxDate.add(Calendar.DAY_OF_MONTH, limitDay)

                datePickerDialog?.datePicker?.minDate = System.currentTimeMillis()
                datePickerDialog?.datePicker?.maxDate = maxDate.timeInMillis
                datePickerDialog?.show()
            } else {
                showTimePickerDialog(null)
            }
        }

    }

    companion object {
        private const val PickUpPosition = 0
        private const val DeliveryPosition = 1
        private const val CashPayPosition = 0
        private const val CardPayPosition = 1

        /**
         * Recomputes orderCost through the view model first, then writes it. The symbol goes
         * before the amount with no space, or after it with one space, depending on
         * AppSingleton.frontCurrencySymbol. A null orderCost is shown as 0.0 passed to
         * convertPriceFromDouble.
         */
        fun setUpTotalAmount(view: TextView?, vM: CheckOutViewModel) {
            vM.updateOrderCost()
            view?.run {
                val total = if (AppSingleton.frontCurrencySymbol) {
                    vM.currency + StringUtils.convertPriceFromDouble(vM.orderCost.value ?: 0.0)
                } else {
                    "${StringUtils.convertPriceFromDouble(vM.orderCost.value ?: 0.0)} ${vM.currency}"
                }
                text = total
            }
        }

        /**
         * Hides the delivery fee group for pickup and shows it otherwise. The fee text is written
         * as given, even while the group is hidden.
         */
        fun setupDeliveryFees(
            view: TextView?,
            fees: String,
            isPickUp: Boolean,
            group_delivery_fee: Group
        ) {
            with(group_delivery_fee) {
                visibility = if (isPickUp) View.GONE else View.VISIBLE
            }
            view?.run { text = fees }

        }
    }

    /**
     * Uses the same symbol rule as setUpTotalAmount, and a null price shows as zero. Because it
     * reads this fragment's viewModel, it is a member rather than part of the companion.
     */
    fun setupPrice(view: TextView?, price: Double?) {
        view?.run {
            text = if (AppSingleton.frontCurrencySymbol) {
                viewModel.currency + StringUtils.convertPriceFromDouble(price ?: 0.0)
            } else {
                StringUtils.convertPriceFromDouble(price ?: 0.0) + " " + viewModel.currency
            }
        }
    }

    /**
     * Delivered on the main thread, which the navigation calls below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun groupOrderUpdate(groupOrderUpdate: GroupOrderUpdate) {
        // The flag is set before popping back to the cart, which sees it and estimates again; a
        // screen opened from here (the addresses, the cards) is popped too.
        AppSingleton.isCallEsimatedList = true
        val navA = findNavController()
        // With inclusive false, cartDetailFragment itself stays on top. If it is not in the back
        // stack, nothing is popped.
        navA.popBackStack(R.id.cartDetailFragment, false)
        Timber.d("ESTIMATEDLIST CONFIRM ===>   ${AppSingleton.isCallEsimatedList}")

    }

    /**
     * Swaps the chosen card into the items list in place of the current cardItem. Its CVC is
     * blanked, so the submit check rejects it until a CVC is entered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectedCardEvent(selectedCard: SelectedCardEvent) {
        val card = selectedCard.cardItem
        card.cvc = ""
        val curMutableData: MutableList<ItemChangeAble>? =
            viewModel.items.value?.toMutableList()
        // If items is null, curMutableData is null and _items is set to null. remove matches the
        // old card by equals; when nothing matches, the new card is still appended.
        viewModel._items.run {
            value = (curMutableData?.also {
                it.remove(viewModel.cardItem.value)
                it.add(card)
            })
            // Assigning the same list again makes observers of _items get a second notification.
            value = value
        }
        // cardItem changes after the list, so the items observer sees the new list first.
        viewModel.cardItem.value = card
    }
}
