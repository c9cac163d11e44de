/*
 * Gson-mapped block of server settings: on and off switches, contact numbers, app version, rules
 * text and bid limits, all held as nullable strings.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdminSettingsDao {

    /**
     * Switch values are kept as raw strings, so any check against an expected on value is left to
     * callers.
     */
    @SerializedName("add_req_on")
    @Expose
    var addReqOn: String? = null

    @SerializedName("app_version")
    @Expose
    var app_version: String? = null

    @SerializedName("notification")
    @Expose
    var notification: String? = null

    @SerializedName("chat_no")
    @Expose
    var chatNo: String? = null

    @SerializedName("phone_no")
    @Expose
    var phoneNo: String? = null

    @SerializedName("fatafat_on")
    @Expose
    var fatafatOn: String? = null

    @SerializedName("game_on")
    @Expose
    var gameOn: String? = null

    @SerializedName("game_rules")
    @Expose
    var gameRules: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    /**
     * Limits arrive as text, so callers must convert them to numbers before comparing bid amounts;
     * a missing key leaves null.
     */
    @SerializedName("restricted_bid_amount")
    @Expose
    var restrictedBidAmount: String? = null

    @SerializedName("restricted_bid_amount_teen")
    @Expose
    var restrictedBidAmountTeen: String? = null

    @SerializedName("restricted_bid_amount_single")
    @Expose
    var restrictedBidAmountSingle: String? = null

    @SerializedName("updated")
    @Expose
    var updated: String? = null

    @SerializedName("withdraw_req_on")
    @Expose
    var withdrawReqOn: String? = null

}
