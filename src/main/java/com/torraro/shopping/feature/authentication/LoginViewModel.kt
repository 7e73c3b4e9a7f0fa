/*
 * Signs the user in and fetches app settings through the repository, reporting each outcome as an
 * Event on LiveData. login passes the SHA-256 hash of the password and a key to Base64Encoder,
 * sends the result with the email and Firebase token, and on success saves the credentials to
 * preferences. getAppSetting stores the served key in preferences, where login looks first, so
 * running it beforehand makes login use that key rather than AppSingleton's.
 */
package com.torraro.shopping.feature.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.GetAppSettingRequest
import com.torraro.shopping.core.data.model.LoginRequest
import com.torraro.shopping.core.data.model.LoginResponse
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage
import com.torraro.shopping.core.util.Base64Encoder
import com.torraro.shopping.core.util.StringUtils

import kotlinx.coroutines.launch

class LoginViewModel(
    val repo: DataRepository,
    val pref : SharedPreferenceStorage
): ViewModel() {
    val _snackbarText = MutableLiveData<Event<String>>()
    val snackbarMessage: LiveData<Event<String>>
        get() = _snackbarText

    val _loading = MutableLiveData<Event<Boolean>>()
    val loading : LiveData<Event<Boolean>>
        get() = _loading

    val _loginStatus = MutableLiveData<Event<LoginResponse>>()
    val loginStatus : LiveData<Event<LoginResponse>>
        get() = _loginStatus

    val _loginError = MutableLiveData<Event<String>>()
    val loginError : LiveData<Event<String>>
        get() = _loginError

    val _forceUpdate = MutableLiveData<Event<String>>()
    val forceUpdate : LiveData<Event<String>>
        get() = _forceUpdate

    val _uploadDeviceIdStatus = MutableLiveData<Event<Int>>()
    val uploadDeviceIdStatus : LiveData<Event<Int>>
        get() = _uploadDeviceIdStatus

    /**
     * Read once at construction; later writes by login do not change these values.
     */
    val preEmail = pref.email
    val prePass = pref.password
    val fb_id = pref.fb_id

    fun login( email: String, pass: String, isRemember :Boolean, fb_token : String? ) {
        // Set before the coroutine starts; each of the three result branches clears it again.
        _loading.value = Event(true)
        viewModelScope.launch {

            // encrypt pass with sha256
            val encryptedPass = StringUtils.stringSHA256Hash(pass)
            // A key stored by getAppSetting wins; AppSingleton's key is used only when none is
            // stored.
            val rsaKey = pref.encryptKey ?: AppSingleton.encryptedPrivateKey

            val encryptedRSA = Base64Encoder.base64Encoder(encryptedPass, rsaKey)

            val token = pref.fireBaseToken
            val request = LoginRequest(
                pass = encryptedRSA,
                email = email,
                urlVersion = pref.urlVertion,
                deviceToken = token,
                fb_token = fb_token
            )

            val result = repo.login(
                request
            )
            if (result is Result.Success) {
                // Sent only when there was a token; else HomeFragment uploads it once it arrives.
                pref.isSendedFirebase = !token.isNullOrEmpty()

                // Preferences change only on success, so a failed attempt keeps the previously
                // saved credentials.
                pref.rememberLogin = isRemember
                pref.fb_id = fb_token
                pref.email = email
                pref.password = pass

                _loginStatus.value = Event(result.data)
                _loading.value = Event(false)
            } else if (result is Result.Error){
                // Code 1003 goes to forceUpdate instead of loginError; a null exception message
                // becomes an empty string.
                if (result.errorCode == 1003){
                    _forceUpdate.value = Event(result.exception.message ?: "")

                } else {
                    _loginError.value = Event(result.exception.message ?: "")

                }
                _loading.value = Event(false)
            } else {
                // Any other Result variant only clears the loading flag.
                _loading.value = Event(false)

            }
        }
    }

    /**
     * Unlike login, this never raises loading first, though every branch clears it.
     */
    fun getAppSetting() {
        viewModelScope.launch {
            val request = GetAppSettingRequest()
            val result = repo.getAppSetting(request)
            if (result is Result.Success) {
                // save encryptionKey for login
                result.data.setting?.encryptKey?.let {
                    pref.encryptKey = it
                }

                _loading.value = Event(false)
            } else if (result is Result.Error){
                // Errors split on code 1003 the same way as in login.
                if (result.errorCode == 1003){
                    _forceUpdate.value = Event(result.exception.message ?: "")

                } else {
                    _loginError.value = Event(result.exception.message ?: "")

                }
                _loading.value = Event(false)
            } else {
                _loading.value = Event(false)
            }
        }
    }

}
