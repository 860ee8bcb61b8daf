/*
 * A progress bar that slides down out of sight when loading ends and slides back up into place
 * while loading is under way. updateProgress is the entry point. It compares the new value with
 * status, which the animation listeners move through HIDDEN, APPEARING, VISIBLE and HIDING as each
 * slide starts and ends. Both slides move the bar by its own height, so the motion only shows once
 * the view has been laid out.
 */
package com.welroria.blueboxife.util

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ProgressBar

/**
 * Simple progress bar that slides in and out
 */
class BBProgressBar(context: Context?, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    /**
     * Only the animation listeners below change this. It starts at HIDDEN, so the first in-range
     * update calls showBar.
     */
    var status = ProgressStatus.HIDDEN
    private val animDuration : Long = 500

    private fun hideBar() {
        // Moves the bar down by its own height. The view becomes GONE only when the slide ends.
        val anim = TranslateAnimation(0f, 0f, 0f, height.toFloat())
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                status = ProgressStatus.HIDING
            }

            override fun onAnimationEnd(animation: Animation) {
                status = ProgressStatus.HIDDEN
                visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        anim.fillBefore = true
        anim.duration = animDuration
        anim.interpolator = AccelerateInterpolator()
        startAnimation(anim)
    }

    /**
     * APPEARING counts as visible, so repeated updates during the slide-in do not restart it.
     * HIDING counts as hidden, so an in-range update during the slide-out calls showBar again.
     */
    private val isVisible: Boolean
        get() = status === ProgressStatus.VISIBLE || status === ProgressStatus.APPEARING

    private fun showBar() {
        val anim = TranslateAnimation(0f, 0f, height.toFloat(), 0f)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                status = ProgressStatus.APPEARING
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                status = ProgressStatus.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        anim.fillBefore = true
        anim.duration = animDuration
        anim.interpolator = DecelerateInterpolator()
        startAnimation(anim)
    }

    /**
     * Updates the progress bar
     * @param progress
     */
    fun updateProgress(progress: Int) {
        setProgress(progress)
        // Example: values 1 to 99 show the bar, while 0, 100 or a negative value hide it. An
        // update that matches the current state does nothing.
        if (progress >= 1 && progress < 100) { // Should be visible
            if (!isVisible) {
                showBar()
            }
        } else { // Should be hidden
            if (isVisible) {
                hideBar()
            }
        }
    }
}
