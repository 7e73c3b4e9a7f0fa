/*
 * Holds the search results and the save response as LiveData for the fragment. The fragment sets
 * token first, then calls getPupSearch for each page, and calls savePupAddressRequest when picking
 * from settings. Every request runs in viewModelScope and sends its repository result unchanged
 * into its LiveData. The result property reduces the save response to SUCCESS or ERROR.
 */
package com.torraro.shopping.feature.authentication.accountinput.pupsearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.source.local.entity.PupAddress
import kotlinx.coroutines.launch

class PupSearchModel(private val dataRepository: DataRepository) : ViewModel() {

    val pupSearch = MutableLiveData<Result<List<PupAddress>>>()

    val pupAddress = MutableLiveData<Result<BaseResponse>>()

    var searchKey:String = ""

    lateinit var token:String

    /**
     * Each call replaces pupSearch's value with just that page, and the observer decides whether
     * to replace or append.
     */
    fun getPupSearch(keyword: String, page: Int, pageSize: Int = 10) {
        viewModelScope.launch {
            pupSearch.value = dataRepository.getPupSearch(keyword, token, page, pageSize)
        }
    }

    private fun savePupAddress(storeId:String,pupId:String) {
        viewModelScope.launch {
            pupAddress.value = dataRepository.savePupAddress(
                token, storeId, pupId, 1
            )
        }
    }

    /**
     * Mapped lazily on first access, so the result is ERROR both for a non-success Result and for
     * a success whose dataValid is false.
     */
    val result by lazy {
        pupAddress.map {
            return@map if (it is Result.Success) {
                if (it.data.dataValid)
                    AddressInputResult.SUCCESS
                else {
                    AddressInputResult.ERROR
                }
            } else AddressInputResult.ERROR
        }
    }

    /**
     * Passes the store location id first and the pick-up id second, both converted to strings.
     */
    fun savePupAddressRequest(pupAddress: PupAddress) {
        savePupAddress(pupAddress.storelocationid.toString(), pupAddress.id.toString())
    }

}

/** Outcome of saving the chosen pick-up point. */
enum class AddressInputResult { SUCCESS, ERROR }
