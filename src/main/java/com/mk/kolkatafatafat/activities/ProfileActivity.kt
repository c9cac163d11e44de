/*
 * Runs the profile screen. It loads the signed-in user's balance, name, phone, payout account and
 * photo from the server, and lets the user change the password, the payout account and the profile
 * photo. onCreate binds the layout, prepares the account form and bottom bar, then calls
 * userDetailsByID, whose response fills the views. Every server call sends check_token and
 * deviceID from usermodel plus userID and apiToken from sharedPreferencesObj, and opens a loader
 * while it runs. The photo flow goes clickOnAddProfileImage, then the permission check,
 * onPickPhoto, onActivityResult storing fileUri, and finally clickOnSaveProfileImage, which
 * uploads it.
 */
package com.mk.kolkatafatafat.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivityProfileBinding
import com.mk.kolkatafatafat.model.UpdateProfilePhotoModel
import com.mk.kolkatafatafat.model.UpdateUserAccountDetails
import com.mk.kolkatafatafat.model.UpdateUserPasswordModel
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.UserProfileModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref
import com.mk.kolkatafatafat.utils.Toolkit
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileActivity : BaseActivity() {
    /**
     * Bound in onCreate before init runs. Every view access in this class goes through it, so
     * nothing may touch it before that point.
     */
    lateinit var binding: ActivityProfileBinding
    /**
     * Created in onCreate and supplies userID, apiToken and the stored login password.
     * userDetailsByID and uploadProfilePic dereference it with !!, so they must run after
     * onCreate.
     */
    var sharedPreferencesObj: SharedPref? = null
    var device_id: String? = null
    /**
     * Holds check_token and deviceID, which go out with every request. deviceID is filled from
     * getDeviceId in init and again in userDetailsByID.
     */
    val usermodel: UserModel = UserModel()
    /**
     * Found with findViewById in init rather than through binding. Its listener decides which rows
     * of the account form are shown.
     */
    var radioGroup: RadioGroup? = null
    val REQUEST_IMAGE = 100
    /**
     * Last Intent delivered to onActivityResult with RESULT_OK.
     */
    var data: Intent? = null
    /**
     * The picked image, set only by onActivityResult. It stays null until a pick succeeds, and
     * uploadProfilePic reads its path.
     */
    var fileUri: Uri? = null
    /**
     * Request code shared by both permission paths. onRequestPermissionsResult reacts only to this
     * value.
     */
    val RC_PHOTO_PICKER_PERM = 123
    val RC_FILE_PICKER_PERM = 321
    private val CUSTOM_REQUEST_CODE = 532
    private val MAX_ATTACHMENT_COUNT = 3
    /**
     * Order matters here. binding must exist before init and setBottomNav use views, and
     * SharedPref must exist before userDetailsByID reads userID and apiToken. The layout is
     * inflated into frameLayout and then bound, so binding's views sit inside that container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_profile, frameLayout)
        binding = ActivityProfileBinding.bind(view)
        sharedPreferencesObj = SharedPref(this)
        init()
        setBottomNav()
        userDetailsByID()
    }

    /**
     * Puts the account section in its starting state: read-only details, form and edit icon are
     * hidden, and the first radio choice is checked with only the ID row shown. The password form
     * is left open. The listener set at the end keeps the rows in step with later radio changes.
     */
    private fun init() {
        device_id = getDeviceId(this)
        usermodel.deviceID = device_id
        binding.accountDetailsLayout.llAccountDetails.visibility = GONE
        binding.accountDetailsLayout.llAccountLayout.visibility = GONE
        binding.accountDetailsLayout.imgEditAccountDetails.visibility = GONE
        radioGroup = findViewById(R.id.radioGroup)
        // This check happens before the listener is attached, so it does not fire the listener.
        // The lines below set the matching rows by hand instead.
        binding.accountDetailsLayout.rbPaytm.isChecked = true
        binding.accountDetailsLayout.llAccountNo.visibility = VISIBLE
        binding.accountDetailsLayout.llAccountHolderName.visibility = GONE
        binding.accountDetailsLayout.llIfscCode.visibility = GONE
        binding.accountDetailsLayout.llBranchName.visibility = GONE
        binding.accountDetailsLayout.edtUserAccountNumber.hint = "PayTM ID"
        binding.imgAddProfileImg.visibility = VISIBLE
        binding.imgSaveProfileImg.visibility = GONE
        binding.btnPwd.visibility = GONE
        binding.llPasswordDetails.visibility = VISIBLE
        // The two ID-type choices show only the ID row and differ only in its hint. The bank
        // choice also shows the holder name, IFSC and branch rows. Any other id leaves the rows
        // unchanged.
        radioGroup!!.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                R.id.rbPaytm -> {
                    binding.accountDetailsLayout.llAccountNo.visibility = VISIBLE
                    binding.accountDetailsLayout.llAccountHolderName.visibility = GONE
                    binding.accountDetailsLayout.llIfscCode.visibility = GONE
                    binding.accountDetailsLayout.llBranchName.visibility = GONE
                    binding.accountDetailsLayout.edtUserAccountNumber.hint = "PayTM ID"
                }
                R.id.rbUpi -> {
                    binding.accountDetailsLayout.llAccountNo.visibility = VISIBLE
                    binding.accountDetailsLayout.llAccountHolderName.visibility = GONE
                    binding.accountDetailsLayout.llIfscCode.visibility = GONE
                    binding.accountDetailsLayout.llBranchName.visibility = GONE
                    binding.accountDetailsLayout.edtUserAccountNumber.hint = "UPI ID"
                }
                R.id.rbBank -> {
                    binding.accountDetailsLayout.llAccountNo.visibility = VISIBLE
                    binding.accountDetailsLayout.llAccountHolderName.visibility = VISIBLE
                    binding.accountDetailsLayout.llIfscCode.visibility = VISIBLE
                    binding.accountDetailsLayout.llBranchName.visibility = VISIBLE
                    binding.accountDetailsLayout.edtUserAccountNumber.hint = "Account Number"
                }
            }
        }
    }

    /**
     * Clears every key in the SharedPref file, not only the login ones. It then opens
     * LoginActivity and finishes this screen, so back cannot return here. These are the same steps
     * as the OK button in userLogout(view), but without a confirmation dialog.
     */
    fun userLogout() {
        try {
            sharedPreferencesObj?.pref?.edit()?.clear()?.apply()
            val intent = Intent(this, LoginActivity::class.java)
            overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires the five bottom-bar icons, and only the profile icon is tinted, marking the current
     * tab. Each icon starts its screen with FLAG_ACTIVITY_CLEAR_TOP. If that activity is already
     * in the task, the flag closes the activities above it instead of stacking a new copy. None of
     * these handlers finish this activity.
     */
    private fun setBottomNav() {
        val img_profile = findViewById<ImageView>(R.id.img_profile)
        val img_transaction_history = findViewById<ImageView>(R.id.img_transaction_history)
        val img_withdraw = findViewById<ImageView>(R.id.img_withdraw)
        val img_your_earning = findViewById<ImageView>(R.id.img_your_earning)
        val img_home = findViewById<ImageView>(R.id.img_home)
        img_profile.setColorFilter(ContextCompat.getColor(Toolkit.context, R.color.colorPrimary))
        // Relaunches this screen. Because this activity is already in the task, CLEAR_TOP with the
        // default launch mode finishes it and creates a fresh instance, which loads the profile
        // again.
        img_profile.setOnClickListener(View.OnClickListener {
            try {
                val intent = Intent(this@ProfileActivity, ProfileActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        img_transaction_history.setOnClickListener(View.OnClickListener {
            try {
                // Inside these lambdas this is the activity, because a Kotlin lambda has no
                // receiver of its own.
                val intent = Intent(this, TransactionHistoryActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        img_withdraw.setOnClickListener(View.OnClickListener {
            try {
                val intent = Intent(this, WithdrawMoneyActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        img_your_earning.setOnClickListener(View.OnClickListener {
            try {
                val intent = Intent(this, TodaysGameResultActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        img_home.setOnClickListener(View.OnClickListener {
            try {
                val intent = Intent(this, ChooseGameActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Opens the password form and hides btnPwd. init already leaves the screen in this state.
     */
    fun updatePassword(view: View) {
        binding.llPasswordDetails.visibility = VISIBLE
        binding.btnPwd.visibility = GONE
    }

    /**
     * Runs its checks in order and stops at the first failure: old password correct, new password
     * present, confirmation present, the two matching. The request is sent only when all four
     * pass. Example: a correct old password with new "abc" and confirmation "abd" puts the
     * mismatch error on edtUpdatePassword and clears all three fields.
     */
    fun clickOnUpdatePassword(view: View) {
        val oldPassword = binding.edtOldPassword.text.toString()
        val updatePassword = binding.edtUpdatePassword.text.toString()
        val updateRePassword = binding.edtUpdateRePassword.text.toString()
        // A null result, which happens when sharedPreferencesObj is null, counts as wrong just
        // like false, because the test below is != true.
        val sharedPass = sharedPreferencesObj?.isUserLoginPass(oldPassword)
        if (sharedPass != true) {
            binding.edtOldPassword.error = "Invalid password"
            binding.edtOldPassword.setText("")
            binding.edtUpdatePassword.setText("")
            binding.edtUpdateRePassword.setText("")
        } else if (updatePassword.isEmpty()) {
            binding.edtUpdatePassword.error = "Input Error"
            binding.edtUpdatePassword.setText("")
        } else if (updateRePassword.isEmpty()) {
            binding.edtUpdateRePassword.error = "Input Error"
            binding.edtUpdateRePassword.setText("")
        } else if (updatePassword != updateRePassword) {
            binding.edtUpdatePassword.error = "Password Mismatch"
            binding.edtOldPassword.setText("")
            binding.edtUpdatePassword.setText("")
            binding.edtUpdateRePassword.setText("")
        } else {
            updateUserPassword(oldPassword, updatePassword)
        }
    }

    /**
     * Sends the new password before the old one, in the order the API method takes them. On
     * success it stores the new password locally and empties the form. A body whose success is not
     * 1 shows its msg. An HTTP error is only logged.
     */
    private fun updateUserPassword(oldPassword: String, updatePassword: String) {
        try {
            openLoader(this, "Please wait..")
            val call = RetrofitFactory.getApiService().updateUserPassword(usermodel.check_token, usermodel.deviceID, sharedPreferencesObj?.userID, sharedPreferencesObj?.apiToken, updatePassword, oldPassword)
            call.enqueue(object : Callback<UpdateUserPasswordModel?> {
                override fun onResponse(call: Call<UpdateUserPasswordModel?>, response: Response<UpdateUserPasswordModel?>) {
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            Log.e("response", "response " + response.body().toString())
                            Log.e("response", "response $response")
                            val updateUserPasswordModel = response.body()
                            Log.e("Login Data", "" + Gson().toJson(updateUserPasswordModel))
                            // Success needs a non-null body whose success field equals 1. A null
                            // body, a null field, or any other value such as 0 takes the else
                            // branch.
                            val isSuccess = updateUserPasswordModel != null && (updateUserPasswordModel.success != null) && updateUserPasswordModel.success == 1
                            if (isSuccess) {
                                showAlertMessage(this@ProfileActivity, "Password", "Your password has been updated successfully.")
                                // The password is stored only after the server confirms, so the
                                // next clickOnUpdatePassword compares against the new value. A
                                // failed request leaves the old local password in force.
                                sharedPreferencesObj?.userLoginPass = updatePassword
                                binding.btnPwd.visibility = GONE
                                binding.llPasswordDetails.visibility = VISIBLE
                                binding.edtOldPassword.setText("")
                                binding.edtUpdateRePassword.setText("")
                                binding.edtUpdatePassword.setText("")
                            } else {
                                // The empty-string prefix turns a null msg into the text "null"
                                // rather than throwing.
                                Toast.makeText(this@ProfileActivity, "" + updateUserPasswordModel?.msg, Toast.LENGTH_LONG).show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Non-2xx replies only log the mapped message. The user sees no toast,
                        // although the loader is already closed.
                        val error = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $error")
                    }
                }

                // Calls pd.dismiss inside its own try, so a throw there still lets the toast below
                // appear.
                override fun onFailure(call: Call<UpdateUserPasswordModel?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val error = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", error)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Toast.makeText(this@ProfileActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the profile and fills the balance, name, phone, payout account and photo. It is
     * called from onCreate and again after an account change is saved. If any piece of the body is
     * missing, the !! throws and is caught, and the views keep their previous state.
     */
    private fun userDetailsByID() {
        try {
            usermodel.deviceID = getDeviceId(this)
            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            openLoader(this, "Please wait..")
            val call = RetrofitFactory.getApiService().getUserProfileDetailsByID(
                    usermodel.check_token, sharedPreferencesObj?.userID,
                    usermodel.deviceID, sharedPreferencesObj!!.apiToken
            )
            call.enqueue(object : Callback<UserProfileModel?> {
                override fun onResponse(call: Call<UserProfileModel?>, response: Response<UserProfileModel?>) {
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            Log.e("Profile Res", Gson().toJson(response.body()))
                            val userProfileDetails = response.body()
                            Log.e("profileDetails", Gson().toJson(userProfileDetails))
                            // Balance is shown with a rupee-sign prefix, so a currentBalance of
                            // 250 is displayed as ₹250.
                            binding.tvAccountBalance.text = "₹" + userProfileDetails!!.userDetails!!.currentBalance
                            binding.tvUserFullName.setText(userProfileDetails.userDetails!!.fname + " " + userProfileDetails.userDetails!!.lname)
                            binding.tvPhoneNo.setText(userProfileDetails.userDetails!!.mobileNo)
                            // An exact, case-sensitive "N/A" hides the account block and its edit
                            // icon. Otherwise the two ID labels are matched ignoring case, and
                            // every other value, including a null type, falls to the bank branch.
                            // Example: "UPI" matches the second test and shows accountId. "Bank"
                            // shows accountNumber plus holder, IFSC and branch.
                            if (userProfileDetails.userDetails!!.accountType == "N/A") {
                                binding.accountDetailsLayout.llAccountDetails.visibility = GONE
                                binding.accountDetailsLayout.imgEditAccountDetails.visibility = GONE
                            } else {
                                if ("PayTm".equals(userProfileDetails.userDetails!!.accountType, ignoreCase = true)) {
                                    binding.accountDetailsLayout.llAccountHolderDetails.visibility = GONE
                                    binding.accountDetailsLayout.llAccountDetails.visibility = VISIBLE
                                    binding.accountDetailsLayout.imgEditAccountDetails.visibility = VISIBLE
                                    binding.accountDetailsLayout.llAccountNo.visibility = VISIBLE
                                    binding.accountDetailsLayout.tvAccountNo.setText(userProfileDetails.userDetails!!.accountId)
                                } else if ("upi".equals(userProfileDetails.userDetails!!.accountType, ignoreCase = true)) {
                                    binding.accountDetailsLayout.llAccountHolderDetails.visibility = GONE
                                    binding.accountDetailsLayout.llAccountDetails.visibility = VISIBLE
                                    binding.accountDetailsLayout.llAccountNo.visibility = VISIBLE
                                    binding.accountDetailsLayout.imgEditAccountDetails.visibility = VISIBLE
                                    binding.accountDetailsLayout.tvAccountNo.setText(userProfileDetails.userDetails!!.accountId)
                                } else {
                                    binding.accountDetailsLayout.llAccountHolderDetails.visibility = VISIBLE
                                    binding.accountDetailsLayout.llAccountDetails.visibility = VISIBLE
                                    binding.accountDetailsLayout.imgEditAccountDetails.visibility = VISIBLE
                                    binding.accountDetailsLayout.tvAccountNo.setText(userProfileDetails.userDetails!!.accountNumber)
                                    binding.accountDetailsLayout.tvAccountHolderName.setText(userProfileDetails.userDetails!!.accountHolderName)
                                    binding.accountDetailsLayout.tvIFSCCode.setText(userProfileDetails.userDetails!!.ifscCode)
                                    binding.accountDetailsLayout.tvBranchName.setText(userProfileDetails.userDetails!!.branchName)
                                }
                            }
                            // The photo URL is profilePhotoPath with the file name appended as is.
                            // For example, "p/" and "a.jpg" give "p/a.jpg", so the path must carry
                            // its own trailing separator.
                            if (!userProfileDetails.userDetails!!.profilePhoto.isNullOrEmpty()) {
                                try {
                                    val profile_pic = userProfileDetails.profilePhotoPath + userProfileDetails.userDetails!!.profilePhoto
                                    Glide.with(this@ProfileActivity)
                                            .load(profile_pic)
                                            .into(binding.imgProfilePic)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val error = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $error")
                    }
                }

                override fun onFailure(call: Call<UserProfileModel?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val error = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", error)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Toast.makeText(this@ProfileActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for confirmation in a dialog that back or an outside touch cannot cancel, so only its
     * two buttons close it. OK clears all SharedPref keys and goes to LoginActivity. Cancel only
     * dismisses.
     */
    fun userLogout(view: View) {
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.logout_dialog)
            val text = dialog.findViewById<TextView>(R.id.text_dialog)
            val icAlert = dialog.findViewById<ImageView>(R.id.icAlert)
            icAlert.setBackgroundColor(Color.RED)
            icAlert.setImageResource(R.drawable.logout)
            icAlert.setColorFilter(ContextCompat.getColor(applicationContext, R.color.colorWhite), PorterDuff.Mode.MULTIPLY)
            text.text = "Do you want to Logout?"
            val dialogCancelButton = dialog.findViewById<Button>(R.id.btn_cancel_dialog)
            val dialogOkButton = dialog.findViewById<Button>(R.id.btn_ok_dialog)
            // The dialog is dismissed before leaving so its window is not left attached to the
            // finishing activity.
            dialogOkButton.setOnClickListener {
                dialog.dismiss()
                sharedPreferencesObj?.pref?.edit()?.clear()?.apply()
                val intent = Intent(this@ProfileActivity, LoginActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            dialogCancelButton.setOnClickListener { dialog.dismiss() }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clickOnUpdatePersonalDetails(view: View) {}
    /**
     * Toggles tvUpdatePersonalDetails, using its current visibility as the state. Visible becomes
     * gone and shows the pencil icon; anything else becomes visible and shows the close icon.
     */
    fun clickOnEditPersonalDetails(view: View) {
        if (binding.tvUpdatePersonalDetails.visibility == VISIBLE) {
            binding.imgEditPersonalDetails.setImageResource(R.drawable.pencil)
            binding.tvUpdatePersonalDetails.visibility = GONE
        } else {
            binding.imgEditPersonalDetails.setImageResource(R.drawable.close_ic)
            binding.tvUpdatePersonalDetails.visibility = VISIBLE
        }
    }

    /**
     * Builds the request values from the checked radio button, then validates them before calling
     * updateAccountDetails. The ID types send the typed text as accountID and blank every bank
     * field. The bank type sends it as accountNumber with accountID blank.
     */
    fun clickOnUpdateAccountDetails(view: View) {
        var accountType: String
        var accountID: String? = ""
        var accountNumber: String? = ""
        val edtAccountNumber = binding.accountDetailsLayout.edtUserAccountNumber.text.toString()
        var edtAccountHolder = binding.accountDetailsLayout.edtAccountHolder.text.toString()
        var edtIfscCode = binding.accountDetailsLayout.edtIfscCode.text.toString()
        var edtBranchName = binding.accountDetailsLayout.edtBranchName.text.toString()
        try {
            if (binding.accountDetailsLayout.rbPaytm.isChecked) {
                accountType = "PayTM"
                accountID = edtAccountNumber
                accountNumber = ""
                edtAccountHolder = ""
                edtIfscCode = ""
                edtBranchName = ""
            } else if (binding.accountDetailsLayout.rbUpi.isChecked) {
                accountType = "UPI"
                accountID = edtAccountNumber
                accountNumber = ""
                edtAccountHolder = ""
                edtIfscCode = ""
                edtBranchName = ""
            } else if (binding.accountDetailsLayout.rbBank.isChecked) {
                accountType = "Bank"
                accountNumber = edtAccountNumber
                accountID = ""
            } else {
                // Reached only when no button is checked. Then no when branch matches, isValid
                // stays false and nothing is sent.
                accountType = ""
            }
            // The checks trim the values, but the untrimmed text is what gets sent, so " ab "
            // passes and goes out with its spaces. For the bank type, the first empty field in the
            // order number, holder, IFSC, branch gets the error and ends the check.
            var isValid = false
            when (accountType) {
                "PayTM" -> {
                    // This !! cannot throw, because accountID starts as "" and is only ever given
                    // a String.
                    if (accountID!!.trim().isEmpty()) {
                        binding.accountDetailsLayout.edtUserAccountNumber.error = "Input Error"
                        isValid = false
                    } else {
                        isValid = true
                    }
                }
                "UPI" -> {
                    if (accountID!!.trim().isEmpty()) {
                        binding.accountDetailsLayout.edtUserAccountNumber.error = "Input Error"
                        isValid = false
                    } else {
                        isValid = true
                    }
                }
                "Bank" -> {
                    if (accountNumber!!.trim().isEmpty()) {
                        binding.accountDetailsLayout.edtUserAccountNumber.error = "Input Error"
                        isValid = false
                    } else if (edtAccountHolder.trim().isEmpty()) {
                        binding.accountDetailsLayout.edtAccountHolder.error = "Input Error"
                        isValid = false
                    } else if (edtIfscCode.trim().isEmpty()) {
                        binding.accountDetailsLayout.edtIfscCode.error = "Input Error"
                        isValid = false
                    } else if (edtBranchName.trim().isEmpty()) {
                        binding.accountDetailsLayout.edtBranchName.error = "Input Error"
                        isValid = false
                    } else {
                        isValid = true
                    }
                }
            }
            if (isValid) {
                updateAccountDetails(accountType, accountID, edtAccountHolder, accountNumber, edtIfscCode, edtBranchName)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the payout account. On success it hides the details, form and edit icon and resets the
     * icon to the pencil. It then calls userDetailsByID, whose response shows the saved account
     * again. A reply whose success is not 1 changes nothing and shows nothing.
     */
    private fun updateAccountDetails(accountType: String, accountID: String?, edtAccountHolder: String, accountNumber: String?, edtIfscCode: String, edtBranchName: String) {
        try {
            openLoader(this, "Please wait..")
            val call = RetrofitFactory.getApiService().userAddAccountDetails(
                    usermodel.check_token, sharedPreferencesObj?.userID,
                    usermodel.deviceID, sharedPreferencesObj?.apiToken, accountType,
                    accountID, edtAccountHolder, accountNumber, edtIfscCode, edtBranchName
            )
            call.enqueue(object : Callback<UpdateUserAccountDetails?> {
                override fun onResponse(call: Call<UpdateUserAccountDetails?>, response: Response<UpdateUserAccountDetails?>) {
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            val accountDetailsResult = response.body()
                            val isSuccess = accountDetailsResult != null && (accountDetailsResult.success != null) && accountDetailsResult.success == 1
                            if (isSuccess) {
                                Toast.makeText(this@ProfileActivity, "Your account details has been updated successfully.", Toast.LENGTH_LONG).show()
                                binding.accountDetailsLayout.llAccountDetails.visibility = GONE
                                binding.accountDetailsLayout.llAccountLayout.visibility = GONE
                                binding.accountDetailsLayout.imgEditAccountDetails.visibility = GONE
                                binding.accountDetailsLayout.imgEditAccountDetails.setImageResource(R.drawable.pencil)
                                // The reload refills the read-only block from the server rather
                                // than from the values just typed.
                                userDetailsByID()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val error = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $error")
                    }
                }

                override fun onFailure(call: Call<UpdateUserAccountDetails?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val error = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", error)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Toast.makeText(this@ProfileActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Switches between the read-only details and the edit form, using the form's visibility as the
     * state. Opening shows the form with the close icon. Closing shows the details and hides the
     * edit icon.
     */
    fun clickOnEditAccountDetails(view: View) {
        if (binding.accountDetailsLayout.llAccountLayout.visibility == VISIBLE) {
            binding.accountDetailsLayout.imgEditAccountDetails.setImageResource(R.drawable.pencil)
            binding.accountDetailsLayout.llAccountDetails.visibility = VISIBLE
            binding.accountDetailsLayout.llAccountLayout.visibility = GONE
            binding.accountDetailsLayout.imgEditAccountDetails.visibility = GONE
        } else {
            binding.accountDetailsLayout.imgEditAccountDetails.setImageResource(R.drawable.close_ic)
            binding.accountDetailsLayout.llAccountDetails.visibility = GONE
            binding.accountDetailsLayout.llAccountLayout.visibility = VISIBLE
            binding.accountDetailsLayout.imgEditAccountDetails.visibility = VISIBLE
        }
    }

    /**
     * Restores the add icon before uploading, so it reappears even if the upload fails. If no
     * image was picked, fileUri is null and uploadProfilePic ends in its outer catch with the
     * error toast.
     */
    fun clickOnSaveProfileImage(view: View) {
        binding.imgAddProfileImg.visibility = VISIBLE
        binding.imgSaveProfileImg.visibility = GONE
        uploadProfilePic()
    }

    fun getPart(file: Uri, key: String?): MultipartBody.Part? {
        val selectedFile = File(file.path)
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), selectedFile)
        return if (key != null) MultipartBody.Part.createFormData(key, selectedFile.name, requestFile) else null
    }

    /**
     * Sends a multipart request: the image as part "profile_photo", plus check_token, deviceID,
     * userID and apiToken as text bodies. If fileUri or any of those four values is null, the !!
     * throws before the call is made. The outer catch then shows the error toast.
     */
    private fun uploadProfilePic() {
        try {
            val mSourceFile = File(fileUri!!.path)
            Log.e("path", "path > " + fileUri!!.path)
            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), mSourceFile)
            val profilePic = MultipartBody.Part.createFormData("profile_photo", mSourceFile.name, requestFile)
            // Result is not used; the part built above is the one sent
            getPart(fileUri!!, "profile_photo")
            // Each text value is its own RequestBody, so it travels as a separate multipart field
            // beside the file.
            val check_token = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), usermodel.check_token!!)
            val deviceID = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), usermodel.deviceID!!)
            val userID = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), sharedPreferencesObj?.userID!!)
            val apiToken = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), sharedPreferencesObj?.apiToken!!)
            try {
                openLoader(this, "Please wait..")
                val call = RetrofitFactory.getApiService().UpdateProfilePhoto(check_token, deviceID, userID, profilePic, apiToken)
                call.enqueue(object : Callback<UpdateProfilePhotoModel?> {
                    override fun onResponse(call: Call<UpdateProfilePhotoModel?>, response: Response<UpdateProfilePhotoModel?>) {
                        // The body is read before closeLoader and before the status check. On an
                        // HTTP error it is null and is only logged.
                        val updateProfilePhotoModel = response.body()
                        Log.e("Update profile photo", Gson().toJson(updateProfilePhotoModel))
                        closeLoader()
                        if (response.isSuccessful) {
                            // Success is judged by an exact, case-sensitive match on msg. Any
                            // other text, or a null msg, shows nothing.
                            if (updateProfilePhotoModel?.msg.equals("Profile photo updated successfully", ignoreCase = false)) {
                                Toast.makeText(this@ProfileActivity, "Your profile photo has been uploaded successfully.", Toast.LENGTH_LONG).show()
                            }
                        } else {
                            val error = RetrofitError.codeToErrorMessage(response.code())
                            Log.e("Error", "onResponse: $error")
                        }
                    }

                    override fun onFailure(call: Call<UpdateProfilePhotoModel?>, t: Throwable) {
                        t.printStackTrace()
                        try {
                            pd.dismiss()
                            val error = RetrofitError.showErrorMessage(t)
                            Log.e("Attraction ", error)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Toast.makeText(this@ProfileActivity, "Something went wrong, please try later.", Toast.LENGTH_SHORT).show()
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this@ProfileActivity, "Something went wrong, please try later.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Swaps the add icon for the save icon before asking for permission. The save icon therefore
     * shows even if permission is then denied or the pick is cancelled.
     */
    fun clickOnAddProfileImage(view: View) {
        binding.imgSaveProfileImg.visibility = VISIBLE
        binding.imgAddProfileImg.visibility = GONE
        checkSelfPermission()
    }

    /**
     * Checks camera and both storage permissions through EasyPermissions, and opens the picker at
     * once only when all three are held. Otherwise it requests them under RC_PHOTO_PICKER_PERM,
     * and the answer reaches onRequestPermissionsResult.
     */
    fun pickPhotoClicked() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onPickPhoto()
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_photo_picker), RC_PHOTO_PICKER_PERM, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * This is the set requested together below Android 13. Index 0 is the permission that
     * checkSelfPermission tests and onRequestPermissionsResult rechecks, so it must stay first.
     */
    var storage_permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.POST_NOTIFICATIONS)
    /**
     * This is the set for Android 13 and up, with READ_MEDIA_IMAGES in place of the storage
     * permissions. Its first entry likewise matches the check in checkSelfPermission.
     */
    var storage_permissions_33 = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.POST_NOTIFICATIONS)

    // check for permission
    private fun checkSelfPermission(): Boolean {
        // Each branch tests only one permission but requests the whole permissions() array.
        // Returns false when a request was made and the picker waits for the answer, and true when
        // the picker opened right away. It takes no argument, so it is an overload beside
        // Context.checkSelfPermission(String), not a replacement.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions(), RC_PHOTO_PICKER_PERM)
                return false
            } else onPickPhoto()
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions(), RC_PHOTO_PICKER_PERM)
                return false
            } else onPickPhoto()

        }
        return true
    }

    // the answer to checkSelfPermission's request: once the permission it checks is granted, open the picker
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // permissions() here calls the method below, not the permissions parameter, and its first
        // entry is the one checkSelfPermission tested. A denial of the other entries does not stop
        // the picker from opening.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RC_PHOTO_PICKER_PERM && ContextCompat.checkSelfPermission(this, permissions()[0]) == PackageManager.PERMISSION_GRANTED) onPickPhoto()
    }

    /**
     * Chooses the permission set by SDK level. Both checkSelfPermission and
     * onRequestPermissionsResult rely on its first element.
     */
    fun permissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storage_permissions_33 else storage_permissions
    }

    fun onClickCamera() {
    }

    // opens the image picker with cropping
    fun onPickPhoto() {
        // start() launches the picker for a result, which arrives in onActivityResult.
        ImagePicker.with(this)
                .crop()
                .start()
    }

    /**
     * requestCode is not checked, so any RESULT_OK result replaces data and fileUri. A null Intent
     * leaves fileUri null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or any other result, keeps the photo chosen before.
        if (resultCode != RESULT_OK) return
        this.data = data
        fileUri = data?.data
        // Shows the picked image at once as a preview. Nothing is uploaded until
        // clickOnSaveProfileImage.
        Glide.with(this).load(fileUri).into(binding.imgProfilePic)
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * Does not call super. Back always opens ChooseGameActivity and finishes this screen with no
     * transition, instead of returning to the previous screen.
     */
    override fun onBackPressed() {
        startActivity(Intent(this@ProfileActivity, ChooseGameActivity::class.java))
        overridePendingTransition(0, 0)
        finish()
    }
}
