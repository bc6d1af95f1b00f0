/*
 * Binds a share dialog laid out in a ConstraintLayout: two clickable-looking text entries, a title
 * label, and two plain views. inflate builds the tree and calls bind. bind resolves the five ids
 * in order and constructs the binding only when all are found; otherwise it throws, naming the
 * first absent id.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * All fields come from bind's checked lookups through the private constructor, so none is null.
 */
public final class ShareDialogFragmentTraceBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, so only TextView and View methods are available on it without a further
   * cast.
   */
  @NonNull
  public final TextView btnCompartirInfoPeripherals;

  @NonNull
  public final TextView btnCompartirZip;

  @NonNull
  public final TextView titleInfoPeripherals;

  /**
   * view and view2 are typed as plain View, so any view class with their ids is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ShareDialogFragmentTraceBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCompartirInfoPeripherals, @NonNull TextView btnCompartirZip,
      @NonNull TextView titleInfoPeripherals, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCompartirInfoPeripherals = btnCompartirInfoPeripherals;
    this.btnCompartirZip = btnCompartirZip;
    this.titleInfoPeripherals = titleInfoPeripherals;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogFragmentTraceBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach leave the dialog root detached for the caller to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogFragmentTraceBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root; a parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.share_dialog_fragment_trace_backup, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogFragmentTraceBackupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.btn_compartir_info_peripherals;
      TextView btnCompartirInfoPeripherals = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartirInfoPeripherals == null) {
        break missingId;
      }

      id = R.id.btn_compartir_zip;
      TextView btnCompartirZip = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartirZip == null) {
        break missingId;
      }

      id = R.id.title_info_peripherals;
      TextView titleInfoPeripherals = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoPeripherals == null) {
        break missingId;
      }

      // The id view maps to the field view, and view_2 maps to view2. Neither is cast beyond View,
      // so only absence can fail these two.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ShareDialogFragmentTraceBackupBinding((ConstraintLayout) rootView,
          btnCompartirInfoPeripherals, btnCompartirZip, titleInfoPeripherals, view, view2);
    }
    // Turns the failing int id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
