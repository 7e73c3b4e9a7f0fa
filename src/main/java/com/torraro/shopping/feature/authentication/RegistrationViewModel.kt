/*
 * Runs the account registration flow's server calls and holds the values the screens fill in
 * between steps. Each public method marks loading, launches a coroutine in viewModelScope and
 * calls one DataRepository method. It then maps a Success or Error result onto a pair of LiveData
 * fields and clears loading. Because viewModelScope runs on the main dispatcher, setting .value
 * after the suspending call happens on the main thread. The methods share mutable state:
 * checkEmail stores submitParams for validateEmail, and getDistrict reads token, so a caller has
 * to set or fetch these first.
 */
package com.torraro.shopping.feature.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.cvToLong
import com.torraro.shopping.core.data.model.AuthenticationResponse
import com.torraro.shopping.core.data.model.CheckEmailRequest
import com.torraro.shopping.core.data.model.CheckEmailResponse
import com.torraro.shopping.core.data.model.CheckTCBTokenResponse
import com.torraro.shopping.core.data.model.DistrictRequest
import com.torraro.shopping.core.data.model.ListRegistrationResponse
import com.torraro.shopping.core.data.model.MBCInputRequest
import com.torraro.shopping.core.data.model.MBCInputResponse
import com.torraro.shopping.core.data.model.SendActivationRequest
import com.torraro.shopping.core.data.model.SendActivationResponse
import com.torraro.shopping.core.data.model.SubmitMemberRequest
import com.torraro.shopping.core.data.model.SubmitMemberResponse
import com.torraro.shopping.core.data.model.UploadImageResponse
import com.torraro.shopping.core.data.model.ValidateEmailRequest
import com.torraro.shopping.core.data.model.ValidateEmailResponse
import com.torraro.shopping.core.data.model.WardRequest
import com.torraro.shopping.core.data.source.local.entity.address.DistrictResponse
import com.torraro.shopping.core.data.source.local.entity.address.WardResponse
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage
import com.torraro.shopping.feature.store.searchByZipCode.SearchByZipCodeRequest
import com.torraro.shopping.feature.store.searchByZipCode.SearchByZipCodeResponse

import kotlinx.coroutines.launch

import org.json.JSONObject

import kotlin.Pair

/**
 * Each request raises _loading before it starts, posts its result to these LiveData fields and
 * clears _loading when it finishes.
 */
class RegistrationViewModel(
    val repo: DataRepository,
    val pref: SharedPreferenceStorage
) : ViewModel() {

    var email: String? = null
    var password: String? = null
    var facebookInfo: JSONObject? = null
    var questions: List<Any>? = null

    /**
     * mbcInput and mbcResendActivation take a parameter with this same name, so they send their
     * argument and never this property.
     */
    var mbcId = ""

    /**
     * getDistrict sends this in its DistrictRequest; it keeps its initial value until a caller
     * assigns it.
     */
    var token = ""
    /**
     * signUp's parameter of the same name shadows this property, so signUp sends its argument
     * instead.
     */
    var fb_id = ""
    /**
     * Only a successful getPolicyLink writes this and policy_link; no LiveData announces the
     * change, so readers can only rely on the loading event going false.
     */
    var term_link = ""
    var policy_link = ""
    /**
     * This stays null until checkEmail succeeds, so calling validateEmail first sends params =
     * null; a later successful checkEmail overwrites it.
     */
    var submitParams: Map<String, Any>? = null
    private val _snackbarText = MutableLiveData<Event<String>>()
    val snackbarMessage: LiveData<Event<String>> = _snackbarText
    /**
     * Every request in this class posts to this one flag. If two requests overlap, the first to
     * finish emits false while the other is still running.
     */
    val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading
    private val _loadingUploading = MutableLiveData<Event<Boolean>>()

    private val _loginStatus = MutableLiveData<Event<Int>>()

    /**
     * Both mbcInput and signUp post here, so an observer cannot tell which call produced a given
     * response.
     */
    val _mbcInputStatus = MutableLiveData<Event<MBCInputResponse>>()
    val mbcInputStatus: LiveData<Event<MBCInputResponse>> = _mbcInputStatus
    /**
     * mbcInput and signUp post an empty string here when the exception has no message, not the
     * "Server Err" text used elsewhere.
     */
    val _mbcInputError = MutableLiveData<Event<String>>()
    val mbcInputError: LiveData<Event<String>> = _mbcInputError

    val _resendActivationStatus = MutableLiveData<Event<SendActivationResponse>>()
    val resendActivationStatus: LiveData<Event<SendActivationResponse>> = _resendActivationStatus
    val _resendActivationError = MutableLiveData<Event<String>>()
    val resendActivationError: LiveData<Event<String>> = _resendActivationError

    private val _authenticationStatus = MutableLiveData<Event<AuthenticationResponse>>()
    val authenticationStatus: LiveData<Event<AuthenticationResponse>> = _authenticationStatus
    /**
     * Only validateEmail's failures reach this field.
     */
    val _authenticationError = MutableLiveData<Event<String>>()
    val authenticationError: LiveData<Event<String>> = _authenticationError

    /**
     * accountInput only ever posts Pair(true, data), so observers of this field never see false in
     * the first slot.
     */
    val _accountInputStatus = MutableLiveData<Event<Pair<Boolean, SubmitMemberResponse>>>()
    val accountInputStatus: LiveData<Event<Pair<Boolean, SubmitMemberResponse>>> =
        _accountInputStatus
    val _accountInputError = MutableLiveData<Event<String>>()
    val accountInputError: LiveData<Event<String>> = _accountInputError

    private val _getDistrictStatus = MutableLiveData<Event<DistrictResponse>>()
    val getDistrictStatus: LiveData<Event<DistrictResponse>> = _getDistrictStatus

    private val _getSignUpSettingStatus = MutableLiveData<Event<Any>>()

    private val _getWardStatus = MutableLiveData<Event<WardResponse>>()
    val getWardStatus: LiveData<Event<WardResponse>> = _getWardStatus


    private val _getDistrictError = MutableLiveData<Event<String>>()
    private val _getWardError = MutableLiveData<Event<String>>()

    private val _getAreaStatus = MutableLiveData<Event<Any>>()
    private val _getAreaError = MutableLiveData<Event<String>>()

    private val _uploadImageAvatarStatus = MutableLiveData<Event<UploadImageResponse>>()
    private val _uploadImageAvatarError = MutableLiveData<Event<String>>()

    private val _checkTCBTokenResult = MutableLiveData<Event<Pair<Boolean, CheckTCBTokenResponse>>>()
    val checkTCBTokenResult: LiveData<Event<Pair<Boolean, CheckTCBTokenResponse>>> = _checkTCBTokenResult

    private val _checkTCBTokenFailed = MutableLiveData<Event<Boolean>>()
    val checkTCBTokenFailed: LiveData<Event<Boolean>> = _checkTCBTokenFailed

    var _noTCBResultFailed = MutableLiveData<Event<String>>()
    val noTCBResultFailed : MutableLiveData<Event<String>> = _noTCBResultFailed


    val _listRegistrationStatus = MutableLiveData<Event<ListRegistrationResponse>>()
    val listRegistrationStatus : LiveData<Event<ListRegistrationResponse>> = _listRegistrationStatus

    /**
     * getDistrict, getWards, checkEmail, listRegistration and searchByZipCode all post here, so
     * anyone observing listRegistrationError also receives failures from the other four calls.
     */
    val _errorMessage = MutableLiveData<Event<String>>()
    val listRegistrationError : LiveData<Event<String>> = _errorMessage

    /**
     * searchByZipCode posts here only on Success; a result that is neither Success nor Error posts
     * nothing to either field.
     */
    val _zipCodeResult = MutableLiveData<Event<SearchByZipCodeResponse>>()
    val zipCodeResult : LiveData<Event<SearchByZipCodeResponse>> = _zipCodeResult

    val _checkEmailStatus = MutableLiveData<Event<CheckEmailResponse>>()
    val checkEmailStatus:LiveData<Event<CheckEmailResponse>> = _checkEmailStatus

    val _validateEmailStatus = MutableLiveData<Event<ValidateEmailResponse>>()
    val validateEmailStatus:LiveData<Event<ValidateEmailResponse>>  = _validateEmailStatus

    /**
     * areaId goes through cvToLong, and the request carries the current token property, so token
     * must be set before calling.
     */
    fun getDistrict(areaId: String) {
        _loading.value = Event(true)
        viewModelScope.launch {
            // Example: an Error whose exception message is null posts "Server Err", and any other
            // non-Success result posts the same text.
            when (val result =
                repo.getDistricts(DistrictRequest(areaId.cvToLong(), token))) {
                is Result.Success -> _getDistrictStatus.value = Event(result.data)
                is Result.Error -> _errorMessage.value = Event(result.exception.message ?: "Server Err")
                else -> _errorMessage.value = Event("Server Err")
            }
            // This runs after the when block, whichever branch ran, so loading clears on success
            // and on failure alike.
            _loading.value = Event(false)
        }
    }

    /**
     * districtId goes through cvToLong; unlike getDistrict, this request does not use the token
     * property.
     */
    fun getWards(districtId: String) {
        _loading.value = Event(true)
        viewModelScope.launch {
            when (val result =
                repo.getWards(WardRequest(districtId.cvToLong(),""))) {
                is Result.Success -> _getWardStatus.value = Event(result.data)
                is Result.Error -> _errorMessage.value = Event(result.exception.message ?: "Server Err")
                else -> _errorMessage.value = Event("Server Err")
            }
            _loading.value = Event(false)
        }
    }

    /**
     * The request is passed through unchanged, and the outcome goes to accountInputStatus or
     * accountInputError.
     */
    fun accountInput(submitMemberRequest: SubmitMemberRequest) {
        _loading.value = Event(true)
        viewModelScope.launch {
            when (val result = repo.submitMember(submitMemberRequest)) {
                is Result.Success -> {
                    _accountInputStatus.value = Event(Pair(true, result.data))
                }
                is Result.Error -> {
                    // An exception without a message yields an empty error string.
                    _accountInputError.value = Event(result.exception.message ?: "")
                }
                else -> {}
            }
            _loading.value = Event(false)
        }
    }

    /**
     * On success, params is also stored for validateEmail, which is why this must succeed before
     * that call.
     */
    fun checkEmail(params: Map<String,Any>) {
        _loading.value = Event(true)
        viewModelScope.launch {
            when (val result = repo.checkEmail(
                CheckEmailRequest(params)
            )
            ) {
                is Result.Success -> {
                    // kept for the later validateEmail request
                    submitParams = params
                    // submitParams is assigned before this post, so an observer that calls
                    // validateEmail in response already sends the new params.
                    _checkEmailStatus.value = Event(result.data)
                }
                is Result.Error -> _errorMessage.value =
                    Event(result.exception.message ?: "Server Err")
                else -> _errorMessage.value = Event("Server Err")
            }
            _loading.value = Event(false)
        }
    }

    /**
     * Nothing is posted here except the loading events. A failure leaves term_link and policy_link
     * at their previous values.
     */
    fun getPolicyLink() {
        _loading.value = Event(true)
        viewModelScope.launch {
            // A default BaseRequest is used, so no field of this view model goes into the request.
            val request = BaseRequest()
            when (val result = repo.getPolicyLink(request)) {
                is Result.Success -> {
                    // A missing setting or link leaves an empty string, so the links are asked for
                    // again next time.
                    term_link = result.data.setting?.term_link.orEmpty()
                    policy_link = result.data.setting?.policy_link.orEmpty()
                }
                else -> {}
            }
            _loading.value = Event(false)
        }
    }

    /**
     * A success posts the list itself, and failures go to the shared _errorMessage.
     */
    fun listRegistration() {
        _loading.value = Event(true)
        viewModelScope.launch {
            when (val result = repo.listRegistration(BaseRequest())) {
                is Result.Success -> {
                    _listRegistrationStatus.value = Event(result.data)
                }
                is Result.Error -> {
                    _errorMessage.value = Event(result.exception.message ?: "Server Err")
                }
                else -> _errorMessage.value = Event("Server Err")
            }
            _loading.value = Event(false)
        }
    }

    /**
     * The positional arguments follow the order signUp names, MBCId, is_forgot, email and fb_id.
     * So mbcInput("X") sends the same request as signUp("X", "", "").
     */
    fun mbcInput(mbcId: String) {
        _loading.value = Event(true)
        viewModelScope.launch {
            when (val result = repo.checkUserId(
                MBCInputRequest(
                    mbcId,
                    "0",
                    "",
                    ""
                )
            )) {
                is Result.Success -> {
                    _mbcInputStatus.value = Event(result.data)
                }
                is Result.Error -> {
                    _mbcInputError.value = Event(result.exception.message ?: "")
                }
                else -> {}
            }
            _loading.value = Event(false)
        }
    }

    /**
     * The id comes from the parameter, not the mbcId property; results go to the resendActivation
     * pair.
     */
    fun mbcResendActivation(mbcId: String) {
        _loading.value = Event(true)
        viewModelScope.launch {
            when (val result = repo.sendActivationCode(
                SendActivationRequest(
                    mbcId,
                    "",
                    "0"
                )
            )) {
                is Result.Success -> {
                    _resendActivationStatus.value = Event(result.data)

                }
                is Result.Error -> {
                    _resendActivationError.value = Event(result.exception.message ?: "")

                }
                else -> {}
            }
            _loading.value = Event(false)
        }
    }

    /**
     * The zip code is passed through as given; Error results share _errorMessage with the other
     * lookups.
     */
    fun searchByZipCode(zipCode: String) {
        _loading.value = Event(true)
        viewModelScope.launch {
            when (val result = repo.searchByZipCode(
                SearchByZipCodeRequest(zipCode)
            )
            ) {
                is Result.Success -> _zipCodeResult.value = Event(result.data)
                is Result.Error -> _errorMessage.value =
                    Event(result.exception.message ?: "Server Err")
                else -> {}
            }
            _loading.value = Event(false)
        }
    }

    /**
     * Uses the same checkUserId call as mbcInput, with phone as the id. The fb_id parameter shadows
     * the view model property of that name.
     */
    fun signUp(phone: String, email: String, fb_id: String) {
        // Results go to the same _mbcInputStatus and _mbcInputError fields as mbcInput, so both
        // calls drive the same observers.
        _loading.value = Event(true)
        viewModelScope.launch {
            when (val result = repo.checkUserId(
                MBCInputRequest(
                    MBCId = phone,
                    is_forgot = "0",
                    email = email,
                    fb_id = fb_id
                )
            )) {
                is Result.Success -> {
                    _mbcInputStatus.value = Event(result.data)
                }
                is Result.Error -> {
                    _mbcInputError.value = Event(result.exception.message ?: "")
                }
                else -> {}
            }
            _loading.value = Event(false)
        }
    }

    /**
     * userId and code come from the caller, device_token is sent empty, and params is whatever
     * checkEmail last stored.
     */
    fun validateEmail(userId: String, code: String) {
        _loading.value = Event(true)
        viewModelScope.launch {
            when (val result = repo.validateEmail(
                ValidateEmailRequest(
                    user_id = userId,
                    code = code,
                    device_token = "",
                    params = submitParams
                )
            )
            ) {
                is Result.Success -> _validateEmailStatus.value = Event(result.data)
                is Result.Error -> _authenticationError.value = Event(result.exception.message ?: "")
                else -> {}
            }
            // This clears loading whether the response went to validateEmailStatus or to
            // _authenticationError.
            _loading.value = Event(false)
        }
    }
}
