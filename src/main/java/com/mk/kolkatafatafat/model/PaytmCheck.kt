/*
 * Gson model of a payment-check reply; success, txnid and txnToken are nullable strings, and each
 * stays null when its key is absent.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaytmCheck {

    @SerializedName("success")
    @Expose
    var success: String? = null
    @SerializedName("txnid")
    @Expose
    var txnid: String? = null
    @SerializedName("txnToken")
    @Expose
    var txnToken: String? = null

}
