/*
 * Runs a betting screen where the user builds a list of bids, each a three-digit number from a
 * fixed list plus an amount, and then sends them to the server one request at a time. On start it
 * fetches the user's balance, the current game's bid and game times, and the admin limits. The
 * game times decide whether the Bid now label is open or closed, and the limits are cached in
 * SharedPref for the amount check. Bids are held twice, in bidItemList and in the adapter's own
 * rows, and both must be cleared together. Sending walks bidItemList from its head: each response
 * removes the head and starts the next request, and an empty list brings up a summary dialog of
 * successful and failed numbers.
 */
package com.mk.kolkatafatafat.activities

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
import android.view.Window
import android.widget.ArrayAdapter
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
import com.mk.kolkatafatafat.adapter.BidListAdapter
import com.mk.kolkatafatafat.databinding.ActivityTinPattiBinding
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

/**
 * All network work is enqueued with Retrofit, whose callbacks on Android run on the main thread,
 * so the fields below are read and written from one thread.
 */
class TinPattiActivity : BaseActivity() {

    /**
     * Bound in onCreate; because it is lateinit, any use before that line throws.
     */
    lateinit var binding: ActivityTinPattiBinding
    /**
     * Created in onCreate. It supplies the user ID and API token sent with each request, and holds
     * the bid limits cached by loadAdminSettings. Logout clears its whole preference file.
     */
    var sharedPreferencesObj: SharedPref? = null
    /**
     * Set once in onCreate. The request methods call getDeviceId again rather than reading this
     * field.
     */
    var device_id: String? = null


    var linearLayoutManager: LinearLayoutManager? = null
    var rvBitList: RecyclerView? = null
    var adapter: BidListAdapter? = null


    var winner_card : String? = null

    /**
     * Null until loadAdminSettings gets a response with success 1. clickOnBidNow reads it with !!,
     * so a tap before then throws inside that method's try and is swallowed: nothing is sent and
     * no message shows.
     */
    var adminSettings : AdminSettingsDao?= null

    /**
     * One instance is shared by every request. Each call sends its check_token, and the request
     * methods rewrite deviceID from getDeviceId before building the call.
     */
    val usermodel:UserModel = UserModel()
    /**
     * Scratch value used two ways. clickOnAdd writes the typed number here for the list check, and
     * placeBidRecursively overwrites it with TP_ plus the number for the request. placeYourBidNow
     * resets it to an empty string after each response.
     */
    var selectedCard = ""
    /**
     * Filled by addCardValue. A typed number is accepted only if it equals one of these strings
     * exactly, and the same list feeds the suggestion dropdown.
     */
    var cardValueList: ArrayList<String> = ArrayList<String>()

    /**
     * Parsed from the server's latest game status. They are lateinit, so reading any of them
     * before a successful parse throws UninitializedPropertyAccessException.
     */
    lateinit var dateCur: Date
    lateinit var dateBidStart: Date
    lateinit var dateBidEnd: Date
    lateinit var dateGameStart: Date
    lateinit var dateGameEnd: Date

    /**
     * The queue of bids to send. placeBidRecursively is handed this same list object, so each
     * removeAt(0) after a response shrinks this field directly. Whatever is left after a network
     * failure is what a later Bid now sends.
     */
    var bidItemList: ArrayList<BidItemsModel>? = ArrayList<BidItemsModel>()

    /**
     * Serial number for the next added bid, starting at 1. It rises only on a successful add and
     * is not reset when the list is cleared, so numbers keep rising across batches.
     */
    var count = 1

    /**
     * Collect the prefixed numbers (TP_ plus the number) of a sending run by outcome.
     * showSuccessFailureAlert reads both lists and then empties them.
     */
    var successfulBidList : ArrayList<String> = ArrayList()
    var failedBidList : ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inflating layout using view binding
        val rootView = layoutInflater.inflate(R.layout.activity_tin_patti, frameLayout)
        // inflate with a non-null parent attaches the layout to frameLayout and returns that
        // parent, not the inflated layout, so bind is given the parent.
        binding = ActivityTinPattiBinding.bind(rootView!!)


        sharedPreferencesObj = SharedPref(this)
        device_id = getDeviceId(this)
        usermodel.deviceID = device_id

        // Bidding starts closed and unclickable. Clickable is set back to true only by a
        // latestGameDetailsByUserID response.
        binding.tvBidNow.text = "Bid closed"
        binding.tvBidNow.isClickable = false
        setBottomNav()
        // The three fetches below are enqueued without waiting, so their responses can arrive in
        // any order.
        userDetailsByID()
        addCardValue()
        latestGameDetailsByUserID()
        loadAdminSettings()


        // The adapter keeps its own copy of the rows, and clickOnAdd adds each bid to both it and
        // bidItemList.
        rvBitList = findViewById<View>(R.id.rvBitList) as RecyclerView?
        adapter = BidListAdapter(this, this)
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvBitList!!.layoutManager = linearLayoutManager
        rvBitList!!.itemAnimator = DefaultItemAnimator()
        rvBitList!!.adapter = adapter


        // Moves focus to the amount field once the number field holds three characters, the length
        // that clickOnAdd requires.
        binding.tvAutoBidValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // The check is for exactly 3. Typing 1, 2, 3 moves focus on the third key, but a
                // change that jumps past three characters in one step, such as a paste, leaves
                // focus where it is.
                if (charSequence.length == 3) {
                    binding.edtBidAmount.requestFocus()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

    }

    /**
     * Removes by index from bidItemList only and leaves the adapter's rows as they are, so the
     * same position must also be removed there to keep the two in step. An index outside the list
     * throws IndexOutOfBoundsException.
     */
    fun removeBid(position: Int) {
        bidItemList?.removeAt(position)
    }

    /**
     * Fetches admin settings. On success 1 it copies three restricted amounts into SharedPref and
     * keeps the settings object for clickOnBidNow. Any other outcome is only logged, which leaves
     * adminSettings null and leaves SharedPref holding whatever was stored before.
     */
    private  fun loadAdminSettings(){
        try {
            val call = RetrofitFactory.getApiService().getAdminSettings(usermodel.check_token)
            call.enqueue(object : Callback<GameSettingsDao> {
                override fun onResponse(call: Call<GameSettingsDao>, response: Response<GameSettingsDao>) {
                    if (response.isSuccessful) {
                        try {
                            val gameSettingsDao = response.body()
                            Log.e("gameSettingsDao", "gameSettingsDao >>  " + Gson().toJson(gameSettingsDao))

                            // success must be exactly 1. A null body or any other value skips the
                            // caching and leaves the older values in place.
                            val isExists = (gameSettingsDao != null && gameSettingsDao.success != null && gameSettingsDao.success== 1)
                            if(isExists) {
                                // Of these three values, only maxBidAmountTeen is read in this
                                // class, by clickOnAdd.
                                sharedPreferencesObj!!.maxBidAmount = gameSettingsDao?.adminSettings?.restrictedBidAmount
                                sharedPreferencesObj!!.maxBidAmountSingle = gameSettingsDao?.adminSettings?.restrictedBidAmountSingle
                                sharedPreferencesObj!!.maxBidAmountTeen = gameSettingsDao?.adminSettings?.restrictedBidAmountTeen
                                adminSettings =  gameSettingsDao?.adminSettings
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val errorMessage = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // Unlike the other fetches, a failure here shows no toast and is only logged.
                override fun onFailure(call: Call<GameSettingsDao>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        Log.e("Attraction ", RetrofitError.showErrorMessage(t))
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
     * Builds the list of three-digit strings that clickOnAdd checks against, then attaches it as
     * suggestions to the number field. Each call appends to cardValueList; onCreate calls it once.
     */
    private fun addCardValue() {
        cardValueList.add("100")
        cardValueList.add("200")
        cardValueList.add("300")
        cardValueList.add("400")
        cardValueList.add("500")
        cardValueList.add("600")
        cardValueList.add("700")
        cardValueList.add("800")
        cardValueList.add("900")
        cardValueList.add("000")
        cardValueList.add("678")
        cardValueList.add("345")
        cardValueList.add("120")
        cardValueList.add("789")
        cardValueList.add("456")
        cardValueList.add("123")
        cardValueList.add("890")
        cardValueList.add("567")
        cardValueList.add("234")
        cardValueList.add("127")
        cardValueList.add("777")
        cardValueList.add("444")
        cardValueList.add("111")
        cardValueList.add("888")
        cardValueList.add("555")
        cardValueList.add("222")
        cardValueList.add("999")
        cardValueList.add("666")
        cardValueList.add("333")
        cardValueList.add("190")
        cardValueList.add("560")
        cardValueList.add("570")
        cardValueList.add("580")
        cardValueList.add("590")
        cardValueList.add("140")
        cardValueList.add("150")
        cardValueList.add("160")
        cardValueList.add("170")
        cardValueList.add("180")
        cardValueList.add("280")
        cardValueList.add("470")
        cardValueList.add("480")
        cardValueList.add("490")
        cardValueList.add("449")
        cardValueList.add("130")
        cardValueList.add("230")
        cardValueList.add("330")
        cardValueList.add("340")
        cardValueList.add("350")
        cardValueList.add("360")
        cardValueList.add("370")
        cardValueList.add("380")
        cardValueList.add("390")
        cardValueList.add("670")
        cardValueList.add("680")
        cardValueList.add("690")
        cardValueList.add("240")
        cardValueList.add("250")
        cardValueList.add("260")
        cardValueList.add("270")
        cardValueList.add("460")
        cardValueList.add("290")
        cardValueList.add("660")
        cardValueList.add("238")
        cardValueList.add("248")
        cardValueList.add("258")
        cardValueList.add("268")
        cardValueList.add("278")
        cardValueList.add("288")
        cardValueList.add("450")
        cardValueList.add("550")
        cardValueList.add("119")
        cardValueList.add("129")
        cardValueList.add("139")
        cardValueList.add("149")
        cardValueList.add("159")
        cardValueList.add("169")
        cardValueList.add("179")
        cardValueList.add("189")
        cardValueList.add("199")
        cardValueList.add("235")
        cardValueList.add("137")
        cardValueList.add("237")
        cardValueList.add("337")
        cardValueList.add("347")
        cardValueList.add("357")
        cardValueList.add("367")
        cardValueList.add("377")
        cardValueList.add("116")
        cardValueList.add("117")
        cardValueList.add("118")
        cardValueList.add("236")
        cardValueList.add("336")
        cardValueList.add("157")
        cardValueList.add("158")
        cardValueList.add("799")
        cardValueList.add("448")
        cardValueList.add("467")
        cardValueList.add("233")
        cardValueList.add("469")
        cardValueList.add("578")
        cardValueList.add("146")
        cardValueList.add("246")
        cardValueList.add("346")
        cardValueList.add("446")
        cardValueList.add("267")
        cardValueList.add("899")
        cardValueList.add("115")
        cardValueList.add("459")
        cardValueList.add("126")
        cardValueList.add("145")
        cardValueList.add("669")
        cardValueList.add("679")
        cardValueList.add("689")
        cardValueList.add("699")
        cardValueList.add("780")
        cardValueList.add("178")
        cardValueList.add("124")
        cardValueList.add("125")
        cardValueList.add("667")
        cardValueList.add("479")
        cardValueList.add("579")
        cardValueList.add("255")
        cardValueList.add("355")
        cardValueList.add("455")
        cardValueList.add("447")
        cardValueList.add("790")
        cardValueList.add("223")
        cardValueList.add("224")
        cardValueList.add("478")
        cardValueList.add("668")
        cardValueList.add("399")
        cardValueList.add("147")
        cardValueList.add("247")
        cardValueList.add("266")
        cardValueList.add("366")
        cardValueList.add("466")
        cardValueList.add("566")
        cardValueList.add("477")
        cardValueList.add("135")
        cardValueList.add("299")
        cardValueList.add("588")
        cardValueList.add("228")
        cardValueList.add("256")
        cardValueList.add("112")
        cardValueList.add("113")
        cardValueList.add("358")
        cardValueList.add("557")
        cardValueList.add("990")
        cardValueList.add("225")
        cardValueList.add("334")
        cardValueList.add("489")
        cardValueList.add("499")
        cardValueList.add("166")
        cardValueList.add("356")
        cardValueList.add("122")
        cardValueList.add("880")
        cardValueList.add("368")
        cardValueList.add("134")
        cardValueList.add("144")
        cardValueList.add("488")
        cardValueList.add("245")
        cardValueList.add("688")
        cardValueList.add("599")
        cardValueList.add("239")
        cardValueList.add("177")
        cardValueList.add("114")
        cardValueList.add("359")
        cardValueList.add("558")
        cardValueList.add("379")
        cardValueList.add("389")
        cardValueList.add("155")
        cardValueList.add("778")
        cardValueList.add("148")
        cardValueList.add("338")
        cardValueList.add("249")
        cardValueList.add("556")
        cardValueList.add("449")
        cardValueList.add("369")
        cardValueList.add("559")
        cardValueList.add("226")
        cardValueList.add("227")
        cardValueList.add("138")
        cardValueList.add("788")
        cardValueList.add("257")
        cardValueList.add("339")
        cardValueList.add("259")
        cardValueList.add("269")
        cardValueList.add("378")
        cardValueList.add("289")
        cardValueList.add("569")
        cardValueList.add("344")
        cardValueList.add("156")
        cardValueList.add("445")
        cardValueList.add("220")
        cardValueList.add("889")
        cardValueList.add("349")
        cardValueList.add("133")
        cardValueList.add("440")
        cardValueList.add("388")
        cardValueList.add("677")
        cardValueList.add("335")
        cardValueList.add("110")
        cardValueList.add("229")
        cardValueList.add("770")
        cardValueList.add("348")
        cardValueList.add("457")
        cardValueList.add("188")
        cardValueList.add("279")
        cardValueList.add("577")
        cardValueList.add("136")
        cardValueList.add("128")
        cardValueList.add("589")
        cardValueList.add("779")
        cardValueList.add("167")
        cardValueList.add("168")
        cardValueList.add("277")
        cardValueList.add("458")
        cardValueList.add("468")
        cardValueList.add("568")
        cardValueList.add("244")
        // ArrayAdapter's filter offers entries that start with the typed text, so typing 12 offers
        // 120, 123, 127 and the other entries beginning with 12.
        val suggestionAdapter = ArrayAdapter(this, R.layout.auto_text_select_dialog_item, cardValueList)

        // A threshold of 1 shows suggestions after the first character instead of the default two.
        binding.tvAutoBidValue?.setThreshold(1)
        binding.tvAutoBidValue?.setAdapter(suggestionAdapter)
    }

    /**
     * Fetches the profile and, on success 1, writes the balance into tvAccountBalance as ₹
     * followed by the value. That label is where the balance lives on this screen: clickOnAdd
     * strips the ₹ and parses the rest. This method also runs after each sending run and when a
     * countdown ends, to refresh the figure.
     */
    fun userDetailsByID() {
        try {
            val deviceId = getDeviceId(this)
            usermodel.deviceID = deviceId
            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)

            val call = RetrofitFactory.getApiService().getUserProfileDetailsByID(
                usermodel.check_token,
                sharedPreferencesObj?.userID, usermodel.deviceID, sharedPreferencesObj!!.apiToken
            )

            call.enqueue(object : Callback<UserProfileModel> {
                override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                    if (response.isSuccessful) {
                        try {
                            Log.e("response.body()", Gson().toJson(response.body()))

                            val userProfile = response.body()
                            Log.e("newsFeedModel", Gson().toJson(userProfile))

                            val isExists = (userProfile != null && userProfile.success != null && userProfile.success == 1)
                            if (isExists) {
                                // userDetails is read with !!. A success response without it
                                // throws here, and the catch leaves the old balance on screen.
                                this@TinPattiActivity.binding.tvAccountBalance.text = "₹" + userProfile?.userDetails!!.currentBalance
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        val errorMessage = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // If pd is null, the !! below throws and the catch skips the log line, but the
                // toast still shows.
                override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                    t.printStackTrace()

                    try {
                        pd!!.dismiss()
                        Log.e("Attraction ", RetrofitError.showErrorMessage(t))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Toast.makeText(this@TinPattiActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Asks for confirmation in a dialog that back or an outside touch cannot dismiss. Only OK logs
     * out; Cancel just closes the dialog.
     */
    fun userLogout(view: View){
        try {
            val dialog = Dialog(this@TinPattiActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.logout_dialog)
            val textDialog =
                dialog.findViewById<View>(R.id.text_dialog) as TextView
            val image =
                dialog.findViewById<View>(R.id.icAlert) as ImageView
            image.setBackgroundColor(Color.RED)
            image.setImageResource(R.drawable.logout)
            image.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorWhite
                ), PorterDuff.Mode.MULTIPLY
            )
            textDialog.text = "Do you want to Logout?"

            //set up button
            val button: Button =
                dialog.findViewById<View>(R.id.btn_cancel_dialog) as Button
            val buttonok: Button =
                dialog.findViewById<View>(R.id.btn_ok_dialog) as Button
            // OK wipes every value in the SharedPref preference file, then opens LoginActivity and
            // finishes this screen.
            buttonok.setOnClickListener {
                dialog.dismiss()
                if (sharedPreferencesObj != null) {
                    val preferences = sharedPreferencesObj!!.pref
                    if (preferences != null) {
                        val editor = preferences.edit()
                        // apply changes the in-memory values at once and writes to disk in the
                        // background, so the login screen is started without waiting for the
                        // write.
                        editor?.clear()?.apply()
                    }
                }
                val intent = Intent(this@TinPattiActivity, LoginActivity::class.java)
                overridePendingTransition(0, 0)
                // If the task already holds a LoginActivity, CLEAR_TOP removes the activities
                // above it and shows it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            //set up button
            button.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the current game's times and decides from them whether bidding is open. Every
     * comparison uses the server's currentTime rather than the device clock, so a wrong phone
     * clock does not change the result.
     */
    fun latestGameDetailsByUserID() {
        try {
            val deviceId = getDeviceId(this)
            usermodel.deviceID = deviceId
            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            val call =
                RetrofitFactory.getApiService().getLatestGameStatus(
                    usermodel.check_token,
                    sharedPreferencesObj?.userID, usermodel.deviceID,
                    sharedPreferencesObj?.apiToken, "SinglePatti"
                )
            call.enqueue(object : Callback<LatestGameStatusDao> {
                override fun onResponse(call: Call<LatestGameStatusDao>, response: Response<LatestGameStatusDao>) {
                    if (response.isSuccessful) {
                        try {
                            val latestGameDetails = response.body()

                            val isExists = (latestGameDetails != null && latestGameDetails.success != null && latestGameDetails.success== 1)
                            if(isExists) {

                                Log.e("latestGameDetails", "latestGameDetails in Teenpatti>>  " + Gson().toJson(latestGameDetails))

                                // Each time string must match dd MMM,yyyy HH:mm:ss: a two-digit
                                // day, a month abbreviation, a comma with no space, the year, then
                                // 24-hour time. Locale.US keeps the month parsing in English on
                                // any device. A null or mismatched string throws, the catch ends
                                // the method, and the label keeps its previous state.
                                dateCur = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US).parse(latestGameDetails?.currentTime)
                                dateBidStart = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US).parse(latestGameDetails?.latestBidDetails?.bidStartTime)
                                dateBidEnd = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US).parse(latestGameDetails?.latestBidDetails?.bidEndTime)
                                dateGameStart = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US).parse(latestGameDetails?.latestBidDetails?.gameStartTime)
                                dateGameEnd = SimpleDateFormat("dd MMM,yyyy HH:mm:ss", Locale.US).parse(latestGameDetails?.latestBidDetails?.gameEndTime)

                                // Both ends of each window are inclusive. With bid start 10:00,
                                // bid end 10:10 and game end 10:15, a current time of 10:05 opens
                                // bidding and 10:12 closes it. Exactly 10:10 matches this first
                                // branch, so bidding stays open.
                                if (dateCur <= dateBidEnd && dateCur >= dateBidStart) {
                                    binding.tvBidNow.isClickable = true
                                    binding.tvBidNow.text = "Bid now"
                                } else if (dateCur <= dateGameEnd && dateCur >= dateBidEnd) {
                                    binding.tvBidNow.text = "Bid closed"
                                    binding.tvBidNow.isClickable = false
                                } else {
                                    // Reached when the current time is before bid start or after
                                    // game end. Bidding is opened then only if the game name is
                                    // Game 1, ignoring case. A null gameName compares false and
                                    // closes bidding, and a null latestBidDetails throws into the
                                    // catch.
                                    if (latestGameDetails?.latestBidDetails!!.gameName.equals("Game 1", ignoreCase = true))
                                    {
                                        val cal = Calendar.getInstance()
                                        val dateFormat = SimpleDateFormat("dd MMM,yyyy HH:mm:ss" , Locale.US)
                                        dateFormat.format(cal.getTime())
                                        binding.tvBidNow.isClickable = true
                                        binding.tvBidNow.text = "Bid now"
                                    }
                                    else
                                    {
                                        binding.tvBidNow.text = "Bid closed"
                                        binding.tvBidNow.isClickable = false
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        val errorMessage = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                override fun onFailure(call: Call<LatestGameStatusDao>, t: Throwable) {
                    t.printStackTrace()

                    try {
                        pd!!.dismiss()
                        Log.e("Attraction ", RetrofitError.showErrorMessage(t))
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                            return
                        }

                    }

                    try {
                        Toast.makeText(this@TinPattiActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses which countdown to run from the game times and starts it with one-second ticks. It
     * sets the label text but not whether the label is clickable. With a current time of 10:05
     * inside the bidding window and bid end at 10:10, it starts a Bid countdown of 300000 ms. If
     * the current time is past game end and isFirstGame is false, no branch matches and no timer
     * starts.
     */
    private fun setTimer(dateCur: Date, dateBidStart: Date, dateBidEnd: Date, dateGameStart: Date, dateGameEnd: Date, isFirstGame: Boolean) {
        var timeRemaining = 0L
        timeRemaining += 60000 * 0
        timeRemaining += 1000 * 0
        val milliSecond = 1000
        if (dateCur >= dateBidStart && dateCur <= dateBidEnd) {
            timer(timeRemaining + (dateBidEnd.time - dateCur.time), milliSecond.toLong(), "Bid").start()
            binding.tvBidNow.text = "Bid now"
        } else if (isFirstGame) {
            timer(timeRemaining + (dateBidEnd.time - dateCur.time), milliSecond.toLong(), "Bid").start()
            binding.tvBidNow.text = "Bid now"
        } else if (dateCur.time < dateGameStart.time) {
            timer(timeRemaining + (dateGameStart.time - dateCur.time), milliSecond.toLong(), "Game").start()
            binding.tvBidNow.text = "Bid closed"
        } else if (dateCur.time < dateGameEnd.time) {
            timer(timeRemaining + (dateGameEnd.time - dateCur.time), milliSecond.toLong(), "GameStarted").start()
            binding.tvBidNow.text = "Bid closed"
        }
    }

    /**
     * Builds a countdown but does not start it; the caller must call start. Each tick formats the
     * remaining time. When the countdown finishes, the balance and game status are fetched again,
     * which sets the Bid now label for the next phase.
     */
    private fun timer(millisInFuture: Long, countDownInterval: Long, strMode: String): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                timeString(millisUntilFinished, strMode)
            }

            override fun onFinish() {
                try {
                    userDetailsByID()
                    latestGameDetailsByUserID()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Splits the remaining milliseconds into days, hours, minutes and seconds by taking off each
     * unit in turn. In Bid mode, 3725000 ms gives 1 h, 2 m and 5 s, and the text Bidding time
     * Remains: 01 h 02 m 05 s. Days are never shown, and the two game modes drop hours as well, so
     * the same 3725000 ms shows only 02 m 05 s there.
     */
    fun timeString(millisUntilFinished: Long, strMode: String?): String {
        var millisUntilFinished = millisUntilFinished
        val day = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        millisUntilFinished -= TimeUnit.DAYS.toMillis(day)
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        val timeText: String
        // Mode names match ignoring case. Any value other than Bid or GameStarted, including null,
        // gives the Game will start after text.
        if (strMode.equals("Bid", ignoreCase = true)) {
            if (hours > 0) {
                timeText = String.format(
                    Locale.getDefault(), "Bidding time Remains: %02d h %02d m %02d s", hours, minutes,
                    seconds)
            } else {
                timeText =
                    String.format(Locale.getDefault(), "Bidding time Remains: %02d m %02d s", minutes, seconds)
            }
        } else if (strMode.equals("GameStarted", ignoreCase = true)) {
            timeText = String.format(Locale.getDefault(), "Game is Running: %02d m %02d s", minutes, seconds)
        } else {
            timeText =
                String.format(Locale.getDefault(), "Game will start after: %02d m %02d s", minutes, seconds)
        }
        return timeText
    }

    /**
     * Sends only the head of the list. The next step starts from the response callback in
     * placeYourBidNow, so requests go out one after another and never together. An empty list goes
     * straight to the summary dialog.
     */
    private fun placeBidRecursively(bidItems: ArrayList<BidItemsModel>) {
        try {

            if (!bidItems.isEmpty()) {
                // The number is sent with a TP_ prefix, and this prefixed form is what ends up in
                // the result lists.
                selectedCard = "TP_" +  bidItems[0].bidNumber
                // bidAmount is read with !!. A null amount throws into the catch, and no request
                // is sent for that bid.
                val bidAmt = bidItems[0].bidAmount!!
                placeYourBidNow(bidAmt , selectedCard , bidItems)
            }
            else
            {
                showSuccessFailureAlert(successfulBidList , failedBidList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a message from the two result lists, strips the TP_ prefix and joins the numbers with
     * a comma and a space. It shows the message in an OK-only dialog, refreshes the balance and
     * closes the loader. For example, TP_123 and TP_456 as successes with TP_789 as a failure give
     * Successful Bids : 123, 456 and then Failed Bids : 789 on separate lines. An empty result
     * list leaves its line out.
     */
    private  fun showSuccessFailureAlert(successfulBidList : ArrayList<String> , failedBidList : ArrayList<String>){
        try {
            var successfullBids = ""
            var failedBids = ""

            for ((index , item) in successfulBidList.withIndex())
            {
                if (index == 0)
                {
                    successfullBids =  item.replace("TP_" , "")
                }
                else{
                    successfullBids = successfullBids+  ", " + item.replace("TP_" , "")
                }
            }

            for ((index , item) in failedBidList.withIndex())
            {
                if (index == 0)
                {
                    failedBids =  item.replace("TP_" , "")
                }
                else{
                    failedBids = failedBids+  ", " + item.replace("TP_" , "")
                }
            }

            var finalMessage = "Bid has been placed with following results,\n"

            if (successfullBids.isNotEmpty()) {
                finalMessage = "$finalMessage Successful Bids : $successfullBids \n"
            }

            if (failedBids.isNotEmpty()) {
                finalMessage = "$finalMessage Failed Bids : $failedBids"
            }

            val dialog = Dialog(this@TinPattiActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.ok_dialog)
            val textDialog = dialog.findViewById<View>(R.id.text_dialog) as TextView
            textDialog.text = finalMessage

            //set up button
            val buttonok = dialog.findViewById<View>(R.id.btn_dialog) as Button

            // Fetches the balance again so the label shows the server's figure after this run;
            // clickOnAdd's balance check reads that label.
            userDetailsByID()
            buttonok.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()

            closeLoader()
            // The adapter keeps its own rows, added separately in clickOnAdd, so both it and
            // bidItemList are emptied. So are the two result lists, for the next batch's summary.
            bidItemList?.clear()
            successfulBidList.clear()
            failedBidList.clear()

            if (adapter != null) {
                adapter!!.removeAll()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a sending run only when the admin settings have fatafatOn equal to Y and the queue is
     * not empty; with an empty queue the tap does nothing. The View parameter is not read.
     */
    fun clickOnBidNow(view: View){
        try {
            if(adminSettings!!.fatafatOn == "Y") {
                if (!bidItemList!!.isEmpty()) {
                    openLoader(this, "Please wait..")
                    placeBidRecursively(bidItemList!!)
                }
            }
            else
            {
                Toast.makeText(this, "Game has been closed. Please try again later", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends one bid with the user ID, API token, device ID, amount, prefixed number and a fixed
     * game-type string. Every response, whether success or error, records the number in one result
     * list, drops the head of the queue and moves on, so each queued bid is tried once per run.
     * Only a network failure stops the run, and it keeps the head in the queue.
     */
    private  fun placeYourBidNow(bidAmount : String, selectedCard : String ,bidItems: ArrayList<BidItemsModel>){
        try {
            val deviceId = getDeviceId(this)
            usermodel.deviceID = deviceId
            Log.e("deviceID", "deviceID >>>" + usermodel.deviceID)
            val user_id = sharedPreferencesObj?.userID
            Log.e("userID", "userID >>>" + user_id)
            Log.e("bidAmount", "bidAmount >>>$bidAmount")
            Log.e("selectedCard", "selectedCard >>>$selectedCard")

            val call = RetrofitFactory.getApiService().userPlaceBid(
                usermodel.check_token, usermodel.deviceID,
                sharedPreferencesObj?.userID, sharedPreferencesObj!!.apiToken,
                bidAmount, selectedCard , "TriplePatti"
            )

            call.enqueue(object : Callback<BidPlacedDao> {
                override fun onResponse(call: Call<BidPlacedDao>, response: Response<BidPlacedDao>) {
                    // The loader is closed as soon as any response arrives and opened again below
                    // for a following request in the chain, so Bid now can't start a second chain.
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            val bidPlacedDao = response.body()
                            Log.e("bidPlacedDao", "" + Gson().toJson(bidPlacedDao))

                            val isExists = (bidPlacedDao != null && bidPlacedDao.success != null && bidPlacedDao.success== 1)
                            // success must be exactly 1. Any other value, or a null body, counts
                            // the bid as failed.
                            if(isExists) {
                                successfulBidList.add(selectedCard)
                                // bidItems is bidItemList, so this also removes the bid from the
                                // queue. The adapter's rows stay until the summary calls
                                // removeAll.
                                bidItems.removeAt(0)

                                // Clears both input fields and puts focus back on the number
                                // field. This also wipes anything the user typed while the run was
                                // in progress.
                                binding.edtBidAmount.setText("")
                                binding.tvAutoBidValue.requestFocus()
                                binding.tvAutoBidValue.setText("")
                                this@TinPattiActivity.selectedCard = ""
                                if (!bidItems.isEmpty()) {
                                    openLoader(this@TinPattiActivity, "Please wait..")
                                    placeBidRecursively(bidItems)
                                }
                                else
                                {
                                    showSuccessFailureAlert(successfulBidList , failedBidList)
                                }
                            }
                            else
                            {
                                // Same steps as the success branch, except that the number goes to
                                // failedBidList.
                                failedBidList.add(selectedCard)

                                bidItems.removeAt(0)

                                binding.edtBidAmount.setText("")
                                binding.tvAutoBidValue.requestFocus()
                                binding.tvAutoBidValue.setText("")
                                this@TinPattiActivity.selectedCard = ""
                                if (!bidItems.isEmpty()) {
                                    openLoader(this@TinPattiActivity, "Please wait..")
                                    placeBidRecursively(bidItems)
                                }
                                else
                                {
                                    showSuccessFailureAlert(successfulBidList , failedBidList)
                                }
                            }


                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        val errorMessage = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $errorMessage")
                        // An error status counts as a failed bid too, and the chain moves on (an
                        // empty list goes to the summary, which closes the loader).
                        failedBidList.add(selectedCard)
                        bidItems.removeAt(0)
                        openLoader(this@TinPattiActivity, "Please wait..")
                        placeBidRecursively(bidItems)
                    }
                }

                // A network failure leaves the head item in the list and stops sending; the rows
                // shown go back to the bids still queued.
                override fun onFailure(call: Call<BidPlacedDao>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        this@TinPattiActivity.pd!!.dismiss()
                        Log.e("Attraction ", RetrofitError.showErrorMessage(t))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // bidItems is bidItemList itself, so the rows rebuilt here are the same
                    // entries a later Bid now will send, starting with the bid whose request
                    // failed. The result lists are not cleared here, so the next summary also
                    // includes this run's earlier results.
                    adapter!!.removeAll()
                    adapter!!.addAll(bidItems)

                    Toast.makeText(this@TinPattiActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires the five bottom-bar icons, each opening its screen with CLEAR_TOP. None of them calls
     * finish, so whether this screen stays depends on whether CLEAR_TOP finds the target below it
     * in the task.
     */
    private  fun setBottomNav(){
        val img_profile = findViewById<ImageView>(R.id.img_profile)
        val img_transaction_history = findViewById<ImageView>(R.id.img_transaction_history)
        val img_withdraw = findViewById<ImageView>(R.id.img_withdraw)
        val img_your_earning = findViewById<ImageView>(R.id.img_your_earning)
        val img_home = findViewById<ImageView>(R.id.img_home)

        img_profile.setOnClickListener {
            try {
                //setting onclickListener on profile
                val intent = Intent(this@TinPattiActivity, ProfileActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        img_transaction_history.setOnClickListener {
            try {
                //setting onclickListener on Transation History
                val intent = Intent(this@TinPattiActivity, TransactionHistoryActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        img_withdraw.setOnClickListener {
            try {
                val intent = Intent(this@TinPattiActivity, WithdrawMoneyActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        img_your_earning.setOnClickListener {
            try {
                val intent = Intent(this@TinPattiActivity, TodaysGameResultActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        img_home.setOnClickListener {
            try {

                val intent = Intent(this@TinPattiActivity, ChooseGameActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Back always goes to ChooseGameActivity rather than the previous screen, and this screen is
     * finished. CLEAR_TOP brings back a hub already in the task rather than stacking a second one.
     */
    override fun onBackPressed() {
        val intent = Intent(this@TinPattiActivity, ChooseGameActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        overridePendingTransition(0, 0)

        finish()
    }

    /**
     * Validates the typed number and amount and, if every check passes, appends one bid to both
     * bidItemList and the adapter. The checks run in order and stop at the first failure: number
     * present, three characters after trimming, exact member of cardValueList, amount present,
     * amount from 10 up to the cached maximum, and amount not above the shown balance.
     */
    fun clickOnAdd(view: View){
        Log.e("Serial no", "Serial no >>>$count")
        Log.e("bidNumber", "bidNumber >>>" + binding.tvAutoBidValue.text)
        Log.e("bidAmount", "bidAmount >>>" + binding.edtBidAmount.text)

        // Stored untrimmed, so the membership check uses the text exactly as typed. For example,
        // 123 with a trailing space passes the length check on its trimmed form but fails
        // membership with the invalid-number message.
        selectedCard = binding.tvAutoBidValue.text.toString()

        if (binding.tvAutoBidValue.text.toString().trim() == ""){
            showWarningMessage(this, "Bid Amount", "Please Enter Your Lucky Number to Bid the Game.")
        }
        else if (binding.tvAutoBidValue.text.toString().trim().length != 3){
            showWarningMessage(this, "Bid Amount", "Please Enter Your Lucky Number to Bid the Game.")
        }

        else if (!cardValueList.contains(selectedCard)) {
            showWarningMessage(this, "Error", "You have entered an invalid number.")
        }
        else  if (binding.edtBidAmount?.getText().toString().equals("")) {
            showWarningMessage(this, "Bid Amount", "You haven't choose any Bid Amount.")
        }
        else {
            // maxBidAmountTeen is cached by loadAdminSettings. A maximum or an amount that is not a
            // whole number (an amount too large for an Int, say) gets the range warning.
            val maxBidAmount = sharedPreferencesObj!!.maxBidAmountTeen?.toIntOrNull() ?: 0
            val enteredAmount = binding.edtBidAmount.text.toString().toIntOrNull() ?: 0
            // Both bounds are inclusive. With a cached maximum of 500, the amounts 10 and 500
            // pass, while 9 and 501 get the range warning. A missing or non-numeric maximum
            // becomes 0, so every amount fails this check.
            if (10 <= enteredAmount && enteredAmount <= maxBidAmount) {
                try {

                    if ((binding.edtBidAmount.text.toString().toDouble() <= binding.tvAccountBalance.text.toString()
                            .replace("₹", "").trim().toDouble())
                    ) {
                        val bidItemObj = BidItemsModel()
                        bidItemObj.serialNo = count
                        bidItemObj.bidNumber = binding.tvAutoBidValue.text.toString()
                        bidItemObj.bidAmount = binding.edtBidAmount.text.toString()
                        bidItemList!!.add(bidItemObj)
                        adapter!!.add(bidItemObj)
                        binding.tvAutoBidValue.setText("")
                        binding.edtBidAmount.setText("")
                        binding.tvAutoBidValue.requestFocus()
                        // The header and the Bid now label become visible on the first add, and
                        // nothing in this class hides them again when the list empties.
                        binding.llBidHeader.visibility = View.VISIBLE
                        binding.tvBidNow.visibility = View.VISIBLE
                        count++
                    } else {
                        showWarningMessage(
                            this, "Bid Amount",
                            "You have insufficient balance. Please add some money to Bid now "
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else
            {
                // The message quotes the raw cached string, so a maximum that was never stored
                // appears as null in the text.
                showWarningMessage(this, "Bid Amount", "Bidding amount varies from Min: Rs. 10 to Max: Rs. "+sharedPreferencesObj!!.maxBidAmountTeen+" in a single day attempt.")
            }
        }

    }
}
