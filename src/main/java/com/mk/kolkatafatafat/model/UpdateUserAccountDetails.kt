/*
 * Gson model of the reply to a bank-details update, with a success code, user id, blocked flag and
 * a nested UserAccountDetails object.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateUserAccountDetails {

    @SerializedName("success")
    @Expose
    var success: Int? = null
    /**
     * Each lateinit field throws UninitializedPropertyAccessException on read if the reply omitted
     * its key.
     */
    @SerializedName("user_id")
    @Expose
    lateinit var userId: String
    @SerializedName("user_account_details")
    @Expose
    lateinit var userAccountDetails: UserAccountDetails
    @SerializedName("blocked")
    @Expose
    lateinit var blocked: String

}
