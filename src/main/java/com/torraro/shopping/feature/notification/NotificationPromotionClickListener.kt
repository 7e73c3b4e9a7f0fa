/*
 * Handles taps in the promotion notification dialog. Ids 0 and 1 just dismiss it. Id 2 lowers the
 * notification badge, marks the notification read when it has a history id, opens the detail
 * dialog, and then dismisses this one.
 */
package com.torraro.shopping.feature.notification

import android.view.View
import com.torraro.shopping.core.event.NotificationBadgeEvent
import com.torraro.shopping.core.event.UpdateReadNotification
import org.greenrobot.eventbus.EventBus

class NotificationPromotionClickListener(
    val id: Int,
    val capture: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (id) {
            0 -> (capture as NotificationPromotionDialog).dialog?.dismiss()
            1 -> (capture as NotificationPromotionDialog).dialog?.dismiss()
            2 -> {
                val dialog: NotificationPromotionDialog = (capture as NotificationPromotionDialog)
                // Posting -1 asks badge subscribers to lower the count by one.
                EventBus.getDefault().post(NotificationBadgeEvent(-1))
                // The read-update event is posted only when pushModel and its
                // notificationHistoryId are both non-null.
                dialog.pushModel?.notificationHistoryId?.let { EventBus.getDefault().post(UpdateReadNotification(it)) }
                // The detail dialog is shown only while this dialog is attached to an activity.
                // When detached, the tap still dismisses without showing details.
                dialog.activity?.apply {
                    val notificationPromotionDetailDialog: NotificationPromotionDetailDialog = NotificationPromotionDetailDialog(dialog.pushModel)
                    notificationPromotionDetailDialog.show(this.supportFragmentManager, "")
                }

                // Dismissal comes last, after the detail dialog is queued on the activity's
                // fragment manager.
                dialog.dialog?.dismiss()
            }
            else -> throw NullPointerException()
        }
    }
}
