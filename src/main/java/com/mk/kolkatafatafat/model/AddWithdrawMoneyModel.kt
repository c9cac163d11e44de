/*
 * Gson-mapped reply carrying a message, an integer success code, a user id and the requested
 * amount, each null when its key is missing.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddWithdrawMoneyModel {

    @SerializedName("msg")
    @Expose
    var msg: String? = null

    @SerializedName("success")
    @Expose
    var success: Int? = null

    @SerializedName("user_id")
    @Expose
    var userId: String? = null

    @SerializedName("requested_amount")
    @Expose
    var requestedAmount: String? = null

}
