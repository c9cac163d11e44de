/*
 * Runs the Lucky100 bid screen: the player picks one of three cards, enters an amount and sends a
 * bid to the server through Retrofit. onCreate starts two independent async requests. One fetches
 * the admin settings, which hold the game-open flag and the bid maxima saved to SharedPref. The
 * other fetches the user profile, whose balance is written into tvAccountBalance. placeYourBid
 * later reads back that maximum, that on-screen balance and the selectedCard field to validate a
 * bid before placeYourBidNow sends it. After every server answer to a bid, the form is reset and
 * the balance is fetched again.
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
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivityBidBinding
import com.mk.kolkatafatafat.model.AdminSettingsDao
import com.mk.kolkatafatafat.model.BidPlacedDao
import com.mk.kolkatafatafat.model.GameSettingsDao
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.UserProfileModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Builds on BaseActivity, which supplies frameLayout, getDeviceId, the loader and the message
 * dialogs used below.
 */
class BidActivity : BaseActivity() {

    private lateinit var binding: ActivityBidBinding
    var sharedPreferencesObj: SharedPref? = null
    var device_id: String? = null
    /**
     * Stays null until loadAdminSettings gets a success response, so bids checked before then take
     * the closed-game branch.
     */
    var adminSettings: AdminSettingsDao? = null
    /**
     * Carries check_token and deviceID into every request made here. deviceID is refreshed from
     * getDeviceId before the profile and bid calls.
     */
    val usermodel = UserModel()
    /**
     * Holds the code of the chosen card ("BS", "RS" or "L7"), or "" when none is chosen. It is set
     * only by the three image listeners and cleared after each bid response.
     */
    var selectedCard = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bid layout is inflated into the frame supplied by the base activity rather than set
        // as the whole content view.
        binding = ActivityBidBinding.bind(layoutInflater.inflate(R.layout.activity_bid, frameLayout))

        // Must run before userDetailsByID and loadAdminSettings, because both dereference
        // sharedPreferencesObj with !! and would throw otherwise.
        sharedPreferencesObj = SharedPref(this)

        device_id = getDeviceId(this)

        usermodel.deviceID = device_id

        setBottomNav()

        // The two requests are enqueued without waiting, so their responses may arrive in either
        // order or not at all.
        userDetailsByID()

        loadAdminSettings()

        // The three images act as a radio group. Each click shows its own selected drawable,
        // restores the plain drawables on the other two, then records that card's code.
        binding.imgBlackpan.setOnClickListener(View.OnClickListener {
            binding.imgBlackpan.setImageResource(R.drawable.selectblack)
            binding.imgRedpan.setImageResource(R.drawable.redpan)
            binding.imgSeven.setImageResource(R.drawable.seven)
            selectedCard = "BS"
        })

        binding.imgRedpan.setOnClickListener(View.OnClickListener {
            binding.imgRedpan.setImageResource(R.drawable.selectred)
            binding.imgBlackpan.setImageResource(R.drawable.blackpan)
            binding.imgSeven.setImageResource(R.drawable.seven)
            selectedCard = "RS"
        })

        binding.imgSeven.setOnClickListener(View.OnClickListener {
            binding.imgSeven.setImageResource(R.drawable.select7)
            binding.imgRedpan.setImageResource(R.drawable.redpan)
            binding.imgBlackpan.setImageResource(R.drawable.blackpan)
            selectedCard = "L7"
        })
    }

    /**
     * Fetches the game settings once per onCreate. On success, it keeps them in adminSettings and
     * saves the three restricted bid amounts to SharedPref; only maxBidAmount is read back in this
     * class.
     */
    private fun loadAdminSettings() {
        try {

            val call: Call<GameSettingsDao?>? = RetrofitFactory.getApiService().getAdminSettings(usermodel.check_token)
            call!!.enqueue(object : Callback<GameSettingsDao?> {
                override fun onResponse(
                    call: Call<GameSettingsDao?>,
                    response: Response<GameSettingsDao?>
                ) {
                    if (response.isSuccessful) {
                        try {
                            val gameSettingsDao: GameSettingsDao? = response.body()
                            Log.e("gameSettingsDao", "gameSettingsDao >>  " + Gson().toJson(gameSettingsDao))

                            // A body is used only when success equals 1; any other value leaves
                            // adminSettings and the stored maxima untouched.
                            if (gameSettingsDao != null && (gameSettingsDao.success == 1)) {
                                adminSettings = gameSettingsDao!!.adminSettings
                                // The maxima are saved as they arrive, which can be null, and
                                // placeYourBid turns a missing or non-numeric maximum into 0.
                                sharedPreferencesObj!!.maxBidAmount = gameSettingsDao.adminSettings?.restrictedBidAmount
                                sharedPreferencesObj!!.maxBidAmountSingle = gameSettingsDao.adminSettings?.restrictedBidAmountSingle
                                sharedPreferencesObj!!.maxBidAmountTeen = gameSettingsDao.adminSettings?.restrictedBidAmountTeen
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // A non-2xx status is only logged, and the user sees nothing.
                        val errorMessage: String = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // A network or conversion failure is only logged. The nested try keeps an
                // exception thrown while building the message from escaping the callback.
                override fun onFailure(call: Call<GameSettingsDao?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        val message = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", message!!)

                    } catch (e: java.lang.Exception) {
                        try {
                            e.printStackTrace()

                        } catch (e1: java.lang.Exception) {
                            e1.printStackTrace()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Fetches the profile for the stored userID and apiToken and shows the balance. It runs at
     * start and again after each bid response, so the balance text always comes from the latest
     * call to return.
     */
    private fun userDetailsByID() {
        try {
            usermodel.deviceID = getDeviceId(this)

            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            val call: Call<UserProfileModel?>? =
                RetrofitFactory.getApiService().getUserProfileDetailsByID(usermodel.check_token, sharedPreferencesObj?.userID, usermodel.deviceID, sharedPreferencesObj!!.apiToken)
            call!!.enqueue(object : Callback<UserProfileModel?> {
                override fun onResponse(
                    call: Call<UserProfileModel?>,
                    response: Response<UserProfileModel?>
                ) {
                    if (response.isSuccessful) {
                        try {
                            val userProfile: UserProfileModel? = response.body()
                            Log.e("user details ", Gson().toJson(userProfile))

                            if (userProfile != null && (userProfile!!.success == 1)) {
                                // The balance is shown as "₹" followed by currentBalance.
                                // placeYourBid strips that symbol to read the number back, so both
                                // places must keep the same format.
                                binding.tvAccountBalance.setText("₹"+userProfile!!.userDetails!!.currentBalance)

                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val errorMessage: String = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                override fun onFailure(call: Call<UserProfileModel?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val message = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", message!!)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()

                    }
                    // Shown after every transport failure, whether or not the logging above
                    // succeeded.
                    Toast.makeText(this@BidActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The View parameter fits the signature android:onClick requires and is not used. It shows a
     * non-cancelable confirmation dialog and logs out only when the user chooses OK.
     */
    fun userLogout(view: View) {
        try {
            val logoutDialog = Dialog(this)
            logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            logoutDialog.setCancelable(false)
            logoutDialog.setContentView(R.layout.logout_dialog)
            val text = logoutDialog.findViewById<TextView>(R.id.text_dialog)
            val image: ImageView = logoutDialog.findViewById(R.id.icAlert)
            image.setBackgroundColor(Color.RED)
            image.setImageResource(R.drawable.logout)
            image.setColorFilter(ContextCompat.getColor(applicationContext, R.color.colorWhite), android.graphics.PorterDuff.Mode.MULTIPLY)
            text.setText("Do you want to Logout?")
            val dialogButton = logoutDialog.findViewById<Button>(R.id.btn_cancel_dialog)
            val dialogButtonYes = logoutDialog.findViewById<Button>(R.id.btn_ok_dialog)
            dialogButtonYes.setOnClickListener {
                logoutDialog.dismiss()

                // Clears every key in the shared preferences, including userID and apiToken, so
                // the next screen starts with no session; apply writes to disk asynchronously.
                sharedPreferencesObj?.pref?.edit()?.clear()?.apply();

                val myIntent = Intent(this, LoginActivity::class.java)
                overridePendingTransition(0,0)
                // CLEAR_TOP removes any activities above an existing LoginActivity in the task,
                // and finish closes this screen as well.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.startActivity(myIntent)
                finish()
            }
            dialogButton.setOnClickListener { logoutDialog.dismiss() }
            logoutDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Checks run in a fixed order: card chosen, amount within 10..maxValue, amount within the
     * shown balance, then game open. Only when all pass is the bid sent.
     */
    fun placeYourBid(view: View) {
        if (selectedCard.equals("")) {
            showWarningMessage(this, "Bid Amount", "Please Choose Your Lucky Number to Bid the Game.")
        } else {
            // Example: with a stored maximum of "500", an entry of "50" passes and "5" fails. If
            // the maximum is missing it becomes 0, so every amount fails the range check. A
            // decimal entry such as "12.5" also becomes 0 here.
            val maxValue: Int = sharedPreferencesObj!!.maxBidAmount?.toIntOrNull() ?: 0
            // An empty or non-numeric amount or stored maximum falls through to the range warning
            val enteredBidAmount: Int = binding.edtBidAmount.text.toString().toIntOrNull() ?: 0

            // Both bounds are inclusive, so exactly 10 and exactly the maximum are accepted.
            if ((enteredBidAmount >= 10) && (enteredBidAmount <= maxValue)) {
                try {
                    val bidAmount: Double = binding.edtBidAmount.text.toString().toDouble()

                    // The balance comes from the text view, not from a stored value. Example:
                    // "₹250.5" becomes "250.5" and then 250.5. Text that is not a number throws,
                    // the catch below swallows it, and nothing is shown.
                    val availableBalance: Double = binding.tvAccountBalance.text.toString().replace("₹","").trim().toDouble()

                    if (bidAmount <= availableBalance) {
                        // Only the exact value "Y" counts as open; any other value, or settings
                        // not loaded yet, shows the closed message.
                        if(adminSettings?.gameOn.equals("Y"))
                            placeYourBidNow(binding.edtBidAmount.text.toString(), selectedCard)
                        else
                            Toast.makeText(this,"Game has been closed. Please try again later", Toast.LENGTH_LONG).show()

                    } else {
                        showWarningMessage(this, "Bid Amount", "You have insufficient balance. Please add some money to Bid now ")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showWarningMessage(this, "Bid Amount", "Bidding amount varies from Min: Rs. 10 to Max: Rs. " + sharedPreferencesObj!!.maxBidAmount + " in a single day attempt.")
            }
        }
    }

    /**
     * Sends the bid with the raw amount text, the card code and the fixed game name "Lucky100". It
     * shows the loader until a response arrives, and the UI reset and balance refresh depend on
     * the server's success flag.
     */
    private fun placeYourBidNow(bidAmount: String, selectedCard: String) {
        try {
            usermodel.deviceID = getDeviceId(this)

            Log.e("deviceID", "deviceID >>>" + usermodel.deviceID)
            Log.e("userID", "userID >>>" + sharedPreferencesObj?.userID)
            Log.e("bidAmount", "bidAmount >>>" + bidAmount)
            Log.e("selectedCard", "selectedCard >>>" + selectedCard)

            // closeLoader in onResponse pairs with this call on every response, successful or not.
            openLoader(this, "Please wait..")

            val call: Call<BidPlacedDao?>? =
                RetrofitFactory.getApiService().userPlaceBid(usermodel.check_token, usermodel.deviceID, sharedPreferencesObj?.userID, sharedPreferencesObj!!.apiToken, bidAmount, selectedCard, "Lucky100")
            call!!.enqueue(object : Callback<BidPlacedDao?> {
                override fun onResponse(
                    call: Call<BidPlacedDao?>,
                    response: Response<BidPlacedDao?>
                ) {
                    closeLoader()
                    if (response.isSuccessful) {

                        try {
                            val bidPlacedDao: BidPlacedDao? = response.body()
                            Log.e("bidPlacedDao", "" + Gson().toJson(bidPlacedDao))

                            // On success, the form is cleared and the card images are reset.
                            // userDetailsByID is then called again so the shown balance reflects
                            // the deducted bid.
                            if (bidPlacedDao != null && (bidPlacedDao.success == 1)) {
                                showAlertMessage(this@BidActivity, "Bid Amount", "Thank you for bidding. Your bid has been placed successfully.")

                                binding.edtBidAmount.setText("")
                                binding.imgBlackpan.setImageResource(R.drawable.blackpan)
                                binding.imgRedpan.setImageResource(R.drawable.redpan)
                                binding.imgSeven.setImageResource(R.drawable.seven)

                                this@BidActivity.selectedCard = ""

                                userDetailsByID()

                            } else {
                                // A rejection body shows the server's msg. When a maximum is
                                // stored, a hint with that daily maximum is appended; otherwise
                                // msg is shown alone.
                                if (sharedPreferencesObj!!.maxBidAmount != null) {
                                    showWarningMessage(this@BidActivity, "Bid Amount", bidPlacedDao!!.msg + " You can bid maximum sum of Rs." + sharedPreferencesObj!!.maxBidAmount + " per game per Lucky Number.")
                                } else {
                                    showWarningMessage(this@BidActivity, "Bid Amount", bidPlacedDao!!.msg.toString()+"")
                                }
                                // The form and card choice are cleared and the balance reloaded on
                                // rejection too, so the user must choose again after any server
                                // answer.
                                binding.edtBidAmount.setText("")
                                binding.imgBlackpan.setImageResource(R.drawable.blackpan)
                                binding.imgRedpan.setImageResource(R.drawable.redpan)
                                binding.imgSeven.setImageResource(R.drawable.seven)

                                this@BidActivity.selectedCard = ""
                                userDetailsByID()
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // A non-2xx bid response closes the loader above but only logs the error.
                        // The form and selection stay as they were.
                        val errorMessage: String = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                override fun onFailure(call: Call<BidPlacedDao?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val message = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", message!!)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    Toast.makeText(this@BidActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires the five bottom-bar icons, which are looked up with findViewById on the activity after
     * the bid layout is inflated. Each icon opens its screen with CLEAR_TOP and leaves this
     * activity on the stack, unlike onBackPressed, which finishes it.
     */
    private fun setBottomNav() {
        val img_profile: ImageView = findViewById(R.id.img_profile)
        val img_transaction_history: ImageView = findViewById(R.id.img_transaction_history)
        val img_withdraw: ImageView = findViewById(R.id.img_withdraw)
        val img_your_earning: ImageView = findViewById(R.id.img_your_earning)
        val img_home: ImageView = findViewById(R.id.img_home)

        img_profile.setOnClickListener {
            try {
                // Any exception from starting the screen is caught and printed, so a failed tap
                // does nothing visible.
                val myIntent = Intent(this, ProfileActivity::class.java)
                overridePendingTransition(0,0)
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.startActivity(myIntent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        img_transaction_history.setOnClickListener {
            try {
                val myIntent = Intent(this, TransactionHistoryActivity::class.java)
                overridePendingTransition(0,0)
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.startActivity(myIntent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        img_withdraw.setOnClickListener {
            try {
                val myIntent = Intent(this, WithdrawMoneyActivity::class.java)
                overridePendingTransition(0,0)
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.startActivity(myIntent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        img_your_earning.setOnClickListener {
            try {
                val myIntent = Intent(this, TodaysGameResultActivity::class.java)
                overridePendingTransition(0,0)
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.startActivity(myIntent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        img_home.setOnClickListener {
            try {
                // Opens the same hub as the back button, but this screen is not finished here.
                val myIntent = Intent(this, ChooseGameActivity::class.java)
                overridePendingTransition(0,0)
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.startActivity(myIntent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Back always goes to ChooseGameActivity and closes this screen, instead of returning to
     * whatever screen was open before. CLEAR_TOP brings back the hub that opened Lucky100 rather
     * than stacking a second one.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, ChooseGameActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        overridePendingTransition(0,0)
        finish()
    }
}
