/*
 * A view model exposing the information screen's observable state as public MutableLiveData
 * fields, each value wrapped in an Event. Most outcomes come in pairs: one field for the success
 * payload and one for an error string. Between them the fields cover loading, sign-up settings,
 * avatar upload, member submission, district, ward and area lookups, cards, and PIN codes and
 * verification. The init block builds its address holder locally and keeps no field for it.
 */
package com.torraro.shopping.feature.information

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.model.UploadImageResponse
import com.torraro.shopping.core.data.default
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.data.source.local.entity.address.DistrictResponse
import com.torraro.shopping.core.data.source.local.entity.address.WardResponse
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage

/**
 * Both dependencies are public vals, so callers can reach the repository and preference storage
 * directly.
 */
class InformationViewModel(
    val repo: DataRepository,
    val pref: SharedPreferenceStorage
) : ViewModel() {

    val _loading = MutableLiveData<Event<Boolean>>()
    val _getSignUpSettingStatus = MutableLiveData<Event<Any>>()
    val _uploadImageAvatarStatus = MutableLiveData<Event<UploadImageResponse>>()
    val _uploadImageAvatarError = MutableLiveData<Event<String>>()

    val _getSignUpSettingError = MutableLiveData<Event<String>>()

    val _submitMemberStatus = MutableLiveData<Event<Int>>()
    val _submitMemberError = MutableLiveData<Event<String>>()

    /**
     * District and ward results are typed responses, while area, card and sign-up status use Any.
     */
    val _getDistrictStatus = MutableLiveData<Event<DistrictResponse>>()
    val _getWardStatus = MutableLiveData<Event<WardResponse>>()

    val _getDistrictError = MutableLiveData<Event<String>>()
    val _getWardError = MutableLiveData<Event<String>>()

    val _getAreaStatus  = MutableLiveData<Event<Any>>()
    val _getAreaError = MutableLiveData<Event<String>>()

    val _cardResponse = MutableLiveData<Event<Any>>()
    val _cardError = MutableLiveData<Event<String>>()

    /**
     * These four use one field each, pairing a Boolean with a String, instead of a separate error
     * field.
     */
    val _changePinCodeStatus  = MutableLiveData<Event<Pair<Boolean,String>>>()
    val _verifyCodeStatus = MutableLiveData<Event<Pair<Boolean,String>>>()
    val _setPinCodeStatus = MutableLiveData<Event<Pair<Boolean,String>>>()
    val _sendVerificationCodeStatus = MutableLiveData<Event<Pair<Boolean,String>>>()

    init {
        val address = MutableLiveData<Address>()
        // Falls back to an empty address when none is marked as default
        address.default(AppSingleton.address.find { it.isDef() } ?: Address())
        pref.password
    }


}
