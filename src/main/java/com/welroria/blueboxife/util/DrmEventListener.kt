/*
 * Gives four DRM session callbacks of ExoPlayer's DrmSessionEventListener default bodies, so
 * implementers override only what they need; each logs under one shared debug tag.
 */
package com.welroria.blueboxife.util

import android.util.Log
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaSource

interface DrmEventListener : DrmSessionEventListener {
    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        Log.d("BB-DRMMANAGER","DRM Keys Loaded")
    }

    override fun onDrmSessionManagerError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        error: Exception
    ) {
        error.printStackTrace()
        // A null error message is logged as the text "null", since toString() on a null String?
        // yields that.
        Log.d("BB-DRMMANAGER",error.message.toString())
    }

    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        Log.d("BB-DRMMANAGER","DRM Keys Restored")
    }

    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        Log.d("BB-DRMMANAGER","DRM Keys Removed")
    }
}
