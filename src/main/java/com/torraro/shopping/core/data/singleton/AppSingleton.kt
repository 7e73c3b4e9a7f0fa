package com.torraro.shopping.core.data.singleton

import androidx.lifecycle.MutableLiveData
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.data.model.LoginResponse
import com.torraro.shopping.core.data.model.PostAnswerResponse
import com.torraro.shopping.core.data.model.PushModel
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.data.source.local.entity.Location
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.data.source.local.entity.PupAddress
import com.torraro.shopping.core.data.source.local.entity.StoreInfo
import com.torraro.shopping.core.data.source.local.entity.User
import com.torraro.shopping.feature.checkout.model.SaleCondition

/**
 * Session state shared by the whole process: the signed-in member, the tokens every request
 * sends, the cart being built, and flags handed from one screen (or the push service) to another.
 */
object AppSingleton {
    // Session (from login)
    var accessKey: String? = null
    var authorization: String? = null
    var panelistid: String? = null
    var encryptedPrivateKey: String? = null
    var chatUrl: String? = null
    /** Base of every retail request ("scheme://host[:port]"); mirrors the stored api_url. */
    var retailUrl: String = ""
    val user = MutableLiveData<User>()
    val appLogo = MutableLiveData<String>()
    var address: List<Address> = emptyList()
    var stores: List<StoreInfo> = emptyList()
    var ministryInfo: LoginResponse.MinistryInfo? = null
    var unReadNotification: Int? = null
    @JvmField
    var frontCurrencySymbol = false
    var enableCreditCard = false
    var enableDelivery = true
    var enableTakeOut = true

    // Device and request context
    var macIdentity: String = ""
    var deviceAndroidId: String? = null
    var lang: String? = null
    var curLocation: Location? = null
    var deliveryType: String? = null
    @JvmField
    var isOnline = true
    var isBackGround = false

    // Cart and group order
    var groupOrderId: String? = null
    var groupOrderIdInvitation: String? = null
    var invitationName: String? = null
    var invitationTime: String? = null
    var cartOrderInvitation: MutableList<Product> = ArrayList()
    var cartOfGuest: ArrayList<ItemChangeAble> = arrayListOf()
    var isBuyNow = false
    var saleConditions: Array<SaleCondition> = emptyArray()
    var isCallEsimatedList = false
    var isAddressChanged = false
    val pupAddress = MutableLiveData<PupAddress>()

    // Hand-overs between screens and the push service
    var isAnswerChange = false
    var isOpenOrderHistory = false
    var isOpenGroupOrder = false
    var postAnswerResponse: PostAnswerResponse? = null
    var pushModel: PushModel? = null
    var taskId: String? = null
    var isKeepSocket = false
    var currentChatId: Int? = null
    var mCurrentPhotoPath: String = ""

    fun isLogged(): Boolean = !panelistid.isNullOrEmpty()
}
