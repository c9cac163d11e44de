/*
 * Declares the app's HTTP endpoints for a Retrofit client: each method names a POST path, resolved
 * against the client's base URL, and returns a Call that the caller runs with execute or enqueue.
 * All but one send their arguments as form-urlencoded fields; UpdateProfilePhoto sends multipart
 * parts. Nearly every request carries check_token and device_id, and the per-user calls add
 * user_id and api_token. The server's JSON reply is turned into the named model class by whatever
 * converter the Retrofit instance was built with.
 */
package com.mk.kolkatafatafat.retrofit;

import com.mk.kolkatafatafat.model.AddWithdrawMoneyModel;
import com.mk.kolkatafatafat.model.BidPlacedDao;
import com.mk.kolkatafatafat.model.CurrentGameResultDao;
import com.mk.kolkatafatafat.model.ForgotPasswordOTPDao;
import com.mk.kolkatafatafat.model.GameSettingsDao;
import com.mk.kolkatafatafat.model.LatestGameStatusDao;
import com.mk.kolkatafatafat.model.NewsFeedModel;
import com.mk.kolkatafatafat.model.PaytmCheck;
import com.mk.kolkatafatafat.model.UpdateProfilePhotoModel;
import com.mk.kolkatafatafat.model.UpdateUserAccountDetails;
import com.mk.kolkatafatafat.model.UpdateUserPasswordModel;
import com.mk.kolkatafatafat.model.UserProfileModel;
import com.mk.kolkatafatafat.model.UserRegistrationModel;
import com.mk.kolkatafatafat.model.ValidateOTPDao;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit generates the implementation at runtime from these annotations, so a method signature
 * here is the whole contract, and the field names in each annotation must match the server's
 * parameter names exactly.
 */
public interface RestInterface {

    /**
     * Sends the password as a plain form field, and the deviceToken field carries the push token
     * passed in as fcm_token. The reply type is the same model that userRegister returns.
     */
    @FormUrlEncoded
    @POST("check_user_login")
    Call<UserRegistrationModel> userLogin(
            @Field("check_token") String checkToken,
            @Field("device_id") String deviceID,
            @Field("mobile_no") String mobileNo,
            @Field("password") String password,
            @Field("deviceToken") String fcm_token
            );


    /**
     * Sends the same five fields as getCurrentGameResults, but to a different endpoint with a
     * different reply type, so swapping the two compiles but breaks parsing.
     */
    @FormUrlEncoded
    @POST("getLatestGameStatus")
    Call<LatestGameStatusDao> getLatestGameStatus(
            @Field("check_token") String checkToken,
            @Field("user_id") String user_id,
            @Field("device_id") String deviceID,
            @Field("api_token") String api_token,
            @Field("game_type") String game_type);

    @FormUrlEncoded
    @POST("playGameService")
    Call<CurrentGameResultDao> getCurrentGameResults(
            @Field("check_token") String checkToken,
            @Field("user_id") String user_id,
            @Field("device_id") String deviceID,
            @Field("api_token") String api_token,
            @Field("game_type") String game_type);

    /**
     * Takes only check_token, so it can run before any user_id or api_token exists.
     */
    @FormUrlEncoded
    @POST("getAdminSettings")
    Call<GameSettingsDao> getAdminSettings(
            @Field("check_token") String checkToken);

    /**
     * The device_id comes before user_id here, unlike getLatestGameStatus; the order of Java
     * parameters matters to callers, not to the wire format.
     */
    @FormUrlEncoded
    @POST("getTodaysGameResults")
    Call<UserProfileModel> getTodaysGameResults(
            @Field("check_token") String checkToken,
            @Field("device_id") String deviceID,
            @Field("user_id") String user_id,
            @Field("api_token") String api_token,
            @Field("game_type") String game_type);

    /**
     * Calls the getTodaysPattiGameResults endpoint and adds paging. page_no and per_page are
     * strings, so a caller passes for example "1" and "20" rather than ints.
     */
    @FormUrlEncoded
    @POST("getTodaysPattiGameResults")
    Call<UserProfileModel> getTodaysGameResultsForNewMumbai(
            @Field("check_token") String checkToken,
            @Field("device_id") String deviceID,
            @Field("user_id") String userId,
            @Field("api_token") String apiToken,
            @Field("game_type") String gameType,
            @Field("page_no") String pageNo,
            @Field("per_page") String itemsPerPage);

    /**
     * The amount and the chosen marker travel as strings, so the caller formats the number;
     * game_type picks which game the bid is placed in.
     */
    @FormUrlEncoded
    @POST("user_place_bid")
    Call<BidPlacedDao> userPlaceBid(
            @Field("check_token") String checkToken,
            @Field("device_id") String deviceID,
            @Field("user_id") String user_id,
            @Field("api_token") String api_token,
            @Field("bid_amount") String bidAmount,
            @Field("game_marker_value") String gameMarkerValue,
            @Field("game_type") String game_type);

    /**
     * Sends the code in the v_code field, the same field name that resetPassword uses.
     */
    @FormUrlEncoded
    @POST("validate_user_otp")
    Call<ValidateOTPDao> userOTPVerify(
            @Field("check_token") String checkToken,
            @Field("user_id") String user_id,
            @Field("v_code") String otp);


    /**
     * Sends no api_token, unlike most calls here; referral_code goes as a plain field whatever its
     * value.
     */
    @FormUrlEncoded
    @POST("register_user")
    Call<UserRegistrationModel> userRegister(
            @Field("check_token") String check_token,
            @Field("device_id") String device_id,
            @Field("mobile_no") String mobile_no,
            @Field("fname") String fname,
            @Field("lname") String lname,
            @Field("password") String password,
            @Field("referral_code") String referral_code);

    @FormUrlEncoded
    @POST("getUserNewsFeed")
    Call<NewsFeedModel> getUserNewsFeed(
            @Field("check_token") String checkToken,
            @Field("user_id") String user_id,
            @Field("device_id") String deviceID
    );

    /**
     * Reuses UserProfileModel as the reply type, as getTodaysGameResults and
     * getUserTransactionHistory also do, so changes to that model affect all of these calls.
     */
    @FormUrlEncoded
    @POST("getUserDetailsByID")
    Call<UserProfileModel> getUserProfileDetailsByID(
            @Field("check_token") String checkToken,
            @Field("user_id") String user_id,
            @Field("device_id") String deviceID,
            @Field("api_token") String apiToken
    );

    /**
     * One endpoint serves both directions; request_type tells the server which kind of request
     * this is, and transaction_id is sent alongside the amount.
     */
    @FormUrlEncoded
    @POST("user_add_withdraw_money")
    Call<AddWithdrawMoneyModel> userAddAmountRequest(
            @Field("check_token") String check_token,
            @Field("device_id") String device_id,
            @Field("user_id") String user_id,
            @Field("api_token") String api_token,
            @Field("request_type") String request_type,
            @Field("requested_amount") String requested_amount,
            @Field("transaction_id") String transaction_id);

    /**
     * Sends every bank-style field in one request; when a value is null, Retrofit leaves that
     * field out of the body.
     */
    @FormUrlEncoded
    @POST("update_user_account_details")
    Call<UpdateUserAccountDetails> userAddAccountDetails(
            @Field("check_token") String check_token,
            @Field("user_id") String user_id,
            @Field("device_id") String deviceID,
            @Field("api_token") String apiToken,
            @Field("account_type") String account_type,
            @Field("account_id") String account_id,
            @Field("account_holder_name") String account_holder_name,
            @Field("account_number") String account_number,
            @Field("ifsc_code") String ifsc_code,
            @Field("branch_name") String branch_name);


    @FormUrlEncoded
    @POST("update_user_password")
    Call<UpdateUserPasswordModel> updateUserPassword(
            @Field("check_token") String check_token,
            @Field("device_id") String device_id,
            @Field("user_id") String user_id,
            @Field("api_token") String api_token,
            @Field("new_password") String new_password,
            @Field("old_password") String old_password);

    /**
     * Multipart call: each named part needs a RequestBody built by the caller, while the file part
     * has no name here because MultipartBody.Part carries its own name and filename.
     */
    @Multipart
    @POST("modify_profile_photo")
    Call<UpdateProfilePhotoModel> UpdateProfilePhoto(
            @Part("check_token") RequestBody check_token,
            @Part("device_id") RequestBody device_id,
            @Part("user_id") RequestBody user_id,
            @Part MultipartBody.Part file,
            @Part("api_token") RequestBody api_token
    );

    @FormUrlEncoded
    @POST("getUserTransactionHistory")
    Call<UserProfileModel> getUserTransactionHistory(
            @Field("check_token") String check_token,
            @Field("device_id") String device_id,
            @Field("user_id") String user_id,
            @Field("api_token") String api_token,
            @Field("page_no") String pageNo,
            @Field("per_page") String itemsPerPage
    );

    /**
     * Identifies the user by the old_mobile field alone, with no user_id or api_token.
     */
    @FormUrlEncoded
    @POST("send_verification_otp_to_mobile")
    Call<ForgotPasswordOTPDao> getOTPForResetPassword(
            @Field("check_token") String check_token,
            @Field("device_id") String device_id,
            @Field("old_mobile") String old_mobile
    );

    /**
     * Sends the new password together with the verification code and mobile number in one request.
     */
    @FormUrlEncoded
    @POST("reset_password")
    Call<ForgotPasswordOTPDao> resetPassword(
            @Field("check_token") String check_token,
            @Field("device_id") String device_id,
            @Field("new_password") String new_password,
            @Field("v_code") String vCode,
            @Field("mobile") String mobile
    );

    /**
     * Unlike every other call, it sends no check_token or device_id, and the user id goes in a
     * field named userid with no underscore.
     */
    @FormUrlEncoded
    @POST("gatewayInitiateTXN")
    Call<PaytmCheck> getTransactionID(
            @Field("userid") String userId,
            @Field("amount") String amount

    );


}
