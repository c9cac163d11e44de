/*
 * Gson model of one wallet or game transaction, with amount, type, level, status, dates and game
 * fields; it is Serializable, so an instance can go through Java serialization.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TransactionDetail : Serializable {

    /**
     * Every field defaults to an empty string, so keys missing from the reply read as empty rather
     * than null; Gson's reflection can still store null when the JSON holds an explicit null.
     */
    @SerializedName("transaction_id")
    @Expose
    var transactionId: String = ""

    @SerializedName("requested_amount")
    @Expose
    var requestedAmount: String = ""

    @SerializedName("request_type")
    @Expose
    var requestType: String = ""

    @SerializedName("request_level")
    @Expose
    var requestLevel: String = ""

    @SerializedName("request_comment")
    @Expose
    var requestComment: String = ""

    @SerializedName("request_status")
    @Expose
    var requestStatus: String = ""

    @SerializedName("requested_date")
    @Expose
    var requestedDate: String = ""

    @SerializedName("approved_date")
    @Expose
    var approvedDate: String = ""

    @SerializedName("game_result_status")
    @Expose
    var gameResultStatus: String = ""

    @SerializedName("game_marker_value")
    @Expose
    var gameMarkerValue: String = ""

    @SerializedName("requested_month")
    @Expose
    var requestedMonth: String = ""

    @SerializedName("game_name")
    @Expose
    var gameName: String = ""

}
