/*
 * Wraps a PushModel as the payload of a push notification event.
 */
package com.torraro.shopping.core.event

import com.torraro.shopping.core.data.model.PushModel

class PushNotificationEvent(val pushModel: PushModel)
