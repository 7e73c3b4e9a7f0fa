/*
 * Receives Firebase Cloud Messaging data messages and routes each one by its numeric "type" entry.
 * Most handlers turn the string map into a JSONObject and then, through Gson, into a PushModel.
 * When the app is judged to be in front (AppSingleton.isBackGround is false and the top task
 * belongs to this package), handlers post EventBus events for screens to react to. Otherwise they
 * show a system notification and store the model, payment response or unread count in
 * AppSingleton. Every handler catches its own exceptions, so a malformed message is only logged or
 * printed and then dropped.
 */
package com.torraro.shopping.core.service

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.torraro.delivery.R
import com.torraro.shopping.core.data.model.NotificationType
import com.torraro.shopping.core.data.model.PostAnswerResponse
import com.torraro.shopping.core.data.model.PushModel
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.event.GroupOrderUpdate
import com.torraro.shopping.core.event.NotificationBadgeEvent
import com.torraro.shopping.core.event.NotificationUpdateEvent
import com.torraro.shopping.core.event.PaymentEvent
import com.torraro.shopping.core.event.PushNotificationEvent
import com.torraro.shopping.core.event.PushNotificationPromotionEvent
import com.torraro.shopping.core.event.UpdateHistoryEvent
import com.torraro.shopping.feature.home.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        // The token is not used.
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("NOTIFICATION: " + remoteMessage.data)
        try {
            val messageData = remoteMessage.data
            // A missing "type" key becomes 0 and is compared like any other number. A non-numeric
            // value throws NumberFormatException, which the catch below logs, so nothing is shown.
            val type = messageData["type"]?.toInt() ?: 0;
            if (type == NotificationType.GROUP_ORDER_UPDATE.type) {
                // A group order update only posts an event with no data. It shows no notification,
                // whether the app is in front or not.
                EventBus.getDefault().post(GroupOrderUpdate())
            } else if (type == NotificationType.PAYMENT_STATUS.type) {
                paymentStatus(messageData)
            } else if (type == NotificationType.CHAT.type) {
                chatNotification(messageData)
            } else {
                promotionAndOrderStatus(messageData)
            }
        } catch (e: Exception) {
            Timber.e("onMessageReceived Exception: $e")
        }
        // Check if message contains a notification payload.
        val notification = remoteMessage.notification
        if (notification != null) {
            Timber.d("Message Notification Body: " + notification.body)
        }
    }

    /**
     * Handles non-promotion pushes that passed the panelist check. In front, it posts the push, a
     * history refresh and, when a count is present, the badge event. In the background it shows a
     * notification, and only referral pushes are stored in AppSingleton.
     */
    fun handleNow(pushModel: PushModel) {
        Timber.d("Short lived task is done.")
        // Both checks must agree that the app is in front; if either says background, the
        // notification path runs.
        if (!AppSingleton.isBackGround && isApplicationForeground()) {
            EventBus.getDefault().post(PushNotificationEvent(pushModel))
            EventBus.getDefault().post(UpdateHistoryEvent())
            pushModel.unreadNotification?.let {
                EventBus.getDefault().post(NotificationBadgeEvent(it))
                EventBus.getDefault().post(NotificationUpdateEvent())
            }
        } else {

            sendNotification(pushModel)
            if (pushModel.type == NotificationType.REFERRAL.type.toString()) {
                AppSingleton.pushModel = pushModel
            }
            pushModel.unreadNotification?.let {
                // In the background the count is stored in AppSingleton instead of being sent in a
                // badge event. NotificationUpdateEvent is still posted.
                AppSingleton.unReadNotification = pushModel.unreadNotification
                EventBus.getDefault().post(NotificationUpdateEvent())
            }
        }
    }

    /**
     * Mirrors handleNow, but in front it sends the parsed PaymentEvent. In the background it
     * always stores postAnswerResponse in AppSingleton.
     */
    fun handlePaymentPush(model: PushModel, postAnswerResponse: PostAnswerResponse) {
        if (!AppSingleton.isBackGround && isApplicationForeground()) {
            EventBus.getDefault().post(PaymentEvent(postAnswerResponse))
            EventBus.getDefault().post(UpdateHistoryEvent())
            model.unreadNotification?.let {
                EventBus.getDefault().post(NotificationBadgeEvent(it))
                EventBus.getDefault().post(NotificationUpdateEvent())
            }
        } else {
            sendNotification(model)

            AppSingleton.postAnswerResponse = postAnswerResponse
            model.unreadNotification?.let {
                AppSingleton.unReadNotification = model.unreadNotification
                EventBus.getDefault().post(NotificationUpdateEvent())
            }
        }
    }

    /**
     * Unlike handleNow, the background path stores every promotion push in AppSingleton, not just
     * referrals.
     */
    fun handlePromotionPush(pushModel: PushModel) {
        if (!AppSingleton.isBackGround && isApplicationForeground()) {
            EventBus.getDefault().post(PushNotificationPromotionEvent(pushModel))
            EventBus.getDefault().post(UpdateHistoryEvent())
            pushModel.unreadNotification?.let {
                EventBus.getDefault().post(NotificationBadgeEvent(it))
                EventBus.getDefault().post(NotificationUpdateEvent())
            }
        } else {

            sendNotification(pushModel)

            AppSingleton.pushModel = pushModel
            pushModel.unreadNotification?.let {
                AppSingleton.unReadNotification = pushModel.unreadNotification
                EventBus.getDefault().post(NotificationUpdateEvent())
            }
        }
    }

    /**
     * Parses in two stages. The flat data map becomes a PushModel, and then pushModel.data, itself
     * a JSON string, becomes a PostAnswerResponse. The "is" checks drop null results, so nothing
     * is shown when either parse yields null.
     */
    fun paymentStatus(messageData: MutableMap<String, String>) {
        try {
            val objDate = JSONObject(messageData as Map<String, String>)
            val pushModel = Gson().fromJson(objDate.toString(), PushModel::class.java)

            if (pushModel is PushModel) {
                Timber.d("NOTIFICATION PUSH MODEL => $pushModel")
                val postAnswerResponse: PostAnswerResponse? =
                    Gson().fromJson(pushModel.data, PostAnswerResponse::class.java)
                if (postAnswerResponse is PostAnswerResponse) {
                    Timber.d("NOTIFICATION POSTANSWER => $pushModel")

                    // The response gets the push title, so payment screens read the title from the
                    // response object.
                    postAnswerResponse.title = pushModel.title
                    handlePaymentPush(pushModel, postAnswerResponse)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun promotionAndOrderStatus(messageData: Map<String, String>) {
        try {
            Timber.d("NOTIFICATION: promotionAndOrderStatus")
            val objDate = JSONObject(messageData)
            val pushModel = Gson().fromJson(objDate.toString(), PushModel::class.java)
            Timber.d("NOTIFICATION: pushModel")
            if (pushModel is PushModel) {
                // Pushes addressed to another panelist are ignored
                val skip = if (pushModel.panelistId != null) {
                    AppSingleton.panelistid != null && !pushModel.panelistId.equals(
                        AppSingleton.panelistid,
                        ignoreCase = false
                    )
                } else {
                    false
                }
                if (!skip) {
                    // pushModel.type is a String here. A non-numeric value throws, and the catch
                    // below logs it, so the push is dropped.
                    if (pushModel.type?.toInt() == NotificationType.PROMOTION.type) {
                        // Attachments and image URLs arrive as space-separated strings. For
                        // example, "a.png b.png" becomes ["a.png", "b.png"], and a blank or null
                        // value gives null rather than an empty list.
                        pushModel.attachmentList =
                            if (!pushModel.attachment.isNullOrBlank()) pushModel.attachment?.split(" ") else null
                        // If the message contains an image URI
                        pushModel.imageList =
                            if (!pushModel.imageUrl.isNullOrBlank()) pushModel.imageUrl?.split(" ") else null
                        handlePromotionPush(pushModel)
                    } else {
                        handleNow(pushModel)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("onMessageReceived Exception: $e")
        }
    }

    /**
     * Chat pushes always raise a system notification, even when the app is in front, and the model
     * is kept in AppSingleton.
     */
    fun chatNotification(messageData: Map<String, String>) {
        try {
            val objDate = JSONObject(messageData)
            val pushModel = Gson().fromJson(objDate.toString(), PushModel::class.java)
            if (pushModel is PushModel) {
                sendNotification(pushModel)
                AppSingleton.pushModel = pushModel
            }
        } catch (e: Exception) {
            Timber.e("onMessageReceived Exception: $e")
        }
    }


    /**
     * Decides the app is in front when the first entry from getRunningTasks has this app's package
     * name, compared case-insensitively.
     */
    @SuppressLint("NewApi")
    fun isApplicationForeground(): Boolean {
        try {
            val mActivityManager: ActivityManager =
                applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var foregroundTaskInfo: String? = null
            try {
                val foregroundTaskInfo3: ActivityManager.RunningTaskInfo? =
                    mActivityManager.getRunningTasks(Int.MAX_VALUE).get(0)
                foregroundTaskInfo = if (foregroundTaskInfo3?.topActivity != null) {
                    foregroundTaskInfo3.topActivity!!.packageName
                } else {
                    // A missing top activity counts as background and returns at once.
                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return if (!TextUtils.isEmpty(foregroundTaskInfo) && foregroundTaskInfo.equals(applicationContext.packageName, ignoreCase = true)) true else false
        } catch (e: Exception) {
            // Any failure, such as getting the ActivityManager, is treated as background. The
            // caller then falls back to a system notification.
            return false
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param model FCM message received.
     */
    fun sendNotification(model: PushModel) {

        // Builds the tap intent for MainActivity. A Service is not an Activity, so the launch
        // needs FLAG_ACTIVITY_NEW_TASK. The extras tell MainActivity which screen to open. Types
        // are compared as strings against each enum number's toString.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (model.type == NotificationType.PROMOTION.type.toString()) {
            intent.putExtra("promotion", 1)
        } else if (model.type == NotificationType.PAYMENT_STATUS.type.toString()) {
            intent.putExtra("payment_status", 1)
        } else if (model.type == NotificationType.REFERRAL.type.toString()) {
            // Referral opens the app without extras
        } else {
            if (model.type == NotificationType.CHAT.type.toString()) {
                intent.putExtra("open_chat", true)
            } else {
                // Every type not matched above opens by task id, so model.taskId may be null for
                // such pushes.
                intent.putExtra("task_id", model.taskId)
            }
        }

        // The id is the current millis truncated to Int. Each notification gets its own id and
        // does not replace earlier ones, except two posted in the same millisecond; as the request
        // code, it keeps each notification's extras apart. FLAG_ONE_SHOT lets this PendingIntent
        // be sent only once.
        val notificationId = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT)


        // The same resource id names both the builder's channel and the channel created below, so
        // the notification lands in that channel.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(model.title)
            .setContentText(model.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance. Calling
            // this on every notification is therefore repeatable, but later changes to
            // IMPORTANCE_HIGH here would not reach users who already have the channel.
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        // Uses the same millisecond-based id as the PendingIntent request code. That keeps each
        // tap intent's extras tied to its own notification.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
