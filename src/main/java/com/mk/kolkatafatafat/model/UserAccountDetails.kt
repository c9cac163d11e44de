/*
 * Gson model of a user's bank account record: ids, account type and number, IFSC code, holder,
 * branch and current balance, nested in UpdateUserAccountDetails.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserAccountDetails {

    @SerializedName("id")
    @Expose
    lateinit var id: String

    @SerializedName("account_id")
    @Expose
    lateinit var accountId: String

    @SerializedName("account_type")
    @Expose
    lateinit var accountType: String

    @SerializedName("account_number")
    @Expose
    lateinit var accountNumber: String

    @SerializedName("ifsc_code")
    @Expose
    lateinit var ifscCode: String

    @SerializedName("account_holder_name")
    @Expose
    lateinit var accountHolderName: String

    @SerializedName("branch_name")
    @Expose
    lateinit var branchName: String

    /**
     * The balance is a string, so arithmetic needs an explicit parse; every lateinit field here
     * throws on read if its key was missing.
     */
    @SerializedName("current_balance")
    @Expose
    lateinit var currentBalance: String

}
