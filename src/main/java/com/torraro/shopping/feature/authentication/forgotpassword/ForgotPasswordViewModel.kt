/*
 * Drives a forgot-password flow: request a code, optionally resend it, confirm the code, then set
 * the new password. Each call runs as a coroutine in viewModelScope and posts its outcome to
 * LiveData wrapped in Event. The steps share state: a successful code request stores the id in
 * email, and a confirmed code stores token. changePassword then reads token and mbcId, so the
 * calls only make sense in that order. Every call ends by posting loading false, whatever the
 * result.
 */
package com.torraro.shopping.feature.authentication.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.AuthenticationRequest
import com.torraro.shopping.core.data.model.AuthenticationResponse
import com.torraro.shopping.core.data.model.ChangePasswordRequest
import com.torraro.shopping.core.data.model.MBCInputResponse
import com.torraro.shopping.core.data.model.SendActivationRequest
import com.torraro.shopping.core.data.model.SendActivationResponse
import com.torraro.shopping.core.data.source.local.entity.address.DistrictResponse
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage

import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val repo: DataRepository,
    val pref: SharedPreferenceStorage
) : ViewModel() {

    /**
     * Receives changePassword errors; a null exception message becomes an empty string.
     */
    private val _snackbarText = MutableLiveData<Event<String>>()
    val snackbarMessage: LiveData<Event<String>> = _snackbarText

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    private val _loginStatus = MutableLiveData<Event<Int>>()
    private val _mbcInputStatus = MutableLiveData<Event<MBCInputResponse>>()

    private val _mbcInputError = MutableLiveData<Event<String>>()

    private val _resendActivationStatus = MutableLiveData<Event<SendActivationResponse>>()
    val resendActivationStatus: LiveData<Event<SendActivationResponse>> = _resendActivationStatus

    private val _resendActivationError = MutableLiveData<Event<String>>()
    val resendActivationError: LiveData<Event<String>> = _resendActivationError

    private val _authenticationStatus = MutableLiveData<Event<AuthenticationResponse>>()
    val authenticationStatus: LiveData<Event<AuthenticationResponse>> = _authenticationStatus

    private val _authenticationError = MutableLiveData<Event<String>>()
    val authenticationError: LiveData<Event<String>> = _authenticationError

    private val _accountInputStatus = MutableLiveData<Event<Int>>()

    private val _getDistrictStatus = MutableLiveData<Event<DistrictResponse>>()

    private val _getSignUpSettingStatus = MutableLiveData<Event<Any>>()

    private val _changePasswordStatus = MutableLiveData<Event<Int>>()
    val changePasswordStatus: LiveData<Event<Int>> = _changePasswordStatus

    /**
     * Set only when mbcForgotPassword succeeds and null until then. authentication passes that
     * null on as is, while mbcResendActivation turns it into an empty string.
     */
    private var email: String? = null
    /**
     * Read by changePassword but never assigned in this class; the parameter of the same name in
     * mbcForgotPassword shadows it.
     */
    var mbcId: String = ""
    /**
     * Stays empty until authentication succeeds, and is also empty when the response has no token.
     */
    var token: String = ""

    /**
     * Confirms the code with userId and the stored email. On success, token is filled before
     * authenticationStatus is posted, so an observer that reacts by calling changePassword already
     * sees it.
     */
    fun authentication(code: String, userId: String) {
        viewModelScope.launch {
            val result = repo.sendAuthenticationCode(
                AuthenticationRequest(
                    code, userId, "1", email
                )
            )

            // Any other Result case posts nothing except the loading flag.
            when (result) {
                is Result.Success -> {
                    // The reset token is sent back with the new password.
                    token = result.data.token ?: ""
                    _authenticationStatus.value = Event(result.data)
                }
                is Result.Error -> {
                    _authenticationError.value = Event(result.exception.message ?: "")
                }
                else -> {}
            }
            // Runs after every branch, so loading clears on success, error and any other result
            // alike.
            _loading.value = Event(false)
        }
    }

    /**
     * Posts 1 on success; errors go to the general snackbar rather than a dedicated error stream.
     */
    fun changePassword(password: String) {
        viewModelScope.launch {
            // token comes from the confirmed code and mbcId from the first step; both are read when
            // the call runs.
            val result = repo.changePassword(
                ChangePasswordRequest(password, token, mbcId)
            )

            when (result) {
                is Result.Success -> {
                    _changePasswordStatus.value = Event(1)
                }
                is Result.Error -> {
                    _snackbarText.value = Event(result.exception.message ?: "")
                }

                else -> {}
            }
            _loading.value = Event(false)
        }
    }

    /**
     * Asks for a reset code with an empty first field and the id second. Only success stores the
     * id in email, so a failed request keeps any earlier value.
     */
    fun mbcForgotPassword(mbcId: String) {
        viewModelScope.launch {
            val result = repo.sendActivationCode(
                SendActivationRequest(
                    "",
                    mbcId, "1"
                )
            )

            when (result) {
                is Result.Success -> {
                    email = mbcId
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
     * Swaps the fields relative to mbcForgotPassword: the id goes first and the stored email
     * second, or an empty string if no code request has succeeded yet.
     */
    fun mbcResendActivation(mbcId: String) {
        viewModelScope.launch {
            val result = repo.sendActivationCode(
                SendActivationRequest(
                    mbcId,
                    email ?: "", "1"
                )
            )

            when (result) {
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
}
