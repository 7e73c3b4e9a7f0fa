/*
 * Manages a shopping checkout, from the cart through to the final payment result. It keeps the
 * cart rows, the logistics options, the delivery address and the chosen card in LiveData, and
 * derives the product cost, the best discount, the tax, the transport cost and the order total
 * from them. The usual order is: getCartList fills the items and sale conditions, getEstimatedList
 * loads logistics and appends the current logistics and card rows, and postAnswer submits the
 * order and records orderId and billId. After that, verifyOTP, completePurchase or
 * checkingPaymentStatus settle the payment, post EventBus notices and may clear the cart. Results
 * reach the screen as one-shot Event values, while orderId, billId, taskId, buyNow and
 * isMakeComplete are plain fields shared by these calls.
 */
package com.torraro.shopping.feature.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.CartResponse
import com.torraro.shopping.core.data.model.ChangeDeliveryAddressRequest
import com.torraro.shopping.core.data.model.ChangeDeliveryAddressResponse
import com.torraro.shopping.core.data.model.EstimatedListRequest
import com.torraro.shopping.core.data.model.GetCartRequest
import com.torraro.shopping.core.data.model.OrderFinishRequest
import com.torraro.shopping.core.data.model.OrderFinishResponse
import com.torraro.shopping.core.data.model.PayMentData
import com.torraro.shopping.core.data.model.PostAnswerRequest
import com.torraro.shopping.core.data.model.PostAnswerResponse
import com.torraro.shopping.core.data.model.SecureTranModel
import com.torraro.shopping.core.data.model.VerifyOtpRequest
import com.torraro.shopping.core.data.model.VerifyOtpResponse
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.data.source.local.entity.StoreInfo
import com.torraro.shopping.core.data.source.pref.PreferenceStorage
import com.torraro.shopping.core.event.GetTaskDetailEvent
import com.torraro.shopping.core.event.PurchaseSuccess
import com.torraro.shopping.core.event.UpdateHistoryEvent
import com.torraro.shopping.core.event.UpdateHomeEvent
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.feature.checkout.enum_.SupportPaymentType
import com.torraro.shopping.feature.checkout.model.AddInviteeProductRequest
import com.torraro.shopping.feature.checkout.model.AddInviteeProductResponse
import com.torraro.shopping.feature.checkout.model.OpeningHoursModel
import com.torraro.shopping.feature.checkout.model.SaleCondition
import com.torraro.shopping.feature.checkout.model.SaleConditionType
import com.torraro.shopping.feature.checkout.model.SaleConditionUnitType
import com.torraro.shopping.feature.checkout.model.StoreDeliveryTime
import com.torraro.shopping.feature.home.model.CartType
import com.torraro.shopping.feature.store.model.DeliveryType
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Every network call goes through repo; pref is only written to clear the stored deliveryType
 * after a completed purchase that is not buy-now.
 */
class CheckOutViewModel(
    val repo: DataRepository,
    val pref: PreferenceStorage
) : ViewModel() {

    /**
     * Fired once at the end of a successful loadEstimatedListBody.
     */
    val _nextToConfirmScreen = MutableLiveData<Event<Unit>>()
    val nextToConfirmScreen: LiveData<Event<Unit>> get() = _nextToConfirmScreen

    /**
     * loadEstimatedListBody and postAnswer raise and lower this themselves; verifyOTP,
     * addInviteeProducts, changeDeliveryAddress and deleteGroupOrder only ever lower it.
     */
    val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> get() = _loading

    /**
     * completePurchase raises and lowers this; checkingPaymentStatus only lowers it.
     */
    val _loadingProgress = MutableLiveData<Event<Boolean>>()
    val loadingProgress: LiveData<Event<Boolean>> get() = _loadingProgress

    /**
     * Raised and lowered around each quantity edit, including the two-second wait in
     * modifyProductData.
     */
    val _loadingModify = MutableLiveData<Event<Boolean>>()
    val loadingModify: LiveData<Event<Boolean>> = _loadingModify

    private val _errEvent = MutableLiveData<Event<Int>>()
    val errEvent: LiveData<Event<Int>> = _errEvent
    /**
     * Carries the server message, or "Server Err" when there is none, for cart, invitee,
     * group-delete and estimate failures.
     */
    val _errEventMessages = MutableLiveData<Event<String>>()
    val errEventMessages: LiveData<Event<String>> = _errEventMessages
    val notSupportEvent = MutableLiveData<Event<Unit>>()
    /**
     * Set before completePurchase launches its request so that repeat calls return at once; it is
     * cleared only after a successful finish or secureTran call made with gotoResultScreen false.
     */
    @Volatile
    var isMakeComplete = false
    
    /**
     * These limits and time windows come from the estimated-list response; changeDeliveryAddress
     * also replaces the min and max delivery times when it gets non-blank values.
     */
    var limitPickUpDay: String? = null
    var limitDeliveryDay: String? = null
    var minPickUpTime: String? = null
    var maxPickUpTime: String? = null
    var minDeliveryTime: String? = null
    var maxDeliveryTime: String? = null
    /**
     * Both flags are true only when the estimated-list response sends the string "1".
     */
    var disableASAP: Boolean = false
    var storeClosedToday: Boolean = false
    /**
     * Taken from the estimated-list response; it is sent in the submit request and in the
     * secureTran status query.
     */
    var taskId: String? = null

    /**
     * Mixed rows for the screen: products and pack headers from the cart, followed by the current
     * logistics item and the card row that loadEstimatedListBody appends. Cost sums read only the
     * Product rows.
     */
    val _items = MutableLiveData<List<ItemChangeAble>>()
    val items: LiveData<List<ItemChangeAble>> = _items

    val _cartListStatus = MutableLiveData<Event<CartResponse>>()
    val cartListStatus: LiveData<Event<CartResponse>> = _cartListStatus

    // Delivery details
    val _logistics = MutableLiveData<List<LogisticsItem>>()
    /**
     * Replaced on each successful estimate; its size sets isMultipleStore, and the totals of its
     * entries drive the tax.
     */
    val logistics: LiveData<List<LogisticsItem>> = _logistics


    // temporary logistic selected
    val _curLogistics = MutableLiveData(LogisticsItem())
    val curLogistics: LiveData<LogisticsItem> = _curLogistics

    // current delivery fee based on user selection on screen
    val formattedFee = MediatorLiveData<String>()
    val deliveryFee = MediatorLiveData<Double>()
    val isMultipleStore = MediatorLiveData<Boolean>()

    // payment card selected on screen
    val cardItem = MediatorLiveData<ItemChangeAble>()

    /**
     * Emits the server response after addInviteeProducts succeeds.
     */
    val _addInviteeProductsStatus = MutableLiveData<Event<AddInviteeProductResponse>>()
    val addInviteeProductsStatus: LiveData<Event<AddInviteeProductResponse>> =
        _addInviteeProductsStatus

    /**
     * Starts with the selected address from AppSingleton, falls back to the first stored address,
     * and ends with an empty Address when none are stored.
     */
    val _curUserAddress = MutableLiveData(AppSingleton.address.find { it.isSelected }
        ?: if (AppSingleton.address.isNotEmpty())
            AppSingleton.address[0]
        else Address())
    val curUserAddress: LiveData<Address> = _curUserAddress

    /**
     * A snapshot of AppSingleton.stores taken at construction, used to resolve the self-pickup
     * store.
     */
    val _storeInfo = MutableLiveData<List<StoreInfo>>(AppSingleton.stores)

    /**
     * The Boolean is true when the failure has no server message and "Server Err" is shown
     * instead, and false when the text is the server's own.
     */
    val _postAnswerError = MutableLiveData<Event<Pair<Boolean, String>>>()
    val postAnswerError: LiveData<Event<Pair<Boolean, String>>> = _postAnswerError

    val _postAnswerResult = MutableLiveData<Event<PostAnswerResponse>>()
    val postAnswerResult: LiveData<Event<PostAnswerResponse>> = _postAnswerResult
    /**
     * Kept after a submit so that order ids returned later by OTP, finish or secureTran calls can
     * be copied into it.
     */
    var postAnswerResponse: PostAnswerResponse? = null

    /**
     * Holds true with the order id on success, or false with an error text.
     */
    val _purchaseResult = MutableLiveData<Event<Pair<Boolean, String>>>()
    val purchaseResult: LiveData<Event<Pair<Boolean, String>>> = _purchaseResult

    /**
     * Emits true with the current orderId after OTP verification succeeds.
     */
    val _verifyOtpResultSuccess = MutableLiveData<Event<Pair<Boolean, String>>>()
    val verifyOtpResultSuccess: LiveData<Event<Pair<Boolean, String>>> =
        _verifyOtpResultSuccess
    /**
     * The Boolean is true only when the error result carries errorCode 0.
     */
    val _verifyOtpResultFailed = MutableLiveData<Event<Pair<Boolean, String>>>()
    val verifyOtpResultFailed: LiveData<Event<Pair<Boolean, String>>> = _verifyOtpResultFailed

    /**
     * Holds the row index with null on success, or the row index with the failure text.
     */
    val _itemModified = MutableLiveData<Event<Pair<Int, String?>>>()
    val itemModified: LiveData<Event<Pair<Int, String?>>> = _itemModified

    val _startGroupOderSuccess = MutableLiveData<Event<StartGroupOrderResponse>>()
    val startGroupOrderSuccess: LiveData<Event<StartGroupOrderResponse>> =
        _startGroupOderSuccess

    val _deleteGroupOderSuccess = MutableLiveData<Event<DeleteGroupOderResponse>>()
    val deleteGroupOderSuccess: LiveData<Event<DeleteGroupOderResponse>> =
        _deleteGroupOderSuccess

    /**
     * Replaced by each successful getCartList; a null or empty list means updateProductCost
     * applies no discount.
     */
    val _saleCondition = MutableLiveData<List<SaleCondition>>()

    /**
     * Copied from the estimated-list response for the time pickers.
     */
    var openingHours: OpeningHoursModel? = null

    /**
     * The success response and the error text for changeDeliveryAddress.
     */
    val _changeAddressStatus = MutableLiveData<Event<ChangeDeliveryAddressResponse>>()
    val changeAddressStatus: LiveData<Event<ChangeDeliveryAddressResponse>> = _changeAddressStatus

    val _changeAddressErrorMessage = MutableLiveData<Event<String>>()
    val changeAddressErrorMessage: LiveData<Event<String>> = _changeAddressErrorMessage
    /**
     * Written only by updateDiscountAmount.
     */
    val discountAmount = MediatorLiveData<Double>()

    var currency = ""

    /**
     * Follows deliveryFee through the sources wired in setUpOrderCostBody.
     */
    val _transportCost = MediatorLiveData<Double>()
    val transportCost: LiveData<Double> = _transportCost

    /**
     * The sum of price totals for Product rows that are not hot deals; it is null when items is
     * null.
     */
    val _productCost = MutableLiveData<Double>()
    val productCost: LiveData<Double> = _productCost

    val _productCostAfterDiscount = MutableLiveData<Double>()
    val productCostAfterDiscount: LiveData<Double> = _productCostAfterDiscount

    /**
     * Compared against the thresholds of QUANTITY sale conditions.
     */
    val productQuantity = MutableLiveData<Double>()

    /**
     * Truncated to a whole number before it is stored, so 20000.9 becomes 20000.0.
     */
    val _tax = MutableLiveData<Double>()
    val tax: LiveData<Double> = _tax

    /**
     * Kept as the sum of its parts by the sources from setUpOrderCostBody, but updateOrderCost can
     * overwrite it with a figure that skips the fee for pick-up.
     */
    val orderCost = MediatorLiveData<Double>()

    /**
     * Reset after each estimate according to the supported payment type. When it is true, the
     * submit request sends no card.
     */
    val isCash = MutableLiveData<Boolean>()

    /**
     * True when the global delivery type is take-out. It selects the pick-up tax rate, decides
     * which day limit enables date selection, and removes the fee in updateOrderCost.
     */
    val isPickUp = MutableLiveData<Boolean>()
    val supportedPaymentType = MutableLiveData<String>()
    val isEnableSelectDate = MutableLiveData<Boolean>()

    /**
     * This runs in declaration order, after every property above it, so the mediator wiring may
     * use only those. cardItem starts as an empty CardItem, and isShowCard and createPostAnswer
     * cast it back to CardItem.
     */
    init {
        initOrderCost()
        isCash.value = false
        cardItem.value = CardItem()
        isPickUp.value = AppSingleton.deliveryType == DeliveryType.TAKE_OUT.type
        isEnableSelectDate.value = false
    }

    /**
     * When true, the cart is not cleared after a purchase; the flag is also passed to the estimate
     * request and to modifyProduct.
     */
    var buyNow = false

    /**
     * Holds the first store's id, or -1 when there are no stores; getCurStoreToShow is its only
     * reader.
     */
    private val curStoreIdForSelfPickup =
        MutableLiveData(AppSingleton.stores.firstOrNull()?.storeId ?: -1L)

    // keeps the total order cost in sync with its parts
    private fun initOrderCost() {
        setUpOrderCostBody()
    }

    /**
     * Recomputes cost, quantity, discount, discounted cost and tax in that order, because the
     * discount checks read the cost and quantity just written. For example, with a cost of 500,
     * quantity 3, an AMOUNT condition with threshold 300 and 50 money off, and a QUANTITY
     * condition with threshold 2 and 20 percent off, the candidates are 50 and 100. The discount
     * is 100 and the discounted cost is 400.
     */
    fun updateProductCost() {
        // Product cost
        _productCost.value =
            _items.value?.asSequence()?.filterIsInstance<Product>()
                ?.sumOf { if (it.isHotDeal()) 0.0 else it.getPriceTotalDouble() }

        // Product quantity
        productQuantity.value =
            _items.value?.asSequence()?.filterIsInstance<Product>()
                ?.sumOf { it.qty.toDouble() }

        // Discount amount
        // The largest discount among the sale conditions whose threshold
        // (product cost or product quantity) is exceeded is applied

        if (_saleCondition.value.isNullOrEmpty()) {
            // No conditions means a zero discount, which also clears any earlier discount.
            updateDiscountAmount(0.0)
        } else {
            // Starting at zero means a zero or negative candidate never wins.
            var maxDiscount = 0.0
            _saleCondition.value?.forEach {
                var discountNumber = 0.0
                // Thresholds are strict: a cost exactly equal to the amount gives no discount. An
                // unparseable amount, or an amountType other than these two, gives 0.
                when (it.amountType) {
                    SaleConditionType.AMOUNT.type -> {
                        // For example, amount "300" with a cost of 300.0 gives 0.0, while a cost
                        // of 300.5 calls getDiscountNumber.
                        discountNumber = it.amount?.toDoubleOrNull()?.let { amount ->
                            if ((productCost.value ?: 0.0) > amount) {
                                getDiscountNumber(saleCondition = it)
                            } else 0.0
                        } ?: 0.0
                    }
                    SaleConditionType.QUANTITY.type -> {
                        discountNumber = it.amount?.toDoubleOrNull()?.let { amount ->
                            if ((productQuantity.value ?: 0.0) > amount) {
                                getDiscountNumber(saleCondition = it)
                            } else 0.0
                        } ?: 0.0
                    }
                }
                Timber.d("DISCOUNT ITEM ${it.amount} => $discountNumber")
                if (discountNumber > maxDiscount) {
                    maxDiscount = discountNumber
                }
            }
            // Only the single largest candidate is applied; discounts do not add up.
            updateDiscountAmount(maxDiscount)
        }

        // Product cost after discount
        _productCostAfterDiscount.value = _productCost.value?.minus(
            discountAmount.value ?: 0.0
        )

        // Vat
        _tax.value = _logistics.value?.sumOf {
            (it.getTotalAmount()?.toDouble() ?: 0.0) * taxPercent(it)
        }?.toInt()?.toDouble() ?: 0.0
    }

    /**
     * Sets the new quantity on the Product at this position of items and ignores other row types.
     * position must be a valid index into the list.
     */
    private fun updateQty(position: Int, qty: Double) {
        val item = items.value?.get(position)
        if (item is Product) {
            item.qty = qty
        }
    }

    /**
     * Runs loadEstimatedListBody in the view model's scope; logisticsId and groupOrderId are
     * optional request overrides.
     */
    fun getEstimatedList(logisticsId: Long? = null, groupOrderId: String? = null) {
        viewModelScope.launch {
            loadEstimatedListBody(logisticsId, groupOrderId)
        }
    }

    /**
     * Sends the OTP together with the info text. On success it emits true with orderId, which is
     * the new id when the server returns a non-empty one and the existing id otherwise. Failures
     * go to the separate failed stream.
     */
    fun verifyOTP(otp: String, info: String) {
        viewModelScope.launch {
            when (val response =
                repo.verifyOTP(VerifyOtpRequest(otp, info))) {
                is Result.Success -> {
                    (response.data as VerifyOtpResponse).orderId?.let {
                        // An empty orderId in the response leaves the order id unchanged.
                        if (it.isNotEmpty()) {
                            orderId = it
                            // This keeps the stored submit response pointing at the same order id.
                            postAnswerResponse?.orderId = orderId
                        }
                    }
                    _verifyOtpResultSuccess.value =
                        Event(Pair(true, orderId))
                }
                is Result.Error -> {
                    _verifyOtpResultFailed.value =
                        Event(
                            Pair(
                                response.errorCode == 0,
                                response.exception.message ?: "Server Err"
                            )
                        )
                }
                else -> _verifyOtpResultFailed.value = Event(Pair(false, "Server Err"))
            }
            // Lowered after every branch, including failures.
            _loading.value = Event(false)
        }
    }

    /**
     * Date selection is enabled only when the server sent a day limit for the current mode,
     * pick-up or delivery.
     */
    fun checkToEnableDateSelection() {
        isEnableSelectDate.value = if(isPickUp.value == true) {
            limitPickUpDay != null
        } else {
            limitDeliveryDay != null
        }
    }

    /**
     * Finalises a payment. It builds an OrderFinishRequest from orderId, billId and the payment
     * data, then sends it. A status of 1 counts as success: the cart is cleared unless buyNow is
     * set, and PurchaseSuccess is posted. With gotoResultScreen false, a success only updates
     * orderId, posts the refresh events and clears isMakeComplete, and no result is emitted. On
     * error paths isMakeComplete stays set, so later calls return at once.
     */
    fun completePurchase(
        data: PayMentData,
        status: Int,
        errMsg: String?,
        gotoResultScreen: Boolean,
        isBack: Int?,
        isTechcombank: Boolean?
    ) {
        // The check and set happen on the calling thread before the coroutine starts, so a second
        // tap returns at once.
        if (isMakeComplete) return
        isMakeComplete = true
        _loadingProgress.value = Event(true)
        viewModelScope.launch {
            // Becomes an empty string when there is no user or the user id is null.
            var uId: String
            AppSingleton.user.value?.userId.let {
                uId = if (it == null) "" else it
            }
            val request = OrderFinishRequest(
                orderId = orderId,
                response = data,
                status = status,
                userId = uId,
                billId = billId ?: "",
                isBack = isBack,
                isTechcombank = isTechcombank
            )
            // Logs the request map before it is sent.
            Timber.d("Payment Request: ${request.getMap()}")
            when (val result = repo.finishSubmitOrder(request)) {
                is Result.Success -> {
                    (result.data as OrderFinishResponse).orderId?.let { response ->
                        if (response.isNotEmpty()) {
                            orderId = response.toString()
                            postAnswerResponse?.orderId = orderId
                        }
                    }
                    EventBus.getDefault().post(UpdateHomeEvent())
                    EventBus.getDefault().post(UpdateHistoryEvent())
                    // With no result screen, the guard is lifted so that completePurchase can be
                    // called again.
                    if (!gotoResultScreen) {
                        isMakeComplete = false
                    } else {
                        // The cart is cleared only for status 1 when buyNow is false.
                        if (status == 1 && !buyNow)
                            repo.clearCart()
                        if (status == 1)
                            EventBus.getDefault().post(PurchaseSuccess())
                        _purchaseResult.value = Event(
                            if (status == 1)
                                Pair(
                                    true,
                                    orderId
                                )
                            else
                                Pair(false, errMsg ?: "")
                        )
                    }
                }

                is Result.Error -> {
                    // The failed request is handed to repo.cachingOrder before the failure is
                    // emitted.
                    repo.cachingOrder(request)
                    _purchaseResult.value = Event(
                        Pair(
                            false,
                            result.exception.message ?: ""
                        )
                    )
                }

                else -> {
                    // A result that is neither Success nor Error is reported as "Server Err".
                    _purchaseResult.value = Event(
                        Pair(
                            false,
                            "Server Err"
                        )
                    )
                }
            }
            _loadingProgress.value = Event(false)
        }
    }

    /**
     * Builds the submit request from the current logistics, address, payment choice and task.
     * storeId is filled only for self-pickup, and tpId falls back to -1. The data field is a JSON
     * array holding each logistics entry's getDataJson; entries whose JSON is null are skipped, so
     * three entries with one null give a two-element array. An ASAP delivery sends type "1" with
     * an empty time, and otherwise the request sends type "2" with formattedDateDelivery. Cash
     * sends no card.
     */
    private fun createPostAnswer(groupOrderId: String?): PostAnswerRequest {
        val selfPickupStoreId = if (_curLogistics.value?.isSellPickup() == true)
            getCurStoreToShow(_storeInfo.value)?.storeId?.toString() else null

        val tpId = _curLogistics.value?.getTpId() ?: -1L
        val list = arrayListOf<JsonObject>()
        logistics.value?.forEach { log ->
            log.getDataJson()?.let {
                list.add(it)
            }
        }
        val json = Gson().toJson(list)
        val request = PostAnswerRequest(
            bzPanelistId = "",
            questionId = "",
            address = _curUserAddress.value,
            taskId = taskId,
            logisticsType = tpId,
            storeId = selfPickupStoreId,
            data = json,
            delivery_time_type = if (_curLogistics.value?.isASAP == true) "1" else "2",
            delivery_time = if (_curLogistics.value?.isASAP == true) ""
            else _curLogistics.value?.formattedDateDelivery ?: "",
            isSelfPickUp = _curLogistics.value?.isPickUp ?: false,
            groupOrderId = groupOrderId,
            isCash = (isCash.value == true),
            paymentTypeItem = if (isCash.value == true) null
            else cardItem.value as CardItem
        )
        Timber.d("createPostAnswer ==> ${request.map}")
        Timber.d("createPostAnswer ==> ${Gson().toJson(request.map)}")
        return request
    }

    /**
     * Returns the store whose id matches curStoreIdForSelfPickup, falls back to the first store,
     * and returns null for a null or empty list. With store ids 7 and 9, a current id of 9 gives
     * store 9, and a current id of -1 gives store 7.
     */
    fun getCurStoreToShow(list: List<StoreInfo>?): StoreInfo? {
        if (list.isNullOrEmpty())
            return null
        var store: StoreInfo? = null
        for (curStore in list) {
            val storeId = curStore.storeId
            if (curStoreIdForSelfPickup.value != null && storeId == curStoreIdForSelfPickup.value) {
                store = curStore
                break
            }
        }
        if (store != null)
            return store

        return list[0]
    }

    /**
     * For a MONEY unit it returns amountDiscount as is. For a PERCENT unit it takes that share of
     * productCost, so "15" on a cost of 200 gives 30. An unknown unit, an unparseable amount or a
     * percent that is not above zero gives 0.
     */
    fun getDiscountNumber(saleCondition: SaleCondition): Double {
        var discount = 0.0
        if (saleCondition.unit == SaleConditionUnitType.MONEY.type) {
            discount = saleCondition.amountDiscount?.toDoubleOrNull() ?: 0.0
        } else if (saleCondition.unit == SaleConditionUnitType.PERCENT.type) {
            val percentDiscount = saleCondition.amountDiscount?.toDoubleOrNull() ?: 0.0
            // Turns the whole-number percent into a fraction, so 15 becomes 0.15.
            val percent = 1 * percentDiscount / 100
            if (percent > 0f) {
                discount = (productCost.value ?: 0.0) * percent
            }
        }

        return discount
    }

    /**
     * True when the chosen card has a non-blank cardSEG; cardItem must hold a CardItem for the
     * cast to work.
     */
    fun isShowCard(): Boolean {
        return !((cardItem.value as CardItem).cardSEG.isNullOrBlank())
    }

    /**
     * Assigning the same object re-notifies observers after its fields were changed in place. This
     * includes _transportCost, which then re-reads deliveryFee.
     */
    fun notifyUpdateCurrentLogistic() {
        _curLogistics.value = _curLogistics.value
    }

    /**
     * First set by postAnswer, then replaced whenever a verify, finish or secureTran response
     * returns a non-empty id.
     */
    var orderId: String = ""

    /**
     * Copied from the estimated-list response.
     */
    var storeDeliveryTimeToToday: StoreDeliveryTime? = null

    /**
     * Set from the submit response and sent as an empty string by completePurchase when it is
     * null.
     */
    var billId: String? = ""
    /**
     * Turns a percentage string into a fraction for the current mode, e.g. "10" gives 0.1. A
     * missing or unparseable rate gives 0.0.
     */
    fun taxPercent(logisticItem: LogisticsItem): Double {
        // The rate comes from the pick-up tax in pick-up mode and from the delivery tax otherwise.
        // updateProductCost multiplies each logistics total by it and sums the results, so a total
        // of 250000 at "8" adds 20000.
        val taxPercent = if (isPickUp.value == true)
            logisticItem.getPickUpTax()?.toDoubleOrNull()?.times(1)?.div(100.toFloat())
        else logisticItem.getDeliveryTax()?.toDoubleOrNull()?.times(1)?.div(100.toFloat())

        return taxPercent ?: 0.0
    }

    /**
     * Stores the discount only; updateProductCost computes the discounted cost afterwards.
     */
    fun updateDiscountAmount(discountSelected: Double) {
        discountAmount.value = discountSelected
        Timber.d("DISCOUNT => $discountSelected")
    }

    /**
     * Sends the invitee's products for the group order and emits the response, or the error text
     * on failure.
     */
    fun addInviteeProducts(groupOrderId: String, products: List<Product>) {
        viewModelScope.launch {
            when (val res = repo.addInviteeProducts(AddInviteeProductRequest(groupOrderId, products))) {
                is Result.Success -> _addInviteeProductsStatus.value = Event(res.data)
                is Result.Error -> {
                    _errEventMessages.value = Event(res.exception.message ?: "Server Err")
                }
                else -> _errEventMessages.value = Event("Server Err")
            }
            _loading.value = Event(false)
        }
    }

    /**
     * Sends the new address together with the store location id of each logistics entry, skipping
     * entries that have none. On success it emits the response and replaces the min and max
     * delivery times only with non-blank values, so blank values keep the times from the estimate.
     */
    fun changeDeliveryAddress(
        id: String,
        lat: String,
        long: String,
        districtId: String,
        wardId: String
    ) {
        viewModelScope.launch {
            val listStoreId = arrayListOf<String>()
            logistics.value?.forEach {
                it.getStoreLocationId()?.let { storeLocationId ->
                    listStoreId.add(storeLocationId)
                }
            }

            val req = ChangeDeliveryAddressRequest(
                id,
                lat,
                long,
                districtId,
                listStoreId,
                wardId
            )

            when (val res = repo.changeDeliveryAddress(req)) {
                is Result.Success -> {
                    _changeAddressStatus.value = Event(res.data)

                    res.data.minDeliveryTime?.let { min ->
                        if (min.isNotBlank()) {
                            minDeliveryTime = min
                        }
                    }
                    res.data.maxDeliveryTime?.let { max ->
                        if (max.isNotBlank()) {
                            maxDeliveryTime = max
                        }
                    }
                }
                is Result.Error -> {
                    _changeAddressErrorMessage.value = Event(res.exception.message ?: "Server Err")
                }
                else -> _changeAddressErrorMessage.value = Event("Server Err")
            }

            _loading.value = Event(false)
        }
    }

    /**
     * Asks secureTran for the payment outcome of taskId and settles it like completePurchase. On a
     * status-1 success that is not buy-now, it also clears the delivery type in memory and in
     * preferences. Failures are only emitted; nothing is cached. status defaults to 1.
     */
    fun checkingPaymentStatus(gotoResultScreen: Boolean, status: Int = 1) {
        viewModelScope.launch {
            val req = SecureTranModel(taskId)
            Timber.d("Payment Request: ${req.map?.toString()}")
            // call to secureTran API
            when (val res = repo.secureTran(req)) {
                is Result.Success -> {

                    res.data.orderId?.let {
                        if (it.isNotEmpty()) {
                            orderId = it
                            postAnswerResponse?.orderId = orderId
                            // The delivery time is copied only when a non-empty order id came
                            // back.
                            _curLogistics.value?.deliveryTime = res.data.deliveryTime
                        }
                    }

                    EventBus.getDefault().post(UpdateHomeEvent())
                    EventBus.getDefault().post(UpdateHistoryEvent())

                    if (gotoResultScreen) {
                        if (status == 1 && !buyNow) {
                            repo.clearCart()
                            // The delivery type is cleared in both places so that the next session
                            // does not restore it.
                            AppSingleton.deliveryType = null
                            pref.deliveryType = null
                        }

                        if (status == 1) {
                            EventBus.getDefault().post(PurchaseSuccess())
                        }

                        _purchaseResult.value = Event(if (status == 1) Pair(true, orderId) else Pair(false, ""))
                    } else {
                        // With no result screen, the completePurchase guard is lifted.
                        isMakeComplete = false
                    }
                }
                is Result.Error -> {
                    _purchaseResult.value = Event(Pair(false, res.exception.message ?: ""))
                }
                else -> _purchaseResult.value = Event(Pair(false, "Server Err"))
            }

            _loadingProgress.value = Event(false)
        }
    }

    /**
     * On success it emits the response and clears the local cart.
     */
    fun deleteGroupOrder(groupId: String) {
        viewModelScope.launch {
            when (val res = repo.deleteGroupOder(DeleteGroupOderRequest(groupId))) {
                is Result.Success -> {
                    _deleteGroupOderSuccess.value = Event(res.data)
                    repo.clearCart()
                }
                is Result.Error -> {
                    _errEventMessages.value = Event(res.exception.message ?: "Server Err")
                }
                else -> _errEventMessages.value = Event("Server Err")
            }
            _loading.value = Event(false)
        }
    }

    /**
     * Loads the cart without a forced refresh and does not touch _loading. A success replaces
     * items, emits the raw response, replaces the sale conditions and recomputes the costs.
     */
    fun getCartList() {
        viewModelScope.launch {
            when (val res = repo.getProductList(
                request = GetCartRequest(),
                refresh = false
            )) {
                is Result.Success -> {
                    // The rows depend on the cart type: group-order rows for a group order,
                    // per-store rows for several stores, and the plain cart list otherwise.
                    _items.value = when{
                        res.data.type==CartType.GROUP_ORDER.type->{
                            res.data.getGroupOrderList()
                        }
                        res.data.type==CartType.MULTIPLE_STORE.type->{
                            res.data.getStoreOrderList()
                        }
                        else->{
                            res.data.getCartList()
                        }
                    }
                    _cartListStatus.value = Event(res.data)
                    // When all three lists are empty, the repository cart is cleared as well.
                    if ((res.data.cartData.isNullOrEmpty()
                                && res.data.getGroupOrderList().isNullOrEmpty()
                                && res.data.storeCarts.isNullOrEmpty()))
                        repo.clearCart()
                    // This must be set before updateProductCost so that the discount uses the
                    // fresh conditions.
                    _saleCondition.value = res.data.saleCondition ?: arrayListOf()
                    updateProductCost()
                }
                is Result.Error -> {
                    _errEventMessages.value = Event(res.exception.message ?: "Server Err")
                }
                else -> _errEventMessages.value = Event("Server Err")
            }
        }
    }

    /**
     * Builds the logistics request, fetches it, and fills in the logistics, payment and timing
     * state. On success it appends the current logistics and card rows to a copy of items and
     * fires nextToConfirmScreen. On failure only the error text is emitted.
     */
    private suspend fun loadEstimatedListBody(logisticsId: Long?, groupOrderId: String?) {

        _loading.value = Event(true)
        // Only an address marked selected is used here, with no fall back to the first one;
        // logisticsId is applied only in this branch.
        var address = AppSingleton.address.firstOrNull { it.isSelected }
        val requestLogistic = if (address != null) {
            address.getRequestLogistic(_items.value?.filterIsInstance(Product::class.java) ?: emptyList(), buyNow).apply {
                this.logisticsId = logisticsId
            }
        } else {
            EstimatedListRequest(
                items = _items.value?.filterIsInstance(Product::class.java) ?: emptyList(), isBuyNow = buyNow
            )
        }
        Timber.d("getLogistics  Request ==> $requestLogistic")
        // A non-null groupOrderId overrides the request's group order id.
        groupOrderId?.let {
            requestLogistic.groupOrderId = it
        }
        val result = repo.getEstimatedList(requestLogistic)
        Timber.d("getLogistics ==> ${result.toString()}")
        if (result is Result.Success) {
            val response = (result as Result.Success).data
            val logistics = response.data
            Timber.d("member_point ==> $result")
            Timber.d("_curLogistics Adresss ==> ${Address.Companion}")
            Timber.d("_curLogistics ==> ${response.data.toString()}")
            Timber.d("_curLogisticsOLD ==> ${_curLogistics.value}")
            _logistics.value = logistics
            // True when more than one logistics entry came back; a null list counts as zero
            // entries.
            isMultipleStore.value = (logistics?.size ?: 0) > 1
            // Defaults the current choice to the first entry, or null when the list is empty.
            _curLogistics.value = response.data?.firstOrNull()
            if (response.supportedPaymentType != null) {
                supportedPaymentType.value = response.supportedPaymentType
            }
            // True only when the server reports the cash type. When the response omits the type,
            // supportedPaymentType keeps its old value while isCash becomes false.
            isCash.value = response.supportedPaymentType == SupportPaymentType.CASH.type
            val data = _items.value?.toMutableList()
            // This block runs only when items exists and a first logistics entry exists. Otherwise
            // the timing fields, fees and card are left as they were.
            data?.let { list ->
                _curLogistics.value?.let { it2 ->
                    list.add(it2)
                    response.taskId?.let { taskId = it }
                    minDeliveryTime = response.minDeliveryTime
                    maxDeliveryTime = response.maxDeliveryTime
                    storeDeliveryTimeToToday = response.storeDeliveryTime
                    openingHours = response.openingHours
                    minPickUpTime = response.minPickUpTime
                    maxPickUpTime = response.maxPickUpTime
                    limitDeliveryDay = response.limitDeliveryDay
                    limitPickUpDay = response.limitPickUpDay
                    // storeClosedToday and disableASAP are true only for the string "1".
                    storeClosedToday = response.storeClosedToday != null && response.storeClosedToday == "1"
                    disableASAP = response.disableASAP != null && response.disableASAP == "1"
                    checkToEnableDateSelection()
                    response.formattedFee?.let { formattedFee.value = it }
                    deliveryFee.value = response.deliveryFee?.toDoubleOrNull() ?: 0.toDouble()

                    // A card row is added only when credit cards are enabled and the payment type
                    // is not cash-only. A card sent by the server has its cvc blanked before it is
                    // exposed.
                    if (AppSingleton.enableCreditCard && supportedPaymentType.value != SupportPaymentType.CASH.type) {

                        if (response.cardInfo != null) {
                            response.cardInfo?.cvc = ""
                            cardItem.value = response.cardInfo!!
                            isCash.value = false
                        }
                        cardItem.value?.let {
                            list.add(it)
                        }
                    }
                }
            }
            // Written even when the block above was skipped.
            _items.value = data
            // With exactly one logistics entry, that entry becomes the current choice.
            if (logistics?.size == 1) {
                val item: LogisticsItem? = logistics[0]
                if (item != null) {
                    if (item.isSellPickup()) getCurStoreToShow(_storeInfo.value)?.addressToShow
                    _curLogistics.value = item
                }
            }
            _loading.value = Event(false)
            _nextToConfirmScreen.value = Event(Unit)
        } else if (result is Result.Error) {
            _errEventMessages.value = Event(result.exception.message ?: "Server Err")
        } else
            _errEventMessages.value = Event("Server Err")
        _loading.value = Event(false)
    }

    /**
     * Each total source recomputes from the other two current values, with a missing part counted
     * as 0. For example, a discounted cost of 400, a transport cost of 30 and a tax of 32 give
     * 462, whichever part changed last.
     */
    private fun setUpOrderCostBody() {

        // Reads deliveryFee when the current logistics changes and whenever the fee itself changes.
        _transportCost.addSource(_curLogistics) {
            // The logistics value itself is not read; any change to it re-pushes the current fee.
            _transportCost.value = deliveryFee.value
        }
        _transportCost.addSource(deliveryFee) {
            _transportCost.value = it
        }
        // Order total is the sum of product cost, transport cost and tax
        orderCost.addSource(productCostAfterDiscount) { orderCost.value = (transportCost.value ?: 0.0) + (tax.value ?: 0.0) + it }
        orderCost.addSource(transportCost) { orderCost.value = (productCostAfterDiscount.value ?: 0.0) + (tax.value ?: 0.0) + it }
        orderCost.addSource(tax) { orderCost.value = (productCostAfterDiscount.value ?: 0.0) + (transportCost.value ?: 0.0) + it }
    }

    /**
     * Waits two seconds and then updates the quantity both in items and on the product. It asks
     * the server to modify the product with action code 2. On success it recomputes the costs and
     * emits the index with null; on failure both copies go back to the earlier quantity and the
     * error text is emitted. A null product only toggles the loading event.
     */
    fun modifyProductData(product: Product?, newQty: Double, index: Int) {
        viewModelScope.launch {

            _loadingModify.value = Event(true)
            // Captured before the wait, so a failure restores the quantity that was in place when
            // the call was made.
            val previousQty = product?.qty ?: newQty
            Timber.d("QUANTITY: NEW ${newQty} Current ${product?.qty} previousQty ${previousQty}")
            // The loading event stays raised for the whole wait.
            delay(2000)
            product?.let {
                Timber.d("QUANTITY: NEW ${newQty} Current ${it.qty} previousQty ${previousQty}")

                updateQty(index, newQty)
                it.qty = newQty
                Timber.d("QUANTITY: NEW ${newQty} Current ${it.qty} previousQty ${previousQty}")
                val result = repo.modifyProduct(it, 2, buyNow)
                if (result is Result.Success) {
                    updateProductCost()
                    _itemModified.value = Event(index to null)
                } else if (result is Result.Error) {
                    // Rolls back the product and the list row so that they keep matching the
                    // server.
                    it.qty = previousQty
                    updateQty(index, previousQty)
                    Timber.d("QUANTITY: NEW ${newQty} Current ${it.qty} previousQty ${previousQty}")
                    _itemModified.value = Event(index to result.exception.message)
                } else {
                    it.qty = previousQty
                    updateQty(index, previousQty)
                    Timber.d("QUANTITY: NEW ${newQty} Current ${it.qty} previousQty ${previousQty}")
                    _itemModified.value = Event(index to "Server Err")
                }
            }
            _loadingModify.value = Event(false)
        }
    }

    /**
     * Applies the new quantity locally and recomputes the costs, with no server call and no
     * itemModified event.
     */
    fun modifyProductDataByItNow(product : Product?, index: Int, newQty: Double) {
        viewModelScope.launch {

            _loadingModify.value = Event(true)

            if (product != null) {
                updateQty(index, newQty)
                product.qty = newQty
                updateProductCost()
            }
            _loadingModify.value = Event(false)
        }
    }

    /**
     * Same as the buy-now variant, but it also emits the index with null so that the row
     * refreshes.
     */
    fun modifyProductDataLocal(product : Product?, index: Int, newQty: Double) {
        viewModelScope.launch {

            _loadingModify.value = Event(true)

            if (product != null) {
                updateQty(index, newQty)
                product.qty = newQty
                updateProductCost()
                _itemModified.value =
                    Event(Pair(index, null))
            }
            _loadingModify.value = Event(false)

        }
    }

    /**
     * Submits the order built by createPostAnswer. On success it records orderId, billId and the
     * response, and posts GetTaskDetailEvent. When paymentStatus equals PAYMENT_STATUS_DONE it
     * posts purchase and refresh events, and it also clears the cart unless buyNow is set. It
     * copies the delivery time onto the current logistics before emitting.
     */
    fun postAnswer(groupOrderId : String?) {
        viewModelScope.launch {
            val status = PaymentStatus.PAYMENT_STATUS_DONE

            _loading.value = Event(true)


            val createOrderGroup = createPostAnswer(groupOrderId)
            Timber.d("submitOrder ==> ${createOrderGroup.map}")


            when (val result = repo.submitOrder(createOrderGroup)) {
                is Result.Success -> {
                    // Uses orderId when it is present and not empty, and the text of
                    // originalOrderId otherwise.
                    orderId = if (!result.data.orderId.isNullOrEmpty()) result.data.orderId!! else result.data.originalOrderId.toString()
                    billId = result.data.billId
                    postAnswerResponse = result.data
                    EventBus.getDefault().post(GetTaskDetailEvent())

                    // The cart and the delivery type are cleared only for a done payment outside
                    // buy-now.
                    if(result.data.paymentStatus == status.type && !buyNow){
                        repo.clearCart()
                        AppSingleton.deliveryType = null
                        pref.deliveryType = null
                    }

                    if(result.data.paymentStatus != null && result.data.paymentStatus == status.type){
                        EventBus.getDefault().post(PurchaseSuccess())
                        EventBus.getDefault().post(UpdateHomeEvent())
                        EventBus.getDefault().post(UpdateHistoryEvent())
                    }

                    _curLogistics.value?.deliveryTime = result.data.deliveryTime

                    _postAnswerResult.value =
                        Event(result.data)
                }

                is Result.Error -> {
                    // A missing message is flagged true and shown as "Server Err".
                    if (result.exception.message == null) {
                        _postAnswerError.value =
                            Event(Pair(true, "Server Err"))
                    } else {
                        _postAnswerError.value =
                            Event(Pair(false, "${result.exception.message}"))
                    }
                }

                else -> {
                    _postAnswerError.value =
                        Event(Pair(true, "Server Err"))
                }
            }

            _loading.value = Event(false)
        }
    }

    /**
     * Asks the server to remove the product with action code 3, then drops its row locally. If
     * only that store's pack header is left, the header is removed too. With rows Header(s1),
     * P1(s1) and P2(s2), removing P1 leaves only Header(s1) for s1, so the header goes as well.
     * Costs are recomputed afterwards.
     */
    fun removeCartItem(product: Product) {
        viewModelScope.launch {
            Timber.e("removeCartItem->>>>>>$product")

            when (val result = repo.modifyProduct(
                product, 3, buyNow,
                null, null, product.id.toString(), null, null
            )) {
                is Result.Success -> {
                    _items.value = _items.value?.filter { !(product.areItemsTheSame(it) && it is Product) }
                    // Drop the store's pack header when no product of that store is left
                    val storeList = _items.value?.filter {
                        // && binds tighter than ||, so this keeps products of the store and pack
                        // headers of the same store.
                        it is Product && it.storeId == product.storeId || (it is LogisticsItem.PackHeader && it.storeId == product.storeId)
                    }
                    if (storeList?.size == 1 && storeList[0] is LogisticsItem.PackHeader) {
                        _items.value = _items.value?.filter { !(it is LogisticsItem.PackHeader && it.storeId == product.storeId)}
                    }
                    updateProductCost()
                }
                is Result.Error -> {
                    _errEventMessages.value = Event(result.exception.message ?: "Server Err")
                }
                else -> {
                    _errEventMessages.value = Event("Server Err")
                }
            }
        }
    }

    /**
     * Drops the product row locally and recomputes the costs; pack headers are left in place.
     */
    fun removeCartItemLocal(product: Product) {
        viewModelScope.launch {
            Timber.e("removeCartItem->>>>>>${product.name}")

            _items.value = _items.value?.filter { !(product.areItemsTheSame(it) && it is Product) }
            updateProductCost()
        }
    }

    /**
     * Adds the tax and, outside pick-up, the delivery fee to the discounted cost. For example, 400
     * + 32 + 30 gives 462 for delivery and 432 for pick-up. The result is null when the discounted
     * cost is null.
     */
    fun updateOrderCost() {

        orderCost.value = productCostAfterDiscount.value?.let {
            it + (tax.value ?: 0.0) + if (isPickUp.value == true) 0.0 else (deliveryFee.value ?: 0.0)
        }
    }
}
