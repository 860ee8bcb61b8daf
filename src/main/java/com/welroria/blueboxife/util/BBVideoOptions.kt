/*
 * Holds the ExoPlayer track selector and bandwidth meter that a player can use, and changes the
 * audio choice at runtime. The constructor builds an adaptive track selector and takes the
 * process-wide default bandwidth meter. updateAudioLanguage always updates the preferred language.
 * Enabling or disabling the audio renderer only takes effect once the selector has mapped tracks.
 */
package com.welroria.blueboxife.util

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

/*

Class which holds track options such as bandwidth

 */
class BBVideoOptions(context: Context) {

    internal var trackSelector: DefaultTrackSelector
    var bandwidthMeter: BandwidthMeter?
    var extendedRendererMode: Int = 0

    init {
        bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
    }

    /**
     * Does nothing until the selector has mapped tracks. "Off" disables the first renderer of the
     * target type and returns. Any other value enables every renderer of that type again, undoing
     * an earlier "Off".
     */
    private fun overrideTrack(language: String, targetTrackType: Int) {
        val mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo()
        if (mappedTrackInfo != null) {
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                if (mappedTrackInfo.getRendererType(rendererIndex) == targetTrackType) {
                    if(language == "Off"){
                        trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(rendererIndex, true))
                        return;
                    }else{
                        trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(rendererIndex, false))
                    }
                }
            }
        }
    }

    /**
     * The preferred language is set before the renderer step, and both changes go through the
     * selector's parameters.
     */
    fun updateAudioLanguage(language: String) {
        trackSelector.setParameters(
            trackSelector.buildUponParameters().setPreferredAudioLanguage(language)
        )
        overrideTrack(language, C.TRACK_TYPE_AUDIO)
    }
}
