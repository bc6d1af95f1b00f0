/*
 * Inflates the popup_dialog layout and binds its two TextViews, messageDialogText and
 * messageDialogTitle, under a LinearLayout root. inflate creates the tree, adds it to a parent if
 * asked, then calls bind. bind resolves both children and throws before construction if either is
 * missing.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class PopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageDialogText;

  @NonNull
  public final TextView messageDialogTitle;

  private PopupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageDialogText, @NonNull TextView messageDialogTitle) {
    this.rootView = rootView;
    this.messageDialogText = messageDialogText;
    this.messageDialogTitle = messageDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would return parent instead of the layout's root, so attach is
    // false here and addView handles the flag below.
    View root = inflater.inflate(R.layout.popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The text view is looked up before the title, so it is the one reported when both are
      // absent.
      id = R.id.message_dialog_text;
      TextView messageDialogText = ViewBindings.findChildViewById(rootView, id);
      if (messageDialogText == null) {
        break missingId;
      }

      id = R.id.message_dialog_title;
      TextView messageDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageDialogTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout, even after
      // both children were found.
      return new PopupDialogBinding((LinearLayout) rootView, messageDialogText,
          messageDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
