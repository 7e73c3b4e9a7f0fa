/*
 * Reply to the MBC input call, filled by Gson. Only crmStatus, countDown, phoneNumber and id can
 * be read by callers; the crm message and link fields are private.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.google.gson.annotations.SerializedName

class MBCInputResponse : BaseResponse() {

    @SerializedName("crm_member_id")
    private var crmMemberId: String? = null

    @SerializedName("crm_tcb_msg")
    private var crmTCBMessage: String? = null

    @SerializedName("crm_tcb_link")
    private var crmTCBLinkYes: String? = null

    @SerializedName("crm_tcb_link_no")
    private var crmTCBLinkNo: String? = null

    @SerializedName("crm_tcb_yes_no_msg")
    private var crmYesNoMessage: String? = null

    @SerializedName("crm_status")
    var crmStatus: String? = null
        private set

    /**
     * Stays 0 when count_down is missing, because the initializer runs before Gson fills the
     * fields.
     */
    @SerializedName("count_down")
    var countDown: Int = 0
        private set

    @SerializedName("phone_number")
    val phoneNumber: String? = ""

    @SerializedName("id")
    val id: String? = ""
}
