/*
 * Runs account edits (profile update, avatar upload and address deletion) through the repository
 * on viewModelScope, and reports each outcome through LiveData that the screen observes, with
 * every value wrapped in Event. Each method branches on Result.Success or Result.Error. An error
 * publishes its exception message, or an empty string when the message is null. Only updateProfile
 * sets the shared loading flag to true, while all three methods set it to false when their request
 * ends. Values are assigned with .value, which needs the main thread; viewModelScope runs on the
 * main dispatcher, so the assignments after the suspending calls land there.
 */
package com.torraro.shopping.feature.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.SubmitMemberRequest
import com.torraro.shopping.core.data.model.UploadImageRequest
import com.torraro.shopping.core.data.model.UploadImageResponse
import com.torraro.shopping.feature.account.model.DeleteAddressRequest
import kotlinx.coroutines.launch
import java.io.File

class AccountViewModel(private val repo: DataRepository) : ViewModel() {

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    // upload image
    private val _uploadImageAvatarStatus = MutableLiveData<Event<UploadImageResponse>>()
    val uploadImageAvatarStatus: LiveData<Event<UploadImageResponse>> = _uploadImageAvatarStatus

    private val _uploadImageAvatarError = MutableLiveData<Event<String>>()
    val uploadImageAvatarError: LiveData<Event<String>> = _uploadImageAvatarError

    // submit member
    private val _submitMemberStatus = MutableLiveData<Event<Int>>()
    val submitMemberStatus: LiveData<Event<Int>> = _submitMemberStatus

    private val _submitMemberError = MutableLiveData<Event<String>>()
    val submitMemberError: LiveData<Event<String>> = _submitMemberError

    private val _deleteAddressError = MutableLiveData<Event<String>>()
    val deleteAddressError: LiveData<Event<String>> = _deleteAddressError

    // submit member
    fun updateProfile(submitMemberRequest: SubmitMemberRequest) {
        // Set before launch, so observers see loading before the request is sent.
        _loading.value =
            Event(true)
        viewModelScope.launch {
            repo.updateProfile(submitMemberRequest).let { result ->
                if (result is Result.Success) {
                    // Publishes the constant 1 as the success signal, not any data from the
                    // response.
                    _submitMemberStatus.value =
                        Event(1)
                    _loading.value =
                        Event(false)
                } else if (result is Result.Error) {
                    _submitMemberError.value =
                        Event(result.exception.message.orEmpty())
                    _loading.value =
                        Event(false)
                }
            }
        }
    }

    /**
     * Sends the file as an UploadImageRequest. Success publishes the response data and failure
     * publishes its message; loading is cleared after either.
     */
    fun uploadImageAvatar(file: File) {
        viewModelScope.launch {
            repo.uploadImageAvatar(UploadImageRequest(file)).let { result ->
                if (result is Result.Success) {
                    _uploadImageAvatarStatus.value =
                        Event(result.data)
                } else if (result is Result.Error) {
                    _uploadImageAvatarError.value =
                        Event(result.exception.message.orEmpty())
                }
                _loading.value =
                    Event(false)
            }
        }
    }

    fun deleteAddress(addressId: String) {
        viewModelScope.launch {
            // Wraps the id in a DeleteAddressRequest. Only a failure publishes a value of its own.
            repo.deleteAddress(DeleteAddressRequest(addressId)).let { result ->
                if (result is Result.Success) {
                } else if (result is Result.Error) {
                    _deleteAddressError.value =
                        Event(result.exception.message.orEmpty())
                }
                // Clears loading whatever the outcome. A success publishes nothing more: the
                // address has already left the list.
                _loading.value =
                    Event(false)
            }
        }
    }
}
