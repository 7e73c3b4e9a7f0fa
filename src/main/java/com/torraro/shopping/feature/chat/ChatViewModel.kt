/*
 * Uploads an image file through the repository on the view model's coroutine scope and reports the
 * outcome over three LiveData streams: the response on success, the exception message on error,
 * and a loading flag that is cleared afterwards.
 */
package com.torraro.shopping.feature.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.UploadImageRequest
import com.torraro.shopping.core.data.model.UploadImageResponse
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage

import kotlinx.coroutines.launch

import java.io.File

class ChatViewModel(private val repo: DataRepository, pref: SharedPreferenceStorage) :
    ViewModel() {

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>>
        get() = _loading

    private val _uploadImageAvatarStatus = MutableLiveData<Event<UploadImageResponse>>()
    val uploadImageAvatarStatus: LiveData<Event<UploadImageResponse>>
        get() = _uploadImageAvatarStatus

    private val _uploadImageAvatarError = MutableLiveData<Event<String>>()
    val uploadImageAvatarError: LiveData<Event<String>>
        get() = _uploadImageAvatarError

    fun uploadImageAvatar(file: File) {
        viewModelScope.launch {
            when (val result = repo.uploadFile(UploadImageRequest(file))) {
                is Result.Success -> {
                    _uploadImageAvatarStatus.value = Event(result.data)
                }
                is Result.Error -> {
                    // A null exception message is published as an empty string, so observers still
                    // receive an error event.
                    _uploadImageAvatarError.value = Event(result.exception.message ?: "")
                }
                else -> {}
            }
            // This runs after every branch, including other Result kinds, so the loading flag is
            // cleared whether the upload succeeded, failed or neither.
            _loading.value = Event(false)
        }
    }


}
