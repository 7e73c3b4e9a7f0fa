/*
 * Gson maps the member-submission result. The access key, member id and crm status are public. The
 * crm member id, the link and message texts and the default pickup store list are private and have
 * no accessor in this class. Each field stays null when its key is missing.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.StoreInfo
import com.google.gson.annotations.SerializedName

/**
 * POST MemberResponse
 */
class SubmitMemberResponse : BaseResponse() {
    @SerializedName("accessKey")
    val accessKey: String? = null
    @SerializedName("member_id")
    val member_id: String? = null
    @SerializedName("crm_member_id")
    private val crmMemberId: String? = null
    @SerializedName("crm_status")
    val crmStatus: String? = null
    @SerializedName("crm_tcb_link_no")
    private val crmTCBLinkNo: String? = null
    /**
     * Filled from the crm_tcb_link key; the property name and the key differ.
     */
    @SerializedName("crm_tcb_link")
    private val crmTCBLinkYes: String? = null
    @SerializedName("crm_tcb_msg")
    private val crmTCBMessage: String? = null
    @SerializedName("crm_tcb_yes_no_msg")
    private val crmYesNoMessage: String? = null
    @SerializedName("default_pickup_store")
    private val stores: List<StoreInfo>? = null
}
