/*
 * Pairs each registration field with a fixed string key, exposed as keyName, in lowercase.
 */
package com.torraro.shopping.feature.authentication.enum_

enum class RegistrationName(val keyName: String) {
    EMAIL("email"),
    PASSWORD("password"),
    FULL_NAME("fullname"),
    PHONE_NUMBER("phone_number"),
    ZIPCODE("zipcode"),
    AREA_ID("areaid"),
    DISTRICT_ID("district_id"),
    WARD_ID("ward_id"),
    ADDRESS("address")
}
