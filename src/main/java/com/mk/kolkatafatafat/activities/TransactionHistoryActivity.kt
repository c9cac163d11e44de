/*
 * Shows the signed-in user's transaction history in a RecyclerView and adds the app's bottom
 * navigation and a logout confirmation dialog. onCreate inflates the layout into the base
 * activity's frame, looks up the list and progress views, then calls loadFirstPage. loadFirstPage
 * sends one asynchronous Retrofit request built from the device id, the stored user id and API
 * token, and the current page number. When the response reports success, a PaginationAdapter and a
 * vertical LinearLayoutManager are attached to the list. Every navigation path starts another
 * activity and finishes this one, so this screen is not left on the back stack.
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
import android.widget.ProgressBar
import android.widget.Toast
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.adapter.PaginationAdapter
import com.mk.kolkatafatafat.databinding.ActivityTransactionHistoryBinding
import com.mk.kolkatafatafat.model.TransactionDetail
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.UserProfileModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref
import com.mk.kolkatafatafat.utils.Toolkit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionHistoryActivity : BaseActivity() {
    lateinit var binding: ActivityTransactionHistoryBinding
    var sharedPreferencesObj: SharedPref? = null
    var device_id: String? = null
    var adapter: PaginationAdapter? = null
    var rv: RecyclerView? = null

    private val PAGE_START = 1
    private var isThisLastPage = false
    private val TOTAL_PAGES = 100
    /**
     * Starts at PAGE_START, so the first request sends the page argument "1".
     */
    private var currentPage = PAGE_START
    private var itemIsLoading = false
    var progressBar: ProgressBar? = null
    /**
     * Supplies check_token for the request; loadFirstPage fills in deviceID just before each call.
     */
    val usermodel = UserModel()
    var linearLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated into the base activity's frame
        val view = layoutInflater.inflate(R.layout.activity_transaction_history, frameLayout)
        binding = ActivityTransactionHistoryBinding.bind(view)

        // This must be created before loadFirstPage runs, because the request reads userID and
        // apiToken through !!. If it were missing, the catch in loadFirstPage would swallow the
        // exception after the loader had already been opened.
        sharedPreferencesObj = SharedPref(this)
        rv = findViewById<View>(R.id.rvTransactionList) as RecyclerView
        progressBar = findViewById<View>(R.id.transactionProgress) as ProgressBar
        // The request is enqueued asynchronously, so setBottomNav runs before any response
        // arrives. The response callback depends on rv having been assigned above.
        loadFirstPage()

        setBottomNav()
    }

    /**
     * Shows a dialog that cannot be cancelled, so it closes only through its two buttons. OK wipes
     * every stored preference, including the user id and token, then opens LoginActivity and
     * finishes this screen. Any exception raised while building the dialog is only printed.
     */
    fun userLogout(view: View) {
        try {
            val mDialog = Dialog(this@TransactionHistoryActivity)
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog.setCancelable(false)
            mDialog.setContentView(R.layout.logout_dialog)
            val tv = mDialog.findViewById<View>(R.id.text_dialog) as TextView
            val img = mDialog.findViewById<View>(R.id.icAlert) as ImageView
            img.setBackgroundColor(Color.RED)
            img.setImageResource(R.drawable.logout)
            img.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.colorWhite),
                PorterDuff.Mode.MULTIPLY
            )
            tv.text = "Do you want to Logout?"
            val dialogButton_cancel = mDialog.findViewById<View>(
                R.id.btn_cancel_dialog
            ) as Button
            val dialogButton_ok = mDialog.findViewById<View>(
                R.id.btn_ok_dialog
            ) as Button
            dialogButton_ok.setOnClickListener {
                mDialog.dismiss()
                // clear() empties the whole preference file, not just the login keys, and apply()
                // writes the change asynchronously.
                sharedPreferencesObj?.pref?.edit()?.clear()?.apply()
                val intent = Intent(this@TransactionHistoryActivity, LoginActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            dialogButton_cancel.setOnClickListener { mDialog.dismiss() }
            mDialog.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Tints the transaction-history icon with the primary colour to mark the current screen. Every
     * icon starts its target with CLEAR_TOP and finishes this activity. Tapping the current icon
     * therefore recreates this screen, which requests the first page again.
     */
    private fun setBottomNav() {
        val profile: ImageView = findViewById(R.id.img_profile)
        val transaction_history: ImageView = findViewById(R.id.img_transaction_history)
        val withdraw: ImageView = findViewById(R.id.img_withdraw)
        val your_earning: ImageView = findViewById(R.id.img_your_earning)
        val home: ImageView = findViewById(R.id.img_home)
        transaction_history.setColorFilter(ContextCompat.getColor(Toolkit.context, R.color.colorPrimary))
        profile.setOnClickListener {
            try {
                val intent = Intent(this, ProfileActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                this.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        transaction_history.setOnClickListener {
            try {
                // Restarting this same activity is how a refresh of the list is triggered from the
                // navigation bar.
                val intent = Intent(this, TransactionHistoryActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                this.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        withdraw.setOnClickListener {
            try {
                val intent = Intent(this, WithdrawMoneyActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                this.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        your_earning.setOnClickListener {
            try {
                val intent = Intent(this, TodaysGameResultActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                this.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        home.setOnClickListener {
            try {
                val intent = Intent(this, ChooseGameActivity::class.java)
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                this.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * The loader opened here is closed by closeLoader on any HTTP response; onFailure dismisses pd
     * instead. An exception thrown while building the call, such as a null SharedPref, is printed
     * and leaves the loader open.
     */
    private fun loadFirstPage() {
        try {
            usermodel.deviceID = getDeviceId(this)
            openLoader(this, "Please wait..")
            Log.e("usermodel", "usermodel > " + Gson().toJson(usermodel))
            RetrofitFactory.getApiService().getUserTransactionHistory(
                usermodel.check_token,
                usermodel.deviceID,
                sharedPreferencesObj!!.userID,
                sharedPreferencesObj!!.apiToken,
                "${currentPage}",
                "100"
            ).enqueue(object : Callback<UserProfileModel> {

                override fun onResponse(
                    call: Call<UserProfileModel>,
                    response: Response<UserProfileModel>
                ) {

                    // The loader is closed first, so it disappears whether or not the body is
                    // usable.
                    closeLoader()
                    if (response.isSuccessful) {
                        try {
                            Log.e(
                                "transaction history",
                                "transaction history" + Gson().toJson(response.body())
                            )

                            val userProfileModel = response.body()
                            // The list is built only when success equals 1. A null body or any
                            // other value shows nothing and leaves the progress bar visible, with
                            // no toast.
                            if (userProfileModel != null && userProfileModel?.success != null && userProfileModel?.success == 1) {
                                val transactionDetail: ArrayList<TransactionDetail>? = userProfileModel?.transactionDetails
                                progressBar?.visibility = View.GONE
                                // A null transactionDetails list makes !! throw. The catch below
                                // only prints that exception, so the screen stays empty.
                                adapter = PaginationAdapter(this@TransactionHistoryActivity, transactionDetail!!)
                                // A new adapter and layout manager are created on every successful
                                // load, so the list is replaced as a whole rather than appended
                                // to.
                                linearLayoutManager = LinearLayoutManager(this@TransactionHistoryActivity, RecyclerView.VERTICAL, false)
                                rv!!.layoutManager = linearLayoutManager
                                rv!!.itemAnimator = DefaultItemAnimator()
                                rv!!.adapter = adapter
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()

                        }
                    } else {
                        // A non-2xx response hides the progress bar and shows its message.
                        val errorMessage = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $errorMessage")
                        progressBar?.visibility = View.GONE
                        Toast.makeText(this@TransactionHistoryActivity, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }

                // Runs for network or conversion errors, where no HTTP response exists.
                // RetrofitError.showErrorMessage turns the Throwable into the toast text. The
                // inner try keeps a failure in pd.dismiss or the toast from escaping the callback.
                override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                    t.printStackTrace()
                    progressBar?.visibility = View.GONE
                    try {
                        pd.dismiss()
                        val errorMsg: String = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMsg)
                        Toast.makeText(this@TransactionHistoryActivity, errorMsg, Toast.LENGTH_SHORT).show()
                    }catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the transaction list from a response body. body()!! throws if the body is null, so
     * callers must pass a response that has a body.
     */
    private fun fetchResults(response: Response<UserProfileModel>): List<TransactionDetail>? {
        val transactionDetailsResult = response.body()!!
        return transactionDetailsResult.transactionDetails
    }

    /**
     * Back always opens ChooseGameActivity without animation and finishes this screen, instead of
     * returning to whatever screen came before.
     */
    override fun onBackPressed() {
        startActivity(
            Intent(
                this@TransactionHistoryActivity,
                ChooseGameActivity::class.java
            )
        )
        overridePendingTransition(0, 0)
        finish()
    }


}
