/*
 * Turns address-related repository calls into LiveData events that a screen can observe: district
 * and ward lookups, the registration list, the zip code search and address updates. Each method
 * starts a coroutine in viewModelScope, awaits one suspend call on repo and posts the outcome to
 * its own result stream or to the shared error stream. The `_loading` and `_error` streams are
 * shared by every request. The screen reads the LiveData views, and each one mirrors the
 * MutableLiveData declared just above it.
 */
package com.torraro.shopping.feature.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.cvToLong
import com.torraro.shopping.core.data.model.DistrictRequest
import com.torraro.shopping.core.data.model.ListRegistrationResponse
import com.torraro.shopping.core.data.model.UpdateAddressRequest
import com.torraro.shopping.core.data.model.UpdateAddressResponse
import com.torraro.shopping.core.data.model.WardRequest
import com.torraro.shopping.core.data.source.local.entity.address.DistrictResponse
import com.torraro.shopping.core.data.source.local.entity.address.WardResponse
import com.torraro.shopping.feature.store.searchByZipCode.SearchByZipCodeRequest
import com.torraro.shopping.feature.store.searchByZipCode.SearchByZipCodeResponse
import kotlinx.coroutines.launch

/**
 * All remote lookups and updates go through this single repository, so a test can swap the data
 * source here.
 */
class LocationViewModel(
    val repo:DataRepository
):ViewModel() {
    /**
     * The writable fields are public so that other classes can post to them.
     */
    val _loading = MutableLiveData<Event<Boolean>>()
    /**
     * Every request shares this flag, so whichever call finishes first posts false, even while
     * other calls are still running.
     */
    val loading:LiveData<Event<Boolean>> = _loading

    val _title = MutableLiveData<Event<String>>()
    val title:LiveData<Event<String>> = _title

    val _address = MutableLiveData<Event<String>>()
    val address:LiveData<Event<String>> = _address

    val _updateAddressSuccess = MutableLiveData<Event<UpdateAddressResponse>>()
    val updateAddressSuccess:LiveData<Event<UpdateAddressResponse>> = _updateAddressSuccess

    val _error = MutableLiveData<Event<String>>()
    /**
     * Every request reports failures here. An exception without a message becomes "Server Err", so
     * an observer cannot tell from the text which call failed.
     */
    val error:LiveData<Event<String>> = _error

    val _listRegistrationStatus = MutableLiveData<Event<ListRegistrationResponse>>()
    val listRegistrationStatus:LiveData<Event<ListRegistrationResponse>> = _listRegistrationStatus

    val _zipCodeResult = MutableLiveData<Event<SearchByZipCodeResponse>>()
    val zipCodeResult:LiveData<Event<SearchByZipCodeResponse>> = _zipCodeResult

    val _getDistrictStatus = MutableLiveData<Event<DistrictResponse>>()
    val getDistrictStatus:LiveData<Event<DistrictResponse>> = _getDistrictStatus

    val _getWardStatus = MutableLiveData<Event<WardResponse>>()
    val getWardStatus:LiveData<Event<WardResponse>> = _getWardStatus

    /**
     * Only posts the given title and address to their streams. It makes no repository call and
     * does not touch loading or error.
     */
    fun addAddress(title:String,address:String){
        viewModelScope.launch {
            this@LocationViewModel._title.value = Event(title)
            this@LocationViewModel._address.value = Event(address)
        }
    }

    fun getDistrict(areaId:String){
        // Set before launch so the indicator goes up in the same call, before the coroutine first
        // suspends.
        _loading.value = Event(true)
        viewModelScope.launch{
            val districts = repo.getDistricts(
                DistrictRequest(
                    areaid = areaId.cvToLong(),
                    token = ""
                )
            )
            // Success posts the districts, Error posts its message, and any other Result subtype
            // posts the generic "Server Err" text.
            if (districts is Result.Success) {
                _getDistrictStatus.value = Event(districts.data)
            } else if (districts is Result.Error) {
                _error.value = Event(districts.exception.message?:"Server Err")
            } else {
                _error.value = Event("Server Err")
            }
            // Runs after every branch, so loading is cleared on both success and failure.
            _loading.value = Event(false)
        }
    }

    /**
     * Follows the same steps as getDistrict. The district id goes through cvToLong and is passed
     * positionally as the WardRequest's first argument.
     */
    fun getWards(districtId:String){
        _loading.value = Event(true)
        viewModelScope.launch{
            val wards = repo.getWards(
                WardRequest(districtId.cvToLong(),"")
            )
            if (wards is Result.Success) {
                _getWardStatus.value = Event(wards.data)
            } else if (wards is Result.Error) {
                _error.value = Event(wards.exception.message?:"Server Err")
            } else {
                _error.value = Event("Server Err")
            }
            _loading.value = Event(false)
        }
    }

    /**
     * Unlike getDistrict, this does not post true to loading before it starts. It only posts false
     * when the call completes.
     */
    fun listRegistration(){
        viewModelScope.launch {
            val status = repo.listRegistration(BaseRequest())
            if (status is Result.Success) {
                _listRegistrationStatus.value = Event(status.data)
            } else if (status is Result.Error) {
                _error.value = Event(status.exception.message?:"Server Err")
            } else {
                _error.value = Event("Server Err")
            }
            _loading.value = Event(false)
        }
    }

    /**
     * Only Success and Error are handled. Any other Result leaves both zipCodeResult and error
     * unchanged, but loading is still set to false.
     */
    fun searchByZipCode(zipCode:String){
        viewModelScope.launch {
            val request = SearchByZipCodeRequest(zipCode)
            val response = repo.searchByZipCode(request)
            if (response is Result.Success) {
                _zipCodeResult.value = Event(response.data)
            } else if (response is Result.Error) {
                _error.value = Event(response.exception.message?:"Server Err")
            }
            _loading.value = Event(false)
        }
    }

    /**
     * This overload is chosen by its Map argument. It passes the params to UpdateAddressRequest as
     * they are, and a success posts the server's UpdateAddressResponse to updateAddressSuccess.
     */
    fun addAddress(params: Map<String, String>){
        viewModelScope.launch {
            val request = UpdateAddressRequest(params)
            val status = repo.updateAddress(request)
            if (status is Result.Success) {
                _updateAddressSuccess.value = Event(status.data)
            } else if (status is Result.Error) {
                _error.value = Event(status.exception.message?:"Server Err")
            } else {
                _error.value = Event("Server Err")
            }
            _loading.value = Event(false)
        }
    }
}
