/*
 * Gives typed access to the PIN screen's views under a ConstraintLayout root: a Button, four
 * TextViews, two EditTexts and an ImageView. Both inflate methods build R.layout.activity_pin and
 * delegate to bind. bind resolves the required ids one by one in a fixed order and throws on the
 * first one that is missing, so a binding it returns has no null fields. The root is also exposed
 * as mainContent.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ActivityPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityBtnEnter;

  @NonNull
  public final TextView activityInputPinLabelUserName;

  @NonNull
  public final TextView activityLoginLabelRememberPinAccessAccount;

  @NonNull
  public final TextView helloText;

  @NonNull
  public final EditText inputPin;

  @NonNull
  public final EditText inputRepeatPin;

  /**
   * Same object as the root: bind casts rootView instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * Looked up as an ImageView, so a view of another class under text_info_pin makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView textInfoPin;

  @NonNull
  public final TextView tvInformation;

  /**
   * Private, so every argument comes from a successful check in bind.
   */
  private ActivityPinBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button activityBtnEnter,
      @NonNull final TextView activityInputPinLabelUserName,
      @NonNull final TextView activityLoginLabelRememberPinAccessAccount,
      @NonNull final TextView helloText, @NonNull final EditText inputPin,
      @NonNull final EditText inputRepeatPin, @NonNull final ConstraintLayout mainContent,
      @NonNull final ImageView textInfoPin, @NonNull final TextView tvInformation) {
    this.rootView = rootView;
    this.activityBtnEnter = activityBtnEnter;
    this.activityInputPinLabelUserName = activityInputPinLabelUserName;
    this.activityLoginLabelRememberPinAccessAccount = activityLoginLabelRememberPinAccessAccount;
    this.helloText = helloText;
    this.inputPin = inputPin;
    this.inputRepeatPin = inputRepeatPin;
    this.mainContent = mainContent;
    this.textInfoPin = textInfoPin;
    this.tvInformation = tvInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root stays the layout's own ConstraintLayout. Manual
    // attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported. The button is checked first, so a layout
      // missing both the button and input__pin reports only the button.
      id = R.id.activity_btn__enter;
      Button activityBtnEnter = ViewBindings.findChildViewById(rootView, id);
      if (activityBtnEnter == null) {
        break missingId;
      }
      id = R.id.activity_input__pin__label__user_name;
      TextView activityInputPinLabelUserName = ViewBindings.findChildViewById(rootView, id);
      if (activityInputPinLabelUserName == null) {
        break missingId;
      }
      id = R.id.activity_login__label__remember_pin_access_account;
      TextView activityLoginLabelRememberPinAccessAccount = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLabelRememberPinAccessAccount == null) {
        break missingId;
      }
      id = R.id.hello_text;
      TextView helloText = ViewBindings.findChildViewById(rootView, id);
      if (helloText == null) {
        break missingId;
      }
      id = R.id.input__pin;
      // Both PIN fields are required. If either one is missing, bind breaks out with that field's
      // id.
      EditText inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }
      id = R.id.input__repeat_pin;
      EditText inputRepeatPin = ViewBindings.findChildViewById(rootView, id);
      if (inputRepeatPin == null) {
        break missingId;
      }
      // No lookup and no change to id: mainContent is the root, taken by cast, so it cannot be
      // missing.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.text_info_pin;
      ImageView textInfoPin = ViewBindings.findChildViewById(rootView, id);
      if (textInfoPin == null) {
        break missingId;
      }
      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      // Reached only after all eight lookups have found a view.
      return new ActivityPinBinding((ConstraintLayout) rootView, activityBtnEnter,
          activityInputPinLabelUserName, activityLoginLabelRememberPinAccessAccount, helloText,
          inputPin, inputRepeatPin, mainContent, textInfoPin, tvInformation);
    }
    // Reached only through a break. getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
