/*
 * Shows the game rules from the server inside the base screen's frame, with bottom navigation and
 * a logout dialog. On create, setGameRules reads the "type" extra, stores the device id, and
 * queues a Retrofit request for the admin settings. If the reply has success 1, the rules text is
 * turned into a small styled HTML page and loaded into the WebView. Failures are only logged, so
 * the WebView stays blank. The nav icons and back press each open another screen and finish this
 * one. Logout clears the stored preferences before returning to login.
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
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivityGameRulesBinding
import com.mk.kolkatafatafat.model.AdminSettingsDao
import com.mk.kolkatafatafat.model.GameSettingsDao
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameRulesActivity : BaseActivity()
{

    /**
     * This is filled from the "type" extra and stays empty when the extra is missing.
     */
    var type: String = ""
    /**
     * This is created in onCreate; userLogout clears all of its stored values.
     */
    var sharedPreferencesObj: SharedPref? = null
    var adminSettings : AdminSettingsDao? = null
    val usermodel = UserModel()
    lateinit var binding: ActivityGameRulesBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The layout is inflated into BaseActivity's frameLayout and attached there, so the
        // binding is bound to that view and setContentView is not called.
        val view: View = layoutInflater.inflate(R.layout.activity_game_rules, frameLayout)
        binding = ActivityGameRulesBinding.bind(view)

        sharedPreferencesObj = SharedPref(this)

        // setGameRules only starts the request, so setBottomNav runs before any rules arrive.
        setGameRules()
        setBottomNav()
    }

    /**
     * The fields are filled before the fetch, but the request itself sends only check_token.
     */
    private fun setGameRules()
    {
        val bundle = intent.extras
        if (bundle != null) {
            type = bundle.getString("type", "")
        }

        usermodel.deviceID = getDeviceId(this)

        fetchAdminSettings()
    }

    private fun fetchAdminSettings()
    {
        try {
            // No loader is opened for this request, so neither callback has to close one.
            val call: Call<GameSettingsDao> = RetrofitFactory.getApiService().getAdminSettings(usermodel.check_token)
            call.enqueue(object : Callback<GameSettingsDao?>
            {
                override fun onResponse(
                    call: Call<GameSettingsDao?>,
                    response: Response<GameSettingsDao?>
                )
                {
                    if (response.isSuccessful)
                    {
                        try {
                            val gameSettingsDao: GameSettingsDao? = response.body()
                            Log.e("gameSettingsDao", "gameSettingsDao >>  " + Gson().toJson(gameSettingsDao))
                            // Any other reply leaves the WebView empty and shows no message to the
                            // user.
                            if (gameSettingsDao != null && gameSettingsDao.success == 1)
                            {
                                // Both escaped and real line breaks become HTML breaks
                                val gameRulesHtml = gameSettingsDao.adminSettings!!.gameRules!!
                                    .replace("\\r\\n", "<br>")
                                    .replace("\r\n", "<br>")
                                // The rules text is put into the page without escaping, so any
                                // HTML tags in it are rendered. For example, "Rule 1\r\nRule 2"
                                // becomes "Rule 1<br>Rule 2" inside the body.
                                val finalHtml = """
                                    <html>
                                    <head>
                                        <style>
                                            body {
                                                font-family: sans-serif;
                                                font-size: 16px;
                                                color: #333333;
                                                padding: 16px;
                                            }
                                        </style>
                                    </head>
                                    <body>
                                        $gameRulesHtml
                                    </body>
                                    </html>
                                """.trimIndent()
                                // With a null base URL, WebView uses about:blank as the base, so
                                // relative links or images in the rules do not resolve.
                                binding.wvHelp.loadDataWithBaseURL(null,
                                    finalHtml, "text/html", "UTF-8", null)
                            }
                        } catch (e: Exception)
                        {
                            // This is also reached when adminSettings or gameRules is null,
                            // because the !! operators throw; the WebView then stays blank.
                            e.printStackTrace()
                        }
                    }
                    else
                    {
                        //Set Error Message
                        val errorMessage = RetrofitError.codeToErrorMessage(response.code())
                        // A non-2xx reply is only logged, and the user sees no message.
                        Log.e("Error", "onResponse: $errorMessage")
                    }
                }

                // Unlike the password screens, a failure here shows no toast, only log output.
                override fun onFailure(call: Call<GameSettingsDao?>, t: Throwable)
                {
                    t.printStackTrace()
                    try {
                        //Get internet message
                        val errorMessage = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMessage)
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * The icons are found with findViewById on the whole window rather than through the binding.
     * Each click opens its screen with CLEAR_TOP and finishes this one, so this screen is not kept
     * on the back stack.
     */
    private fun setBottomNav()
    {
        val img_profile = findViewById<ImageView>(R.id.img_profile)
        val img_transaction_history = findViewById<ImageView>(R.id.img_transaction_history)
        val img_withdraw = findViewById<ImageView>(R.id.img_withdraw)
        val img_your_earning = findViewById<ImageView>(R.id.img_your_earning)
        val img_home = findViewById<ImageView>(R.id.img_home)

        val activity = this@GameRulesActivity
        img_profile.setOnClickListener {
            try {
                val profileActivityIntent = Intent(activity, ProfileActivity::class.java)
                overridePendingTransition(0, 0)
                profileActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(profileActivityIntent)
                finish()
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        img_transaction_history.setOnClickListener {
            try {
                val transactionHistoryActivityIntent = Intent(activity, TransactionHistoryActivity::class.java)
                overridePendingTransition(0, 0)
                transactionHistoryActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(transactionHistoryActivityIntent)
                finish()
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        img_withdraw.setOnClickListener {
            try {

                val withdrawMoneyActivityIntent = Intent(activity, WithdrawMoneyActivity::class.java)
                overridePendingTransition(0, 0)
                withdrawMoneyActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(withdrawMoneyActivityIntent)
                finish()
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        // The earnings icon opens TodaysGameResultActivity.
        img_your_earning.setOnClickListener {
            try {

                val todaysGameResultActivityIntent = Intent(activity, TodaysGameResultActivity::class.java)
                overridePendingTransition(0, 0)
                todaysGameResultActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(todaysGameResultActivityIntent)
                finish()
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        img_home.setOnClickListener {
            try {

                val chooseGameActivityIntent = Intent(activity, ChooseGameActivity::class.java)
                overridePendingTransition(0, 0)
                chooseGameActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(chooseGameActivityIntent)
                finish()
            } catch (e: Exception)
            {
                e.printStackTrace()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two buttons.
     */
    fun userLogout(view: View)
    {
        try {
            val alertDialog = Dialog(this@GameRulesActivity)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog.setCancelable(false)
            alertDialog.setContentView(R.layout.logout_dialog)

            val text = alertDialog.findViewById<View>(R.id.text_dialog) as TextView
            val icAlert = alertDialog.findViewById<View>(R.id.icAlert) as ImageView

            icAlert.setBackgroundColor(Color.RED)
            icAlert.setImageResource(R.drawable.logout)
            icAlert.setColorFilter(ContextCompat.getColor(applicationContext, R.color.colorWhite), PorterDuff.Mode.MULTIPLY)

            text.text = "Do you want to Logout?"
            val dialogButtonCancel = alertDialog.findViewById<View>(R.id.btn_cancel_dialog) as Button
            val dialogButtonOk = alertDialog.findViewById<View>(R.id.btn_ok_dialog) as Button

            val activity = this@GameRulesActivity
            dialogButtonOk.setOnClickListener {
                alertDialog.dismiss()

                // This clears every key in the preferences, not only the login data; if pref is
                // null, the safe calls skip the clearing and logout still continues.
                sharedPreferencesObj?.pref?.edit()?.clear()?.apply()
                val loginActivityIntent = Intent(activity, LoginActivity::class.java)
                overridePendingTransition(0, 0)
                loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(loginActivityIntent)
                finish()
            }

            // Cancel only closes the dialog and leaves the stored preferences unchanged.
            dialogButtonCancel.setOnClickListener { alertDialog.dismiss() }
            alertDialog.show()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    override fun onBackPressed()
    {
        // Back opens ChooseGameActivity without CLEAR_TOP, unlike the home icon, so an existing
        // instance is not brought forward.
        startActivity(Intent(this@GameRulesActivity, ChooseGameActivity::class.java))
        overridePendingTransition(0, 0)
        finish()
    }
}
