/*
 * Runs the home screen shown after login: the balance and greeting, a scrolling notice from the
 * admin settings, and buttons for the games, money requests, results, profile, contact and logout.
 * onCreate fetches admin settings, subscribes once to two messaging topics, and asks for
 * notification permission. onResume reloads the profile and the transaction history, which sets
 * flagAdd and flagWithdraw; flagAdd then blocks a new add-money request. Choosing a game fetches
 * the latest game status and parses its five times into the Date fields. It then opens a dialog
 * whose label is driven by setTimer, then timer, then timeString.
 */
package com.mk.kolkatafatafat.activities

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivityChooseGameBinding
import com.mk.kolkatafatafat.model.AddWithdrawMoneyModel
import com.mk.kolkatafatafat.model.AdminSettingsDao
import com.mk.kolkatafatafat.model.GameSettingsDao
import com.mk.kolkatafatafat.model.LatestGameStatusDao
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.UserProfileModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import pub.devrel.easypermissions.EasyPermissions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Builds on BaseActivity, whose frameLayout, getDeviceId, openLoader, closeLoader, pd,
 * showWarningMessage and showAlertMessage are used below; their behaviour comes from that class.
 */
class ChooseGameActivity : BaseActivity() {

    /**
     * True while the latest transaction history holds an "add" entry with status "pending";
     * showDialog refuses a new add request while it is set. Only loadFirstPage writes it, so it
     * can lag until the next onResume or successful add.
     */
    var flagAdd: Boolean = false

    /**
     * True while the latest transaction history holds a "withdraw" entry with status "pending";
     * set alongside flagAdd in loadFirstPage.
     */
    var flagWithdraw: Boolean = false

    /**
     * Bound in onCreate to the layout inflated into the base frame; the admin-settings and profile
     * callbacks write straight into its views.
     */
    private lateinit var binding: ActivityChooseGameBinding
    /**
     * Copy of the stored notifyAll preference, read just before deciding whether to subscribe to
     * notify_all.
     */
    var fcm_subscribed: Boolean = false
    /**
     * Copy of the stored pattiResult preference, read just before deciding whether to subscribe to
     * ff_result.
     */
    var fcm_result_subscribed: Boolean = false
    /**
     * Created in onCreate before any request; most uses dereference it with !!, so nothing here
     * may run before onCreate.
     */
    var sharedPreferencesObj: SharedPref? = null
    /**
     * Supplies check_token and deviceID to every API call in this screen; deviceID is read again
     * before each request.
     */
    val usermodel = UserModel()


    /**
     * These six values are filled by latestGameDetailsByUserID from one successful answer and then
     * handed to showDialogChooseGame. Being lateinit, reading any of them before that answer
     * throws.
     */
    lateinit var dateCur: Date
    lateinit var dateBidStart: Date
    lateinit var dateBidEnd: Date
    lateinit var gameName: String
    lateinit var dateGameStart: Date
    lateinit var dateGameEnd: Date

    /**
     * The choose-game dialog most recently made; onBackPressed dismisses it. The add-money dialog
     * uses its own local and is not stored here.
     */
    var dialog: Dialog? = null

    /**
     * Null until getAdminSettings gets a success answer; clickOnLucky100 and clickOnChooseGame
     * read it with !!, so a tap before then throws inside their try and does nothing.
     */
    var adminSettings: AdminSettingsDao? = null

    /** The endless scroll of the notification text, cancelled in onDestroy. */
    var notificationAnimator: ValueAnimator? = null

    /** The choose-game dialog's countdown, cancelled when a new one is made and in onDestroy. */
    var countDownTimer: CountDownTimer? = null

    /**
     * Request code matched in onActivityResult; only results that come back with this code and
     * with data are shown.
     */
    var ActivityRequestCode = 2

    // Register the launcher and result handler
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->

    }

    /**
     * Order matters: the layout and SharedPref are set up before the calls that use them, and the
     * network work runs asynchronously, so onCreate returns before any answer arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the screen into the base activity's frameLayout and binds to the result, so
        // these views sit inside the shared base layout.
        binding = ActivityChooseGameBinding.bind(layoutInflater.inflate(R.layout.activity_choose_game, frameLayout))
        // Filled here as well as before each request, so the first request never sends an empty
        // device id.
        usermodel.deviceID = getDeviceId(this)

        sharedPreferencesObj = SharedPref(this)

        // The answer fills adminSettings and the notice bar later; until then the game buttons
        // that read adminSettings do nothing.
        getAdminSettings()

        // Both topic checks dereference sharedPreferencesObj, so they must stay after it is
        // created above.
        checkSubscriptionToTopic()

        checkSubscriptionToTopicResult()

        // Asked on every creation of this screen, but only while the permission is missing.
        pushNotificationPermission()

    }

    /**
     * On API 33 and above POST_NOTIFICATIONS is a runtime permission, so the system prompt is
     * launched whenever it is not yet granted. On older versions the same permission is checked
     * and requested with request code 1, which this class does not handle.
     */
    private fun pushNotificationPermission() {
        // Check if the API version is Tiramisu (API level 33) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if the permission is already granted
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    // Request the permission directly
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // For versions below Tiramisu, use the older permission request method

            val permissionState = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )

            // If the permission is not been granted
            if (permissionState == PackageManager.PERMISSION_DENIED) {

                // Ask for the permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1
                )
            }
        }
    }

    /**
     * Subscribes only when the stored flag is false, so one success stops later screens from
     * subscribing again. A failure stores false, and the next onCreate retries.
     */
    private fun checkSubscriptionToTopic() {
        fcm_subscribed = sharedPreferencesObj!!.notifyAll
        try {
            if (!fcm_subscribed) {
                Log.e("Topic", "Subscribe to the notify_all topic>> $fcm_subscribed")
                registerToFCM()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * subscribeToTopic returns at once; the listener runs later and is the only place the result
     * is saved, so the preference lags the request.
     */
    fun registerToFCM() {
        val activity = this
        FirebaseMessaging.getInstance().subscribeToTopic("notify_all")
            .addOnCompleteListener { task ->


                // Building a simple message that logs the subscription status

                var msg = "Subscribed to notify_all"

                if (!task.isSuccessful) {

                    msg = "Unable To Subscribe To notify_all"
                    // Storing false keeps checkSubscriptionToTopic retrying on later launches.
                    activity.sharedPreferencesObj!!.notifyAll = false
                } else {
                    // Once true, later launches skip the subscription until the preferences are
                    // cleared, for example by userLogout.
                    activity.sharedPreferencesObj!!.notifyAll = true

                }
                Log.e("MyTag", msg)
                Log.e("MyTag", "msg : $msg")

            }
    }


    /** Check If subscribed to patti result*/
    private fun checkSubscriptionToTopicResult() {
        // The pattiResult preference is the stored record for the ff_result topic; the two names
        // differ but refer to the same subscription.
        fcm_result_subscribed = sharedPreferencesObj!!.pattiResult
        try {
            if (!fcm_result_subscribed) {
                Log.e("Topic", "Subscribe to the patti_result topic>> $fcm_result_subscribed")
                registerToFCMResult()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Register to FCM if not already subscribed */
    fun registerToFCMResult() {
        val activity = this
        // Works like registerToFCM but for the ff_result topic, writing its outcome to pattiResult
        // instead of notifyAll.
        FirebaseMessaging.getInstance().subscribeToTopic("ff_result")
            .addOnCompleteListener { task ->


                // Building a simple message that logs the subscription status

                var msg = "Subscribed to ff_result"

                if (!task.isSuccessful) {
                    msg = "Unable To Subscribe To ff_result"
                    // Keeps the subscription pending so the next onCreate tries ff_result again.
                    activity.sharedPreferencesObj!!.pattiResult = false
                } else {
                    activity.sharedPreferencesObj!!.pattiResult = true
                }
                Log.e("MyTag", msg)
                Log.e("MyTag", "msg : $msg")

            }
    }

    /**
     * Runs on first show and on every return, so the balance, the greeting and both pending flags
     * reflect requests made on other screens.
     */
    override fun onResume() {
        super.onResume()
        userDetailsByID()
        loadFirstPage()
    }

    /**
     * The animator repeats forever and the countdown writes to a dialog view, so both are stopped
     * before the activity goes away; otherwise they would keep updating views of a destroyed
     * screen.
     */
    override fun onDestroy() {
        notificationAnimator?.cancel()
        countDownTimer?.cancel()
        super.onDestroy()
    }


    /**
     * Sends only the check token, so it does not depend on the user id. Only an answer with
     * success 1 is applied: it stores the settings, copies the three restricted bid amounts into
     * SharedPref, and starts the notice scroll. Any other answer or failure is only logged, and
     * adminSettings stays null.
     */
    private fun getAdminSettings() {
        try {

            val call = RetrofitFactory.getApiService().getAdminSettings(usermodel.check_token)
            call.enqueue(object : Callback<GameSettingsDao> {
                @SuppressLint("LogNotTimber")
                override fun onResponse(
                    call: Call<GameSettingsDao?>,
                    response: Response<GameSettingsDao?>
                ) {
                    if (response.isSuccessful) {
                        try {
                            //getting the whole json object from the response
                            val gameSettingsDao = response.body()
                            Log.e("gameSettingsDao", "gameSettingsDao >>  " + Gson().toJson(gameSettingsDao))

                            if (gameSettingsDao?.success == 1) {
                                adminSettings = gameSettingsDao.adminSettings
                                // Each limit is copied as received, including null when the
                                // settings lack it.
                                sharedPreferencesObj!!.maxBidAmount = gameSettingsDao.adminSettings?.restrictedBidAmount
                                sharedPreferencesObj!!.maxBidAmountSingle = gameSettingsDao.adminSettings?.restrictedBidAmountSingle
                                sharedPreferencesObj!!.maxBidAmountTeen = gameSettingsDao.adminSettings?.restrictedBidAmountTeen

                                // Animates from 1 down to 0 every 9 seconds, without end and at
                                // constant speed, giving the scroll a steady pace.
                                val animator = ValueAnimator.ofFloat(1f, 0f)
                                notificationAnimator = animator
                                animator.repeatCount = ValueAnimator.INFINITE
                                animator.interpolator = LinearInterpolator()
                                animator.duration = 9000

                                // Both views get the same text so that the jump when the animation
                                // restarts looks seamless.
                                binding.tvLuckyNotification.text = adminSettings!!.notification
                                binding.tvLuckyNotificationSecond.text = adminSettings!!.notification


                                // The two copies sit one view width apart and slide left. With
                                // width 400 and progress 0.5, the first is at 200 and the second
                                // at -200. At progress 0 the first is at 0; a restart at progress
                                // 1 puts the second at 0, so the same text is in the same place.
                                animator.addUpdateListener { animation ->
                                    val progress = animation.animatedValue as Float
                                    // Width is read on each frame; before layout it is 0, so both
                                    // views stay at offset 0 until they are measured.
                                    val width = binding.tvLuckyNotification.width
                                    val translation =width * progress

                                    binding.tvLuckyNotification.translationX = translation

                                    binding.tvLuckyNotificationSecond.translationX=translation- width

                                }
                                animator.start()

                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // A non-success HTTP code is only logged; nothing is retried and the
                        // settings stay unset.
                        val error = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $error")

                    }
                }

                // A network failure is only logged; the screen stays without a notice and
                // adminSettings stays null.
                override fun onFailure(call: Call<GameSettingsDao?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        val message = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }



    /**
     * When gameOn is "Y" it opens HomeActivity. Otherwise it opens HomeActivity as well and also
     * shows a closed toast. If the settings have not arrived, the !! throws and the catch leaves
     * the screen as it is.
     */
    fun clickOnLucky100(view: View) {
        try {
            if (adminSettings!!.gameOn=="Y"){
                startActivity(Intent(this@ChooseGameActivity, HomeActivity::class.java))
            }else{
                startActivity(Intent(this@ChooseGameActivity, HomeActivity::class.java))
                Toast.makeText(this, "Game has been closed. Please try again later", Toast.LENGTH_LONG).show()

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Passes the admin settings to GameRulesActivity as a JSON string under "adminSettings", then
     * finishes this screen. The rules screen therefore gets whatever settings were loaded, or JSON
     * null if none were.
     */
    fun clickOnGameInformation(view: View) {
        try {
            val intent = Intent(this@ChooseGameActivity, GameRulesActivity::class.java)
            overridePendingTransition(0, 0)
            intent.putExtra("adminSettings", Gson().toJson(adminSettings))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clickOnAddMoney(view: View) {
        // Opens the money dialog in add mode, the only mode whose OK button sends a request.
        showDialog("add")
    }

    fun clickOnChooseGame(view: View) {
        try {
            // Only when fatafatOn is exactly "Y" does it ask the server for the current game; any
            // other value shows the closed toast.
            if (adminSettings!!.fatafatOn=="Y"){
                latestGameDetailsByUserID()
            }else{
                Toast.makeText(this, "Game has been closed. Please try again later", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the money popup each time it is called. In "withdraw" mode only the two labels
     * change; the OK button acts only when the type is "add". A cancellable dialog with a
     * transparent window lets the layout draw its own shape.
     */
    private fun showDialog(type: String) {
        val dialog = Dialog(this, R.style.BaseTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.custom_popup)

        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)


        val edtAddMoney: EditText = dialog.findViewById(R.id.edt_add_money)
        val edtTransactionReference: EditText = dialog.findViewById(R.id.edt_transaction_reference)


        val tvAddMoney: TextView = dialog.findViewById(R.id.tv_add_money)
        val tvWalletAccount: TextView = dialog.findViewById(R.id.tv_wallet_account)
        val okBtn: Button = dialog.findViewById(R.id.btn_ok)
        val closeBtn: ImageView = dialog.findViewById(R.id.img_close_btn)

        if (type.equals("withdraw", true)) {
            tvAddMoney.text = "Withdraw Money"
            tvWalletAccount.text = "From your wallet"

        }

        okBtn.setOnClickListener {
            // Dismissed first, so the warning or the loader that follows appears over the screen
            // and not on top of this popup.
            dialog.dismiss()
            if (type == "add") {
                try {

                    /** Check for minimum add amount; an empty or non-numeric amount counts as 0*/
                    if ((edtAddMoney.text.trim().toString().toIntOrNull() ?: 0) < 500) {
                        // Example: " 450 " trims to 450 and is rejected; "1,000" does not parse as
                        // an Int, so it counts as 0 and is rejected as well.
                        showWarningMessage(
                            this@ChooseGameActivity,
                            "Add Failed",
                            "You can request the add money for minimum Rs. 500 or above"
                        )
                    } else if (flagAdd) {
                        // Checked only after the amount passes, and it relies on the last history
                        // load; a request accepted since then still blocks until onResume reloads
                        // the history.
                        showWarningMessage(
                            this@ChooseGameActivity,
                            "Add Failed",
                            "Your previous Add Money request is still pending. Please wait till the acceptance of the previous " +
                                "request."
                        )
                    } else {
                        Log.e("Here","Here")
                        // Sends the amount text and the reference text as typed; the server
                        // decides whether they are valid.
                        userAddAmountRequest(type, edtAddMoney.text.toString(),edtTransactionReference.text.toString())
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }
        closeBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    /**
     * Opens the loader, asks for the latest "SinglePatti" game status, and on success parses the
     * times and opens the choose-game dialog. Every other outcome closes the loader and shows
     * either the closed toast or the "No Patti Baji" warning.
     */
    private fun latestGameDetailsByUserID() {
        try {
            openLoader(this, "Please wait")

            usermodel.deviceID = getDeviceId(this)

            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            val call = RetrofitFactory.getApiService().getLatestGameStatus(
                usermodel.check_token,
                sharedPreferencesObj?.userID,
                usermodel.deviceID,
                sharedPreferencesObj?.apiToken, "SinglePatti"
            )
            call.enqueue(object : Callback<LatestGameStatusDao> {
                @SuppressLint("LogNotTimber")
                override fun onResponse(
                    call: Call<LatestGameStatusDao?>,
                    response: Response<LatestGameStatusDao?>
                ) {
                    // Closed before any branching, so every response path removes the loader.
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            //getting the whole json object from the response
                            val latestGameDetails = response.body()
                            // Any success value other than 1, or an empty body, falls through to
                            // the "No Patti Baji" warning.
                            if (latestGameDetails?.success == 1) {
                                try {
                                    Log.e("latestGameDetails", "latestGameDetails in choosegame>>  " + Gson().toJson(latestGameDetails))


                                    // A missing bid detail or game name makes !! throw; the inner
                                    // catch turns that into the closed toast and not a crash.
                                    gameName = latestGameDetails!!.latestBidDetails?.gameName!!
                                    // Each time must match two-digit day, English month
                                    // abbreviation, comma, year and 24-hour time. Locale.US keeps
                                    // month names parsing on devices set to other languages. A
                                    // missing or malformed time throws and lands in the inner
                                    // catch.
                                    dateCur =
                                        SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US).parse(latestGameDetails.currentTime)
                                    dateBidStart = SimpleDateFormat(
                                        "dd MMM,yyyy HH:mm:ss", Locale.US
                                    ).parse(latestGameDetails.latestBidDetails?.bidStartTime)
                                    dateBidEnd = SimpleDateFormat(
                                        "dd MMM,yyyy HH:mm:ss", Locale.US
                                    ).parse(latestGameDetails.latestBidDetails?.bidEndTime)
                                    dateGameStart = SimpleDateFormat(
                                        "dd MMM,yyyy HH:mm:ss", Locale.US
                                    ).parse(latestGameDetails.latestBidDetails?.gameStartTime)
                                    dateGameEnd = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US).parse(
                                        latestGameDetails.latestBidDetails?.gameEndTime
                                    )

                                    // Reached only when all five times parse, so the dialog never
                                    // gets a partly filled set of dates.
                                    showDialogChooseGame(
                                        gameName,
                                        dateGameStart,
                                        dateGameEnd,
                                        dateBidStart,
                                        dateBidEnd,
                                        dateCur
                                    )

                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    // Covers both a missing field and a time that fails to parse.
                                    Toast.makeText(this@ChooseGameActivity, "The Game is closed for now. Please try later.", Toast.LENGTH_LONG).show()

                                }
                            } else {
                                showWarningMessage(this@ChooseGameActivity, "No Patti Baji", "No Baji found for Patti. Please check later.")

                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            showWarningMessage(this@ChooseGameActivity, "No Patti Baji", "No Baji found for Patti. Please check later.")

                        }
                    } else {
                        val error = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $error")
                        showWarningMessage(this@ChooseGameActivity, "No Patti Baji", "No Baji found for Patti. Please check later.")

                    }
                }

                // On a network failure the loader is closed and the same warning is shown as for
                // an empty answer. Each step has its own try, so a failure in cleanup still lets
                // the warning appear.
                override fun onFailure(call: Call<LatestGameStatusDao?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        closeLoader()
                        pd.dismiss()
                        val message = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        showWarningMessage(this@ChooseGameActivity, "No Patti Baji", "No Baji found for Patti. Please check later.")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the new dialog in the dialog field, overwriting any earlier one, so onBackPressed can
     * close it. It fills the name and times, starts the matching countdown, and wires six tiles
     * that each open a game screen and finish this activity.
     */
    private fun showDialogChooseGame(
        gameName: String, gameStartTime: Date, gameEndTime: Date, bidStartTime: Date,
        bidEndTime: Date, dateCur: Date,
    ) {
        dialog = Dialog(this, R.style.DialogTheme)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        dialog!!.setContentView(R.layout.choose_game_popup)

        val window = dialog!!.window
        window?.setBackgroundDrawableResource(R.color.white)

        val llSinglePatti: LinearLayout = dialog!!.findViewById(R.id.ll_single_patti)
        val llSinglePattiHigh: LinearLayout = dialog!!.findViewById(R.id.ll_single_high)
        val llSinglePattiLow: LinearLayout = dialog!!.findViewById(R.id.ll_single_low)
        val llSinglePattiJod: LinearLayout = dialog!!.findViewById(R.id.ll_single_patti_jod)
        val llSinglePattiBijod: LinearLayout = dialog!!.findViewById(R.id.ll_single_patti_bijod)

        val llTeenPatti: LinearLayout = dialog!!.findViewById(R.id.ll_teen_patti)


        val closeBtn: ImageButton = dialog!!.findViewById(R.id.img_close_btn)
        val tvGameName: TextView = dialog!!.findViewById(R.id.tv_game_name)
        val tvGameStartTime: TextView = dialog!!.findViewById(R.id.tv_game_start_time)
        val tvGameEndTime: TextView = dialog!!.findViewById(R.id.tv_game_end_time)
        val tvShowTimer: TextView = dialog!!.findViewById(R.id.tv_timer)


        // Date.toString() gives day name, month, day, time, zone and year separated by spaces, so
        // index 3 is HH:mm:ss in the device's default time zone.
        val separatedStartTime: Array<String> =
            bidStartTime.toString().split(" ").toTypedArray() //  to split the string
        val separatedEndTime: Array<String> =
            gameEndTime.toString().split(" ").toTypedArray() //  to split the string
        Log.e("gameStartTime", "gameStartTime >>> $gameStartTime")
        Log.e("gameEndTime", "gameEndTime >>> $gameEndTime")
        Log.e("separatedStartTime", "separatedStartTime >>>" + separatedStartTime[3])
        Log.e("separatedEndTime", "separatedEndTime >>>" + separatedEndTime[3])



        // "Game 3" becomes "Baji 3"; the trimmed renamed text is what setTimer passes on, and it
        // is what the "Baji N" cases in timeString match.
        tvGameName.text = gameName.replace("Game", "Baji")


        // The start label is always the bid start time. The end label is a fixed clock time for
        // "Game 1" to "Game 8" and the server's game end for "Game 9" and "Game 10". Any other
        // name leaves the layout's default text.
        when (gameName) {
            "Game 1" -> {
                tvGameStartTime.text = separatedStartTime[3]
                tvGameEndTime.text = "10:20:00"
            }
            "Game 2" -> {
                tvGameStartTime.text = separatedStartTime[3]
                tvGameEndTime.text = "11:50:00"
            }
            "Game 3" -> {
                tvGameStartTime.text = separatedStartTime[3]
                tvGameEndTime.text = "13:20:00"
            }
            "Game 4" -> {
                tvGameStartTime.text = separatedStartTime[3]
                tvGameEndTime.text = "14:50:00"
            }
            "Game 5" -> {
                tvGameStartTime.text = separatedStartTime[3]
                tvGameEndTime.text = "16:20:00"
            }
            "Game 6" -> {
                tvGameStartTime.text = separatedStartTime[3]
                tvGameEndTime.text = "17:50:00"
            }
            "Game 7" -> {
                tvGameStartTime.text = separatedStartTime[3]
                tvGameEndTime.text = "19:20:00"
            }
            "Game 8" -> {
                tvGameStartTime.text = separatedStartTime[3]
                tvGameEndTime.text = "20:50:00"
            }
            "Game 9" -> {
                tvGameStartTime.text = separatedStartTime[3]
                tvGameEndTime.text = separatedEndTime[3]
            }
            "Game 10" -> {
                tvGameStartTime.text = separatedStartTime[3]
                tvGameEndTime.text = separatedEndTime[3]
            }

        }


        // Only the first game of the day sets firstGame, which makes setTimer show a bidding
        // countdown even outside the bid window.
        if (gameName == "Game 1") {
            setTimer(
                dateCur,
                bidStartTime,
                bidEndTime,
                gameStartTime,
                gameEndTime,
                true,
                tvShowTimer,
                tvGameName.text.toString().trim()
            )
        } else {
            setTimer(
                dateCur,
                bidStartTime,
                bidEndTime,
                gameStartTime,
                gameEndTime,
                false,
                tvShowTimer,
                tvGameName.text.toString().trim()
            )
        }


        val activity = this

        // Each tile starts SinglePattiActivity with a different "type" extra ("na", "high", "low",
        // "jod", "bijod") and then finishes this screen.
        llSinglePatti.setOnClickListener {
            activity.startActivity(Intent(activity, SinglePattiActivity::class.java).putExtra("type","na"))
            activity.finish()
        }
        llSinglePattiHigh.setOnClickListener {
            activity.startActivity(Intent(activity, SinglePattiActivity::class.java).putExtra("type","high"))
            activity.finish()

        }
        llSinglePattiLow.setOnClickListener {
            activity.startActivity(Intent(activity, SinglePattiActivity::class.java).putExtra("type", "low"))
            activity.finish()
        }

        llSinglePattiJod.setOnClickListener {
            activity.startActivity(Intent(activity, SinglePattiActivity::class.java).putExtra("type","jod"))
            activity.finish()
        }

        llSinglePattiBijod.setOnClickListener {
            activity.startActivity(Intent(activity, SinglePattiActivity::class.java).putExtra("type","bijod"))
            activity.finish()
        }

        // Teen patti opens its own activity and needs no type extra.
        llTeenPatti.setOnClickListener {
            activity.startActivity(Intent(activity, TinPattiActivity::class.java))
            activity.finish()
        }


        // Only dismisses; the countdown made for this dialog keeps running until it ends, a new
        // one replaces it, or onDestroy cancels it.
        closeBtn.setOnClickListener { dialog!!.dismiss() }
        dialog!!.show()
    }


    /**
     * Sends one money request with the token, device, user, api token, type, amount and reference,
     * in the order the API method takes them. On success 1 it confirms and reloads the history, so
     * flagAdd picks up the new entry if the server lists it as pending.
     */
    private fun userAddAmountRequest(type: String, amount: String, transactionID: String) {
        try {
            usermodel.deviceID = getDeviceId(this)

            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            openLoader(this@ChooseGameActivity, "Please wait..")
            val call = RetrofitFactory.getApiService().userAddAmountRequest(
                usermodel.check_token,
                usermodel.deviceID,
                sharedPreferencesObj?.userID,
                sharedPreferencesObj!!.apiToken,
                type,
                amount, transactionID)
            call.enqueue(object : Callback<AddWithdrawMoneyModel> {
                @SuppressLint("LogNotTimber")
                override fun onResponse(
                    call: Call<AddWithdrawMoneyModel>,
                    response: Response<AddWithdrawMoneyModel>
                ) {
                    // Closed before branching, so every response path removes the loader.
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            //getting the whole json object from the response
                            val addWithdrawMoneyResult = response.body()
                            Log.e("AddWithdrawMoneyModel","AddWithdrawMoneyModel >>" + Gson().toJson(addWithdrawMoneyResult))

                            // Any other success value closes the loader without telling the user
                            // anything.
                            if (addWithdrawMoneyResult?.success == 1) {
                                showAlertMessage(this@ChooseGameActivity, "Add Request", "Add Money Request has been sent successful. We will contact you Asap.")
                                // Reloading here, not only in onResume, stops a second add request
                                // from being sent before the screen is left.
                                loadFirstPage()
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val error = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $error")
                    }
                }

                // Closes the progress dialog through pd and not through closeLoader, then tells
                // the user to check the connection.
                override fun onFailure(call: Call<AddWithdrawMoneyModel?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val message = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Toast.makeText(this@ChooseGameActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the two string extras joined together; a missing extra appears as "null" in the text
     * because Kotlin turns a null String? into "null" when joining strings.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityRequestCode && data != null) {
            Toast.makeText(
                this,
                data.getStringExtra("nativeSdkForMerchantMessage") + data.getStringExtra("response"), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Closes an open choose-game dialog first and leaves the screen only when no dialog is
     * showing. If no dialog was ever made, the !! throws and the catch falls back to the default
     * back action.
     */
    override fun onBackPressed() {
        try {
            Log.e("Step", "1")
            if (dialog!!.isShowing) {
                Log.e("Step", "2")
                dialog!!.dismiss()
            } else {
                Log.e("Step", "3")
                super.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Step", "4")
            super.onBackPressed()
        }
    }

    /**
     * Chooses which phase to count down: "Bid" to bid end, "Engaged" to game end, "Game" to game
     * start, or "GameStarted" to game end. Example with bid 10:00 to 10:15 and game 10:15 to
     * 10:20: at 10:17 it is Engaged with 3 minutes left. At 09:50, for a game other than the
     * first, it is Game with 25 minutes to start.
     */
    private fun setTimer(
        dateCur: Date,
        dateBidStart: Date,
        dateBidEnd: Date,
        dateGameStart: Date,
        dateGameEnd: Date,
        firstGame: Boolean,
        tvShowTimer: TextView,
        gameName: String
    ) {
        val timeInMilliseconds: Long = 1000L * 60L * (0L) + 0L * 1000L

        // The bid window includes both ends, so at exactly bid end it still counts bidding with 0
        // ms left.
        if ((dateCur >= dateBidStart) && (dateCur <= dateBidEnd)) {
            timer(
                dateBidEnd.time - dateCur.time,
                1000,
                "Bid",
                tvShowTimer,
                gameName,
                dateBidStart,
                dateCur
            ).start()
        } else if (firstGame) {
            // For the first game a Bid countdown to bid end is used whatever the current time is.
            timer(
                dateBidEnd.time - dateCur.time,
                1000,
                "Bid",
                tvShowTimer,
                gameName,
                dateBidStart,
                dateCur
            ).start()
        } else {
            // Before game start: past bid end and before game end counts as Engaged, and every
            // other case counts down to game start.
            if (dateCur.time < dateGameStart.time) {
                if ((dateCur.time > dateBidEnd.time) && (dateCur.time < dateGameEnd.time)) {
                    timer(
                        dateGameEnd.time - dateCur.time,
                        1000,
                        "Engaged",
                        tvShowTimer,
                        gameName,
                        dateBidStart,
                        dateCur
                    ).start()
                } else {
                    timer(
                        dateGameStart.time - dateCur.time,
                        1000,
                        "Game",
                        tvShowTimer,
                        gameName,
                        dateBidStart,
                        dateCur
                    ).start()
                }
            } else if ((dateCur.time > dateBidEnd.time) && (dateCur.time < dateGameEnd.time)) {
                // The game has started and bidding has closed, but the game has not ended, so the
                // countdown runs to game end as Engaged.
                timer(
                    dateGameEnd.time - dateCur.time,
                    1000,
                    "Engaged",
                    tvShowTimer,
                    gameName,
                    dateBidStart,
                    dateCur
                ).start()
            } else if (dateCur.time < dateGameEnd.time) {
                // Reached when the game has started, the engaged case does not apply, and game end
                // is still ahead.
                timer(
                    dateGameEnd.time - dateCur.time,
                    1000,
                    "GameStarted",
                    tvShowTimer,
                    gameName,
                    dateBidStart,
                    dateCur).start()
            } else {
                // After game end nothing is counted, so the label is cleared.
                tvShowTimer.text = ""
            }
        }
    }

    /**
     * Ticks every countDownInterval ms until millisInFuture has elapsed. On finish it blanks the
     * label and does not move on to the next phase. It cancels the countdown made before it.
     */
    private fun timer(
        millisInFuture: Long,
        countDownInterval: Long,
        type: String,
        tvShowTimer: TextView,
        gameName: String,
        dateBidStart: Date,
        dateCur: Date,
    ): CountDownTimer {
        // CountDownTimer calls onTick on the main thread about once per interval with the time
        // left, so writing to the TextView here is allowed.
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                val text: String? = timeString(
                    millisUntilFinished,
                    type,
                    gameName,
                    dateBidStart,
                    dateCur
                )
                tvShowTimer.text = text
            }

            override fun onFinish() {
                // The phase does not advance; the label stays blank until the dialog is opened
                // again.
                tvShowTimer.text = ""

            }
        }.also { countDownTimer?.cancel(); countDownTimer = it }
    }


    /**
     * Splits the time left into days, hours, minutes and seconds by subtracting each unit in turn,
     * then formats it by type. Example: 3,725,000 ms gives 0 days, 1 hour, 2 minutes and 5
     * seconds, shown as "Bidding time Remains: 01 h 02 m 05 s". Days never appear, and only Bid
     * shows hours.
     */
    fun timeString(
        millisUntilFinished: Long,
        type: String,
        gameName: String,
        dateBidStart: Date,
        dateCur: Date,
    ): String? {
        var millisUntilFinished = millisUntilFinished
        var timeText = ""
        val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        millisUntilFinished -= TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes)
        val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        // Bid drops the hours part when it is zero; 125,000 ms shows as "02 m 05 s".
        if (type.equals("Bid", true)) {
            if (hours > 0) {
                timeText = String.format(
                    Locale.getDefault(),
                    "Bidding time Remains: %02d h %02d m %02d s",
                    hours, minutes, second
                )
            } else {
                timeText = String.format(
                    Locale.getDefault(),
                    "Bidding time Remains: %02d m %02d s",
                    minutes, second
                )
            }
        } else if (type.equals("GameStarted", true)) {
            timeText = String.format(
                Locale.getDefault(),
                "Baji is Running: %02d m %02d s",
                minutes, second
            )
        } else if (type.equals("Engaged", true)) {
            timeText = String.format(
                Locale.getDefault(),
                "Results will show after: %02d m %02d s",
                minutes, second
            )
        } else {

            // Like the dialog, this takes index 3 of Date.toString() to get the HH:mm:ss time;
            // here it is only logged.
            val separatedStartTime: Array<String> =
                dateBidStart.toString().split(" ").toTypedArray() //  to split the string
            val separatedCurTime: Array<String> =
                dateCur.toString().split(" ").toTypedArray() //  to split the string
            Log.e("separatedCurTime", "separatedCurTime >>>$separatedCurTime")
            Log.e("separatedStartTime", "separatedStartTime >>>$separatedStartTime")
            Log.e("separatedStartTime", "separatedStartTime >>>" + separatedStartTime[3])
            Log.e("separatedCurTime", "separatedCurTime >>>" + separatedCurTime[3])


            // For the "Game" phase the label depends on the renamed game. "Baji 1" counts down to
            // its start, and "Baji 2" to "Baji 10" show a fixed result-time message for the
            // earlier game. Any other name returns an empty string.
            when (gameName) {
                "Baji 1" -> {
                    timeText = String.format(
                        Locale.getDefault(),
                        "Next Baji will start after: %02d m %02d s",
                        minutes, second
                    )
                }
                "Baji 2" -> {
                    // A positive compareTo means bidding opens later than the current time; if
                    // bidding has already opened, the text stays empty and the label is blank.
                    if (dateBidStart.compareTo(dateCur) > 0) {
                        timeText = String.format(
                            Locale.getDefault(),
                            "Baji 1 is running. Result will be Published at : 10:30 am",
                            minutes, second
                        )
                    }
                }
                "Baji 3" -> {
                    if (dateBidStart.compareTo(dateCur) > 0) {
                        timeText = String.format(
                            Locale.getDefault(),
                            "Baji 2 is running. Result will be Published at : 12:00 pm",
                            minutes, second
                        )
                    }
                }
                "Baji 4" -> {
                    if (dateBidStart.compareTo(dateCur) > 0) {
                        timeText = String.format(
                            Locale.getDefault(),
                            "Baji 3 is running. Result will be Published at : 01:30 pm",
                            minutes, second
                        )
                    }
                }
                "Baji 5" -> {
                    if (dateBidStart.compareTo(dateCur) > 0) {
                        timeText = String.format(
                            Locale.getDefault(),
                            "Baji 4 is running. Result will be Published at : 03:00 pm",
                            minutes, second
                        )
                    }
                }
                "Baji 6" -> {
                    if (dateBidStart.compareTo(dateCur) > 0) {
                        timeText = String.format(
                            Locale.getDefault(),
                            "Baji 5 is running. Result will be Published at : 04:30 pm",
                            minutes, second
                        )
                    }
                }
                "Baji 7" -> {
                    if (dateBidStart.compareTo(dateCur) > 0) {
                        timeText = String.format(
                            Locale.getDefault(),
                            "Baji 6 is running. Result will be Published at : 06:00 pm",
                            minutes, second
                        )
                    }
                }
                "Baji 8" -> {
                    if (dateBidStart.compareTo(dateCur) > 0) {
                        timeText = String.format(
                            Locale.getDefault(),
                            "Baji 7 is running. Result will be Published at : 07:30 pm",
                            minutes, second
                        )
                    }
                }
                "Baji 9" -> {
                    if (dateBidStart.compareTo(dateCur) > 0) {
                        timeText = String.format(
                            Locale.getDefault(),
                            "Baji 8 is running. Result will be Published at : 09:00 pm",
                            minutes, second
                        )
                    }
                }
                "Baji 10" -> {
                    if (dateBidStart.compareTo(dateCur) > 0) {
                        timeText = String.format(
                            Locale.getDefault(),
                            "Baji 9 is running. Result will be Published at : 10:30 pm",
                            minutes, second
                        )
                    }
                }
            }
        }
        // Returns "" in every case no branch matched, which blanks the label.
        return timeText
    }

    /**
     * Shows a confirmation that cannot be dismissed from outside, so the user must pick a button.
     * OK wipes every stored preference and opens LoginActivity with CLEAR_TOP, then finishes.
     * Cancel only closes the dialog.
     */
    fun userLogout(view: View) {
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.logout_dialog)
            val text = dialog.findViewById(R.id.text_dialog) as TextView
            val icAlert = dialog.findViewById(R.id.icAlert) as ImageView
            // Multiplying by white leaves the icon's colours as they are, so only the red
            // background changes how it looks.
            icAlert.setBackgroundColor(Color.RED)
            icAlert.setImageResource(R.drawable.logout)
            icAlert.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.colorWhite),
                PorterDuff.Mode.MULTIPLY
            )
            text.text = "Do you want to Logout?"
            val dialogCancelButton = dialog.findViewById(R.id.btn_cancel_dialog) as Button
            val dialogOkButton = dialog.findViewById(R.id.btn_ok_dialog) as Button
            val activity = this

            dialogOkButton.setOnClickListener {
                dialog.dismiss()
                // Clearing the whole file also resets notifyAll and pattiResult, so the next
                // onCreate subscribes to both topics again.
                sharedPreferencesObj?.pref?.edit()?.clear()?.apply()
                val mainIntent = Intent(activity, LoginActivity::class.java)
                overridePendingTransition(0, 0)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(mainIntent)
                activity.finish()
            }
            dialogCancelButton.setOnClickListener { dialog.dismiss() }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other navigation handlers, this one does not finish, so Back returns here and
     * onResume refreshes the balance and the flags.
     */
    fun clickOnWithdraw(view: View) {
        try {
            val intent = Intent(this@ChooseGameActivity, WithdrawMoneyActivity::class.java)
            overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishes this screen, so the profile screen must start it again to come back.
     */
    fun clickOnProfile(view: View) {
        startActivity(Intent(this@ChooseGameActivity, ProfileActivity::class.java))
        finish()
    }


    /**
     * Opens the results screen with "result" set to "lucky" and finishes this screen.
     */
    fun onClickWinningResults(view: View) {
        try {
            val intent = Intent(this@ChooseGameActivity, TodaysGameResultActivity::class.java)
            overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("result","lucky")
            startActivity(intent)
            finish()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as onClickWinningResults but with "result" set to "golden".
     */
    fun onClickWinningResultsGoldenWin(view: View) {
        try {
            val intent = Intent(this@ChooseGameActivity, TodaysGameResultActivity::class.java)
            overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("result","golden")
            startActivity(intent)
            finish()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the transaction history and finishes, so the history list is not stacked on top of
     * this screen.
     */
    fun clickOnTransactionHistory(view: View) {
        try {
            val intent = Intent(this@ChooseGameActivity, TransactionHistoryActivity::class.java)
            overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Fills the balance and the greeting and stores the referral code when the answer has success
     * 1. Other answers are logged; a failure also shows a connection toast.
     */
    private fun userDetailsByID() {
        try {
            usermodel.deviceID = getDeviceId(this)


            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            val call = RetrofitFactory.getApiService().getUserProfileDetailsByID(
                usermodel.check_token,
                sharedPreferencesObj?.userID,
                usermodel.deviceID,
                sharedPreferencesObj!!.apiToken
            )
            call.enqueue(object : Callback<UserProfileModel> {
                @SuppressLint("LogNotTimber")
                override fun onResponse(
                    call: Call<UserProfileModel>,
                    response: Response<UserProfileModel>
                ) {
                    if (response.isSuccessful) {
                        try {
                            //getting the whole json object from the response
                            Log.e("response.body()", Gson().toJson(response.body()))

                            val userProfile = response.body()
                            Log.e("newsFeedModel", Gson().toJson(userProfile))

                            if (userProfile?.success == 1) {

                                // A missing userDetails makes !! throw; the catch leaves the
                                // previous balance and name on screen.
                                binding.tvAccountBalance.text = "₹" + userProfile.userDetails!!.currentBalance
                                // toString() stores a missing code as the text "null".
                                sharedPreferencesObj!!.referralCode = userProfile.referralCode.toString()
                                binding.tvProfileName.text = "Hello, " + userProfile.userDetails!!.fname


                                Log.e("TAG", "Balance ₹" + userProfile.userDetails!!.currentBalance)
                                Log.e("TAG", "Hello, " + userProfile.userDetails!!.fname)

                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val error = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $error")
                    }
                }

                override fun onFailure(call: Call<UserProfileModel?>, t: Throwable) {
                    t.printStackTrace()
                    val message = RetrofitError.showErrorMessage(t)
                    Log.e("Attraction ", message)
                    Toast.makeText(this@ChooseGameActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE already granted; this handler never
     * asks for it and only warns when it is missing.
     */
    fun clickOnCallUs(view: View) {
        try {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {

                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:" + "+915550100100")
                // NEW_TASK starts the dialer in its own task, apart from this screen's back stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)

            } else {
                showWarningMessage(this, "Call", "You don't have the call permission")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clickOnWhatsAppUs(view: View) {
        try {
            // Opens a chat link through ACTION_VIEW; if no app or browser can handle it, the
            // exception is caught and nothing happens.
            val uri = Uri.parse("https://api.whatsapp.com/send?phone=915550100200&text=")
            val i = Intent(Intent.ACTION_VIEW, uri)
            startActivity(i)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun clickOnShareAndEarn(view: View) {

        // Opens the referral screen without finishing, so Back returns here.
        val intent = Intent(this, ReferAndEarnActivity::class.java)
        startActivity(intent)

    }


    /**
     * Loads the user's transaction history with the fixed arguments "1" and "100" and recomputes
     * both pending flags from the entries returned. Failures and non-success answers keep the old
     * flag values.
     */
    private fun loadFirstPage() {
        try {
            usermodel.deviceID = getDeviceId(this)

            Log.e("usermodel","usermodel > " +Gson().toJson(usermodel))

            val call = RetrofitFactory.getApiService().getUserTransactionHistory(
                usermodel.check_token,
                usermodel.deviceID,
                sharedPreferencesObj!!.userID,
                sharedPreferencesObj!!.apiToken,
                "1",
                "100",
            )
            call.enqueue(object : Callback<UserProfileModel> {
                override fun onResponse(
                    call: Call<UserProfileModel?>,
                    response: Response<UserProfileModel?>
                ) {
                    if (response.isSuccessful) {
                        try {
                            //getting the whole json object from the response
                            Log.e("transaction history", "transaction history" + Gson().toJson(response.body()))
                            val transactionHistory = response.body()

                            if (transactionHistory?.success == 1) {
                                // Each answer sets the flags afresh, so a request no longer
                                // pending stops blocking new ones.
                                flagAdd = false
                                flagWithdraw = false
                                // The exact no-transaction message skips the loop and keeps both
                                // flags false. Any other message with no details list makes !!
                                // throw, and the catch leaves the flags false as set above.
                                if (transactionHistory.msg.equals("User have no transaction yet")) {
                                } else {

                                    // Each entry is checked for both kinds on its own. Example:
                                    // add pending, withdraw accepted, withdraw pending gives
                                    // flagAdd true and flagWithdraw true.
                                    for (i in transactionHistory.transactionDetails!!.indices) {
                                        if (transactionHistory.transactionDetails!![i].requestStatus == "pending" && transactionHistory.transactionDetails!![i].requestLevel == "withdraw") {
                                            flagWithdraw = true
                                        }

                                        if (transactionHistory.transactionDetails!![i].requestStatus == "pending" && transactionHistory.transactionDetails!![i].requestLevel == "add") {
                                            flagAdd = true
                                        }
                                    }
                                    Log.e("flagWithdraw", "flagWithdraw >> $flagWithdraw")
                                    Log.e("flagAdd", "flagAdd >> $flagAdd")

                                }

                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val error = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $error")
                    }
                }

                // A network failure only dismisses the progress dialog and logs, so both flags
                // keep their previous values.
                override fun onFailure(call: Call<UserProfileModel?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val message = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", message)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
