/*
 * First step of a password reset: the user enters a phone number, and once the field passes
 * validation it is stored with the device id in a UserModel. The request is sent through a
 * Retrofit call queued off the main thread, using that model's check_token, device id and number.
 * A reply with success 1 shows the server message and opens the second step, passing the number as
 * the "mobileNumber" extra. Any other reply shows the message or is only logged, and a network
 * failure shows a connection toast.
 */
package com.mk.kolkatafatafat.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivityForgotPasswordBinding
import com.mk.kolkatafatafat.model.ForgotPasswordOTPDao
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : BaseActivity()
{

    /**
     * Request fields are written here in submitForOTP, and getOTP reads them back when it builds
     * the call.
     */
    val usermodel = UserModel()
    lateinit var binding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Returns to the login screen and finishes this one, so it is not left behind on the back
     * stack.
     */
    fun goToBack(v: View)
    {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Device id and number must be stored before getOTP runs, because the request takes them from
     * usermodel.
     */
    fun submitForOTP(v: View)
    {
        if (validateTextField(R.id.edtForgotPassPhoneNumber))
        {
            usermodel.deviceID = getDeviceId(this)
            usermodel.mobileNo = binding.edtForgotPassPhoneNumber.text.toString().trim()
            getOTP(binding.edtForgotPassPhoneNumber.text.toString().trim())
        }
    }

    private fun getOTP(phNumber: String)
    {
        try {
            // The loader stays up until onResponse closes it or onFailure dismisses it.
            openLoader(this, "Please wait..") // PopUp progressDialog function Open

            Log.e("usermodel", "usermodel > " + Gson().toJson(usermodel))
            // Arguments go in this order: token, device id, mobile number.
            val call: Call<ForgotPasswordOTPDao> = RetrofitFactory.getApiService().getOTPForResetPassword(usermodel.check_token, usermodel.deviceID, usermodel.mobileNo)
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
                            val otpResponse: ForgotPasswordOTPDao? = response.body()
                            Log.e("OTP Data", "" + Gson().toJson(response.body()))
                            // A null body or any success value other than 1 keeps the user on this
                            // screen and shows the server message instead.
                            if (otpResponse != null && otpResponse.success == 1)
                            {
                                Toast.makeText(this@ForgotPasswordActivity, "" + otpResponse.msg, Toast.LENGTH_LONG).show()
                                val intent = Intent(this@ForgotPasswordActivity, ForgotPasswordSecondStepActivity::class.java)
                                // The key "mobileNumber" must match the key
                                // ForgotPasswordSecondStepActivity reads in its onCreate.
                                intent.putExtra("mobileNumber",usermodel.mobileNo)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                finish()
                            }
                            else
                            {
                                Toast.makeText(this@ForgotPasswordActivity, "" + otpResponse?.msg, Toast.LENGTH_LONG).show()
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
                        // The loader is dismissed through pd here rather than closeLoader; if this
                        // or the error mapping throws, the catch still lets the toast below show.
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
                    Toast.makeText(this@ForgotPasswordActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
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
     * Back only finishes this screen, while goToBack also starts LoginActivity.
     */
    override fun onBackPressed()
    {
        finish()
    }
}
