/*
 * Gson-mapped single news feed entry: a news id, title, description and feed type, plus the same
 * game and bid timing fields as LatestBidDetails, all nullable strings.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsFeedList {

    @SerializedName("news_id")
    @Expose
    var newsId: String? = null

    /**
     * Bid and game times arrive as unparsed strings, as in LatestBidDetails, and must be parsed
     * before use.
     */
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

    @SerializedName("description")
    @Expose
    var description: String? = null

    /**
     * No field here is checked against feedType, so callers must handle any of them being null.
     */
    @SerializedName("feed_type")
    @Expose
    var feedType: String? = null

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

    @SerializedName("game_winner")
    @Expose
    var gameWinner: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

}
