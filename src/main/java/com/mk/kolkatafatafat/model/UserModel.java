package com.mk.kolkatafatafat.model;

/**
 * The request-side holder the screens fill before a call. Java with getters and setters, because
 * callers use both the property form (usermodel.deviceID) and the accessor form (setDeviceID).
 * check_token is the app's fixed token, sent with every request.
 */
public class UserModel {

    private String check_token = "kff_app_token";
    private String deviceID;
    private String fname;
    private String lname;
    private String mobileNo;
    private String password;
    private String referalCode;
    private String deviceToken;

    public String getCheck_token() {
        return check_token;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getReferalCode() {
        return referalCode;
    }

    public void setReferalCode(String referalCode) {
        this.referalCode = referalCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
