/*
 * Binds the PDF viewer layout: inflate builds the view tree from the layout resource and hands its
 * root to bind, which finds the PDF view and the next and previous buttons by id and keeps them in
 * final fields. Lookup stops at the first absent id and throws with that id's resource name, so a
 * binding either holds every view or is never created.
 */
package com.welroria.blueboxife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welroria.blueboxife.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * A view binding class for the resource layout/activity_bbpdf_viewer.xml.
 */
public final class ActivityBbpdfViewerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PDFView bbPdfView;

  public final Button btnNext;

  public final Button btnPrev;

  private ActivityBbpdfViewerBinding(ConstraintLayout rootView,
      PDFView bbPdfView, Button btnNext, Button btnPrev) {
    this.rootView = rootView;
    this.bbPdfView = bbPdfView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBbpdfViewerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBbpdfViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_bbpdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBbpdfViewerBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.bbPdfView;
      PDFView bbPdfView = ViewBindings.findChildViewById(rootView, id);
      if (bbPdfView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      return new ActivityBbpdfViewerBinding((ConstraintLayout) rootView, bbPdfView, btnNext,
          btnPrev);
    }
    // For example, if btnNext is absent, id still holds R.id.btnNext here and the message ends
    // with its full name, of the form package:id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
