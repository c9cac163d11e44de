/*
 * Gson-mapped reply with an integer success code, a blocked flag as text, and a nested
 * PlayGameDetails object that is null when absent.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CurrentGameResultDao {
    @SerializedName("success")
    @Expose
    var success: Int? = null

    @SerializedName("blocked")
    @Expose
    var blocked: String? = null

    @SerializedName("play_game_details")
    @Expose
    var playGameDetails: PlayGameDetails? = null
}
