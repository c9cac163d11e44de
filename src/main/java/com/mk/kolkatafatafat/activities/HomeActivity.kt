/*
 * Runs the home screen of a card bidding game: it shows the wallet balance, the last completed
 * results, a scrolling notice and a countdown, and lets the user pick one of three cards and place
 * a bid. On each resume it resets to a closed state and fires five independent Retrofit requests
 * whose callbacks arrive in no fixed order. The latest-status response compares server timestamps
 * to choose between open bidding, a running game and closed bidding, then sets the buttons, the
 * clickable flag and a countdown through setTimer and timer. The card images write selectedCard,
 * and placeYourBid checks it against the limit stored by loadAdminSettings, the balance label
 * filled by userDetailsByID and the adminSettings object before placeYourBidNow posts the bid.
 * When a game is running, playGame asks for the current result and hands the winning card and the
 * user's card to PlayActivity.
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
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.adapter.CustomPagerAdapter
import com.mk.kolkatafatafat.databinding.ActivityHomeBinding
import com.mk.kolkatafatafat.model.AddWithdrawMoneyModel
import com.mk.kolkatafatafat.model.AdminSettingsDao
import com.mk.kolkatafatafat.model.BidPlacedDao
import com.mk.kolkatafatafat.model.CurrentGameResultDao
import com.mk.kolkatafatafat.model.GameSettingsDao
import com.mk.kolkatafatafat.model.LatestGameStatusDao
import com.mk.kolkatafatafat.model.NewsFeedList
import com.mk.kolkatafatafat.model.NewsFeedModel
import com.mk.kolkatafatafat.model.TodaysGameDetail
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.UserProfileModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import pub.devrel.easypermissions.EasyPermissions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * State here is shared between click handlers and network callbacks, all on the main thread;
 * Retrofit's enqueue on Android delivers callbacks there, so fields such as clickable,
 * selectedCard and adminSettings are read and written without locking.
 */
class HomeActivity : BaseActivity() {
    lateinit var binding: ActivityHomeBinding
    /**
     * One UserModel serves every request: its device ID is refreshed before most calls and its
     * check_token is the first argument of each API call.
     */
    val usermodel = UserModel()
    /**
     * Assigned in onCreate; most request methods dereference it with !!, so they must not run
     * before onCreate.
     */
    var sharedPreferencesObj: SharedPref? = null
    /**
     * Index of the next news page for the auto-swipe in userNewsFeed; it wraps back to 0 when it
     * reaches the list size.
     */
    private var currentPage: Int = 0
    /**
     * Fires on a background thread every 7 s once userNewsFeed succeeds; it posts Update through
     * handler so the pager is touched on the main thread.
     */
    internal var swipeTimer: Timer? = null
    internal var handler: Handler? = null
    internal var Update: Runnable? = null
    var device_id: String? = null
    var mPager: ViewPager? = null
    /**
     * Set by loadFirstPage when a pending withdraw request is among the returned transactions.
     */
    var flagWithdraw: Boolean = false
    /**
     * Set by loadFirstPage when a pending add request is among the returned transactions;
     * showDialog refuses a new add request while it is true.
     */
    var flagAdd: Boolean = false

    /**
     * Gate for card selection and placeYourBid; true only while the status response says bidding
     * is open (or in the first-game case), false while closed or running.
     */
    var clickable: Boolean = false
    /**
     * Empty means no card chosen; the three card images set it to "BS", "RS" or "L7", and it is
     * sent as the card in placeYourBidNow, then cleared after the server replies.
     */
    var selectedCard = ""

    /**
     * Null until loadAdminSettings succeeds; read by the rules screen launch and by placeYourBid's
     * gameOn check.
     */
    var adminSettings: AdminSettingsDao? = null
    /**
     * Set true just before playGame is reached; playGame clears it, so one status response
     * triggers at most one result request.
     */
    var isGameRunning: Boolean = false
    /**
     * Reset to "" on each successful status response and filled from engagedGameDetails when
     * present; getLatestGameDetails falls back to it when the result carries no user bid.
     */
    var winner_card: String? = null
    /**
     * These five are assigned only in the success path of latestGameDetailsByUserID and are passed
     * straight to setTimer from there.
     */
    lateinit var dateCur: Date
    lateinit var dateBidStart: Date
    lateinit var dateBidEnd: Date
    lateinit var dateGameStart: Date
    lateinit var dateGameEnd: Date

    /**
     * Requested below API 33 when write storage access is missing.
     */
    var storage_permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.POST_NOTIFICATIONS
    )

    /**
     * Requested on API 33 and above, where media access replaces the storage permissions, when
     * image read access is missing.
     */
    var storage_permissions_33 = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.CAMERA,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.POST_NOTIFICATIONS
    )

    /**
     * Builds the screen and wires the click handlers; the visibility and clickable values set here
     * are replaced in onResume, which runs next and closes bidding until the status response
     * arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The home layout is inflated into frameLayout rather than set with setContentView, and
        // the binding is taken from the view that inflate returns.
        val view = layoutInflater.inflate(R.layout.activity_home, frameLayout)
        binding = ActivityHomeBinding.bind(view)
        sharedPreferencesObj = SharedPref(this@HomeActivity)
        // The pager is looked up by id here and used through mPager by the result and news feed
        // callbacks, which dereference it with !!.
        mPager = findViewById<View>(R.id.pager) as ViewPager
        // The device ID is read once here and again before each request.
        device_id = getDeviceId(this@HomeActivity)
        usermodel.setDeviceID(device_id)
        // Its Boolean result is ignored; the request dialog it may open does not delay the rest of
        // onCreate.
        checkSelfPermission()
        binding.btnPlay.visibility = View.INVISIBLE
        binding.btnBid.visibility = View.VISIBLE
        clickable = true

        // Opens the money dialog in "add" mode; its OK button validates the amount and the pending
        // flag before sending.
        binding.llAddMoney.setOnClickListener {
            showDialog("add")
        }

        // Each navigation tile starts its screen with FLAG_ACTIVITY_CLEAR_TOP and finishes this
        // activity, so the home screen is not left on the back stack.
        binding.llWithdraw.setOnClickListener {
            try {
                val intent = Intent(this@HomeActivity, WithdrawMoneyActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.llYourEarning.setOnClickListener {
            try {
                val intent = Intent(this@HomeActivity, TodaysGameResultActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.llTansactionHistory.setOnClickListener {
            try {
                val intent = Intent(this@HomeActivity, TransactionHistoryActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.ivISymbol.setOnClickListener {
            try {
                val intent = Intent(this@HomeActivity, GameRulesActivity::class.java)
                overridePendingTransition(0, 0)
                // The rules screen receives the admin settings as JSON; if loadAdminSettings has
                // not stored them yet, Gson serialises the null as the text "null".
                intent.putExtra("adminSettings", Gson().toJson(adminSettings))
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.llCallUs.setOnClickListener {
            try {
                // ACTION_CALL dials without user confirmation and needs CALL_PHONE, so the call is
                // placed only when that permission is held; otherwise a warning is shown.
                if (EasyPermissions.hasPermissions(this@HomeActivity, Manifest.permission.CALL_PHONE)) {
                    val intentCall = Intent(Intent.ACTION_CALL)
                    intentCall.data = Uri.parse("tel:+15550000000")
                    // FLAG_ACTIVITY_NEW_TASK replaces any earlier flags on this intent because
                    // flags is assigned, not combined.
                    intentCall.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intentCall)
                }else {
                    showWarningMessage(this@HomeActivity, "Call", "You don't have the call permission")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.llWhatsapp.setOnClickListener {
            try {
                // A VIEW intent on this send link opens a chat with the fixed number and an empty
                // prefilled text.
                val uri =
                    Uri.parse("https://api.whatsapp.com/send?phone=" + "15550000001" + "&text=")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The three card images act as a radio group: the tapped one gets its selected drawable,
        // the other two are reset, and selectedCard takes that card's code; while clickable is
        // false a warning is shown and nothing changes.
        binding.imgBlackpan.setOnClickListener(View.OnClickListener {
            if (clickable) {
                binding.imgBlackpan.setImageResource(R.drawable.selectblack)
                binding.imgRedpan.setImageResource(R.drawable.redpan)
                binding.imgSeven.setImageResource(R.drawable.seven)
                selectedCard = "BS"
            } else {
                showWarningMessage(this@HomeActivity, "Bid Closed", "Bid is close now")
            }
        })
        binding.imgRedpan.setOnClickListener(View.OnClickListener {
            if (clickable) {
                binding.imgRedpan.setImageResource(R.drawable.selectred)
                binding.imgBlackpan.setImageResource(R.drawable.blackpan)
                binding.imgSeven.setImageResource(R.drawable.seven)
                selectedCard = "RS"
            } else {
                showWarningMessage(this@HomeActivity, "Bid Closed", "Bid is close now")
            }
        })

        binding.imgSeven.setOnClickListener(View.OnClickListener {
            if (clickable) {
                binding.imgSeven.setImageResource(R.drawable.select7)
                binding.imgRedpan.setImageResource(R.drawable.redpan)
                binding.imgBlackpan.setImageResource(R.drawable.blackpan)
                selectedCard = "L7"
            } else {
                showWarningMessage(this@HomeActivity, "Bid Closed", "Bid is close now")
            }
        })
    }

    /**
     * Stops the running countdown so its ticks do not write to the label after the activity is
     * gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Closes bidding until the status reply arrives, then starts the five requests in parallel;
     * their callbacks can land in any order, so the bid button only reappears when
     * latestGameDetailsByUserID's reply opens bidding.
     */
    override fun onResume() {
        super.onResume()
        try {
            binding.btnPlay.visibility = View.INVISIBLE
            binding.btnBid.visibility = View.INVISIBLE
            binding.btnNoBid.visibility = View.VISIBLE
            clickable = false
            loadTodaysGameResult()
            userDetailsByID()
            latestGameDetailsByUserID()
            loadAdminSettings()
            loadFirstPage()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches admin settings, keeps them in adminSettings, stores the three bid limits in shared
     * preferences and starts the scrolling notice; on an error status or failure it only logs.
     */
    private fun loadAdminSettings() {
        try {
            val apiService = RetrofitFactory.getApiService()
            val call = apiService.getAdminSettings(
                usermodel.check_token
            )
            call.enqueue(object : Callback<GameSettingsDao> {
                override fun onResponse(
                    call: Call<GameSettingsDao>,
                    response: Response<GameSettingsDao>
                ) {
                    if (response.isSuccessful) {
                        try {
                            val result = response.body()
                            // A null body or any success value other than 1 leaves the earlier
                            // settings and limits in place.
                            val isSuccess = result?.success == 1
                            if (isSuccess) {
                                adminSettings = result?.adminSettings
                                // placeYourBid later parses this stored value with
                                // Integer.parseInt and uses it as the upper bid limit.
                                sharedPreferencesObj!!.maxBidAmount = result?.adminSettings?.restrictedBidAmount
                                sharedPreferencesObj!!.maxBidAmountSingle =
                                    result?.adminSettings?.restrictedBidAmountSingle
                                sharedPreferencesObj!!.maxBidAmountTeen =
                                    result?.adminSettings?.restrictedBidAmountTeen
                                // The notice moves horizontally from x = +720 to x = -720 pixels
                                // over 20000 ms, about 72 pixels per second, restarting from the
                                // right each time.
                                val animation: Animation = TranslateAnimation(720.0f, -720.0f, 0.0f, 0.0f)
                                animation.duration = 20000
                                animation.repeatMode = Animation.RESTART
                                animation.repeatCount = Animation.INFINITE
                                binding.tvLuckyNotification.animation = animation
                                // The !! is reached only after the success check, where
                                // adminSettings was just assigned from the body; a null there
                                // throws and is caught below.
                                binding.tvLuckyNotification.text = adminSettings!!.notification

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // Error statuses are converted to a message for the log only; nothing is
                        // shown to the user.
                        val statusCode = response.code()
                        val errorMessage = RetrofitError.codeToErrorMessage(statusCode)
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // A failed request is logged only; no toast is shown for the settings call.
                override fun onFailure(call: Call<GameSettingsDao>, t: Throwable) {
                    t.printStackTrace()
                    try {

                        val errorMessage = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMessage)

                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                        } catch (e1: Exception) {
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
     * Fetches the current server time and the bid and game times for the latest game, then decides
     * which state the screen is in and starts the matching countdown or result request.
     */
    internal fun latestGameDetailsByUserID() {
        try {
            openLoader(this@HomeActivity, "Please wait..")
            usermodel.setDeviceID(getDeviceId(this@HomeActivity))
            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            val apiService = RetrofitFactory.getApiService()
            val call = apiService.getLatestGameStatus(
                usermodel.check_token,
                sharedPreferencesObj?.userID,
                usermodel.getDeviceID(),
                sharedPreferencesObj?.apiToken,
                "")
            call.enqueue(object : Callback<LatestGameStatusDao> {
                override fun onResponse(
                    call: Call<LatestGameStatusDao>,
                    response: Response<LatestGameStatusDao>
                ) {
                    // The loader is closed before the status check, so it goes away for both
                    // successful and error responses.
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            val latestGameDetails = response.body()
                            val isSuccess = latestGameDetails?.success == 1
                            if (isSuccess) {
                                // Cleared first so a winner from an earlier response is not reused
                                // when no engaged game is returned.
                                winner_card = ""
                                Log.e(
                                    "latestGameDetails",
                                    "latestGameDetails>>  " + Gson().toJson(latestGameDetails)
                                )
                                // Server times use a pattern of two-digit day, English month
                                // abbreviation, comma, four-digit year and 24-hour time; a missing
                                // or differently shaped value makes parse throw, the catch below
                                // swallows it and the screen stays in the closed state set by
                                // onResume.
                                val sdf = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US)
                                val strDate = sdf.parse(latestGameDetails?.currentTime)
                                dateCur = strDate

                                var sdf1 = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US)
                                dateBidStart = sdf1.parse(latestGameDetails?.latestBidDetails?.bidStartTime)

                                sdf1 = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US)
                                dateBidEnd = sdf1.parse(latestGameDetails?.latestBidDetails?.bidEndTime)

                                sdf1 = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US)
                                dateGameStart = sdf1.parse(latestGameDetails?.latestBidDetails?.gameStartTime)

                                sdf1 = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US)
                                dateGameEnd = sdf1.parse(latestGameDetails?.latestBidDetails?.gameEndTime)

                                // When the user is engaged in a game, that game's start and end
                                // times replace the latest game's and its winner becomes
                                // winner_card, so the running-game checks below use the engaged
                                // game.
                                if (latestGameDetails!!.engagedGameDetails != null) {

                                    sdf1 = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US)
                                    dateGameStart =
                                        sdf1.parse(latestGameDetails.engagedGameDetails!!.gameStartTime)

                                    sdf1 = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US)
                                    dateGameEnd =
                                        sdf1.parse(latestGameDetails.engagedGameDetails!!.gameEndTime)

                                    winner_card =
                                        latestGameDetails.engagedGameDetails!!.gameWinner
                                }

                                // Bidding is open when bid start <= now <= bid end, both ends
                                // inclusive; for instance now 10:05:00 with a 10:00:00 to 10:10:00
                                // window lands here and setTimer counts down 300000 ms.
                                if (dateCur.compareTo(dateBidEnd) <= 0 && dateCur.compareTo(
                                        dateBidStart
                                    ) >= 0
                                ) {
                                    Log.e("GameDetails", "In between Bid Start and Bid End")
                                    binding.btnBid.visibility =  View.VISIBLE
                                    binding.btnPlay.visibility = View.INVISIBLE
                                    binding.btnNoBid.visibility = View.INVISIBLE
                                    isGameRunning = false
                                    clickable = true
                                    // setTimer re-tests the same window, takes its first branch
                                    // and starts the "Bid" countdown.
                                    setTimer(dateCur, dateBidStart, dateBidEnd, dateGameStart, dateGameEnd, false)
                                } else if (dateCur.compareTo(dateGameEnd) <= 0 && dateCur.compareTo(
                                        dateBidEnd
                                    ) >= 0
                                ) {
                                    // Reached when bid end <= now <= game end; at exactly bid end
                                    // the first branch has already won, so this covers times after
                                    // the window closes.
                                    Log.e("GameDetails", "In between Bid End and Game End")
                                    Log.e("Result", "Game winner will be $winner_card")
                                    isGameRunning = true
                                    // isGameRunning is set just before so playGame passes its
                                    // guard and requests the current result once.
                                    playGame()
                                } else {

                                    // Outside both windows, a latest game named "Game 1" in any
                                    // letter case is treated as open for bidding with firstGame
                                    // set, and any other game closes bidding.
                                    if (latestGameDetails.latestBidDetails!!.gameName.equals(
                                            "Game 1",
                                            ignoreCase = true
                                        )
                                    ) {
                                        val cal = Calendar.getInstance()
                                        val sdf1 = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US)
                                        val dateFormatted = sdf1.format(cal.time)
                                        binding.btnBid.visibility = View.VISIBLE
                                        binding.btnPlay.visibility = View.INVISIBLE
                                        binding.btnNoBid.visibility = View.INVISIBLE
                                        isGameRunning = false
                                        clickable = true
                                        // With firstGame true, setTimer counts down to bid end
                                        // even when now is before bid start.
                                        setTimer(dateCur, dateBidStart, dateBidEnd, dateGameStart, dateGameEnd, true)

                                    } else {
                                        isGameRunning = false
                                        binding.btnNoBid.visibility = View.VISIBLE
                                        binding.btnPlay.visibility = View.INVISIBLE
                                        binding.btnBid.visibility = View.INVISIBLE
                                        clickable = false
                                        // Here setTimer picks its branch from the dates alone and
                                        // may still switch the buttons to the running state or
                                        // clear the label.
                                        setTimer(dateCur, dateBidStart, dateBidEnd, dateGameStart, dateGameEnd, false)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        val statusCode = response.code()
                        val errorMessage = RetrofitError.codeToErrorMessage(statusCode)
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // Logs the failure and shows a connection toast; if the first try block throws,
                // the exception is only printed.
                override fun onFailure(call: Call<LatestGameStatusDao>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val errorMessage = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMessage)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                            // Leaves before the toast only when printing the stack trace itself
                            // throws.
                            return
                        }

                    }

                    try {
                        Toast.makeText(
                            this@HomeActivity,
                            "Check your internet connection",
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }

                }
            })
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

    }

    /**
     * Re-checks the dates in a fixed order and takes the first case that matches: open bid window,
     * first-game bid, now before game start, now before game end, or none. The first two start a
     * "Bid" countdown to bid end and enable bidding; the next two switch to the running state and
     * call playGame, the fourth also counting down to game end; the last clears the label.
     */
    private fun setTimer(
        dateCur: Date,
        dateBidStart: Date,
        dateBidEnd: Date,
        dateGameStart: Date,
        dateGameEnd: Date,
        firstGame: Boolean
    ) {
        val minute = 60000L

        val licenceMsLeft = minute * 0 + 0
        // The countdown label is refreshed about once a second.
        val countDownInterval = 1000L

        if (dateCur.compareTo(dateBidStart) >= 0
            && dateCur.compareTo(dateBidEnd) <= 0
        ) {
            // Milliseconds left until bidding closes; for now 10:05:00 and bid end 10:10:00 this
            // is 300000, shown as 05 m 00 s.
            val diff = dateBidEnd.getTime() - dateCur.getTime()
            timer(diff, countDownInterval, "Bid").start()
            binding.btnBid.visibility = View.VISIBLE
            binding.btnPlay.visibility = View.INVISIBLE
            binding.btnNoBid.visibility = View.INVISIBLE
            isGameRunning = false
            clickable = true
        } else if (firstGame) {
            Log.e("Tag", "First Game Bid")
            // If now is before bid start, this countdown also includes the time until bidding
            // opens; if now is past bid end, the value is negative and CountDownTimer finishes
            // straight away, clearing the label.
            val diff = dateBidEnd.getTime() - dateCur.getTime()
            timer(diff, countDownInterval, "Bid").start()
            binding.btnBid.visibility = View.VISIBLE
            binding.btnPlay.visibility = View.INVISIBLE
            binding.btnNoBid.visibility = View.INVISIBLE
            isGameRunning = false
            clickable = true
        } else if (dateCur.time < dateGameStart.time) {
            Log.e("Tag", "Normal Game Force Spin")
            val diff = dateGameEnd.getTime() - dateCur.getTime()
            // Set true just before playGame so its guard lets one result request through.
            isGameRunning = true
            binding.btnBid.visibility = View.INVISIBLE
            binding.btnPlay.visibility = View.VISIBLE
            binding.btnNoBid.visibility = View.INVISIBLE
            clickable = false
            playGame()
        } else {
           // From game start up to game end the label counts down to game end as a running game;
           // after game end only the label is cleared and the buttons keep whatever state was set
           // before.
           if (dateCur.time < dateGameEnd.time) {
                Log.e("Tag", "Game Running or started")
                val diff = dateGameEnd.getTime() - dateCur.getTime()
                timer(diff, countDownInterval, "GameStarted").start()
               isGameRunning = true
               binding.btnBid.visibility = View.INVISIBLE
               binding.btnPlay.visibility = View.VISIBLE
               binding.btnNoBid.visibility = View.INVISIBLE
               clickable = false
               playGame()
            } else {
               binding.tvGameStart.text = ""
           }
        }

    }

    /** The countdown last built; the next one and onDestroy stop it. */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Each call builds a new timer and stops the one before, so only one writes to the label.
     */
    private fun timer(millisInFuture: Long, countDownInterval: Long, type: String): CountDownTimer {
        countDownTimer?.cancel()
        return object : CountDownTimer(millisInFuture, countDownInterval) {

            // Runs on the main thread about once a second and rewrites the label from the time
            // left and the type given when the timer was built.
            override fun onTick(millisUntilFinished: Long) {
                binding.tvGameStart.text = timeString(millisUntilFinished, type)

            }

            // Ending the countdown only clears the label; it does not fetch a new status, so the
            // buttons keep their state until the next onResume.
            override fun onFinish() {
                binding.tvGameStart.text = ""

            }
        }.also { countDownTimer = it }
    }

    /**
     * Splits the time left into days, hours, minutes and seconds by subtracting each whole unit in
     * turn; days are dropped from the text. For 3725000 ms this gives 1 h, 2 m, 5 s, shown as
     * "Bidding time Remains: 01 h 02 m 05 s" for "Bid", "Baji is Running: 02 m 05 s" for
     * "GameStarted" and the "Next Baji" text for any other type.
     */
    internal fun timeString(millisUntilFinished: Long, type: String): String {
        val time: String
        var millis = millisUntilFinished
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        millis -= TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        millis -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        millis -= TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)

        if (type.equals("Bid", ignoreCase = true)) {
            // The hours part is printed only for the bid countdown and only when at least one
            // whole hour is left; below that the text shows minutes and seconds.
            if (hours > 0) {
                time = String.format(
                    Locale.getDefault(),
                    "Bidding time Remains: %02d h %02d m %02d s", hours, minutes, seconds
                )
            } else {
                time = String.format(
                    Locale.getDefault(),
                    "Bidding time Remains: %02d m %02d s", minutes, seconds
                )
            }
        } else if (type.equals("GameStarted", ignoreCase = true)) {
            time = String.format(Locale.getDefault(), "Baji is Running: %02d m %02d s", minutes, seconds)
        } else {
            time = String.format(
                Locale.getDefault(),
                "Next Baji will start after: %02d m %02d s", minutes, seconds
            )
        }
        return time
    }

    /**
     * Takes a View so it matches the handler form used by layout onClick attributes; it only shows
     * a message.
     */
    fun clickNoBid(view: View) {
        showWarningMessage(this@HomeActivity,"Bid","Your bidding time has been closed. Baji will start very soon.")
    }

    /**
     * Tests one representative permission, media images on API 33 and above or write storage
     * below, and when it is missing requests the whole set from permissions() with request code
     * 123; it returns whether that one permission was already granted.
     */
    private fun checkSelfPermission(): Boolean {
        val storagePermission: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, this.permissions(), 123)
            false
        } else {
            true
        }
    }

    /**
     * Chooses the permission set by the running SDK level, since the media permission exists from
     * API 33 on.
     */
    fun permissions() : Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storage_permissions_33
        } else {
            storage_permissions
        }

    }

    /**
     * Shows the money dialog full-window with a transparent background and no title; it cannot be
     * dismissed by touching outside, only by OK or the close button.
     */
    private fun showDialog(value: String) {
        val dialog = Dialog(this, R.style.BaseTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_popup)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val edtAddMoney = dialog.findViewById(R.id.edt_add_money) as EditText
        val edtTransactionReference =
            dialog.findViewById(R.id.edt_transaction_reference) as EditText
        val tvAddMoney = dialog.findViewById(R.id.tv_add_money) as TextView
        val tvWalletAccount = dialog.findViewById(R.id.tv_wallet_account) as TextView
        val okBtn = dialog.findViewById(R.id.btn_ok) as Button
        val closeBtn = dialog.findViewById(R.id.img_close_btn) as ImageButton

        // "withdraw" in any letter case only relabels the title and subtitle; the OK handler below
        // acts only for the exact value "add".
        if (value.equals("withdraw", ignoreCase = true)) {
            tvAddMoney.text = "Withdraw Money"
            tvWalletAccount.text = "From your wallet"
        }

        okBtn.setOnClickListener {
            // The dialog closes before validation, so a refused amount means opening it again.
            dialog.dismiss()

            if (value == "add") {
                try {
                    // An empty or non-numeric amount counts as 0, so it is refused as below the
                    // minimum.
                    val addMoney = edtAddMoney.getText().trim()
                        .toString().toIntOrNull() ?: 0
                    // Below 500 is refused: "499" warns, "500" passes on to the pending check.
                    if (addMoney < 500) {
                        showWarningMessage(this@HomeActivity, "Add Failed", "You can request the add money for minimum Rs. 500 or above")
                    } else {
                        // flagAdd comes from the last loadFirstPage reply; a pending add request
                        // among those transactions blocks a new one.
                        if (flagAdd == true) {
                            showWarningMessage(this@HomeActivity, "Add Failed", "Your previous Add Money request is still pending. Please wait till the acceptance of the previous request.")
                        } else {
                            Log.e("Here", "Here")
                            // The amount is sent as the field's text without trimming, with the
                            // reference text and the dialog mode as the request type.
                            userAddAmountRequest(
                                value,
                                edtAddMoney.getText().toString(),
                                edtTransactionReference.getText().toString()
                            )
                        }
                    }
                } catch (e: Exception) {
                }

            }
        }
        // Closing sends nothing.
        closeBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()

    }

    /**
     * Asks for confirmation; on OK it clears every shared preference key with apply, so the stored
     * user ID and token are gone, and opens the login screen.
     */
    fun userLogout(view: View) {
        try {
            val dialog = Dialog(this@HomeActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.logout_dialog)


            val dialogText = dialog.findViewById(R.id.text_dialog) as TextView

            val dialogIcon = dialog.findViewById(R.id.icAlert) as ImageView
            dialogIcon.setBackgroundColor(Color.RED)
            dialogIcon.setImageResource(R.drawable.logout)
            dialogIcon.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.colorWhite),
                PorterDuff.Mode.MULTIPLY
            )

            dialogText.text = "Do you want to Logout?"
            val dialogCancelButton = dialog.findViewById(R.id.btn_cancel_dialog) as Button
            val dialogOkButton = dialog.findViewById(R.id.btn_ok_dialog) as Button

            dialogOkButton.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
                // apply writes the cleared preferences asynchronously, after the in-memory values
                // are already cleared.
                sharedPreferencesObj?.pref?.edit()?.clear()
                    ?.apply()
                val intent = Intent(this@HomeActivity, LoginActivity::class.java)
                overridePendingTransition(0, 0)
                // CLEAR_TOP with finish removes the home screen, so Back from login does not
                // return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()


            })

            // Cancel only closes the dialog and keeps the user signed in.
            dialogCancelButton.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
            })

            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Fetches today's games for "Lucky100", keeps the completed ones in server order and shows at
     * most the last five in the pager, moving to the newest.
     */
    private fun loadTodaysGameResult() {
        try {
            usermodel.setDeviceID(getDeviceId(this@HomeActivity))
            val apiService = RetrofitFactory.getApiService()
            val call = apiService.getTodaysGameResults(
                usermodel.check_token,
                usermodel.getDeviceID(),
                sharedPreferencesObj!!.userID,
                sharedPreferencesObj!!.apiToken,
                "Lucky100"
            )
            call.enqueue(object : Callback<UserProfileModel> {
                override fun onResponse(
                    call: Call<UserProfileModel>,
                    response: Response<UserProfileModel>
                ) {
                    if (response.isSuccessful) {
                        try {
                            // The pager is made visible for any successful HTTP reply, before the
                            // body is checked.
                            mPager!!.visibility = View.VISIBLE
                            val result = response.body()
                            val isSuccess = result?.success == 1
                            if (isSuccess) {
                                val todaysGameDetails = result?.todaysGameDetails
                                val todaysGameDetailsList = ArrayList<NewsFeedList>()
                                val finalResult = ArrayList<TodaysGameDetail>()

                                // Status matching ignores case, so "Completed" and "completed"
                                // both count; a null list throws here and the catch hides the
                                // pager.
                                for (i in todaysGameDetails!!.indices) {
                                   if (todaysGameDetails[i].gameStatus.equals("completed", ignoreCase = true)) {
                                        finalResult.add(todaysGameDetails[i])
                                    }
                               }
                                // With more than five completed games only the last five are
                                // shown: for 8 results indices 3 to 7 become pages 0 to 4.
                                if (finalResult.size > 5) {
                                    for (i in finalResult.size - 5 until finalResult.size) {
                                        val newsFeedListModel = NewsFeedList()
                                        newsFeedListModel.created = finalResult[i].created
                                        newsFeedListModel.gameId  = finalResult[i].gameId
                                        newsFeedListModel.gameName  = finalResult[i].gameName
                                        newsFeedListModel.gameWinner  = finalResult[i].gameWinner
                                        newsFeedListModel.gameStatus = finalResult[i].gameStatus
                                        todaysGameDetailsList.add(newsFeedListModel)
                                        // A new adapter is set on each pass with the list built so
                                        // far, so after the loop the pager holds the full list and
                                        // sits on its last page.
                                        mPager!!.adapter =
                                            CustomPagerAdapter(this@HomeActivity, todaysGameDetailsList)
                                        mPager!!.setCurrentItem(todaysGameDetailsList.size - 1, true)
                                    }
                                } else {
                                    // With five or fewer, all are shown in order and the pager
                                    // keeps its first page; with none, no adapter is set here.
                                    for (i in 0 until finalResult.size) {
                                        val newsFeedListModel = NewsFeedList()
                                        newsFeedListModel.created = finalResult[i].created
                                        newsFeedListModel.gameId  = finalResult[i].gameId
                                        newsFeedListModel.gameName  = finalResult[i].gameName
                                        newsFeedListModel.gameWinner  = finalResult[i].gameWinner
                                        newsFeedListModel.gameStatus = finalResult[i].gameStatus
                                        todaysGameDetailsList.add(newsFeedListModel)
                                        mPager!!.adapter =
                                            CustomPagerAdapter(this@HomeActivity, todaysGameDetailsList)
                                    }
                                }


                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Any failure while building the pages clears the adapter and hides
                            // the pager.
                            mPager!!.adapter = null
                            mPager!!.visibility = View.GONE
                        }

                    } else {
                        val statusCode = response.code()
                        val errorMessage = RetrofitError.codeToErrorMessage(statusCode)
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // Failures are logged only, leaving the pager in its previous state.
                override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd!!.dismiss()
                        val errorMessage = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMessage)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                        } catch (e1: Exception) {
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
     * Loads the news feed into the pager and starts auto-swiping it every 7 s after a 7 s delay.
     */
    private fun userNewsFeed() {
        try {
            usermodel.setDeviceID(getDeviceId(this@HomeActivity))
            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            openLoader(this@HomeActivity, "Please wait..")
            val apiService = RetrofitFactory.getApiService()
            val call = apiService.getUserNewsFeed(
                usermodel.check_token, sharedPreferencesObj?.userID,
                usermodel.getDeviceID()
            )
            call.enqueue(object : Callback<NewsFeedModel> {
                override fun onResponse(
                    call: Call<NewsFeedModel>,
                    response: Response<NewsFeedModel>
                ) {
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            val result = response.body()
                            val isSuccess = result?.success == 1
                            if (isSuccess) {
                                val newsFeedList = result?.newsFeedList
                                mPager!!.adapter = CustomPagerAdapter(this@HomeActivity, newsFeedList!!)
                                // Each successful reply creates a new Handler, Runnable and Timer
                                // and overwrites the fields holding the previous ones.
                                handler = Handler()
                                Update = Runnable {
                                    // Wraps to the first page after the last; for 3 items the
                                    // pages shown are 0, 1, 2, 0, 1 and so on.
                                    if (currentPage == newsFeedList.size) {
                                        currentPage = 0
                                    }
                                    mPager!!.setCurrentItem(currentPage++, true)
                                }
                                swipeTimer = Timer()
                                // Advances the pager on the main thread every few seconds
                                swipeTimer!!.schedule(object : TimerTask() {
                                    override fun run() {
                                        handler!!.post(Update!!)
                                    }
                                }, 7000, 7000)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        val statusCode = response.code()
                        val errorMessage = RetrofitError.codeToErrorMessage(statusCode)
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // Logs the failure, then shows a connection toast whether or not the logging block
                // threw.
                override fun onFailure(call: Call<NewsFeedModel>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd!!.dismiss()
                        val errorMessage = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Toast.makeText(
                        this@HomeActivity,
                        "Check your internet connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

    }

    /**
     * Acts only when isGameRunning is true and clears it first, so repeated calls make at most one
     * result request until a status response sets it again.
     */
    fun playGame() {
        if (isGameRunning) {
            isGameRunning = false
            getLatestGameDetails()
        }
    }

    /**
     * Button handler with the same guard as playGame, so a tap and an automatic start do not both
     * request the result.
     */
    fun clickPlay(view: View) {
        if (isGameRunning) {
            isGameRunning = false
            getLatestGameDetails()
        }
    }

    /**
     * Requests the current game result and opens PlayActivity with the winning card and the user's
     * card; it does not refresh this screen afterwards.
     */
    private fun getLatestGameDetails() {
        try {
            usermodel.setDeviceID(getDeviceId(this@HomeActivity))
            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            openLoader(this@HomeActivity, "Please wait..")
            val apiService = RetrofitFactory.getApiService()
            val call = apiService.getCurrentGameResults(
                usermodel.check_token,
                sharedPreferencesObj?.userID,
                usermodel.getDeviceID(),
                sharedPreferencesObj!!.apiToken,
                "Lucky100"
            )
            call.enqueue(object : Callback<CurrentGameResultDao> {
                override fun onResponse(
                    call: Call<CurrentGameResultDao>,
                    response: Response<CurrentGameResultDao>
                ) {
                    if (response.isSuccessful) {
                        var result: CurrentGameResultDao? = null
                        try {
                            // The loader is closed inside this try, so it also closes when the
                            // reply says success is not 1 and the method returns without opening
                            // the play screen.
                            closeLoader()
                            Log.e("response.body()", "getLatestGameDetails===>"+Gson().toJson(response.body()))
                            result = response.body()
                            Log.e("CurrentGame", Gson().toJson(result))
                            val isSuccess = result?.success == 1
                            if (isSuccess) {

                            } else {
                                // A reply without success opens nothing.
                                return
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }

                        try {
                            val playGameDetails = result?.playGameDetails
                            // This local winner_card shadows the field and is visible only inside
                            // this try; the fallback below uses the field set from the status
                            // response.
                            val winner_card = playGameDetails!!.winnerCard
                            val userBidDetails = playGameDetails.userBidDetails
                            // Only the first bid's card is passed on; a null or empty bid list
                            // throws and the catch opens the play screen with an empty selected
                            // card.
                            val selected_card = userBidDetails!![0].selectedCard
                            val intent = Intent(this@HomeActivity, PlayActivity::class.java)
                            intent.putExtra("winner_card", winner_card)
                            intent.putExtra("selected_card", selected_card)
                            startActivity(intent)
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                // Fallback when the result lacks details or bids: the winner comes
                                // from the engaged game in the last status reply, or "" if none
                                // was returned.
                                val intent = Intent(this@HomeActivity, PlayActivity::class.java)
                                intent.putExtra("winner_card", winner_card)
                                intent.putExtra("selected_card", "")
                                startActivity(intent)
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }
                        }
                    } else {
                        closeLoader()
                        val statusCode = response.code()
                        val errorMessage = RetrofitError.codeToErrorMessage(statusCode)
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // Logs the failure and shows a connection toast; the play screen is not opened.
                override fun onFailure(call: Call<CurrentGameResultDao>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd!!.dismiss()
                        val errorMessage = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Toast.makeText(
                        this@HomeActivity,
                        "Check your internet connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

    }

    /**
     * Opens the bid screen and finishes this one, so returning needs the bid screen to start home
     * again.
     */
    fun clickBid(view: View) {
        val intent = Intent(this@HomeActivity, BidActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun clickOnProfile(view: View) {
        val intent = Intent(this@HomeActivity, ProfileActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Fetches the user's profile and writes the balance with a rupee sign prefix; placeYourBid
     * strips that sign and parses the rest, so the label must stay in this form.
     */
    internal fun userDetailsByID() {
        try {
            usermodel.setDeviceID(getDeviceId(this@HomeActivity))
            val apiService = RetrofitFactory.getApiService()
            val call = apiService.getUserProfileDetailsByID(
                usermodel.check_token, sharedPreferencesObj?.userID,
                usermodel.getDeviceID(), sharedPreferencesObj!!.apiToken
            )
            call.enqueue(object : Callback<UserProfileModel> {
                override fun onResponse(
                    call: Call<UserProfileModel>,
                    response: Response<UserProfileModel>
                ) {
                    if (response.isSuccessful) {
                        try {
                            val result = response.body()
                            val isSuccess = result?.success == 1
                            if (isSuccess) {
                                // The !! on userDetails throws when the body has no user details;
                                // the catch leaves the old balance shown.
                                binding.tvAccountBalance.text =
                                    "\u20B9" + result?.userDetails!!.currentBalance
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        val statusCode = response.code()
                        val errorMessage = RetrofitError.codeToErrorMessage(statusCode)
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // There is no try here, so an exception from showErrorMessage would skip the
                // toast.
                override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                    t.printStackTrace()

                    val errorMessage = RetrofitError.showErrorMessage(t)
                    Log.e("Attraction ", errorMessage)

                    Toast.makeText(
                        this@HomeActivity,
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
     * Sends an add or withdraw request with the raw amount and reference text; on success it shows
     * a confirmation and reloads the transaction flags and the balance.
     */
    private fun userAddAmountRequest(type: String, amount: String, transactionID: String) {
        try {
            usermodel.setDeviceID(getDeviceId(this@HomeActivity))
            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            openLoader(this@HomeActivity, "Please wait..")
            val apiService = RetrofitFactory.getApiService()
            val call = apiService.userAddAmountRequest(
                usermodel.check_token, usermodel.getDeviceID(),
                sharedPreferencesObj?.userID, sharedPreferencesObj!!.apiToken, type, amount, transactionID
            )
            call.enqueue(object : Callback<AddWithdrawMoneyModel> {
                override fun onResponse(
                    call: Call<AddWithdrawMoneyModel>,
                    response: Response<AddWithdrawMoneyModel>
                ) {
                    // The loader closes before the status check, covering both successful and
                    // error replies.
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            val result = response.body()
                            Log.e("AddWithdrawMoneyModel", "" + Gson().toJson(result))
                            val isSuccess = result?.success == 1
                            if (isSuccess) {
                                showAlertMessage(
                                    this@HomeActivity, "Add Request",
                                    "Add Money Request has been sent successful. We will contact you Asap."
                                )
                                // Reloading transactions lets flagAdd pick up the new pending
                                // request, so a second add request is refused once that reply
                                // arrives.
                                loadFirstPage()
                                userDetailsByID()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        val statusCode = response.code()
                        val errorMessage = RetrofitError.codeToErrorMessage(statusCode)
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // Logs the failure and shows a connection toast; flagAdd is unchanged.
                override fun onFailure(call: Call<AddWithdrawMoneyModel>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val errorMessage = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Toast.makeText(
                        this@HomeActivity,
                        "Check your internet connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

    }

    fun clickOnGameInformation(view: View) {}

    /**
     * Back opens the game chooser and finishes this screen instead of returning to the previous
     * activity.
     */
    override fun onBackPressed() {
        val intent = Intent(this@HomeActivity, ChooseGameActivity::class.java)
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Checks run in this order: bidding open, card chosen, both numbers parse, amount in 10 to max
     * inclusive, amount within the shown balance, game switched on; only then is the bid sent.
     * With max "5000", amount "20" and balance "₹150.50", 20 is in range and 20.0 <= 150.5, so the
     * bid goes out if gameOn is "Y"; "5" gets the range warning and "abc" the invalid amount
     * warning.
     */
    fun placeYourBid(view: View) {
        if (clickable) {
            if (selectedCard == "") {
                showWarningMessage(
                    this@HomeActivity,
                    "Bid Amount",
                    "Please Choose Your Lucky Number to Bid the Game."
                )
            } else {

                try {
                    // maxBidAmount is stored as a string by loadAdminSettings; if it is null or
                    // not a number, this throws and the outer catch shows the invalid amount
                    // warning.
                    val maxBidAmount = Integer.parseInt(sharedPreferencesObj!!.maxBidAmount!!)
                    // A blank or non-integer amount such as "12.5" throws here and reaches the
                    // outer catch.
                    val bidAmount = Integer.parseInt(binding.edtBidAmount.text.toString())
                    // Both limits are inclusive: 10 and exactly the stored maximum are accepted.
                    if (bidAmount < 10 || bidAmount > maxBidAmount) {
                        showWarningMessage(
                            this@HomeActivity, "Bid Amount",
                            "Bidding amount varies from Min: Rs. 10 to Max: Rs. " + sharedPreferencesObj!!.maxBidAmount + " in a single day attempt."
                        )
                    } else {

                        try {
                            if (binding.edtBidAmount.text.toString()
                                    .toDouble() <= binding.tvAccountBalance.text.toString()
                                    .replace("\u20B9", "")
                                    .trim().toDouble()
                            ) {
                                // Bids are sent only when the admin settings say gameOn is "Y". If
                                // loadAdminSettings has not stored settings yet, the !! throws
                                // and the inner catch ends the click silently.
                                if (adminSettings!!.gameOn == "Y") {
                                    // The raw field text is sent, not the parsed number, with the
                                    // chosen card code.
                                    placeYourBidNow(binding.edtBidAmount.text.toString(), selectedCard)
                                } else {
                                    Toast.makeText(
                                        this@HomeActivity,
                                        "Game has been closed. Please try again later",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                showWarningMessage(
                                    this@HomeActivity, "Bid Amount",
                                    "You have insufficient balance. Please add some money to Bid now "
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showWarningMessage(
                        this@HomeActivity, "Invalid Bid Amount",
                        "Bidding amount varies from Min: Rs. 10 to Max: Rs. " + sharedPreferencesObj!!.maxBidAmount + " in a single day attempt."
                    )
                }

            }
        } else {
            showWarningMessage(this@HomeActivity, "Bid Closed", "Bid is close now")
        }

    }

    /**
     * Posts the bid for "Lucky100"; whatever the server decides, the amount field, card images and
     * selectedCard are reset and the balance is reloaded.
     */
    private fun placeYourBidNow(bidAmount: String, selectedCardVal: String) {
        try {
            usermodel.setDeviceID(getDeviceId(this@HomeActivity))

            Log.e("deviceID", "deviceID >>>" + usermodel.getDeviceID())
            Log.e("userID", "userID >>>" + sharedPreferencesObj?.userID)
            Log.e("bidAmount", "bidAmount >>>" + bidAmount)
            Log.e("selectedCard", "selectedCard >>>" + selectedCardVal)

            openLoader(this@HomeActivity, "Please wait..")
            val apiService = RetrofitFactory.getApiService()
            val call = apiService.userPlaceBid(
                usermodel.check_token,
                usermodel.getDeviceID(),
                sharedPreferencesObj?.userID,
                sharedPreferencesObj!!.apiToken,
                bidAmount,
                selectedCardVal,
                "Lucky100"
            )
            call.enqueue(object : Callback<BidPlacedDao> {
                override fun onResponse(
                    call: Call<BidPlacedDao>,
                    response: Response<BidPlacedDao>
                ) {
                    // The loader closes before the status check, covering both successful and
                    // error replies.
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            val result = response.body()
                            Log.e("bidPlacedDao", "" + Gson().toJson(result))
                            val isSuccess = result?.success == 1
                            if (isSuccess) {
                                showAlertMessage(
                                    this@HomeActivity, "Bid Amount",
                                    "Thank you for bidding. Your bid has been placed successfully."
                                )
                                // After a placed bid the form is cleared so the next bid needs a
                                // new card and amount.
                                binding.edtBidAmount.setText("")
                                binding.imgBlackpan.setImageResource(R.drawable.blackpan)
                                binding.imgRedpan.setImageResource(R.drawable.redpan)
                                binding.imgSeven.setImageResource(R.drawable.seven)
                                selectedCard = ""
                                userDetailsByID()
                            } else {
                                // A refused bid shows the server's message, followed by the stored
                                // per-game limit when one is stored.
                                if (sharedPreferencesObj!!.maxBidAmount != null) {
                                    showWarningMessage(
                                        this@HomeActivity, "Bid Amount",
                                        result!!.msg + " You can bid maximum sum of Rs." + sharedPreferencesObj!!.maxBidAmount + " per game per Lucky Number."
                                    )
                                } else {
                                    showWarningMessage(
                                        this@HomeActivity,
                                        "Bid Amount",
                                        "" + result!!.msg
                                    )
                                }

                                // The form is cleared after a refusal too, and the balance is
                                // reloaded in case the server changed it.
                                binding.edtBidAmount.setText("")
                                binding.imgBlackpan.setImageResource(R.drawable.blackpan)
                                binding.imgRedpan.setImageResource(R.drawable.redpan)
                                binding.imgSeven.setImageResource(R.drawable.seven)
                                selectedCard = ""
                                userDetailsByID()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        val statusCode = response.code()
                        val errorMessage = RetrofitError.codeToErrorMessage(statusCode)
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // Logs the failure and shows a connection toast; the form keeps its values.
                override fun onFailure(call: Call<BidPlacedDao>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val errorMessage = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Toast.makeText(
                        this@HomeActivity,
                        "Check your internet connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

    }

    /**
     * Fetches the first transaction page of up to 100 entries and derives flagAdd and flagWithdraw
     * from it; pending requests beyond those 100 are not seen.
     */
    private fun loadFirstPage() {
        try {
            usermodel.setDeviceID(getDeviceId(this@HomeActivity))
            val apiService = RetrofitFactory.getApiService()
            val call = apiService.getUserTransactionHistory(
                usermodel.check_token,
                usermodel.getDeviceID(),
                sharedPreferencesObj!!.userID,
                sharedPreferencesObj!!.apiToken,
                "1",
                "100"
            )
            call.enqueue(object : Callback<UserProfileModel> {
                override fun onResponse(
                    call: Call<UserProfileModel>,
                    response: Response<UserProfileModel>
                ) {
                    if (response.isSuccessful) {
                        try {
                            val result = response.body()
                            val isSuccess = result?.success == 1
                            if (isSuccess) {
                                val transactionHistory = result?.transactionDetails
                                // Each flag is set when a pending request of that kind is among
                                // the returned entries, and clear when none is.
                                flagWithdraw = false
                                // Both flags are cleared only on a successful reply, so after an
                                // error or failure they keep the values from the last good reply,
                                // false at first.
                                flagAdd = false
                                for (i in transactionHistory!!.indices) {
                                    // Matching is exact and case sensitive: only "pending" with
                                    // "withdraw" or "add" sets a flag; a null list throws and the
                                    // catch leaves the flags just cleared.
                                    if (transactionHistory[i].requestStatus == "pending" &&
                                        transactionHistory[i].requestLevel == "withdraw"
                                    ) {
                                        flagWithdraw = true
                                    }
                                    if (transactionHistory[i].requestStatus == "pending" &&
                                        transactionHistory[i].requestLevel == "add"
                                    ) {
                                        flagAdd = true
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        val statusCode = response.code()
                        val errorMessage = RetrofitError.codeToErrorMessage(statusCode)
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // A failed request is logged only; the pending flags keep their previous values.
                override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd!!.dismiss()
                        val errorMessage = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
