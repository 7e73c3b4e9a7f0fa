/*
 * Stores the Firebase instance ID token in the host's preferences once the token request
 * completes.
 */
package com.torraro.shopping.feature.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

class FcmTokenListener(private val host: MainActivity) :
    OnCompleteListener<InstanceIdResult> {

    override fun onComplete(task: Task<InstanceIdResult>) {
        // A failed task leaves the stored token unchanged.
        if (!task.isSuccessful) return
        val token: String? = task.result?.token
        host.pref?.fireBaseToken = token
    }

}
