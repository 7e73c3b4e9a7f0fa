package com.torraro.shopping.core.data.source.remote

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

/**
 * Contract for the remote calls. Every method is a suspend function, so it must be called from a
 * coroutine or another suspend function. Each response comes back inside Result, so callers handle
 * every outcome that Result defines rather than receiving the response type directly.
 */
interface RemoteDataRepository {
    suspend fun login(request: LoginRequest): Result<LoginResponse>
    /**
     * uploadDeviceId, addWanted, sendTechSupport, deleteAccount, deleteAddress, cancelOrder and
     * logout all return plain BaseResponse. Their results carry nothing beyond what BaseResponse
     * declares.
     */
    suspend fun uploadDeviceId(request: UploadDeviceIdRequest): Result<BaseResponse>
    /**
     * getTopBanner, getPolicyLink, deleteAccount, getMenu and listRegistration take a plain
     * BaseRequest. They need no fields beyond BaseRequest, so adding a field there reaches all of
     * them.
     */
    suspend fun getTopBanner(request: BaseRequest): Result<TopPageDataResponse>
    suspend fun searchStore(request: SearchStoreRequest): Result<SearchStoreResponse>
    suspend fun getStoreDetail(request: GetStoreDetailRequest): Result<GetStoreDetailResponse>
    /**
     * DistrictResponse and WardResponse come from the local entity package rather than the model
     * package. Editing those classes changes this contract and the local entity package together.
     */
    suspend fun getDistricts(request: DistrictRequest): Result<DistrictResponse>
    suspend fun getWards(request: WardRequest): Result<WardResponse>
    suspend fun getProductDetail(request: ProductDetailRequest): Result<ProductDetailResponse>
    suspend fun addInviteeProducts(request: AddInviteeProductRequest): Result<AddInviteeProductResponse>
    /**
     * Despite its parameter name, this takes a whole OrderHistoryRequest, not a bare status code.
     */
    suspend fun getOrderHistory(orderStatusCode: OrderHistoryRequest): Result<OrderHistoryResponse>

    suspend fun getOrderDetail(request: OrderHistoryDetailRequest): Result<OrderHistoryDetailResponse>
    suspend fun checkEmail(request: CheckEmailRequest): Result<CheckEmailResponse>
    suspend fun validateEmail(request: ValidateEmailRequest): Result<ValidateEmailResponse>
    suspend fun sendActivationCode(request: SendActivationRequest): Result<SendActivationResponse>
    suspend fun submitMember(request: SubmitMemberRequest): Result<SubmitMemberResponse>
    suspend fun checkUserId(request: MBCInputRequest): Result<MBCInputResponse>
    suspend fun searchByZipCode(request: SearchByZipCodeRequest): Result<SearchByZipCodeResponse>
    suspend fun searchPup(keyword: String, token: String, page: Int, pageSize: Int): Result<com.torraro.shopping.core.data.model.PupSearchResponse>
    suspend fun savePup(token: String, storeId: String, pupId: String, type: Int): Result<BaseResponse>
    suspend fun getPolicyLink(request: BaseRequest): Result<GetPolicyResponse>
    /**
     * Shares SubmitMemberRequest and SubmitMemberResponse with submitMember. A change to either
     * class affects both registration and profile update.
     */
    suspend fun updateProfile(request: SubmitMemberRequest): Result<SubmitMemberResponse>
    suspend fun getEstimatedList(request: EstimatedListRequest): Result<EstimatedListResponse>
    suspend fun addWanted(request: WantedRequest): Result<BaseResponse>
    suspend fun submitOrder(request: PostAnswerRequest): Result<PostAnswerResponse>
    suspend fun changeDeliveryAddress(request: ChangeDeliveryAddressRequest): Result<ChangeDeliveryAddressResponse>
    suspend fun verifyOTP(request: VerifyOtpRequest): Result<VerifyOtpResponse>
    /**
     * getCartFromServer and modifyCartToServer both return CartResponse, so reading and modifying
     * the cart yield the same response shape.
     */
    suspend fun getCartFromServer(request: GetCartRequest): Result<CartResponse>
    /**
     * uploadFile and uploadImageAvatar share UploadImageRequest and UploadImageResponse. Only the
     * method called tells them apart.
     */
    suspend fun uploadFile(request: UploadImageRequest): Result<UploadImageResponse>
    suspend fun sendTechSupport(request: TechSupportRequest): Result<BaseResponse>
    suspend fun deleteAccount(request: BaseRequest): Result<BaseResponse>
    suspend fun getMenu(request: BaseRequest): Result<MenuResponse>
    suspend fun changeLang(request: LangRequest): Result<LangResponse>
    suspend fun deleteGroupOrder(request: DeleteGroupOderRequest): Result<DeleteGroupOderResponse>
    /**
     * finishSubmitOrder and secureTran both return OrderFinishResponse, so a change to that class
     * affects both calls.
     */
    suspend fun finishSubmitOrder(request: OrderFinishRequest): Result<OrderFinishResponse>
    suspend fun changePassword(request: ChangePasswordRequest): Result<ChangePasswordResponse>
    suspend fun resetPassword(request: ResetPasswordRequest): Result<ResetPasswordResponse>
    suspend fun getCategories(request: GetCategoryRequest): Result<CategoriesResponse>
    /**
     * updateNotification and deleteNotification take the same UpdateNotificationRequest and return
     * NotificationResponse, as getNotification does. The choice of method, not the request type,
     * selects the action.
     */
    suspend fun updateNotification(request: UpdateNotificationRequest): Result<NotificationResponse>
    suspend fun deleteNotification(request: UpdateNotificationRequest): Result<NotificationResponse>
    suspend fun getNotification(request: NotificationRequest): Result<NotificationResponse>
    suspend fun getAppSetting(request: GetAppSettingRequest): Result<GetAppSettingResponse>
    suspend fun getAddress(request: GetAddressRequest): Result<GetAddressResponse>
    suspend fun updateAddress(request: UpdateAddressRequest): Result<UpdateAddressResponse>
    suspend fun listRegistration(request: BaseRequest): Result<ListRegistrationResponse>
    suspend fun deleteAddress(request: DeleteAddressRequest): Result<BaseResponse>
    suspend fun uploadImageAvatar(request: UploadImageRequest): Result<UploadImageResponse>
    suspend fun saveCreditCard(request: SaveCreditCardRequest): Result<SaveCreditCardResponse>
    suspend fun getListCreditCard(request: CardListRequest): Result<CardListResponse>
    suspend fun sendAuthenticationCode(request: AuthenticationRequest): Result<AuthenticationResponse>
    suspend fun cancelOrder(request: CancelOrderRequest): Result<BaseResponse>
    suspend fun modifyCartToServer(request: CartRequest): Result<CartResponse>
    suspend fun searchProduct(request: SearchProductRequest): Result<SearchProductResponse>
    suspend fun logout(request: LogoutRequest): Result<BaseResponse>
    suspend fun secureTran(model: SecureTranModel): Result<OrderFinishResponse>
}
