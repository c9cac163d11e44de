/*
 * Collects sign-up details, sends them to the registration endpoint and routes the user by the
 * reply. clickOnSubmit runs the field checks, copies the inputs into the shared usermodel and
 * calls userRegistration. userRegistration shows a loader and enqueues an asynchronous Retrofit
 * call. Its callback closes the loader. For a new user it opens VerifyOTPActivity with the mobile,
 * password, user id and code as extras; for an existing user it shows the server's message. A
 * transport failure ends in a toast.
 */
package com.mk.kolkatafatafat.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivityRegistrationBinding
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.UserRegistrationModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrationActivity : BaseActivity() {
    /**
     * Assigned in onCreate; being lateinit, any read before onCreate throws.
     */
    lateinit var binding: ActivityRegistrationBinding

    var sharedPreferencesObj: SharedPref? = null

    /**
     * One instance lives for the whole activity; clickOnSubmit overwrites its fields on each
     * submit before userRegistration reads them, so a request carries the form values from the
     * latest submit.
     */
    val usermodel = UserModel()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferencesObj = SharedPref(this)

    }
    /**
     * The checks are joined with && and so run left to right, stopping at the first that fails;
     * for example, an empty first name means the password checks never run and no request is sent.
     */
    fun clickOnSubmit(view : View){
        if (validateTextField(R.id.edtRegFirstName) && validateTextField(R.id.edtRegLastName) && validateTextField(R.id.edtLoginPhoneNumber)
            && validatePasswordField(R.id.edtRegistrationPassword) && validatePassword(R.id.edtRegistrationPassword, R.id.edtRegistrationRePassword)
        ) {
            usermodel.deviceID = getDeviceId(this)
            usermodel.fname = (binding.edtRegFirstName.text.toString())
            usermodel.lname = (binding.edtRegLastName.text.toString())
            usermodel.mobileNo = (binding.edtLoginPhoneNumber.text.toString())
            usermodel.password = (binding.edtRegistrationPassword.text.toString())
            // The referral code is sent exactly as typed, so a blank field goes out as empty text.
            usermodel.referalCode = (binding.edtReferalCode.text.toString())
            userRegistration()
        }
    }

    fun clickOnLoginHere(view : View){
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * Builds the request from usermodel, which clickOnSubmit must fill first, and handles the
     * reply on Retrofit's callback; the outer catch only covers building and enqueuing the call,
     * not the reply.
     */
    private fun userRegistration() {
        try {
            openLoader(this, "Please wait..")
            Log.e("DeviceID", "DeviceID >> " + Gson().toJson(usermodel.deviceID))
            Log.e("referalCode", "referalCode >> " + usermodel.referalCode)
            // The arguments are positional, so their order must match userRegister's parameters;
            // check_token is whatever UserModel holds, since this screen never sets it.
            val call: Call<UserRegistrationModel> = RetrofitFactory.getApiService().userRegister(usermodel.check_token, usermodel.deviceID, usermodel.mobileNo,
                usermodel.fname, usermodel.lname, usermodel.password, usermodel.referalCode,
            )
            call.enqueue(object : Callback<UserRegistrationModel> {
                override fun onResponse(
                    call: Call<UserRegistrationModel>,
                    response: Response<UserRegistrationModel>,
                ) {
                    // Closing the loader before any checks means it goes away for every HTTP
                    // reply, successful or not.
                    closeLoader()
                    Log.e("Response body", "Response >> " + Gson().toJson(response.body()))
                    if (response.isSuccessful) {
                        try {
                            val registrationResult = response.body()
                            if (registrationResult != null) {
                                // Only success == 1 leads anywhere; any other value, or an
                                // existingUser other than "N" or "Y", leaves the screen as it is
                                // with no message.
                                if (registrationResult.success == 1) {
                                    if( registrationResult.existingUser == "N") {
                                        showMessage(
                                            this@RegistrationActivity,
                                            "Registration successful. An one time password has been sent to your number. Please verify your OTP to complete the registration process."
                                        )
                                        val intent = Intent(
                                            this@RegistrationActivity,
                                            VerifyOTPActivity::class.java
                                        )
                                        intent.putExtra("mobile", usermodel.mobileNo)
                                        intent.putExtra("password", usermodel.password)
                                        intent.putExtra("user_id", registrationResult.userId)
                                        intent.putExtra(
                                            "v_code",
                                            registrationResult.vCode.toString()
                                        )
                                        // CLEAR_TOP removes activities above an existing
                                        // VerifyOTPActivity in the task; this screen is not
                                        // finished, so Back from the OTP screen can return here.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        startActivity(intent)
                                    } else if( registrationResult.existingUser == "Y") {
                                        val msg = registrationResult.msg
                                        // A "Y" reply with a null msg shows nothing at all.
                                        if (msg != null) {
                                            showWarningMessage(
                                                this@RegistrationActivity, "Registration",
                                                msg
                                            )
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // A non-2xx reply is only logged; the user sees no message for it.
                        val error = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $error")
                    }
                }

                override fun onFailure(call: Call<UserRegistrationModel>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        // The dismiss and message lookup sit in their own try so that an exception
                        // from either is caught and the toast below still shows.
                        pd!!.dismiss()
                        val message = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Every transport failure shows the same connection message, whatever the
                    // throwable was.
                    Toast.makeText(
                        this@RegistrationActivity,
                        "Check your internet connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back finishes this screen directly instead of going through the default handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
