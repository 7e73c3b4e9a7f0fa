/*
 * Tells the edit dialog which account field it edits: phone or name.
 */
package com.torraro.shopping.feature.account

enum class AccountEditType {
    PHONE,NAME
}
