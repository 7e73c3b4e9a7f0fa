/*
 * Response to starting a group order, which exposes the new group id as read-only.
 */
package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.base.BaseResponse
import com.google.gson.annotations.SerializedName

class StartGroupOrderResponse : BaseResponse() {
    @SerializedName("group_id")
    var groupOrderId: String? = null
        /**
         * The setter is private, so outside code cannot change the id after deserialization.
         */
        private set

    @SerializedName("invited_content")
    private var invitedContent: String? = null
}
