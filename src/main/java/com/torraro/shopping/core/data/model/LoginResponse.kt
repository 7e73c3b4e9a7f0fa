/*
 * Holds the login reply that Gson fills from the JSON keys named in each @SerializedName,
 * including nested profile, settings and banner objects. Most properties are private or have
 * private setters, so callers only read them and their values come from deserialization. dataValid
 * and phone are derived values: one from the inherited isSuccess, the other through the nested
 * profile. The class is also Parcelable, with CREATOR reading back the marker int that
 * writeToParcel writes.
 */
package com.torraro.shopping.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.data.source.local.entity.StoreInfo
import com.google.gson.annotations.SerializedName

class LoginResponse() : BaseResponse(), Parcelable {

    /**
     * The phone property below reads through this profile, so a reply without a profile gives an
     * empty phone.
     */
    @SerializedName("profile")
    var profile: UserProfile? = null
        private set

    /**
     * Gson sets even val fields by reflection, so the JSON value replaces the "" default, which
     * stays only when the key is absent.
     */
    @SerializedName("ec_surveyid")
    val defaultSurveyId: String? = ""

    @SerializedName("panelistid")
    var panelistId: String? = null
        private set

    @SerializedName("api_authorization_code")
    var authenCode: String? = null
        private set

    @SerializedName("card_id")
    private var cardId: String? = null


    @SerializedName("fullname")
    val fullName: String? = ""

    @SerializedName("user_level")
    val userLevel: Int? = 0

    /**
     * Stays an empty list when member_address is missing from the reply.
     */
    @SerializedName("member_address")
    val address: List<Address> = emptyList()

    @SerializedName("unread_notification")
    val unreadNotification: Int? = 0

    @SerializedName("phone_number")
    val phoneNumber: String? = ""

    @SerializedName("email")
    var email: String? = null
        private set

    @SerializedName("avatar")
    var avatar: String? = null
        private set

    /**
     * The private setter stops callers from replacing the list, but its MutableList type still
     * lets them change its contents.
     */
    @SerializedName("default_pickup_store")
    var stores: MutableList<StoreInfo>? = null
        private set

    @SerializedName("has_payment")
    val hasPayment: Int? = 0

    @SerializedName("company_id")
    var companyId: String? = null
        private set

    @SerializedName("logo")
    var logo: String? = null
        private set

    @SerializedName("accessKey")
    var accessKey: String? = null
        private set

    @SerializedName("tax")
    private var tax: String? = null

    @SerializedName("url_version")
    var urlVer: String? = null
        private set

    @SerializedName("change_pup_default")
    private val changePupDefault: Int? = 0

    /**
     * The android key is read as a string, so any numeric comparison needs a conversion first.
     */
    @SerializedName("android")
    var androidVersionCode: String? = null
        private set

    @SerializedName("api_url")
    var retailUrl: String? = null
        private set

    @SerializedName("file_url")
    var fileUrl: String? = null
        private set

    @SerializedName("change_user_address")
    val changeUserAddress: Int? = 0

    @SerializedName("ministry_info")
    var ministryInfo: MinistryInfo? = null
        private set

    @SerializedName("mobile_other_setting")
    var mobileOtherSetting: MobileOtherSetting? = null
        private set

    @SerializedName("front_currency_symbol")
    var frontCurrencySymbol: String? = null
        private set

    @SerializedName("chat_url")
    var chatUrl: String? = null
        private set

    @SerializedName("banner_popup")
    var bannerPopup: BannerPopup? = null
        private set

    /**
     * Never null: falls back to "" when profile is null or its phone is null.
     */
    val phone: String
        get() = profile?.phone ?: ""

    override fun describeContents() = 0

    // Only a presence flag is parcelled; the fields are not restored.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value 1 is what createFromParcel checks to choose between null and a new instance.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcelIn: Parcel): LoginResponse? {
            val check = parcelIn.readInt()
            // A 0 yields null and any other int yields a new LoginResponse, so the result is
            // nullable even though writeToParcel here writes only 1.
            return if (check == 0) {
                null
            } else {
                LoginResponse()
            }
        }

        /**
         * Slots start as null, matching the nullable element type.
         */
        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any non-zero isSuccess counts as valid, for example 1 or -1; only 0 marks the reply invalid.
     */
    override val dataValid: Boolean
        get() = isSuccess != 0

    /**
     * Being inner, each instance of this and the following nested classes holds a reference to its
     * enclosing LoginResponse.
     */
    inner class MinistryInfo {
        @SerializedName("image")
        var image: String? = null
            private set

        @SerializedName("link")
        var link: String? = null
            private set
    }

    inner class MobileOtherSetting {
        @SerializedName("enable_credit_card")
        var enableCreditCard: String? = null
            private set

        @SerializedName("encrypt_key")
        var encryptKey: String? = null
            private set

        @SerializedName("show_order_delivery_date")
        var showOrderDeliveryDate: Int? = null
            private set
    }

    /**
     * Only phone has a public getter; the membership fields and style are private.
     */
    inner class UserProfile {
        @SerializedName("membership_type")
        private var membershipType: String? = null

        @SerializedName("membership_name")
        private var membershipName: String? = null

        @SerializedName("phone")
        var phone: String? = null
            private set

        @SerializedName("membership_style")
        private var memberShipStyle: MemberShipStyle? = null
    }

    inner class MemberShipStyle {
        @SerializedName("bg_color")
        private var bgColor: String? = null

        @SerializedName("text_color")
        private var textColor: String? = null
    }

    inner class BannerPopup {
        @SerializedName("id")
        private var id: Int? = null

        @SerializedName("title")
        private var title: String? = null

        @SerializedName("image")
        private var image: String? = null

        @SerializedName("type")
        private var tyle: Int? = null

        @SerializedName("link")
        private var link: String? = null

        /**
         * Typed as Number, so this field accepts integer or decimal JSON values.
         */
        @SerializedName("is_number")
        private var isNumber: Number? = null

        @SerializedName("code_name")
        private var codeName: String? = null

        @SerializedName("length")
        private var length: Int? = null
    }
}
