/*
 * Checks whether the device can reach a Bluebox server, then opens the web activity or hands an
 * intent's URI to a handler. Construction loads options, wires the optional button and, when
 * standalone or given intent data, starts a check at once. Each check rejects missing WiFi or
 * connectivity, then on a worker thread probes the server's generate_204 page and reads its Server
 * header, falling back to an OSP probe when that is supported. Results flow through
 * mOnBlueboxNetworkStateChangedListener, which updates the button and launches. Failures go
 * through failedConnection and showMessage, which schedule standalone retries, throttle toasts and
 * may invoke failureCallback.
 */
package com.welroria.blueboxife

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.welroria.blueboxife.contenthandler.BBHandlerLauncher
import com.welroria.blueboxife.util.BBConnectionManager
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.BBProvisionManager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.authentication
import com.github.kittinunf.fuel.json.responseJson

import java.net.InetAddress
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import java.util.logging.Logger

class BlueboxLauncher( var context: Context
		     , var button : Button?
		     , var view : android.view.View?
		     , var isStandalone : Boolean
		     , var failureCallback : (() -> Unit)?
		     , var passedIntent : Intent? = null
) {
	companion object {
		/**
		 * Inside the companion, this refers to the companion object, so the logger is named after
		 * the companion's class.
		 */
		val LOG = Logger.getLogger(this::class.java.name)
	}

	private val retryDelay = 1000L
	/**
	 * Toasts are shown only when retryCount is a multiple of this value; see showMessage.
	 */
	private val retrySkipMessageFor = 5
	private var retryCount: Int = 0
	/**
	 * With this at 0, the first counted message already exceeds it: retryCount goes from 0 to 1,
	 * which is greater than 0, so each message either triggers failureCallback or resets the count
	 * to 0.
	 */
	private var retryMax: Int = 0
	private var buttonNetStatus : NetworkStatus = NetworkStatus.CONNECTED
	private var launchRequested : Boolean = false
	private var connMan : BBConnectionManager = BBConnectionManager(context)
	/**
	 * At most one pending retry exists, because failedConnection cancels the previous timer before
	 * scheduling a new one.
	 */
	private var recurseTimer : Timer? = null
	/**
	 * Captured once from BBOptions at construction, so a later change of blueboxFullURL by the OSP
	 * probe does not alter this value.
	 */
	private var url : String = ""

	init {
		if (context !is Activity) {
			Log.wtf("BlueboxSDK-Unsupported", "BlueboxLauncher passed context should be an activity context.")
		}

		BBOptions.initOptions(context)
		BBOptions.isStandalone = isStandalone
		url = BBOptions.blueboxFullURL

		// A tap marks the launch as requested, so the next CONNECTED report opens the activity
		// even when not standalone.
		button?.setOnClickListener {
			launchRequested = true
			attemptToReachBluebox(url, passedIntent)
		}

		// Standalone launchers connect straight away; otherwise only when launched with intent data
		if (!BBOptions.isStandalone) {
			if (passedIntent?.data != null) {
				attemptToReachBluebox(url, passedIntent)
			}
		} else {
			attemptToReachBluebox(url, passedIntent)
		}
	}

	constructor(context: Context) : this(context, null, null, false, null)
	constructor(context: Context, passedIntent: Intent?) : this(context, null, null, false, null, passedIntent)
	constructor(context: Context, button: Button) : this(context, button, null, false, null)
	constructor(context: Context, button: Button, passedIntent: Intent?) : this(context, button, null, false, null, passedIntent)
	constructor(context: Context, button: Button?, view: android.view.View?) : this(context, button, view, false, null)
	constructor(context: Context, button: Button?, view: android.view.View?, passedIntent: Intent?) : this(context, button, view, false, null, passedIntent)
	/**
	 * This overload takes isStandalone before view, unlike the primary constructor's order.
	 */
	constructor(context: Context, button: Button?, isStandalone: Boolean, view: android.view.View?, failureCallback: (() -> Unit)?) : this(context, button, view, isStandalone, failureCallback, null)
	constructor(context: Context, isStandalone: Boolean) : this(context, null, null, isStandalone, null)
	constructor(context: Context, isStandalone: Boolean, passedIntent: Intent?) : this(context, null, null, isStandalone, null, passedIntent)
	constructor(context: Context, isStandalone: Boolean, failureCallback: (() -> Unit)?) : this(context, null, null, isStandalone, failureCallback)
	constructor(context: Context, isStandalone: Boolean, failureCallback: (() -> Unit)?, passedIntent: Intent?) : this(context, null, null, isStandalone, failureCallback, passedIntent)

	private fun attemptProvisioningStep() {
		val pm = BBProvisionManager(context)
		pm.attemptProvision()
		Log.i("BB-BBLAUNCHER", "Provisioning Manager Called")
	}

	/**
	 * Runs the connectivity checks on the calling thread and the network probe on a new thread;
	 * every outcome is reported through the listener or through failedConnection and showMessage.
	 */
	private fun attemptToReachBluebox(url: String, passedIntent: Intent?) {
		// If we launched with an intent we're running this via passedIntent discovery

		connMan.refreshStatus()

		// Intent data marks a launch as requested and skips provisioning; without it, provisioning
		// is attempted before each check.
		if(passedIntent != null && passedIntent?.data != null) {
			this.launchRequested = true
		} else {
			this.attemptProvisioningStep()
		}

		// If For some reason the device has disconnected from WiFi or network
		// do not allow the button to be enabled.
		if (!connMan.isWiFi) {
			this.failedConnection(url)
			val msg = this.context.getString(R.string.bb_toast_no_wifi)
			showMessage(msg)
			return
		}

		if (!connMan.isConnected) {
			this.failedConnection(url)
			val msg = this.context.getString(R.string.bb_toast_no_connection)
			showMessage(msg)
			return
		}

		// Reported before the probe starts, so a button shows its pulsing animation while the
		// worker thread runs.
		mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.CONNECTING)

		class connCheck(): Thread() {
			override fun run() {
				try {
					val uri = URL(url)
					val addr: InetAddress = InetAddress.getByName(uri.host)
					// Outside UAT, the Bluebox is only trusted on a 192.168 address
					if( !BBOptions.isUat ) {
						// indexOf equal to 0 means the resolved address starts with 192.168; any
						// other address goes to the OSP fallback or fails.
						if((addr.hostAddress).indexOf("192.168") == 0) {
							Fuel.get("${BBOptions.blueboxFullURL}/generate_204.html")
									.timeout(2000)
									.timeoutRead(2000)
									.responseJson { _, response, result ->
										if(response.headers["Server"]!!.contains("BlueboxWOW")) {
											mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.CONNECTED)
										} else {
											// Called from the HTTP callback, so attemptToReachOSP
											// repeats the connectivity checks and provisioning
											// step before probing again.
											if (BBOptions.supportsOSP)
												attemptToReachOSP(url, passedIntent)
											else {
												failedConnection(url)
												val msg = context.getString(R.string.bb_toast_ip_verify_fail)
												showMessage(msg)
											}
										}
									}
						} else {
							if(BBOptions.supportsOSP) {
								attemptToReachOSP(url, passedIntent)
							} else {
								failedConnection(url)
								val msg = context.getString(R.string.bb_toast_ip_verify_fail)
								showMessage(msg)
							}
						}
					} else {
						mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.CONNECTED)
					}
				} catch(e: Exception) {
					// Any exception from URL parsing, host lookup or starting the request ends
					// here, on the worker thread.
					if(BBOptions.supportsOSP) {
						attemptToReachOSP(url, passedIntent)
					} else {
						e.printStackTrace()
						failedConnection(url)
						val msg = context.getString(R.string.bb_toast_connection_error)
						showMessage(msg)
					}
				}
			}
		}
		connCheck().start()
	}

    /**
     * Mirrors attemptToReachBluebox but probes the OSP address, with no 192.168 address check, and
     * expects BlueboxOSP in the Server header.
     */
    internal fun attemptToReachOSP(url: String, passedIntent: Intent?) {
        // If we launched with an intent we're running this via passedIntent discovery

        connMan.refreshStatus()

        if(passedIntent != null && passedIntent?.data != null) {
            this.launchRequested = true
        } else {
            this.attemptProvisioningStep()
        }

        // If For some reason the device has disconnected from WiFi or network
        // do not allow the button to be enabled.
        if (!connMan.isWiFi) {
            this.failedConnection(url)
            val msg = this.context.getString(R.string.bb_toast_no_wifi)
            showMessage(msg)
            return
        }

        if (!connMan.isConnected) {
            this.failedConnection(url)
            val msg = this.context.getString(R.string.bb_toast_no_connection)
            showMessage(msg)
            return
        }

        mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.CONNECTING)

        class connCheck(): Thread() {
            override fun run() {
                try {
                    if( !BBOptions.isUat ) {
                        Fuel.get("${BBOptions.blueboxProtocol}${BBOptions.blueboxOSPURL}/generate_204.html")
                                .timeout(2000)
                                .timeoutRead(2000)
                                .responseJson { request, response, result ->
                                    if(response.headers["Server"]!!.contains("BlueboxOSP")) {
                                        // On success the global full and pause URLs are switched
                                        // to the OSP addresses, so launches after this point use
                                        // them.
                                        BBOptions.blueboxFullURL = "${BBOptions.blueboxProtocol}${BBOptions.blueboxOSPURL}"
                                        BBOptions.blueboxPauseURL = "${BBOptions.blueboxProtocol}${BBOptions.blueboxOSPPauseURL}"
                                        mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.CONNECTED)
                                    } else {
										// The original url is passed on, so a standalone retry
										// goes back to attemptToReachBluebox rather than straight
										// to OSP.
										failedConnection(url)
										val msg = context.getString(R.string.bb_toast_ip_verify_fail)
										showMessage(msg)
                                    }
                                }
                    } else {
                        mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.CONNECTED)
                    }
                } catch(e: Exception) {
                    e.printStackTrace()
                    failedConnection(url)
					val msg = context.getString(R.string.bb_toast_connection_error)
					showMessage(msg)
                }
            }
        }
        connCheck().start()
    }

	/**
	 * Reports DISCONNECTED first, so the button dims and a pending launch request is cleared
	 * before any retry is scheduled.
	 */
	internal fun failedConnection(url: String) {
		mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.DISCONNECTED)

		if(this.isStandalone) {
			// Set a recurse timer to re-start the connection mechanism
			recurseTimer?.cancel()
			// The false argument makes this a non-daemon timer thread; the retry runs 1000 ms
			// later on that thread.
			recurseTimer = Timer("RecurseFailure", false)
			recurseTimer?.schedule(object : TimerTask() {
				override fun run() {
					attemptToReachBluebox(url, passedIntent)
				}
			}, retryDelay)
		}
	}

	/**
	 * Shared by every failure path, so retryCount counts failed attempts of all kinds.
	 */
	internal fun showMessage(msg : String) {
		if (msg == "") return

		// Only toast on every retrySkipMessageFor-th attempt
		if(retryCount % retrySkipMessageFor == 0)
			// Posted to the main looper because callers include worker, timer and HTTP callback
			// threads.
			Handler(Looper.getMainLooper()).post {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
			}

		if (++retryCount > retryMax) {
			if (failureCallback != null) {
				// Cancelling the timer stops standalone retries before the caller's failure
				// handling runs.
				recurseTimer?.cancel()
				failureCallback?.invoke()
			} else {
				retryCount = 0
			}
		}
	}

	// Initialise immediately
	fun initialise() {
		attemptToReachBluebox(url, passedIntent)
	}

    /**
     * With intent data the URI string goes to BBHandlerLauncher and BBWebActivity is not started;
     * otherwise BBWebActivity opens.
     */
    fun launchBluebox(passedIntent: Intent? = null) {
        val i = Intent(context, BBWebActivity::class.java)

		// Detect if this app was launched via intent to go handle
		if(passedIntent?.data != null) {
			BBOptions.launchedExternally = true
			// This invocation directly via caller's intent URI
			BBHandlerLauncher().launchActivity(context, passedIntent.data.toString())

		} else {
			BBOptions.launchedExternally = false

			if (isStandalone) {
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
				// CLEAR_TASK together with NEW_TASK replaces the existing task with BBWebActivity,
				// so a standalone launcher does not stay beneath it.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}

			ContextCompat.startActivity(context, i, null)
		}
    }

	/**
	 * Replacing the default listener moves all button updates and automatic launching to the new
	 * listener; passing null makes every status report a no-op.
	 */
	fun setOnBlueboxNetworkStateChangedListener(l: OnBlueboxNetworkStateChangedListener?) {
		this.mOnBlueboxNetworkStateChangedListener = l
	}

	/**
	 * Every status report from this class goes through this field, so the default object below
	 * decides the button state and when launchBluebox runs.
	 */
	internal var mOnBlueboxNetworkStateChangedListener: OnBlueboxNetworkStateChangedListener? = object : OnBlueboxNetworkStateChangedListener {
		override fun onChange(status: NetworkStatus) {
			buttonNetStatus = status

			if(status == NetworkStatus.CONNECTED) {
				Handler(Looper.getMainLooper()).post {
					button?.setAlpha(1f)
				}

				// If we're standalone or a launch was requested, launch immediately without touch requirement
				if(isStandalone || launchRequested) {
					// Launches use the constructor's passedIntent, so with intent data the URI
					// handler runs instead of BBWebActivity.
					launchBluebox(passedIntent)
				}
				// Cleared after each CONNECTED report, so a later success in non-standalone mode
				// launches again only after another tap or intent.
				launchRequested = false
			} else if(status == NetworkStatus.CONNECTING) {
				if(button != null) {
					val currentAlpha = button!!.alpha
					// Fades by 0.2 from the current alpha: a fully visible button at 1.0 animates
					// to 0.8, while a dimmed one at 0.3 animates to 0.5.
					val targetAlpha  = if(currentAlpha >  0.8f) currentAlpha-0.2f else currentAlpha+0.2f
					Handler(Looper.getMainLooper()).post {
						// Set up animation
						val animator = AlphaAnimation(currentAlpha, targetAlpha)
						animator.duration = 100
						animator.repeatMode = Animation.INFINITE

						button?.startAnimation(animator)
					}
				}
			} else { // DISCONNECTED
				// The unavailable toast appears only when the user or an intent asked for a
				// launch, so background failures stay quiet here.
				if(launchRequested) {
					val msg = context.getString(R.string.bb_toast_unavailable)
					showMessage(msg)
				}
				launchRequested = false

				Handler(Looper.getMainLooper()).post {
					// 0.3 is the dimmed level used while disconnected; CONNECTED restores full
					// opacity.
					button?.setAlpha(0.3f)
				}
			}

			LOG.info("Bluebox connection changed: $status")
		}
	}

	interface OnBlueboxNetworkStateChangedListener {
		fun onChange(status: NetworkStatus)
	}

	// Checks whether the Bluebox is reachable and reports the result to callback.
	// Outside UAT the probe page's Server header is checked; in UAT a basic-authenticated
	// request must return status 200.
	fun tryConnection(callback: (Boolean) -> Unit) {
		// Unlike attemptToReachBluebox, this always runs provisioning, never reports to the state
		// listener and schedules no retries.
		connMan.refreshStatus()
		this.attemptProvisioningStep()
		// These checks return after reporting false, so the probe below only runs when connected
		// and the callback is called once.
		if (!connMan.isWiFi) { callback(false); return }
		if (!connMan.isConnected) { callback(false); return }

		class connCheck(): Thread() {
			override fun run() {
				try {
					val uri = URL(url)
					val addr: InetAddress = InetAddress.getByName(uri.host)
					if(!BBOptions.isUat) {
						if((addr.hostAddress).indexOf("192.168") == 0)
							// The callback receives true only when the Server header contains
							// BlueboxWOW; addresses outside 192.168 give false without a request.
							Fuel.get("${BBOptions.blueboxFullURL}/generate_204.html")
									.timeout(2000)
									.timeoutRead(2000)
									.responseJson { _, response, _ ->
										callback(response.headers["Server"]!!.contains("BlueboxWOW"))
									}
						else
							callback(false)
					} else {
						// In UAT the address check is skipped and the plain url is fetched with
						// the configured basic credentials.
						Fuel.get(url, emptyList())
								.authentication()
								.basic(BBOptions.blueboxUsername, BBOptions.blueboxPassword)
								.responseJson { _, response, _ ->
									callback(response.statusCode == 200)
								}
					}
				} catch(e: Exception) {
					e.printStackTrace()
					// The worker thread reports false for any exception raised while setting up
					// the probe.
					callback(false)
				}
			}
		}
		connCheck().start()
	}
}
