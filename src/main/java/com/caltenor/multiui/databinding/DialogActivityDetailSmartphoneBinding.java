/*
 * Binds the dialog_activity_detail_smartphone layout to typed references. inflate builds the view
 * tree from that layout and hands its root to bind. bind finds sixteen child views by id and
 * passes them, with the root, to the private constructor. A caller that already holds an inflated
 * tree can call bind directly. Nothing is looked up again after construction, so the references
 * stay tied to the one tree they were found in. When any of the sixteen ids is not found, bind
 * throws instead of returning a partly filled object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Holds the views of dialog_activity_detail_smartphone, looked up once in bind.
 * No instance exists with any field null.
 */
public final class DialogActivityDetailSmartphoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the view
   * it receives to ConstraintLayout, and it does so only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Close button image. The binding only holds the reference, so any click handling is attached by
   * the code that uses this binding.
   */
  @NonNull
  public final ImageView dialogActivityDetailSmartphoneImgCloseDialogButton;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelDeadlineFieldTitle;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelDeadlineFieldValue;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelDescriptionFieldTitle;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelDescriptionFieldValue;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelDialogSubtitle;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelDialogTitle;

  /**
   * Found like the other labels. Nothing in this class changes its visibility or that of the list,
   * so choosing which one shows is left to the caller.
   */
  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelNoResourcesMessage;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelPeriodFieldTitle;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelPeriodFieldValue;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelResourcesTitle;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelSubjectFieldTitle;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelSubjectFieldValue;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelTypeevaluableFieldTitle;

  @NonNull
  public final TextView dialogActivityDetailSmartphoneLabelTypeevaluableFieldValue;

  /**
   * RecyclerView found by id like the labels. This class sets neither an adapter nor a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView dialogActivityDetailSmartphoneListResourcesListContainer;

  private DialogActivityDetailSmartphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogActivityDetailSmartphoneImgCloseDialogButton,
      @NonNull TextView dialogActivityDetailSmartphoneLabelDeadlineFieldTitle,
      @NonNull TextView dialogActivityDetailSmartphoneLabelDeadlineFieldValue,
      @NonNull TextView dialogActivityDetailSmartphoneLabelDescriptionFieldTitle,
      @NonNull TextView dialogActivityDetailSmartphoneLabelDescriptionFieldValue,
      @NonNull TextView dialogActivityDetailSmartphoneLabelDialogSubtitle,
      @NonNull TextView dialogActivityDetailSmartphoneLabelDialogTitle,
      @NonNull TextView dialogActivityDetailSmartphoneLabelNoResourcesMessage,
      @NonNull TextView dialogActivityDetailSmartphoneLabelPeriodFieldTitle,
      @NonNull TextView dialogActivityDetailSmartphoneLabelPeriodFieldValue,
      @NonNull TextView dialogActivityDetailSmartphoneLabelResourcesTitle,
      @NonNull TextView dialogActivityDetailSmartphoneLabelSubjectFieldTitle,
      @NonNull TextView dialogActivityDetailSmartphoneLabelSubjectFieldValue,
      @NonNull TextView dialogActivityDetailSmartphoneLabelTypeevaluableFieldTitle,
      @NonNull TextView dialogActivityDetailSmartphoneLabelTypeevaluableFieldValue,
      @NonNull RecyclerView dialogActivityDetailSmartphoneListResourcesListContainer) {
    // Plain stores. Each field refers to the same view object that lives in the tree under
    // rootView.
    this.rootView = rootView;
    this.dialogActivityDetailSmartphoneImgCloseDialogButton = dialogActivityDetailSmartphoneImgCloseDialogButton;
    this.dialogActivityDetailSmartphoneLabelDeadlineFieldTitle = dialogActivityDetailSmartphoneLabelDeadlineFieldTitle;
    this.dialogActivityDetailSmartphoneLabelDeadlineFieldValue = dialogActivityDetailSmartphoneLabelDeadlineFieldValue;
    this.dialogActivityDetailSmartphoneLabelDescriptionFieldTitle = dialogActivityDetailSmartphoneLabelDescriptionFieldTitle;
    this.dialogActivityDetailSmartphoneLabelDescriptionFieldValue = dialogActivityDetailSmartphoneLabelDescriptionFieldValue;
    this.dialogActivityDetailSmartphoneLabelDialogSubtitle = dialogActivityDetailSmartphoneLabelDialogSubtitle;
    this.dialogActivityDetailSmartphoneLabelDialogTitle = dialogActivityDetailSmartphoneLabelDialogTitle;
    this.dialogActivityDetailSmartphoneLabelNoResourcesMessage = dialogActivityDetailSmartphoneLabelNoResourcesMessage;
    this.dialogActivityDetailSmartphoneLabelPeriodFieldTitle = dialogActivityDetailSmartphoneLabelPeriodFieldTitle;
    this.dialogActivityDetailSmartphoneLabelPeriodFieldValue = dialogActivityDetailSmartphoneLabelPeriodFieldValue;
    this.dialogActivityDetailSmartphoneLabelResourcesTitle = dialogActivityDetailSmartphoneLabelResourcesTitle;
    this.dialogActivityDetailSmartphoneLabelSubjectFieldTitle = dialogActivityDetailSmartphoneLabelSubjectFieldTitle;
    this.dialogActivityDetailSmartphoneLabelSubjectFieldValue = dialogActivityDetailSmartphoneLabelSubjectFieldValue;
    this.dialogActivityDetailSmartphoneLabelTypeevaluableFieldTitle = dialogActivityDetailSmartphoneLabelTypeevaluableFieldTitle;
    this.dialogActivityDetailSmartphoneLabelTypeevaluableFieldValue = dialogActivityDetailSmartphoneLabelTypeevaluableFieldValue;
    this.dialogActivityDetailSmartphoneListResourcesListContainer = dialogActivityDetailSmartphoneListResourcesListContainer;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout, so callers can set it as
   * content or add it to a parent without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when no parent is at hand. It inflates with a null parent and no attaching, so
   * LayoutInflater builds no layout params for the root from a parent.
   */
  @NonNull
  public static DialogActivityDetailSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly and would throw NullPointerException on null.
   */
  @NonNull
  public static DialogActivityDetailSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build layout params for the root from it, but always
    // passes false for attaching. With true, inflate would return the parent rather than the new
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_activity_detail_smartphone, parent, false);
    // Adding by hand after inflation reaches the same end state as inflating with attach set,
    // while keeping root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView step, so when it throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and builds the binding only after all are
   * found. The first lookup that returns null ends the search, so when several views are missing
   * only the earliest in this order is reported.
   */
  @NonNull
  public static DialogActivityDetailSmartphoneBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    // The labeled block lets each failed check jump past the constructor call straight to the
    // throw below, with id still holding the id that failed. A successful pass returns from inside
    // the block and never reaches the throw.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView for this id and returns
      // null when none matches. Its result type comes from the local variable, so a view of
      // another class under this id fails with ClassCastException rather than the missing-view
      // error.
      id = R.id.dialog_activity_detail_smartphone__img__close_dialog_button;
      ImageView dialogActivityDetailSmartphoneImgCloseDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneImgCloseDialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__deadline_field_title;
      TextView dialogActivityDetailSmartphoneLabelDeadlineFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelDeadlineFieldTitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__deadline_field_value;
      TextView dialogActivityDetailSmartphoneLabelDeadlineFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelDeadlineFieldValue == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__description_field_title;
      TextView dialogActivityDetailSmartphoneLabelDescriptionFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelDescriptionFieldTitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__description_field_value;
      TextView dialogActivityDetailSmartphoneLabelDescriptionFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelDescriptionFieldValue == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__dialog_subtitle;
      TextView dialogActivityDetailSmartphoneLabelDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__dialog_title;
      TextView dialogActivityDetailSmartphoneLabelDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelDialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__no_resources_message;
      TextView dialogActivityDetailSmartphoneLabelNoResourcesMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelNoResourcesMessage == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__period_field_title;
      TextView dialogActivityDetailSmartphoneLabelPeriodFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelPeriodFieldTitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__period_field_value;
      TextView dialogActivityDetailSmartphoneLabelPeriodFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelPeriodFieldValue == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__resources_title;
      TextView dialogActivityDetailSmartphoneLabelResourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelResourcesTitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__subject_field_title;
      TextView dialogActivityDetailSmartphoneLabelSubjectFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelSubjectFieldTitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__subject_field_value;
      TextView dialogActivityDetailSmartphoneLabelSubjectFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelSubjectFieldValue == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__typeevaluable_field_title;
      TextView dialogActivityDetailSmartphoneLabelTypeevaluableFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelTypeevaluableFieldTitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail_smartphone__label__typeevaluable_field_value;
      TextView dialogActivityDetailSmartphoneLabelTypeevaluableFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneLabelTypeevaluableFieldValue == null) {
        break missingId;
      }

      // Last check. Passing it means all sixteen children exist, so the constructor call below can
      // run.
      id = R.id.dialog_activity_detail_smartphone__list__resources_list_container;
      RecyclerView dialogActivityDetailSmartphoneListResourcesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailSmartphoneListResourcesListContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups have succeeded. A root
      // of another class throws ClassCastException here instead of the missing-view error.
      return new DialogActivityDetailSmartphoneBinding((ConstraintLayout) rootView,
          dialogActivityDetailSmartphoneImgCloseDialogButton,
          dialogActivityDetailSmartphoneLabelDeadlineFieldTitle,
          dialogActivityDetailSmartphoneLabelDeadlineFieldValue,
          dialogActivityDetailSmartphoneLabelDescriptionFieldTitle,
          dialogActivityDetailSmartphoneLabelDescriptionFieldValue,
          dialogActivityDetailSmartphoneLabelDialogSubtitle,
          dialogActivityDetailSmartphoneLabelDialogTitle,
          dialogActivityDetailSmartphoneLabelNoResourcesMessage,
          dialogActivityDetailSmartphoneLabelPeriodFieldTitle,
          dialogActivityDetailSmartphoneLabelPeriodFieldValue,
          dialogActivityDetailSmartphoneLabelResourcesTitle,
          dialogActivityDetailSmartphoneLabelSubjectFieldTitle,
          dialogActivityDetailSmartphoneLabelSubjectFieldValue,
          dialogActivityDetailSmartphoneLabelTypeevaluableFieldTitle,
          dialogActivityDetailSmartphoneLabelTypeevaluableFieldValue,
          dialogActivityDetailSmartphoneListResourcesListContainer);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For example,
    // when the close button is absent the message ends in
    // id/dialog_activity_detail_smartphone__img__close_dialog_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name. A caller that catches it learns which
    // view was missing but gets no binding object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
