/*
 * Carries the page number and page size for a notification list request.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

class NotificationRequest(val page:Int,val limit:Int):BaseRequest()
