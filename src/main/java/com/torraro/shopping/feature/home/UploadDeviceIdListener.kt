package com.torraro.shopping.feature.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Stores the device's push token, then uploads it once. A failed task keeps the stored token.
 */
class UploadDeviceIdListener(private val viewModel: HomeViewModel) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) return
        viewModel.pref.fireBaseToken = task.result?.token
        if (viewModel.pref.isSendedFirebase || viewModel.pref.fireBaseToken.isNullOrEmpty()) return
        viewModel.viewModelScope.launch { viewModel.uploadDeviceId() }
    }
}
