/*
 * Gson-mapped description of one game: id, name, type, status fields, winner, and creation, start
 * and end times, all nullable strings.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EngagedGameDetails {

    @SerializedName("created")
    @Expose
    var created: String? = null

    /**
     * Start and end times stay unparsed strings, so any comparison or countdown must parse them
     * first; a missing key leaves null.
     */
    @SerializedName("game_end_time")
    @Expose
    var gameEndTime: String? = null

    @SerializedName("game_id")
    @Expose
    var gameId: String? = null

    @SerializedName("game_name")
    @Expose
    var gameName: String? = null

    @SerializedName("game_start_status")
    @Expose
    var gameStartStatus: String? = null

    @SerializedName("game_start_time")
    @Expose
    var gameStartTime: String? = null

    @SerializedName("game_status")
    @Expose
    var gameStatus: String? = null

    @SerializedName("game_type")
    @Expose
    var game_type: String? = null

    @SerializedName("game_winner")
    @Expose
    var gameWinner: String? = null

}
