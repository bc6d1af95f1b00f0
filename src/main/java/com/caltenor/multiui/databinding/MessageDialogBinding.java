/*
 * Inflates the message_dialog layout and binds an ImageView, a LinearLayout and two TextViews
 * under a RelativeLayout root. bind walks the ids in field order and fails on the first one that
 * is absent. The messageDialog field is not looked up at all; it is the root itself, so it and
 * getRoot return the same object.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout messageDialog;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTittle;

  private MessageDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlert,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout messageDialog,
      @NonNull TextView tvMessage, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.llTitle = llTitle;
    this.messageDialog = messageDialog;
    this.tvMessage = tvMessage;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. bind needs the returned root, not parent, so
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivAlert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The root doubles as the messageDialog field. This cast sets no id, so a root of another
      // type throws ClassCastException rather than reaching the missing-id path.
      RelativeLayout messageDialog = (RelativeLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Checked last, so a missing tvTittle is reported only when every earlier child was found.
      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      return new MessageDialogBinding((RelativeLayout) rootView, ivAlert, llTitle, messageDialog,
          tvMessage, tvTittle);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
