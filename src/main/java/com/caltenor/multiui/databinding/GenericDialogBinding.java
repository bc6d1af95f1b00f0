/*
 * Wraps the generic_dialog layout, whose root is a RelativeLayout, and exposes its two buttons,
 * header container and two labels as typed fields. inflate builds the tree and passes it to bind,
 * which looks up each child by ID and throws a NullPointerException naming the first one not
 * found, so an instance is only ever returned complete.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class GenericDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button genericDialogBtnAccept;

  @NonNull
  public final Button genericDialogBtnCancel;

  @NonNull
  public final LinearLayout genericDialogContainerHeader;

  @NonNull
  public final TextView genericDialogLabelMessage;

  @NonNull
  public final TextView genericDialogLabelTitle;

  /**
   * Private so that only bind, after all five lookups succeed, can create an instance.
   */
  private GenericDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button genericDialogBtnAccept, @NonNull Button genericDialogBtnCancel,
      @NonNull LinearLayout genericDialogContainerHeader,
      @NonNull TextView genericDialogLabelMessage, @NonNull TextView genericDialogLabelTitle) {
    this.rootView = rootView;
    this.genericDialogBtnAccept = genericDialogBtnAccept;
    this.genericDialogBtnCancel = genericDialogBtnCancel;
    this.genericDialogContainerHeader = genericDialogContainerHeader;
    this.genericDialogLabelMessage = genericDialogLabelMessage;
    this.genericDialogLabelTitle = genericDialogLabelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to produce
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated RelativeLayout rather than
    // parent.
    View root = inflater.inflate(R.layout.generic_dialog, parent, false);
    // attachToParent true requires a non-null parent; with a null parent addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    // Lookups run in a fixed order and the first missing view breaks out with id still set to it.
    missingId: {
      id = R.id.generic_dialog__btn__accept;
      Button genericDialogBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogBtnAccept == null) {
        break missingId;
      }

      id = R.id.generic_dialog__btn__cancel;
      Button genericDialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.generic_dialog__container__header;
      LinearLayout genericDialogContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogContainerHeader == null) {
        break missingId;
      }

      id = R.id.generic_dialog__label__message;
      TextView genericDialogLabelMessage = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogLabelMessage == null) {
        break missingId;
      }

      id = R.id.generic_dialog__label__title;
      TextView genericDialogLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogLabelTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new GenericDialogBinding((RelativeLayout) rootView, genericDialogBtnAccept,
          genericDialogBtnCancel, genericDialogContainerHeader, genericDialogLabelMessage,
          genericDialogLabelTitle);
    }
    // If the cancel button is missing, the message ends in id/generic_dialog__btn__cancel;
    // getResourceName turns the numeric id into that readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
