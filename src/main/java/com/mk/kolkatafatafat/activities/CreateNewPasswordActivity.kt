/*
 * Reads the mobile number and verification code from the launching intent, checks the two password
 * fields, and sends a reset request with them, the app token and the device id. A reply whose
 * success is 1 shows the server message and opens LoginActivity. Any other parsed reply only shows
 * its message. An HTTP error status is only logged, and a failed call ends in a connectivity
 * toast. The loader opened before the request is closed again in the response callback.
 */
package com.mk.kolkatafatafat.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivityCreateNewPasswordBinding
import com.mk.kolkatafatafat.model.ForgotPasswordOTPDao
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sets a new password for the mobile number and code that VerifyOTPActivity hands on, then opens
 * LoginActivity.
 */
class CreateNewPasswordActivity : BaseActivity() {
    lateinit var binding: ActivityCreateNewPasswordBinding
    /**
     * Request holder: check_token comes prefilled from UserModel, and onCreate sets mobileNo and
     * deviceID before any click can send.
     */
    val usermodel = UserModel()
    /**
     * Stays null when the launching intent has no "v_code" extra, and is sent as it is.
     */
    var verification_code: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateNewPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The keys "mobile" and "v_code" must match the extras the launching screen puts; the skip
        // flow in AccountTest starts this screen from VerifyOTPActivity's intent.
        usermodel.mobileNo = intent.getStringExtra("mobile")
        verification_code = intent.getStringExtra("v_code")
        usermodel.deviceID = getDeviceId(this)

        binding.btnSubmit.setOnClickListener {
            // Each field is checked on its own before the pair is compared, and && stops at the
            // first failure, so one field is flagged per click; in the test "newpass1" against
            // "newpass2" flags edtConfirmPassword and sends nothing.
            if (validatePasswordField(R.id.edtPassword) && validatePasswordField(R.id.edtConfirmPassword)
                && validatePassword(R.id.edtPassword, R.id.edtConfirmPassword)
            ) {
                // Only the first field is sent; the comparison above has already required the
                // confirmation to match it.
                submitNewPassword(binding.edtPassword.text.toString())
            }
        }
    }

    private fun submitNewPassword(newPassword: String) {
        try {
            openLoader(this, "Please wait..")
            Log.e("usermodel", "usermodel > " + Gson().toJson(usermodel))
            // Arguments follow resetPassword's order: app token, device id, new password, code,
            // mobile number.
            val call: Call<ForgotPasswordOTPDao> = RetrofitFactory.getApiService().resetPassword(
                usermodel.check_token, usermodel.deviceID, newPassword, verification_code, usermodel.mobileNo
            )
            call.enqueue(object : Callback<ForgotPasswordOTPDao?> {
                override fun onResponse(call: Call<ForgotPasswordOTPDao?>, response: Response<ForgotPasswordOTPDao?>) {
                    closeLoader()
                    // A non-2xx status skips the body and is only logged, with no toast, so the
                    // screen stays as it is.
                    if (response.isSuccessful) {
                        try {
                            val resetPasswordDao: ForgotPasswordOTPDao? = response.body()
                            Log.e("Reset Data", "" + Gson().toJson(response.body()))
                            // Only success exactly 1 counts; a null body falls to the else branch,
                            // where "" + resetPasswordDao?.msg gives the text "null".
                            if (resetPasswordDao != null && resetPasswordDao.success == 1) {
                                Toast.makeText(this@CreateNewPasswordActivity, "" + resetPasswordDao.msg, Toast.LENGTH_LONG).show()
                                val intent = Intent(this@CreateNewPasswordActivity, LoginActivity::class.java)
                                // CLEAR_TOP closes any screens above an existing LoginActivity in
                                // the task, and finish() removes this one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                finish()
                            } else {
                                Toast.makeText(this@CreateNewPasswordActivity, "" + resetPasswordDao?.msg, Toast.LENGTH_LONG).show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val errorMessage = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                override fun onFailure(call: Call<ForgotPasswordOTPDao?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val errorMessage = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Shown for every failure, whatever message showErrorMessage produced for the
                    // log.
                    Toast.makeText(this@CreateNewPasswordActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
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
