/*
 * Acts as the launch gate: it reads a remote availability flag from Firebase, then loads admin
 * settings from the API, then either asks for an update or moves to the next screen. onCreate
 * records the device id and obtains the KFF database reference; onResume attaches a value listener
 * to it and onPause detaches it. For each child of that node, an isAvailable of false calls
 * crashApplication and anything else calls getAdminSettings. That request stores the bid limits in
 * SharedPref and compares the server's app_version with the installed version code. It then shows
 * a non-cancelable update dialog or calls init, which picks LoginActivity,
 * TransactionHistoryActivity or ChooseGameActivity.
 */
package com.mk.kolkatafatafat.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.mss.nirmalbangla.response.appSettings.DeliveryAvailableModeDao

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivitySplashScreenBinding
import com.mk.kolkatafatafat.databinding.CustomVersionCheckingDialogBinding
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.GameSettingsDao
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashScreenActivity :BaseActivity() {
    lateinit var binding: ActivitySplashScreenBinding

    var sharedPreferencesObj: SharedPref? = null

    val usermodel = UserModel()
    /**
     * Copied into usermodel.deviceID in onCreate; nothing else here reads it.
     */
    var device_id: String? = null

    /**
     * Holds the listener object that checkDeliverMode registers, so onPause can remove that same
     * object; it is replaced on each resume.
     */
    var eventBusinessRunningListner: ValueEventListener? = null
    private var mFirebaseInstance: FirebaseDatabase? = null
    /**
     * Points at the KFF node; set by initFirebase and dereferenced with !! in checkDeliverMode.
     */
    private var mFirebaseDatabaseBusinessRunning: DatabaseReference? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferencesObj = SharedPref(this)
        // Device id
        device_id = getDeviceId(this)
        usermodel.deviceID = (device_id)

        // Must run here because onCreate comes before the first onResume, and checkDeliverMode
        // dereferences the reference with !!.
        initFirebase()

        checkDatabase()

    }

    public override fun onResume() {
        super.onResume()
        // This runs on every resume and registers the listener again; onPause removes it, so one
        // change to the node runs the handler once, and never for a screen that has gone.
        checkDeliverMode()
    }

    public override fun onPause() {
        super.onPause()
        eventBusinessRunningListner?.let { mFirebaseDatabaseBusinessRunning?.removeEventListener(it) }
    }

    /**
     * Fetches admin settings with usermodel.check_token, saves the bid limits, then decides
     * between the update dialog and init; it is reached once per available child each time the KFF
     * listener fires.
     */
    private fun getAdminSettings() {
        try {
            val call: Call<GameSettingsDao> = RetrofitFactory.getApiService().getAdminSettings(
                usermodel.check_token
            )
            call.enqueue(object : Callback<GameSettingsDao?> { override fun onResponse(call: Call<GameSettingsDao?>, response: Response<GameSettingsDao?>) {
                    if (response.isSuccessful) {
                        try {
                            val gameSettingsDao = response.body()
                            Log.e(
                                "gameSettingsDao",
                                "gameSettingsDao >>  " + Gson().toJson(gameSettingsDao)
                            )
                            if (gameSettingsDao != null) {
                                if (gameSettingsDao.success == 1) {
                                    // The three limits are written as received; a null
                                    // adminSettings makes each of them null.
                                    sharedPreferencesObj!!.maxBidAmount =
                                        gameSettingsDao.adminSettings?.restrictedBidAmount
                                    sharedPreferencesObj!!.maxBidAmountSingle =
                                        gameSettingsDao.adminSettings?.restrictedBidAmountSingle
                                    sharedPreferencesObj!!.maxBidAmountTeen =
                                        gameSettingsDao.adminSettings?.restrictedBidAmountTeen
                                    // Example: an app_version of "12" with installed code 11 gives
                                    // 12 > 11 and shows the dialog, while "11" or lower goes to
                                    // init. A null or non-numeric app_version throws here, the
                                    // catch below prints it, and the splash stays where it is.
                                    if (gameSettingsDao.adminSettings?.app_version!!.toInt() > getCurrentVersionCode()) {
                                        val context = this@SplashScreenActivity
                                        val dialogOpenZoomImage =
                                            Dialog(context, R.style.DialogSlideBottomChooseTeam)
                                        val dialogBinding =
                                            DataBindingUtil.inflate<CustomVersionCheckingDialogBinding>(
                                                LayoutInflater.from(context),
                                                R.layout.custom_version_checking_dialog, null, false
                                            )
                                        dialogOpenZoomImage.setContentView(dialogBinding.getRoot())
                                        dialogOpenZoomImage.getWindow()
                                            ?.setLayout(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                        dialogOpenZoomImage.getWindow()
                                            ?.setGravity(Gravity.BOTTOM)
                                        dialogBinding.dialogHeader.setText("Update Alert!")
                                        dialogBinding.dialogtext.setText("New version of this App is available, please update your App to explore new feature.")
                                        dialogBinding.yes.setText("Update")
                                        // The dialog can't be dismissed by back or by tapping
                                        // outside, and only the yes button gets a listener here,
                                        // so the way out is Update, which dismisses the dialog and
                                        // opens the download page.
                                        dialogOpenZoomImage.setCancelable(false)
                                        dialogBinding.yes.setOnClickListener {
                                            dialogOpenZoomImage.dismiss()
                                                try {
                                                    context.startActivity(
                                                        Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("https://apk.downloads.example/")
                                                        )
                                                    )
                                                } catch (ex: ActivityNotFoundException) {
                                                    // Reached only when no app can handle the first URI;
                                                    // the same page is then tried over plain http, and a
                                                    // second ActivityNotFoundException is not caught in
                                                    // this listener.
                                                    context.startActivity(
                                                        Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("http://apk.downloads.example/")
                                                        )
                                                    )
                                                }
                                        }
                                        dialogOpenZoomImage.show()
                                    } else {
                                        init()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // A non-2xx reply is only logged, so neither the dialog nor init runs and
                        // the splash stays on screen.
                        val error = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: $error")
                    }
                }

                // A transport failure is only logged; nothing moves on until the KFF listener
                // fires again, on the next change or the next resume.
                override fun onFailure(call: Call<GameSettingsDao?>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        val str = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", str)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads versionCode from the installed package. If the lookup throws NameNotFoundException, it
     * returns 0, so any server version above 0 shows the update dialog.
     */
    fun getCurrentVersionCode(): Int {
        var versionCode = 0
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            versionCode = pInfo.versionCode
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }
        return Integer.parseInt(versionCode.toString())
    }

    /**
     * Routes by login state and launch extras, and each branch finishes the splash so Back won't
     * return to it. A null apiToken goes to login. With extras, a "type" of "transaction" opens
     * the transaction history. No extras, any other type, or an exception while reading them opens
     * ChooseGameActivity.
     */
    fun init() {
        if (sharedPreferencesObj?.apiToken == null) {
            val i = Intent(this, LoginActivity::class.java)
            startActivity(i)
            finish()
        } else {
            try {
                val extras = intent.extras
                if (extras != null) {
                    // The default "" covers a missing "type" key, so the comparison below never
                    // sees null.
                    val key_value = extras.getString("type", "")
                    if (key_value == "transaction") {
                        val i = Intent(this, TransactionHistoryActivity::class.java)
                        startActivity(i)
                        finish()
                    } else {
                        val i = Intent(this, ChooseGameActivity::class.java)
                        startActivity(i)
                        finish()
                    }
                } else {
                    val i = Intent(this, ChooseGameActivity::class.java)
                    startActivity(i)
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val i = Intent(this, ChooseGameActivity::class.java)
                startActivity(i)
                finish()
            }
        }
    }

    private fun initFirebase() {
        mFirebaseInstance = FirebaseDatabase.getInstance()
        // Every availability read goes to this one node at the database root.
        mFirebaseDatabaseBusinessRunning = mFirebaseInstance!!.getReference("KFF")
    }

    private fun checkDatabase() {}

    private fun checkDeliverMode() {
        // addValueEventListener fires on every later change to "KFF" until onPause removes it, not
        // just once.
        eventBusinessRunningListner = mFirebaseDatabaseBusinessRunning!!.addValueEventListener(object :
            ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Each child is handled on its own, so a node with two available children sends
                // two getAdminSettings requests for one change.
                for (postSnapshot in dataSnapshot.children) {
                    val userTableRow = postSnapshot.getValue<DeliveryAvailableModeDao>(
                        DeliveryAvailableModeDao::class.java
                    )
                    Log.e("Status", "<><> " + userTableRow!!.message.toString())
                    Log.e("userTableRow", "<>Val<> " + Gson().toJson(userTableRow))
                    // An unavailable flag forces the app to crash
                    if (userTableRow.isAvailable == false) {
                        crashApplication()
                    } else {
                        getAdminSettings()
                    }
                }
            }

            // A cancelled read is only logged, so the splash stays on screen with no further step.
            override fun onCancelled(error: DatabaseError) {
                Log.e("TAG", "Failed to read user", error.toException())
            }
        })
    }

    private fun crashApplication() {
        // Integer division by zero throws ArithmeticException, which nothing here catches, so the
        // log line below is never reached.
        val crash: Any = 100 / 0
        Log.e("Crashing", "Printing " + crash.toString())
    }
}
