/*
 * Gson-serializable pair of option type id and option name id, both private, mutable and null by
 * default.
 */
package com.torraro.shopping.core.data.model

import com.google.gson.annotations.SerializedName

class ToppingOptionModel(
    @SerializedName("option_type_id") private var optionTypeId: String? = null,
    @SerializedName("option_name_id") private var optionNameId: String? = null
)
