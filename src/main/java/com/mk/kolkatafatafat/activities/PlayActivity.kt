/*
 * Shows a twelve-slice lucky wheel and fetches the current game result from the API. It then spins
 * the wheel to land on the winning card and sends the outcome to WinActivity. onCreate builds the
 * slices and registers the landing listener, and getLatestGameDetails fills winner_card and
 * selected_card from the response and starts the spin. The listener reads only those two fields,
 * so the outcome depends on the response having set them. Back leads to ChooseGameActivity.
 */
package com.mk.kolkatafatafat.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.model.CurrentGameResultDao
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref
import java.util.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rubikstudio.library.LuckyWheelView
import rubikstudio.library.model.LuckyItem

class PlayActivity : BaseActivity() {
    var sharedPreferencesObj: SharedPref? = null
    var luckyWheelView: LuckyWheelView? = null
    internal var data: MutableList<LuckyItem> = ArrayList()
    /**
     * Request holder: deviceID is filled just before the call, and check_token is sent with it.
     */
    val usermodel = UserModel()
    var device_id: String? = null
    // Card keys in the same order as the wheel items added in onCreate
    val indexArray = arrayOf("L7_a","RS_1","RS_2","RS_3","RS_4","RS_5","L7_b","BS_1","BS_2","BS_3","BS_4","BS_5")
    /**
     * The bid card picked from the response. It stays empty when there is no usable bid, which the
     * listener reports with an empty status.
     */
    var selected_card = ""
    /**
     * Winning card key from the response. It is the spin target through indexArray and is passed
     * on as the winner_card extra.
     */
    var winner_card = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play)
        sharedPreferencesObj = SharedPref(this)
        luckyWheelView = findViewById<View>(R.id.luckyWheel) as LuckyWheelView
        // Twelve slices: index 0 and 6 use sevn on black, 1–5 use red and 7–11 use black,
        // alternating GREEN and WHITE, matching indexArray position by position.
        var item = LuckyItem()
        item.icon = R.drawable.sevn
        item.color = Color.BLACK
        data.add(item)
        item = LuckyItem()
        item.icon = R.drawable.red
        item.color = Color.GREEN
        data.add(item)
        item = LuckyItem()
        item.icon = R.drawable.red
        item.color = Color.WHITE
        data.add(item)
        item = LuckyItem()
        item.icon = R.drawable.red
        item.color = Color.GREEN
        data.add(item)
        item = LuckyItem()
        item.icon = R.drawable.red
        item.color = Color.WHITE
        data.add(item)
        item = LuckyItem()
        item.icon = R.drawable.red
        item.color = Color.GREEN
        data.add(item)
        item = LuckyItem()
        item.icon = R.drawable.sevn
        item.color = Color.BLACK
        data.add(item)
        item = LuckyItem()
        item.icon = R.drawable.black
        item.color = Color.GREEN
        data.add(item)
        item = LuckyItem()
        item.icon = R.drawable.black
        item.color = Color.WHITE
        data.add(item)
        item = LuckyItem()
        item.icon = R.drawable.black
        item.color = Color.GREEN
        data.add(item)
        item = LuckyItem()
        item.icon = R.drawable.black
        item.color = Color.WHITE
        data.add(item)
        item = LuckyItem()
        item.icon = R.drawable.black
        item.color = Color.GREEN
        data.add(item)
        // This only enqueues the request; the wheel gets its data and starts turning later, from
        // the response callback.
        getLatestGameDetails()
        // The landing index is not used. An empty selected_card sends status "", a
        // case-insensitive substring match in winner_card sends "win" (e.g. "rs_3" in "RS_3"), and
        // anything else sends "lost". Every branch finishes this screen.
        luckyWheelView!!.setLuckyRoundItemSelectedListener {index->
            if (selected_card.isEmpty()){
                val i = Intent(this@PlayActivity, WinActivity::class.java)
                i.putExtra("winner_card",winner_card)
                i.putExtra("status","")
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
                finish()
            }else if (winner_card.contains(selected_card,true)){
                val i = Intent(this@PlayActivity, WinActivity::class.java)
                i.putExtra("winner_card",winner_card)
                i.putExtra("status","win")
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
                finish()
            }
            else{
                val i = Intent(this@PlayActivity, WinActivity::class.java)
                i.putExtra("winner_card",winner_card)
                i.putExtra("status","lost")
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
                finish()
            }
        }
    }

    private fun getRandomIndex(): Int {
        val rand = Random()
        // Returns 0 to data.size - 2, e.g. 0–10 for the twelve slices; nextInt throws if data has
        // fewer than two items.
        return rand.nextInt(data.size - 1) + 0
    }

    private fun getRandomRound(): Int {
        val rand = Random()
        // Returns 15 to 24 inclusive, since nextInt(10) yields 0–9.
        return rand.nextInt(10) + 15
    }

    /**
     * Sends the user ID, device ID and token with a fixed string argument. On a response with
     * success == 1, it sets winner_card and selected_card, then spins the wheel to the winning
     * slice.
     */
    private fun getLatestGameDetails() {
        try {
            usermodel.deviceID = getDeviceId(this@PlayActivity)
            Log.e("UserId", "UserId >>>" + sharedPreferencesObj!!.userID)
            // Logs only whether a token is present, never its value.
            Log.e("apiToken", "apiToken >>>" + (if (sharedPreferencesObj!!.apiToken != null) "set" else "null"))
            openLoader(this, "Please wait..")
            val call = RetrofitFactory.getApiService().getCurrentGameResults(
                usermodel.check_token,
                sharedPreferencesObj?.userID, usermodel.deviceID,
                sharedPreferencesObj!!.apiToken,"Lucky100"
            )
            call!!.enqueue(object : Callback<CurrentGameResultDao?> {
                override fun onResponse(
                    call: Call<CurrentGameResultDao?>,
                    response: Response<CurrentGameResultDao?>
                ) {
                    if (response.isSuccessful) {
                        try {
                            // Closed first, so the loader goes away on any successful HTTP
                            // response, even when success is not 1 or the parsing below throws; in
                            // those cases the wheel never starts.
                            closeLoader()
                            Log.e("response.body()",Gson().toJson(response.body()))
                            val currentGameDetail = response.body()
                            Log.e("CurrentGame",Gson().toJson(currentGameDetail))
                            // Any other success value, or a null body, leaves the wheel idle.
                            if (currentGameDetail?.success == 1) {
                                try {
                                    val playGameDetails = currentGameDetail.playGameDetails
                                    // A null playGameDetails throws here, and the inner catch
                                    // skips the spin.
                                    winner_card = playGameDetails!!.winnerCard.toString()
                                    try {
                                        // Takes the user's bid whose card the winner contains, else the
                                        // first bid. A null or empty bid list throws here. selected_card
                                        // then stays "", and the spin result goes out as "no bid".
                                        val userBidDetails = playGameDetails.userBidDetails!!
                                        val userBid = userBidDetails.firstOrNull { winner_card.contains("${it.selectedCard}", true) } ?: userBidDetails[0]
                                        selected_card = "${userBid.selectedCard}"
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        selected_card = ""
                                    }
                                    // Slices are handed to the wheel only now. Touch is disabled
                                    // so the wheel turns only toward the server's result.
                                    luckyWheelView!!.setData(data)
                                    luckyWheelView!!.setTouchEnabled(false)
                                    luckyWheelView!!.setRound(55)

                                    // The target is winner_card's position in indexArray, e.g.
                                    // "BS_2" gives 8, a black WHITE slice; a key not in the array
                                    // gives -1.
                                    luckyWheelView!!.startLuckyWheelWithTargetIndex(indexArray.indexOf(winner_card))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // HTTP error codes become a message shown as a toast, and the wheel stays
                        // idle.
                        val errorMessage = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $errorMessage")
                        closeLoader()
                        Toast.makeText(this@PlayActivity, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }

                // Network or conversion failure: dismisses pd and logs the mapped message. The
                // connection toast is shown even if the dismissal throws.
                override fun onFailure(call: Call<CurrentGameResultDao?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        pd.dismiss()
                        val message = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Toast.makeText(
                        this@PlayActivity,
                        "Check your internet connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e: Exception) {
            // Catches only errors raised while building or enqueuing the call, such as a null
            // sharedPreferencesObj; errors in the callback are caught inside it.
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Back always goes to ChooseGameActivity with no transition animation and closes this
        // screen. CLEAR_TOP brings back a hub already in the task rather than stacking a second one.
        startActivity(Intent(this@PlayActivity, ChooseGameActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        overridePendingTransition(0, 0)
        finish()
    }
}
