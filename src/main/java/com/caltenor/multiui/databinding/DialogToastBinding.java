/*
 * Binds the dialog_toast layout, whose RelativeLayout root contains an alert image, a title row
 * and two text views. bind looks up four children by id and throws on the first one absent.
 * rlToast is not looked up: it is the root view itself, so rlToast and getRoot() return the same
 * object.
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

public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Refers to the same view as rootView, so changes made through either reference affect the one
   * root.
   */
  @NonNull
  public final RelativeLayout rlToast;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTittle;

  private DialogToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlert,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlToast, @NonNull TextView tvMessage,
      @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.llTitle = llTitle;
    this.rlToast = rlToast;
    this.tvMessage = tvMessage;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so that bind receives the layout's own root, which it also uses as
    // rlToast; returning the parent would break that.
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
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

      // The root is used directly as rlToast, with no lookup and no null check, so this step
      // cannot break out. A root that is not a RelativeLayout throws ClassCastException here,
      // before tvMessage is searched.
      RelativeLayout rlToast = (RelativeLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // This casts rootView again, so the first and fourth arguments are the same object.
      return new DialogToastBinding((RelativeLayout) rootView, ivAlert, llTitle, rlToast, tvMessage,
          tvTittle);
    }
    // For example, if ivAlert and llTitle are found but tvMessage is absent, id holds
    // R.id.tvMessage and the message ends with id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
