/*
 * Gson model of one bid listed in PlayGameDetails: the card chosen, the stake, and the winnings or
 * loss.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserBidDetail {

    @SerializedName("bid_id")
    @Expose
    var bidId: String? = null
    @SerializedName("selected_card")
    @Expose
    var selectedCard: String? = null
    @SerializedName("bid_amount")
    @Expose
    var bidAmount: String? = null
    /**
     * Parsed as Int, unlike the other amounts, so a non-numeric value makes Gson fail the whole
     * parse.
     */
    @SerializedName("winning_amount")
    @Expose
    var winningAmount: Int? = null
    @SerializedName("lost_amount")
    @Expose
    var lostAmount: String? = null

}
