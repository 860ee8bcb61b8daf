/*
 * Passes page load progress to an optional BBProgressBar and shows full-screen content by adding
 * the page's custom view to fullscreenView. Only one custom view is shown at a time. customView
 * and customViewCallback hold it until onHideCustomView removes the view and tells the WebView.
 */
package com.welroria.blueboxife.util

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Chrome client of the portal WebView: reports page progress to the BBProgressBar and shows
 * HTML5 full-screen content (a page video going full screen) in fullscreenView.
 */
class BBChromeClient(private val fullscreenView: FrameLayout) : WebChromeClient() {

    /**
     * Told when a page of the portal has finished loading.
     */
    interface OnPageListener {
        fun onPageFinished(url: String)
    }

    /**
     * Null until setProgressBar is called; progress updates are dropped until then.
     */
    private var progressBar: BBProgressBar? = null
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    fun setProgressBar(progressBar: BBProgressBar) {
        this.progressBar = progressBar
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressBar?.updateProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second request while one view is shown ends the new one straight away
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        // The view fills the container, which is made visible only after the view is added.
        fullscreenView.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        fullscreenView.visibility = View.VISIBLE
    }

    override fun onHideCustomView() {
        // A hide request with no view shown does nothing.
        if (customView == null) {
            return
        }
        fullscreenView.removeView(customView)
        fullscreenView.visibility = View.GONE
        customView = null
        // The callback is told after the view is removed and the field cleared, so a later show
        // starts fresh.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
