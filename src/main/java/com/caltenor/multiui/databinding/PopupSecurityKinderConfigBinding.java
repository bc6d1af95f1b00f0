/*
 * Holds typed references to the views of one inflated popup layout: three buttons, the body and
 * header containers, a triangle image, and the title and message labels. Either inflate overload
 * builds the view tree from the popup layout and passes its root to bind. bind resolves each of
 * the eight ids in a fixed order and calls the private constructor only after all of them are
 * found. The binding keeps no state beyond these final references, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Instances come only from bind, which rejects any null lookup, so every public field is non-null
 * once a binding exists.
 */
public final class PopupSecurityKinderConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button popupSecurityKinderConfigBtnLeftButton;

  @NonNull
  public final Button popupSecurityKinderConfigBtnMidButton;

  @NonNull
  public final Button popupSecurityKinderConfigBtnRightButton;

  @NonNull
  public final ConstraintLayout popupSecurityKinderConfigContainerBody;

  @NonNull
  public final LinearLayout popupSecurityKinderConfigContainerHeader;

  @NonNull
  public final ImageView popupSecurityKinderConfigImgPopupTriangle;

  @NonNull
  public final TextView popupSecurityKinderConfigLabelMessage;

  @NonNull
  public final TextView popupSecurityKinderConfigLabelTitle;

  /**
   * Private so that callers cannot skip the lookups and null checks in bind; it only stores the
   * references it is given.
   */
  private PopupSecurityKinderConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button popupSecurityKinderConfigBtnLeftButton,
      @NonNull Button popupSecurityKinderConfigBtnMidButton,
      @NonNull Button popupSecurityKinderConfigBtnRightButton,
      @NonNull ConstraintLayout popupSecurityKinderConfigContainerBody,
      @NonNull LinearLayout popupSecurityKinderConfigContainerHeader,
      @NonNull ImageView popupSecurityKinderConfigImgPopupTriangle,
      @NonNull TextView popupSecurityKinderConfigLabelMessage,
      @NonNull TextView popupSecurityKinderConfigLabelTitle) {
    this.rootView = rootView;
    this.popupSecurityKinderConfigBtnLeftButton = popupSecurityKinderConfigBtnLeftButton;
    this.popupSecurityKinderConfigBtnMidButton = popupSecurityKinderConfigBtnMidButton;
    this.popupSecurityKinderConfigBtnRightButton = popupSecurityKinderConfigBtnRightButton;
    this.popupSecurityKinderConfigContainerBody = popupSecurityKinderConfigContainerBody;
    this.popupSecurityKinderConfigContainerHeader = popupSecurityKinderConfigContainerHeader;
    this.popupSecurityKinderConfigImgPopupTriangle = popupSecurityKinderConfigImgPopupTriangle;
    this.popupSecurityKinderConfigLabelMessage = popupSecurityKinderConfigLabelMessage;
    this.popupSecurityKinderConfigLabelTitle = popupSecurityKinderConfigLabelTitle;
  }

  /**
   * Returns the exact view handed to bind, typed as ConstraintLayout, which is the view a caller
   * attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSecurityKinderConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated on its own and left unattached, so the caller must
    // place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSecurityKinderConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.popup_security_kinder_config, parent, false);
    // Attaching is done by hand after inflation; passing attachToParent true with a null parent
    // fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSecurityKinderConfigBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Each lookup searches rootView's descendants for the id. A view with the right id but another
    // class fails at the typed assignment with ClassCastException, not with the missing-view error
    // below.
    missingId: {
      id = R.id.popup_security_kinder_config__btn__left_button;
      Button popupSecurityKinderConfigBtnLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (popupSecurityKinderConfigBtnLeftButton == null) {
        break missingId;
      }

      // Worked case: if the left button is found but the mid button is absent, id still holds the
      // mid button's id when the block exits, so that is the view the error names.
      id = R.id.popup_security_kinder_config__btn__mid_button;
      Button popupSecurityKinderConfigBtnMidButton = ViewBindings.findChildViewById(rootView, id);
      if (popupSecurityKinderConfigBtnMidButton == null) {
        break missingId;
      }

      id = R.id.popup_security_kinder_config__btn__right_button;
      Button popupSecurityKinderConfigBtnRightButton = ViewBindings.findChildViewById(rootView, id);
      if (popupSecurityKinderConfigBtnRightButton == null) {
        break missingId;
      }

      id = R.id.popup_security_kinder_config__container__body;
      ConstraintLayout popupSecurityKinderConfigContainerBody = ViewBindings.findChildViewById(rootView, id);
      if (popupSecurityKinderConfigContainerBody == null) {
        break missingId;
      }

      id = R.id.popup_security_kinder_config__container__header;
      LinearLayout popupSecurityKinderConfigContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (popupSecurityKinderConfigContainerHeader == null) {
        break missingId;
      }

      id = R.id.popup_security_kinder_config__img__popup_triangle;
      ImageView popupSecurityKinderConfigImgPopupTriangle = ViewBindings.findChildViewById(rootView, id);
      if (popupSecurityKinderConfigImgPopupTriangle == null) {
        break missingId;
      }

      id = R.id.popup_security_kinder_config__label__message;
      TextView popupSecurityKinderConfigLabelMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupSecurityKinderConfigLabelMessage == null) {
        break missingId;
      }

      id = R.id.popup_security_kinder_config__label__title;
      TextView popupSecurityKinderConfigLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupSecurityKinderConfigLabelTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all eight children were found.
      return new PopupSecurityKinderConfigBinding((ConstraintLayout) rootView,
          popupSecurityKinderConfigBtnLeftButton, popupSecurityKinderConfigBtnMidButton,
          popupSecurityKinderConfigBtnRightButton, popupSecurityKinderConfigContainerBody,
          popupSecurityKinderConfigContainerHeader, popupSecurityKinderConfigImgPopupTriangle,
          popupSecurityKinderConfigLabelMessage, popupSecurityKinderConfigLabelTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
