/*
 * Models the outcome of a data operation. It is a Success carrying data, an Error carrying an
 * exception with an optional code and retry text, or the shared Loading singleton.
 */
package com.torraro.shopping.core.data

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception, val errorCode: Int? = null, val tryAgain: String? = "") : Result<Nothing>()
    object Loading : Result<Nothing>()

    /**
     * The Error text shows only the exception and leaves out errorCode and tryAgain.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
