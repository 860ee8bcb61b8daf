package com.welroria.blueboxife

import android.app.DownloadManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog

import com.beust.klaxon.JsonReader
import com.beust.klaxon.token.LEFT_BRACE
import com.beust.klaxon.token.LEFT_BRACKET
import com.beust.klaxon.token.RIGHT_BRACE
import com.beust.klaxon.token.RIGHT_BRACKET
import com.welroria.blueboxife.contenthandler.BBHandlerLauncher
import com.welroria.blueboxife.databinding.BbActivityWebBinding
import com.welroria.blueboxife.util.BBAudioPlugReceiver
import com.welroria.blueboxife.util.BBChromeClient
import com.welroria.blueboxife.util.BBConnectionManager
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.BBProvisionManager
import com.welroria.blueboxife.util.BBWebViewClient
import com.welroria.blueboxife.util.playlog.BBPlaylogManager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.extensions.authentication
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result

import java.io.StringReader
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.logging.Logger

import kotlin.concurrent.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Main Activity of the Bluebox SDK that holds all of the Webview and dialog components for this view.
 */
class BBWebActivity : BBBaseActivity() {

    /**
     * Companion Object for defining commonly used variables such as Loggers.
     */
    companion object {
        val LOG: Logger = Logger.getLogger(this::class.java.name)
    }

    // Late init ViewBinding used by the main menu
    private lateinit var activityWebBinding: BbActivityWebBinding

    // Connection manager used to check whether the webview can navigate
    private lateinit var connectionManager: BBConnectionManager

    // Used to pause the Runnable that monitors the audio player (newER audio player)
    private val mHandler = Handler(Looper.getMainLooper())

    // Webview client for the main webview
    private lateinit var webviewClient: BBWebViewClient

    // Used to keep a reference to the HttpAuthHandler in order to cancel it in hideAuthDialog
    private var authHandler: HttpAuthHandler? = null

    // Used to keep a reference to the Timer in order to cancel it in onPause
    private var provisioningCheck: Timer? = null
    private var audioManager: AudioManager? = null
    private var isAudioPlayerPaused = false
    internal var isApiCallComplete = false
    internal var isPlaylogSetup = false
    internal var playlogManager: BBPlaylogManager? = null
    private var headphonesPlugged = false

    // Set to false once the initial loading has finished.
    // It is used to hide the loading screen on later resumes
    private var isFirstRun = true


    /**
     * Interface declaration that gets added to each HTML profile. The JS is set up to call these methods.
     */
    inner class JsObject {
        @JavascriptInterface
        fun exitApp() {
            exitSDK()
        }

        @JavascriptInterface
        fun appBack() {
            runOnUiThread {
                exitOnBackPressed()
            }
        }
    }

    /**
     * Listener called whenever a page finishes loading in the Webview
     */
    private val pageListener = object : BBChromeClient.OnPageListener {
        override fun onPageFinished(url: String) {
            // The device id is read from the cookie only while no address is known yet. After the
            // first page that sets it, the value stays fixed for the session.
            if (BBOptions.deviceAddress.isNullOrEmpty()){
                BBOptions.deviceAddress = getCookie(url, "wowuserdeviceid")
            }
            // Check if continue watching
            setContinueWatchingText(url)
        }
    }

    /**
     * Runnable that repeats every three seconds.
     * It displays the headphones off dialog and pauses the airshow player (newer audio player).
     */
    private val showHeadphoneDialog = object : Runnable {
        override fun run() {
            try {
                runOnUiThread {
                    // Display headphone popup and pause audio
                    activityWebBinding.contentWeb.headphoneDialog.headphoneDialog.visibility = View.VISIBLE
                    pauseNewAudioPlayer()
                }

            } finally {
                // Rescheduling sits in finally so the three second loop keeps running even if
                // posting to the UI thread throws. The loop only stops when turnOffHeadPhoneDialog
                // removes this callback from mHandler.
                mHandler.postDelayed(this, 3000)
            }
        }
    }

    /**
     * Function to turn off the loading screen once the API call and the playlog setup (or UAT mode) are done
     */
    internal fun checkLoadingLongProcesses() {
        // Loading ends only when the info API has answered and either the playlog is set up or UAT
        // mode is on. isFirstRun is cleared here, so later resumes in onResume hide the blocker at
        // once.
        if (isApiCallComplete && (isPlaylogSetup || BBOptions.isUat)) {
            setLoading(false)
            isFirstRun = false
        }
    }

    /**
     * Checks if the "bb_show_headphone_text" bool resource is set to false before hiding the headphone text
     */
    private fun createHeadPhoneDialog() {
        try {
            if (!this.resources.getBoolean(R.bool.bb_show_headphone_text)) {
                activityWebBinding.contentWeb.headphoneDialog.txtConnectHeadphones.visibility = View.GONE
            }
        } catch (e: Exception) {
            LOG.warning("Could not change visibility on txtConnectHeadphones")
        }

        // Sets onClickListener for cancel exit button
        activityWebBinding.contentWeb.headphoneDialog.btnCancel.setOnClickListener {
            exitOnBackPressed()
        }
    }

    /**
     * This is called when the back button is pressed on the main Bluebox app
     */
    private fun exitOnBackPressed() {
        // While webviewClient reports a language change, the back action is ignored completely. No
        // navigation happens and no exit prompt is shown.
        if (webviewClient.languageChanged) {
            return
        }
        // Going back reloads the web app index instead of stepping back through history. canGoBack
        // is used only to tell whether the user has left the first page.
        if (activityWebBinding.contentWeb.mainWebview.canGoBack() && connectionManager.isNavigable()) {
            // Go back to the web app index
            activityWebBinding.contentWeb.mainWebview.loadUrl(BBOptions.blueboxProtocol + BBOptions.blueboxURL)
        } else {
            // With no usable connection, back shows a toast and never exits. The user cannot leave
            // from a page with history either until the connection returns.
            if (!connectionManager.isNavigable()) {
                Toast.makeText(
                    this, getString(R.string.bb_toast_connection_error),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                exitSDK()
            }
        }
    }

    private fun getCookieArray(siteName: String): ArrayList<String> {
        val CookieValue: List<String>? =
            CookieManager.getInstance().getCookie(siteName)?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }
        val cookieArray = ArrayList<String>()
        if (CookieValue != null) {
            cookieArray.addAll(CookieValue)
        }
        return cookieArray
    }

    /**
     * Begins a 2 second interval to check if the provisioning screen should be displayed
     */
    private fun handleProvisioningError() {
        if (BBOptions.deviceProvisioned == BBProvisionManager.Companion.ProvisioningState.PROVISIONED) {
            println("Device already provisioned")
            return
        }
        val context = this
        // A new Timer is created on every resume that is not yet provisioned. onPause cancels the
        // previous one, so normally only one runs at a time.
        provisioningCheck = Timer()
        // The first run is immediate, then it repeats every 2000 ms. The task stops itself on
        // NOT_PROVISIONED, after showing the error, and on any state other than
        // AWAITING_PROVISION. onPause also cancels it.
        provisioningCheck!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    val deviceProvisioned = BBOptions.deviceProvisioned
                    when (deviceProvisioned) {
                        BBProvisionManager.Companion.ProvisioningState.NOT_PROVISIONED -> {
                            provisioningCheck!!.cancel()
                            BBProvisionManager.showProvisionError(context)
                        }
                        BBProvisionManager.Companion.ProvisioningState.AWAITING_PROVISION -> { println("AWAITING PROVISION") }
                        else -> {
                            println("Provisioning state is $deviceProvisioned")
                            provisioningCheck!!.cancel()
                        }
                    }
                }
            }
        }, 0, 2000)
    }
    /**
     * Hides the dialog used for basic authentication when it's needed
     *
     * @param authCancelled is a boolean that when true, cancels the authentication and returns to
     * the previous webpage.
     * When false, the authDialog is hidden and the result of the user's authentication is used.
     */
    private fun hideAuthDialog(authCancelled: Boolean) {
        // User aborted the auth session
        if (authCancelled) {
            // The handler is cancelled and dropped only when auth is aborted. After a successful
            // proceed, the handler is kept until the next showAuthDialog replaces it.
            authHandler?.cancel()
            authHandler = null

            // Go back to previous page
            activityWebBinding.contentWeb.mainWebview.goBack()
        }
        // Get rid of the login dialog
        activityWebBinding.contentWeb.authDialog.authDialog?.visibility = View.GONE
    }

    private fun pauseNewAudioPlayer() {
        activityWebBinding.contentWeb.mainWebview.loadUrl("javascript:player.getMediaElement().pause()")
    }

    private fun playNewAudioPlayer() {
        activityWebBinding.contentWeb.mainWebview.loadUrl("javascript:player.getMediaElement().play()")
    }

    private fun setContinueWatchingText(url: String) {
        val continueWatchingSharedPrefs =
            baseContext.getSharedPreferences(
                baseContext.getString(R.string.continue_watching),
                Context.MODE_PRIVATE
            )
        // The app loads the index with "?app=true" appended. Removing it lets the URL match the
        // keys saved for continue watching.
        val cleanedUrl = url.replace("?app=true", "")
        continueWatchingSharedPrefs?.all?.keys?.forEach { key ->
            if (key == cleanedUrl) {
                activityWebBinding.contentWeb.mainWebview.loadUrl("javascript:setContinueWatchingText();")
                // This return leaves setContinueWatchingText itself, not just the lambda. The
                // script runs at most once per page load.
                return
            }
        }
    }

    /**
     * Turns on the loading screen to prevent user interaction while the app loads in new pages
     * @param loading when true shows the loading screen. When false hides the loading screen.
     */
    internal fun setLoading(loading: Boolean) {
        runOnUiThread {
            if (loading) {
                activityWebBinding.contentWeb.loadingBlocker.visibility = View.VISIBLE
            } else {
                activityWebBinding.contentWeb.loadingBlocker.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the locale of the app's resources and the default locale
     * @param locale (nullable) the locale to apply, nothing is changed if null.
     */
    private fun setLocale(locale: Locale?) {
        locale?.let {
            val dm = this.resources.displayMetrics
            val conf: Configuration? = this.resources.configuration
            conf?.setLocale(locale)
            // For "ar" with forced Western numerals, the default locale becomes Locale("ar-JO").
            // That language string includes the dash and is not a parsed language and region pair.
            // The resource configuration still uses the plain locale.
            Locale.setDefault(
                if (locale.toString() == "ar" && BBOptions.isArabicForceWesternNumerals) Locale(
                    "ar-JO"
                ) else locale
            )
            @Suppress("DEPRECATION")
            this.resources.updateConfiguration(conf, dm)
        }
    }

    /**
     * Checks permissions and Initializes broadcast receiver to check if headphones are plugged in
     */
    private fun setupAudioPlugReceiver() {

        // Check to see if we have necessary permissions
        val doesHavePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && bbCheckPermissions(BBBaseActivity.BBPermissions.BLUETOOTH_CONNECT)
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && bbCheckPermissions(BBBaseActivity.BBPermissions.BLUETOOTH)

        // Set up broadcast receiver to check for headphone plug or unplug event
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        audioPlugReceiver = BBAudioPlugReceiver(this, doesHavePermission) {
            headphonesPlugged = it
            toggleHeadphonePopupInAudio()
        }
        // Register plug listener
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        // Bluetooth state and connection changes are listened for alongside wired headset plugs,
        // so wireless headphones also toggle the popup.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        registerReceiver(audioPlugReceiver, filter)
    }

    /**
     * The receiver is registered only when headphoneCheck is on. onDestroy unregisters it under
     * the same check and ignores failures, such as when it was never registered.
     */
    private var audioPlugReceiver: BBAudioPlugReceiver? = null

    /**
     * Initializes the dialog that will show when the app requires Basic Username and Password Authentication.
     */
    private fun setupAuthDialog() {
        activityWebBinding.contentWeb.authDialog.authConfirmButton.setOnClickListener {
            var username = activityWebBinding.contentWeb.authDialog.authUserInput.text.toString()
            var password = activityWebBinding.contentWeb.authDialog.authPasswordInput.text.toString()

            // Check if the user filled out any of the fields
            if (username == "") username = BBOptions.blueboxUsername
            if (password == "") password = BBOptions.blueboxPassword
            authHandler?.proceed(username, password)
            // Hide the auth dialog
            hideAuthDialog(false)
        }

        activityWebBinding.contentWeb.authDialog.authCancelButton.setOnClickListener {
            hideAuthDialog(true)
        }
    }

    /**
     * If headphone check is on, initialize the audioplugreceiver. Else, turn off the headphone popup.
     */
    private fun setupHeadphoneCheck() {
        // Check to see if headphone popup is available
        if (BBOptions.headphoneCheck) {
            setupAudioPlugReceiver()
        } else {
            turnOffHeadPhoneDialog()
        }
    }

    /**
     * Overrides the on back button pressed functionality so that a popup can be displayed.
     */
    private fun setupOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                exitOnBackPressed()
            }
        } else {
            this.onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        exitOnBackPressed()
                    }
                })
        }
    }

    /**
     * Initializes the ViewBinding for this activity
     */
    private fun setupViewBinding() {
        activityWebBinding = BbActivityWebBinding.inflate(layoutInflater)
        setContentView(activityWebBinding.root)
    }

    /**
     * Initializes the webview for this activity.
     *
     * @param passedUrl (optional) used when loading urls passed in through the intent data for
     * Content Handlers. When null, defaults to the blueboxFullURL.
     */
    private fun setupWebview(passedUrl: String?) {
        val fullscreenView = activityWebBinding.contentWeb.fullscreenView
        val webChromeClient = BBChromeClient(fullscreenView)
        webChromeClient.setProgressBar(activityWebBinding.contentWeb.progressBar)
        webviewClient = BBWebViewClient(connectionManager) { setLoading(it) }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(activityWebBinding.contentWeb.mainWebview, true)
        }
        webviewClient.context = this
        activityWebBinding.contentWeb.mainWebview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The cache is turned off and cleared on each setup, so every launch fetches fresh pages
        // from the server.
        activityWebBinding.contentWeb.mainWebview.clearCache(true)
        activityWebBinding.contentWeb.mainWebview.webChromeClient = webChromeClient
        activityWebBinding.contentWeb.mainWebview.webViewClient = webviewClient
        activityWebBinding.contentWeb.mainWebview.settings.javaScriptEnabled = true
        activityWebBinding.contentWeb.mainWebview.settings.mediaPlaybackRequiresUserGesture = false
        activityWebBinding.contentWeb.mainWebview.settings.domStorageEnabled = true
        activityWebBinding.contentWeb.mainWebview.settings.setSupportZoom(true)
        activityWebBinding.contentWeb.mainWebview.settings.builtInZoomControls = true
        activityWebBinding.contentWeb.mainWebview.settings.displayZoomControls = false
        activityWebBinding.contentWeb.mainWebview.setBackgroundColor(Color.TRANSPARENT)

        // The page can call the JsObject methods as window.Bluebox.exitApp() and
        // window.Bluebox.appBack(). Each one moves its work onto the UI thread.
        activityWebBinding.contentWeb.mainWebview.addJavascriptInterface(JsObject(), "Bluebox")

        activityWebBinding.contentWeb.mainWebview.setOnTouchListener { _, motionEvent -> onTouchEvent(motionEvent); false }

        activityWebBinding.contentWeb.mainWebview.setDownloadListener { url, _, contentDisposition, mimeType, _ ->
            var fileName: String? = null
            setLoading(true)
            if (bbCheckPermissions(BBBaseActivity.BBPermissions.WRITE_EXTERNAL_STORAGE)) {

                // Only filenames quoted in Content-Disposition and made of letters, digits and
                // dots are taken. Anything else falls back to a name guessed from the URL and headers.
                val fileRegex = Regex("(?<=filename=\")([A-Za-z0-9.]*)(?=\")")
                val res: MatchResult? = fileRegex.find(contentDisposition)
                fileName = res?.value ?: URLUtil.guessFileName(url, contentDisposition, mimeType)
                val request = DownloadManager.Request(Uri.parse(url))
                val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                request.setTitle(fileName)
                request.setMimeType(mimeType)

                // Cookies for the Bluebox site are copied onto the download request, since
                // DownloadManager does not share the WebView cookie store.
                val cookieArray = getCookieArray(BBOptions.blueboxFullURL)
                for (cookie in cookieArray) {
                    request.addRequestHeader("Cookie", cookie.trim())
                }

                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                val id = downloadManager.enqueue(request)
                var downloadSuccess = false
                try {
                    thread {
                        val downloadQuery = DownloadManager.Query();
                        downloadQuery.setFilterById(id)
                        downloadQuery.setFilterByStatus(DownloadManager.STATUS_PAUSED or DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_SUCCESSFUL or DownloadManager.STATUS_FAILED)
                        // This polls up to six times, one second apart, for about six seconds. A
                        // running or finished download counts as success.
                        for (i in 0..5) {
                            val cursor = downloadManager.query(downloadQuery)
                            if (cursor.moveToFirst()) {
                                val status =
                                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != -1) cursor.getInt(
                                        cursor.getColumnIndex(
                                            DownloadManager.COLUMN_STATUS
                                        )
                                    ) else -1
                                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_RUNNING) {
                                    downloadSuccess = true
                                    runOnUiThread {
                                        Toast.makeText(
                                            this,
                                            this.getString(R.string.bb_toast_file_download),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    setLoading(false)
                                    break
                                } else if (status == DownloadManager.STATUS_FAILED) {
                                    setLoading(false)
                                    break
                                }
                            }
                            Thread.sleep(1000)
                        }

                        // If no success is seen in time, the queued download is removed and the
                        // URL is handed to an external viewer instead.
                        if (!downloadSuccess) {
                            setLoading(false)
                            downloadManager.remove(id)
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    setLoading(false)
                    downloadManager.remove(id)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
            } else {
                setLoading(false)
            }
        }

        // This is called before the first load, so web contents debugging stays off for all
        // WebViews in the process.
        WebView.setWebContentsDebuggingEnabled(false)
        if (passedUrl != null) {
            setLoading(true)
            // A URL passed in the intent goes to a content handler, not the WebView. This activity
            // finishes on the main thread once the handler calls back.
            GlobalScope.launch(Dispatchers.Default) {
                BBHandlerLauncher().launchActivity(this@BBWebActivity, passedUrl) {
                    launch(Dispatchers.Main) {
                        finish()
                    }
                }
            }
        } else {
            activityWebBinding.contentWeb.mainWebview.loadUrl(BBOptions.blueboxFullURL + "?app=true")
        }
        // The page listener is set after the load has started. It still applies because
        // page-finished events arrive later on the main thread.
        webviewClient.setOnPageListener(pageListener)
    }

    /**
     * Skips the value after the name just read, with any objects or arrays inside it.
     */
    private fun skipValue(reader: JsonReader) {
        reader.lexer.nextToken() // the colon after the name
        var depth = 0
        do {
            when (reader.lexer.nextToken()) {
                LEFT_BRACE, LEFT_BRACKET -> depth++
                RIGHT_BRACE, RIGHT_BRACKET -> depth--
                else -> {}
            }
        } while (depth > 0)
    }

    /**
     * Hides the headphone popup, and then unpauses the newer AS player after 5 seconds
     */
    private fun turnOffHeadPhoneDialog() {
        mHandler.removeCallbacks(showHeadphoneDialog)
        runOnUiThread {
            activityWebBinding.contentWeb.headphoneDialog.headphoneDialog.visibility = View.GONE
            // The player restarts five seconds after the popup is hidden. This delayed post goes
            // through a separate Handler, not mHandler, so removeCallbacks(showHeadphoneDialog)
            // does not cancel it.
            Handler().postDelayed({
                playNewAudioPlayer()
            }, 5 * 1000)
        }
    }

    /**
     * Runnable to show the headphone popup
     */
    private fun turnOnHeadPhoneDialog() {
        // This calls run() directly, so the popup shows at once and the three second repeat starts
        // from here. Each call while the loop is already running posts one more copy of the
        // runnable. A single removeCallbacks in turnOffHeadPhoneDialog still clears every copy.
        showHeadphoneDialog.run()
    }

    fun audioPlayerPaused(callback: (isPaused: Boolean) -> Unit) {
        var isPaused: Boolean

        //Check if the newer SDK audio player has been paused or resumed.
        activityWebBinding.contentWeb.mainWebview.evaluateJavascript(
            "javascript:document.getElementById('isSlayerPaused').value"
        ) { evalResult ->
            //Check the string if it is "1" that means the player is paused
            Log.d("LogName", evalResult)
            // Any result other than the exact JSON string "0" counts as paused, so a missing
            // element, null or an unexpected value hides the headphone popup rather than showing
            // it. The "1" test is already covered by the "not 0" test.
            isPaused = evalResult == "\"1\"" || evalResult != "\"0\""
            callback(isPaused)
        }
    }

    /**
     * Shows a (customizable) dialog asking if the user wants to exit the app after the confirmation
     * popup requirements are met.
     */
    fun exitSDK() {
        runOnUiThread {
            if (BBOptions.isExitConfirmation) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.bb_leave_app))
                builder.setPositiveButton(android.R.string.yes) { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                builder.setNegativeButton(android.R.string.no) { dialog, which ->
                    dialog.dismiss()
                }
                builder.show()
            } else {
                finish()
            }
        }
    }

    /**
     * Sets locale back to the language settings of the device
     */
    override fun finish() {
        // Before closing, the process locale is put back to the system's first locale, undoing
        // what setLocale applied for the web app's language.
        @Suppress("DEPRECATION")
        setLocale(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0]
            } else {
                Resources.getSystem().configuration.locale
            }
        )
        super.finish()
    }

    /**
     * Grabs the value of a cookie (if it exists) by label
     */
    fun getCookie(siteName: String, CookieName: String): String? {
        var CookieValue: String? = null
        val cookieManager: CookieManager = CookieManager.getInstance()
        // Cookies come back as "k1=v1; k2=v2". Splitting on ";" leaves a leading space on every
        // entry after the first.
        val cookies = cookieManager.getCookie(siteName)?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        cookies?.forEach {
            // This is a substring match, so any cookie whose text contains CookieName matches. If
            // several cookies match, the last one wins. The value is the piece after the first
            // "=", so "a=b=c" gives "b".
            if (it.contains(CookieName)) {
                CookieValue = it.split("=".toRegex()).dropLastWhile { it2 -> it2.isEmpty() }
                    .toTypedArray()[1]
            }
        }
        return CookieValue
    }

    /**
     * Calls functions from the webview method to get the language of the device when the app is
     * resumed while the device language is in a different language.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The web app's chosen language is applied again before super, so a system configuration
        // change does not switch the UI back to the device language.
        setLocale(webviewClient.desiredLocale)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back handler is registered before any view exists. exitOnBackPressed uses lateinit
        // fields, so a back press during early creation would fail.
        setupOnBackPressed()

        // Options are initialized once per process. Later activities reuse the values already held
        // in BBOptions.
        if (!BBOptions.isInit) {
            BBOptions.initOptions(this)
        }
        setupViewBinding()
        // The headphone popup starts hidden. The headphone check is set up once the webview and
        // auth dialog are ready.
        activityWebBinding.contentWeb.headphoneDialog.headphoneDialog.visibility = View.GONE

        // Set up the connection manager
        connectionManager = BBConnectionManager(this)

        // Pull-to-refresh is disabled so that swipes in the web app do not reload the page.
        activityWebBinding.contentWeb.refreshLayout.isEnabled = false
        setLoading(true)
        GlobalScope.launch(Dispatchers.Default) {
            Fuel.get("${BBOptions.blueboxFullURL}${getString(R.string.bb_main_api)}${getString(R.string.bb_api_info)}${getString(R.string.bb_api_info_playlog_filter)}")
                .authentication()
                .basic(BBOptions.blueboxUsername, BBOptions.blueboxPassword)
                .responseJson { _, _, result: Result<FuelJson, FuelError> ->
                    when (result) {
                        is Result.Success -> {
                            val data = result.value
                            Log.d("qdp success", data.content)
                            val jsonResponseString = data.content
                            try {
                                JsonReader(StringReader(jsonResponseString)).use { reader ->
                                    reader.beginObject {
                                        while (reader.hasNext()) {
                                            if (reader.nextName() == "stateData") {
                                                reader.beginObject {
                                                    while (reader.hasNext()) {
                                                        // Each pass reads one key and its value; the value
                                                        // of a key not used here is skipped. If the JSON is
                                                        // malformed, the reader throws. The catch below then
                                                        // marks the API call complete, so the loading screen
                                                        // is not stuck behind it.
                                                        val name = reader.nextName()
                                                        if (name == "routeInfo") {
                                                            reader.beginObject {
                                                                while (reader.hasNext()) {
                                                                    val routeName = reader.nextName()
                                                                    if (routeName == "flightNumber") BBOptions.PlaylogDetails.flightNumber =
                                                                        reader.nextString()
                                                                    else if (routeName == "flightID") BBOptions.PlaylogDetails.flightID =
                                                                        reader.nextString()
                                                                    else skipValue(reader)
                                                                }
                                                            }
                                                        }
                                                        else if (name == "flightToken") BBOptions.PlaylogDetails.flightToken =
                                                            reader.nextString()
                                                        else skipValue(reader)
                                                    }
                                                }
                                            } else skipValue(reader)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // On this path isApiCallComplete is set and
                                // checkLoadingLongProcesses runs here, and then again after the
                                // when. Running it twice is harmless because both calls only set
                                // the same flags.
                                isApiCallComplete = true
                                checkLoadingLongProcesses()
                            }
                        }
                        is Result.Failure -> {
                            val ex = result.error
                            Log.e("qdp error", ex.toString())
                        }
                    }
                    // Both success and failure reach this point. The loading screen therefore
                    // waits only for a response, not for a good one.
                    isApiCallComplete = true
                    checkLoadingLongProcesses()
                }
            // In UAT mode no playlog manager is created. checkLoadingLongProcesses accepts
            // BBOptions.isUat in place of isPlaylogSetup, so loading can still finish.
            if (!BBOptions.isUat) {
                GlobalScope.launch(Dispatchers.Default) {
                    playlogManager = BBPlaylogManager(this@BBWebActivity)
                    isPlaylogSetup = true
                    checkLoadingLongProcesses()
                }
            }
        }

        // Check if a URI was passed into this app
        val urlArg: Uri? = intent.data
        if (urlArg != null) {
            setupWebview(urlArg.toString())
        } else {
            setupWebview(null)
        }

        setupAuthDialog()
        createHeadPhoneDialog()
        setupHeadphoneCheck()

        window.setBackgroundDrawable(ColorDrawable(getResources().getColor(R.color.bbWebviewBackgroundColor)))
    }

    override fun onDestroy() {
        mHandler.removeCallbacks(showHeadphoneDialog)
        // Clean up services for airshow player (broadcast receiver)
        if (BBOptions.headphoneCheck) {
            try {
                // If unregistering fails, for example because the receiver was never registered,
                // the error is ignored so destruction can go on.
                unregisterReceiver(audioPlugReceiver)
            } catch (e: Exception) { }
            audioPlugReceiver = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        provisioningCheck?.cancel()
        super.onPause()
    }

    override fun onResume() {
        // The provisioning check restarts on every resume, because onPause cancels its timer.
        handleProvisioningError()
        // Hide the loading screen once the initial loading has finished
        if (!isFirstRun) {
            setLoading(false)
        }
        // Get current language from webview and make sure its the same as the language of the app
        setLocale(webviewClient.desiredLocale)

        // Display the content provisioning error dialog if it was requested
        if (BBOptions.displayProvisionContentError) {
            // This flag is consumed before the dialog is shown, so the content error appears once
            // per request.
            BBOptions.displayProvisionContentError = false
            val builder: AlertDialog.Builder = AlertDialog.Builder(this@BBWebActivity)
            with(builder) {
                setTitle(getString(R.string.bb_alert_title_media_error))
                setMessage(getString(R.string.bb_alert_message_content_fail_provision))
                setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
        }
        super.onResume()
    }

    /**
     * Shows a dialog requiring username and password (same as Basic Auth) so that the app can be
     * authenticated into the provided webpage. If authentication is not provided the user is sent back
     * to the previous webpage/
     *
     * @param handler is used as the way to proceed with the authentication whether it is cancelled or the credentials are entered in.
     */
    fun showAuthDialog(handler: HttpAuthHandler) {
        authHandler = handler
        // Show the login dialog
        activityWebBinding.contentWeb.authDialog.authDialog?.visibility = View.VISIBLE
    }

    /**
     * Run the webview for checking the state of the audio player before displaying/hiding the headphone
     * not in use popup for Air Show
     */
    fun toggleHeadphonePopupInAudio() {
        // The state is read from the page asynchronously. Popup visibility follows the latest
        // combination of player paused and headphones plugged.
        audioPlayerPaused {
            isAudioPlayerPaused = it

            //If the audio player is paused or headphones are plugged in then hide the headphone pop up
            if (isAudioPlayerPaused || headphonesPlugged) {
                turnOffHeadPhoneDialog()
            } else {
                turnOnHeadPhoneDialog()
            }
        }
    }
}
