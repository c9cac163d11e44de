/*
 * Gson wrapper pairing an integer success code with a nested AdminSettingsDao, which is null when
 * its key is missing.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GameSettingsDao {

    @SerializedName("admin_settings")
    @Expose
    var adminSettings: AdminSettingsDao? = null

    @SerializedName("success")
    @Expose
    var success: Int? = null

}
