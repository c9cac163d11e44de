/*
 * Runs the wallet withdrawal screen: it loads the user's profile to show the current balance and
 * to decide whether a payout account still has to be entered, lets the user save PayTM, UPI or
 * bank details, and sends withdrawal requests. Every server call goes through the Retrofit service
 * with the check token from usermodel, the device ID, and the user ID and API token from
 * sharedPreferencesObj. The callbacks write their results back into binding views or into the two
 * pending-request flags. init must run before any call, because the calls dereference
 * sharedPreferencesObj. onResume refreshes the flags from the transaction history, and
 * clickOnWithdraw reads those flags and the balance text shown on screen before it sends anything.
 */
package com.mk.kolkatafatafat.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivityWithdrawMoneyBinding
import com.mk.kolkatafatafat.model.AddWithdrawMoneyModel
import com.mk.kolkatafatafat.model.UpdateUserAccountDetails
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.UserProfileModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref
import com.mk.kolkatafatafat.utils.Toolkit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance holds the state below across its asynchronous callbacks, and each callback writes
 * back into this instance's views and fields.
 */
class WithdrawMoneyActivity : BaseActivity() {

    /**
     * True only when the last successful history fetch in loadFirstPage held a pending "withdraw"
     * entry. Until such a fetch succeeds it stays false, so clickOnWithdraw does not block.
     */
    var flagWithdraw : Boolean = false
    /**
     * Set the same way as flagWithdraw, but for pending "add" entries.
     */
    var flagAdd : Boolean = false
    /**
     * Receives the device ID again before most calls and supplies the check token that is passed
     * first to every request.
     */
    val usermodel = UserModel()
    /**
     * Created in init. Holds the user ID and API token that every call reads, and is cleared on
     * logout.
     */
    var sharedPreferencesObj: SharedPref?=null
    var device_id: String?= null
    /**
     * Looked up by id in init. Its listener switches which account fields are visible.
     */
    var radioGroup: RadioGroup ?= null
    /**
     * Assigned in onCreate before init runs. Touching it earlier would throw.
     */
    lateinit var binding: ActivityWithdrawMoneyBinding


    /**
     * The order matters here: binding must exist before init, and init must create
     * sharedPreferencesObj before userDetailsByID uses it with !!. onResume runs after this and
     * starts the history fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing a parent to inflate attaches the layout to frameLayout and returns that parent.
        val v = layoutInflater.inflate(R.layout.activity_withdraw_money, frameLayout)
        binding = ActivityWithdrawMoneyBinding.bind(v)
        init()
        setBottomNav()
        userDetailsByID()
    }

    /**
     * Asks for confirmation first. Only the OK button logs out.
     */
    fun userLogout(view: View) {
        // custom dialog
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and taps outside the dialog do not close it. Only the two buttons do.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.logout_dialog)

            val text = dialog.findViewById(R.id.text_dialog) as TextView
            val icAlert = dialog.findViewById(R.id.icAlert) as ImageView
            icAlert.setBackgroundColor(Color.RED)
            icAlert.setImageResource(R.drawable.logout)
            icAlert.setColorFilter(ContextCompat.getColor(applicationContext, R.color.colorWhite), PorterDuff.Mode.MULTIPLY)
            text.text = "Do you want to Logout?"


            val dialogCancelButton = dialog.findViewById(R.id.btn_cancel_dialog) as Button
            val dialogOkButton = dialog.findViewById(R.id.btn_ok_dialog) as Button

            // Wiping every stored preference removes the user ID and API token. LoginActivity then
            // starts and this screen finishes, so Back cannot return to it.
            dialogOkButton.setOnClickListener {
                dialog.dismiss()

                // Clear Session
                sharedPreferencesObj?.pref?.edit()?.clear()?.apply()

                val startIntent = Intent(this@WithdrawMoneyActivity, LoginActivity::class.java)
                overridePendingTransition(0, 0)
                startActivity(startIntent)
                finish()

            }

            dialogCancelButton.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Hides all three sections until the profile response decides which one to show, and makes
     * PayTM the default account type.
     */
    private fun init() {
        sharedPreferencesObj = SharedPref(this)
        device_id = getDeviceId(this@WithdrawMoneyActivity)
        usermodel.setDeviceID(device_id)

        // These sections stay hidden until userDetailsByID gets a usable response. If that call
        // fails, the withdraw section and the account form both remain hidden.
        binding.llWithdrawMoney.visibility = View.GONE
        binding.llAccountLayout.visibility = View.GONE
        binding.txtAccountCreateNote.visibility = View.GONE

        radioGroup = findViewById(R.id.radioGroup)

        // The default is checked before the listener is registered, so the listener does not run
        // for it. That is why the lines below repeat its PayTM branch by hand.
        binding.rbPaytm.isChecked = true
        binding.llAccountNo.visibility = View.VISIBLE
        binding.llAccountHolderName.visibility = View.GONE
        binding.llIfscCode.visibility = View.GONE
        binding.llBranchName.visibility = View.GONE
        binding.edtUserAccountNumber.hint ="PayTM ID"


        // A single field, edtUserAccountNumber, holds the PayTM ID, the UPI ID or the bank account
        // number, and only its hint changes. The Bank option also shows the holder, IFSC and
        // branch fields. clickOnSave relies on this layout to route the value.
        radioGroup!!.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbPaytm -> {
                    binding.llAccountNo.visibility = View.VISIBLE
                    binding.llAccountHolderName.visibility = View.GONE
                    binding.llIfscCode.visibility = View.GONE
                    binding.llBranchName.visibility = View.GONE
                    binding.edtUserAccountNumber.hint ="PayTM ID"
                }
                R.id.rbUpi -> {
                    binding.llAccountNo.visibility = View.VISIBLE
                    binding.llAccountHolderName.visibility = View.GONE
                    binding.llIfscCode.visibility = View.GONE
                    binding.llBranchName.visibility = View.GONE
                    binding.edtUserAccountNumber.hint ="UPI ID"
                }
                R.id.rbBank -> {
                    binding.llAccountNo.visibility = View.VISIBLE
                    binding.llAccountHolderName.visibility = View.VISIBLE
                    binding.llIfscCode.visibility = View.VISIBLE
                    binding.llBranchName.visibility = View.VISIBLE
                    binding.edtUserAccountNumber.hint ="Account Number"
                }
            }
        }
    }

    /**
     * Fetches the profile, shows the balance and picks the visible section. It runs at start and
     * again after account details are saved.
     */
    private fun userDetailsByID() {
        try{
            usermodel.setDeviceID(getDeviceId(this@WithdrawMoneyActivity))

            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)

            openLoader(this, "Please wait..")
            val call: Call<UserProfileModel> = RetrofitFactory.getApiService().getUserProfileDetailsByID(usermodel.getCheck_token(), sharedPreferencesObj?.userID, usermodel.getDeviceID(), sharedPreferencesObj!!.apiToken)
            call.enqueue(object : Callback<UserProfileModel>{
                override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                    closeLoader()
                    if (response.isSuccessful){
                        try{
                            Log.e("response.body()", Gson().toJson(response.body()))
                            val userProfile = response.body()
                            Log.e("newsFeedModel", Gson().toJson(userProfile))

                            // The balance is written as the rupee sign followed by the number, for
                            // example 1250.0 becomes "₹1250.0". clickOnWithdraw parses it back by
                            // stripping that sign.
                            binding.tvAccountBalance.text = "\u20B9" + userProfile?.userDetails!!.currentBalance.toString()
                            // An accountType of "N/A" or "" means there is no payout account yet,
                            // so the account form and its note are shown instead of the withdraw
                            // section. Any other value, such as "UPI", shows the withdraw section.
                            // A null userDetails throws at the !! and the catch leaves the
                            // visibility unchanged.
                            if (userProfile?.userDetails!!.accountType != "N/A" &&
                                userProfile?.userDetails!!.accountType != ""){
                                binding.llWithdrawMoney.visibility = View.VISIBLE
                                binding.llAccountLayout.visibility = View.GONE
                                binding.txtAccountCreateNote.visibility = View.GONE
                            }else{
                                binding.llWithdrawMoney.visibility = View.GONE
                                binding.llAccountLayout.visibility = View.VISIBLE
                                binding.txtAccountCreateNote.visibility = View.VISIBLE
                            }


                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }else{
                        // A non-2xx response is only logged. The balance and the sections keep
                        // their previous state.
                        val message = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $message")
                    }
                }

                // On a network failure the loader is dismissed through pd, the error is logged and
                // a connection toast is shown.
                override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val errorMsg = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMsg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Toast.makeText(this@WithdrawMoneyActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Tints the withdraw icon to mark the current tab. Each icon opens its screen and finishes
     * this one, so screens do not pile up on the back stack.
     */
    private fun setBottomNav() {
        val img_profile = findViewById<ImageView>(R.id.img_profile)
        val img_transaction_history = findViewById<ImageView>(R.id.img_transaction_history)
        val img_withdraw = findViewById<ImageView>(R.id.img_withdraw)
        val img_your_earning = findViewById<ImageView>(R.id.img_your_earning)
        val img_home = findViewById<ImageView>(R.id.img_home)
        img_withdraw.setColorFilter(
            ContextCompat.getColor(
                Toolkit.context,
                R.color.colorPrimary
            )
        )


        img_profile.setOnClickListener {
            try {
                val startIntent = Intent(this@WithdrawMoneyActivity, ProfileActivity::class.java)
                overridePendingTransition(0, 0)
                startActivity(startIntent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        img_transaction_history.setOnClickListener {
            try {
                val startIntent = Intent(this@WithdrawMoneyActivity, TransactionHistoryActivity::class.java)
                overridePendingTransition(0, 0)
                startActivity(startIntent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        img_withdraw.setOnClickListener {
            try {
                // The withdraw icon restarts this same screen, which runs onCreate and onResume
                // again and so reloads the profile and the history.
                val startIntent = Intent(this@WithdrawMoneyActivity, WithdrawMoneyActivity::class.java)
                overridePendingTransition(0, 0)
                startActivity(startIntent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        img_your_earning.setOnClickListener {
            try {
                val startIntent = Intent(this@WithdrawMoneyActivity, TodaysGameResultActivity::class.java)
                overridePendingTransition(0, 0)
                startActivity(startIntent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        img_home.setOnClickListener {
            try {
                val startIntent = Intent(this@WithdrawMoneyActivity, ChooseGameActivity::class.java)
                overridePendingTransition(0, 0)
                startActivity(startIntent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Reads all four fields first, then keeps only the values that belong to the selected type
     * before validating them.
     */
    fun clickOnSave(view: View) {
        var AccountType  = ""
        var AccountID  = binding.edtUserAccountNumber.text.toString()
        var AccountHolderName  = binding.edtAccountHolder.text.toString()
        var AccountNumber  = ""
        var AccountIFSC  = binding.edtIfscCode.text.toString()
        var AccountBranch  = binding.edtBranchName.text.toString()

        try {
            // For PayTM and UPI the bank-only values are blanked, so text left in hidden fields is
            // never sent.
            if (binding.rbPaytm.isChecked()){
                AccountType = "PayTM"
                AccountHolderName =""
                AccountIFSC =""
                AccountBranch =""
            }else if (binding.rbUpi.isChecked()){
                AccountType = "UPI"
                AccountHolderName =""
                AccountIFSC =""
                AccountBranch =""
            }else if (binding.rbBank.isChecked()){
                // For Bank the typed value moves from AccountID to AccountNumber, so the request
                // carries an empty ID. For example, Bank with "12345" typed gives AccountID "" and
                // AccountNumber "12345".
                AccountType = "Bank"
                AccountNumber = AccountID
                AccountID = ""
            }

            // If no radio button is checked, AccountType stays "" and no branch of the when
            // matches, so isValid stays false and nothing is sent.
            var isValid = false
            when (AccountType){
                "PayTM" ->{
                    if (AccountID.trim().isEmpty()){
                        isValid = false
                        binding.edtUserAccountNumber.setError("Input Error")
                    }else{
                        isValid = true
                    }
                }
                "UPI" ->{
                    if (AccountID.trim().isEmpty()){
                        isValid = false
                        binding.edtUserAccountNumber.setError("Input Error")
                    }else{
                        isValid = true
                    }
                }
                "Bank" ->{
                    // The bank fields are checked in order, and only the first empty one gets an
                    // error. With both holder and IFSC empty, only the holder field is marked.
                    // Whitespace-only input counts as empty, but valid values are sent untrimmed.
                    if (AccountNumber.trim().isEmpty()){
                        isValid = false
                        binding.edtUserAccountNumber.setError("Input Error")
                    }else if (AccountHolderName.trim().isEmpty()){
                        isValid = false
                        binding.edtAccountHolder.setError("Input Error")
                    }else if (AccountIFSC.trim().isEmpty()){
                        isValid = false
                        binding.edtIfscCode.setError("Input Error")
                    }else if (AccountBranch.trim().isEmpty()){
                        isValid = false
                        binding.edtBranchName.setError("Input Error")
                    }else{
                        isValid = true
                    }
                }
            }


            if (isValid){
                saveAccountDetails(AccountType, AccountID, AccountHolderName, AccountNumber, AccountIFSC, AccountBranch)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }


    }

    /**
     * Sends the six values along with the credentials. When success is 1 it shows a toast and
     * reloads the profile, so a type now stored on the server switches the screen to the withdraw
     * section. Any other success value shows nothing.
     */
    private fun saveAccountDetails(AccountType : String, AccountID : String, AccountHolderName : String, AccountNumber : String, AccountIFSC : String, AccountBranch : String) {
        try {
            openLoader(this, "Please wait..")
            // Here the user ID comes before the device ID, as in the profile call. The withdraw
            // call below uses the opposite order.
            val call: Call<UpdateUserAccountDetails> = RetrofitFactory.getApiService().userAddAccountDetails(usermodel.getCheck_token(), sharedPreferencesObj?.userID, usermodel.getDeviceID(), sharedPreferencesObj?.apiToken,
                    AccountType, AccountID, AccountHolderName, AccountNumber, AccountIFSC, AccountBranch)
            call.enqueue(object : Callback<UpdateUserAccountDetails> {
                override fun onResponse(call: Call<UpdateUserAccountDetails>, response: Response<UpdateUserAccountDetails>) {
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            val accountDetailsResult = response.body()
                            if ( accountDetailsResult?.success == 1) {
                                Toast.makeText(this@WithdrawMoneyActivity,
                                    "Your account details has been updated successfully. Now you can perform all transactional phases", Toast.LENGTH_LONG).show()

                                userDetailsByID()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val message = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $message")
                    }
                }

                override fun onFailure(call: Call<UpdateUserAccountDetails>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val errorMsg = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMsg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Toast.makeText(this@WithdrawMoneyActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Three checks run in order: the balance, then the minimum, then any pending request. An empty
     * or non-numeric amount counts as 0.0.
     */
    fun clickOnWithdraw(view: View) {
        try {
            if ((binding.edtWithdrawMoney.text.toString().toDoubleOrNull() ?: 0.0) >
                binding.tvAccountBalance.text.toString().replace("₹","").trim().toDouble()){
                showWarningMessage(
                    this@WithdrawMoneyActivity, "Withdraw Failed",
                    "You have insufficient balance"
                )
            }else if ((binding.edtWithdrawMoney.text.toString().toDoubleOrNull() ?: 0.0) < 499.99){
                // The comparison is strict: "499.99" is not below 499.99 and is accepted, while
                // "499.98" is refused.
                showWarningMessage(
                    this@WithdrawMoneyActivity, "Withdraw Failed",
                    "You can request the withdraw for minimum Rs. 500"
                )
            } else{
                // loadFirstPage sets this flag from the latest history: while a withdraw is
                // pending, this screen refuses further requests.
                if (flagWithdraw) {
                    showWarningMessage(
                        this@WithdrawMoneyActivity, "Withdraw Failed",
                        "Your previous Withdrawal request is still pending. Please wait till the acceptance of the previous request."
                    )
                } else {
                    Log.e("Here", "Here")
                    // The amount goes out as the raw typed string, not the parsed number.
                    userAddAmountRequest("withdraw", binding.edtWithdrawMoney.text.toString())
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Sends an amount request of the given type with an empty final argument. The device ID is
     * passed before the user ID in this call.
     */
    private fun userAddAmountRequest(type: String, amount: String) {
        try{
            usermodel.setDeviceID(getDeviceId(this@WithdrawMoneyActivity))

            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)

            openLoader(this, "Please wait..")
            val call: Call<AddWithdrawMoneyModel> = RetrofitFactory.getApiService().userAddAmountRequest(usermodel.getCheck_token(), usermodel.getDeviceID(), sharedPreferencesObj?.userID, sharedPreferencesObj!!.apiToken,
                    type, amount,"")
            call.enqueue(object : Callback<AddWithdrawMoneyModel>{
                override fun onResponse(call: Call<AddWithdrawMoneyModel>, response: Response<AddWithdrawMoneyModel>) {
                    closeLoader()
                    if (response.isSuccessful){
                        try{
                           val addWithdrawMoneyResult = response.body()
                           Log.e("AddWithdrawMoneyModel","" + Gson().toJson(addWithdrawMoneyResult))

                            // When success is 1, the field is cleared, an alert is shown and the
                            // history is reloaded, so flagWithdraw turns true and a second tap is
                            // refused while the request is pending. When success is 0, the
                            // server's msg is shown. Any other value, or a null body, shows
                            // nothing.
                            if ( addWithdrawMoneyResult?.success == 1){
                                binding.edtWithdrawMoney.setText("")
                                showAlertMessage(this@WithdrawMoneyActivity, "Add Request", "Your withdrawal request has been sent successfully. Payment will be Credited to your account Within 2 hours.")
                                loadFirstPage()

                            }else{
                                if ( addWithdrawMoneyResult?.success == 0){
                                    try{
                                        showWarningMessage(this@WithdrawMoneyActivity, "Add Request", "" + addWithdrawMoneyResult?.msg)
                                    }catch (e: Exception){
                                        e.printStackTrace()
                                    }
                                }
                            }

                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }else{
                        val message = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $message")
                    }
                }

                override fun onFailure(call: Call<AddWithdrawMoneyModel>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val errorMsg = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMsg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Toast.makeText(this@WithdrawMoneyActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Back always goes to ChooseGameActivity, whichever screen came before, and finishes this one.
     */
    override fun onBackPressed() {
        val startIntent = Intent(this@WithdrawMoneyActivity, ChooseGameActivity::class.java)
        startActivity(startIntent)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Runs after onCreate on first display and again on every return, so the pending flags are
     * refreshed each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        loadFirstPage()
    }

    /**
     * Fetches the transaction history with the fixed arguments "1" and "100" and opens no loader.
     * The flags are recomputed only when success is 1, and only the entries in this one response
     * are scanned.
     */
    private fun loadFirstPage(){
        try{
            usermodel.setDeviceID(getDeviceId(this@WithdrawMoneyActivity))
            Log.e("usermodel","usermodel > " + Gson().toJson(usermodel))
            val call: Call<UserProfileModel> = RetrofitFactory.getApiService().getUserTransactionHistory(usermodel.getCheck_token(), usermodel.getDeviceID(), sharedPreferencesObj!!.userID, sharedPreferencesObj!!.apiToken,
                "1", "100")
            call.enqueue(object : Callback<UserProfileModel> {
                override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                    if (response.isSuccessful) {
                        try {
                            Log.e("transaction history","transaction history" + Gson().toJson(response.body()))
                            val transactionHistory = response.body()

                            if (transactionHistory?.success == 1){
                                // A null transactionDetails throws here, before the flags are
                                // reset, so the catch leaves their previous values in place.
                                val results = transactionHistory?.transactionDetails!!

                                // The flags follow this answer alone: a single pending match sets
                                // one, and a request no longer pending leaves it clear.
                                flagWithdraw = false
                                flagAdd = false
                                // Matching uses exact strings, so "Pending" or "Withdraw" with a
                                // capital letter would not set either flag.
                                for (i in 0 until results.size){
                                    if (results[i].requestStatus == "pending" &&
                                        results[i].requestLevel == "withdraw"){
                                        flagWithdraw = true
                                    }

                                    if (results[i].requestStatus == "pending" &&
                                        results[i].requestLevel == "add"){
                                        flagAdd = true
                                    }
                                }
                                Log.e("flagWithdraw", "flagWithdraw >> $flagWithdraw")
                                Log.e("flagAdd", "flagAdd >> $flagAdd")
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val message = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $message")
                    }
                }

                // Unlike the other calls, a failure here only dismisses pd and logs, with no
                // toast. The flags keep their previous values.
                override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val errorMsg = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMsg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            })
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

}
