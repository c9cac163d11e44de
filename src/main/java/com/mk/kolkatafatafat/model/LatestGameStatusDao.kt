/*
 * Gson-mapped status reply combining a success code, a blocked flag, the current time as text, and
 * three nested game objects, each null when its key is missing.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LatestGameStatusDao {

    @SerializedName("success")
    @Expose
    var success: Int? = null

    @SerializedName("blocked")
    @Expose
    var blocked: String? = null

    /**
     * Kept as an unparsed string, like the time fields of the nested objects.
     */
    @SerializedName("current_time")
    @Expose
    var currentTime: String? = null

    @SerializedName("engaged_game_details")
    @Expose
    var engagedGameDetails: EngagedGameDetails? = null

    @SerializedName("latest_bid_details")
    @Expose
    var latestBidDetails: LatestBidDetails? = null

    @SerializedName("latest_game_details")
    @Expose
    var latestGameDetails: LatestGameDetails? = null

}
