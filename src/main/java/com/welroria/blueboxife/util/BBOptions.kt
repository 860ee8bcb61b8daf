package com.welroria.blueboxife.util

import android.content.Context
import android.content.pm.PackageManager
import com.welroria.blueboxife.R

/**
 *  Global settings and variables for configuring an instance of the BlueBox SDK
 */
object BBOptions {
    var isUat: Boolean = false // True if connecting to UAT/QC
    var shouldAttemptFallbackUrl: Boolean = false // Whether a fallback URL should be attempted if provided

    var isUsingFallback: Boolean = false // Tracks whether the fallback URL is in use

    var supportsOSP: Boolean = false

    var blueboxProtocol: String = "" // The protocol for the server URLs. Set from Strings.xml
        get() = field
        set(value) {
            field = value
        }

    var blueboxURL: String = "" // The server URL. Set from Strings.xml
        get() = field
        set(value) {
            field = value
        }

    var blueboxFallbackURL: String = "" // The fallback server URL. Set from Strings.xml
        get() = field
        set(value) {
            field = value
        }

    var blueboxFullURL: String = "" // The full URL string constructed from the protocol plus the server or fallback URL
        get() = field
        set(value) {
            field = value
        }

    var blueboxPauseURL: String = "" // The full URL for the pause/attract screen
        get() = field
        set(value) {
            field = value
        }

    var blueboxOSPURL: String = ""
        get() = field
        set(value) {
            field = value
        }

    var blueboxOSPPauseURL: String = ""
        get() = field
        set(value) {
            field = value
        }

    var blueboxUsername: String = "" // Username. Set from Strings.xml
        get() = field
        set(value) {
            field = value
        }

    var blueboxPassword: String = "" // Password. Set from Strings.xml
        get() = field
        set(value) {
            field = value
        }

    var isInit: Boolean = false // When the options have been successfully set or are still set by default

    var isStandalone: Boolean = false

    var headphoneCheck : Boolean = false //Whether to check for headphones

    var launchedExternally : Boolean = false //Whether the content was launched externally from a different app

    var isExitConfirmation: Boolean = true //Whether to show a confirmation prompt when the user clicks the exit button

    var isVideoBackSoftbutton: Boolean = false //Whether the back button should be a software or hardware button. True = software back button

    var isArabicForceWesternNumerals: Boolean = true //Whether Arabic numerals should be forced to be western numerals

    var displayProvisionContentError: Boolean = false //Whether to display an error when provisioning content fails

    /**
     * Starts in AWAITING_PROVISION until provisioning code changes it.
     */
    var deviceProvisioned : BBProvisionManager.Companion.ProvisioningState = BBProvisionManager.Companion.ProvisioningState.AWAITING_PROVISION //The current state of device provisioning

    var appVersion: String = "" //The version name of the app using the SDK. Retrieved from PackageInfo

    var deviceAddress : String? = null //The device address

    var sdkVersion : String = "" //The version of the SDK. Retrieved from Strings.xml

    fun getVersion(context: Context) : String {
        // An empty string means "not loaded yet", so the resource is read once and cached after
        // that.
        if(sdkVersion == "")
            sdkVersion = context.getString(R.string.sdk_version)

        return sdkVersion
    }

    /**
     * Initializes the options using the values in strings.xml
     *
     * @param context To get resources and strings.
     * @see R.string
     */
    fun initOptions(context: Context) {
        // Marked as initialized before the resources are read, so isInit is already true if a
        // lookup below throws.
        this.isInit = true

        this.shouldAttemptFallbackUrl =
            context.resources.getBoolean(R.bool.bb_fallback_attempt_enabled)

        this.blueboxProtocol = context.resources.getString(R.string.bluebox_protocol)

        this.blueboxURL = context.resources.getString(R.string.bluebox_url)

        this.blueboxFallbackURL = context.resources.getString(R.string.bluebox_fallback_url)

        // Fallback is used only when fallback attempts are enabled and a fallback was already
        // chosen before this call; a fresh start always begins on the primary URL.
        this.toggleFallbackUrl(context, this.shouldAttemptFallbackUrl && this.isUsingFallback)

        // This compares the pause URL just built by toggleFallbackUrl to a fixed address; when
        // they match, the pause screen shares the full server URL instead.
        if (this.blueboxPauseURL == "https://www.inflight-portal.example") {
            this.blueboxPauseURL = this.blueboxFullURL
        }

        this.blueboxOSPURL = context.resources.getString(R.string.bluebox_osp_url)

        this.blueboxOSPPauseURL = context.resources.getString(R.string.bluebox_osp_pause_url)

        this.blueboxUsername = context.resources.getString(R.string.bb_webview_user)

        this.blueboxPassword = context.resources.getString(R.string.bb_webview_password)

        this.isUat = context.resources.getBoolean(R.bool.bb_is_uat)

        this.supportsOSP = context.resources.getBoolean(R.bool.bb_supports_osp)

        this.headphoneCheck = context.resources.getBoolean(R.bool.bb_headphone_check)

        this.isExitConfirmation = context.resources.getBoolean(R.bool.bb_exit_confirmation)

        this.isVideoBackSoftbutton = context.resources.getBoolean(R.bool.bb_video_back_softbutton)

        this.isArabicForceWesternNumerals = context.resources.getBoolean(R.bool.bb_arabic_force_western_numerals)

        // If the package lookup fails, appVersion keeps its previous value, which is empty on
        // first run.
        try {
            this.appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }catch (e: PackageManager.NameNotFoundException){
            e.printStackTrace()
        }

        this.sdkVersion = context.getString(R.string.sdk_version)

    }

    /**
     * Changes which blueboxURL to use. Do not set directly, use this method.
     */
    fun toggleFallbackUrl(context: Context, fallback: Boolean) {
        var newUrl: String

        // The flag, full URL and pause URL are set together here, so setting any one of them
        // directly would let them disagree.
        this.isUsingFallback = fallback
        newUrl = if (fallback) {
            this.blueboxFallbackURL
        } else {
            this.blueboxURL
        }

        this.blueboxFullURL = this.blueboxProtocol + newUrl

        newUrl = if (fallback) {
            context.resources.getString(R.string.bluebox_pause_fallback_url)
        } else {
            context.resources.getString(R.string.bluebox_pause_url)
        }

        // The pause URL follows the same primary/fallback choice as the full URL, taken from the
        // matching pause resource.
        this.blueboxPauseURL = this.blueboxProtocol + newUrl
    }

    /**
     * Holds the current flight and playback identifiers as shared global state; every field starts
     * empty.
     */
    object PlaylogDetails {
        var flightNumber = "" //Flight number
        var flightID = "" //Flight ID
        var flightToken = "" //Flight Token
        var currentNavpath = "" //The current navpath
        var currentFilename = "" //The currently playing filename/id
    }
}
