/*
 * Displays magazine.pdf from the app's internal files directory in a viewer that pages
 * horizontally and snaps to each page, with previous and next buttons. onCreate inflates the view
 * binding first. It then sets up and loads the viewer only if the file exists, and otherwise
 * finishes the activity at once without showing anything.
 */
package com.welroria.blueboxife.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welroria.blueboxife.databinding.ActivityBbpdfViewerBinding
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File

/**
 * Shows magazine.pdf from the app's files directory, or finishes if it is missing.
 */
class BBPdfViewerActivity: AppCompatActivity() {
    private lateinit var pdfViewerBinding: ActivityBbpdfViewerBinding

    private fun setupViewBinding(){
        pdfViewerBinding = ActivityBbpdfViewerBinding.inflate(layoutInflater)
        setContentView(pdfViewerBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewBinding()

        // filesDir is app-private internal storage, so the PDF must already be there when the
        // activity starts.
        val pdfFile = File(filesDir, "magazine.pdf")
        // check if file exists
        if (pdfFile.exists()) {
            // Load errors and single-page errors are only printed to the log, and the activity
            // stays open.
            pdfViewerBinding.bbPdfView.fromFile(pdfFile)
                    .enableSwipe(true)
                    .swipeHorizontal(true)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .onPageChange { page, pageCount -> }
                    .onError { t ->
                        t.printStackTrace()
                    }
                    .onPageError { page, t ->
                        t.printStackTrace()
                    }
                    .autoSpacing(true)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .pageSnap(true)
                    .pageFling(true)
                    .load()

            // Each button moves one page from the viewer's current page, with animation. They are
            // wired only when the file exists, because the activity finishes otherwise.
            pdfViewerBinding.btnPrev.setOnClickListener {
                pdfViewerBinding.bbPdfView.jumpTo(pdfViewerBinding.bbPdfView.currentPage - 1, true)
            }

            pdfViewerBinding.btnNext.setOnClickListener {
                pdfViewerBinding.bbPdfView.jumpTo(pdfViewerBinding.bbPdfView.currentPage + 1, true)
            }

        } else {
            finish()
        }
    }
}
