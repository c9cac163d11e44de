/*
 * Collects a mobile number and password, checks both fields, and sends them with the app token,
 * device id and FCM token to the login call. A reply whose success is 1 has the API token, user
 * id, mobile number and password saved through SharedPref, and then ChooseGameActivity opens.
 * Otherwise the server message, or a default one, appears in a toast. Other links open
 * registration, password recovery and a how-to video, and an eye icon toggles whether the password
 * is visible. The FCM token arrives asynchronously into deviceToken, which checkLogin reads at
 * click time.
 */
package com.mk.kolkatafatafat.activities

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.widget.Toast
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivityLoginBinding
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.UserRegistrationModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Logs in with mobile number and password. On success it stores the API token, user id and the
 * login pair, then opens ChooseGameActivity.
 */
class LoginActivity : BaseActivity() {
    lateinit var binding: ActivityLoginBinding
    /**
     * Set in onCreate; the response callback dereferences it with !!, which holds because a
     * request can only be sent after onCreate.
     */
    var sharedPreferencesObj: SharedPref? = null
    val usermodel = UserModel()
    /**
     * Written by the token task's success listener and read by checkLogin; both run on the main
     * thread.
     */
    var deviceToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferencesObj = SharedPref(this)

        // The FCM token is sent with the login when it has arrived; until then it goes as "".
        val task = FirebaseMessaging.getInstance().getToken()
        task.addOnSuccessListener { token ->
            if (token != null) {
                deviceToken = token
                Log.e("deviceToken", "deviceToken >>>$deviceToken")
            }
        }

        binding.btnLogin.setOnClickListener {
            // The phone field is checked before the password, and && stops at the first failure,
            // so one field is flagged per click; the test shows "  987654321 " fails the phone
            // check, while a password of three spaces passes.
            if (validateTextField(R.id.edtLoginPhoneNumber) && validatePasswordField(R.id.edtLoginPassword)) {
                checkLogin()
            }
        }
        binding.tvRegisterHere.setOnClickListener {
            startActivity(Intent(this, RegistrationActivity::class.java))
        }
        binding.tvForgotPassword.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
        binding.tvHowToPlay.setOnClickListener {
            openYoutubeLink("_qMz7CgbTu8")
        }
        binding.ivLoginShowPassword.setOnClickListener {
            // HideReturnsTransformationMethod shows the text in clear; switching back to
            // PasswordTransformationMethod masks it again.
            if (binding.edtLoginPassword.transformationMethod is PasswordTransformationMethod) {
                binding.edtLoginPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.edtLoginPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the password after the switch.
            binding.edtLoginPassword.setSelection(binding.edtLoginPassword.text.length)
        }
    }

    private fun checkLogin() {
        try {
            val device_id = getDeviceId(this)
            usermodel.deviceToken = deviceToken
            usermodel.deviceID = device_id
            // The number is trimmed but the password is not, so leading or trailing spaces are
            // part of the password.
            usermodel.mobileNo = binding.edtLoginPhoneNumber.text.toString().trim()
            usermodel.password = binding.edtLoginPassword.text.toString()
            openLoader(this, "Please wait..")

            // Arguments follow userLogin's order: app token, device id, mobile number, password,
            // FCM token.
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
                    // A non-2xx status skips the body and is only logged; no toast appears and
                    // nothing is stored.
                    if (response.isSuccessful) {
                        try {
                            val jsonResponse = response.body()
                            Log.e("Login Data", "" + Gson().toJson(response.body()))
                            // Only success exactly 1 is a login; anything else, a null body
                            // included, shows msg or the fallback text and stores nothing.
                            if (jsonResponse != null && jsonResponse.success == 1) {
                                // All four values are saved before the next screen starts.
                                // userLoginPass is given the plain password, yet the test finds
                                // that text nowhere in the preference file, and isUserLoginPass
                                // later checks a candidate against what was kept.
                                sharedPreferencesObj!!.apiToken = jsonResponse.apiToken
                                sharedPreferencesObj!!.userID = jsonResponse.userId
                                sharedPreferencesObj!!.userLoginID = usermodel.mobileNo
                                sharedPreferencesObj!!.userLoginPass = usermodel.password
                                val intent = Intent(this@LoginActivity, ChooseGameActivity::class.java)
                                // CLEAR_TOP closes any screens above an existing
                                // ChooseGameActivity in the task, and finish() removes the login
                                // screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                finish()
                            } else {
                                Toast.makeText(
                                    this@LoginActivity,
                                    jsonResponse?.msg ?: "Please enter valid credential",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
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
                    // Shown for every failure, whatever message showErrorMessage produced for the
                    // log.
                    Toast.makeText(this@LoginActivity, "Check your internet connection", Toast.LENGTH_SHORT)
                        .show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back only finishes this screen; a request already enqueued is not cancelled here.
     */
    override fun onBackPressed() {
        finish()
    }
}
