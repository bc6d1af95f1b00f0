/*
 * Binds the dialog_list layout, whose root is a CardView, to a title TextView, four time TextViews
 * and a View named view2. The root is exposed twice, as getRoot() and as the public linearLayout
 * field, and both refer to the same object. inflate builds the tree and bind resolves six children
 * in order, throwing NullPointerException for the first one missing.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is not a child lookup: bind assigns the root view itself, cast to CardView.
   */
  @NonNull
  public final CardView linearLayout;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtGlobalTimeValue;

  @NonNull
  public final TextView txtGobalTimeLabel;

  @NonNull
  public final TextView txtLocalTimeLabel;

  @NonNull
  public final TextView txtLocalTimeValue;

  @NonNull
  public final View view2;

  private DialogListBinding(@NonNull CardView rootView, @NonNull CardView linearLayout,
      @NonNull TextView txtDialogTitle, @NonNull TextView txtGlobalTimeValue,
      @NonNull TextView txtGobalTimeLabel, @NonNull TextView txtLocalTimeLabel,
      @NonNull TextView txtLocalTimeValue, @NonNull View view2) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.txtDialogTitle = txtDialogTitle;
    this.txtGlobalTimeValue = txtGlobalTimeValue;
    this.txtGobalTimeLabel = txtGobalTimeLabel;
    this.txtLocalTimeLabel = txtLocalTimeLabel;
    this.txtLocalTimeValue = txtLocalTimeValue;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. When
    // attachToParent is true, the parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a CardView throws
    // ClassCastException before any missing-view check runs.
    CardView linearLayout = (CardView) rootView;

    int id;
    // There are six lookups, from txtDialogTitle to view2. For example, if txtGobalTimeLabel and
    // view2 are both missing, the search breaks at txtGobalTimeLabel, so only that ID appears in
    // the message.
    missingId: {
      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtGlobalTimeValue;
      TextView txtGlobalTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtGlobalTimeValue == null) {
        break missingId;
      }

      id = R.id.txtGobalTimeLabel;
      TextView txtGobalTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtGobalTimeLabel == null) {
        break missingId;
      }

      id = R.id.txtLocalTimeLabel;
      TextView txtLocalTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalTimeLabel == null) {
        break missingId;
      }

      id = R.id.txtLocalTimeValue;
      TextView txtLocalTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalTimeValue == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogListBinding((CardView) rootView, linearLayout, txtDialogTitle,
          txtGlobalTimeValue, txtGobalTimeLabel, txtLocalTimeLabel, txtLocalTimeValue, view2);
    }
    // id is left holding the ID of the failed lookup, and getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
