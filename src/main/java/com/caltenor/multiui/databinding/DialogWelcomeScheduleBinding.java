/*
 * Binds the dialog_welcome_schedule layout, whose CardView root contains a ConstraintLayout
 * container, a background image, three text labels, an accept button and a NumberPicker. inflate
 * produces the layout root and passes it to bind. bind resolves the seven children by id in a
 * fixed order, throwing on the first one absent, and only then reaches the private constructor.
 * Nothing here sets the NumberPicker's range or listeners or the button's click handling; the
 * binding only locates the views.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogWelcomeScheduleBinding implements ViewBinding {
  /**
   * This is the outer CardView, exposed through getRoot. dialogWelcomeScheduleContainerParent is a
   * separate child found by id, despite its name.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogWelcomeScheduleBtnAccept;

  @NonNull
  public final ConstraintLayout dialogWelcomeScheduleContainerParent;

  @NonNull
  public final ImageView dialogWelcomeScheduleImgBackground;

  @NonNull
  public final TextView dialogWelcomeScheduleLabelDescription;

  @NonNull
  public final TextView dialogWelcomeScheduleLabelQuestion;

  @NonNull
  public final TextView dialogWelcomeScheduleLabelTitle;

  /**
   * Only located here; its minimum, maximum and displayed values are whatever the layout or
   * callers set.
   */
  @NonNull
  public final NumberPicker dialogWelcomeScheduleNumberPickerWeekDays;

  /**
   * The parameters follow field order. Three of them are TextViews, so swapping those in a call
   * would compile and would bind the wrong labels.
   */
  private DialogWelcomeScheduleBinding(@NonNull CardView rootView,
      @NonNull Button dialogWelcomeScheduleBtnAccept,
      @NonNull ConstraintLayout dialogWelcomeScheduleContainerParent,
      @NonNull ImageView dialogWelcomeScheduleImgBackground,
      @NonNull TextView dialogWelcomeScheduleLabelDescription,
      @NonNull TextView dialogWelcomeScheduleLabelQuestion,
      @NonNull TextView dialogWelcomeScheduleLabelTitle,
      @NonNull NumberPicker dialogWelcomeScheduleNumberPickerWeekDays) {
    this.rootView = rootView;
    this.dialogWelcomeScheduleBtnAccept = dialogWelcomeScheduleBtnAccept;
    this.dialogWelcomeScheduleContainerParent = dialogWelcomeScheduleContainerParent;
    this.dialogWelcomeScheduleImgBackground = dialogWelcomeScheduleImgBackground;
    this.dialogWelcomeScheduleLabelDescription = dialogWelcomeScheduleLabelDescription;
    this.dialogWelcomeScheduleLabelQuestion = dialogWelcomeScheduleLabelQuestion;
    this.dialogWelcomeScheduleLabelTitle = dialogWelcomeScheduleLabelTitle;
    this.dialogWelcomeScheduleNumberPickerWeekDays = dialogWelcomeScheduleNumberPickerWeekDays;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so that bind receives the CardView root of this layout, not the parent,
    // which the cast below requires.
    View root = inflater.inflate(R.layout.dialog_welcome_schedule, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeScheduleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: the accept
      // button first, the NumberPicker last.
      id = R.id.dialog_welcome_schedule__btn__accept;
      Button dialogWelcomeScheduleBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogWelcomeScheduleBtnAccept == null) {
        break missingId;
      }

      // The container is searched for beneath the root like any other child, so it is never the
      // CardView root itself.
      id = R.id.dialog_welcome_schedule__container__parent;
      ConstraintLayout dialogWelcomeScheduleContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (dialogWelcomeScheduleContainerParent == null) {
        break missingId;
      }

      id = R.id.dialog_welcome_schedule__img__background;
      ImageView dialogWelcomeScheduleImgBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogWelcomeScheduleImgBackground == null) {
        break missingId;
      }

      id = R.id.dialog_welcome_schedule__label__description;
      TextView dialogWelcomeScheduleLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogWelcomeScheduleLabelDescription == null) {
        break missingId;
      }

      id = R.id.dialog_welcome_schedule__label__question;
      TextView dialogWelcomeScheduleLabelQuestion = ViewBindings.findChildViewById(rootView, id);
      if (dialogWelcomeScheduleLabelQuestion == null) {
        break missingId;
      }

      id = R.id.dialog_welcome_schedule__label__title;
      TextView dialogWelcomeScheduleLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWelcomeScheduleLabelTitle == null) {
        break missingId;
      }

      // The id dialog_welcome_schedule__number_picker__week_days becomes the field
      // dialogWelcomeScheduleNumberPickerWeekDays: underscores are dropped and each segment is
      // capitalized.
      id = R.id.dialog_welcome_schedule__number_picker__week_days;
      NumberPicker dialogWelcomeScheduleNumberPickerWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (dialogWelcomeScheduleNumberPickerWeekDays == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new DialogWelcomeScheduleBinding((CardView) rootView, dialogWelcomeScheduleBtnAccept,
          dialogWelcomeScheduleContainerParent, dialogWelcomeScheduleImgBackground,
          dialogWelcomeScheduleLabelDescription, dialogWelcomeScheduleLabelQuestion,
          dialogWelcomeScheduleLabelTitle, dialogWelcomeScheduleNumberPickerWeekDays);
    }
    // For example, if the first six views are found but the NumberPicker is absent, id holds
    // R.id.dialog_welcome_schedule__number_picker__week_days and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
