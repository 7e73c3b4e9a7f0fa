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
import com.torraro.shopping.core.data.model.ChangeDeliveryAddressResponse
import com.torraro.shopping.core.data.model.OrderFinishRequest
import com.torraro.shopping.core.data.model.OrderFinishResponse
import com.torraro.shopping.core.data.model.PayMentData
import com.torraro.shopping.core.data.model.PostAnswerRequest
import com.torraro.shopping.core.data.model.PostAnswerResponse
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.data.source.local.entity.StoreInfo
import com.torraro.shopping.core.data.source.pref.PreferenceStorage
import com.torraro.shopping.core.event.PurchaseSuccess
import com.torraro.shopping.core.event.UpdateHistoryEvent
import com.torraro.shopping.core.event.UpdateHomeEvent
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.feature.checkout.model.AddInviteeProductResponse
import com.torraro.shopping.feature.checkout.model.OpeningHoursModel
import com.torraro.shopping.feature.checkout.model.SaleCondition
import com.torraro.shopping.feature.checkout.model.SaleConditionUnitType
import com.torraro.shopping.feature.store.model.DeliveryType
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class CheckOutViewModel(
    private val repo: DataRepository,
    private val pref: PreferenceStorage
) : ViewModel() {

    private val _nextToConfirmScreen = MutableLiveData<Event<Unit>>()
    val nextToConfirmScreen: LiveData<Event<Unit>> get() = _nextToConfirmScreen

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> get() = _loading

    private val _loadingProgress = MutableLiveData<Event<Boolean>>()
    val loadingProgress: LiveData<Event<Boolean>> get() = _loadingProgress

    private val _loadingModify = MutableLiveData<Event<Boolean>>()
    val loadingModify: LiveData<Event<Boolean>> = _loadingModify

    private val _errEvent = MutableLiveData<Event<Int>>()
    val errEvent: LiveData<Event<Int>> = _errEvent
    val _errEventMessages = MutableLiveData<Event<String>>()
    val errEventMessages: LiveData<Event<String>> = _errEventMessages
    val notSupportEvent = MutableLiveData<Event<Unit>>()
    @Volatile
    private var isMakeComplete = false
    
    var limitPickUpDay: String? = null
    var limitDeliveryDay: String? = null
    private var minPickUpTime: String? = null
    private var maxPickUpTime: String? = null
    private var minDeliveryTime: String? = null
    private var maxDeliveryTime: String? = null
    private var disableASAP: Boolean = false
    private var storeClosedToday: Boolean = false
    var taskId: String? = null

    private val _items = MutableLiveData<List<ItemChangeAble>>()
    val items: LiveData<List<ItemChangeAble>> = _items

    private val _cartListStatus = MutableLiveData<Event<CartResponse>>()
    val cartListStatus: LiveData<Event<CartResponse>> = _cartListStatus

    // Delivery details
    private val _logistics = MutableLiveData<List<LogisticsItem>>()
    val logistics: LiveData<List<LogisticsItem>> = _logistics


    // temporary logistic selected
    private val _curLogistics = MutableLiveData(LogisticsItem())
    val curLogistics: LiveData<LogisticsItem> = _curLogistics

    // current delivery fee based on user selection on screen
    val formattedFee = MediatorLiveData<String>()
    val deliveryFee = MediatorLiveData<Double>()
    val isMultipleStore = MediatorLiveData<Boolean>()

    // payment card selected on screen
    val cardItem = MediatorLiveData<ItemChangeAble>()

    private val _addInviteeProductsStatus = MutableLiveData<Event<AddInviteeProductResponse>>()
    val addInviteeProductsStatus: LiveData<Event<AddInviteeProductResponse>> =
        _addInviteeProductsStatus

    /**
     * Uses the selected address, else the first one, else an empty Address, so the value is never
     * null at start.
     */
    private val _curUserAddress = MutableLiveData(AppSingleton.address.find { it.isSelected }
        ?: if (AppSingleton.address.isNotEmpty())
            AppSingleton.address[0]
        else Address())

    private val _storeInfo = MutableLiveData<List<StoreInfo>>()

    private val _postAnswerError = MutableLiveData<Event<Pair<Boolean, String>>>()
    val postAnswerError: LiveData<Event<Pair<Boolean, String>>> = _postAnswerError

    private val _postAnswerResult = MutableLiveData<Event<PostAnswerResponse>>()
    val postAnswerResult: LiveData<Event<PostAnswerResponse>> = _postAnswerResult
    var postAnswerResponse: PostAnswerResponse? = null

    private val _purchaseResult = MutableLiveData<Event<Pair<Boolean, String>>>()
    val purchaseResult: LiveData<Event<Pair<Boolean, String>>> = _purchaseResult

    private val _verifyOtpResultSuccess = MutableLiveData<Event<Pair<Boolean, String>>>()
    val verifyOtpResultSuccess: LiveData<Event<Pair<Boolean, String>>> =
        _verifyOtpResultSuccess
    private val _verifyOtpResultFailed = MutableLiveData<Event<Pair<Boolean, String>>>()
    val verifyOtpResultFailed: LiveData<Event<Pair<Boolean, String>>> = _verifyOtpResultFailed

    private val _itemModified = MutableLiveData<Event<Pair<Int, String>>>()
    val itemModified: LiveData<Event<Pair<Int, String>>> = _itemModified

    private val _startGroupOderSuccess = MutableLiveData<Event<StartGroupOrderResponse>>()
    val startGroupOrderSuccess: LiveData<Event<StartGroupOrderResponse>> =
        _startGroupOderSuccess

    private val _deleteGroupOderSuccess = MutableLiveData<Event<DeleteGroupOderResponse>>()
    val deleteGroupOderSuccess: LiveData<Event<DeleteGroupOderResponse>> =
        _deleteGroupOderSuccess

    private val _saleCondition = MutableLiveData<List<SaleCondition>>()

    private var openingHours: OpeningHoursModel? = null

    private val _changeAddressStatus = MutableLiveData<Event<ChangeDeliveryAddressResponse>>()
    val changeAddressStatus: LiveData<Event<ChangeDeliveryAddressResponse>> = _changeAddressStatus

    private val _changeAddressErrorMessage = MutableLiveData<Event<String>>()
    val changeAddressErrorMessage: LiveData<Event<String>> = _changeAddressErrorMessage
    val discountAmount = MediatorLiveData<Double>()

    var currency = ""

    private val _transportCost = MediatorLiveData<Double>()
    val transportCost: LiveData<Double> = _transportCost

    private val _productCost = MutableLiveData<Double>()
    val productCost: LiveData<Double> = _productCost

    private val _productCostAfterDiscount = MutableLiveData<Double>()
    val productCostAfterDiscount: LiveData<Double> = _productCostAfterDiscount

    private val productQuantity = MutableLiveData<Double>()

    private val _tax = MutableLiveData<Double>()
    val tax: LiveData<Double> = _tax

    val orderCost = MediatorLiveData<Double>()

    val isCash = MutableLiveData<Boolean>()

    val isPickUp = MutableLiveData<Boolean>()
    val supportedPaymentType = MutableLiveData<String>()
    val isEnableSelectDate = MutableLiveData<Boolean>()

    init {
        initOrderCost()
        isCash.value = false
        // Starts as a CardItem so the casts in isShowCard and createPostAnswer hold before a card
        // is picked.
        cardItem.value = CardItem()
        // Pickup mode follows the app-wide delivery type, TAKE_OUT meaning pickup.
        isPickUp.value = AppSingleton.deliveryType == DeliveryType.TAKE_OUT.type
        isEnableSelectDate.value = false
    }

    var buyNow = false

    /**
     * Holds -1 when there are no stores, so no store can match in getCurStoreToShow.
     */
    private val curStoreIdForSelfPickup =
        MutableLiveData(AppSingleton.stores.firstOrNull()?.storeId ?: -1L)

    // keeps the total order cost in sync with its parts
    private fun initOrderCost() {
        viewModelScope.launch {
            listOf(productCostAfterDiscount, transportCost, tax).forEach { source ->
                orderCost.addSource(source) {
                    orderCost.value = (productCostAfterDiscount.value ?: 0.0) +
                            (transportCost.value ?: 0.0) + (tax.value ?: 0.0)
                }
            }
        }
    }

    /**
     * Only Product rows count, each as price times qty, e.g. 50.0×2 + 20.0×1 = 120.0. With no
     * items the cost is 0.0.
     */
    private fun updateProductCost() {
        viewModelScope.launch {
            _productCost.value =
                items.value?.filterIsInstance<Product>()?.sumOf { it.price * it.qty } ?: 0.0
        }
    }

    private fun updateQty(position: Int, qty: Double) {
        // A position outside the list throws. Rows that are not a Product are left unchanged.
        val item = items.value?.get(position)
        if (item is Product) {
            item.qty = qty
        }
    }

    fun getEstimatedList(customerId: Long? = null, addressId: String? = null) {
        viewModelScope.launch {
            requestEstimatedList(addressId = addressId)
        }
    }

    /**
     * Date selection is enabled only when the limit for the current mode, pickup or delivery, is
     * set.
     */
    fun checkToEnableDateSelection() {
        isEnableSelectDate.value = if(isPickUp.value == true) {
            limitPickUpDay != null
        } else {
            limitDeliveryDay != null
        }
    }

    fun completePurchase(
        data: PayMentData,
        status: Int,
        errMsg: String?,
        gotoResultScreen: Boolean,
        isBack: Int?,
        isTechcombank: Boolean?
    ) {
        // Guards against submitting the same order twice. The flag is cleared again only on a
        // successful call with gotoResultScreen false, so after an error or after the result
        // screen is reached, later calls return at once.
        if (isMakeComplete) return
        isMakeComplete = true
        _loadingProgress.value = Event(true)
        viewModelScope.launch {
            var uId: String
            // A missing user id is sent as an empty string rather than null.
            AppSingleton.user.value?.userId.let {
                uId = if (it == null) "" else it
            }
            val request = OrderFinishRequest(
                orderId = orderId,
                payMentData = data,
                stPay = status,
                userId = uId,
                billId = billId ?: "",
                isBack = isBack,
                isTechcombank = isTechcombank
            )
            Timber.d("Payment Request: ${request.map}")
            when (val result = repo.finishSubmitOrder(request)) {
                is Result.Success -> {
                    (result.data as OrderFinishResponse).orderId?.let { response ->
                        if (response.isNotEmpty()) {
                            // The local orderId is replaced only by a non-empty server value and
                            // is copied into the saved answer so both stay the same.
                            orderId = response.toString()
                            postAnswerResponse?.orderId = orderId
                        }
                    }
                    EventBus.getDefault().post(UpdateHomeEvent())
                    EventBus.getDefault().post(UpdateHistoryEvent())
                    // Without the result screen the flag is reset so a further completion can be
                    // sent, and no purchaseResult is posted.
                    if (!gotoResultScreen) {
                        isMakeComplete = false
                    } else {
                        // The cart is cleared only for a paid order (status 1) that did not come
                        // through buy-now, so the regular cart survives a buy-now purchase.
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
                    // The failed request is cached before the failure is reported, so the order
                    // data is kept even though the call did not go through.
                    repo.cachingOrder(request)
                    _purchaseResult.value = Event(
                        Pair(
                            false,
                            result.exception.message ?: ""
                        )
                    )
                }

                else -> {
                    _purchaseResult.value = Event(
                        Pair(
                            false,
                            "Server Err"
                        )
                    )
                }
            }
            // Runs after every branch, so the progress indicator is always hidden once the call
            // returns.
            _loadingProgress.value = Event(false)
        }
    }

    /**
     * Builds the answer from the current selection. A store id is sent only for self pickup, a
     * missing tpId becomes -1, and ASAP sends type "1" with an empty date, otherwise "2" with the
     * chosen date.
     */
    private fun createPostAnswer(remark: String): PostAnswerRequest {
        val selfPickupStoreId = if (_curLogistics.value?.isSellPickup() == true)
            getCurStoreToShow(_storeInfo.value)?.storeId?.toString() else null

        val tpId = _curLogistics.value?.tpId ?: -1L
        val list = arrayListOf<JsonObject>()
        logistics.value?.forEach { log ->
            log.dataJson?.let {
                list.add(it)
            }
        }
        // Entries without dataJson are left out of the serialized list.
        val json = Gson().toJson(list)
        val request = PostAnswerRequest(
            address = _curUserAddress.value,
            taskId = taskId,
            customerTpId = tpId,
            storeId = selfPickupStoreId,
            logistics = json,
            asapType = if (_curLogistics.value?.isASAP == true) "1" else "2",
            formattedDateDelivery = if (_curLogistics.value?.isASAP == true) ""
            else _curLogistics.value?.formattedDateDelivery ?: "",
            isPickUp = _curLogistics.value?.isPickUp ?: false,
            remark = remark,
            isCash = (isCash.value == true),
            cardItem = if (isCash.value == true) null
            else cardItem.value as CardItem
        )
        Timber.d("createPostAnswer ==> ${request.map}")
        Timber.d("createPostAnswer ==> ${Gson().toJson(request.map)}")
        return request
    }

    /**
     * Prefers the store matching the self-pickup id and falls back to the first store. A null or
     * empty list gives null.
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
     * MONEY units return the amount as given. PERCENT units apply to productCost, e.g. "20" on
     * 150.0 gives 30.0. An unknown unit, an unparseable amount or a non-positive percent gives
     * 0.0.
     */
    fun getDiscountNumber(saleCondition: SaleCondition): Double {
        var discount = 0.0
        if (saleCondition.unit == SaleConditionUnitType.MONEY.type) {
            discount = saleCondition.amountDiscount?.toDoubleOrNull() ?: 0.0
        } else if (saleCondition.unit == SaleConditionUnitType.PERCENT.type) {
            val percentDiscount = saleCondition.amountDiscount?.toDoubleOrNull() ?: 0.0
            val percent = 1 * percentDiscount / 100
            if (percent > 0f) {
                discount = (productCost.value ?: 0.0) * percent
            }
        }

        return discount
    }

    fun isShowCard(): Boolean {
        return !((cardItem.value as CardItem).cardSEG.isNullOrBlank())
    }

    fun notifyUpdateCurrentLogistic() {
        // Re-posting the same instance tells observers about changes made inside the
        // LogisticsItem, which a plain field change would not do.
        _curLogistics.value = _curLogistics.value
    }

    var orderId: String = ""

    var billId: String? = ""
    /**
     * Turns a percentage string into a fraction for the current mode, e.g. "10" gives 0.1. A
     * missing or unparseable rate gives 1.0.
     */
    fun taxPercent(logisticItem: LogisticsItem): Double {
        val taxPercent = if (isPickUp.value == true)
            logisticItem.pickUpTax?.toDoubleOrNull()?.times(1)?.div(100.toFloat())
        else logisticItem.deliveryTax?.toDoubleOrNull()?.times(1)?.div(100.toFloat())

        return taxPercent ?: 1.0
    }

    fun updateDiscountAmount(discountSelected: Double) {
        discountAmount.value = discountSelected
        Timber.d("DISCOUNT => $discountSelected")
    }
}
