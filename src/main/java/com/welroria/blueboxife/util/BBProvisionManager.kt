/*
 * Checks whether the device holds Widevine provisioning and, if not, fetches and installs it,
 * recording the result in BBOptions.deviceProvisioned. attemptProvision opens a trial MediaDrm
 * session. Only a NotProvisionedException or a MediaDrmResetException leads to provisionRequest,
 * which posts the request from a new thread and hands a 200 response back to MediaDrm. Because
 * that work is asynchronous, the state can still be unchanged when attemptProvision returns.
 * showProvisionError is a separate static helper that shows the user at most one dialog per
 * process.
 */
package com.welroria.blueboxife.util

import android.content.Context
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.media.UnsupportedSchemeException
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.welroria.blueboxife.R
import com.github.kittinunf.fuel.Fuel
import com.google.android.exoplayer2.util.Util

/*

Host app class for attempting provisioning and for providing a dialog to the user

 */
class BBProvisionManager(var context: Context) {

    /**
     * close() is used from API 28 up and release() below it. Either way the MediaDrm object is
     * finished and must not be used again.
     */
    private fun closeDrmSession(mediaDrm: MediaDrm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mediaDrm.close()
        } else {
            mediaDrm.release()
        }
    }

    private fun provisionRequest(mediaDrm: MediaDrm){
        Log.d("BB-PROVMANAGER", "NOT PROVISIONED ERROR")
        // Attempt provisioning
        val provRequest = mediaDrm.provisionRequest
        // The provisioning data is turned into a String with the default charset and appended
        // after '&' to the server's default URL. The POST sets no body of its own.
        val url = provRequest.defaultUrl + "&signedRequest=" + String(provRequest.data)
        // A new thread keeps the network call off the caller's thread. An exception thrown while
        // setting up the request is only printed and leaves the provisioning state as it was.
        Thread {
            try {
                // Connect and read timeouts are 2000 ms each. Any status other than 200 sets
                // NOT_PROVISIONED.
                Fuel.post(url)
                    .timeout(2000)
                    .timeoutRead(2000)
                    .response { _, response, _ ->
                        if (response.statusCode == 200) {
                            Toast.makeText(context, "Device successfully provisioned", Toast.LENGTH_SHORT).show()
                            try {
                                // The response bytes go to the same MediaDrm that produced the
                                // request. The state becomes PROVISIONED only if MediaDrm accepts
                                // them, and any exception sets NOT_PROVISIONED.
                                mediaDrm.provideProvisionResponse(response.body().toByteArray())
                                BBOptions.deviceProvisioned = ProvisioningState.PROVISIONED
                            } catch (e: MediaDrm.MediaDrmStateException){
                                Log.w("BB-PROVMANAGER","Media DRM State Exception...")
                                e.printStackTrace()
                                BBOptions.deviceProvisioned = ProvisioningState.NOT_PROVISIONED
                            } catch (e: Exception){
                                Log.w("BB-PROVMANAGER","Media DRM provideProvisionResponse unexpected error...")
                                e.printStackTrace()
                                BBOptions.deviceProvisioned = ProvisioningState.NOT_PROVISIONED
                            }
                        } else {
                            Log.d("BB-PROVMANAGER", response.toString())
                            BBOptions.deviceProvisioned = ProvisioningState.NOT_PROVISIONED
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Attempt to provision the device. This method has no effect if already provisioned.
     */
    fun attemptProvision() {
        // Options are initialized first so the deviceProvisioned check below reads set-up options.
        // When the state is already PROVISIONED, the whole method does nothing.
        if (!BBOptions.isInit) {
            BBOptions.initOptions(context)
        }
        if (BBOptions.deviceProvisioned != ProvisioningState.PROVISIONED) {
            // If ExoPlayer has no UUID for this name, or the scheme is unsupported, drmSession is
            // null and nothing more happens. Only the unsupported case records NOT_PROVISIONED.
            val uuid = Util.getDrmUuid("widevine")
            val drmSession = if (uuid != null) {
                try {
                    MediaDrm(uuid)
                } catch (e: UnsupportedSchemeException) {
                    // Device is unsupported
                    Log.d("BB-PROVMANAGER", "UnsupportedSchemeException error. Printing stack trace")
                    e.printStackTrace()
                    BBOptions.deviceProvisioned = ProvisioningState.NOT_PROVISIONED
                    null
                }
            } else {
                null
            }
            if (drmSession != null) {
                try {
                    // Opening a session is the provisioning test: success records PROVISIONED, and
                    // the MediaDrm is then closed.
                    drmSession.openSession()
                    Log.i("BB-PROVMANAGER", "Session opened, device provisioned")
                    BBOptions.deviceProvisioned = ProvisioningState.PROVISIONED
                    closeDrmSession(drmSession)
                } catch (e: NotProvisionedException) {
                    // Attempt provisioning
                    provisionRequest(drmSession)
                } catch (e: MediaDrmResetException) {
                    // Close our session, then attempt provisioning
                    closeDrmSession(drmSession)
                    // The session object is closed just above, so a new one is created for
                    // provisioning.
                    uuid?.let { provisionRequest(MediaDrm(it)) }
                } catch (e: UnsupportedSchemeException) {
                    // Device is unsupported
                    Log.d("BB-PROVMANAGER", "UnsupportedSchemeException error. Printing stack trace")
                    e.printStackTrace()
                    BBOptions.deviceProvisioned = ProvisioningState.NOT_PROVISIONED
                } catch (e: Exception) {
                    // UNKNOWN, like every state other than PROVISIONED, lets a later
                    // attemptProvision try again.
                    Log.d("BB-PROVMANAGER", "Unknown provisioning error. Printing stack trace")
                    e.printStackTrace()
                    BBOptions.deviceProvisioned = ProvisioningState.UNKNOWN
                }
            }
        }
    }

    companion object {

        /**
         * Because this lives in the companion object, every instance shares it. Once a dialog has
         * been shown, it stays true for the rest of the process.
         */
        private var errorShown = false

        /**
         * Show alert dialog to the user. The dialog is shown only once.
         */
        fun showProvisionError(context: Context) {
            if (!errorShown) { // Already have shown the error, no need to show it again.
                errorShown = true

                val builder = AlertDialog.Builder(context)
                builder.setTitle(context.getString(R.string.bb_alert_title_device_not_provisioned))
                builder.setMessage(context.getString(R.string.bb_alert_message_device_not_provisioned))
                builder.setPositiveButton(android.R.string.ok) { dialog, id ->
                    dialog.dismiss()
                }
                builder.show()
            }
        }

        /**
         * In the code above, PROVISIONED is set after a session opens or a response is accepted.
         * NOT_PROVISIONED is set after an unsupported scheme or failed provisioning, and UNKNOWN
         * after unexpected session errors.
         */
        enum class ProvisioningState {
            NOT_PROVISIONED,
            PROVISIONED,
            AWAITING_PROVISION,
            UNKNOWN
        }
    }
}
