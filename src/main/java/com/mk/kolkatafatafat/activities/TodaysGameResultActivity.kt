/*
 * Shows today's game results as a paged grid, eight per row, fetched from a remote service, with a
 * bottom navigation bar and a logout dialog. onCreate inflates the layout, attaches an initially
 * empty adapter to an eight-column grid, loads the first page and installs a scroll listener that
 * asks for more. Each request sends index as the page number and noOfItem as the page size. A
 * successful reply advances index, reverses the order within each row of eight and appends the
 * rows to the adapter. The listener stops asking once index passes maxIndex, and uses isLoading to
 * avoid starting overlapping loads.
 */
package com.mk.kolkatafatafat.activities

import android.annotation.SuppressLint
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

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.adapter.TodaysGameResultNewMumbaiAdpater
import com.mk.kolkatafatafat.databinding.ActivityTodaysGameResultBinding
import com.mk.kolkatafatafat.listner.PaginationScrollListener
import com.mk.kolkatafatafat.model.TodaysGameDetail
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.UserProfileModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref
import com.mk.kolkatafatafat.utils.Toolkit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TodaysGameResultActivity : BaseActivity() {
    lateinit var binding : ActivityTodaysGameResultBinding
    var newMumbaiAdapter: TodaysGameResultNewMumbaiAdpater? = null
    var sharedPreferencesObj: SharedPref? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var linearLayoutManagerNewMumbai: LinearLayoutManager? = null
    val usermodel: UserModel = UserModel()
    var device_id: String? = null
    /**
     * Next page number sent to the server. It starts at 1 and is incremented in onResponse only
     * when the HTTP call succeeds.
     */
    var index: Int = 1
    /**
     * Upper bound checked in loadMoreItems: index starts at 1, so pages 1 to 5 can be requested,
     * and after the fifth success index is 6 and scrolling loads nothing more.
     */
    var maxIndex: Int = 5
    var searchIndex: Int = 1
    /**
     * Page size sent to the server; 16 items fill exactly two rows of the eight-column grid.
     */
    var noOfItem: Int = 16
    /**
     * Set true before a scroll-triggered load and cleared in the callbacks; the scroll listener
     * reads it to decide whether another load may start.
     */
    var isLoading: Boolean = false
    var isLastPage: Boolean = false

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Inflates into the inherited frameLayout so the base activity's chrome stays around this
         // content, then binds the resulting view.
         val view = layoutInflater.inflate(R.layout.activity_todays_game_result, frameLayout)
        binding = ActivityTodaysGameResultBinding.bind(view)
        val gameDetails = ArrayList<TodaysGameDetail>()
        // The adapter starts with an empty list; every page is appended later through addData.
        newMumbaiAdapter =TodaysGameResultNewMumbaiAdpater(this, gameDetails,this)
        sharedPreferencesObj = SharedPref(this)
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The New Mumbai grid is the one shown at start; clickOnTheLucky100 and clickOnNewMumbai
        // swap these two visibilities.
        binding.rvTodaysGameList.visibility= View.GONE
        binding.rvTodaysGameListNewMumbai.visibility= View.VISIBLE
        // The span count of 8 must match the chunk size 8 passed to splitAndReverseMerge, so that
        // each reversed chunk lines up with one grid row.
        val layoutManager= GridLayoutManager(this,8)
        binding.rvTodaysGameListNewMumbai.layoutManager =layoutManager
        binding.rvTodaysGameListNewMumbai.itemAnimator = DefaultItemAnimator()
        binding.rvTodaysGameListNewMumbai.adapter = newMumbaiAdapter
        // The first page is requested directly, without setting isLoading.
        loadTodaysGameForNewMumbai()
        setBottomNav()
        try {
            binding.rvTodaysGameListNewMumbai.addOnScrollListener(object :
                PaginationScrollListener(layoutManager) {
                override val isLastPage: Boolean
                    get() = this@TodaysGameResultActivity.isLastPage

                public override fun isLoading(): Boolean {
                    return this@TodaysGameResultActivity.isLoading
                }

                override fun loadMoreItems() {
                    // Once index exceeds maxIndex, scroll events trigger no further requests.
                    if (index <= maxIndex) {
                        isLoading = true
                        loadTodaysGameForNewMumbai()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun loadTodaysGameForNewMumbai() {
        try {
            // The device id is refreshed on every call before it is sent.
            usermodel.deviceID=getDeviceId(this)
            // The loader is closed by closeLoader on a response and by pd.dismiss on a failure.
            openLoader(this,"Please wait..")
            Log.e("usermodel","usermodel > "+Gson().toJson(usermodel))
            Log.e("userID","userID > "+sharedPreferencesObj!!.userID)
            // Arguments go in this order: token check, device id, stored user id, stored API
            // token, the fixed game type "SinglePatti", then page number and page size, both as
            // strings.
            RetrofitFactory.getApiService()
                .getTodaysGameResultsForNewMumbai(usermodel.check_token,
                    usermodel.deviceID,sharedPreferencesObj!!.userID,
                    sharedPreferencesObj!!.apiToken,"SinglePatti",index.toString(),noOfItem.toString()).enqueue(object : Callback<UserProfileModel>{
                    override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                        closeLoader()
                        if (response.isSuccessful) {
                            try {
                                Log.e("Todays game new mumbai", "" + Gson().toJson(response.body()))
                                val todaysGameDetail: UserProfileModel? = response.body()
                                // index advances before the success flag is checked, so a reply
                                // whose success is not 1 still moves on to the next page.
                                index++
                                if (todaysGameDetail != null && todaysGameDetail.success == 1) {
                                    isLoading = false
                                    val results = todaysGameDetail.todaysGameDetails
                                    val finalResult = ArrayList<TodaysGameDetail>()
                                    // Both branches add the item, so finalResult holds every
                                    // result in its original order whatever its status.
                                    for (i in 0 until results.size) {
                                        if (results[i].gameStatus.equals("completed",
                                                ignoreCase = true) || results.get(i).gameStatus.equals("published", ignoreCase = true)) {
                                            finalResult.add(results[i])
                                        } else {
                                            finalResult.add(results[i])
                                        }
                                    }
                                    // The items are reordered into grid rows; for example, 16
                                    // results 1..16 become 8..1 followed by 16..9.
                                    val newList = splitAndReverseMerge(finalResult,8)
                                    newMumbaiAdapter?.addData(newList)
                                }
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        } else {
                            // A non-2xx reply only maps the code to a message and logs it; index
                            // is not advanced, so the next scroll-triggered load asks for the same
                            // page again.
                            isLoading = false
                            val error: String = RetrofitError.codeToErrorMessage(response.code())
                            Log.e("Error", "onResponse: $error")
                        }
                    }
                    override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                        t.printStackTrace()
                        // On a network or parsing failure, index stays unchanged and loading is
                        // re-enabled, so a later scroll retries the same page.
                        isLoading = false
                        try {
                            pd.dismiss()
                            val errorMsg: String = RetrofitError.showErrorMessage(t)
                            Log.e("Attraction ", errorMsg)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })

        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Reverses the order inside each consecutive chunk while keeping the chunks in order; the
     * last, shorter chunk is reversed too. For example, items 1..10 with chunkSize 8 give
     * 8,7,6,5,4,3,2,1,10,9, and an empty list gives an empty list. Kotlin's chunked throws
     * IllegalArgumentException if chunkSize is not positive.
     */
    fun <T> splitAndReverseMerge(list: List<T>, chunkSize: Int): ArrayList<T> {
        val chunks = list.chunked(chunkSize)
        val reversedChunks = chunks.map { it.reversed() }
        return ArrayList(reversedChunks.flatten())
    }
    /**
     * Opens a confirmation dialog that cannot be dismissed by back or an outside tap, only by its
     * two buttons.
     */
    fun userLogout(view: View){
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.logout_dialog)
            val tvText = dialog.findViewById<TextView>(R.id.text_dialog)
            val img = dialog.findViewById<ImageView>(R.id.icAlert)
            img.setBackgroundColor(Color.RED)
            img.setImageResource(R.drawable.logout)
            // MULTIPLY with white keeps the drawable's own colours, so the icon shows unchanged on
            // the red background.
            img.setColorFilter(ContextCompat.getColor(applicationContext, R.color.colorWhite), PorterDuff.Mode.MULTIPLY)
            tvText.setText("Do you want to Logout?")
            val dialogButtonNo = dialog.findViewById<Button>(R.id.btn_cancel_dialog)
            val dialogButtonYes = dialog.findViewById<Button>(R.id.btn_ok_dialog)
            dialogButtonYes.setOnClickListener { view ->
                dialog.dismiss()
                // Clears every stored preference, including the user id and API token that
                // loadTodaysGameForNewMumbai sends, before returning to login.
                sharedPreferencesObj?.pref?.edit()?.clear()?.apply()
                val intent = Intent(this@TodaysGameResultActivity, LoginActivity::class.java)
                overridePendingTransition(0, 0)
                // CLEAR_TOP together with finish() keeps the user from coming back to this screen
                // after logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            dialogButtonNo.setOnClickListener { view -> dialog.dismiss() }
            dialog.show()
        }catch (e :Exception){
            e.printStackTrace()
        }
    }
    /**
     * Wires the shared bottom bar: the earnings icon is tinted because this screen is that tab,
     * and each icon opens its screen and finishes this one.
     */
    private fun setBottomNav(){
        val imgProfile=findViewById<ImageView>(R.id.img_profile)
        val imgTransactionHistory=findViewById<ImageView>(R.id.img_transaction_history)
        val imgWithdraw=findViewById<ImageView>(R.id.img_withdraw)
        val imgYourEarning=findViewById<ImageView>(R.id.img_your_earning)
        val imgHome=findViewById<ImageView>(R.id.img_home)
        imgYourEarning.setColorFilter(ContextCompat.getColor(Toolkit.context, R.color.colorPrimary))

        imgProfile.setOnClickListener {
            try {
                val intent = Intent(this@TodaysGameResultActivity, ProfileActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        imgTransactionHistory.setOnClickListener {
            try {
                val intent = Intent(this@TodaysGameResultActivity, TransactionHistoryActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        imgWithdraw.setOnClickListener {
            try {
                val intent = Intent(this@TodaysGameResultActivity, WithdrawMoneyActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        // Restarts this same activity, which reloads the results from page 1 with a fresh adapter.
        imgYourEarning.setOnClickListener {
            try {
                val intent = Intent(this@TodaysGameResultActivity, TodaysGameResultActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        imgHome.setOnClickListener {
            try {
                val intent = Intent(this@TodaysGameResultActivity, ChooseGameActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    /**
     * Highlights the Lucky 100 tab and shows its list in place of the New Mumbai grid; no data is
     * loaded here.
     */
    fun clickOnTheLucky100(view: View){
        binding.tvLucky100.setTextColor(Color.parseColor("#ffffff"))
        binding.tvNewMumbai.setTextColor(Color.parseColor("#2f2003"))
        binding.tvLucky100.setBackgroundResource(R.drawable.brown_round_background);
        binding.tvNewMumbai.setBackgroundResource(R.drawable.tv_white_border);
        binding.rvTodaysGameList.visibility=View.VISIBLE
        binding.rvTodaysGameListNewMumbai.visibility=View.GONE
    }
    /**
     * Restores the New Mumbai tab styling and grid; the already loaded pages remain in the
     * adapter.
     */
    fun clickOnNewMumbai(view: View){
        binding.tvLucky100.setTextColor(Color.parseColor("#2f2003"))
        binding.tvNewMumbai.setTextColor(Color.parseColor("#ffffff"))
        binding.tvLucky100.setBackgroundResource(R.drawable.tv_white_border);
        binding.tvNewMumbai.setBackgroundResource(R.drawable.brown_round_background);
        binding.rvTodaysGameList.visibility=View.GONE
        binding.rvTodaysGameListNewMumbai.visibility=View.VISIBLE
    }
    /**
     * Back always opens ChooseGameActivity and finishes this screen instead of returning to
     * whatever screen came before it.
     */
    override fun onBackPressed() {
        val intent = Intent(this, ChooseGameActivity::class.java)
        startActivity(intent)
        overridePendingTransition(0,0);
        finish()
    }

}
