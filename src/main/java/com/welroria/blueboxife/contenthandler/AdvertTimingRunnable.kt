/*
 * Runnable that, on each run, passes the player position to the activity's quartile tracking, then
 * shows or hides the skip button for the advert at currentAdvertIndex.
 */
package com.welroria.blueboxife.contenthandler

import android.view.View
import com.welroria.blueboxife.util.getLongValue

internal class AdvertTimingRunnable(private val activity : BBVideoActivity) : Runnable
{
    override fun run()
    {

        val binding    = activity.activityVideoBinding
        val videoView  = binding.contentVideo.exoplayerView
        val player     = videoView.player

        val currentPosition = player!!.currentPosition
        val currentAdvert = activity.arrayOfAds[activity.currentAdvertIndex] as Map<*, *>
        // SkipOffset is multiplied by 1000 so it can be compared with the player position in
        // milliseconds, for example 5 becomes 5000.
        val skipOffset = (getLongValue(currentAdvert["SkipOffset"]) * 1000)


        activity.trackQuartileCompletion(currentPosition)

        // A skip offset of -1 means the advert cannot be skipped
        if ((currentPosition >= skipOffset) && (activity.isAdvertPlaying) && (skipOffset != -1000L))
            binding.contentVideo.btnSkipAdvert.visibility = View.VISIBLE
        else
            binding.contentVideo.btnSkipAdvert.visibility = View.INVISIBLE

    }
}
