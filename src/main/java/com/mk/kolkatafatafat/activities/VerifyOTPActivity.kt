/*
 * Checks the one-time code the user types against the server. When the server accepts it, the
 * screen logs the user in straight away with the mobile number and password it was started with,
 * saves the returned token and ids in SharedPref, and opens ChooseGameActivity. onCreate reads
 * user_id, v_code, mobile and password from the intent and starts an asynchronous request for the
 * Firebase messaging token. clickVerifyOTP leads to userOTPVerification, and only a successful
 * reply from that call leads to checkLogin. Both requests are enqueued with Retrofit, so their
 * callbacks run after the request ends and close the loader opened just before each call.
 */
package com.mk.kolkatafatafat.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivityVerifyOtpBinding
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.UserRegistrationModel
import com.mk.kolkatafatafat.model.ValidateOTPDao
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyOTPActivity : BaseActivity() {
    lateinit var binding: ActivityVerifyOtpBinding
    var sharedPreferencesObj: SharedPref? = null
    var user_id: String? = null
    /**
     * Code passed in under "v_code"; only the skip path uses it, and it is never compared with
     * what the user types.
     */
    var verification_code: String? = null
    /**
     * Shared by both requests: its check_token is sent with each call, and checkLogin fills the
     * login fields before sending them.
     */
    val usermodel = UserModel()
    /**
     * Filled only when the Firebase token task succeeds; if login runs before that, the empty
     * default is sent.
     */
    var deviceToken = ""
    var mobile: String = ""
    var password: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        user_id = intent.getStringExtra("user_id")
        verification_code = intent.getStringExtra("v_code")

        sharedPreferencesObj = SharedPref(this)
        // getToken is asynchronous, so deviceToken stays empty until the listener fires.
        val task = FirebaseMessaging.getInstance().getToken()
        task.addOnSuccessListener { token ->
            if (token != null) {
                deviceToken = token
                Log.e("deviceToken", "deviceToken >>>$deviceToken")
            }
        }

        // Missing extras leave mobile and password as empty strings, and those are what the later
        // login sends.
        val extras = intent.extras
        if (extras != null) {
            mobile = extras.getString("mobile", "")
            password = extras.getString("password", "")


        }

    }

    fun clickVerifyOTP(view: View) {
        if (!validateTextField(R.id.edtOTP)) return
        getDeviceId(this)
        val v_code = binding.edtOTP.getText().toString()
        // The screen must be started with a "user_id" extra, otherwise this !! throws.
        userOTPVerification(v_code, user_id!!)
    }

    fun resendOTP(view: View) {
        showAlertMessage(
            this,
            "Will Work Later",
            "Resend OTP has disable now. It will work later"
        )
    }

    /**
     * Shows a loader, then sends user_id and the typed code; the reply decides whether auto-login
     * starts or a warning is shown.
     */
    private fun userOTPVerification(v_code: String, user_id: String) {
        try {
            openLoader(this, "Please wait..")
            val call =
                RetrofitFactory.getApiService().userOTPVerify(
                    usermodel.check_token,
                    user_id,
                    v_code
                )
            call.enqueue(object : Callback<ValidateOTPDao?> {
                override fun onResponse(
                    call: Call<ValidateOTPDao?>,
                    response: Response<ValidateOTPDao?>
                ) {
                    closeLoader()
                    Log.e("Response body", "Response >> " + Gson().toJson(response.body()))
                    val jsonResponse = response.body()

                    if (response.isSuccessful) {
                        try {
                            Log.e("Success", "Successful")
                            var status = false
                            // success == 1 is the only value treated as accepted; a null body
                            // leaves status false.
                            if (jsonResponse != null) status =
                                jsonResponse.success == 1

                            if (status) {
                                showMessage(this@VerifyOTPActivity, "Registration has been completed.")
                                    // Login is chained here so it starts only after the server has
                                    // confirmed the code.
                                    checkLogin()
                            } else {
                                showWarningMessage(
                                    this@VerifyOTPActivity,
                                    "Registration",
                                    "" + jsonResponse!!.msg
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // A non-2xx HTTP status is turned into readable text and shown to the user
                        // as a warning.
                        val error = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $error")
                        showWarningMessage(this@VerifyOTPActivity, "Registration", error)
                    }
                }

                // Retrofit calls this when the request could not be sent or the reply could not be
                // read; whatever the cause, the user sees the same connectivity toast.
                override fun onFailure(call: Call<ValidateOTPDao?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val message = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Toast.makeText(this@VerifyOTPActivity, "Check your internet connection", Toast.LENGTH_SHORT)
                        .show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the login request from the stored mobile, password, device id and Firebase token,
     * then sends it.
     */
    private fun checkLogin() {
        try {
            val device_id = getDeviceId(this)
            //login with registered mobile number here...
            usermodel.deviceToken = deviceToken
            usermodel.deviceID = device_id
            usermodel.mobileNo = mobile
            usermodel.password = password
            openLoader(this, "Please wait..")

            val call = RetrofitFactory.getApiService().userLogin(
                usermodel.check_token, usermodel.deviceID, usermodel.mobileNo,
                usermodel.password, usermodel.deviceToken
            )
            call.enqueue(object : Callback<UserRegistrationModel?> {
                override fun onResponse(
                    call: Call<UserRegistrationModel?>,
                    response: Response<UserRegistrationModel?>
                ) {
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            val jsonResponse = response.body()
                            Log.e("Login Data", "" + Gson().toJson(response.body()))

                            var status: Boolean = false
                            if (jsonResponse != null) {
                                status = jsonResponse.success == 1
                            }
                            // On success the api token, user id and the mobile and password used
                            // to log in are saved for later sessions.
                            if (status) {
                                if (sharedPreferencesObj != null) sharedPreferencesObj!!.apiToken = (
                                    jsonResponse!!.apiToken
                                )
                                if (sharedPreferencesObj != null) sharedPreferencesObj!!.userID = (
                                    jsonResponse!!.getUserId()
                                )
                                if (sharedPreferencesObj != null) sharedPreferencesObj!!.userLoginID = (
                                    usermodel.mobileNo
                                )
                                if (sharedPreferencesObj != null) sharedPreferencesObj!!.userLoginPass = (
                                    usermodel.password
                                )
                                val intent =
                                    Intent(this@VerifyOTPActivity, ChooseGameActivity::class.java)
                                // finish() right after the start drops this screen from the back
                                // stack, so Back from the game chooser does not return here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                finish()
                            } else {
                                // A reply with success other than 1 is shown as bad credentials,
                                // even though the code was just accepted.
                                Toast.makeText(
                                    this@VerifyOTPActivity,
                                    "Please enter valid credential",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Unlike the OTP call, an HTTP error at login is only logged and nothing
                        // is shown to the user.
                        val error = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $error")
                    }
                }

                override fun onFailure(call: Call<UserRegistrationModel?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val message = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Toast.makeText(this@VerifyOTPActivity, "Check your internet connection", Toast.LENGTH_SHORT)
                        .show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Skips verification: forwards the mobile number and the code received in the intent, not the
     * typed one, to CreateNewPasswordActivity.
     */
    fun clickOnSkipBtn(view: View) {
        val intent = Intent(this, CreateNewPasswordActivity::class.java)
        intent.putExtra("mobile", mobile).putExtra("v_code", verification_code)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        finish()
    }
}
