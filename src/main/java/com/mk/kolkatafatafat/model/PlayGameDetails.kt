/*
 * Gson model of one game's play state: its name and id, the winner card, a clickable flag kept as
 * a string, a message, and the user's bids parsed as nested UserBidDetail objects.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayGameDetails {

    @SerializedName("game_name")
    @Expose
    var gameName: String? = null
    @SerializedName("game_id")
    @Expose
    var gameId: String? = null
    @SerializedName("winner_card")
    @Expose
    var winnerCard: String? = null
    @SerializedName("play_button_clickable")
    @Expose
    var playButtonClickable: String? = null
    /**
     * Stays null rather than empty when the key is missing, so callers must null-check before
     * iterating.
     */
    @SerializedName("user_bid_details")
    @Expose
    var userBidDetails: List<UserBidDetail>? = null
    @SerializedName("msg")
    @Expose
    var msg: String? = null

}
