package com.mk.kolkatafatafat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response of the login and registration calls. Java, because callers also use getUserId().
 */
public class UserRegistrationModel {

    @SerializedName("success")
    @Expose
    private Integer success;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * "Y" when the mobile number is already registered, "N" for a new account.
     */
    @SerializedName("existing_user")
    @Expose
    private String existingUser;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("v_code")
    @Expose
    private String vCode;

    @SerializedName("api_token")
    @Expose
    private String apiToken;

    public Integer getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getExistingUser() {
        return existingUser;
    }

    public String getUserId() {
        return userId;
    }

    public String getVCode() {
        return vCode;
    }

    public String getApiToken() {
        return apiToken;
    }
}
