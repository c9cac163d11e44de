/*
 * Gson-mapped feed reply with an integer success code, a blocked flag as text and a list of
 * NewsFeedList entries.
 */
package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsFeedModel {

    @SerializedName("success")
    @Expose
    var success: Int? = null

    @SerializedName("blocked")
    @Expose
    var blocked: String? = null

    @SerializedName("news_feed_list")
    @Expose
    var newsFeedList: List<NewsFeedList>? = null

}
