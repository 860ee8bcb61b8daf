/*
 * Binds the infant_row layout, a LinearLayout root, to ten typed child fields: five Spinners and
 * five CustomEditText inputs. inflate builds a new view tree and passes it to bind. bind resolves
 * each child id in turn and returns an instance only when all ten are present; otherwise it throws
 * a NullPointerException naming the first id that is absent. Each inflate call creates fresh
 * views, so each row binding holds its own separate set of inputs.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomEditText;
import com.gardania.jazeeraairways.R;

public final class InfantRowBinding implements ViewBinding {
  /**
   * The row's top-level layout, which callers get through getRoot when they add the row to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner infantDocumentissuespinner;

  @NonNull
  public final Spinner infantDocumenttypespinner;

  @NonNull
  public final CustomEditText infantExpirydate;

  @NonNull
  public final CustomEditText infantFname;

  @NonNull
  public final CustomEditText infantIssuedate;

  @NonNull
  public final CustomEditText infantLname;

  @NonNull
  public final Spinner infantNationalityspinner;

  @NonNull
  public final CustomEditText infantPsprtnumber;

  @NonNull
  public final Spinner infantResidencespinner;

  @NonNull
  public final Spinner infantTitlespinner;

  /**
   * Reached only from bind after every lookup has succeeded, so each field is assigned a view that
   * was found.
   */
  private InfantRowBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner infantDocumentissuespinner, @NonNull Spinner infantDocumenttypespinner,
      @NonNull CustomEditText infantExpirydate, @NonNull CustomEditText infantFname,
      @NonNull CustomEditText infantIssuedate, @NonNull CustomEditText infantLname,
      @NonNull Spinner infantNationalityspinner, @NonNull CustomEditText infantPsprtnumber,
      @NonNull Spinner infantResidencespinner, @NonNull Spinner infantTitlespinner) {
    this.rootView = rootView;
    this.infantDocumentissuespinner = infantDocumentissuespinner;
    this.infantDocumenttypespinner = infantDocumenttypespinner;
    this.infantExpirydate = infantExpirydate;
    this.infantFname = infantFname;
    this.infantIssuedate = infantIssuedate;
    this.infantLname = infantLname;
    this.infantNationalityspinner = infantNationalityspinner;
    this.infantPsprtnumber = infantPsprtnumber;
    this.infantResidencespinner = infantResidencespinner;
    this.infantTitlespinner = infantTitlespinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfantRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates the row with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfantRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the row itself. With true, LayoutInflater would return parent
    // instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.infant_row, parent, false);
    // When true, parent has to be non-null, since the row is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfantRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can report which child failed.
    int id;
    // Each null result jumps past the return to the throw. Reaching the return means all ten
    // lookups succeeded.
    missingId: {
      id = R.id.infant_documentissuespinner;
      Spinner infantDocumentissuespinner = ViewBindings.findChildViewById(rootView, id);
      if (infantDocumentissuespinner == null) {
        break missingId;
      }

      id = R.id.infant_documenttypespinner;
      Spinner infantDocumenttypespinner = ViewBindings.findChildViewById(rootView, id);
      if (infantDocumenttypespinner == null) {
        break missingId;
      }

      id = R.id.infant_expirydate;
      CustomEditText infantExpirydate = ViewBindings.findChildViewById(rootView, id);
      if (infantExpirydate == null) {
        break missingId;
      }

      id = R.id.infant_fname;
      CustomEditText infantFname = ViewBindings.findChildViewById(rootView, id);
      if (infantFname == null) {
        break missingId;
      }

      id = R.id.infant_issuedate;
      CustomEditText infantIssuedate = ViewBindings.findChildViewById(rootView, id);
      if (infantIssuedate == null) {
        break missingId;
      }

      id = R.id.infant_lname;
      CustomEditText infantLname = ViewBindings.findChildViewById(rootView, id);
      if (infantLname == null) {
        break missingId;
      }

      id = R.id.infant_nationalityspinner;
      Spinner infantNationalityspinner = ViewBindings.findChildViewById(rootView, id);
      if (infantNationalityspinner == null) {
        break missingId;
      }

      id = R.id.infant_psprtnumber;
      CustomEditText infantPsprtnumber = ViewBindings.findChildViewById(rootView, id);
      if (infantPsprtnumber == null) {
        break missingId;
      }

      id = R.id.infant_residencespinner;
      Spinner infantResidencespinner = ViewBindings.findChildViewById(rootView, id);
      if (infantResidencespinner == null) {
        break missingId;
      }

      id = R.id.infant_titlespinner;
      Spinner infantTitlespinner = ViewBindings.findChildViewById(rootView, id);
      if (infantTitlespinner == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A different root type fails with
      // ClassCastException.
      return new InfantRowBinding((LinearLayout) rootView, infantDocumentissuespinner,
          infantDocumenttypespinner, infantExpirydate, infantFname, infantIssuedate, infantLname,
          infantNationalityspinner, infantPsprtnumber, infantResidencespinner, infantTitlespinner);
    }
    // Example: if the first four children are found but infant_lname is missing, id is
    // R.id.infant_lname and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
