/*
 * Binds the dialog_share_resource_all_traces layout, whose root must be a ConstraintLayout, to
 * five typed fields. inflate builds the tree and passes its root to bind, which looks up every
 * child by id and throws with the first missing id's resource name.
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

public final class DialogShareResourceAllTracesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCompartir;

  @NonNull
  public final TextView dialogLabelHeaderTitle;

  @NonNull
  public final TextView dialogStudentsDetailLabelHeaderTitle;

  /**
   * view1 and view2 are typed as plain View, so only the View API is available on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private DialogShareResourceAllTracesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCompartir, @NonNull TextView dialogLabelHeaderTitle,
      @NonNull TextView dialogStudentsDetailLabelHeaderTitle, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btCompartir = btCompartir;
    this.dialogLabelHeaderTitle = dialogLabelHeaderTitle;
    this.dialogStudentsDetailLabelHeaderTitle = dialogStudentsDetailLabelHeaderTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareResourceAllTracesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareResourceAllTracesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so the layout root rather than the parent is what gets bound.
    // Attachment follows only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_share_resource_all_traces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareResourceAllTracesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Field names differ from their ids, so search the layout for dialog_label__header_title or
    // view_1, not the field name. If view_2 is absent, four lookups succeed and the message names
    // view_2.
    missingId: {
      id = R.id.btCompartir;
      TextView btCompartir = ViewBindings.findChildViewById(rootView, id);
      if (btCompartir == null) {
        break missingId;
      }

      id = R.id.dialog_label__header_title;
      TextView dialogLabelHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabelHeaderTitle == null) {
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

      // The cast to ConstraintLayout throws ClassCastException if the root is of another type.
      return new DialogShareResourceAllTracesBinding((ConstraintLayout) rootView, btCompartir,
          dialogLabelHeaderTitle, dialogStudentsDetailLabelHeaderTitle, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
