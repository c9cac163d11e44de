/*
 * Gson reply to an OTP check: a success code and a server message, each null when absent.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateOTPDao {
    @SerializedName("success")
    @Expose
    var success: Int? = null

    @SerializedName("msg")
    @Expose
    var msg: String? = null
}
