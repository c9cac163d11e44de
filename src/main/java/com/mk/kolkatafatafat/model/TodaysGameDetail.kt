/*
 * Gson model of one game in today's schedule, with status flags, bid amount, bid and game time
 * windows, and winner fields, all kept as raw strings from the JSON.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TodaysGameDetail {

    @SerializedName("game_id")
    @Expose
    var gameId: String? = null

    /**
     * Non-null with an empty default, so a missing key yields an empty name; an explicit JSON null
     * is still written in by Gson's reflection.
     */
    @SerializedName("game_name")
    @Expose
    var gameName: String = ""

    @SerializedName("bid_start_status")
    @Expose
    var bidStartStatus: String? = null

    @SerializedName("game_start_status")
    @Expose
    var gameStartStatus: String? = null

    @SerializedName("bid_amount")
    @Expose
    var bidAmount: String? = null

    /**
     * The times stay unparsed strings, so any comparison or formatting has to happen wherever they
     * are read.
     */
    @SerializedName("bid_start_time")
    @Expose
    var bidStartTime: String? = null

    @SerializedName("bid_end_time")
    @Expose
    var bidEndTime: String? = null

    @SerializedName("game_start_time")
    @Expose
    var gameStartTime: String? = null

    @SerializedName("game_end_time")
    @Expose
    var gameEndTime: String? = null

    @SerializedName("game_winner")
    @Expose
    var gameWinner: String? = null

    @SerializedName("game_status")
    @Expose
    var gameStatus: String? = null

    @SerializedName("single_patti_winner")
    @Expose
    var singlePattiWinner: String? = null

    @SerializedName("teen_patti_winner")
    @Expose
    var teenPattiWinner: String? = null

    @SerializedName("created")
    @Expose
    var created: String? = null

}
