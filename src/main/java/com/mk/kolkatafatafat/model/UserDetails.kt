/*
 * Gson model of a full user profile: personal data, verification status and the same bank fields
 * as UserAccountDetails, returned inside UpdateUserPasswordModel.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so the profile can pass through Java serialization; all of its fields are Strings,
 * which serialize directly.
 */
class UserDetails : Serializable {

    /**
     * Every property is lateinit, so a reply missing any key leaves that property unset, and
     * reading it throws UninitializedPropertyAccessException.
     */
    @SerializedName("id")
    @Expose
    lateinit var id: String

    @SerializedName("fname")
    @Expose
    lateinit var fname: String

    @SerializedName("lname")
    @Expose
    lateinit var lname: String

    @SerializedName("profile_photo")
    @Expose
    lateinit var profilePhoto: String

    @SerializedName("mobile_no")
    @Expose
    lateinit var mobileNo: String

    @SerializedName("email")
    @Expose
    lateinit var email: String

    /**
     * Age, like the balance, stays a string, so numeric use needs a parse that can fail on bad
     * input.
     */
    @SerializedName("age")
    @Expose
    lateinit var age: String

    @SerializedName("gender")
    @Expose
    lateinit var gender: String

    @SerializedName("address")
    @Expose
    lateinit var address: String

    @SerializedName("v_status")
    @Expose
    lateinit var vStatus: String

    @SerializedName("created")
    @Expose
    lateinit var created: String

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

    @SerializedName("current_balance")
    @Expose
    lateinit var currentBalance: String

}
