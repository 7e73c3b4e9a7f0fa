/*
 * Maps authentication outcomes to integer codes; only SUCCESS is positive.
 */
package com.torraro.shopping.feature.authentication.forgotpassword

enum class StatusAuthen(val type: Int) {
    SUCCESS(1),
    TIMEOUT(-1),
    INCORRECT(-2),
    WAIT_TO_SEND(-3),
    ACTIVE_ACCOUNT(-10),
    REACTIVE_ACCOUNT(-11)
}
