/*
 * Holds direct references to the views of the dialog_activity_detail layout, so callers read typed
 * fields instead of repeating id lookups. Both inflate overloads end in bind, which resolves
 * thirty-three child ids under a RelativeLayout root in a fixed order. bind stops at the first
 * absent id and throws with that id's resource name. Only when every lookup succeeds does the
 * private constructor run, so an instance never carries a null field. The root itself comes from
 * the caller or from inflation and is never looked up by id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so bind is the only way to get an instance.
 */
public final class DialogActivityDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind requires the bound view to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container fields keep the layout's own view classes (RelativeLayout, ConstraintLayout,
   * LinearLayout). Changing a view's class in the layout means changing the field type here too,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout dialogActivityDetailContainerBottomContainer;

  @NonNull
  public final ConstraintLayout dialogActivityDetailContainerDeadlineField;

  @NonNull
  public final ConstraintLayout dialogActivityDetailContainerDescriptionField;

  /**
   * These three LinearLayout fields hold the body and its two rows. bind finds them by id like any
   * other view, so their nesting depth in the layout does not matter.
   */
  @NonNull
  public final LinearLayout dialogActivityDetailContainerDialogBodyFields;

  @NonNull
  public final LinearLayout dialogActivityDetailContainerDialogBodyFirstRow;

  @NonNull
  public final LinearLayout dialogActivityDetailContainerDialogBodySecondRow;

  @NonNull
  public final ConstraintLayout dialogActivityDetailContainerDialogHeader;

  @NonNull
  public final ConstraintLayout dialogActivityDetailContainerPeriodField;

  @NonNull
  public final RelativeLayout dialogActivityDetailContainerResourcesContainer;

  /**
   * Only the RecyclerView reference is held. No adapter or layout manager is set in this class, so
   * the caller must attach them before the list can show items.
   */
  @NonNull
  public final RecyclerView dialogActivityDetailContainerResourcesList;

  @NonNull
  public final ConstraintLayout dialogActivityDetailContainerSubjectField;

  @NonNull
  public final ConstraintLayout dialogActivityDetailContainerTypeField;

  /**
   * Held as a plain ImageView. No click listener is attached here, so closing the dialog depends
   * on the caller wiring one.
   */
  @NonNull
  public final ImageView dialogActivityDetailImgCloseDialogButton;

  @NonNull
  public final ImageView dialogActivityDetailImgDeadlineFieldIcon;

  @NonNull
  public final ImageView dialogActivityDetailImgDescriptionFieldIcon;

  @NonNull
  public final ImageView dialogActivityDetailImgPeriodFieldIcon;

  /**
   * Like the other image fields, it is bound only by id and type. This class sets no drawable or
   * visibility on any of them.
   */
  @NonNull
  public final ImageView dialogActivityDetailImgResourcesContainerSeparator;

  @NonNull
  public final ImageView dialogActivityDetailImgSubjectFieldIcon;

  @NonNull
  public final ImageView dialogActivityDetailImgTypeFieldIcon;

  /**
   * The labels come in title/value pairs for the deadline, description, period, subject and type
   * fields. This class only holds them, and their text is set by whoever owns the binding.
   */
  @NonNull
  public final TextView dialogActivityDetailLabelDeadlineFieldTitle;

  @NonNull
  public final TextView dialogActivityDetailLabelDeadlineFieldValue;

  @NonNull
  public final TextView dialogActivityDetailLabelDescriptionFieldTitle;

  @NonNull
  public final TextView dialogActivityDetailLabelDescriptionFieldValue;

  @NonNull
  public final TextView dialogActivityDetailLabelDialogSubtitle;

  @NonNull
  public final TextView dialogActivityDetailLabelDialogTitle;

  /**
   * Held alongside the resources list. Which of the two is visible is left to the caller, because
   * nothing here changes visibility.
   */
  @NonNull
  public final TextView dialogActivityDetailLabelNoResources;

  @NonNull
  public final TextView dialogActivityDetailLabelPeriodFieldTitle;

  @NonNull
  public final TextView dialogActivityDetailLabelPeriodFieldValue;

  @NonNull
  public final TextView dialogActivityDetailLabelResourcesContainerTitle;

  @NonNull
  public final TextView dialogActivityDetailLabelSubjectFieldTitle;

  @NonNull
  public final TextView dialogActivityDetailLabelSubjectFieldValue;

  @NonNull
  public final TextView dialogActivityDetailLabelTypeFieldTitle;

  @NonNull
  public final TextView dialogActivityDetailLabelTypeFieldValue;

  private DialogActivityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogActivityDetailContainerBottomContainer,
      @NonNull ConstraintLayout dialogActivityDetailContainerDeadlineField,
      @NonNull ConstraintLayout dialogActivityDetailContainerDescriptionField,
      @NonNull LinearLayout dialogActivityDetailContainerDialogBodyFields,
      @NonNull LinearLayout dialogActivityDetailContainerDialogBodyFirstRow,
      @NonNull LinearLayout dialogActivityDetailContainerDialogBodySecondRow,
      @NonNull ConstraintLayout dialogActivityDetailContainerDialogHeader,
      @NonNull ConstraintLayout dialogActivityDetailContainerPeriodField,
      @NonNull RelativeLayout dialogActivityDetailContainerResourcesContainer,
      @NonNull RecyclerView dialogActivityDetailContainerResourcesList,
      @NonNull ConstraintLayout dialogActivityDetailContainerSubjectField,
      @NonNull ConstraintLayout dialogActivityDetailContainerTypeField,
      @NonNull ImageView dialogActivityDetailImgCloseDialogButton,
      @NonNull ImageView dialogActivityDetailImgDeadlineFieldIcon,
      @NonNull ImageView dialogActivityDetailImgDescriptionFieldIcon,
      @NonNull ImageView dialogActivityDetailImgPeriodFieldIcon,
      @NonNull ImageView dialogActivityDetailImgResourcesContainerSeparator,
      @NonNull ImageView dialogActivityDetailImgSubjectFieldIcon,
      @NonNull ImageView dialogActivityDetailImgTypeFieldIcon,
      @NonNull TextView dialogActivityDetailLabelDeadlineFieldTitle,
      @NonNull TextView dialogActivityDetailLabelDeadlineFieldValue,
      @NonNull TextView dialogActivityDetailLabelDescriptionFieldTitle,
      @NonNull TextView dialogActivityDetailLabelDescriptionFieldValue,
      @NonNull TextView dialogActivityDetailLabelDialogSubtitle,
      @NonNull TextView dialogActivityDetailLabelDialogTitle,
      @NonNull TextView dialogActivityDetailLabelNoResources,
      @NonNull TextView dialogActivityDetailLabelPeriodFieldTitle,
      @NonNull TextView dialogActivityDetailLabelPeriodFieldValue,
      @NonNull TextView dialogActivityDetailLabelResourcesContainerTitle,
      @NonNull TextView dialogActivityDetailLabelSubjectFieldTitle,
      @NonNull TextView dialogActivityDetailLabelSubjectFieldValue,
      @NonNull TextView dialogActivityDetailLabelTypeFieldTitle,
      @NonNull TextView dialogActivityDetailLabelTypeFieldValue) {
    // Plain assignments with no checks. The fields point at views inside rootView's tree, so
    // holding the binding keeps the whole hierarchy reachable.
    this.rootView = rootView;
    this.dialogActivityDetailContainerBottomContainer = dialogActivityDetailContainerBottomContainer;
    this.dialogActivityDetailContainerDeadlineField = dialogActivityDetailContainerDeadlineField;
    this.dialogActivityDetailContainerDescriptionField = dialogActivityDetailContainerDescriptionField;
    this.dialogActivityDetailContainerDialogBodyFields = dialogActivityDetailContainerDialogBodyFields;
    this.dialogActivityDetailContainerDialogBodyFirstRow = dialogActivityDetailContainerDialogBodyFirstRow;
    this.dialogActivityDetailContainerDialogBodySecondRow = dialogActivityDetailContainerDialogBodySecondRow;
    this.dialogActivityDetailContainerDialogHeader = dialogActivityDetailContainerDialogHeader;
    this.dialogActivityDetailContainerPeriodField = dialogActivityDetailContainerPeriodField;
    this.dialogActivityDetailContainerResourcesContainer = dialogActivityDetailContainerResourcesContainer;
    this.dialogActivityDetailContainerResourcesList = dialogActivityDetailContainerResourcesList;
    this.dialogActivityDetailContainerSubjectField = dialogActivityDetailContainerSubjectField;
    this.dialogActivityDetailContainerTypeField = dialogActivityDetailContainerTypeField;
    this.dialogActivityDetailImgCloseDialogButton = dialogActivityDetailImgCloseDialogButton;
    this.dialogActivityDetailImgDeadlineFieldIcon = dialogActivityDetailImgDeadlineFieldIcon;
    this.dialogActivityDetailImgDescriptionFieldIcon = dialogActivityDetailImgDescriptionFieldIcon;
    this.dialogActivityDetailImgPeriodFieldIcon = dialogActivityDetailImgPeriodFieldIcon;
    this.dialogActivityDetailImgResourcesContainerSeparator = dialogActivityDetailImgResourcesContainerSeparator;
    this.dialogActivityDetailImgSubjectFieldIcon = dialogActivityDetailImgSubjectFieldIcon;
    this.dialogActivityDetailImgTypeFieldIcon = dialogActivityDetailImgTypeFieldIcon;
    this.dialogActivityDetailLabelDeadlineFieldTitle = dialogActivityDetailLabelDeadlineFieldTitle;
    this.dialogActivityDetailLabelDeadlineFieldValue = dialogActivityDetailLabelDeadlineFieldValue;
    this.dialogActivityDetailLabelDescriptionFieldTitle = dialogActivityDetailLabelDescriptionFieldTitle;
    this.dialogActivityDetailLabelDescriptionFieldValue = dialogActivityDetailLabelDescriptionFieldValue;
    this.dialogActivityDetailLabelDialogSubtitle = dialogActivityDetailLabelDialogSubtitle;
    this.dialogActivityDetailLabelDialogTitle = dialogActivityDetailLabelDialogTitle;
    this.dialogActivityDetailLabelNoResources = dialogActivityDetailLabelNoResources;
    this.dialogActivityDetailLabelPeriodFieldTitle = dialogActivityDetailLabelPeriodFieldTitle;
    this.dialogActivityDetailLabelPeriodFieldValue = dialogActivityDetailLabelPeriodFieldValue;
    this.dialogActivityDetailLabelResourcesContainerTitle = dialogActivityDetailLabelResourcesContainerTitle;
    this.dialogActivityDetailLabelSubjectFieldTitle = dialogActivityDetailLabelSubjectFieldTitle;
    this.dialogActivityDetailLabelSubjectFieldValue = dialogActivityDetailLabelSubjectFieldValue;
    this.dialogActivityDetailLabelTypeFieldTitle = dialogActivityDetailLabelTypeFieldTitle;
    this.dialogActivityDetailLabelTypeFieldValue = dialogActivityDetailLabelTypeFieldValue;
  }

  /**
   * Returns the narrower RelativeLayout type, which the ViewBinding interface allows through a
   * covariant return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the caller places the view in a container.
   */
  @NonNull
  public static DialogActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutParams can be generated, but attachToRoot is always false, so inflate
    // returns the dialog's own root rather than parent. Attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.dialog_activity_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the ids, not only one from inflate. The root must be a
   * RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block holds the success path. Each null check breaks out of it, skipping the
    // return, so execution falls through to the throw with id still holding the id that failed.
    missingId: {
      // Lookups run in alphabetical order of field name: containers, then images, then labels.
      // Only the first absent view is reported, so a layout missing both the bottom container and
      // the type value label reports the bottom container.
      id = R.id.dialog_activity_detail__container__bottom_container;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view with this id but an unrelated class throws ClassCastException here
      // instead of taking the missing-view path.
      RelativeLayout dialogActivityDetailContainerBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailContainerBottomContainer == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__container__deadline_field;
      // The search starts below rootView, so an id placed on the root element itself would not be
      // found and would be reported as missing.
      ConstraintLayout dialogActivityDetailContainerDeadlineField = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailContainerDeadlineField == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__container__description_field;
      ConstraintLayout dialogActivityDetailContainerDescriptionField = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailContainerDescriptionField == null) {
        break missingId;
      }

      // Nested containers such as the body and its rows are found the same way as leaf views,
      // since the search descends through the whole tree below the root.
      id = R.id.dialog_activity_detail__container__dialog_body_fields;
      LinearLayout dialogActivityDetailContainerDialogBodyFields = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailContainerDialogBodyFields == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__container__dialog_body_first_row;
      LinearLayout dialogActivityDetailContainerDialogBodyFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailContainerDialogBodyFirstRow == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__container__dialog_body_second_row;
      LinearLayout dialogActivityDetailContainerDialogBodySecondRow = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailContainerDialogBodySecondRow == null) {
        break missingId;
      }

      // Finding the header container says nothing about its children. The close button and title
      // labels are each checked by their own lookups further down.
      id = R.id.dialog_activity_detail__container__dialog_header;
      ConstraintLayout dialogActivityDetailContainerDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailContainerDialogHeader == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__container__period_field;
      ConstraintLayout dialogActivityDetailContainerPeriodField = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailContainerPeriodField == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__container__resources_container;
      RelativeLayout dialogActivityDetailContainerResourcesContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailContainerResourcesContainer == null) {
        break missingId;
      }

      // If this RecyclerView is absent, the nine lookups before it have already succeeded. The
      // check below then breaks with id equal to
      // R.id.dialog_activity_detail__container__resources_list, and the exception message ends
      // with id/dialog_activity_detail__container__resources_list.
      id = R.id.dialog_activity_detail__container__resources_list;
      RecyclerView dialogActivityDetailContainerResourcesList = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailContainerResourcesList == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__container__subject_field;
      ConstraintLayout dialogActivityDetailContainerSubjectField = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailContainerSubjectField == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__container__type_field;
      ConstraintLayout dialogActivityDetailContainerTypeField = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailContainerTypeField == null) {
        break missingId;
      }

      // The seven image lookups start here. Each local is an ImageView, so an ImageButton or
      // another ImageView subclass in the layout also passes the cast.
      id = R.id.dialog_activity_detail__img__close_dialog_button;
      ImageView dialogActivityDetailImgCloseDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailImgCloseDialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__img__deadline_field_icon;
      ImageView dialogActivityDetailImgDeadlineFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailImgDeadlineFieldIcon == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__img__description_field_icon;
      ImageView dialogActivityDetailImgDescriptionFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailImgDescriptionFieldIcon == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__img__period_field_icon;
      ImageView dialogActivityDetailImgPeriodFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailImgPeriodFieldIcon == null) {
        break missingId;
      }

      // The separator is treated like any other required view: if the layout drops it, bind throws
      // even though nothing else depends on it here.
      id = R.id.dialog_activity_detail__img__resources_container_separator;
      ImageView dialogActivityDetailImgResourcesContainerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailImgResourcesContainerSeparator == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__img__subject_field_icon;
      ImageView dialogActivityDetailImgSubjectFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailImgSubjectFieldIcon == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__img__type_field_icon;
      ImageView dialogActivityDetailImgTypeFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailImgTypeFieldIcon == null) {
        break missingId;
      }

      // The fourteen label lookups start here. A Button, EditText or other TextView subclass in
      // the layout would also satisfy the TextView cast.
      id = R.id.dialog_activity_detail__label__deadline_field_title;
      TextView dialogActivityDetailLabelDeadlineFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelDeadlineFieldTitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__label__deadline_field_value;
      TextView dialogActivityDetailLabelDeadlineFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelDeadlineFieldValue == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__label__description_field_title;
      TextView dialogActivityDetailLabelDescriptionFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelDescriptionFieldTitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__label__description_field_value;
      TextView dialogActivityDetailLabelDescriptionFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelDescriptionFieldValue == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__label__dialog_subtitle;
      TextView dialogActivityDetailLabelDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__label__dialog_title;
      TextView dialogActivityDetailLabelDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelDialogTitle == null) {
        break missingId;
      }

      // Required just like the resources list itself, so both the empty-state label and the list
      // must exist in the layout even though the caller may show only one.
      id = R.id.dialog_activity_detail__label__no_resources;
      TextView dialogActivityDetailLabelNoResources = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelNoResources == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__label__period_field_title;
      TextView dialogActivityDetailLabelPeriodFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelPeriodFieldTitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__label__period_field_value;
      TextView dialogActivityDetailLabelPeriodFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelPeriodFieldValue == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__label__resources_container_title;
      TextView dialogActivityDetailLabelResourcesContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelResourcesContainerTitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__label__subject_field_title;
      TextView dialogActivityDetailLabelSubjectFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelSubjectFieldTitle == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__label__subject_field_value;
      TextView dialogActivityDetailLabelSubjectFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelSubjectFieldValue == null) {
        break missingId;
      }

      id = R.id.dialog_activity_detail__label__type_field_title;
      TextView dialogActivityDetailLabelTypeFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelTypeFieldTitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all thirty-three ids resolved.
      id = R.id.dialog_activity_detail__label__type_field_value;
      TextView dialogActivityDetailLabelTypeFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailLabelTypeFieldValue == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it has no id requirement. Arguments are passed
      // in the constructor's parameter order, which must stay in step with the field list.
      return new DialogActivityDetailBinding((RelativeLayout) rootView,
          dialogActivityDetailContainerBottomContainer, dialogActivityDetailContainerDeadlineField,
          dialogActivityDetailContainerDescriptionField,
          dialogActivityDetailContainerDialogBodyFields,
          dialogActivityDetailContainerDialogBodyFirstRow,
          dialogActivityDetailContainerDialogBodySecondRow,
          dialogActivityDetailContainerDialogHeader, dialogActivityDetailContainerPeriodField,
          dialogActivityDetailContainerResourcesContainer,
          dialogActivityDetailContainerResourcesList, dialogActivityDetailContainerSubjectField,
          dialogActivityDetailContainerTypeField, dialogActivityDetailImgCloseDialogButton,
          dialogActivityDetailImgDeadlineFieldIcon, dialogActivityDetailImgDescriptionFieldIcon,
          dialogActivityDetailImgPeriodFieldIcon,
          dialogActivityDetailImgResourcesContainerSeparator,
          dialogActivityDetailImgSubjectFieldIcon, dialogActivityDetailImgTypeFieldIcon,
          dialogActivityDetailLabelDeadlineFieldTitle, dialogActivityDetailLabelDeadlineFieldValue,
          dialogActivityDetailLabelDescriptionFieldTitle,
          dialogActivityDetailLabelDescriptionFieldValue,
          dialogActivityDetailLabelDialogSubtitle, dialogActivityDetailLabelDialogTitle,
          dialogActivityDetailLabelNoResources, dialogActivityDetailLabelPeriodFieldTitle,
          dialogActivityDetailLabelPeriodFieldValue, dialogActivityDetailLabelResourcesContainerTitle,
          dialogActivityDetailLabelSubjectFieldTitle, dialogActivityDetailLabelSubjectFieldValue,
          dialogActivityDetailLabelTypeFieldTitle, dialogActivityDetailLabelTypeFieldValue);
    }
    // Runs only after a break, when id holds the id of the failed lookup. getResourceName turns it
    // into a package:type/entry name; for example, when the type value label is absent the name
    // ends in id/dialog_activity_detail__label__type_field_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with missing views.
    // Nothing in this class catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
