/*
 * Runs a language change and an address lookup against the repository inside the view model scope.
 * Each outcome is published as a one-shot Event through LiveData. Both operations share one error
 * stream, and each ends by posting false to loading whatever the result was.
 */
package com.torraro.shopping.feature.menu.lang

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result

import kotlinx.coroutines.launch

class LangViewModel(private val repo: DataRepository):ViewModel() {

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading:LiveData<Event<Boolean>> = _loading

    private val _changeLangStatus = MutableLiveData<Event<LangResponse>>()
    val changeLangStatus:LiveData<Event<LangResponse>> = _changeLangStatus

    /**
     * Both calls post here, so this stream alone does not tell observers which call failed.
     */
    private val _changeLangError = MutableLiveData<Event<String>>()
    val changeLangError:LiveData<Event<String>> = _changeLangError

    private val _getAddressStatus = MutableLiveData<Event<GetAddressResponse>>()
    val getAddressStatus:LiveData<Event<GetAddressResponse>> = _getAddressStatus

    fun changeLang(lang:String){
        viewModelScope.launch {
            val request = LangRequest(lang = lang)
            // Execution suspends here until the repository answers. The LiveData values below are
            // then set on the main thread that viewModelScope uses by default.
            val result = repo.changeLanguage(request = request)

            // An error without a message posts an empty string. Any other result kind posts
            // nothing, though loading still ends.
            when (result) {
                is Result.Success -> {
                    _changeLangStatus.value = Event(result.data)
                }
                is Result.Error -> _changeLangError.value = Event(result.exception.message ?: "")
                else -> {}
            }

            _loading.value = Event(false)
        }
    }

    fun getAddress(lang:String){
        viewModelScope.launch {
            val request = GetAddressRequest(lang = lang)
            val result = repo.getAddress(request = request)

            // A failed address lookup reports through the language-change error stream.
            when (result) {
                is Result.Success -> {
                    _getAddressStatus.value = Event(result.data)
                }
                is Result.Error -> _changeLangError.value = Event(result.exception.message ?: "")
                else -> {}
            }

            _loading.value = Event(false)
        }
    }
}
