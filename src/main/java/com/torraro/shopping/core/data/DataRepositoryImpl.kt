/*
 * Implements the app's data repository by passing most calls straight to the remote source on the
 * injected I/O dispatcher and returning the remote Result as it came. A few methods do more than
 * pass through. Login copies a successful response into AppSingleton and PreferenceStorage,
 * resends orders cached on the device, and pulls the server cart. modifyProduct and getProductList
 * keep the local product store in step with the server cart and post CartListDataUpdateEvent on
 * the default EventBus so cart listeners can refresh. The server is written first and the local
 * store changes only after a Success, so a failed server call leaves the local cart as it was.
 */
package com.torraro.shopping.core.data

import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.model.AuthenticationRequest
import com.torraro.shopping.core.data.model.AuthenticationResponse
import com.torraro.shopping.core.data.model.CancelOrderRequest
import com.torraro.shopping.core.data.model.CartRequest
import com.torraro.shopping.core.data.model.CartResponse
import com.torraro.shopping.core.data.model.CategoriesResponse
import com.torraro.shopping.core.data.model.ChangeDeliveryAddressRequest
import com.torraro.shopping.core.data.model.ChangeDeliveryAddressResponse
import com.torraro.shopping.core.data.model.ChangePasswordRequest
import com.torraro.shopping.core.data.model.ChangePasswordResponse
import com.torraro.shopping.core.data.model.CheckEmailRequest
import com.torraro.shopping.core.data.model.CheckEmailResponse
import com.torraro.shopping.core.data.model.DistrictRequest
import com.torraro.shopping.core.data.model.EstimatedListRequest
import com.torraro.shopping.core.data.model.EstimatedListResponse
import com.torraro.shopping.core.data.model.GetAppSettingRequest
import com.torraro.shopping.core.data.model.GetAppSettingResponse
import com.torraro.shopping.core.data.model.GetCartRequest
import com.torraro.shopping.core.data.model.GetCategoryRequest
import com.torraro.shopping.core.data.model.GetPolicyResponse
import com.torraro.shopping.core.data.model.ListRegistrationResponse
import com.torraro.shopping.core.data.model.LoginRequest
import com.torraro.shopping.core.data.model.LoginResponse
import com.torraro.shopping.core.data.model.LogoutRequest
import com.torraro.shopping.core.data.model.MBCInputRequest
import com.torraro.shopping.core.data.model.MBCInputResponse
import com.torraro.shopping.core.data.model.MenuResponse
import com.torraro.shopping.core.data.model.NotificationRequest
import com.torraro.shopping.core.data.model.NotificationResponse
import com.torraro.shopping.core.data.model.OrderFinishRequest
import com.torraro.shopping.core.data.model.OrderFinishResponse
import com.torraro.shopping.core.data.model.OrderHistoryDetailRequest
import com.torraro.shopping.core.data.model.OrderHistoryDetailResponse
import com.torraro.shopping.core.data.model.OrderHistoryRequest
import com.torraro.shopping.core.data.model.OrderHistoryResponse
import com.torraro.shopping.core.data.model.PostAnswerRequest
import com.torraro.shopping.core.data.model.PostAnswerResponse
import com.torraro.shopping.core.data.model.ProductDetailRequest
import com.torraro.shopping.core.data.model.ProductDetailResponse
import com.torraro.shopping.core.data.model.ResetPasswordRequest
import com.torraro.shopping.core.data.model.ResetPasswordResponse
import com.torraro.shopping.core.data.model.SearchProductRequest
import com.torraro.shopping.core.data.model.SearchProductResponse
import com.torraro.shopping.core.data.model.SearchStoreRequest
import com.torraro.shopping.core.data.model.SearchStoreResponse
import com.torraro.shopping.core.data.model.SecureTranModel
import com.torraro.shopping.core.data.model.SendActivationRequest
import com.torraro.shopping.core.data.model.SendActivationResponse
import com.torraro.shopping.core.data.model.SubmitMemberRequest
import com.torraro.shopping.core.data.model.SubmitMemberResponse
import com.torraro.shopping.core.data.model.TechSupportRequest
import com.torraro.shopping.core.data.model.TopPageDataResponse
import com.torraro.shopping.core.data.model.ToppingOptionModel
import com.torraro.shopping.core.data.model.UpdateAddressRequest
import com.torraro.shopping.core.data.model.UpdateAddressResponse
import com.torraro.shopping.core.data.model.UpdateNotificationRequest
import com.torraro.shopping.core.data.model.UploadDeviceIdRequest
import com.torraro.shopping.core.data.model.UploadImageRequest
import com.torraro.shopping.core.data.model.UploadImageResponse
import com.torraro.shopping.core.data.model.ValidateEmailRequest
import com.torraro.shopping.core.data.model.ValidateEmailResponse
import com.torraro.shopping.core.data.model.VerifyOtpRequest
import com.torraro.shopping.core.data.model.VerifyOtpResponse
import com.torraro.shopping.core.data.model.WantedRequest
import com.torraro.shopping.core.data.model.WardRequest
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.LocalDataRepository
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.data.source.local.entity.User
import com.torraro.shopping.core.data.source.local.entity.address.DistrictResponse
import com.torraro.shopping.core.data.source.local.entity.address.WardResponse
import com.torraro.shopping.core.data.source.pref.PreferenceStorage
import com.torraro.shopping.core.data.source.remote.RemoteDataRepository
import com.torraro.shopping.core.event.CartListDataUpdateEvent
import com.torraro.shopping.feature.account.model.DeleteAddressRequest
import com.torraro.shopping.feature.card.model.CardListRequest
import com.torraro.shopping.feature.card.model.CardListResponse
import com.torraro.shopping.feature.card.model.SaveCreditCardRequest
import com.torraro.shopping.feature.card.model.SaveCreditCardResponse
import com.torraro.shopping.feature.checkout.DeleteGroupOderRequest
import com.torraro.shopping.feature.checkout.DeleteGroupOderResponse
import com.torraro.shopping.feature.checkout.model.AddInviteeProductRequest
import com.torraro.shopping.feature.checkout.model.AddInviteeProductResponse
import com.torraro.shopping.feature.menu.lang.GetAddressRequest
import com.torraro.shopping.feature.menu.lang.GetAddressResponse
import com.torraro.shopping.feature.menu.lang.LangRequest
import com.torraro.shopping.feature.menu.lang.LangResponse
import com.torraro.shopping.feature.restaurant.model.GetStoreDetailRequest
import com.torraro.shopping.feature.restaurant.model.GetStoreDetailResponse
import com.torraro.shopping.feature.store.searchByZipCode.SearchByZipCodeRequest
import com.torraro.shopping.feature.store.searchByZipCode.SearchByZipCodeResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * The sources and the PreferenceStorage are passed in rather than built here. The dispatcher is
 * injected rather than fixed to Dispatchers.IO, so the caller decides which pool the blocking work
 * runs on. remoteRep and localRep are internal, so other code in the module can also reach them
 * without going through this class.
 */
class DataRepositoryImpl(
    internal val remoteRep: RemoteDataRepository,
    internal val localRep: LocalDataRepository,
    private val pref: PreferenceStorage,
    private val ioDispatcher: CoroutineDispatcher
) : DataRepository {

    /**
     * Like most methods below, this only moves the remote call onto ioDispatcher, so callers may
     * invoke it from the main thread. The remote Result is returned without any mapping or local
     * caching.
     */
    override suspend fun sendAuthenticationCode(request: AuthenticationRequest): Result<AuthenticationResponse> =
        withContext(ioDispatcher) {
            remoteRep.sendAuthenticationCode(request)
        }

    override suspend fun sendActivationCode(request: SendActivationRequest): Result<SendActivationResponse> =
        withContext(ioDispatcher) {
            remoteRep.sendActivationCode(request)
        }

    override suspend fun verifyOTP(request: VerifyOtpRequest): Result<VerifyOtpResponse> =
        withContext(ioDispatcher) { remoteRep.verifyOTP(request) }

    override suspend fun changePassword(request: ChangePasswordRequest): Result<ChangePasswordResponse> =
        withContext(ioDispatcher) { remoteRep.changePassword(request) }

    /**
     * Block-bodied wrappers like this behave the same as the expression-bodied ones above: one
     * remote call on ioDispatcher, with the Result returned unchanged.
     */
    override suspend fun resetPassword(request: ResetPasswordRequest): Result<ResetPasswordResponse> {
        return withContext(ioDispatcher) { remoteRep.resetPassword(request) }
    }

    override suspend fun checkUserId(request: MBCInputRequest): Result<MBCInputResponse> {
        return withContext(ioDispatcher) { remoteRep.checkUserId(request) }
    }

    override suspend fun checkEmail(request: CheckEmailRequest): Result<CheckEmailResponse> {
        return withContext(ioDispatcher) { remoteRep.checkEmail(request) }
    }

    override suspend fun login(request: LoginRequest): Result<LoginResponse> {
        return withContext(ioDispatcher) {
            // also returns the remote Result unchanged, so login's caller sees exactly what the
            // server sent. The block only adds side effects, and those run only for Success; Error
            // and any other result leave AppSingleton, preferences and the cart untouched.
            remoteRep.login(request).also { loginResponse ->
                when (loginResponse) {
                    is Result.Success -> {
                        // Inside with, bare names such as accessKey, email and stores resolve to
                        // fields of the response data. Fields guarded by ?.run keep the previous
                        // AppSingleton or preference value when the server sends null; for
                        // example, a null accessKey leaves the last key in place.
                        with(loginResponse.data) {
                            accessKey?.run {
                                AppSingleton.accessKey = this
                            }
                            authenCode?.run {
                                AppSingleton.authorization = this
                            }
                            defaultSurveyId
                            // Unlike the guarded fields, panelistid, unReadNotification and
                            // ministryInfo are assigned without a null check. A null from the
                            // server therefore replaces whatever value was held before.
                            AppSingleton.panelistid = panelistId
                            companyId?.run {
                            }
                            // The logo is posted rather than set directly, because this block runs
                            // on ioDispatcher and not on the main thread.
                            AppSingleton.appLogo.postValue(logo)
                            hasPayment?.run {
                            }
                            changeUserAddress?.run {
                            }

                            AppSingleton.unReadNotification = unreadNotification

                            bannerPopup?.run {
                            }

                            AppSingleton.ministryInfo = ministryInfo
                            mobileOtherSetting?.showOrderDeliveryDate?.run {
                            }
                            // The key comes from the nested mobileOtherSetting. If either that
                            // object or its encryptKey is null, the stored encryptedPrivateKey
                            // keeps its previous value.
                            mobileOtherSetting?.encryptKey?.run {
                                AppSingleton.encryptedPrivateKey = this
                            }
                            chatUrl?.run { AppSingleton.chatUrl = this }


                            frontCurrencySymbol?.run {
                                // The server sends this flag as a string. Only "1" gives true, so
                                // "0", "true" or any other text gives false, and null leaves the
                                // previous flag unchanged. enableCreditCard below follows the same
                                // rule.
                                AppSingleton.frontCurrencySymbol = this == "1"
                            }
                            mobileOtherSetting?.enableCreditCard?.run {
                                AppSingleton.enableCreditCard = this == "1"
                            }

                            // The user's email comes from what was typed into the request, while
                            // userId takes the email field of the response. The remaining profile
                            // fields are copied from the response as they are, nulls included.
                            AppSingleton.user.postValue(
                                User(
                                    email = request.email,
                                    name = fullName,
                                    avatar = avatar,
                                    rank = userLevel,
                                    phoneNumber = phone,
                                    userId = email
                                )
                            )

                            // The URLs are persisted through PreferenceStorage, so they survive a
                            // restart. retailUrl is also mirrored into AppSingleton for in-memory
                            // reads.
                            urlVer?.run {
                                pref.urlVertion = this
                            }

                            retailUrl?.run {
                                pref.retailUrl = this
                                AppSingleton.retailUrl = this
                            }

                            fileUrl?.run {
                                pref.fileUrl = this
                            }

                            // This logs the preference values after the updates above. If the
                            // response carried a null URL, the log shows the value stored from an
                            // earlier login.
                            Timber.e("Update url [${pref.retailUrl}]  [${pref.fileUrl}]")

                            // A null address list becomes an empty list. Otherwise the response's
                            // own address objects are reused and changed in place, with isSelected
                            // taken from isDef(). For example, with three addresses where only the
                            // second is default, the flags become false, true, false.
                            AppSingleton.address = when {
                                address == null -> listOf()
                                else -> address.map {
                                    it.isSelected = it.isDef()
                                    it
                                }
                            }
                            // A null store list becomes an empty list. Otherwise only index 0 is
                            // marked selected, and the other stores keep whatever isSelected value
                            // they arrived with, so nothing here clears a true flag on a later
                            // store.
                            AppSingleton.stores = when {
                                stores == null -> listOf()
                                else -> stores!!.mapIndexed { index, storeInfo ->
                                    if (index == 0) storeInfo.isSelected = true
                                    storeInfo
                                }
                            }

                            // Cached orders are resent here, inside the same coroutine, so login
                            // does not return until every resend attempt has finished. syncOrder
                            // catches its own exceptions, so a failure there cannot turn a
                            // successful login into an error.
                            syncOrder(request.email)

                            profile

                            // Lấy giỏ hàng mỗi lần đăng nhập vào app
                            val cartRequest =
                                GetCartRequest()
                            // Passing refresh = false makes getProductList store the server cart
                            // locally, post the update event and set AppSingleton.groupOrderId.
                            // Its Result is ignored, so a cart failure does not change the login
                            // result.
                            getProductList(cartRequest, false)

                            // Cập nhật lại thông tin kiểu nhận hàng
                            AppSingleton.deliveryType = null
                            // The delivery type is cleared both in memory and in preferences, so a
                            // choice from an earlier session is not carried into this one.
                            pref.deliveryType = null
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override suspend fun sendTechSupport(request: TechSupportRequest): Result<BaseResponse> {
        return withContext(ioDispatcher) { remoteRep.sendTechSupport(request) }
    }


    override suspend fun logout(request: LogoutRequest): Result<BaseResponse> {
        return withContext(ioDispatcher) { remoteRep.logout(request) }
    }

    /**
     * This only calls the server. Local rows are removed separately through deleteAllUsers.
     */
    override suspend fun deleteAccount(request: BaseRequest): Result<BaseResponse> {
        return withContext(ioDispatcher) {
            remoteRep.deleteAccount(request)
        }
    }

    /**
     * There is no withContext here, so this runs on the caller's dispatcher and relies on localRep
     * to handle its own threading.
     */
    override suspend fun deleteAllUsers() {
        localRep.deleteAllUsers()
    }

    /**
     * This stores an order on the device. syncOrder later sends stored orders through
     * remoteRep.finishSubmitOrder and clears them once the server accepts them.
     */
    override suspend fun cachingOrder(request: OrderFinishRequest) {
        return withContext(ioDispatcher) { localRep.cachingOrder(request) }
    }

    /**
     * This returns the same OrderFinishResponse type as finishSubmitOrder, but it sends a
     * SecureTranModel instead of an OrderFinishRequest.
     */
    override suspend fun secureTran(model: SecureTranModel): Result<OrderFinishResponse> {
        return withContext(ioDispatcher) { remoteRep.secureTran(model) }
    }

    override suspend fun getEstimatedList(request: EstimatedListRequest): Result<EstimatedListResponse> {
        return withContext(ioDispatcher) { remoteRep.getEstimatedList(request) }
    }

    override suspend fun finishSubmitOrder(request: OrderFinishRequest): Result<OrderFinishResponse> {
        return withContext(ioDispatcher) { remoteRep.finishSubmitOrder(request) }
    }

    /**
     * uploadImageAvatar below takes the same UploadImageRequest type but calls a different remote
     * method.
     */
    override suspend fun uploadFile(request: UploadImageRequest): Result<UploadImageResponse> {
        return withContext(ioDispatcher) { remoteRep.uploadFile(request) }
    }

    override suspend fun getListCreditCard(request: CardListRequest): Result<CardListResponse> {
        return withContext(ioDispatcher) { remoteRep.getListCreditCard(request) }
    }

    override suspend fun saveCreditCard(request: SaveCreditCardRequest): Result<SaveCreditCardResponse> {
        return withContext(ioDispatcher) { remoteRep.saveCreditCard(request) }
    }

    override suspend fun listRegistration(request: BaseRequest): Result<ListRegistrationResponse> {
        return withContext(ioDispatcher) { remoteRep.listRegistration(request) }
    }

    override suspend fun getAddress(request: GetAddressRequest): Result<GetAddressResponse> {
        return withContext(ioDispatcher) { remoteRep.getAddress(request) }
    }

    override suspend fun updateAddress(request: UpdateAddressRequest): Result<UpdateAddressResponse> {
        return withContext(ioDispatcher) { remoteRep.updateAddress(request) }
    }

    override suspend fun getProductDetail(request: ProductDetailRequest): Result<ProductDetailResponse> {
        return withContext(ioDispatcher) { remoteRep.getProductDetail(request) }
    }

    override suspend fun uploadImageAvatar(request: UploadImageRequest): Result<UploadImageResponse> {
        return withContext(ioDispatcher) { remoteRep.uploadImageAvatar(request) }
    }

    override suspend fun getOrderHistory(request: OrderHistoryRequest): Result<OrderHistoryResponse> {
        return withContext(ioDispatcher) { remoteRep.getOrderHistory(request) }
    }

    override suspend fun getOrderDetail(request: OrderHistoryDetailRequest): Result<OrderHistoryDetailResponse> {
        return withContext(ioDispatcher) { remoteRep.getOrderDetail(request) }
    }

    override suspend fun deleteAddress(request: DeleteAddressRequest): Result<BaseResponse> {
        return withContext(ioDispatcher) { remoteRep.deleteAddress(request) }
    }

    override suspend fun cancelOrder(request: CancelOrderRequest): Result<BaseResponse> {
        return withContext(ioDispatcher) { remoteRep.cancelOrder(request) }
    }

    /**
     * This delegates to remoteRep.getTopBanner even though the method is named getTopPageData.
     */
    override suspend fun getTopPageData(request: BaseRequest): Result<TopPageDataResponse> {
        return withContext(ioDispatcher) { remoteRep.getTopBanner(request) }
    }

    override suspend fun submitMember(request: SubmitMemberRequest): Result<SubmitMemberResponse> {
        return withContext(ioDispatcher) { remoteRep.submitMember(request) }
    }

    override suspend fun validateEmail(request: ValidateEmailRequest): Result<ValidateEmailResponse> {
        return withContext(ioDispatcher) { remoteRep.validateEmail(request) }
    }

    override suspend fun changeDeliveryAddress(request: ChangeDeliveryAddressRequest): Result<ChangeDeliveryAddressResponse> {
        return withContext(ioDispatcher) { remoteRep.changeDeliveryAddress(request) }
    }

    override suspend fun getStoreDetail(request: GetStoreDetailRequest): Result<GetStoreDetailResponse> {
        return withContext(ioDispatcher) { remoteRep.getStoreDetail(request) }
    }

    /**
     * Order submission here takes a PostAnswerRequest and goes to remoteRep.submitOrder. This is
     * separate from finishSubmitOrder.
     */
    override suspend fun submitOrder(request: PostAnswerRequest): Result<PostAnswerResponse> {
        return withContext(ioDispatcher) { remoteRep.submitOrder(request) }
    }

    override suspend fun getNotification(request: NotificationRequest): Result<NotificationResponse> {
        return withContext(ioDispatcher) { remoteRep.getNotification(request) }
    }

    override suspend fun searchStore(request: SearchStoreRequest): Result<SearchStoreResponse> {
        return withContext(ioDispatcher) { remoteRep.searchStore(request) }
    }

    override suspend fun searchProduct(request: SearchProductRequest): Result<SearchProductResponse> {
        return withContext(ioDispatcher) { remoteRep.searchProduct(request) }
    }

    override suspend fun getCategories(request: GetCategoryRequest): Result<CategoriesResponse> {
        return withContext(ioDispatcher) { remoteRep.getCategories(request) }
    }

    override suspend fun getMenu(request: BaseRequest): Result<MenuResponse> =
        withContext(ioDispatcher) {
            remoteRep.getMenu(request)
        }

    override suspend fun getAppSetting(request: GetAppSettingRequest): Result<GetAppSettingResponse> =
        withContext(ioDispatcher) {
            remoteRep.getAppSetting(request)
        }

    override suspend fun getPolicyLink(request: BaseRequest): Result<GetPolicyResponse> =
        withContext(ioDispatcher) {
            remoteRep.getPolicyLink(request)
        }

    // updateType: 1 = insert, 2 = update quantity, 3 = delete
    override suspend fun modifyProduct(
        product: Product,
        updateType: Int,
        isBuyNow: Boolean,
        isChangeStore: Boolean?,
        groupOrderId: String?,
        couponCode: String?,
        priceSizeId: String?,
        optionList: List<ToppingOptionModel>?
    ): Result<CartResponse> = withContext(ioDispatcher) {

        // The request is built from the product and the flags. updateType 3 sets isDelete.
        // isInsert is 1 only when the call is not buy-now and updateType is not 1: type 2 without
        // buy-now gives 1, while type 1, or any buy-now call, gives 0. A null isChangeStore is
        // sent as 0. productCode is the current product.id as text.
        val response =
            remoteRep.modifyCartToServer(
                CartRequest(
                    productId = product.productId,
                    qty = product.qty,
                    priceEst = product.getPriceEst(),
                    isDelete = updateType == 3,
                    isBuyNow = isBuyNow,
                    isInsert = if (!isBuyNow && updateType != 1) 1 else 0,
                    isChangeStore = if (isChangeStore == true) 1 else 0,
                    groupOrderId = groupOrderId,
                    productCode = product.id.toString(),
                    priceSizeId = priceSizeId,
                    options = optionList,
                    groupMemberId = product.groupMemberId,
                    storeId = product.storeId
                )
            )
        // On Success a non-null cartId replaces product.id, so the local insert, update or delete
        // below uses the server's id. A cartId that is not a numeric string makes toLong throw,
        // and that exception leaves this method.
        if (response is Result.Success) {
            // Store the server cart id on the product
            response.data.cartId?.let { product.id = it.toLong() }
        } else {
            // Error results are returned as they are. Any other non-Success result becomes a
            // generic "Server Err" error. In both cases the local store is left unchanged and no
            // event is posted.
            if(response is Result.Error) return@withContext response
            return@withContext Result.Error(Exception("Server Err"))
        }

        // The local change mirrors updateType. Any other value, such as 4, skips the local change,
        // but the code still reloads the list, may post the event and returns Success.
        when (updateType) {
            1 -> localRep.insertProduct(product)
            2 -> localRep.updateProductQty(product.id, product.qty)
            3 -> localRep.deleteProduct(product.id)
        }
        // The whole cart is re-read from the local store, so the returned CartResponse and the
        // event carry every item and not just the one changed.
        val result = localRep.getProductList()

        // Buy-now calls skip the event, so cart listeners are not refreshed. The reloaded list is
        // still returned to the caller.
        if (!isBuyNow) EventBus.getDefault().post(CartListDataUpdateEvent(result))
        Result.Success(CartResponse(result))
    }

    override suspend fun getProductList(request: GetCartRequest, refresh: Boolean): Result<CartResponse> =
        withContext(ioDispatcher) {
            // The server cart is fetched first. The local store is touched only when that fetch
            // succeeds and the caller did not ask for a refresh.
            val result = remoteRep.getCartFromServer(request)
            if (result is Result.Success) {
                // With refresh = true the server cart is returned without writing it locally,
                // posting an event or changing AppSingleton.groupOrderId. With false, all three
                // happen before the Result is returned.
                if (!refresh) {
                    localRep.addProducts(result.data.getCartList())
                    // notify listeners with the cart list just stored locally
                    EventBus.getDefault().post(CartListDataUpdateEvent(result.data.getCartList()))
                    // The cart response's groupId becomes the app-wide groupOrderId. It is set
                    // only on this non-refresh path.
                    AppSingleton.groupOrderId = result.data.groupId
                }
                return@withContext result
            } else if (result is Result.Error) {
                return@withContext result
            }

            // This is reached only when the remote result is neither Success nor Error, that is
            // Result.Loading.
            Result.Error(Exception("Server Err"))
        }

    /**
     * Only the local products are deleted here; the server cart is not called. Listeners receive
     * an empty list, so cart screens clear at the same moment.
     */
    override suspend fun clearCart() =
        withContext(ioDispatcher) {
            localRep.deleteAllProducts()
            EventBus.getDefault().post(CartListDataUpdateEvent(listOf()))
        }

    override suspend fun uploadDeviceId(request: UploadDeviceIdRequest): Result<BaseResponse> =
        withContext(ioDispatcher) {
            remoteRep.uploadDeviceId(request)
        }

    override suspend fun updateNotification(request: UpdateNotificationRequest): Result<NotificationResponse> =
        withContext(ioDispatcher) {
            remoteRep.updateNotification(request)
        }

    override suspend fun deleteNotification(request: UpdateNotificationRequest): Result<NotificationResponse> =
        withContext(ioDispatcher) {
            remoteRep.deleteNotification(request)
        }

    override suspend fun changeLanguage(request: LangRequest): Result<LangResponse> =
        withContext(ioDispatcher) {
            remoteRep.changeLang(request)
        }

    override suspend fun updateProfile(request: SubmitMemberRequest): Result<SubmitMemberResponse> {
        return withContext(ioDispatcher) { remoteRep.updateProfile(request) }
    }

    /**
     * This is public but not part of the DataRepository overrides, and in this class it is called
     * from login. A null or empty cache does nothing. Cached orders are sent one at a time on
     * Dispatchers.Default rather than ioDispatcher.
     */
    suspend fun syncOrder(userId: String?) {
        try {
            // After a Success the cache is cleared by the item's userId, or by an empty string
            // when that is null. A failed order stays cached, so a later login retries it.
            localRep.fetchOrderCaching(userId)?.takeIf { it.isNotEmpty() }
                ?.forEach { item ->
                    withContext(Dispatchers.Default) { remoteRep.finishSubmitOrder(item) }
                        .also {
                            if (it is Result.Success) {
                                Timber.e("Success remove this ID: ${item.userId}")
                                localRep.clearOrderCaching(item.userId ?: "")
                            } else {
                                Timber.e("Failed remove this ID: ${item.userId}")
                            }
                        }
                }
        } catch (e: Exception) {
            // Any exception ends the loop, so the remaining cached orders are neither sent nor
            // cleared during this login. The exception is only logged and not rethrown.
            Timber.e("Sync failed: ${e.message}")
        }
    }

    override suspend fun getWards(request: WardRequest): Result<WardResponse> =
        withContext(ioDispatcher) {
            remoteRep.getWards(request)
        }

    override suspend fun getDistricts(request: DistrictRequest): Result<DistrictResponse> =
        withContext(ioDispatcher) {
            remoteRep.getDistricts(request)
        }

    override suspend fun searchByZipCode(request: SearchByZipCodeRequest): Result<SearchByZipCodeResponse> {
        return withContext(ioDispatcher) { remoteRep.searchByZipCode(request) }
    }

    /** A page of pick-up points for the registration token. */
    override suspend fun getPupSearch(keyword: String, token: String, page: Int, pageSize: Int) =
        withContext(ioDispatcher) {
            // The Success payload is unwrapped to its list, so callers get the page of results
            // directly. Error is returned unchanged and Loading is mapped to Loading. Because this
            // when is used as an expression, these three branches must cover every Result case.
            when (val result = remoteRep.searchPup(keyword, token, page, pageSize)) {
                is Result.Success -> Result.Success(result.data.list)
                is Result.Error -> result
                Result.Loading -> Result.Loading
            }
        }

    /**
     * The token, store id, pick-up point id and type are passed through unchanged, and the remote
     * Result is returned as it came.
     */
    override suspend fun savePupAddress(token: String, storeId: String, pupId: String, type: Int): Result<BaseResponse> =
        withContext(ioDispatcher) { remoteRep.savePup(token, storeId, pupId, type) }

    override suspend fun addWanted(request: WantedRequest): Result<BaseResponse> {
        return withContext(ioDispatcher) {
            remoteRep.addWanted(request)
        }
    }

    /**
     * The request goes to the server only. Unlike modifyProduct, this does not change the local
     * product store and posts no cart event.
     */
    override suspend fun addInviteeProducts(request: AddInviteeProductRequest): Result<AddInviteeProductResponse> {
        return withContext(ioDispatcher) {
            remoteRep.addInviteeProducts(request)
        }
    }

    /**
     * The method keeps its spelling deleteGroupOder but calls remoteRep.deleteGroupOrder. The
     * local cart and AppSingleton.groupOrderId are not changed here.
     */
    override suspend fun deleteGroupOder(request: DeleteGroupOderRequest): Result<DeleteGroupOderResponse> {
        return withContext(ioDispatcher) { remoteRep.deleteGroupOrder(request) }
    }
}
