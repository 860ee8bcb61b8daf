/*
 * Intercepts WebView navigation and resource loads, then decides whether to load the page itself,
 * hand it to BBHandlerLauncher, or switch the app locale. Each followed link is rewritten so it
 * carries app=true, loaded by hand with a Referer header, and swallowed so the WebView does not
 * load it again. Each resource load passes through checkURL. That method flags continue-watching
 * pages from shared preferences, downloads PDFs into filesDir/magazine.pdf with Fuel and opens
 * them, and sends .mpd/.mp3 URLs to a player. Launches are gated by isLoading, which is mirrored
 * to loadingCallback. The owner must assign context; while it is null, most actions are skipped.
 */
package com.welroria.blueboxife.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.DisplayMetrics
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.welroria.blueboxife.BBWebActivity
import com.welroria.blueboxife.R
import com.welroria.blueboxife.contenthandler.BBHandlerLauncher
import com.github.kittinunf.fuel.Fuel

import java.io.File
import java.util.Locale
import java.util.logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * connectionManager decides whether any navigation may proceed. loadingCallback gets true when a
 * launch or download starts and false when the class marks it finished.
 */
class BBWebViewClient(private var connectionManager: BBConnectionManager, var loadingCallback: (Boolean) -> Unit) : WebViewClient() {

    companion object {
        val LOG: Logger = Logger.getLogger(this::class.java.name)
    }

    /**
     * Sent with every manual loadUrl. After the first override it holds the Referer of the
     * previously loaded URL.
     */
    private val extraHeaders: HashMap<String, String> = HashMap()
    /**
     * Cleared on every navigation override and set once checkURL takes a PDF, so one page
     * navigation handles at most one PDF.
     */
    private var pdfIsLoaded: Boolean = false
    /**
     * Keeps a second refresh dialog from opening. The Refresh button or cancelling the dialog
     * clears it.
     */
    private var refreshErrorShowing: Boolean = false
    private var pageListener: BBChromeClient.OnPageListener? = null
    /**
     * Recorded when a download reports full progress. It lets a repeated request reopen the saved
     * file without downloading it again.
     */
    private var lastKnownPdf: String = ""

    var context: Context? = null
    var isLoading: Boolean = false
    /**
     * Set by changeLocale. While true, the language-prefix check is skipped; the next
     * onPageFinished clears it.
     */
    var languageChanged: Boolean = false
    /**
     * Reads the first configured locale on Android N and later, and the single configuration
     * locale before that.
     */
    var desiredLocale: Locale? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context?.resources?.configuration?.locales?.get(0)
    } else {
        context?.resources?.configuration?.locale
    }


    /**
     * Serves both override callbacks and returns true on every path. It either shows a toast,
     * ignores the click, launches a handler, or loads a rewritten URL.
     */
    private fun customUrlOverriding(view: WebView?, url: String? = null, request: WebResourceRequest? = null): Boolean {
        pdfIsLoaded = false

        if(!connectionManager.isNavigable()){
            Toast.makeText(context, context?.getString(R.string.bb_toast_connection_error).toString(), Toast.LENGTH_SHORT).show()
            return true
        }

        // A non-blank url string wins over the request. If both are blank, only a warning is
        // logged and the navigation is swallowed.
        var mURL = if (!url.isNullOrBlank()) {
            url
        } else if (request != null && !request.url.toString().isBlank()) {
            request.url.toString()
        } else {
            LOG.warning("URL Override is invalid, no url or request sent")
            return true
        }

        // Ignore anchor-only navigation to the page that is already shown
        if ("${view?.url}#" == mURL || "${view?.url?.subSequence(0, view.url!!.lastIndex - 8)}#" == mURL) {
            return true
        }

        if (!mURL.contains("app=true") && !mURL.contains("changeLang=")) {
            mURL = if (mURL.contains("?")) {
                mURL.plus("&app=true")
            } else {
                mURL.plus("?app=true")
            }
        } else if(mURL.contains("&app=true")) {
            mURL = mURL.replace("&app=true", "")
            mURL = mURL.plus("&app=true")
        }

        // If it is a content ID
        if (mURL.indexOf("bb://") == 0) {
            if(!isLoading) {
                context?.let { nonNullContext ->
                    isLoading = true
                    loadingCallback(true)

                    GlobalScope.launch(Dispatchers.Default) {
                        BBHandlerLauncher().launchActivity(nonNullContext, mURL) {
                            isLoading = false
                            loadingCallback(isLoading)
                        }
                    }
                }
            }
            return true
        }

        // Check if change language URL
        if (mURL.indexOf("changeLang=") > -1) {
            // Takes exactly the two characters after the 11-character marker "changeLang=", so
            // "?changeLang=fr&x" gives "fr".
            val changeLang = mURL.substring(mURL.indexOf("changeLang=") + 11, mURL.indexOf("changeLang=") + 13)
            changeLocale(changeLang)
            // changeLang URLs skipped the rewrite above, so the marker is added here, always with
            // "&".
            mURL = if (mURL.indexOf("app=true") > -1) {
                mURL
            } else {
                mURL.plus("&app=true")
            }
        } else if (!languageChanged) {
            // Check if there's localised content
            val languagePrefixCheck = if (mURL.length >= BBOptions.blueboxFullURL.length + 4) {
                mURL.substring(BBOptions.blueboxFullURL.length, BBOptions.blueboxFullURL.length + 4)
            } else {
                ""
            }
            if (languagePrefixCheck.indexOf('/') == 0 && languagePrefixCheck.lastIndexOf('/') == 3) {
                val language = languagePrefixCheck.substring(1,3)
                checkLocale(language)
            }
        }

        // The page is loaded here by hand and true is returned, so the WebView does not also
        // start its own load of the original request.
        view?.loadUrl(mURL, extraHeaders)

        // Send the current URL as referer with the following loads
        extraHeaders["Referer"] = mURL
        // The Referer is updated after the load, so this request carries the previous URL and the
        // next one carries this URL.
        return true
    }

    /**
     * Both override variants share customUrlOverriding. This one passes the request, and the
     * deprecated one passes the raw url string.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return customUrlOverriding(view, request = request)
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return customUrlOverriding(view, url)
    }


    /**
     * Sets desiredLocale, the JVM default locale and the context's Resources configuration, so
     * later string lookups use the new language. It also flags languageChanged so history can be
     * wiped when the page finishes.
     */
    private fun changeLocale(language: String) {
        val locale = Locale(language)
        val res: Resources? = context?.resources
        val dm: DisplayMetrics? = res?.displayMetrics
        val conf: Configuration? = res?.configuration

        desiredLocale = locale

        conf?.setLocale(locale)

        // Matches only the bare code "ar", and only when BBOptions asks for western numerals.
        if (desiredLocale.toString() == "ar" && BBOptions.isArabicForceWesternNumerals) {
            //This is a new locale based in Jordan, the difference here is that it forces western numerals in Arabic
            val arabicForceLocale = Locale("ar-JO")

            Locale.setDefault(arabicForceLocale)
        } else {

            Locale.setDefault(desiredLocale!!)
        }


        // Applies the changed configuration to the context's Resources together with its display
        // metrics.
        res?.updateConfiguration(conf, dm)
        languageChanged = true
    }


    /**
     * Compares only the language part, so "de" against a resource locale of de_AT counts as equal
     * and nothing changes.
     */
    private fun checkLocale(language: String) {
        val appLocale = Locale(language)
        val resLocale = context?.resources?.configuration?.locale
        if (appLocale.language != resLocale?.language) {
            changeLocale(language)
        }
    }

    private fun checkURL(url: String, view: WebView?) {
        // The preferences file is named by the continue_watching string. Its keys are read here as
        // URLs without the app suffix, and its values as long timestamps.
        val cwPrefs = context?.getSharedPreferences(context!!.getString(R.string.continue_watching), Context.MODE_PRIVATE)
        
        val appUrlTrimmed = removeAppSuffix(url)
        val cwUrlTrimmed = removeAppSuffix(view?.url)

        // Either the resource URL or the current page URL may match a key. The timestamp is read
        // under the page URL first, then under the resource URL, and a positive value calls the
        // page's setContinueWatchingText script. The loop stops at the first matching key.
        cwPrefs?.all?.keys?.let { keys ->
            for (key in keys) {
                if (key == appUrlTrimmed || key == cwUrlTrimmed) {
                    var timestamp = cwPrefs.getLong(cwUrlTrimmed, 0)

                    if (timestamp == 0L) {
                        timestamp = cwPrefs.getLong(appUrlTrimmed, 0)
                    }

                    if (timestamp > 0) view?.loadUrl("javascript:setContinueWatchingText()")

                    break
                }
            }
        }

        // A case-insensitive substring test. "/doc.PDF?x" counts as a PDF, while "/a.pdf.html"
        // does not.
        if (url.lowercase(Locale.getDefault()).contains(".pdf") && !url.lowercase(Locale.getDefault()).contains(".html") && !pdfIsLoaded) {
            pdfIsLoaded = true

            // Stop loading the PDF in the WebView since Android is not able to render it
            view?.stopLoading()

            // Returns the WebView to the previous page, since the PDF itself is not shown there.
            view?.goBack()

            // Check if this url was included in our PDF transfer
            if(lastKnownPdf == url && File(context?.filesDir, "magazine.pdf").exists()){
                context?.let { nonNullContext ->
                    isLoading = true
                    loadingCallback(true)

                    GlobalScope.launch(Dispatchers.Default) {
                        BBHandlerLauncher().launchPDF(nonNullContext)
                    }
                }

                return
            }

            isLoading = true
            loadingCallback(true)

            // Download the PDF file and save it to the filesDir directory
            val modifiedPdfUrl = url

            // If old PDF file exists, delete it
            if(File(context?.filesDir, "magazine.pdf").exists()){
                File(context?.filesDir, "magazine.pdf").delete()
            }

            Fuel.download(modifiedPdfUrl)
                .destination { _, _ ->
                    File(context?.filesDir, "magazine.pdf")
                }
                .progress { readBytes, totalBytes ->
                    if((readBytes.toFloat() / totalBytes) >= 1.0f){
                        lastKnownPdf = modifiedPdfUrl
                        isLoading = false
                        loadingCallback(isLoading)
                    }
                }
                .response { _, res, _ ->
                    if (res.statusCode == 200) {
                        // Launch PDFViewer if the download was complete
                        context?.let { nonNullContext ->
                            isLoading = true
                            loadingCallback(isLoading)

                            GlobalScope.launch(Dispatchers.Default) {
                                BBHandlerLauncher().launchPDF(nonNullContext)
                            }
                        }
                    } else {
                        // Posted to the main looper so the callback and the Toast run on the main
                        // thread.
                        LOG.info("PDF Status Code not 200: ${res.statusCode}")
                        Handler(Looper.getMainLooper()).post {
                            isLoading = false
                            loadingCallback(isLoading)
                            context?.let {
                                Toast.makeText(it, it.getString(R.string.bb_toast_connection_error), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
        } else if (stringContainsAny(url, arrayOf(".mpd", ".mp3"))) {
            LOG.info(url)

            context?.let { nonNullContext ->
                if(!isLoading) {
                    isLoading = true
                    loadingCallback(true)

                    GlobalScope.launch(Dispatchers.Default) {
                        BBHandlerLauncher().launchActivity(nonNullContext, url) {
                            isLoading = false
                            loadingCallback(isLoading)
                        }
                    }
                }
            }
        }
    }

    private fun removeAppSuffix (url: String?) : String? {
        val appTrail = "&app=true"
        val androidTrail = "?app=true"

        return when {
            url?.endsWith(appTrail) == true -> {
                url.removeSuffix(appTrail)
            }
            url?.endsWith(androidTrail) == true -> {
                url.removeSuffix(androidTrail)
            }
            else -> {
                url
            }
        }
    }

    /**
     * The flag is set before posting, so a repeated call ignores the request while a dialog is
     * pending or open. Refresh reloads the view's current URL.
     */
    private fun showRefreshError(view: WebView?) {
        if (!refreshErrorShowing && context != null) {
            refreshErrorShowing = true

            val mainHandler = Handler(Looper.getMainLooper())

            mainHandler.post {
                val builder = AlertDialog.Builder(context!!)
                builder.setTitle(context!!.getString(R.string.bb_error_loading_view))
                builder.setPositiveButton(
                    "Refresh"
                ) { _, _ ->
                    view?.url?.let { view.loadUrl(it) }
                    refreshErrorShowing = false
                }
                builder.setOnCancelListener{
                    refreshErrorShowing = false
                }
                builder.show()
            }
        }
    }


    /**
     * Called for every resource, including subresources, so checkURL sees each one. A null url
     * skips both the check and super.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        url?.let {
            checkURL(it, view)
            super.onLoadResource(view, url)
        }
    }

    /**
     * The listener receives url.toString(). Cookies are then written to storage, with flush on API
     * 22 and later and CookieSyncManager before that.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        pageListener?.onPageFinished(url.toString())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().flush()
        } else {
            CookieSyncManager.getInstance().sync()
        }
        // Wipe History if Language was changed
        if (languageChanged) {
            // The flag is cleared on the first finished page after a change. History is cleared
            // only when that page is the changeLang URL, so Back cannot return to pages in the old
            // language.
            languageChanged = false
            if (url?.contains("changeLang=")!! && view != null) {
                view.clearHistory()
            }
        }

        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        LOG.severe(error.toString())
    }

    // Let the activity ask for HTTP authentication credentials
    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        (context as BBWebActivity).showAuthDialog(handler)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * Logs the primary error code. A toast appears only for non-wss URLs that contain
     * blueboxFullURL, and super then handles the error as WebViewClient does by default.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        LOG.warning(error.primaryError.toString())
        //All other types of errors, default to Cancel
        if (!error.url.contains("wss://") && error.url.contains(BBOptions.blueboxFullURL)) {
            context?.let {
                Toast.makeText(it, it.getString(R.string.bb_toast_connection_error), Toast.LENGTH_SHORT).show()
            }
        }
        super.onReceivedSslError(view, handler, error)
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        super.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    /**
     * Replaces any earlier listener. It is used only in onPageFinished.
     */
    fun setOnPageListener(listener: BBChromeClient.OnPageListener) {
        this.pageListener = listener
    }
}
