/*
 * Base for parsed server replies: Gson fills result, msg, error_code and try_again by their
 * serialized names, and dataValid reports success only when result equals 1.
 */
package com.torraro.shopping.core.base

import com.google.gson.annotations.SerializedName

open class BaseResponse(
    @field:SerializedName("result")
    val isSuccess: Int? = 1,
    @field:SerializedName("msg")
    val errMsg: String? = null,
    @field:SerializedName("error_code")
    val errorCode: String? = null,
    @field:SerializedName("try_again")
    val tryAgain: String? = null
) {

    /**
     * true:請求成功
     * false:請求錯誤
     */
    open val dataValid: Boolean
        get() {
            // A null result, or any value other than 1 such as 0, yields false.
            return (isSuccess != null && isSuccess == 1)
        }
}
