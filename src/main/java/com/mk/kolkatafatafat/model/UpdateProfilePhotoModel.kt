/*
 * Gson model of the reply to a profile-photo upload: numeric success code, new photo path, blocked
 * flag and message, all nullable.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateProfilePhotoModel {

    @SerializedName("success")
    @Expose
    var success: Int? = null
    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null
    @SerializedName("blocked")
    @Expose
    var blocked: String? = null
    @SerializedName("msg")
    @Expose
    var msg: String? = null

}
