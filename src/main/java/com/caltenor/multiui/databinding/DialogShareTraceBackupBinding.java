/*
 * Binds the dialog_share_trace_backup layout, whose root must be a ConstraintLayout, to seven
 * typed fields: four TextViews and three plain Views. Both inflate forms inflate without
 * attaching, optionally add the root to the parent, and then call bind. bind checks each id in
 * order and either returns an object with every field non-null or throws naming the first absent
 * view.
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

public final class DialogShareTraceBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three TextView fields whose names start with bt are plain TextView references, so any
   * click handling has to be set on them by the caller.
   */
  @NonNull
  public final TextView btAdministrator;

  @NonNull
  public final TextView btCancelar;

  @NonNull
  public final TextView btCompartir;

  @NonNull
  public final TextView dialogStudentsDetailLabelHeaderTitle;

  /**
   * view1, view2 and view3 are typed as View and expose only that API.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private DialogShareTraceBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btAdministrator, @NonNull TextView btCancelar, @NonNull TextView btCompartir,
      @NonNull TextView dialogStudentsDetailLabelHeaderTitle, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btAdministrator = btAdministrator;
    this.btCancelar = btCancelar;
    this.btCompartir = btCompartir;
    this.dialogStudentsDetailLabelHeaderTitle = dialogStudentsDetailLabelHeaderTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTraceBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTraceBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent in place of the layout root,
    // which bind would otherwise cast.
    View root = inflater.inflate(R.layout.dialog_share_trace_backup, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTraceBackupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first failed lookup ends the block with id still set to it. For example, if btCompartir
    // is absent, the two earlier lookups succeed and the thrown message names btCompartir.
    missingId: {
      id = R.id.btAdministrator;
      TextView btAdministrator = ViewBindings.findChildViewById(rootView, id);
      if (btAdministrator == null) {
        break missingId;
      }

      id = R.id.btCancelar;
      TextView btCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btCancelar == null) {
        break missingId;
      }

      id = R.id.btCompartir;
      TextView btCompartir = ViewBindings.findChildViewById(rootView, id);
      if (btCompartir == null) {
        break missingId;
      }

      id = R.id.dialog_students_detail__label__header_title;
      TextView dialogStudentsDetailLabelHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailLabelHeaderTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // All seven views were found at this point, and the ConstraintLayout cast throws
      // ClassCastException if the root is of another type.
      return new DialogShareTraceBackupBinding((ConstraintLayout) rootView, btAdministrator,
          btCancelar, btCompartir, dialogStudentsDetailLabelHeaderTitle, view1, view2, view3);
    }
    // Converts the stored id into its resource name so the failure message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
