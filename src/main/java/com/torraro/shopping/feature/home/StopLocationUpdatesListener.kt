/*
 * Completion listener that ignores the task's outcome, whether it succeeded or failed.
 */
package com.torraro.shopping.feature.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object StopLocationUpdatesListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
    }
}
