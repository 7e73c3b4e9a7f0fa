/*
 * Subclassing TypeToken captures PayMentData as a full runtime type for Gson parsing.
 */
package com.torraro.shopping.core.data.source.local.converter

import com.torraro.shopping.core.data.model.PayMentData
import com.google.gson.reflect.TypeToken

class PaymentDataTypeToken : TypeToken<PayMentData>()
