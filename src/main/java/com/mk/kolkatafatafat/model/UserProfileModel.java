package com.mk.kolkatafatafat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson response shared by the profile, today's results and transaction history calls; each call
 * fills only its own keys and the rest stay null. Java, because callers also use getSuccess().
 */
public class UserProfileModel {

    @SerializedName("success")
    @Expose
    private Integer success;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("user_details")
    @Expose
    private UserDetails userDetails;

    @SerializedName("profile_photo_path")
    @Expose
    private String profilePhotoPath;

    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    @SerializedName("todays_game_details")
    @Expose
    private List<TodaysGameDetail> todaysGameDetails;

    @SerializedName("transaction_details")
    @Expose
    private ArrayList<TransactionDetail> transactionDetails;

    public Integer getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public String getProfilePhotoPath() {
        return profilePhotoPath;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public List<TodaysGameDetail> getTodaysGameDetails() {
        return todaysGameDetails;
    }

    public ArrayList<TransactionDetail> getTransactionDetails() {
        return transactionDetails;
    }
}
