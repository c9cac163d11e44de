/*
 * Gson-mapped game record with the same keys and field names as LatestBidDetails, but a separate
 * type, so values cannot be passed between the two without copying.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LatestGameDetails {

    @SerializedName("bid_end_time")
    @Expose
    var bidEndTime: String? = null

    @SerializedName("bid_start_status")
    @Expose
    var bidStartStatus: String? = null

    @SerializedName("bid_start_time")
    @Expose
    var bidStartTime: String? = null

    @SerializedName("created")
    @Expose
    var created: String? = null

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

    /**
     * Status values such as gameStatus and gameStartStatus are raw strings whose allowed values
     * are not checked here, so callers compare them as text.
     */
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
