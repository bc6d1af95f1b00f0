/*
 * Binds the dialog_students_detail layout, a ConstraintLayout root with two ConstraintLayout
 * sections, an ImageView and nine TextViews beneath it. inflate builds the tree and passes the
 * root to bind. bind resolves the twelve children by id, one at a time, and passes them to the
 * private constructor. The first absent id stops the walk and is reported in a
 * NullPointerException, so a partly matching layout never produces a binding. Eight of the labels
 * are named in pairs, a title view beside a value view, for name, first surname, second surname
 * and username; the ninth is the header title.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogStudentsDetailBinding implements ViewBinding {
  /**
   * This is the outer ConstraintLayout, exposed only through getRoot. It is a different object
   * from the two ConstraintLayout sections below, which are children found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor and is non-null for the life
   * of the binding.
   */
  @NonNull
  public final ConstraintLayout dialogStudentsDetailContainerHeader;

  @NonNull
  public final ConstraintLayout dialogStudentsDetailContainerInformation;

  @NonNull
  public final ImageView dialogStudentsDetailImgClose;

  /**
   * The value label of a title/value pair. Its partner is
   * dialogStudentsDetailLabelFirstSurnameTitle, a separate view with its own id.
   */
  @NonNull
  public final TextView dialogStudentsDetailLabelFirstSurname;

  @NonNull
  public final TextView dialogStudentsDetailLabelFirstSurnameTitle;

  @NonNull
  public final TextView dialogStudentsDetailLabelHeaderTitle;

  @NonNull
  public final TextView dialogStudentsDetailLabelName;

  @NonNull
  public final TextView dialogStudentsDetailLabelNameTitle;

  @NonNull
  public final TextView dialogStudentsDetailLabelSecondSurname;

  @NonNull
  public final TextView dialogStudentsDetailLabelSecondSurnameTitle;

  @NonNull
  public final TextView dialogStudentsDetailLabelUsername;

  @NonNull
  public final TextView dialogStudentsDetailLabelUsernameTitle;

  /**
   * The parameters follow field order. Nine of them are TextViews, so swapping two in a call would
   * still compile and would bind a label to the wrong field.
   */
  private DialogStudentsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogStudentsDetailContainerHeader,
      @NonNull ConstraintLayout dialogStudentsDetailContainerInformation,
      @NonNull ImageView dialogStudentsDetailImgClose,
      @NonNull TextView dialogStudentsDetailLabelFirstSurname,
      @NonNull TextView dialogStudentsDetailLabelFirstSurnameTitle,
      @NonNull TextView dialogStudentsDetailLabelHeaderTitle,
      @NonNull TextView dialogStudentsDetailLabelName,
      @NonNull TextView dialogStudentsDetailLabelNameTitle,
      @NonNull TextView dialogStudentsDetailLabelSecondSurname,
      @NonNull TextView dialogStudentsDetailLabelSecondSurnameTitle,
      @NonNull TextView dialogStudentsDetailLabelUsername,
      @NonNull TextView dialogStudentsDetailLabelUsernameTitle) {
    this.rootView = rootView;
    this.dialogStudentsDetailContainerHeader = dialogStudentsDetailContainerHeader;
    this.dialogStudentsDetailContainerInformation = dialogStudentsDetailContainerInformation;
    this.dialogStudentsDetailImgClose = dialogStudentsDetailImgClose;
    this.dialogStudentsDetailLabelFirstSurname = dialogStudentsDetailLabelFirstSurname;
    this.dialogStudentsDetailLabelFirstSurnameTitle = dialogStudentsDetailLabelFirstSurnameTitle;
    this.dialogStudentsDetailLabelHeaderTitle = dialogStudentsDetailLabelHeaderTitle;
    this.dialogStudentsDetailLabelName = dialogStudentsDetailLabelName;
    this.dialogStudentsDetailLabelNameTitle = dialogStudentsDetailLabelNameTitle;
    this.dialogStudentsDetailLabelSecondSurname = dialogStudentsDetailLabelSecondSurname;
    this.dialogStudentsDetailLabelSecondSurnameTitle = dialogStudentsDetailLabelSecondSurnameTitle;
    this.dialogStudentsDetailLabelUsername = dialogStudentsDetailLabelUsername;
    this.dialogStudentsDetailLabelUsernameTitle = dialogStudentsDetailLabelUsernameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so that the returned view is this layout's root for bind, not the
    // parent; parent here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_students_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudentsDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids use double underscores between segments. The matching field drops the underscores and
      // capitalizes each segment, so dialog_students_detail__container__header becomes
      // dialogStudentsDetailContainerHeader.
      id = R.id.dialog_students_detail__container__header;
      // A null result, not an exception, marks an absent view, and that is what the break below
      // relies on.
      ConstraintLayout dialogStudentsDetailContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailContainerHeader == null) {
        break missingId;
      }

      id = R.id.dialog_students_detail__container__information;
      ConstraintLayout dialogStudentsDetailContainerInformation = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailContainerInformation == null) {
        break missingId;
      }

      id = R.id.dialog_students_detail__img__close;
      ImageView dialogStudentsDetailImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailImgClose == null) {
        break missingId;
      }

      // The value and title labels of each pair are looked up separately, so a layout that has
      // only one view of a pair still fails.
      id = R.id.dialog_students_detail__label__first_surname;
      TextView dialogStudentsDetailLabelFirstSurname = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailLabelFirstSurname == null) {
        break missingId;
      }

      id = R.id.dialog_students_detail__label__first_surname_title;
      TextView dialogStudentsDetailLabelFirstSurnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailLabelFirstSurnameTitle == null) {
        break missingId;
      }

      // The header title stands alone and has no paired value label.
      id = R.id.dialog_students_detail__label__header_title;
      TextView dialogStudentsDetailLabelHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailLabelHeaderTitle == null) {
        break missingId;
      }

      id = R.id.dialog_students_detail__label__name;
      TextView dialogStudentsDetailLabelName = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailLabelName == null) {
        break missingId;
      }

      id = R.id.dialog_students_detail__label__name_title;
      TextView dialogStudentsDetailLabelNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailLabelNameTitle == null) {
        break missingId;
      }

      id = R.id.dialog_students_detail__label__second_surname;
      TextView dialogStudentsDetailLabelSecondSurname = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailLabelSecondSurname == null) {
        break missingId;
      }

      id = R.id.dialog_students_detail__label__second_surname_title;
      TextView dialogStudentsDetailLabelSecondSurnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailLabelSecondSurnameTitle == null) {
        break missingId;
      }

      // The last pair is checked at the end, so with several views missing, an earlier absent id
      // is reported before any username label.
      id = R.id.dialog_students_detail__label__username;
      TextView dialogStudentsDetailLabelUsername = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailLabelUsername == null) {
        break missingId;
      }

      id = R.id.dialog_students_detail__label__username_title;
      TextView dialogStudentsDetailLabelUsernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailLabelUsernameTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogStudentsDetailBinding((ConstraintLayout) rootView,
          dialogStudentsDetailContainerHeader, dialogStudentsDetailContainerInformation,
          dialogStudentsDetailImgClose, dialogStudentsDetailLabelFirstSurname,
          dialogStudentsDetailLabelFirstSurnameTitle, dialogStudentsDetailLabelHeaderTitle,
          dialogStudentsDetailLabelName, dialogStudentsDetailLabelNameTitle,
          dialogStudentsDetailLabelSecondSurname, dialogStudentsDetailLabelSecondSurnameTitle,
          dialogStudentsDetailLabelUsername, dialogStudentsDetailLabelUsernameTitle);
    }
    // For example, if every view up to second_surname_title is present but
    // dialog_students_detail__label__username is absent, id holds that id and the message names
    // it. username_title is never searched in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
