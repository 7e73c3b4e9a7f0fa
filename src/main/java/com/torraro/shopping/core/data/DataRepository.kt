/*
 * Declares the app's data contract as suspend operations, grouped around accounts, addresses,
 * stores and products, cart, orders, notifications and cards. Most operations wrap their reply in
 * a Kotlin Result. The companion object holds static helpers that the interface methods never
 * call. writeFile, readFile and deleteFile all resolve paths through instrumentReportDir, which
 * creates an "instrument" cache folder on demand, and sendReports posts report arrays through the
 * Facebook SDK. isEnabled walks a feature's parent chain through getGKStatus, and
 * isSensitiveUserData fans out to card and e-mail checks. The float routines take flat row-major
 * arrays with their dimensions passed alongside; add and relu change their input in place, while
 * the others allocate new arrays.
 */
package com.torraro.shopping.core.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.torraro.delivery.R
import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.model.AuthenticationRequest
import com.torraro.shopping.core.data.model.AuthenticationResponse
import com.torraro.shopping.core.data.model.CancelOrderRequest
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
import com.torraro.shopping.core.data.source.local.entity.Product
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.Utility

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every member is a suspend function, so callers must invoke it from a coroutine. All operations
 * except cachingOrder, clearCart and deleteAllUsers return a Result, which callers unpack for
 * success or failure.
 */
interface DataRepository {
    suspend fun checkUserId(mbcInputRequest: MBCInputRequest): Result<MBCInputResponse>
    suspend fun sendAuthenticationCode(authenticationRequest: AuthenticationRequest): Result<AuthenticationResponse>
    suspend fun verifyOTP(verifyOtpRequest: VerifyOtpRequest): Result<VerifyOtpResponse>
    suspend fun sendActivationCode(sendActivationRequest: SendActivationRequest): Result<SendActivationResponse>
    suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Result<ResetPasswordResponse>
    suspend fun login(loginRequest: LoginRequest): Result<LoginResponse>
    suspend fun logout(request: LogoutRequest): Result<BaseResponse>
    suspend fun listRegistration(request: BaseRequest): Result<ListRegistrationResponse>
    suspend fun submitMember(request: SubmitMemberRequest): Result<SubmitMemberResponse>
    suspend fun checkEmail(request: CheckEmailRequest): Result<CheckEmailResponse>
    suspend fun deleteAccount(request: BaseRequest): Result<BaseResponse>
    suspend fun changePassword(request: ChangePasswordRequest): Result<ChangePasswordResponse>
    suspend fun validateEmail(request: ValidateEmailRequest): Result<ValidateEmailResponse>

    suspend fun getTopPageData(request: BaseRequest): Result<TopPageDataResponse>

    suspend fun getDistricts(request: DistrictRequest): Result<DistrictResponse>
    suspend fun getWards(request: WardRequest): Result<WardResponse>
    suspend fun getEstimatedList(request: EstimatedListRequest): Result<EstimatedListResponse>

    suspend fun getCategories(request: GetCategoryRequest): Result<CategoriesResponse>
    suspend fun addWanted(request: WantedRequest): Result<BaseResponse>

    suspend fun getStoreDetail(request: GetStoreDetailRequest): Result<GetStoreDetailResponse>

    suspend fun getProductDetail(request: ProductDetailRequest): Result<ProductDetailResponse>

    /**
     * Beyond the request, the refresh flag is the only extra input; how it is honoured depends on
     * the implementation.
     */
    suspend fun getProductList(request: GetCartRequest, refresh: Boolean): Result<CartResponse>
    suspend fun searchStore(request: SearchStoreRequest): Result<SearchStoreResponse>
    suspend fun getMenu(request: BaseRequest): Result<MenuResponse>
    suspend fun getAppSetting(request: GetAppSettingRequest): Result<GetAppSettingResponse>
    suspend fun getNotification(request: NotificationRequest): Result<NotificationResponse>
    suspend fun updateNotification(request: UpdateNotificationRequest): Result<NotificationResponse>
    /**
     * Deletion takes the same request type as updateNotification and returns the same response
     * type, so one request model serves both calls.
     */
    suspend fun deleteNotification(request: UpdateNotificationRequest): Result<NotificationResponse>

    suspend fun changeLanguage(request: LangRequest): Result<LangResponse>

    suspend fun getOrderHistory(request: OrderHistoryRequest): Result<OrderHistoryResponse>
    suspend fun getOrderDetail(request: OrderHistoryDetailRequest): Result<OrderHistoryDetailResponse>

    suspend fun cancelOrder(request: CancelOrderRequest): Result<BaseResponse>

    suspend fun saveCreditCard(request: SaveCreditCardRequest): Result<SaveCreditCardResponse>

    suspend fun getListCreditCard(request: CardListRequest): Result<CardListResponse>

    suspend fun updateAddress(request: UpdateAddressRequest): Result<UpdateAddressResponse>
    suspend fun sendTechSupport(request: TechSupportRequest): Result<BaseResponse>
    suspend fun getPolicyLink(request: BaseRequest): Result<GetPolicyResponse>

    suspend fun uploadImageAvatar(request: UploadImageRequest): Result<UploadImageResponse>
    suspend fun uploadDeviceId(request: UploadDeviceIdRequest): Result<BaseResponse>

    suspend fun addInviteeProducts(request: AddInviteeProductRequest): Result<AddInviteeProductResponse>
    suspend fun searchProduct(request: SearchProductRequest): Result<SearchProductResponse>

    /**
     * Shares its request and response types with submitMember, so any change to
     * SubmitMemberRequest affects both registration and profile updates.
     */
    suspend fun updateProfile(request: SubmitMemberRequest): Result<SubmitMemberResponse>

    suspend fun submitOrder(request: PostAnswerRequest): Result<PostAnswerResponse>

    suspend fun finishSubmitOrder(request: OrderFinishRequest): Result<OrderFinishResponse>

    /**
     * Returns the same OrderFinishResponse as finishSubmitOrder, so callers can handle both
     * replies with the same code.
     */
    suspend fun secureTran(request: SecureTranModel): Result<OrderFinishResponse>

    suspend fun uploadFile(request: UploadImageRequest): Result<UploadImageResponse>

    suspend fun getAddress(request: GetAddressRequest): Result<GetAddressResponse>

    suspend fun deleteGroupOder(request: DeleteGroupOderRequest): Result<DeleteGroupOderResponse>
    suspend fun deleteAddress(request: DeleteAddressRequest): Result<BaseResponse>

    /**
     * Returns Unit rather than a Result, so callers get nothing to inspect after caching.
     */
    suspend fun cachingOrder(request: OrderFinishRequest)
    /**
     * Only product, updateType and isBuyNow are required. In Kotlin, overriding functions cannot
     * redeclare default values, so these defaults apply to every implementation whenever a call is
     * made through this interface.
     */
    suspend fun modifyProduct(
        product: Product,
        updateType: Int,
        isBuyNow: Boolean,
        isChangeStore: Boolean? = false,
        groupOrderId: String? = null,
        couponCode: String? = null,
        priceSizeId: String? = null,
        optionList: List<ToppingOptionModel>? = null
    ): Result<CartResponse>

    suspend fun clearCart()

    suspend fun deleteAllUsers()

    suspend fun searchByZipCode(request: SearchByZipCodeRequest): Result<SearchByZipCodeResponse>
    /**
     * Unlike the other lookups, this one returns a bare list of entities rather than a response
     * wrapper; page and pageSize are passed through as given.
     */
    suspend fun getPupSearch(keyword: String, token: String, page: Int, pageSize: Int): Result<List<com.torraro.shopping.core.data.source.local.entity.PupAddress>>
    suspend fun savePupAddress(token: String, storeId: String, pupId: String, type: Int): Result<BaseResponse>
    suspend fun changeDeliveryAddress(request: ChangeDeliveryAddressRequest): Result<ChangeDeliveryAddressResponse>

    /**
     * Members here are called as DataRepository.name without any repository instance, and they
     * keep no state between calls apart from the files and preferences they touch.
     */
    companion object {

        // A false expression throws IllegalArgumentException carrying the given message, which may
        // be null; a true expression does nothing.
        fun checkArgument(expression: Boolean, message: String?) {
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Returns true if both dimensions are known and fit within the thumbnail bounds (512x384).
         */
        fun isThumbnailSize(width: Int, height: Int): Boolean {
            // Both bounds are inclusive, so 512 by 384 passes while 513 by 1 fails. Int.MIN_VALUE
            // in either dimension means that dimension is unknown, and the method then returns
            // false.
            return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
        }

        // Writes the string's bytes, encoded as UTF-8 by Kotlin's toByteArray, to a file in the
        // instrument directory and replaces any earlier content.
        fun writeFile(filename: String?, contents: String?) {
            // When the directory cannot be created, the write is skipped without any signal to the
            // caller.
            val directory = instrumentReportDir ?: return
            if (filename == null || contents == null) {
                return
            }
            val f = File(directory, filename)
            try {
                // Any exception during the write is caught and dropped, so callers cannot tell
                // whether the file was written.
                FileOutputStream(f).use { outputStream ->
                    outputStream.write(contents.toByteArray())
                }
            } catch (ex: Exception) {
            }
        }

        // Reads the whole file into a string and parses it as a single JSON object. Returns null
        // when the directory, the name or the parse is unavailable.
        fun readFile(filename: String?, stripInvalidFile: Boolean): JSONObject? {
            val directory = instrumentReportDir ?: return null
            if (filename == null) {
                return null
            }
            val f = File(directory, filename)
            val result: JSONObject?
            try {
                val inputStream = FileInputStream(f)
                val content = Utility.readStreamToString(inputStream)
                // A file containing a JSON array or plain text throws here and takes the failure
                // path below, just as a missing file does.
                result = JSONObject(content)
            } catch (ex: Exception) {
                // With stripInvalidFile set, an unreadable or non-JSON file is deleted, so the
                // next read of that name fails quickly instead of failing to parse again.
                if (stripInvalidFile) {
                    deleteFile(filename)
                }
                return null
            }
            return result
        }

        // Returns true only when the directory exists, the name is non-null and File.delete
        // succeeds; a file that was never there yields false.
        fun deleteFile(filename: String?): Boolean {
            val directory = instrumentReportDir ?: return false
            return if (filename == null) {
                false
            } else File(directory, filename).delete()
        }

        /**
         * Posts the given reports to the app's instruments endpoint; nothing is sent for an empty array.
         */
        fun sendReports(endpoint: String?, params: JSONArray, callback: GraphRequest.Callback?) {
            // An empty array returns before any network work, so callers may pass empty batches
            // freely.
            if (params.length() == 0) {
                return
            }
            val att = JSONObject()
            try {
                // The body is one JSON field named after the endpoint, whose value is the whole
                // array serialised as a string. For example, endpoint "crash_reports" with
                // [{"a":1}] becomes {"crash_reports":"[{\"a\":1}]"}.
                att.put(endpoint, params.toString())
            } catch (e: JSONException) {
                return
            }
            // The post carries no access token and targets the "<application id>/instruments" path
            // of the Graph API.
            val request: GraphRequest = GraphRequest.newPostRequest(
                    null,
                    String.format("%s/instruments", FacebookSdk.getApplicationId()),
                    att,
                    callback
            )
            // The request runs asynchronously, so this method returns before the upload finishes;
            // the result only reaches the callback.
            request.executeAsync()
        }

        /**
         * Returns the MD5 checksum of the file as a hex string without leading zeros.
         */
        @Throws(Exception::class)
        fun computeChecksum(filePath: String): String {
            // Reads the file in 1024-byte chunks through a buffered stream. use closes the stream
            // even when reading or hashing throws, and a missing file throws before the stream
            // exists.
            val input = File(filePath)
            val inputStream = BufferedInputStream(FileInputStream(input), 1024)
            return inputStream.use { stream ->
                val md5 = MessageDigest.getInstance("MD5")
                val buffer = ByteArray(1024)
                var numRead: Int
                do {
                    // read returns -1 at end of stream, which ends the loop. Only counts above
                    // zero are fed to the digest, so a zero-byte read changes nothing.
                    numRead = stream.read(buffer)
                    if (numRead > 0) md5.update(buffer, 0, numRead)
                } while (numRead != -1)
                val checkSum = md5.digest()
                val bigInt = BigInteger(1, checkSum)
                // BigInteger with signum 1 treats the digest as unsigned, and base-16 output drops
                // leading zeros. A digest starting 0x0f therefore yields a string starting "f",
                // shorter than 32 characters.
                bigInt.toString(16)
            }
        }

        // Computed on every access rather than cached. It points to "instrument" under the SDK
        // context's cache directory, creates the folder if needed, and is null only when mkdirs
        // fails.
        val instrumentReportDir: File?
            get() {
                val file = File(
                        FacebookSdk.getApplicationContext().getCacheDir(),
                        "instrument"
                )
                // A path that already exists is returned without checking whether it is a
                // directory.
                return if (!file.exists()) {
                    if (file.mkdirs()) file else null
                } else file
            }

        // Sets one flag in the SDK's private app-event preferences file. apply writes to disk
        // asynchronously, so the call does not block.
        fun markReferrerUpdated() {
            FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
        }

        // Each byte becomes two lowercase hex digits. Java's formatter maps a negative byte to its
        // unsigned value, so the bytes 0x0A and -1 give "0aff".
        fun bytesToHex(bytes: ByteArray): String {
            val buffer = StringBuffer()
            for (b in bytes) {
                buffer.append(String.format("%02x", b))
            }
            return buffer.toString()
        }

        fun isMediaStoreUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        // Unknown is always off and Core is always on. Any other feature is on only if its own
        // gatekeeper is on and, unless it is its own parent, every ancestor up the parent chain is
        // enabled too.
        fun isEnabled(feature: FeatureManager.Feature): Boolean {
            if (FeatureManager.Feature.Unknown == feature) {
                return false
            }
            if (FeatureManager.Feature.Core == feature) {
                return true
            }
            val parent = feature.parent
            // A feature that is its own parent is a root, so only its own gatekeeper is consulted.
            // Without this check the recursion would never end.
            return if (parent === feature) {
                getGKStatus(feature)
            } else isEnabled(parent) && getGKStatus(feature)
        }

        fun getGKStatus(feature: FeatureManager.Feature): Boolean {
            // The gatekeeper key is the fixed prefix followed by the feature's toString, for
            // example "FBSDKFeature" plus the enum name. The default only applies when the fetched
            // gatekeepers do not supply that key.
            val key = "FBSDKFeature$feature"
            // Features with ordinals 4 to 12 are off unless the gatekeeper enables them
            val defaultValue = feature.ordinal !in 4..12
            return FetchedAppGateKeepersManager.getGateKeeperForKey(key, FacebookSdk.getApplicationId(), defaultValue)
        }

        // Pulls the first number-like run out of a label and parses it with the resource locale,
        // or the default locale when that is null. A label without digits, or one that fails to
        // parse, gives 0.0.
        fun normalizePrice(priceString: String): Double {
            try {
                // The pattern takes optional signs, then digit groups joined by commas or dots. In
                // "Total: $1,234.50" it finds "1,234.50", which a US-style locale parses as
                // 1234.5.
                val priceMatcher = Pattern.compile(
                        "[-+]*\\d+([\\,\\.]\\d+)*([\\.\\,]\\d+)?",
                        Pattern.MULTILINE
                ).matcher(priceString)
                return if (priceMatcher.find()) {
                    val priceStr = priceMatcher.group(0)
                    val locale = Utility.getResourceLocale()
                    // The same matched text can parse to different values in locales that swap the
                    // roles of comma and dot, so the result depends on the device's locale.
                    val format = NumberFormat.getNumberInstance(locale ?: Locale.getDefault())
                    format.parse(priceStr).toDouble()
                } else {
                    0.0
                }
            } catch (e: ParseException) { // no-op
            }
            // This return is reached only after a ParseException.
            return 0.0
        }

        /**
         * Treats password, credit card, person name, postal address, phone and e-mail fields as sensitive.
         */
        fun isSensitiveUserData(view: View?): Boolean {
            // Any view that is not a TextView, including null, is never sensitive.
            if (view !is TextView) return false
            // Each input-type test compares the whole inputType value for equality with one
            // constant. The card and e-mail checks also look at the view's current text.
            return view.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD || view.getTransformationMethod() is PasswordTransformationMethod
                    || isCreditCardField(view)
                    || view.getInputType() == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    || view.getInputType() == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                    || view.getInputType() == InputType.TYPE_CLASS_PHONE
                    || isEmailField(view)
        }

        // Strips all whitespace from the view's text, then applies the Luhn checksum to strings of
        // 12 to 19 characters. Any other length, or any non-digit character, gives false.
        private fun isCreditCardField(view: TextView): Boolean {
            val trimmed = ViewHierarchy.getTextOfView(view).replace("\\s".toRegex(), "")
            // "4111 1111 1111 1111" trims to 16 characters and passes this range; a 10-digit
            // number fails here and skips the checksum.
            val lengthMatch = trimmed.length in 12..19
            var cardMatch = false
            if (lengthMatch) {
                // Luhn checksum over ASCII digits only
                var sum = 0
                var alternate = false
                var numeric = true
                for (i in trimmed.length - 1 downTo 0) {
                    val ch = trimmed[i]
                    // Only the ASCII digits 0 to 9 count. The first other character stops the
                    // scan, and the text is then never treated as a card number.
                    if (ch < '0' || ch > '9') {
                        numeric = false
                        break
                    }
                    var digit = ch - '0'
                    if (alternate) {
                        digit *= 2
                        // A doubled digit above 9 is replaced by the sum of its two digits: 7
                        // doubles to 14, and 14 % 10 + 1 gives 5, which is 1 plus 4.
                        if (digit > 9) digit = (digit % 10) + 1
                    }
                    sum += digit
                    alternate = !alternate
                }
                // Scanning from the right doubles every second digit. For 4111 1111 1111 1111 the
                // sum is 8 + 14 + 8 = 30, which is divisible by 10, so it matches.
                cardMatch = numeric && (sum % 10 == 0)
            }
            return cardMatch
        }

        // True when the input type is exactly the e-mail variation, or when the view's current
        // text as a whole matches Android's EMAIL_ADDRESS pattern; null or empty text never
        // matches.
        private fun isEmailField(view: TextView): Boolean {
            if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                return true
            }
            val viewText = ViewHierarchy.getTextOfView(view)
            return !viewText.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(viewText).matches()
        }

        // A stride-1 convolution without padding. x is laid out as (batch, width, inChannels) and
        // W as (kernelSize, inChannels, outChannels), and the output is (batch, outWidth,
        // outChannels).
        fun conv1D(x: FloatArray, W: FloatArray, batch: Int, width: Int, inChannels: Int, kernelSize: Int, outChannels: Int): FloatArray {
            // Width 5 with kernel 3 gives outWidth 3. A kernel wider than the input makes outWidth
            // negative, and allocating the buffer then throws NegativeArraySizeException when
            // batch and outChannels are positive.
            val outWidth = width - kernelSize + 1
            val outBuffer = FloatArray(batch * outWidth * outChannels)
            var idxOut: Int
            for (b in 0 until batch) {
                for (oc in 0 until outChannels) {
                    for (ow in 0 until outWidth) {
                        // Perform our convolution.
                        var sum = 0.0f
                        for (kw in 0 until kernelSize) {
                            for (ic in 0 until inChannels) {
                                // The input index moves to time step ow + kw of batch b. The
                                // weight index picks the kernel position and input channel, with
                                // oc as the fastest-varying part.
                                sum += x[b * (width * inChannels) + (ow + kw) * inChannels + ic] * W[(kw * inChannels + ic) * outChannels + oc]
                            }
                        }

                        // Store in output (batch, outWidth, outChannels).
                        idxOut = b * (outWidth * outChannels) + ow * outChannels + oc
                        outBuffer[idxOut] = sum
                    }
                }
            }
            return outBuffer
        }

        // Slides a window of poolSize steps, one step at a time, along a (width, channels) array,
        // channel by channel, giving outWidth = width - poolSize + 1 rows.
        fun maxPool1D(x: FloatArray, width: Int, channels: Int, poolSize: Int): FloatArray {
            val outWidth = width - poolSize + 1
            val outBuffer = FloatArray(outWidth * channels)

            // For each channel independently:
            for (c in 0 until channels) {
                // Slide window: for each possible start index in out:
                for (ow in 0 until outWidth) {
                    // Compare each value in the pool window:
                    for (pw in 0 until poolSize) {
                        val idx = ow * channels + c
                        // The output buffer starts at 0.0f, so each stored value is the larger of
                        // zero and the largest value in its window.
                        outBuffer[idx] = Math.max(outBuffer[idx], x[(ow + pw) * channels + c])
                    }
                }
            }
            return outBuffer
        }

        // Computes x times W plus b, where x is (dim, hiddenSize), W is (hiddenSize, outputSize)
        // and b has outputSize entries. For example, with one row [1, 2], W = [[3], [4]] and b =
        // [1], the result is [12].
        fun dense(x: FloatArray, W: FloatArray, b: FloatArray, dim: Int, hiddenSize: Int, outputSize: Int): FloatArray {
            val output = FloatArray(dim * outputSize)

            // Perform X*W
            var i = 0
            while (i < dim) {
                for (out in 0 until outputSize) {
                    output[i * outputSize + out] = 0.0f
                    for (h in 0 until hiddenSize) {
                        // Each output cell is reset to zero above and then accumulates the dot
                        // product of row i of x with column out of W.
                        output[i * outputSize + out] += x[i * hiddenSize + h] * W[h * outputSize + out]
                    }
                }
                i++
            }

            // Now add b to each output row.
            i = 0
            while (i < dim) {
                for (out in 0 until outputSize) {
                    // The bias is added in a second pass, after all products are done, so each
                    // cell holds the full dot product before its bias is added.
                    output[i * outputSize + out] += b[out]
                }
                i++
            }
            return output
        }

        // Changes A in place and also returns it. A must have at least dim * outputSize * batch
        // elements and B at least batch elements, or the indexing throws.
        fun add(A: FloatArray, B: FloatArray, dim: Int, outputSize: Int, batch: Int): FloatArray {

            // Add B to every row of A.
            for (i in 0 until dim * outputSize) {
                for (b in 0 until batch) {
                    // Each run of batch consecutive elements in A receives B element by element.
                    // With batch 2 and B = [1, 2], A = [0, 0, 5, 5] becomes [1, 2, 6, 7].
                    A[i * batch + b] += B[b]
                }
            }
            return A
        }

        // Clamps negatives to zero in place, but only in the first toDim elements; elements at or
        // beyond toDim keep their values.
        fun relu(A: FloatArray, toDim: Int) {
            for (i in 0 until toDim) {
                if (A[i] < 0) A[i] = 0f
            }
        }

        // Turns a row-major (dim1, dim2) array into (dim2, dim1). For example, [a b c; d e f] with
        // dims 2 and 3 becomes [a d b e c f].
        fun transpose2D(A: FloatArray, dim1: Int, dim2: Int): FloatArray {
            val transposed = FloatArray(dim1 * dim2)
            for (r in 0 until dim1) {
                for (c in 0 until dim2) {
                    // input (r, c), output(c, r).
                    transposed[c * dim1 + r] = A[r * dim2 + c]
                }
            }
            return transposed
        }

        // Reverses the axis order in one pass, so element (b, c2, r2) of the input lands at (r2,
        // c2, b) in the output.
        fun transpose3D(input: FloatArray, batches: Int, dim1: Int, dim2: Int): FloatArray {
            val transposed = FloatArray(batches * dim1 * dim2)

            // input: (batch, dim1, dim2), output: (dim2, dim1, batch).
            for (b in 0 until batches) {
                for (c2 in 0 until dim1) {
                    for (r2 in 0 until dim2) {
                        // The output index uses dim1 * batches as the stride for r2 and batches as
                        // the stride for c2. The input index uses dim1 * dim2 for b and dim2 for
                        // c2.
                        transposed[c2 * batches + r2 * (dim1 * batches) + b] = input[c2 * dim2 + b * (dim1 * dim2) + r2]
                    }
                }
            }
            return transposed
        }

        /**
         * concatenate
         */
        fun concatenate(A: FloatArray, B: FloatArray): FloatArray {
            // The result holds all of A followed by all of B. [1, 2] and [3] give [1, 2, 3], and
            // either input may be empty.
            val C = FloatArray(A.size + B.size)
            System.arraycopy(A, 0, C, 0, A.size)
            System.arraycopy(B, 0, C, A.size, B.size)
            return C
        }

    }
}
