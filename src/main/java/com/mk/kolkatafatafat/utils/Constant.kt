/*
 * Names of server operations, kept as string constants so that every caller uses one spelling for
 * each request type.
 */
package com.mk.kolkatafatafat.utils

object Constant {
    const val USER_REGISTER = "register_user"
    const val SEND_VERIFICATION_OTP_TO_MOBILE = "send_verification_otp_to_mobile"
    const val OTP_VERIFY = "validate_user_otp"
    const val USER_LOGIN = "check_user_login"
    const val USER_UPDATE_PASSWORD = "update_user_password"
    const val GET_TODAYS_GAME_RESULTS = "getTodaysGameResults"
    const val GET_LATEST_GAME_DETAILS = "getLatestGameStatus"
    const val USER_PLACE_BID = "user_place_bid"
    const val GET_USER_DETAILS = "getUserDetailsByID"
    /**
     * USER_ADD_WITHDRAW_MONEY and USER_ADD_AMOUNT_REQUEST hold the same value, so both send the
     * same operation name.
     */
    const val USER_ADD_WITHDRAW_MONEY = "user_add_withdraw_money"
    const val USER_ADD_AMOUNT_REQUEST = "user_add_withdraw_money"
    const val GET_USER_TRANSACTION_HOSTORY = "getUserTransactionHistory"
    const val UPDATE_USER_ACCOUNT_DETAILS = "update_user_account_details"
    const val GET_USER_NEWSFEED = "getUserNewsFeed"
    const val UPDATE_USER_MOBILE = "update_user_mobile"
    const val RESET_PASSWORD = "reset_password"
    const val PLAY_GAME_SERVICE = "playGameService"
    /**
     * Same value as USER_UPDATE_PASSWORD, so either constant names the same operation.
     */
    const val UPDATE_USER_PASSWORD = "update_user_password"
    const val MODIFY_PROFILE_PHOTO = "modify_profile_photo"
    const val UPDATE_USER_DETAILS = "update_user_profile"
}
