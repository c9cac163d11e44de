/*
 * Holds one settings record that Gson fills from JSON, each field from the key named in its
 * SerializedName; a field stays null when its key is missing from the response.
 */
package app.mss.nirmalbangla.response.appSettings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeliveryAvailableModeDao
{

    @SerializedName("isAvailable")
    @Expose
    var isAvailable: Boolean? = null

    @SerializedName("isMandatory")
    @Expose
    var isMandatory: Boolean? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("versionCode")
    @Expose
    var versionCode: Int? = null

    @SerializedName("versionName")
    @Expose
    var versionName: String? = null

}
