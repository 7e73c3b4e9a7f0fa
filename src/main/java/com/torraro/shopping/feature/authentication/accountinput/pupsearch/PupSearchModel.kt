package com.torraro.shopping.feature.authentication.accountinput.pupsearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.source.local.entity.PupAddress

class PupSearchModel : ViewModel() {
    private val dataRepository by inject<DataRepository>()

    val pupSearch = MutableLiveData<Result<List<PupAddress>>>()

    val pupAddress = MutableLiveData<Result<ServiceModel<String>>>()

    var searchKey:String = ""

    lateinit var token:String

    /**
     * Results of this request are delivered through pupSearch.
     */
    fun getPupSearch(keyword: String, page: Int, pageSize: Int = 10) =
        dataRepository.getPupSearch(keyword, token, page, pageSize).wrapInResult(pupSearch)

    private fun savePupAddress(storeId:String,pupId:String) =
        dataRepository.savePupAddress(
            token, storeId, pupId, 1
        ).wrapInResult(pupAddress)

    /**
     * A failed request and an unsuccessful response both map to ERROR.
     */
    val result by lazy {
        pupAddress.map {
            return@map if (it.status == Status.SUCCESS) {
                if (it.data.isSuccessful)
                    AddressInputResult.SUCCESS
                else {
                    AddressInputResult.ERROR
                }
            } else AddressInputResult.ERROR
        }
    }

    fun savePupAddressRequest(pupAddress: PupAddress) {
        // storelocationid is sent as the store id and id as the pup id, both as strings.
        savePupAddress(pupAddress.storelocationid.toString(), pupAddress.id.toString())
    }

}
