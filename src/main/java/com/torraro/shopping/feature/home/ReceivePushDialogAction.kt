/*
 * Dismisses a push dialog, then routes by whether the user has a name: with a name it opens the
 * history detail, and without one the id is stored in AppSingleton.taskId. A notification id also
 * triggers badge and update events.
 */
package com.torraro.shopping.feature.home

import android.app.Dialog
import android.text.TextUtils
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.event.NotificationBadgeEvent
import com.torraro.shopping.core.event.NotificationUpdateEvent
import org.greenrobot.eventbus.EventBus

class ReceivePushDialogAction(
    private val activity: MainActivity,
    private val id: String,
    private val notificationId: Long?
) : Function1<Dialog?, Unit> {
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
        if (!TextUtils.isEmpty(AppSingleton.user.value?.name)) {
            // An id that is not numeric is dropped, and nothing opens.
            id.toLongOrNull()?.let { activity.navigateToHistoryDetailFlow(it, notificationId) }
        } else {
            AppSingleton.taskId = id
        }
        if (notificationId != null) {
            EventBus.getDefault().post(NotificationBadgeEvent(-1))
            EventBus.getDefault().post(NotificationUpdateEvent())
        }
    }
}
