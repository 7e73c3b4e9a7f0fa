/*
 * Each override turns its request into a flat field map (through form, common or fields) or into a
 * multipart body. It then hands a Retrofit suspend call to call and returns what call makes of the
 * reply. call checks connectivity first and turns thrown exceptions into Error, letting coroutine
 * cancellation pass. It reads the server envelope from error bodies as well as from 2xx bodies.
 * Maps are merged with +, common fields first, so a request field with the same key replaces the
 * common value. The only state held is one Gson instance, used for error bodies and for the
 * JSON-string fields items and options.
 */
package com.torraro.shopping.core.data.source.remote

import android.content.Context
import com.google.gson.Gson
import com.torraro.delivery.R
import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.Result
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
import com.torraro.shopping.core.data.source.local.entity.address.DistrictResponse
import com.torraro.shopping.core.data.source.local.entity.address.WardResponse
import com.torraro.shopping.core.data.source.remote.endpoints.FileEndpoint
import com.torraro.shopping.core.data.source.remote.endpoints.RetailEndpoint
import com.torraro.shopping.core.di.NetworkHandler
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
import kotlinx.coroutines.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.IOException

/**
 * Runs every remote call over the two endpoints and turns each reply into a Result: Success only
 * when the HTTP status is 2xx and the response's own dataValid accepts it; otherwise Error
 * with the server's msg (or a local message) and its error_code, which callers compare against
 * codes such as 1003 (force update) and 1006 (cart of another store).
 */
class RemoteDataRepositoryImpl(
    private val retail: RetailEndpoint,
    private val file: FileEndpoint,
    private val networkHandler: NetworkHandler,
    private val context: Context
) : RemoteDataRepository {

    /**
     * One Gson instance serves all calls. Gson can be shared across threads, so concurrent
     * requests may use it.
     */
    private val gson = Gson()

    /**
     * request runs only after the network check, inside this function, so every endpoint shares
     * the same error mapping.
     */
    private suspend fun <T : BaseResponse> call(request: suspend () -> Response<T>): Result<T> {
        // When offline, the lambda never runs, so no request is sent and the error carries only
        // the local message.
        if (!networkHandler.isNetworkAvailable) {
            return Result.Error(Exception(context.getString(R.string.string_err_net_disconnect)))
        }
        val response = try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // Connection failures and timeouts are IOExceptions. They get the "cannot connect"
            // message, and the original exception is kept as the cause.
            return Result.Error(Exception(context.getString(R.string.string_can_not_connect_to_server), e))
        } catch (e: Exception) {
            // Any other exception is returned unchanged, with no local message and no error code.
            return Result.Error(e)
        }
        // Retrofit gives a null body for every non-2xx status, and also for a 2xx reply with no
        // content.
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            // An error status may still carry the JSON envelope; its msg and error_code win.
            val error = try {
                // errorBody().string() consumes the stream, so it is read once here. A null string
                // makes Gson return null, and text that is not JSON throws, which also gives null.
                gson.fromJson(response.errorBody()?.string(), BaseResponse::class.java)
            } catch (e: Exception) {
                null
            }
            // msg and error_code from the envelope win over the HTTP status. Example: a 500 whose
            // body is {"error_code":"1003"} gives code 1003, while a 502 with an HTML page gives
            // "Server Err" and 502. A 2xx reply with an empty body also lands here, with its 2xx
            // status as the code.
            return Result.Error(
                Exception(error?.errMsg ?: "Server Err"),
                error?.errorCode?.toIntOrNull() ?: response.code(),
                error?.tryAgain ?: ""
            )
        }
        // For a 2xx reply, dataValid alone decides. On rejection the code is error_code read as an
        // Int, and it becomes null when error_code is missing or not numeric, such as "E12".
        return if (body.dataValid) Result.Success(body)
        else Result.Error(Exception(body.errMsg ?: "Server Err"), body.errorCode?.toIntOrNull(), body.tryAgain ?: "")
    }

    /**
     * Form fields as Retrofit takes them: it throws on a null key or value, so nulls are dropped,
     * and flags go out as 1/0.
     */
    private fun form(fields: Map<String, Any?>): Map<String, Any> =
        fields.mapNotNull { (key, value) ->
            when (value) {
                // Dropping nulls means an absent value and a null value look the same to the
                // server: the key is simply not sent. Example: is_buy_now = true goes out as 1,
                // and keyword = null is omitted.
                null -> null
                is Boolean -> key to (if (value) 1 else 0)
                else -> key to value
            }
        }.toMap()

    /**
     * Fields come after the common map, so a field with the same key replaces the common value. A
     * null field then removes that key entirely, because form drops it.
     */
    private fun BaseRequest.common(vararg fields: Pair<String, Any?>): Map<String, Any> =
        form(getCommonMap() + fields)

    /** notification_type[] travels as its own repeated field, the rest of mapField as form fields. */
    private fun SubmitMemberRequest.fields() = form(getCommonMap() + mapField - "notification_type")

    /**
     * Only Int entries survive. A missing key, a value that is not a list, or elements of another
     * type (Long, Double, String) give an empty list or are skipped.
     */
    private fun SubmitMemberRequest.notificationTypes(): List<Int> =
        (mapField["notification_type"] as? List<*>)?.filterIsInstance<Int>() ?: emptyList()

    /** The file as the multipart part "file", after the common fields as text parts. */
    private fun UploadImageRequest.body(): RequestBody =
        MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            // Common values have already passed through form, so flags are 1/0 here too. Each is
            // sent as a text part through toString.
            common().forEach { (key, value) -> addFormDataPart(key, value.toString()) }
            // OkHttp reads the file while writing the request, so the file must exist until the
            // upload finishes. The part is labelled image/jpeg whatever its real format.
            addFormDataPart("file", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        }.build()

    /**
     * Login sends only the request's own map, not the common fields, after form removes nulls and
     * turns flags into 1/0.
     */
    override suspend fun login(request: LoginRequest): Result<LoginResponse> =
        call { retail.login(form(request.getMap())) }

    override suspend fun uploadDeviceId(request: UploadDeviceIdRequest): Result<BaseResponse> =
        call { retail.uploadDeviceId(request.common("device_token" to request.deviceToken)) }

    override suspend fun getTopBanner(request: BaseRequest): Result<TopPageDataResponse> =
        call { retail.getTopPageData(request.common()) }

    /**
     * Filters that are null are left out, so the server gets no categoryid, keyword, district_id
     * or ward_id key, rather than an empty value.
     */
    override suspend fun searchStore(request: SearchStoreRequest): Result<SearchStoreResponse> =
        call {
            retail.searchStore(
                request.common(
                    "offset" to request.offset,
                    "limit" to request.limit,
                    "categoryid" to request.categoryId,
                    "keyword" to request.keyWord,
                    "district_id" to request.districtId,
                    "ward_id" to request.wardId
                )
            )
        }

    override suspend fun getStoreDetail(request: GetStoreDetailRequest): Result<GetStoreDetailResponse> =
        call { retail.getStoreDetail(form(request.getMap())) }

    override suspend fun getDistricts(request: DistrictRequest): Result<DistrictResponse> =
        call { retail.getDistricts(form(request.getMap())) }

    /**
     * takeIf turns an empty or whitespace-only token into null, and form then removes the key.
     */
    override suspend fun getWards(request: WardRequest): Result<WardResponse> =
        call {
            retail.getWards(
                request.common(
                    "district_id" to request.districtId,
                    "token" to request.token.takeIf { it.isNotBlank() })
            )
        }

    override suspend fun getProductDetail(request: ProductDetailRequest): Result<ProductDetailResponse> =
        call { retail.getProductDetail(request.common("productid" to request.id, "storeid" to request.storeId)) }

    override suspend fun addInviteeProducts(request: AddInviteeProductRequest): Result<AddInviteeProductResponse> =
        call { retail.addInviteeProduct(form(request.getMap())) }

    override suspend fun getOrderHistory(orderStatusCode: OrderHistoryRequest): Result<OrderHistoryResponse> =
        call {
            retail.getOrderHistory(
                orderStatusCode.common(
                    "page" to orderStatusCode.page,
                    "limit" to orderStatusCode.limit,
                    "type" to orderStatusCode.type
                )
            )
        }

    override suspend fun getOrderDetail(request: OrderHistoryDetailRequest): Result<OrderHistoryDetailResponse> =
        call {
            retail.getOrderDetail(
                request.common(
                    "task_id" to request.taskId,
                    "is_get_order_info" to request.isGetOrderInfo,
                    "notification_history_id" to request.notificationHistory
                )
            )
        }

    /**
     * params follow the common map, so a param sharing a common key overrides it.
     */
    override suspend fun checkEmail(request: CheckEmailRequest): Result<CheckEmailResponse> =
        call { retail.checkEmail(form(request.getCommonMap() + request.params)) }

    /**
     * Later maps win: id and code replace any same keys in params. A blank device_token becomes
     * null and, because it is merged last, it also removes a device_token that params carried.
     */
    override suspend fun validateEmail(request: ValidateEmailRequest): Result<ValidateEmailResponse> =
        call {
            retail.validateEmail(
                form(
                    request.getCommonMap() + (request.params ?: emptyMap()) + mapOf(
                        "id" to request.user_id,
                        "code" to request.code,
                        "device_token" to request.device_token.takeIf { it.isNotBlank() })
                )
            )
        }

    override suspend fun sendActivationCode(request: SendActivationRequest): Result<SendActivationResponse> =
        call { retail.sendActivationCode(form(request.map)) }

    /**
     * The profile fields go as form fields, and the Int list goes as a separate argument, so
     * notification_type is never sent twice. updateProfile builds its request the same way.
     */
    override suspend fun submitMember(request: SubmitMemberRequest): Result<SubmitMemberResponse> =
        call { retail.submitMember(request.fields(), request.notificationTypes()) }

    override suspend fun checkUserId(request: MBCInputRequest): Result<MBCInputResponse> =
        call { retail.checkUserId(form(request.getMap())) }

    override suspend fun searchByZipCode(request: SearchByZipCodeRequest): Result<SearchByZipCodeResponse> =
        call { retail.searchByZipCode(form(request.map)) }

    /**
     * A fresh BaseRequest supplies only the common fields; keyword, token, page and page_size are
     * added to them.
     */
    override suspend fun searchPup(keyword: String, token: String, page: Int, pageSize: Int) =
        call {
            retail.searchPup(
                BaseRequest().common("keyword" to keyword, "token" to token, "page" to page, "page_size" to pageSize)
            )
        }

    /**
     * storeId is sent under storelocationid, and type goes out as its number.
     */
    override suspend fun savePup(token: String, storeId: String, pupId: String, type: Int): Result<BaseResponse> =
        call {
            retail.savePup(
                BaseRequest().common("token" to token, "storelocationid" to storeId, "pup_id" to pupId, "type" to type)
            )
        }

    override suspend fun getPolicyLink(request: BaseRequest): Result<GetPolicyResponse> =
        call { retail.getPolicyLink(request.common()) }

    override suspend fun updateProfile(request: SubmitMemberRequest): Result<SubmitMemberResponse> =
        call { retail.updateProfile(request.fields(), request.notificationTypes()) }

    /**
     * Example of the size choice: sizes [S, M selected, L] give M. [S] with none selected gives S.
     * [S, L] with none selected gives null.
     */
    override suspend fun getEstimatedList(request: EstimatedListRequest): Result<EstimatedListResponse> {
        // Each cart line goes with its chosen size and, once any topping is ticked, only the
        // ticked toppings; the server prices everything again from its own catalogue.
        val items = request.items.map { p ->
            val size = p.priceList?.firstOrNull { it.isSelected } ?: p.priceList?.singleOrNull()
            // The comparison with true covers a null optionList, which counts as nothing ticked.
            val checked = p.optionList?.any { group -> group.listOptionDetail.any { it.isChecked } } == true
            // Example: groups A{x ticked, y} and B{z} become A{x} and B{}. A group with nothing
            // ticked stays in the list with an empty detail list.
            val options = if (!checked) p.optionList else p.optionList?.map { group ->
                group.copy(listOptionDetail = group.listOptionDetail.filter { it.isChecked }.toMutableList())
            }
            // A null hotdealPrice is sent as 0.0. An id of 0 or less becomes null rather than "0".
            EstimatedListRequest.LogisticProduct(
                p.productId, p.price, p.priceDiscount, p.brandId, p.qty, (p.hotdealPrice ?: 0).toDouble(),
                p.groupMemberId, size, options, p.storeId, p.id.takeIf { it > 0 }?.toString()
            )
        }
        // items is one JSON string field. Gson omits null properties by default, so a null size or
        // id is absent inside each item.
        return call {
            retail.getEstimatedList(
                request.common(
                    "area_id" to request.areaId,
                    "district_id" to request.districtId,
                    "ward_id" to request.wardId,
                    "address" to request.address,
                    "address_id" to request.addressId,
                    "items" to gson.toJson(items),
                    "logistic_id" to request.logisticsId,
                    "group_id" to request.groupOrderId,
                    "is_buy_now" to request.isBuyNow
                )
            )
        }
    }

    override suspend fun addWanted(request: WantedRequest): Result<BaseResponse> =
        call { retail.addWanted(request.common("productid" to request.productId)) }

    override suspend fun submitOrder(request: PostAnswerRequest): Result<PostAnswerResponse> =
        call { retail.submitOrder(form(request.map)) }

    override suspend fun changeDeliveryAddress(request: ChangeDeliveryAddressRequest): Result<ChangeDeliveryAddressResponse> =
        call { retail.changeDeliveryAddress(form(request.getMap())) }

    override suspend fun verifyOTP(request: VerifyOtpRequest): Result<VerifyOtpResponse> =
        call { retail.verifyOTP(request.common("otp" to request.otp, "info" to request.otpInfo)) }

    /**
     * A repeat id or type of 0 or less is not sent, so 0 means no repeat order.
     */
    override suspend fun getCartFromServer(request: GetCartRequest): Result<CartResponse> =
        call {
            retail.getCart(
                request.common(
                    "repeat_id" to request.repeadId.takeIf { it > 0 },
                    "repeat_type" to request.repeatType.takeIf { it > 0 })
            )
        }

    /**
     * uploadFile and uploadImageAvatar build the same multipart body; only the file endpoint
     * method they call differs.
     */
    override suspend fun uploadFile(request: UploadImageRequest): Result<UploadImageResponse> =
        call { file.uploadFile(request.body()) }

    override suspend fun sendTechSupport(request: TechSupportRequest): Result<BaseResponse> =
        call { retail.sendTechSupport(form(request.map)) }

    override suspend fun deleteAccount(request: BaseRequest): Result<BaseResponse> =
        call { retail.deleteAccount(request.common()) }

    override suspend fun getMenu(request: BaseRequest): Result<MenuResponse> =
        call { retail.getMenu(request.common()) }

    override suspend fun changeLang(request: LangRequest): Result<LangResponse> =
        call { retail.changLang(form(request.getMap())) }

    override suspend fun deleteGroupOrder(request: DeleteGroupOderRequest): Result<DeleteGroupOderResponse> =
        call { retail.deleteGroupOrder(form(request.getMap())) }

    override suspend fun finishSubmitOrder(request: OrderFinishRequest): Result<OrderFinishResponse> =
        call { retail.finishCommitOrder(form(request.getMap())) }

    override suspend fun changePassword(request: ChangePasswordRequest): Result<ChangePasswordResponse> =
        call { retail.changePassword(form(request.getMap())) }

    override suspend fun resetPassword(request: ResetPasswordRequest): Result<ResetPasswordResponse> =
        call { retail.resetPassword(form(request.map)) }

    override suspend fun getCategories(request: GetCategoryRequest): Result<CategoriesResponse> =
        call { retail.getCategories(form(request.getMap())) }

    /**
     * The id arrives as a Double and is cut to a Long first. 42.0 goes out as 42 rather than
     * "42.0", and any fraction is dropped (3.9 gives 3).
     */
    override suspend fun updateNotification(request: UpdateNotificationRequest): Result<NotificationResponse> =
        call { retail.updateNotification(request.common("id" to request.id.toLong())) }

    /**
     * Same Long conversion as updateNotification.
     */
    override suspend fun deleteNotification(request: UpdateNotificationRequest): Result<NotificationResponse> =
        call { retail.deleteNotification(request.common("id" to request.id.toLong())) }

    override suspend fun getNotification(request: NotificationRequest): Result<NotificationResponse> =
        call { retail.getNotification(request.common("page" to request.page, "limit" to request.limit)) }

    override suspend fun getAppSetting(request: GetAppSettingRequest): Result<GetAppSettingResponse> =
        call { retail.getAppSetting(request.common()) }

    override suspend fun getAddress(request: GetAddressRequest): Result<GetAddressResponse> =
        call { retail.getAddress(form(request.getMap())) }

    override suspend fun updateAddress(request: UpdateAddressRequest): Result<UpdateAddressResponse> =
        call { retail.updateAddress(form(request.getCommonMap() + request.params)) }

    override suspend fun listRegistration(request: BaseRequest): Result<ListRegistrationResponse> =
        call { retail.listRegistration(request.common()) }

    override suspend fun deleteAddress(request: DeleteAddressRequest): Result<BaseResponse> =
        call { retail.deleteAddress(form(request.getMap())) }

    override suspend fun uploadImageAvatar(request: UploadImageRequest): Result<UploadImageResponse> =
        call { file.uploadImageAvatar(request.body()) }

    override suspend fun saveCreditCard(request: SaveCreditCardRequest): Result<SaveCreditCardResponse> =
        call { retail.saveCreditCard(form(request.getMap())) }

    override suspend fun getListCreditCard(request: CardListRequest): Result<CardListResponse> =
        call { retail.getListCreditCard(request.common()) }

    override suspend fun sendAuthenticationCode(request: AuthenticationRequest): Result<AuthenticationResponse> =
        call { retail.sendAuthenticationCode(form(request.getMap())) }

    override suspend fun cancelOrder(request: CancelOrderRequest): Result<BaseResponse> =
        call { retail.cancelOrder(form(request.getMap())) }

    /**
     * options is serialized to one JSON string only when present, so a null options list sends no
     * key. Boolean flags such as is_delete go out as 1/0.
     */
    override suspend fun modifyCartToServer(request: CartRequest): Result<CartResponse> =
        call {
            retail.addCart(
                request.common(
                    "productid" to request.productId,
                    "quantity" to request.qty,
                    "price" to request.priceEst,
                    "is_delete" to request.isDelete,
                    "is_buy_now" to request.isBuyNow,
                    "is_update" to request.isInsert,
                    "is_change_store" to request.isChangeStore,
                    "group_id" to request.groupOrderId,
                    "group_member_id" to request.groupMemberId,
                    "cart_id" to request.productCode,
                    "price_size_id" to request.priceSizeId,
                    "options" to request.options?.let { gson.toJson(it) },
                    "storeid" to request.storeId
                )
            )
        }

    /**
     * Same paging and null-filter handling as searchStore, with brandid added.
     */
    override suspend fun searchProduct(request: SearchProductRequest): Result<SearchProductResponse> =
        call {
            retail.searchProduct(
                request.common(
                    "offset" to request.offset,
                    "limit" to request.limit,
                    "categoryid" to request.categoryId,
                    "brandid" to request.brandId,
                    "keyword" to request.keyWord,
                    "district_id" to request.districtId,
                    "ward_id" to request.wardId
                )
            )
        }

    override suspend fun logout(request: LogoutRequest): Result<BaseResponse> =
        call { retail.logout(form(request.getMap())) }

    /**
     * The reply is parsed as OrderFinishResponse, the same type finishSubmitOrder returns.
     */
    override suspend fun secureTran(model: SecureTranModel): Result<OrderFinishResponse> =
        call { retail.secureTran(form(model.map)) }
}
