/*
 * Gson-mapped reply with an integer success code, user id, previous mobile number, message and a
 * v_code string, each null if absent.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForgotPasswordOTPDao {
    @SerializedName("success")
    @Expose
    var success: Int? = null

    @SerializedName("user_id")
    @Expose
    var userId: String? = null

    @SerializedName("old_mobile")
    @Expose
    var oldMobile: String? = null

    @SerializedName("msg")
    @Expose
    var msg: String? = null

    @SerializedName("v_code")
    @Expose
    var v_code: String? = null
}
