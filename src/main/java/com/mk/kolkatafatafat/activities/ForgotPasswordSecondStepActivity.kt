/*
 * Second step of a password reset: it takes the phone number from the "mobileNumber" extra and
 * stores it with the device id in a UserModel when the screen is created. When the user confirms,
 * the OTP and both password fields are validated. Then the OTP, the new password, the token, the
 * device id and the number are sent in a queued Retrofit call. A reply with success 1 shows the
 * server message and goes back to login; other replies show the message, a non-2xx reply is only
 * logged, and a network failure shows a connection toast.
 */
package com.mk.kolkatafatafat.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivityForgotPasswordSecondStepBinding
import com.mk.kolkatafatafat.model.ForgotPasswordOTPDao
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordSecondStepActivity : BaseActivity()
{

    val usermodel = UserModel()
    /**
     * This is null when the screen is started without the "mobileNumber" extra, and the request
     * then carries a null number.
     */
    var mobileNumber: String? = null
    lateinit var binding: ActivityForgotPasswordSecondStepBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ActivityForgotPasswordSecondStepBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mobileNumber = intent.getStringExtra("mobileNumber")

        // Both values are set here so they are ready before any click reaches submitNewPassword.
        usermodel.deviceID = getDeviceId(this)
        usermodel.mobileNo = mobileNumber
    }

    /**
     * Checks run in order: the OTP field, each password field, then the pair through
     * validatePassword. The chain stops at the first check that fails, so nothing is sent.
     */
    fun clickVerifyOTPAndResetPass(v: View)
    {
        if (validateTextField(R.id.edtOTPRePass))
        {
            if (validatePasswordField(R.id.edtUpdatePassword))
            {
                if (validatePasswordField(R.id.edtUpdateRePassword))
                {
                    if (validatePassword(R.id.edtUpdatePassword, R.id.edtUpdateRePassword))
                    {
                        // The OTP is trimmed, but the password is passed exactly as typed, so
                        // leading or trailing spaces become part of it.
                        submitNewPassword(binding.edtOTPRePass.text.toString().trim(), binding.edtUpdatePassword.text.toString())
                    }
                }
            }
        }
    }

    private fun submitNewPassword(otpString: String, newPassword: String)
    {
        try {
            // The loader stays up until onResponse closes it or onFailure dismisses it.
            openLoader(this, "Please wait..") // PopUp progressDialog function Open

            Log.e("usermodel", "usermodel > " + Gson().toJson(usermodel))
            // Arguments go in this order: token, device id, new password, OTP, mobile number.
            // Passing the strings in a different order would send the OTP as the password.
            val call: Call<ForgotPasswordOTPDao> = RetrofitFactory.getApiService().resetPassword(usermodel.check_token, usermodel.deviceID, newPassword, otpString, usermodel.mobileNo)
            call.enqueue(object : Callback<ForgotPasswordOTPDao?>
            {
                override fun onResponse(call: Call<ForgotPasswordOTPDao?>, response: Response<ForgotPasswordOTPDao?>)
                {
                    // The loader is closed before the status is checked, so it also goes away on
                    // error replies.
                    closeLoader() // PopUp progressDialog function close
                    if (response.isSuccessful)
                    {
                        try {
                            val resetPasswordOTPDao: ForgotPasswordOTPDao? = response.body()
                            Log.e("Reset Data", "" + Gson().toJson(response.body()))
                            // A null body or any success value other than 1 keeps the user here
                            // with the server message, so they can correct the OTP and try again.
                            if (resetPasswordOTPDao != null && resetPasswordOTPDao.success == 1)
                            {
                                Toast.makeText(this@ForgotPasswordSecondStepActivity, "" + resetPasswordOTPDao.msg, Toast.LENGTH_LONG).show()
                                val intent = Intent(this@ForgotPasswordSecondStepActivity, LoginActivity::class.java)
                                // CLEAR_TOP makes an existing LoginActivity in the task come
                                // forward with the screens above it removed.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                finish()
                            }
                            else
                            {
                                Toast.makeText(this@ForgotPasswordSecondStepActivity, "" + resetPasswordOTPDao?.msg, Toast.LENGTH_LONG).show()
                            }
                        } catch (e: Exception)
                        {
                            e.printStackTrace()
                        }
                    }
                    else
                    {
                        //Set Error Message
                        val errorMessage = RetrofitError.codeToErrorMessage(response.code())
                        // A non-2xx reply is only logged, and the user sees no message.
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                override fun onFailure(call: Call<ForgotPasswordOTPDao?>, t: Throwable)
                {
                    t.printStackTrace()
                    try {
                        // If dismissing the loader or mapping the error throws, the catch still
                        // lets the toast below show.
                        pd.dismiss()
                        //Get internet message
                        val errorMessage = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMessage)
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                    // This toast shows for every failure, whatever its cause.
                    Toast.makeText(this@ForgotPasswordSecondStepActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        }
        catch (e: Exception) {
            // This catches exceptions thrown while building or queuing the call, not those raised
            // later inside the callbacks.
            e.printStackTrace()
        }
    }

    /**
     * Back only finishes this screen and does not return to the first step.
     */
    override fun onBackPressed()
    {
        finish()
    }
}
