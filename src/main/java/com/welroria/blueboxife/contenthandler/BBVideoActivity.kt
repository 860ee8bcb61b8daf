/*
 * Plays the adverts and then the main video as one ExoPlayer playlist, and tells whether the
 * current item is an advert from its index. The Player.Listener callbacks drive the rest. Item
 * transitions update the advert state and fire quartile tracking. Play and pause changes open and
 * close PLAY stretches in the play log and start or stop the periodic continue-watching save. End,
 * error and DRM error close the screen through endPlayback. The main-thread handler carries the
 * repeating advert timer, the 5 s position save and the 3 s hide of the back button and title;
 * onDestroy clears the handler and releases the player.
 */
package com.welroria.blueboxife.contenthandler

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.welroria.blueboxife.BBBaseActivity
import com.welroria.blueboxife.R
import com.welroria.blueboxife.databinding.BbActivityVideoBinding
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.BBVideoOptions
import com.welroria.blueboxife.util.DrmEventListener
import com.welroria.blueboxife.util.callSingleTrackingURL
import com.welroria.blueboxife.util.cleanAdStringURLs
import com.welroria.blueboxife.util.playlog.BBPlaylogManager
import com.welroria.blueboxife.util.playlog.BBReport
import com.welroria.blueboxife.util.returnTimeString
import java.util.Locale

/**
 * Video player of the Bluebox SDK, started by BBHandlerLauncher with the extras VideoURL,
 * VideoTitle, LicenseURL (Widevine licence, empty for clear content), Lang, Referrer (the portal
 * page the video was opened from), AdReferrer, Adverts (parsed VAST adverts) and AdvertsPolicy.
 * The adverts play before the video. Progress is kept for continue watching under the referrer,
 * play events go to the play log, and a PA announcement pauses playback.
 */
class BBVideoActivity : BBBaseActivity() {

    /**
     * Set in onCreate; the listeners and runnables use it, so none of them may run before
     * onCreate.
     */
    internal lateinit var activityVideoBinding: BbActivityVideoBinding
    /**
     * Parsed adverts, each a Map read by the keys URL, TrackingQuartiles and ClickThroughURL;
     * their order is their order in the playlist.
     */
    internal var arrayOfAds: ArrayList<*> = arrayListOf<Any>()
    /**
     * Index of the advert that is playing; it matches the player's item index while
     * isAdvertPlaying is true.
     */
    internal var currentAdvertIndex = 0
    internal var isAdvertPlaying = false

    private val handler = Handler(Looper.getMainLooper())
    private val advertTimingRunnable = AdvertTimingRunnable(this)
    private val continueWatchingRunnable = SetupVideoPlayerRunnable(this)
    private val exitAndTitleRunnable = TimedOffScreenExitAndTitleRunnable(this)

    private lateinit var player: ExoPlayer
    private lateinit var videoOptions: BBVideoOptions
    private var playlogManager: BBPlaylogManager? = null
    private var paPause: BBPaPause? = null
    private var referrer = ""
    private var adReferrer = ""
    /**
     * How many of the current advert's tracking URLs have been called; reset to 0 at each new
     * advert.
     */
    private var firedQuartiles = 0
    /**
     * Start time of the open PLAY stretch, or null when no stretch is open.
     */
    private var playStartTime: String? = null
    /**
     * When the last PA pause began; the PA report uses it as its start time.
     */
    private var pauseStartTime: String? = null

    /**
     * Registered on the video source with handler, so onDrmSessionManagerError runs on the main
     * thread; a DRM failure is logged, flagged for the portal and ends playback.
     */
    private val drmEventListener = object : DrmEventListener {
        override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {
            super.onDrmSessionManagerError(windowIndex, mediaPeriodId, error)
            addReport(BBReport.WidevineStoppingOnErrorReport(returnTimeString(), returnTimeString(), error.message.toString()))
            // The portal screen shows the content provisioning error when it resumes
            BBOptions.displayProvisionContentError = true
            endPlayback("DRM error")
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // An AUTO transition means the advert played to its end rather than being skipped.
            // isAdvertPlaying and currentAdvertIndex still describe the finished advert here,
            // because updateAdvertState runs only after this.
            if (isAdvertPlaying && reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                // The advert that just ended counts as complete
                trackQuartileCompletion(Long.MAX_VALUE)
            }
            updateAdvertState()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            activityVideoBinding.contentVideo.bbVideoLoadingSpinner.visibility =
                if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
            if (playbackState == Player.STATE_ENDED) {
                // endPlayback saves the position first, so the removal below must come after it,
                // or the finished video would be stored again.
                endPlayback("Video ended")
                // A video watched to the end has nothing to continue
                continueWatchingPreferences().edit().remove(referrer).apply()
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Adverts neither open PLAY stretches nor save positions.
            if (isAdvertPlaying) return
            if (isPlaying) {
                playStartTime = returnTimeString()
                // Posted at once, which starts the repeated position save.
                handler.post(continueWatchingRunnable)
            } else {
                reportPlayStretch()
                handler.removeCallbacks(continueWatchingRunnable)
                // At the end the key is removed instead, so no position is written for a finished
                // video.
                if (player.playbackState != Player.STATE_ENDED) {
                    saveContinueWatchingTime()
                }
            }
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            // Only seeks in the main video are logged.
            if (reason == Player.DISCONTINUITY_REASON_SEEK && !isAdvertPlaying) {
                addReport(BBReport.SeekingReport(returnTimeString(), returnTimeString()))
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            addReport(BBReport.ErrorReport(returnTimeString(), error.errorCodeName))
            endPlayback("Playback error")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BBOptions is shared; it is set up here when this screen is the first to use it.
        if (!BBOptions.isInit) {
            BBOptions.initOptions(this)
        }
        activityVideoBinding = BbActivityVideoBinding.inflate(layoutInflater)
        setContentView(activityVideoBinding.root)

        val videoUrl = intent.getStringExtra("VideoURL") ?: ""
        val licenseUrl = intent.getStringExtra("LicenseURL") ?: ""
        referrer = intent.getStringExtra("Referrer") ?: ""
        adReferrer = intent.getStringExtra("AdReferrer") ?: ""
        // A missing or wrongly typed extra gives an empty list, so the playlist holds only the
        // video.
        arrayOfAds = intent.getSerializableExtra("Adverts") as? ArrayList<*> ?: arrayListOf<Any>()

        val content = activityVideoBinding.contentVideo
        content.txtVideoTitle.text = intent.getStringExtra("VideoTitle") ?: ""
        content.btnVideoBack.visibility = if (BBOptions.isVideoBackSoftbutton) View.VISIBLE else View.GONE
        content.btnVideoBack.setOnClickListener { endPlayback("Closed by user") }
        content.headphoneDialog.headphoneDialog.visibility = View.GONE
        content.paPauseBlocker.visibility = View.GONE
        content.btnSkipAdvert.visibility = View.INVISIBLE
        // Skipping moves to the next item; that transition is not AUTO, so the skipped advert gets
        // no completion call.
        content.btnSkipAdvert.setOnClickListener { player.seekToNextMediaItem() }
        activityVideoBinding.contentWeb.root.visibility = View.GONE
        activityVideoBinding.closeContentWebViewBtn.visibility = View.GONE
        activityVideoBinding.closeContentWebViewBtn.setOnClickListener { closeClickThrough() }

        // In UAT there is no play log manager, and addReport does nothing.
        if (!BBOptions.isUat) {
            playlogManager = BBPlaylogManager(this)
        }

        videoOptions = BBVideoOptions(this)
        // bandwidthMeter!! throws if BBVideoOptions has none.
        player = ExoPlayer.Builder(this)
            .setTrackSelector(videoOptions.trackSelector)
            .setBandwidthMeter(videoOptions.bandwidthMeter!!)
            .build()
        (intent.getSerializableExtra("Lang") as? Locale)?.let { videoOptions.updateAudioLanguage(it.language) }
        player.addListener(playerListener)

        content.exoplayerView.player = player
        content.exoplayerView.setControllerVisibilityListener(object : StyledPlayerView.ControllerVisibilityListener {
            override fun onVisibilityChanged(visibility: Int) {
                if (visibility == View.VISIBLE) showExitAndTitle()
            }
        })
        // A tap on the player opens a click-through only while an advert is playing.
        content.exoplayerView.setOnClickListener { openClickThrough() }

        val mediaSourceFactory = DefaultMediaSourceFactory(this)
        val sources = arrayListOf<MediaSource>()
        for (advert in arrayOfAds) {
            // An advert without a URL is left out of the playlist.
            val advertUrl = (advert as Map<*, *>)["URL"]?.toString() ?: continue
            sources.add(mediaSourceFactory.createMediaSource(MediaItem.fromUri(cleanAdStringURLs(advertUrl, adReferrer))))
        }
        val videoItem = MediaItem.Builder().setUri(videoUrl)
        // An empty LicenseURL leaves the item without a DRM configuration.
        if (licenseUrl.isNotEmpty()) {
            videoItem.setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(licenseUrl).build())
        }
        val videoSource = mediaSourceFactory.createMediaSource(videoItem.build())
        // Only the main video reports DRM errors to drmEventListener.
        videoSource.addDrmEventListener(handler, drmEventListener)
        sources.add(videoSource)

        // Continue watching resumes the video where it was left when no advert comes first
        val resumePosition = continueWatchingPreferences().getLong(referrer, 0)
        // With no adverts and a stored position of 65000 ms, item 0 (the video) starts at 65 s.
        // With adverts, the stored position is ignored and playback starts at the first advert.
        if (arrayOfAds.isEmpty() && resumePosition > 0) {
            player.setMediaSources(sources, 0, resumePosition)
        } else {
            player.setMediaSources(sources)
        }
        // Sets the advert state for the first item before playback starts.
        updateAdvertState()
        player.prepare()
        player.play()

        paPause = BBPaPause(object : BBPaPause.OnPaPauseChange {
            override fun onPause() {
                // The player and views are changed on the UI thread, whatever thread the callback
                // arrives on.
                runOnUiThread {
                    pauseStartTime = returnTimeString()
                    activityVideoBinding.contentVideo.paPauseBlocker.visibility = View.VISIBLE
                    player.pause()
                }
            }

            override fun onPlay() {
                runOnUiThread {
                    // If no pause time was recorded, the report starts and ends now.
                    addReport(BBReport.PaPauseReport(pauseStartTime ?: returnTimeString(), returnTimeString(), "PA announcement"))
                    activityVideoBinding.contentVideo.paPauseBlocker.visibility = View.GONE
                    player.play()
                }
            }
        })
        paPause?.connect()
    }

    override fun onStop() {
        // A stop while finishing is the screen closing, which endPlayback has already logged.
        if (!isFinishing) {
            addReport(BBReport.EnteredBackgroundReport(returnTimeString(), returnTimeString(), "Activity stopped"))
        }
        // Pausing fires onIsPlayingChanged(false), which closes the PLAY stretch and saves the
        // position.
        player.pause()
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        addReport(BBReport.ReturnedFromBackgroundReport(returnTimeString(), returnTimeString()))
    }

    override fun onDestroy() {
        // Clears every pending runnable, including the advert loop and the position saves, before
        // the player they use is released.
        handler.removeCallbacksAndMessages(null)
        paPause?.cleanUp()
        player.release()
        super.onDestroy()
    }

    /**
     * Stores the position of the video under the page it was opened from, so that page offers
     * to continue watching.
     */
    internal fun saveContinueWatchingTime() {
        // Nothing is stored while an advert plays, or when the screen was opened without a
        // referrer.
        if (isAdvertPlaying || referrer.isEmpty()) return
        // Keyed by referrer, so each portal page keeps one position, overwritten at each save.
        continueWatchingPreferences().edit().putLong(referrer, player.currentPosition).apply()
        if (player.isPlaying) {
            // Posts again only while playing; when playback stops, onIsPlayingChanged removes the
            // pending post.
            handler.postDelayed(continueWatchingRunnable, 5000)
        }
    }

    /**
     * Hides the back button and the title with the player controls.
     */
    internal fun hideExitAndTitle() {
        activityVideoBinding.contentVideo.btnVideoBack.visibility = View.GONE
        activityVideoBinding.contentVideo.txtVideoTitle.visibility = View.GONE
    }

    /**
     * Calls the advert's quartile tracking URLs (start, first quartile, midpoint, third quartile,
     * complete) up to the quartile the position has reached, each one once.
     */
    internal fun trackQuartileCompletion(currentPosition: Long) {
        // Tracking applies to adverts only.
        if (!isAdvertPlaying) return
        val advert = arrayOfAds[currentAdvertIndex] as Map<*, *>
        val trackingUrls = advert["TrackingQuartiles"] as? List<*> ?: return
        val duration = player.duration
        // With a duration of 20000 ms and a position of 10000 ms, 10000*4/20000 = 2, so URLs 0 to
        // 2 are called. A real position never goes past 3, so URL 4 is called only by the
        // Long.MAX_VALUE completion call. An unknown duration gives 0, which calls the start URL
        // only.
        val reached = if (currentPosition == Long.MAX_VALUE) 4
            else if (duration <= 0 || duration == C.TIME_UNSET) 0
            else (currentPosition * 4 / duration).toInt().coerceAtMost(3)
        // firedQuartiles carries over between calls, so each URL is called once; a list shorter
        // than five stops at its end.
        while (firedQuartiles <= reached && firedQuartiles < trackingUrls.size) {
            val trackingUrl = cleanAdStringURLs(trackingUrls[firedQuartiles].toString(), adReferrer)
            // Each call runs on its own thread, away from the main thread.
            Thread { callSingleTrackingURL(trackingUrl) }.start()
            firedQuartiles++
        }
    }

    private fun updateAdvertState() {
        // Stops the previous item's timing ticks before the new state is decided.
        handler.removeCallbacks(advertTimingRunnable)
        // Adverts are items 0 to size-1, so any index from arrayOfAds.size on is the main video;
        // with two adverts, item 2 is the video.
        isAdvertPlaying = player.currentMediaItemIndex < arrayOfAds.size
        // The skip button starts hidden for every item.
        activityVideoBinding.contentVideo.btnSkipAdvert.visibility = View.INVISIBLE
        if (isAdvertPlaying) {
            currentAdvertIndex = player.currentMediaItemIndex
            firedQuartiles = 0
            scheduleAdvertTiming()
        } else if (player.isPlaying && playStartTime == null) {
            playStartTime = returnTimeString()
            handler.post(continueWatchingRunnable)
        }
    }

    private fun scheduleAdvertTiming() {
        handler.post(object : Runnable {
            override fun run() {
                // Ends the loop on the first tick after the advert state turns off.
                if (!isAdvertPlaying) return
                advertTimingRunnable.run()
                // Repeats every 500 ms.
                handler.postDelayed(this, 500)
            }
        })
    }

    private fun showExitAndTitle() {
        if (BBOptions.isVideoBackSoftbutton) {
            activityVideoBinding.contentVideo.btnVideoBack.visibility = View.VISIBLE
        }
        activityVideoBinding.contentVideo.txtVideoTitle.visibility = View.VISIBLE
        // Reposting restarts the 3 s count each time the controls show.
        handler.removeCallbacks(exitAndTitleRunnable)
        handler.postDelayed(exitAndTitleRunnable, 3000)
    }

    /**
     * A tap on a playing advert opens its click-through page over the player.
     */
    private fun openClickThrough() {
        if (!isAdvertPlaying) return
        val clickThroughUrl = (arrayOfAds[currentAdvertIndex] as Map<*, *>)["ClickThroughURL"]?.toString()
        // A tap on an advert without a click-through URL is ignored.
        if (clickThroughUrl.isNullOrEmpty()) return
        // Playback stays paused while the page is shown; closeClickThrough resumes it.
        player.pause()
        activityVideoBinding.contentWeb.root.visibility = View.VISIBLE
        activityVideoBinding.closeContentWebViewBtn.visibility = View.VISIBLE
        activityVideoBinding.contentWeb.mainWebview.loadUrl(cleanAdStringURLs(clickThroughUrl, adReferrer))
    }

    private fun closeClickThrough() {
        activityVideoBinding.contentWeb.root.visibility = View.GONE
        activityVideoBinding.closeContentWebViewBtn.visibility = View.GONE
        player.play()
    }

    /**
     * Closes the play log item with an ENDED report and leaves; later events are not logged.
     */
    private fun endPlayback(reason: String) {
        // Only the first end is handled; later errors or callbacks while finishing are ignored.
        if (isFinishing) return
        reportPlayStretch()
        // saveContinueWatchingTime skips this while an advert is playing.
        saveContinueWatchingTime()
        addReport(BBReport.EndedReport(returnTimeString(), reason))
        // Dropped after the ENDED report, so events during teardown are not logged.
        playlogManager = null
        finish()
    }

    private fun reportPlayStretch() {
        playStartTime?.let {
            // Bitrate of the current video format, or 0 when no video format is known.
            val bitrate = player.videoFormat?.bitrate ?: 0
            addReport(BBReport.PlayReport(it, returnTimeString(), bitrate.toString()))
        }
        // Cleared in every case, so a stretch is reported only once.
        playStartTime = null
    }

    private fun addReport(report: BBReport.BaseReport) {
        // Does nothing while playlogManager is null, that is, in UAT or after endPlayback.
        playlogManager?.addEvent(report, BBOptions.PlaylogDetails.currentFilename)
    }

    /**
     * One preferences file, named by a string resource, holds the positions for all referrers.
     */
    private fun continueWatchingPreferences() =
        getSharedPreferences(getString(R.string.continue_watching), Context.MODE_PRIVATE)
}
