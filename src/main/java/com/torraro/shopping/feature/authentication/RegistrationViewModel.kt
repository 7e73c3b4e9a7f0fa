package com.torraro.shopping.feature.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.AuthenticationResponse
import com.torraro.shopping.core.data.model.CheckEmailResponse
import com.torraro.shopping.core.data.model.CheckTCBTokenResponse
import com.torraro.shopping.core.data.model.DistrictRequest
import com.torraro.shopping.core.data.model.ListRegistrationResponse
import com.torraro.shopping.core.data.model.MBCInputResponse
import com.torraro.shopping.core.data.model.SendActivationResponse
import com.torraro.shopping.core.data.model.SubmitMemberResponse
import com.torraro.shopping.core.data.model.UploadImageResponse
import com.torraro.shopping.core.data.model.ValidateEmailResponse
import com.torraro.shopping.core.data.model.WardRequest
import com.torraro.shopping.core.data.source.local.entity.address.DistrictResponse
import com.torraro.shopping.core.data.source.local.entity.address.WardResponse
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage
import com.torraro.shopping.feature.store.searchByZipCode.SearchByZipCodeResponse

import kotlinx.coroutines.launch

import org.json.JSONObject

import kotlin.Pair

/**
 * Sibling files add suspend extensions that call repo and post results to these LiveData fields.
 * Each extension clears _loading when it finishes, but none of them sets it to true.
 */
class RegistrationViewModel(
    val repo: DataRepository,
    private val pref: SharedPreferenceStorage
) : ViewModel() {

    var email: String? = null
    var password: String? = null
    var facebookInfo: JSONObject? = null
    var questions: List<Any>? = null

    var mbcId = ""

    /**
     * Sent with district requests only. It stays empty until a caller assigns it.
     */
    var token = ""
    var fb_id = ""
    var term_link = ""
    var policy_link = ""
    /**
     * Set only by a successful checkEmail and later sent by validateEmail. It is null if no email
     * check has succeeded yet.
     */
    var submitParams: Map<String, Any>? = null
    private val _snackbarText = MutableLiveData<Event<String>>()
    val snackbarMessage: LiveData<Event<String>> = _snackbarText
    /**
     * Public so the extension functions in other files can clear it after their requests.
     */
    val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading
    private val _loadingUploading = MutableLiveData<Event<Boolean>>()

    private val _loginStatus = MutableLiveData<Event<Int>>()

    val _mbcInputStatus = MutableLiveData<Event<MBCInputResponse>>()
    val mbcInputStatus: LiveData<Event<MBCInputResponse>> = _mbcInputStatus
    val _mbcInputError = MutableLiveData<Event<String>>()
    val mbcInputError: LiveData<Event<String>> = _mbcInputError

    val _resendActivationStatus = MutableLiveData<Event<SendActivationResponse>>()
    val resendActivationStatus: LiveData<Event<SendActivationResponse>> = _resendActivationStatus
    val _resendActivationError = MutableLiveData<Event<String>>()
    val resendActivationError: LiveData<Event<String>> = _resendActivationError

    private val _authenticationStatus = MutableLiveData<Event<AuthenticationResponse>>()
    val authenticationStatus: LiveData<Event<AuthenticationResponse>> = _authenticationStatus
    val _authenticationError = MutableLiveData<Event<String>>()
    val authenticationError: LiveData<Event<String>> = _authenticationError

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
     * Shared by district, ward, list, zip code and email check failures. Observers of
     * listRegistrationError receive all of them.
     */
    val _errorMessage = MutableLiveData<Event<String>>()
    val listRegistrationError : LiveData<Event<String>> = _errorMessage

    val _zipCodeResult = MutableLiveData<Event<SearchByZipCodeResponse>>()
    val zipCodeResult : LiveData<Event<SearchByZipCodeResponse>> = _zipCodeResult

    val _checkEmailStatus = MutableLiveData<Event<CheckEmailResponse>>()
    val checkEmailStatus:LiveData<Event<CheckEmailResponse>> = _checkEmailStatus

    val _validateEmailStatus = MutableLiveData<Event<ValidateEmailResponse>>()
    val validateEmailStatus:LiveData<Event<ValidateEmailResponse>>  = _validateEmailStatus

    /**
     * Loading is raised synchronously before the coroutine starts, so the UI sees it before the
     * request is sent.
     */
    fun getDistrict(areaId: String) {
        _loading.value = Event(true)
        viewModelScope.launch {
            when (val result =
                repo.getDistricts(DistrictRequest(areaId.cvToLong(), token))) {
                is Result.Success -> _getDistrictStatus.value = Event(result.data)
                is Result.Error -> _errorMessage.value = Event(result.exception.message ?: "Server Err")
                else -> _errorMessage.value = Event("Server Err")
            }
            // Reached after every branch of the when, so loading is cleared on success and on
            // error alike.
            _loading.value = Event(false)
        }
    }

    /**
     * Same flow as getDistrict. This request passes an empty second argument instead of token.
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
            // Cleared after success and both error branches.
            _loading.value = Event(false)
        }
    }
}
