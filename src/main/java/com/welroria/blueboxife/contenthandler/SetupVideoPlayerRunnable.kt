/*
 * Runnable whose run only asks the video activity to save its continue-watching time.
 */
package com.welroria.blueboxife.contenthandler

internal class SetupVideoPlayerRunnable(private val activity : BBVideoActivity) : Runnable {

    override fun run() {
        activity.saveContinueWatchingTime()
    }

}
