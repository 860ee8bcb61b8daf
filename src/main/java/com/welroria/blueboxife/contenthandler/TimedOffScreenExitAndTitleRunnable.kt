/*
 * Runnable whose run only asks the video activity to hide its exit control and title.
 */
package com.welroria.blueboxife.contenthandler

internal class TimedOffScreenExitAndTitleRunnable(private val activity : BBVideoActivity) : Runnable
{
    override fun run()
    {
        activity.hideExitAndTitle()
    }
}
