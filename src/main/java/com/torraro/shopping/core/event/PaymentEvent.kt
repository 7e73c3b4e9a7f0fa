/*
 * Wraps a reassignable PostAnswerResponse reference as the payload of a payment event.
 */
package com.torraro.shopping.core.event

import com.torraro.shopping.core.data.model.PostAnswerResponse

class PaymentEvent(var postAnswerResponse: PostAnswerResponse)
