package com.torraro.shopping.feature.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.GetCartRequest
import com.torraro.shopping.core.data.model.LogoutRequest
import com.torraro.shopping.core.data.model.MenuResponse
import com.torraro.shopping.core.data.model.ResetPasswordRequest
import com.torraro.shopping.core.data.model.ResetPasswordResponse
import com.torraro.shopping.core.data.model.UploadDeviceIdRequest
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage
import com.torraro.shopping.core.util.Base64Encoder
import com.torraro.shopping.core.util.StringUtils
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * The main window's data: the drawer menu, the cart badge, the device token upload, account
 * deletion, logout and the password change of the account tab.
 */
class HomeViewModel(
    val repo: DataRepository,
    val pref: SharedPreferenceStorage
) : ViewModel() {
    val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>>
        get() = _loading

    private val _menu = MutableLiveData<Event<MenuResponse>>()
    val menu: LiveData<Event<MenuResponse>>
        get() = _menu

    private val _uploadDeviceIdStatus = MutableLiveData<Event<Int>>()
    val uploadDeviceIdStatus: LiveData<Event<Int>>
        get() = _uploadDeviceIdStatus

    private val _deleteAccount = MutableLiveData<Event<BaseResponse>>()
    val deleteAccount: LiveData<Event<BaseResponse>>
        get() = _deleteAccount

    private val _errorMessageDeleteAccount = MutableLiveData<Event<String>>()
    val errorMessageDeleteAccount: LiveData<Event<String>>
        get() = _errorMessageDeleteAccount

    private val _resetPasswordStatus = MutableLiveData<Event<ResetPasswordResponse>>()
    val resetPasswordStatus: LiveData<Event<ResetPasswordResponse>>
        get() = _resetPasswordStatus

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>>
        get() = _errorMessage

    /** Whether a member is signed in, read afresh on each access. */
    val logged: LiveData<Event<Boolean>>
        get() = MutableLiveData(Event(AppSingleton.isLogged()))

    val preEmail = pref.email
    val prePass = pref.password

    fun getMenu() {
        viewModelScope.launch {
            val result = repo.getMenu(BaseRequest())
            if (result is Result.Success) _menu.value = Event(result.data)
        }
    }

    /** Fetches the cart; the repository stores it and posts it to the cart badge. */
    fun refreshCart() {
        viewModelScope.launch {
            repo.getProductList(GetCartRequest(), false)
        }
    }

    suspend fun uploadDeviceId() {
        val result = repo.uploadDeviceId(UploadDeviceIdRequest(pref.fireBaseToken))
        if (result is Result.Success) {
            pref.isSendedFirebase = true
            _uploadDeviceIdStatus.value = Event(result.data.isSuccess ?: 0)
        }
        _loading.value = Event(false)
    }

    suspend fun deleteAccount() {
        when (val result = repo.deleteAccount(BaseRequest())) {
            is Result.Success -> _deleteAccount.value = Event(result.data)
            is Result.Error -> _errorMessageDeleteAccount.value = Event(result.exception.message ?: "")
            else -> {}
        }
        _loading.value = Event(false)
    }

    /**
     * Forgets the member and the saved password at once, so that the next start does not sign in
     * again (the callers leave this screen, which ends this model), and ends the session on the
     * server.
     */
    fun logout() {
        val request = LogoutRequest(AppSingleton.panelistid, AppSingleton.accessKey)
        AppSingleton.panelistid = null
        AppSingleton.authorization = null
        AppSingleton.user.value = null
        AppSingleton.address = emptyList()
        pref.password = null
        viewModelScope.launch(NonCancellable) { repo.logout(request) }
    }

    /** Both passwords go out hashed and encoded as the login sends them. */
    fun resetPassword(current: String, new: String) {
        _loading.value = Event(true)
        viewModelScope.launch {
            val key = pref.encryptKey ?: AppSingleton.encryptedPrivateKey
            val request = ResetPasswordRequest(
                Base64Encoder.base64Encoder(StringUtils.stringSHA256Hash(current), key),
                Base64Encoder.base64Encoder(StringUtils.stringSHA256Hash(new), key)
            )
            when (val result = repo.resetPassword(request)) {
                is Result.Success -> _resetPasswordStatus.value = Event(result.data)
                is Result.Error -> _errorMessage.value = Event(result.exception.message ?: "")
                else -> {}
            }
            _loading.value = Event(false)
        }
    }
}
