package com.mk.kolkatafatafat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BidPlacedDao {
    // Reads may yield null when the response lacks the field; writes must not be null.
    @SerializedName("msg")
    @Expose
    var msg: String? = null
        set(value) {
            // Gson sets the backing field directly and skips this setter. A null assigned from
            // Kotlin throws NullPointerException.
            field = value!!
        }

    @SerializedName("success")
    @Expose
    var success: Int? = null

    @SerializedName("user_id")
    @Expose
    var userId: String? = null
        set(value) {
            field = value!!
        }
}
