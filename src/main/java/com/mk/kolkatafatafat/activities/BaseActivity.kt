/*
 * Base screen that inflates a shared layout with a toolbar, a navigation drawer and a container
 * frame, which subclasses fill with their own content. onCreate sets the layout, builds the shake
 * animation, wires the toolbar and drawer header views in initView, and then fetches the user
 * profile asynchronously to fill the header. Subclasses also inherit field validators that shake
 * invalid inputs, a blocking loader dialog, OK dialogs, drawer navigation, a double-back exit and
 * a logout confirmation. createShakeAnimation must run before any validator, and openLoader must
 * run before pd is read.
 */
package com.mk.kolkatafatafat.activities

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.model.UserModel
import com.mk.kolkatafatafat.model.UserProfileModel
import com.mk.kolkatafatafat.retrofit.RetrofitError
import com.mk.kolkatafatafat.retrofit.RetrofitFactory
import com.mk.kolkatafatafat.utils.SharedPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Open so that screens can extend it; it also registers itself as the drawer's item listener, so
 * every subclass shares the navigation handling below.
 */
open class BaseActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /* ================================== Declare Object/Global Variables - START ================================= */
    private val LOG_TAG = BaseActivity::class.java.simpleName
    private   var INTENT_REQUEST_CODE = 200
    private  var INTENT_CAMERA_CODE = 100
    /**
     * Created in onCreate; supplies the user id and API token for the profile request, and is
     * cleared on logout.
     */
    var sharedPrefObj: SharedPref? = null
    /* ================================== Declare Object/Global Variables - END ================================= */
    /* ================================== Declare Activity Variables - START ================================= */
    private var toolbar : Toolbar? = null
    private var drawer : DrawerLayout? = null
    /**
     * Assigned only by openLoader; reading it before then throws, which closeLoader and onFailure
     * catch.
     */
    lateinit var pd: Dialog
    private var context: Context? = null
    /**
     * Built once in onCreate and shared by every validator below, so all invalid fields shake the
     * same way.
     */
    protected lateinit var animationShake: Animation
    /**
     * Armed by the first back press and reset 2000 ms later by a posted callback in onBackPressed.
     */
    var doubleBackToExitPressedOnce = false
    var toggle: ActionBarDrawerToggle? = null
    /**
     * The container view from activity_base, protected so that subclasses can place their own
     * screen content inside the shared drawer layout.
     */
    protected var frameLayout: FrameLayout? = null
    var img_menuOption : ImageView ?= null
    var txt_menuTitle : TextView ?= null
    var img_menu_add_cart : ImageView ?= null
    var txt_card_value : TextView ?= null

    var image_profile : ImageView ?= null
    var txt_username : TextView ?= null
    var txt_userMobile : TextView ?= null
    var txt_email : TextView ?= null
    var txt_change_pass : TextView ?= null
    /**
     * Provides check_token for the profile request and carries the device id set in
     * userDetailsByID.
     */
    val usermodelBase = UserModel()

    /* ================================== Declare Activity Variables - END ================================= */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before initView and every findViewById call, or those lookups return null and
        // the !! uses in initView throw.
        setContentView(R.layout.activity_base)
        sharedPrefObj = SharedPref(this@BaseActivity)
        // Has to run before any validator can be called, because animationShake is lateinit.
        createShakeAnimation()

        context = this
        //--setup common dependencies here---
        initView()
        frameLayout =  findViewById<View>(R.id.container) as FrameLayout
        val mDrawerLayout: DrawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)
          // Only starts the request; the drawer header stays empty until the response arrives.
          userDetailsByID()

    }



    /**
     * Open for subclasses; an override that skips super leaves the toolbar and header fields null
     * and the click listeners unset.
     */
    open fun initView() {
        toolbar  = this!!.findViewById(R.id.toolbar)
        txt_menuTitle  = this!!.findViewById(R.id.txt_menuTitle)
        img_menuOption  = this!!.findViewById(R.id.img_menuOption)
        img_menu_add_cart  = this!!.findViewById(R.id.img_menu_add_cart)
        txt_card_value  = this!!.findViewById(R.id.txt_card_value)
        drawer  = this!!.findViewById(R.id.drawer_layout)

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        // Header index 0 is the drawer header that holds the profile widgets filled by
        // userDetailsByID.
        val headerview: View = navigationView.getHeaderView(0)
        image_profile =  headerview.findViewById(R.id.image_profile)
        txt_username  = headerview.findViewById(R.id.txt_username)
        txt_userMobile  = headerview.findViewById(R.id.txt_userMobile)
        txt_email  = headerview.findViewById(R.id.txt_email)
        txt_change_pass  = headerview.findViewById(R.id.txt_change_pass)

        img_menuOption!!.setOnClickListener {
            drawer!!.openDrawer(GravityCompat.START)
        }

        // The drawer indicator is disabled, so the toggle draws no hamburger icon; the drawer is
        // opened from img_menuOption instead, and syncState aligns the toggle with the drawer's
        // current open or closed state.
        toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer!!.addDrawerListener(toggle!!)
        toggle!!.setDrawerIndicatorEnabled(false)
        toggle!!.syncState()
        navigationView.setNavigationItemSelectedListener(this)


        // This image opens the logout confirmation rather than any other action.
        img_menu_add_cart!!.setOnClickListener {
            userLogoutApp()

        }


        // Only shows a toast; nothing is reset here.
        txt_change_pass!!. setOnClickListener {
            Toast.makeText(context, "You Click On Reset Password", Toast.LENGTH_SHORT).show()

        }


    }

    /**
     * Sends check_token, the stored user id, the device id and the stored API token, then writes
     * name, mobile, balance and photo into the drawer header on success; errors are only logged or
     * toasted.
     */
    private fun userDetailsByID() {
        try {
            // The ANDROID_ID from getDeviceId, which stays the same for this app on one device
            // until a factory reset.
            usermodelBase!!.deviceID = getDeviceId(this)
            Log.e("UserId", "UserId >>>" + sharedPrefObj!!.userID)
            val call: Call<UserProfileModel> = RetrofitFactory.getApiService().getUserProfileDetailsByID(
                usermodelBase!!.check_token,  sharedPrefObj?.userID ,  usermodelBase!!.deviceID,
                sharedPrefObj!!.apiToken
            )
            // Runs off the main thread; Retrofit on Android delivers these callbacks on the main
            // thread, so the header views can be set directly.
            call.enqueue(object : Callback<UserProfileModel> {
                override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                    if (response.isSuccessful) {
                        try {
                            Log.e("Profile Res", Gson().toJson(response.body()))
                            val profileDetails = response.body()
                            Log.e("profileDetails", Gson().toJson(profileDetails))
                            // Any null in the chain throws into the outer catch, and the fields
                            // after it stay unset; if userDetails is null, nothing in the header
                            // changes.
                            txt_username!!.text = profileDetails!!.userDetails!!.fname + " " + profileDetails!!.userDetails!!.lname
                            txt_userMobile!!.text = profileDetails!!.userDetails!!.mobileNo
                            // Shows the balance behind a rupee sign, so a currentBalance of 250
                            // appears as ₹250 in the view named for email.
                            txt_email!!.text = "\u20b9" + profileDetails!!.userDetails!!.currentBalance
                            val profilePhoto: String? = profileDetails!!.userDetails!!.profilePhoto
                            // Skips Glide when the photo name is null or empty; otherwise the URL
                            // is profilePhotoPath followed directly by the name, so "p/" and
                            // "a.jpg" give "p/a.jpg".
                            if (!profilePhoto.isNullOrEmpty()) {
                                try {
                                    val profile_pic: String =  profileDetails!!.profilePhotoPath + profileDetails!!.userDetails!!.profilePhoto
                                    Glide.with(this@BaseActivity).load(profile_pic).into(image_profile!!)

                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // A non-2xx code is mapped to a message and only logged; the user sees
                        // nothing.
                        val errorCode = RetrofitError.codeToErrorMessage(response.code())
                        Log.e("Error", "onResponse: " + errorCode)
                    }
                }

                // Reached on network or conversion failures, not on HTTP error codes.
                override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        // The lateinit pd throws here if openLoader was never called; the catch
                        // keeps the toast below reachable.
                        pd.dismiss()
                        val errorMessage = RetrofitError.showErrorMessage(t)
                        Log.e("Attraction ", errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Toast.makeText(this@BaseActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Moves the view horizontally from -offset to +offset in absolute pixels. Each pass lasts 100
     * ms, REVERSE swings it back, and a repeatCount of 5 gives six passes, about 600 ms. At
     * density 2.0 the 15 dp offset is 30 px.
     */
    private fun createShakeAnimation() {
        val offset: Float = DpsToPixels(this, 15)
        animationShake = TranslateAnimation(
            Animation.ABSOLUTE, -offset, Animation.ABSOLUTE, offset, Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f
        )
        animationShake!!.duration = 100
        animationShake!!.repeatMode = Animation.REVERSE
        animationShake!!.repeatCount = 5
    }




    /*
     * Validates a text field:
     * - phone number field needs at least 10 characters after trimming
     * - any other field must not be blank
     */
    protected fun validateTextField( id: Int): Boolean {
        val edtText = findViewById<EditText>(id)

        // Phone rule: the trimmed text needs at least 10 characters, so "  98765 " trims to 5 and
        // fails.
        if (id == R.id.edtLoginPhoneNumber) {
            // The predicate trims spaces and control characters at both ends.
            if (edtText.text.toString().trim { it <= ' ' }.length < 10) {
                edtText.startAnimation(animationShake)
                return false
            }
            return true
        } else {

            // Any other field fails only when it is blank after trimming.
            val str = edtText.text.toString().trim { it <= ' ' }
            if (str.length == 0) {
                edtText.startAnimation(animationShake)
                return false
            }
            return true

        }
    }

    /*
     * Validates that the password field is not empty
     */
    protected fun validatePasswordField(id: Int): Boolean {
        val edtText = findViewById<EditText>(id)

        // Not trimmed, so a password of only spaces passes.
        val str = edtText.text.toString()
        if (str.length == 0) {
            edtText.startAnimation(animationShake)
            return false
        }
        return true
    }


    /*
     * Validates that password and re-password match
     */
    protected fun validatePassword(idPass: Int, idRePass: Int): Boolean {
        val editTextPass = findViewById<EditText>(idPass)
        val editTextRePass = findViewById<EditText>(idRePass)
        // Exact, case-sensitive comparison; the re-entry field is the one that shakes.
        if (editTextPass.text.toString() != editTextRePass.text.toString()) {
            editTextRePass.startAnimation(animationShake)
            return false
        }
        return true
    }


    /*
     * Converts dp into pixels
     */
    fun DpsToPixels(context: Context, dp: Int): Float {
        val r = context.resources

        // Multiplies dp by the screen density, so 15 dp at density 3.0 is 45 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            r.displayMetrics
        )

    }


    /**
     * Creates a new non-cancelable dialog on each call and overwrites pd, so only the latest one
     * can be closed through closeLoader.
     */
    fun openLoader(context: Activity, msg: String) {
        pd = ProgressDialog(context)
        pd.setTitle(msg)
        pd.setCancelable(false)
        pd.show()
    }

    /**
     * Swallows the exception thrown when no loader was ever opened.
     */
    fun closeLoader() {
        try {
            pd.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* ================================== UTILS METHODS - START ================================= */
    fun getDeviceId(context: Context): String {
        // Per-device value from the secure settings, sent as the device id with the profile
        // request.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }



    fun showMessage(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }


    /**
     * Uses the shared ok_dialog layout with a red danger icon; because setCancelable is false,
     * only the button dismisses it.
     */
    fun showWarningMessage(activity: Activity, title: String, message: String) {

        try {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.ok_dialog)
            val text = dialog.findViewById(R.id.text_dialog) as TextView
            val ic_Alert = dialog.findViewById(R.id.icAlert) as ImageView
            ic_Alert.setBackgroundColor(Color.RED)
            ic_Alert.setImageResource(R.drawable.danger)
            text.text =   message
            val dialogButton = dialog.findViewById(R.id.btn_dialog) as Button
            dialogButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same ok_dialog without changing the icon, so it shows whatever the layout defines.
     */
    fun showAlertMessage(activity: Activity, title: String, message: String) {

        try {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.ok_dialog)
            val text = dialog.findViewById(R.id.text_dialog) as TextView
            text.text =   message
            val dialogButton = dialog.findViewById(R.id.btn_dialog) as Button
            dialogButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Does not call super, so back never finishes the activity. The first press arms the flag and
     * shows a toast; a second press within 2000 ms sends a HOME intent, which leaves the app in
     * the background.
     */
    override fun onBackPressed() {

        try {
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
            // Closing the drawer does not return early, so the same press also counts toward the
            // exit.
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START)
            }
            if (doubleBackToExitPressedOnce) {
                val home = Intent(Intent.ACTION_MAIN)
                home.addCategory(Intent.CATEGORY_HOME)
                home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(home)
                return
            }
            doubleBackToExitPressedOnce = true
            Toast.makeText(this@BaseActivity, "Please click BACK again to close the app", Toast.LENGTH_SHORT).show()
            // The Handler posts to the main looper's queue; the delayed reset disarms the exit if
            // no second press comes.
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads nav_drawer_menu as the action bar menu too; returning true makes it show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.nav_drawer_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_logout) {
            // Consumed here without any action; logout runs only from the drawer or the image.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Most entries start a screen and finish this one, so only one drawer screen stays on the back
     * stack at a time.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = item.itemId

        when (id) {
            R.id.menu_home -> {
                val intent = Intent(this@BaseActivity, ChooseGameActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.menu_share_earn -> {
                val intent = Intent(this@BaseActivity, ReferAndEarnActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.menu_transaction -> {
                val intent = Intent(this@BaseActivity, TransactionHistoryActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.menu_withdraw -> {
                val intent = Intent(this@BaseActivity, WithdrawMoneyActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.menu_profile -> {
                    val intent = Intent(this@BaseActivity, ProfileActivity::class.java)
                    startActivity(intent)
                    finish()
            }
            R.id.menu_notification -> {
                val intent = Intent(this@BaseActivity, GameRulesActivity::class.java)
                // The extra "1" is passed to GameRulesActivity under the key "type".
                intent.putExtra("type","1")
                startActivity(intent)
                finish()
            }
            R.id.menu_how_to_play -> {

                // Passes a fixed video id to openYoutubeLink, which chooses between the app and
                // the browser.
                openYoutubeLink("_qMz7CgbTu8")

            }
            R.id.menu_call -> {
                try {

                    // Opened through ACTION_VIEW; any exception from parsing or starting it is
                    // caught and printed.
                    val uri =
                        Uri.parse("https://api.whatsapp.com/send?phone=910000000000&text=")

                    val intent = Intent(Intent.ACTION_VIEW, uri)

                    startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            R.id.menu_logout -> {
                userLogoutApp()
            }


        }

        // Closes the drawer after every selection, including ids not matched above, and returns
        // true so the item shows as selected.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }


    /**
     * Tries the YouTube app scheme first; ActivityNotFoundException means no app handles it, so
     * the same id is opened as a web watch URL.
     */
    fun openYoutubeLink(youtubeID: String) {
        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$youtubeID"))
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$youtubeID"))
        try {
            startActivity(appIntent)
        } catch (ex: ActivityNotFoundException) {
            startActivity(webIntent)
        }
    }

    /**
     * Shows a non-cancelable confirmation; only OK clears the session.
     */
    fun userLogoutApp() {

        try {
            val dialog = Dialog(this@BaseActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.logout_dialog)
            val text = dialog.findViewById(R.id.text_dialog) as TextView
            val ic_Alert = dialog.findViewById(R.id.icAlert) as ImageView
            ic_Alert.setBackgroundColor(Color.RED)
            ic_Alert.setImageResource(R.drawable.logout)
            ic_Alert.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.colorWhite),
                PorterDuff.Mode.MULTIPLY
            )
            text.text = "Do you want to Logout?"
            val dialogCancelButton = dialog.findViewById(R.id.btn_cancel_dialog) as Button
            val dialogOkButton = dialog.findViewById(R.id.btn_ok_dialog) as Button
            dialogOkButton.setOnClickListener {
                dialog?.dismiss()
                // Clears every stored preference, including the user id and API token read by
                // userDetailsByID.
                sharedPrefObj?.pref?.edit()?.clear()?.apply()
                val intent = Intent(this@BaseActivity, LoginActivity::class.java)
                overridePendingTransition(0, 0)
                // CLEAR_TOP removes activities above an existing LoginActivity, and finish closes
                // this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            // Cancel only closes the dialog and keeps the session.
            dialogCancelButton.setOnClickListener { dialog.dismiss() }

            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /* ================================== UTILS METHODS - END ================================= */

}
