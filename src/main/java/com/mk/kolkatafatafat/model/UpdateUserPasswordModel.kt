/*
 * Gson model of the reply to a password change, carrying a success code, user id, the refreshed
 * UserDetails, a photo path and a message.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateUserPasswordModel {

    @SerializedName("success")
    @Expose
    var success: Int? = null

    /**
     * Reading a lateinit field whose key the reply lacked throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("user_id")
    @Expose
    lateinit var userId: String

    @SerializedName("user_details")
    @Expose
    lateinit var userDetails: UserDetails

    @SerializedName("profile_photo_path")
    @Expose
    lateinit var profilePhotoPath: String

    @SerializedName("msg")
    @Expose
    lateinit var msg: String

}
