/*
 * Holds one customer row in an agent's view, read from JSON by Gson using the keys named in each
 * @SerializedName. Every property has a default, so a parameterless constructor exists, and keys
 * missing from the JSON keep 0 for numbers and null for strings. Times, amounts and labels stay as
 * raw strings with no parsing here.
 */
package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

data class AgentCustomerRecord(
    @SerializedName("customerId")
    val customerId: Long = 0L,
    @SerializedName("customerName")
    val customerName: String? = null,
    @SerializedName("userType")
    val userType: Int = 0,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("statusName")
    val statusName: String? = null,
    @SerializedName("modifyTime")
    val modifyTime: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("sex")
    val sex: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("blackStatus")
    val blackStatus: String? = null,
    @SerializedName("agentInfo")
    val agentInfo: String? = null,
    @SerializedName("saleInfo")
    val saleInfo: String? = null,
    @SerializedName("regTime")
    val regTime: String? = null,
    @SerializedName("regLink")
    val regLink: String? = null,
    @SerializedName("businessType")
    val businessType: String? = null,
    @SerializedName("kycStatus")
    val kycStatus: Int = 0,
    @SerializedName("kycStatusStr")
    val kycStatusStr: String? = null,
    @SerializedName("followUpBy")
    val followUpBy: String? = null,
    @SerializedName("followUpTime")
    val followUpTime: String? = null,
    @SerializedName("cpa")
    val cpa: Int = 0,
    @SerializedName("totalDeposit")
    val totalDeposit: String? = null
) {
    // True only when status is 4 or above: a status of 3 gives false, while 4 or 7 give true, and
    // a missing status (default 0) gives false.
    val hasStatusAtLeastFour: Boolean get() = status >= 4
}
