/*
 * Carries the Long id of one notification as this event's only payload.
 */
package com.torraro.shopping.core.event

class UpdateReadNotification(val notificationId : Long)
