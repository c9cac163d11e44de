/*
 * Lets a signed-in user queue bids on a single digit, or on a fixed group of five digits chosen by
 * the intent's "type" extra, and send them to the game server one at a time. onCreate starts three
 * independent calls: the profile call fills the balance text that the add methods later parse for
 * funds checks, the game-status call opens or closes the bid button from server times, and the
 * admin-settings call stores per-bid limits in SharedPref and keeps the switch checked before
 * placing. clickOnAdd and addBid append BidItemsModel entries to bidItemList and to the adapter
 * together, numbering them from count. clickOnPlaceBid hands bidItemList to placeBidRecursively,
 * which sends the head item, waits for its reply, removes it, records the outcome and recurses, so
 * only one bid request is in flight at a time. When the queue empties, showSuccessFailureAlert
 * reports both result lists and resets all bid state.
 */
package com.mk.kolkatafatafat.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.adapter.SinglePattiBidListAdapter
import com.mk.kolkatafatafat.databinding.ActivitySinglePattiBinding
import com.mk.kolkatafatafat.model.AdminSettingsDao
import com.mk.kolkatafatafat.model.BidItemsModel
import com.mk.kolkatafatafat.model.BidPlacedDao
import com.mk.kolkatafatafat.model.GameSettingsDao
import com.mk.kolkatafatafat.model.LatestGameStatusDao
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.UserProfileModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SinglePattiActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any network call is started, so the callbacks that write to it
     * find it set.
     */
    lateinit var binding: ActivitySinglePattiBinding
    /**
     * Created in onCreate before the startup calls; most reads below use !!, so a method run
     * before onCreate would throw.
     */
    var sharedPreferencesObj: SharedPref? = null
    var device_id: String? = null
    val usermodel: UserModel = UserModel()
    /**
     * Holds "SP_" plus the digit of the bid being sent, and is reset to empty after each 2xx
     * reply; placeYourBidNow itself works from its own parameter, not from this field.
     */
    var selectedCard = ""
    /**
     * Queue of bids waiting to be placed. clickOnAdd and addBid append to it and to the adapter
     * together, and placement consumes it from index 0 in place, because clickOnPlaceBid passes
     * this same list object rather than a copy.
     */
    var bidItemList: ArrayList<BidItemsModel>? = ArrayList()
    /**
     * Serial number for the next queued bid, starting at 1 and raised by one per bid added;
     * nothing in this class lowers or resets it, so serials keep rising across placement runs.
     */
    var count = 1
    /**
     * Group mode from the launching intent: "jod", "low", "high" or "bijod" make each add queue
     * five fixed digits, while any other value, including the empty default, means one typed digit
     * per add.
     */
    var type = ""
    var rvBitList: RecyclerView? = null
    var adapter: SinglePattiBidListAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var winner_card:String? = null
    /**
     * The five time fields are filled only by a game-status reply with success 1; since they are
     * lateinit, reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var dateCur: Date
    lateinit var dateBidStart: Date
    lateinit var dateBidEnd: Date
    lateinit var dateGameStart: Date
    lateinit var dateGameEnd: Date
    /**
     * Set only when the admin-settings reply has success 1; clickOnPlaceBid treats null the same
     * as the game being switched off.
     */
    var adminSettings: AdminSettingsDao? = null

    /**
     * Collect the "SP_"-prefixed cards of one placement run in send order, split by server
     * outcome; showSuccessFailureAlert reads and then clears both.
     */
    private var successfulBidList:ArrayList<String> = ArrayList()
    private var failedBidList:ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with a non-null root attaches the layout inside frameLayout and returns that
        // parent, so the binding looks its views up under it.
        val rootView = layoutInflater.inflate(R.layout.activity_single_patti, frameLayout as ViewGroup)
        binding = ActivitySinglePattiBinding.bind(rootView)
        sharedPreferencesObj = SharedPref(this)
        device_id = getDeviceId(this@SinglePattiActivity)
        usermodel.setDeviceID(device_id)
        // The button starts closed; only a game-status reply that falls inside an open window
        // makes it clickable again.
        binding.tvBidNow.setText("Bid closed")
        binding.tvBidNow.isClickable = false
        setBottomNav()
        // The three calls below run independently and their replies may arrive in any order. Until
        // the profile reply lands, the add methods compare amounts against whatever balance text
        // the layout starts with, and until the settings reply lands, placing bids is refused.
        userDetailsByID()
        latestGameDetailsByUserID()
        loadAdminSettings()

        // A missing extras bundle and a missing "type" key both leave type as the empty string,
        // which selects single-digit mode below.
        val b = this@SinglePattiActivity.intent.extras
        if (b != null) {
            type = b.getString("type","")
        }
        // The four group modes hide the digit entry and the serial header and show the group's
        // label instead; any other type shows the digit entry.
        when (type) {
            "jod" -> {
                binding.tvTypeBid.visibility = View.VISIBLE
                binding.llDigitLay.visibility = View.GONE
                binding.tvSlNo.visibility = View.INVISIBLE
                binding.tvTypeBid.setText("Jor Ghar")
            }
            "low" -> {
                binding.tvTypeBid.visibility = View.VISIBLE
                binding.llDigitLay.visibility = View.GONE
                binding.tvSlNo.visibility = View.INVISIBLE
                binding.tvTypeBid.setText("Low Ghar")
            }
            "high" -> {
                binding.tvTypeBid.visibility = View.VISIBLE
                binding.llDigitLay.visibility = View.GONE
                binding.tvSlNo.visibility = View.INVISIBLE
                binding.tvTypeBid.setText("High Ghar")
            }
            "bijod" -> {
                binding.tvTypeBid.visibility = View.VISIBLE
                binding.llDigitLay.visibility = View.GONE
                binding.tvSlNo.visibility = View.INVISIBLE
                binding.tvTypeBid.setText("Bijor Ghar")
            }
            else -> {
                binding.tvTypeBid.visibility = View.GONE
                binding.llDigitLay.visibility = View.VISIBLE
                binding.tvSlNo.visibility = View.VISIBLE
            }
        }

        // The list view is wired to the adapter once here; after that, rows are added and removed
        // only through adapter calls.
        rvBitList = findViewById<View>(R.id.rvBitList) as RecyclerView
        adapter = SinglePattiBidListAdapter(this@SinglePattiActivity, this@SinglePattiActivity, type)
        linearLayoutManager = LinearLayoutManager(this@SinglePattiActivity, LinearLayoutManager.VERTICAL, false)
        rvBitList!!.layoutManager = linearLayoutManager
        rvBitList!!.itemAnimator = DefaultItemAnimator()
        rvBitList!!.adapter = adapter
        // Moves focus to the amount field as soon as the digit field holds exactly one character,
        // matching the one-digit rule that clickOnAdd checks.
        binding.edtBidValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length == 1) {
                    binding.edtBidAmount.requestFocus()
                }
            }
            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * Removes the bid at position from the queue only; the adapter's rows are not touched here, so
     * the caller must remove the matching row to keep the two in step. A position outside the list
     * throws IndexOutOfBoundsException.
     */
    fun removeBid(position: Int) {
        if (bidItemList != null) {
            bidItemList!!.removeAt(position)
        }
    }

    /**
     * Fetches the admin limits and switch. On success 1 the three maximum amounts go to
     * SharedPref, where clickOnAdd and addBid read maxBidAmountSingle, and adminSettings is kept
     * for clickOnPlaceBid. Any other reply, error status or network failure is only logged, and
     * adminSettings stays null.
     */
    private fun loadAdminSettings() {
        try {
            val call = RetrofitFactory.getApiService().getAdminSettings(this.usermodel.check_token)
            call.enqueue(object : Callback<GameSettingsDao> {
                override fun onResponse(call: Call<GameSettingsDao>, response: Response<GameSettingsDao>) {
                    if (response.isSuccessful) {
                        try {
                            val gameSettingsDao = response.body()
                            Log.e("gameSettingsDao","gameSettingsDao >>  ${Gson().toJson(gameSettingsDao)}")
                            // A null body or a success value other than 1 leaves every stored
                            // limit unchanged.
                            if (gameSettingsDao?.success != null && gameSettingsDao.success == 1) {
                                // If the reply has no adminSettings, these three are passed on as
                                // null.
                                this@SinglePattiActivity.sharedPreferencesObj!!.maxBidAmount = gameSettingsDao.adminSettings?.restrictedBidAmount
                                this@SinglePattiActivity.sharedPreferencesObj!!.maxBidAmountSingle = gameSettingsDao.adminSettings?.restrictedBidAmountSingle
                                this@SinglePattiActivity.sharedPreferencesObj!!.maxBidAmountTeen = gameSettingsDao.adminSettings?.restrictedBidAmountTeen
                                this@SinglePattiActivity.adminSettings = gameSettingsDao.adminSettings
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        // Statuses outside 2xx are mapped to a message and logged only.
                        val result = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $result")
                    }
                }
                // Nothing is shown to the user here; a failed settings load shows up only later,
                // as the closed message when placing.
                override fun onFailure(call: Call<GameSettingsDao>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        val error = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", error)
                    } catch (ex: Exception) {
                        try {
                            ex.printStackTrace()
                        } catch (es: Exception) {
                            es.printStackTrace()
                        }
                    }
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Fetches the user's profile and writes the balance as "₹" followed by currentBalance into
     * tvAccountBalance. That text is the only balance source for clickOnAdd and addBid, which
     * strip the "₹" and parse the rest as a Double, so it must keep the form "₹" plus a number. It
     * runs at start and again after each placement run.
     */
    fun userDetailsByID() {
        try {
            // The device id is read again on every call, so each request carries the current
            // value.
            usermodel.setDeviceID(getDeviceId(this@SinglePattiActivity))
            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            Log.e("apiToken", "apiToken present >>>" + (sharedPreferencesObj!!.apiToken != null))
            val apiInterface = RetrofitFactory.getApiService()
            val call = apiInterface.getUserProfileDetailsByID(this.usermodel.check_token, sharedPreferencesObj?.userID,
                this.usermodel.deviceID, this.sharedPreferencesObj!!.apiToken)
            call.enqueue(object : Callback<UserProfileModel> {
                override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                    if (response.isSuccessful) {
                        try {
                            Log.e("response.body()", "" + Gson().toJson(response.body()))
                            val userProfile = response.body()
                            Log.e("newsFeedModel", "" + Gson().toJson(userProfile))
                            // A success reply with a null userDetails throws at the !! below and
                            // is caught, so the old balance text stays.
                            if (userProfile?.getSuccess() != null && userProfile.getSuccess() == 1) {
                                binding.tvAccountBalance.setText("₹" + userProfile?.userDetails!!.currentBalance)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        val result = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $result")
                    }
                }
                override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        // pd is declared outside this class; the dismiss is wrapped so that a
                        // failure there still lets the toast below show.
                        pd.dismiss()
                        val error = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", error)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Toast.makeText(this@SinglePattiActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Asks for confirmation in a dialog that cannot be cancelled by back or outside taps. Only OK
     * clears every entry in the preference file, opens LoginActivity and finishes this screen,
     * while Cancel just closes the dialog.
     */
    fun userLogout(view: View) {
        try {
            val dialog = Dialog(this@SinglePattiActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.logout_dialog)
            val text = dialog.findViewById(R.id.text_dialog) as TextView
            val image = dialog.findViewById(R.id.icAlert) as ImageView
            image.setBackgroundColor(Color.RED)
            image.setImageResource(R.drawable.logout)
            // MULTIPLY with white leaves each colour channel unchanged, so the icon keeps its own
            // colours.
            image.setColorFilter(ContextCompat.getColor(applicationContext, R.color.colorWhite), PorterDuff.Mode.MULTIPLY)
            text.setText("Do you want to Logout?")
            val dialogCancelButton = dialog.findViewById(R.id.btn_cancel_dialog) as Button
            val dialogOkButton = dialog.findViewById(R.id.btn_ok_dialog) as Button
            dialogOkButton.setOnClickListener {
                dialog.dismiss()
                sharedPreferencesObj?.pref?.edit()?.clear()?.apply()
                val intentInst = Intent(this@SinglePattiActivity, LoginActivity::class.java)
                overridePendingTransition(0, 0)
                intentInst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentInst)
                finish()
            }
            dialogCancelButton.setOnClickListener { dialog.dismiss() }
            dialog.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Asks the server for the latest "SinglePatti" round and sets the bid button from its times.
     * All five times use one pattern: two-digit day, English short month name, a comma, the year,
     * then 24-hour time, with Locale.US so month names parse the same on any device. A time that
     * does not match, or a missing latestBidDetails, throws inside the try and leaves the button
     * as it was.
     */
    fun latestGameDetailsByUserID() {
        try {
            usermodel.setDeviceID(getDeviceId(this@SinglePattiActivity))
            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            val apiInterface = RetrofitFactory.getApiService()
            val call = apiInterface.getLatestGameStatus(this.usermodel.check_token, sharedPreferencesObj?.userID,
                this.usermodel.deviceID, this.sharedPreferencesObj?.apiToken,"SinglePatti")
            call.enqueue(object : Callback<LatestGameStatusDao> {
                override fun onResponse(call: Call<LatestGameStatusDao>, response: Response<LatestGameStatusDao>) {
                    if (response.isSuccessful) {
                        try {
                            val latestGameDetails = response.body()
                            if (latestGameDetails?.success != null && latestGameDetails.success == 1) {
                                Log.e("latestGameDetails","latestGameDetails in Singlepatti>>  ${Gson().toJson(latestGameDetails)}")
                                dateCur = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US).parse(latestGameDetails.currentTime)
                                dateBidStart = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US).parse(latestGameDetails.latestBidDetails?.bidStartTime)
                                dateBidEnd = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US).parse(latestGameDetails.latestBidDetails?.bidEndTime)
                                dateGameStart = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US).parse(latestGameDetails.latestBidDetails?.gameStartTime)
                                dateGameEnd = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US).parse(latestGameDetails.latestBidDetails?.gameEndTime)
                                 // ***** if current date time is in between bid start time and bid end time *******
                                if ((dateCur.compareTo(dateBidEnd) <= 0 && dateCur.compareTo(dateBidStart) >= 0)) {
                                    binding.tvBidNow.setText("Bid now")
                                    binding.tvBidNow.isClickable = true
                                }
                                 // ***** if current date time is in between bid end time and game end time *******
                                else if ((dateCur.compareTo(dateGameEnd) <= 0 && dateCur.compareTo(dateBidEnd) >= 0)) {
                                    binding.tvBidNow.setText("Bid closed")
                                    binding.tvBidNow.isClickable = false
                                }

                                // "Game 1" stays open for bidding outside the bid window
                                else if (latestGameDetails.latestBidDetails!!.gameName.equals("Game 1", ignoreCase = true)) {
                                    val cal = Calendar.getInstance()
                                    val sdf = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US)
                                    val currentDateTime = sdf.format(cal.time)
                                    binding.tvBidNow.isClickable = true
                                    binding.tvBidNow.setText("Bid now")
                                }else{
                                    binding.tvBidNow.setText("Bid closed")
                                    binding.tvBidNow.isClickable = false
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        val result = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $result")
                    }
                }
                // A network failure leaves the button in its previous state, which on first load
                // is "Bid closed".
                override fun onFailure(call: Call<LatestGameStatusDao>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val error = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", error)
                    } catch (ex: Exception) {
                        try {
                            ex.printStackTrace()
                        } catch (es: Exception) {
                            es.printStackTrace()
                            return
                        }
                    }
                    try {
                        Toast.makeText(this@SinglePattiActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setTimer(
        cur: Date,
        bidStart: Date,
        bidEnd: Date,
        gameStart: Date,
        gameEnd: Date,
        firstGame: Boolean
    ) {
        var timeLeftMilliSeconds: Long = 60000 * 0 + 0
        val timeLeftIntervalMilliSeconds: Long = 1000
        if (cur.compareTo(bidStart) >= 0 && cur.compareTo(bidEnd) <= 0) {
            timeLeftMilliSeconds = bidEnd.time - cur.time
            timer(timeLeftMilliSeconds, timeLeftIntervalMilliSeconds, "Bid").start()
            binding.tvBidNow.isClickable = true
            binding.tvBidNow.setText("Bid now")

        } else if (firstGame){
            timeLeftMilliSeconds = bidEnd.time - cur.time
            timer(timeLeftMilliSeconds, timeLeftIntervalMilliSeconds, "Bid").start()
            binding.tvBidNow.isClickable = true
            binding.tvBidNow.setText("Bid now")


        } else if (cur.time < gameStart.time) {
            timeLeftMilliSeconds = gameStart.time - cur.time
            timer(timeLeftMilliSeconds, timeLeftIntervalMilliSeconds, "Game").start()
            binding.tvBidNow.setText("Bid closed")
            binding.tvBidNow.isClickable = false

        } else if (cur.time < gameEnd.time) {
            timeLeftMilliSeconds = gameEnd.time - cur.time
            timer(timeLeftMilliSeconds, timeLeftIntervalMilliSeconds, "GameStarted").start()
            binding.tvBidNow.setText("Bid closed")
            binding.tvBidNow.isClickable = false
        }
    }

    private fun timer(millisInFuture: Long, countDownInterval: Long, type: String): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                timeString(millisUntilFinished, type)
            }

            override fun onFinish() {
                try {
                    userDetailsByID()
                    latestGameDetailsByUserID()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Splits the remaining time into days, hours, minutes and seconds by taking out each whole
     * unit before converting the rest, then picks a label by type. Days are taken out but not
     * printed, and only "Bid" prints hours: 3,725,000 ms gives 1 h, 2 m, 5 s, shown as "Bidding
     * time Remains: 01 h 02 m 05 s" for "Bid" and "Game will start after: 02 m 05 s" for any type
     * other than "Bid" or "GameStarted".
     */
    internal fun timeString(millisUntilFinished: Long, type: String): String {
        var time: String? = null
        var millisUntilFinished = millisUntilFinished

        val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        millisUntilFinished -= TimeUnit.DAYS.toMillis(days)

        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes)

        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        // Hours appear only when at least one is left; under an hour the text shows minutes and
        // seconds alone.
        if (type.equals("Bid", ignoreCase = true)) {
            if (hours > 0) {
                time = String.format(Locale.getDefault(), "Bidding time Remains: %02d h %02d m %02d s", hours, minutes, seconds)
            } else
                time = String.format(Locale.getDefault(), "Bidding time Remains: %02d m %02d s", minutes, seconds)
        } else if (type.equals("GameStarted", ignoreCase = true)) {
            time = String.format(Locale.getDefault(), "Game is Running: %02d m %02d s", minutes, seconds)
        } else {
            time = String.format(Locale.getDefault(), "Game will start after: %02d m %02d s", minutes, seconds)
        }
        return time
    }

    /**
     * Starts a placement run over the queued bids. It checks only the server switch; an empty
     * queue does nothing, with no loader and no message.
     */
    fun clickOnPlaceBid(view: View) {
        // adminSettings is only set when loadAdminSettings gets success == 1. Until then it is
        // null and the closed message is shown.
        if (adminSettings?.fatafatOn == "Y") {
            // This is the same list object as bidItemList, so placement removes entries from the
            // queue itself as replies come in.
            val bidItemTempList = bidItemList!!
            if (!bidItemTempList.isEmpty()) {
                // The loader opened here is closed by showSuccessFailureAlert once the chain ends.
                openLoader(this@SinglePattiActivity, "Please wait..")
                placeBidRecursively(bidItemTempList)
            }
        } else {
            Toast.makeText(this@SinglePattiActivity, "Game has been closed. Please try again later", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A list set from outside through these accessors is the one the next placement run appends
     * to, and the one its summary reads and clears.
     */
    fun getSuccessfulBidList(): ArrayList<String> {
        return this.successfulBidList
    }

    fun setSuccessfulBidList(successfulBidList: ArrayList<String>) {
        this.successfulBidList = successfulBidList
    }

    fun getFailedBidList(): ArrayList<String> {
        return this.failedBidList
    }

    fun setFailedBidList(failedBidList: ArrayList<String>) {
        this.failedBidList = failedBidList
    }

    /**
     * Sends the head of the queue, or shows the summary when the queue is empty. The recursion
     * runs through the reply callback, not the call stack: each call returns after enqueueing one
     * request, and the next bid starts only when that reply arrives.
     */
    private fun placeBidRecursively(bidItemTempList: ArrayList<BidItemsModel>) {
        try {
            if (!bidItemTempList.isEmpty()) {
                // The server card id is "SP_" followed by the digit, so digit 7 becomes "SP_7";
                // the summary strips the prefix again.
                this.selectedCard = "SP_" + bidItemTempList[0].bidNumber
                // A null amount throws here and is caught, which stops the chain at this bid.
                val bidAmount = bidItemTempList[0].bidAmount!!

                placeYourBidNow(bidAmount,selectedCard,bidItemTempList)

            }else{
                showSuccessFailureAlert(successfulBidList,failedBidList)

            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * Posts one bid of bidAmount on selectedCardVal for the "SinglePatti" game, then decides how
     * the chain goes on. A 2xx reply with success 1 records a success; any other 2xx reply, or an
     * error status, records a failure; both drop the head item and move to the next bid. A network
     * failure records nothing and stops the chain. With a queue of 3, 7, 9 where the server
     * rejects 7, the successes are SP_3 and SP_9 and the failure is SP_7.
     */
    private fun placeYourBidNow(bidAmount: String, selectedCardVal: String, bidItemTempList: ArrayList<BidItemsModel>) {
        try {
            usermodel.setDeviceID(getDeviceId(this@SinglePattiActivity))

            Log.e("check_token", "check_token present >>>" + (usermodel.check_token != null))
            Log.e("deviceID", "deviceID >>>" + usermodel.deviceID)
            Log.e("apiToken", "apiToken present >>>" + (sharedPreferencesObj!!.apiToken != null))
            val userId = sharedPreferencesObj?.userID
            Log.e("userID", "userID >>>" + userId)

            Log.e("bidAmount", "bidAmount >>>" + bidAmount)
            Log.e("selectedCard", "selectedCard >>>" + selectedCardVal)

            val apiInterface = RetrofitFactory.getApiService()
            val call = apiInterface.userPlaceBid(this.usermodel.check_token, this.usermodel.deviceID,
                sharedPreferencesObj?.userID, this.sharedPreferencesObj!!.apiToken,
                bidAmount, selectedCardVal, "SinglePatti")

            call.enqueue(object : Callback<BidPlacedDao> {
                override fun onResponse(call: Call<BidPlacedDao>, response: Response<BidPlacedDao>) {
                    if (response.isSuccessful) {
                        try {
                            val bidPlacedDao = response.body()
                            Log.e("bidPlacedDao", "" + Gson().toJson(bidPlacedDao))
                            // The head item is removed only after its reply, so with one request
                            // in flight index 0 is the bid this reply answers.
                            if (bidPlacedDao != null && bidPlacedDao.success != null && bidPlacedDao.success == 1 ) {
                                successfulBidList.add(selectedCardVal)
                                bidItemTempList.removeAt(0) // --> Placed bid removed from list.
                                // The input fields are cleared after every reply, not once per
                                // run.
                                binding.edtBidAmount.setText("")
                                binding.edtBidValue.requestFocus()
                                binding.edtBidValue.setText("")
                                // The next placeBidRecursively call sets it again for the new
                                // head.
                                selectedCard = ""

                                //******* Calling Recursively *********
                                if (!bidItemTempList.isEmpty()) {
                                    placeBidRecursively(bidItemTempList)
                                }else{
                                    showSuccessFailureAlert(successfulBidList,failedBidList)
                                }

                            }else{
                                // A null body, or a success value other than 1, counts as a failed
                                // bid.
                                failedBidList.add(selectedCardVal)
                                bidItemTempList.removeAt(0) // --> Failed bid removed from list.
                                binding.edtBidAmount.setText("")
                                binding.edtBidValue.requestFocus()
                                binding.edtBidValue.setText("")
                                selectedCard = ""

                                //******* Calling Recursively *********
                                if (!bidItemTempList.isEmpty()) {
                                    placeBidRecursively(bidItemTempList)
                                }else{
                                    showSuccessFailureAlert(successfulBidList,failedBidList)
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        val result = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $result")
                        // An error status counts as a failed bid too, and the chain moves on.
                        failedBidList.add(selectedCardVal)
                        bidItemTempList.removeAt(0)
                        // placeBidRecursively shows the summary itself when this was the last bid,
                        // so no empty check is needed here.
                        placeBidRecursively(bidItemTempList)
                    }
                }

                override fun onFailure(call: Call<BidPlacedDao>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val error = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", error)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // The chain stops here, so the rows shown go back to the bids still queued.
                    adapter!!.removeAll()
                    adapter!!.addAll(bidItemTempList)
                    // The result lists are left as they are, so bids already answered in this run
                    // are reported again in the next run's summary.
                    Toast.makeText(this@SinglePattiActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * Builds one message from both result lists and shows it in a dialog that cannot be cancelled
     * by back or outside taps, then closes the loader and resets the queue, the adapter and both
     * lists. With successes SP_3 and SP_9 and failure SP_7, the text is the header line, then "
     * Successful Bids : 3, 9," and " Failed Bids : 7" on their own lines; with both lists empty
     * only the header is shown.
     */
    private fun showSuccessFailureAlert(
        successfulBidList: ArrayList<String>,
        failedBidList: ArrayList<String>
    ) {
        try {
            // ******* for successful bids *******
            var successBids = ""
            // Joins the cards with ", " after removing every "SP_" in each, which leaves just the
            // digit.
            for (i in successfulBidList.indices) {
                if (i == 0)
                    successBids = successfulBidList[i].replace("SP_","")
                else
                    successBids += ", " + successfulBidList[i].replace("SP_","")
            }

            // ******* for failed bids *******
            var failedBids = ""
            for (i in failedBidList.indices) {
                if (i == 0)
                    failedBids = failedBidList[i].replace("SP_","")
                else
                    failedBids += ", " + failedBidList[i].replace("SP_","")
            }
            var finalMessage = "Bid has been placed with following results,\n"
            if (successBids.length > 0) {
                finalMessage += " Successful Bids : $successBids,\n"
            }
            if (failedBids.length > 0) {
                finalMessage += " Failed Bids : $failedBids"
            }
            val dialog = Dialog(this@SinglePattiActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.ok_dialog)
            val text = dialog.findViewById(R.id.text_dialog) as TextView
            text.setText(finalMessage)
            val dialogButton = dialog.findViewById(R.id.btn_dialog) as Button

            // Refresh the shown balance after placing bids
            userDetailsByID()
            dialogButton.setOnClickListener { dialog.dismiss() }
            dialog.show()

            closeLoader()
            // This runs only after the whole chain has ended; the list and adapter rows are
            // emptied together so they stay in step, and the result lists for the next summary.
            bidItemList?.clear()
            // When called from this class the parameters are these same field lists, so the
            // message has to be built before this point, as it is above.
            successfulBidList.clear()
            failedBidList.clear()
            if (adapter != null) {
                adapter!!.removeAll()
            }

        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * Wires the five bottom-bar icons; each opens its screen with FLAG_ACTIVITY_CLEAR_TOP, and
     * this screen itself is not finished here.
     */
    private fun setBottomNav() {
        val img_profile = findViewById<ImageView>(R.id.img_profile)
        val img_transaction_history = findViewById<ImageView>(R.id.img_transaction_history)
        val img_withdraw = findViewById<ImageView>(R.id.img_withdraw)
        val img_your_earning = findViewById<ImageView>(R.id.img_your_earning)
        val img_home = findViewById<ImageView>(R.id.img_home)

        img_profile.setOnClickListener {
            try {
                val intentInst = Intent(this@SinglePattiActivity, ProfileActivity::class.java)
                overridePendingTransition(0, 0)
                intentInst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentInst)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        img_transaction_history.setOnClickListener {
            try {
                val intentInst = Intent(this@SinglePattiActivity, TransactionHistoryActivity::class.java)
                overridePendingTransition(0, 0)
                intentInst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentInst)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        img_withdraw.setOnClickListener {
            try {
                val intentInst = Intent(this@SinglePattiActivity, WithdrawMoneyActivity::class.java)
                overridePendingTransition(0, 0)
                intentInst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentInst)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        img_your_earning.setOnClickListener {
            try {
                val intentInst = Intent(this@SinglePattiActivity, TodaysGameResultActivity::class.java)
                overridePendingTransition(0, 0)
                intentInst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentInst)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        img_home.setOnClickListener {
            try {
                val intentInst = Intent(this@SinglePattiActivity, ChooseGameActivity::class.java)
                overridePendingTransition(0, 0)
                intentInst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentInst)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Back returns to the game chooser and finishes this screen, which drops any bids still
     * queued.
     */
    override fun onBackPressed() {
        val intentInst = Intent(this@SinglePattiActivity, ChooseGameActivity::class.java)
        // A hub already in the task is brought back rather than a second one stacked.
        intentInst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intentInst)
        overridePendingTransition(0, 0)
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun clickOnAdd(view: View) {
        Log.e("Serial no", "Serial no >>>$count")
        Log.e("bidNumber", "bidNumber >>>" + binding.edtBidValue.text)
        Log.e("bidAmount", "bidAmount >>>" + binding.edtBidAmount.text)
        // Each group type returns right after addBid, so the single-digit checks below never run
        // for it.
        when (type) {
            "jod" -> {
                addBid(type)
                return
            }
            "low" -> {
                addBid(type)
                return
            }
            "high" -> {
                addBid(type)
                return
            }
            "bijod" -> {
                addBid(type)
                return
            }
            else -> {

            }
        }

        // The digit is trimmed but the amount is not; an amount with spaces fails integer parsing
        // below and gets the range warning.
        if (binding.edtBidValue.text.toString().trim() == "") {
            showWarningMessage(this@SinglePattiActivity, "Bid Amount", "Please Enter Your Lucky Number to Bid the Game.")
        } else if (binding.edtBidAmount.text.toString() == "") {
            showWarningMessage(this@SinglePattiActivity, "Bid Amount", "You haven't choose any Bid Amount.")
        } else if (binding.edtBidValue.text.toString().trim().length != 1) {
            showWarningMessage(this@SinglePattiActivity, "Bid Amount", "Please Enter Your Lucky Number to Bid the Game.")
        } else {

            val availableBalance = sharedPreferencesObj!!.maxBidAmountSingle
            val maxBidAmount = availableBalance?.toIntOrNull() ?: 0
            val enteredBidAmount = binding.edtBidAmount.text.toString().toIntOrNull() ?: 0
            // Both bounds are inclusive. With a max of "500", amounts 10 and 500 pass and 9 or 501
            // are rejected. A stored maximum or an amount that is not an integer (an amount too
            // large for one, say) gets the range warning.
            val isValidCategory = 10 <= enteredBidAmount && enteredBidAmount <= maxBidAmount

            if (!isValidCategory) {
                showWarningMessage(this@SinglePattiActivity, "Bid Amount",
                    "Bidding amount varies from Min: Rs. 10 to Max: "+"Rs. ${sharedPreferencesObj!!.maxBidAmountSingle} in a single day attempt.")
                return
            }

            try {
                if (binding.edtBidAmount.text.toString().toDouble() <= binding.tvAccountBalance.text.toString().replace("₹", "").trim().toDouble()) {
                    val bidItem = BidItemsModel()
                    // The serial is taken from count before count is raised at the end of this
                    // block.
                    bidItem.serialNo = count
                    bidItem.bidNumber = binding.edtBidValue.text.toString()
                    bidItem.bidAmount = binding.edtBidAmount.text.toString()
                    // Queue and adapter get the same object, which keeps list positions aligned
                    // for later removal.
                    bidItemList!!.add(bidItem)
                    adapter!!.add(bidItem)
                    binding.edtBidValue.setText("")
                    binding.edtBidAmount.setText("")
                    binding.edtBidValue.requestFocus()
                    // The header and bid button become visible once a bid is queued; nothing in
                    // this class hides them again.
                    binding.llBidHeader.visibility = View.VISIBLE
                    binding.tvBidNow.visibility = View.VISIBLE
                    count++
                } else {
                    showWarningMessage(this@SinglePattiActivity, "Bid Amount", "You have insufficient balance. Please add some money to Bid now ")
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Queues one bid per fixed digit of the group type: jod 0, 2, 4, 6, 8; low 1 to 5; high 0, 9,
     * 8, 7, 6; bijod 1, 3, 5, 7, 9. The per-bid limit is the same maxBidAmountSingle used for
     * single bids. Unlike clickOnAdd this uses Integer.parseInt, so a missing or non-integer
     * stored maximum, or an empty or non-integer amount, throws, is caught, and the method returns
     * with no warning.
     */
    private fun addBid(type: String) {
        try {
            try {

                val availableBalance = sharedPreferencesObj!!.maxBidAmountSingle
                val maxBidAmount = Integer.parseInt(availableBalance!!)
                val enteredBidAmount = Integer.parseInt(binding.edtBidAmount.text.toString())
                val isValidCategory = 10 <= enteredBidAmount && enteredBidAmount <= maxBidAmount

                if (!isValidCategory) {
                    showWarningMessage(this@SinglePattiActivity, "Bid Amount",
                        "Bidding amount varies from Min: Rs. 10 to Max: "+"Rs. ${sharedPreferencesObj!!.maxBidAmountSingle} in a single day attempt.")
                    return
                }

            }catch (ex: java.lang.Exception){
                ex.printStackTrace()
                return
            }

            // A group bid places five bids of the entered amount
            if ((binding.edtBidAmount.text.toString().toDouble() * 5) <= binding.tvAccountBalance.text.toString().replace("₹", "").trim().toDouble()) {
                var bidItem = BidItemsModel()
                // The five serials are consecutive: with count at 4, a jod group gets serials 4 to
                // 8 and count ends at 9.
                when (type) {
                    "jod" -> {
                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "0" // By default 0 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "2" // By default 2 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "4" // By default 4 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "6" // By default 6 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "8" // By default 8 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++
                    }
                    "low" -> {
                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "1" // By default 1 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "2" // By default 2 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "3" // By default 3 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "4" // By default 4 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "5" // By default 5 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++
                    }
                    "high" -> {
                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "0" // By default 0 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "9" // By default 9 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "8" // By default 8 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "7" // By default 7 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "6" // By default 6 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++
                    }
                    "bijod" -> {
                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "1" // By default 1 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "3" // By default 3 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "5" // By default 5 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "7" // By default 7 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                        bidItem = BidItemsModel()
                        bidItem.serialNo = count
                        bidItem.bidNumber = "9" // By default 9 will come
                        bidItem.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItem)
                        adapter!!.add(bidItem)
                        count++

                    }
                    else -> {

                    }
                }
                // Same reset as in clickOnAdd: both inputs emptied, focus back on the digit field,
                // header and bid button made visible.
                binding.edtBidValue.setText("")
                binding.edtBidAmount.setText("")
                binding.edtBidValue.requestFocus()
                binding.llBidHeader.visibility = View.VISIBLE
                binding.tvBidNow.visibility = View.VISIBLE
            } else {
                showWarningMessage(this@SinglePattiActivity, "Bid Amount", "You have insufficient balance. Please add some money to Bid now ")
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
