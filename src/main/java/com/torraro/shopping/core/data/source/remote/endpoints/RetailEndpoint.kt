/*
 * Declares the Retrofit calls for login, catalog, cart, ordering, registration, addresses, cards
 * and notifications. Each is a suspend POST whose arguments are form-encoded into the request
 * body. Callers pass a String-keyed map, and Retrofit turns each entry into a name=value field
 * from the value's toString, so the map is the whole request contract. Each method returns
 * Response<T>: a non-2xx status does not throw, so callers check isSuccessful and read body() or
 * errorBody(), while network failures still surface as exceptions from the suspend call. Paths
 * that start with a slash resolve from the host root, and the others are appended to the base
 * URL's path.
 */
package com.torraro.shopping.core.data.source.remote.endpoints

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.model.AuthenticationResponse
import com.torraro.shopping.core.data.model.CartResponse
import com.torraro.shopping.core.data.model.CategoriesResponse
import com.torraro.shopping.core.data.model.ChangeDeliveryAddressResponse
import com.torraro.shopping.core.data.model.ChangePasswordResponse
import com.torraro.shopping.core.data.model.CheckEmailResponse
import com.torraro.shopping.core.data.model.CheckTCBTokenResponse
import com.torraro.shopping.core.data.model.EstimatedListResponse
import com.torraro.shopping.core.data.model.GetAppSettingResponse
import com.torraro.shopping.core.data.model.GetPolicyResponse
import com.torraro.shopping.core.data.model.ListRegistrationResponse
import com.torraro.shopping.core.data.model.LoginResponse
import com.torraro.shopping.core.data.model.MBCInputResponse
import com.torraro.shopping.core.data.model.MenuResponse
import com.torraro.shopping.core.data.model.NotificationResponse
import com.torraro.shopping.core.data.model.OrderFinishResponse
import com.torraro.shopping.core.data.model.OrderHistoryDetailResponse
import com.torraro.shopping.core.data.model.OrderHistoryResponse
import com.torraro.shopping.core.data.model.PostAnswerResponse
import com.torraro.shopping.core.data.model.ProductDetailResponse
import com.torraro.shopping.core.data.model.ResetPasswordResponse
import com.torraro.shopping.core.data.model.SearchProductResponse
import com.torraro.shopping.core.data.model.SearchStoreResponse
import com.torraro.shopping.core.data.model.SendActivationResponse
import com.torraro.shopping.core.data.model.SubmitMemberResponse
import com.torraro.shopping.core.data.model.TopPageDataResponse
import com.torraro.shopping.core.data.model.UpdateAddressResponse
import com.torraro.shopping.core.data.model.ValidateEmailResponse
import com.torraro.shopping.core.data.model.VerifyOtpResponse
import com.torraro.shopping.core.data.source.local.entity.address.DistrictResponse
import com.torraro.shopping.core.data.source.local.entity.address.WardResponse
import com.torraro.shopping.feature.card.model.CardListResponse
import com.torraro.shopping.feature.card.model.SaveCreditCardResponse
import com.torraro.shopping.feature.checkout.DeleteGroupOderResponse
import com.torraro.shopping.feature.checkout.model.AddInviteeProductResponse
import com.torraro.shopping.feature.menu.lang.GetAddressResponse
import com.torraro.shopping.feature.menu.lang.LangResponse
import com.torraro.shopping.feature.restaurant.model.GetStoreDetailResponse
import com.torraro.shopping.feature.store.searchByZipCode.SearchByZipCodeResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

// Field maps must reach Retrofit as Map<String, Object>, without wildcards
@JvmSuppressWildcards
interface RetailEndpoint {

    @FormUrlEncoded
    @POST("Retail/login")
    suspend fun login(@FieldMap params: Map<String, Any>): Response<LoginResponse>

    /**
     * Paths are sent exactly as written, so the lowercase "retail" here and the capitalised
     * "Retail" in login reach the server as different strings.
     */
    @FormUrlEncoded
    @POST("retail/ResetPassword")
    suspend fun resetPassword(@FieldMap params: Map<String, Any>): Response<ResetPasswordResponse>

    @FormUrlEncoded
    @POST("/retail/Logout")
    suspend fun logout(@FieldMap params: Map<String, Any>): Response<BaseResponse>

    /**
     * Shares the relative Retail prefix with login rather than the api/fooddelivery prefix of the
     * order calls, and parses the same OrderFinishResponse that secureTran returns.
     */
    @FormUrlEncoded
    @POST("Retail/FinishTask")
    suspend fun finishCommitOrder(@FieldMap params: Map<String, Any>): Response<OrderFinishResponse>

    /**
     * Calls under the relative api/fooddelivery prefix all move together if the base URL's path
     * changes.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/OrderUser/EstimatedList")
    suspend fun getEstimatedList(@FieldMap params: Map<String, Any>): Response<EstimatedListResponse>

    /**
     * addWanted, getCart and addCart all parse into CartResponse, so a change to that model
     * affects all three.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/Order/IWantIt")
    suspend fun addWanted(@FieldMap params: Map<String, Any>): Response<CartResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/Order/GetCart")
    suspend fun getCart(@FieldMap params: Map<String, Any>): Response<CartResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/Order/AddCart")
    suspend fun addCart(@FieldMap params: Map<String, Any>): Response<CartResponse>

    /**
     * Catalog lookups send their filters only as form fields; an empty map still sends a POST,
     * just with an empty form body.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/App/GetCategories")
    suspend fun getCategories(@FieldMap params: Map<String, Any>): Response<CategoriesResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/App/GetTopPageData")
    suspend fun getTopPageData(@FieldMap params: Map<String, Any>): Response<TopPageDataResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/App/GetStoreDetail")
    suspend fun getStoreDetail(@FieldMap params: Map<String, Any>): Response<GetStoreDetailResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/App/SearchStore")
    suspend fun searchStore(@FieldMap params: Map<String, Any>): Response<SearchStoreResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/App/SearchProduct")
    suspend fun searchProduct(@FieldMap params: Map<String, Any>): Response<SearchProductResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/Order/AddInviteeProducts")
    suspend fun addInviteeProduct(@FieldMap params: Map<String, Any>): Response<AddInviteeProductResponse>

    /**
     * The reply is parsed by DeleteGroupOderResponse from the checkout feature package, not from
     * core.data.model.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/Order/DeleteGroupOrder")
    suspend fun deleteGroupOrder(@FieldMap params: Map<String, Any>): Response<DeleteGroupOderResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/App/GetProductDetail")
    suspend fun getProductDetail(@FieldMap params: Map<String, Any>): Response<ProductDetailResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/OrderUser/SubmitOrder")
    suspend fun submitOrder(@FieldMap params: Map<String, Any>): Response<PostAnswerResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/App/TechSupport")
    suspend fun sendTechSupport(@FieldMap params: Map<String, Any>): Response<BaseResponse>

    /**
     * The path spelling UserAdress is what goes on the wire; only the Kotlin method name reads
     * getAddress.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/Member/UserAdress")
    suspend fun getAddress(@FieldMap params: Map<String, Any>): Response<GetAddressResponse>

    /**
     * updateAddress and deleteAddress share UpdateAddressResponse, so both replies must fit that
     * one model.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/Member/UpdateAddress")
    suspend fun updateAddress(@FieldMap params: Map<String, Any>): Response<UpdateAddressResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/Member/DeleteAddress")
    suspend fun deleteAddress(@FieldMap params: Map<String, Any>): Response<UpdateAddressResponse>

    /**
     * Besides the map, notification_type[] is sent once per list element, after the map fields.
     * For example, listOf(1, 3) adds notification_type%5B%5D=1&notification_type%5B%5D=3, and an
     * empty list adds no such field. If params also holds that key, both copies are sent.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/Member/UpdateProfile")
    suspend fun updateProfile(
        @FieldMap params: Map<String, Any>,
        @Field("notification_type[]") notificationType: List<Int>
    ): Response<SubmitMemberResponse>

    /**
     * Parses the same OrderFinishResponse as finishCommitOrder, so the two calls share one result
     * model.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/OrderUser/SecureTran")
    suspend fun secureTran(@FieldMap params: Map<String, Any>): Response<OrderFinishResponse>

    /**
     * Card data travels as ordinary form fields inside params, like every other call here.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/Member/SaveCreditCard")
    suspend fun saveCreditCard(@FieldMap params: Map<String, Any>): Response<SaveCreditCardResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/Member/GetListCreditCard")
    suspend fun getListCreditCard(@FieldMap params: Map<String, Any>): Response<CardListResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/OrderUser/CancelOrder")
    suspend fun cancelOrder(@FieldMap params: Map<String, Any>): Response<CheckTCBTokenResponse>

    /**
     * The lowercase "app" segment here and in listRegistration is sent unchanged, unlike the "App"
     * used by the catalog calls.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/app/SearchZipcode")
    suspend fun searchByZipCode(@FieldMap params: Map<String, Any>): Response<SearchByZipCodeResponse>

    /**
     * The response type is written fully qualified rather than imported; it resolves to the same
     * class either way.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/Registration/SearchPup")
    suspend fun searchPup(@FieldMap params: Map<String, Any>): Response<com.torraro.shopping.core.data.model.PupSearchResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/Registration/SavePup")
    suspend fun savePup(@FieldMap params: Map<String, Any>): Response<BaseResponse>

    /**
     * Districts and wards parse into classes from the local entity address package rather than
     * core.data.model.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/Registration/GetDistricts")
    suspend fun getDistricts(@FieldMap params: Map<String, Any>): Response<DistrictResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/Registration/GetWards")
    suspend fun getWards(@FieldMap params: Map<String, Any>): Response<WardResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/Registration/CheckEmail")
    suspend fun checkEmail(@FieldMap params: Map<String, Any>): Response<CheckEmailResponse>

    /**
     * The method name says user id, but the request goes to the CheckPhone route and parses
     * MBCInputResponse.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/Registration/CheckPhone")
    suspend fun checkUserId(@FieldMap params: Map<String, Any>): Response<MBCInputResponse>

    /**
     * validateEmail and sendAuthenticationCode post to the same ValidateEmail route and differ
     * only in the model the reply is parsed into.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/Registration/ValidateEmail")
    suspend fun validateEmail(@FieldMap params: Map<String, Any>): Response<ValidateEmailResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/Registration/SendActivationCode")
    suspend fun sendActivationCode(@FieldMap params: Map<String, Any>): Response<SendActivationResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/Registration/ValidateEmail")
    suspend fun sendAuthenticationCode(@FieldMap params: Map<String, Any>): Response<AuthenticationResponse>

    /**
     * notification_type[] follows the same one-field-per-element rule as updateProfile, and the
     * two calls share SubmitMemberResponse.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/Registration/SubmitMember")
    suspend fun submitMember(
        @FieldMap params: Map<String, Any>,
        @Field("notification_type[]") notificationType: List<Int>
    ): Response<SubmitMemberResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/app/ListRegistration")
    suspend fun listRegistration(@FieldMap params: Map<String, Any>): Response<ListRegistrationResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/Registration/ChangePassword")
    suspend fun changePassword(@FieldMap params: Map<String, Any>): Response<ChangePasswordResponse>

    /**
     * Relative Retail prefix, so this resolves under the base URL's path like login.
     */
    @FormUrlEncoded
    @POST("Retail/UpdateDeviceId")
    suspend fun uploadDeviceId(@FieldMap params: Map<String, Any>): Response<BaseResponse>

    @FormUrlEncoded
    @POST("api/Cart/VerifyOtp")
    suspend fun verifyOTP(@FieldMap params: Map<String, Any>): Response<VerifyOtpResponse>

    @FormUrlEncoded
    @POST("/api/fooddelivery/OrderUser/OrderDetail")
    suspend fun getOrderDetail(@FieldMap params: Map<String, Any>): Response<OrderHistoryDetailResponse>

    /**
     * Also absolute, so order history and order detail both ignore any path in the base URL.
     */
    @FormUrlEncoded
    @POST("/api/fooddelivery/OrderUser/OrderHistory")
    suspend fun getOrderHistory(@FieldMap params: Map<String, Any>): Response<OrderHistoryResponse>

    /**
     * Posts to Registration/AppSetting, a different route from getAppSetting's api/App/AppSetting,
     * and parses a different model.
     */
    @FormUrlEncoded
    @POST("api/fooddelivery/Registration/AppSetting")
    suspend fun getPolicyLink(@FieldMap params: Map<String, Any>): Response<GetPolicyResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/OrderUser/ChangeDeliveryAddress")
    suspend fun changeDeliveryAddress(@FieldMap params: Map<String, Any>): Response<ChangeDeliveryAddressResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/App/ListMenu")
    suspend fun getMenu(@FieldMap params: Map<String, Any>): Response<MenuResponse>

    @FormUrlEncoded
    @POST("api/fooddelivery/Member/Delete")
    suspend fun deleteAccount(@FieldMap params: Map<String, Any>): Response<MenuResponse>

    /**
     * Relative Retail prefix, resolved under the base URL's path like login and UpdateDeviceId.
     */
    @FormUrlEncoded
    @POST("Retail/ChangeLanguage")
    suspend fun changLang(@FieldMap params: Map<String, Any>): Response<LangResponse>

    /**
     * Relative api/App prefix, outside fooddelivery, so it is appended directly to the base URL's
     * path.
     */
    @FormUrlEncoded
    @POST("api/App/AppSetting")
    suspend fun getAppSetting(@FieldMap params: Map<String, Any>): Response<GetAppSettingResponse>

    @FormUrlEncoded
    @POST("/retail/UserNotifications")
    suspend fun getNotification(@FieldMap params: Map<String, Any>): Response<NotificationResponse>

    /**
     * Absolute like getNotification, and it parses the same NotificationResponse.
     */
    @FormUrlEncoded
    @POST("/retail/UpdateNotificationHistory")
    suspend fun updateNotification(@FieldMap params: Map<String, Any>): Response<NotificationResponse>

    /**
     * Absolute like the other notification calls; all three share NotificationResponse, so a
     * change to that model affects each of them.
     */
    @FormUrlEncoded
    @POST("/retail/DeleteNotificationHistory")
    suspend fun deleteNotification(@FieldMap params: Map<String, Any>): Response<NotificationResponse>
}
