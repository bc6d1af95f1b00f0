/*
 * Gives typed, null-free access to the views of the dialog_filter_trace_backup layout, whose root
 * must be a NestedScrollView. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up each of the 44 child
 * views by its R.id in a fixed order, and only when all of them are found does it pass them to the
 * private constructor, which stores them in final fields. If any lookup fails, no instance is
 * created and a NullPointerException names the id of the first missing view.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * An instance exists only after bind has found every view it needs. Because the constructor is
 * private, no field of a reachable instance is ever null.
 */
public final class DialogFilterTraceBackupBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to NestedScrollView. It is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button acceptFilterTracesBackupButton;

  @NonNull
  public final ImageButton buttonDeleteDateCreation;

  @NonNull
  public final ImageButton buttonDeleteTimeCreation;

  @NonNull
  public final CheckBox cbIgnoreUserName;

  @NonNull
  public final CheckBox cbStateNoSended;

  @NonNull
  public final CheckBox cbStateSended;

  @NonNull
  public final ConstraintLayout clCreationDate;

  @NonNull
  public final ConstraintLayout clDateTime;

  @NonNull
  public final ImageView dialogImgCloseDialogTracesBackupFilterButton;

  @NonNull
  public final ConstraintLayout dialogStudentsDetailContainerHeader;

  @NonNull
  public final ConstraintLayout dialogStudentsDetailContainerInformation;

  @NonNull
  public final TextView dialogStudentsDetailLabelHeaderTitle;

  /**
   * Like the CheckBox and NumberPicker fields, this holds the live widget rather than a snapshot
   * of its contents. Reading it later returns whatever the view shows at that time.
   */
  @NonNull
  public final EditText edResourceName;

  @NonNull
  public final EditText edTraceId;

  @NonNull
  public final ImageView imgDateCreationIcon;

  @NonNull
  public final ImageView imgEndDateCreationIcon;

  @NonNull
  public final ImageView imgFinalTimeDateIcon;

  @NonNull
  public final ImageView imgInitialTimeDateIcon;

  @NonNull
  public final LinearLayout linearlayoutTitleDates;

  @NonNull
  public final LinearLayout linearlayoutTitleResourceId;

  @NonNull
  public final LinearLayout linearlayoutTitleResourceName;

  @NonNull
  public final LinearLayout linearlayoutTitleUsernameName;

  @NonNull
  public final LinearLayout linearlayoutTraceStatus;

  @NonNull
  public final LinearLayout linearlayoutTraceType;

  @NonNull
  public final NumberPicker npUserName;

  @NonNull
  public final TextView tcStateTrace;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCleanFilter;

  @NonNull
  public final TextView tvCreationDateBackupTracesTitle;

  @NonNull
  public final TextView tvCreationDateImgSelected;

  @NonNull
  public final TextView tvEndCreationDateImgSelected;

  @NonNull
  public final TextView tvEndUploadDateImgSelected;

  @NonNull
  public final TextView tvResourceId;

  @NonNull
  public final TextView tvResourceName;

  @NonNull
  public final TextView tvSelectCreationDate;

  @NonNull
  public final TextView tvSelectCreationTime;

  @NonNull
  public final TextView tvTimeDateBackupTracesTitle;

  @NonNull
  public final TextView tvTitleDates;

  @NonNull
  public final TextView tvTitleResourceId;

  @NonNull
  public final TextView tvTitleResourceName;

  @NonNull
  public final TextView tvUploadDateImgSelected;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as CheckBox. bind assigns the result of an unchecked generic lookup to a CheckBox
   * local, so a view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final CheckBox typeStateTraceSwitch;

  @NonNull
  public final CheckBox typeStatementTraceSwitch;

  /**
   * bind is the only caller. The constructor checks nothing itself and relies on bind having
   * verified every argument.
   */
  private DialogFilterTraceBackupBinding(@NonNull NestedScrollView rootView,
      @NonNull Button acceptFilterTracesBackupButton,
      @NonNull ImageButton buttonDeleteDateCreation, @NonNull ImageButton buttonDeleteTimeCreation,
      @NonNull CheckBox cbIgnoreUserName, @NonNull CheckBox cbStateNoSended,
      @NonNull CheckBox cbStateSended, @NonNull ConstraintLayout clCreationDate,
      @NonNull ConstraintLayout clDateTime,
      @NonNull ImageView dialogImgCloseDialogTracesBackupFilterButton,
      @NonNull ConstraintLayout dialogStudentsDetailContainerHeader,
      @NonNull ConstraintLayout dialogStudentsDetailContainerInformation,
      @NonNull TextView dialogStudentsDetailLabelHeaderTitle, @NonNull EditText edResourceName,
      @NonNull EditText edTraceId, @NonNull ImageView imgDateCreationIcon,
      @NonNull ImageView imgEndDateCreationIcon, @NonNull ImageView imgFinalTimeDateIcon,
      @NonNull ImageView imgInitialTimeDateIcon, @NonNull LinearLayout linearlayoutTitleDates,
      @NonNull LinearLayout linearlayoutTitleResourceId,
      @NonNull LinearLayout linearlayoutTitleResourceName,
      @NonNull LinearLayout linearlayoutTitleUsernameName,
      @NonNull LinearLayout linearlayoutTraceStatus, @NonNull LinearLayout linearlayoutTraceType,
      @NonNull NumberPicker npUserName, @NonNull TextView tcStateTrace, @NonNull TextView textView,
      @NonNull TextView tvCleanFilter, @NonNull TextView tvCreationDateBackupTracesTitle,
      @NonNull TextView tvCreationDateImgSelected,
      @NonNull TextView tvEndCreationDateImgSelected,
      @NonNull TextView tvEndUploadDateImgSelected, @NonNull TextView tvResourceId,
      @NonNull TextView tvResourceName, @NonNull TextView tvSelectCreationDate,
      @NonNull TextView tvSelectCreationTime, @NonNull TextView tvTimeDateBackupTracesTitle,
      @NonNull TextView tvTitleDates, @NonNull TextView tvTitleResourceId,
      @NonNull TextView tvTitleResourceName, @NonNull TextView tvUploadDateImgSelected,
      @NonNull TextView tvUserName, @NonNull CheckBox typeStateTraceSwitch,
      @NonNull CheckBox typeStatementTraceSwitch) {
    // The parameter order must match the argument order at the end of bind. Many parameters share
    // a type, for example the TextView ones, so swapping two of them would still compile but would
    // wire each field to the other view.
    this.rootView = rootView;
    this.acceptFilterTracesBackupButton = acceptFilterTracesBackupButton;
    this.buttonDeleteDateCreation = buttonDeleteDateCreation;
    this.buttonDeleteTimeCreation = buttonDeleteTimeCreation;
    this.cbIgnoreUserName = cbIgnoreUserName;
    this.cbStateNoSended = cbStateNoSended;
    this.cbStateSended = cbStateSended;
    this.clCreationDate = clCreationDate;
    this.clDateTime = clDateTime;
    this.dialogImgCloseDialogTracesBackupFilterButton = dialogImgCloseDialogTracesBackupFilterButton;
    this.dialogStudentsDetailContainerHeader = dialogStudentsDetailContainerHeader;
    this.dialogStudentsDetailContainerInformation = dialogStudentsDetailContainerInformation;
    this.dialogStudentsDetailLabelHeaderTitle = dialogStudentsDetailLabelHeaderTitle;
    this.edResourceName = edResourceName;
    this.edTraceId = edTraceId;
    this.imgDateCreationIcon = imgDateCreationIcon;
    this.imgEndDateCreationIcon = imgEndDateCreationIcon;
    this.imgFinalTimeDateIcon = imgFinalTimeDateIcon;
    this.imgInitialTimeDateIcon = imgInitialTimeDateIcon;
    this.linearlayoutTitleDates = linearlayoutTitleDates;
    this.linearlayoutTitleResourceId = linearlayoutTitleResourceId;
    this.linearlayoutTitleResourceName = linearlayoutTitleResourceName;
    this.linearlayoutTitleUsernameName = linearlayoutTitleUsernameName;
    this.linearlayoutTraceStatus = linearlayoutTraceStatus;
    this.linearlayoutTraceType = linearlayoutTraceType;
    this.npUserName = npUserName;
    this.tcStateTrace = tcStateTrace;
    this.textView = textView;
    this.tvCleanFilter = tvCleanFilter;
    this.tvCreationDateBackupTracesTitle = tvCreationDateBackupTracesTitle;
    this.tvCreationDateImgSelected = tvCreationDateImgSelected;
    this.tvEndCreationDateImgSelected = tvEndCreationDateImgSelected;
    this.tvEndUploadDateImgSelected = tvEndUploadDateImgSelected;
    this.tvResourceId = tvResourceId;
    this.tvResourceName = tvResourceName;
    this.tvSelectCreationDate = tvSelectCreationDate;
    this.tvSelectCreationTime = tvSelectCreationTime;
    this.tvTimeDateBackupTracesTitle = tvTimeDateBackupTracesTitle;
    this.tvTitleDates = tvTitleDates;
    this.tvTitleResourceId = tvTitleResourceId;
    this.tvTitleResourceName = tvTitleResourceName;
    this.tvUploadDateImgSelected = tvUploadDateImgSelected;
    this.tvUserName = tvUserName;
    this.typeStateTraceSwitch = typeStateTraceSwitch;
    this.typeStatementTraceSwitch = typeStatementTraceSwitch;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get scroll-view methods
   * without a cast. It returns the stored root each time and never inflates again.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach. With a null parent, the
   * inflater has no container to resolve the root's layout_ attributes against, so they are
   * dropped. Use the other overload when those attributes matter.
   */
  @NonNull
  public static DialogFilterTraceBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, inflation resolves layout params against it even though the attach
   * itself is done by hand. If attachToParent is true, parent must not be null, because the
   * addView call dereferences it.
   */
  @NonNull
  public static DialogFilterTraceBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This makes inflate return the layout's own
    // NestedScrollView rather than parent, and bind needs that view both for its lookups and for
    // its final cast.
    View root = inflater.inflate(R.layout.dialog_filter_trace_backup, parent, false);
    // With parent null and attachToParent true, this throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * bind can be used on its own for a root inflated elsewhere, as long as that root is this
   * layout's NestedScrollView. It performs 44 lookups, stops at the first failure, and touches no
   * view state beyond finding the views.
   */
  @NonNull
  public static DialogFilterTraceBackupBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // A failed lookup uses break to jump straight to the error path after this block. id is set
    // before every lookup, so after a break it still holds the id that failed. The block can only
    // be left by break or by the return at its end, so the error path is reached only on a failed
    // lookup.
    missingId: {
      // The lookups run in this fixed order, and the order decides which id is reported when
      // several are missing. For example, if both ed_trace_id and tv_user_name are absent, the
      // break happens at ed_trace_id, and only that name appears in the message.
      id = R.id.accept_filter_traces_backup_button;
      // findChildViewById searches the children of rootView and their descendants, not the root
      // itself. A root that is not a ViewGroup has no children to search, so this first lookup
      // fails and its id is the one reported.
      Button acceptFilterTracesBackupButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptFilterTracesBackupButton == null) {
        break missingId;
      }

      id = R.id.button_delete_date_creation;
      ImageButton buttonDeleteDateCreation = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteDateCreation == null) {
        break missingId;
      }

      id = R.id.button_delete_time_creation;
      ImageButton buttonDeleteTimeCreation = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteTimeCreation == null) {
        break missingId;
      }

      id = R.id.cb_ignore_user_name;
      CheckBox cbIgnoreUserName = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnoreUserName == null) {
        break missingId;
      }

      id = R.id.cb_state_no_sended;
      CheckBox cbStateNoSended = ViewBindings.findChildViewById(rootView, id);
      if (cbStateNoSended == null) {
        break missingId;
      }

      id = R.id.cb_state_sended;
      CheckBox cbStateSended = ViewBindings.findChildViewById(rootView, id);
      if (cbStateSended == null) {
        break missingId;
      }

      id = R.id.cl_creation_date;
      ConstraintLayout clCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (clCreationDate == null) {
        break missingId;
      }

      id = R.id.cl_date_time;
      ConstraintLayout clDateTime = ViewBindings.findChildViewById(rootView, id);
      if (clDateTime == null) {
        break missingId;
      }

      id = R.id.dialog__img__close_dialog_traces_backup_filter_button;
      ImageView dialogImgCloseDialogTracesBackupFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgCloseDialogTracesBackupFilterButton == null) {
        break missingId;
      }

      id = R.id.dialog_students_detail__container__header;
      ConstraintLayout dialogStudentsDetailContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailContainerHeader == null) {
        break missingId;
      }

      id = R.id.dialog_students_detail__container__information;
      ConstraintLayout dialogStudentsDetailContainerInformation = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailContainerInformation == null) {
        break missingId;
      }

      id = R.id.dialog_students_detail__label__header_title;
      TextView dialogStudentsDetailLabelHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentsDetailLabelHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ed_resource_name;
      EditText edResourceName = ViewBindings.findChildViewById(rootView, id);
      if (edResourceName == null) {
        break missingId;
      }

      id = R.id.ed_trace_id;
      EditText edTraceId = ViewBindings.findChildViewById(rootView, id);
      if (edTraceId == null) {
        break missingId;
      }

      id = R.id.img__date_creation__icon;
      ImageView imgDateCreationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDateCreationIcon == null) {
        break missingId;
      }

      id = R.id.img__end_date_creation__icon;
      ImageView imgEndDateCreationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEndDateCreationIcon == null) {
        break missingId;
      }

      id = R.id.img__final_time_date_icon;
      ImageView imgFinalTimeDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFinalTimeDateIcon == null) {
        break missingId;
      }

      id = R.id.img__initial_time_date__icon;
      ImageView imgInitialTimeDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInitialTimeDateIcon == null) {
        break missingId;
      }

      id = R.id.linearlayout_title_dates;
      LinearLayout linearlayoutTitleDates = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTitleDates == null) {
        break missingId;
      }

      id = R.id.linearlayout_title_resource_id;
      LinearLayout linearlayoutTitleResourceId = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTitleResourceId == null) {
        break missingId;
      }

      id = R.id.linearlayout_title_resource_name;
      LinearLayout linearlayoutTitleResourceName = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTitleResourceName == null) {
        break missingId;
      }

      id = R.id.linearlayout_title_username_name;
      LinearLayout linearlayoutTitleUsernameName = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTitleUsernameName == null) {
        break missingId;
      }

      id = R.id.linearlayout_trace_status;
      LinearLayout linearlayoutTraceStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTraceStatus == null) {
        break missingId;
      }

      id = R.id.linearlayout_trace_type;
      LinearLayout linearlayoutTraceType = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTraceType == null) {
        break missingId;
      }

      id = R.id.np_user_name;
      NumberPicker npUserName = ViewBindings.findChildViewById(rootView, id);
      if (npUserName == null) {
        break missingId;
      }

      id = R.id.tc_state_trace;
      TextView tcStateTrace = ViewBindings.findChildViewById(rootView, id);
      if (tcStateTrace == null) {
        break missingId;
      }

      // The id is used exactly as R.id.textView declares it. Renaming it in the layout makes this
      // line stop compiling rather than fail at run time.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_clean_filter;
      TextView tvCleanFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanFilter == null) {
        break missingId;
      }

      id = R.id.tv_creation_date_backup_traces_title;
      TextView tvCreationDateBackupTracesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationDateBackupTracesTitle == null) {
        break missingId;
      }

      id = R.id.tv_creation_date_img_selected;
      TextView tvCreationDateImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationDateImgSelected == null) {
        break missingId;
      }

      id = R.id.tv_end_creation_date_img_selected;
      TextView tvEndCreationDateImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCreationDateImgSelected == null) {
        break missingId;
      }

      id = R.id.tv_end_upload_date_img_selected;
      TextView tvEndUploadDateImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvEndUploadDateImgSelected == null) {
        break missingId;
      }

      id = R.id.tv_resource_id;
      TextView tvResourceId = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceId == null) {
        break missingId;
      }

      id = R.id.tv_resource_name;
      TextView tvResourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceName == null) {
        break missingId;
      }

      id = R.id.tv_select_creation_date;
      TextView tvSelectCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCreationDate == null) {
        break missingId;
      }

      id = R.id.tv_select_creation_time;
      TextView tvSelectCreationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCreationTime == null) {
        break missingId;
      }

      id = R.id.tv_time_date_backup_traces_title;
      TextView tvTimeDateBackupTracesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDateBackupTracesTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_dates;
      TextView tvTitleDates = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDates == null) {
        break missingId;
      }

      id = R.id.tv_title_resource_id;
      TextView tvTitleResourceId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResourceId == null) {
        break missingId;
      }

      id = R.id.tv_title_resource_name;
      TextView tvTitleResourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResourceName == null) {
        break missingId;
      }

      id = R.id.tv_upload_date_img_selected;
      TextView tvUploadDateImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDateImgSelected == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.type_state_trace_switch;
      CheckBox typeStateTraceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (typeStateTraceSwitch == null) {
        break missingId;
      }

      id = R.id.type_statement_trace_switch;
      CheckBox typeStatementTraceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (typeStatementTraceSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The NestedScrollView cast is checked only
      // here, so a root of another class passes all the lookups and then throws ClassCastException
      // instead of the NullPointerException below.
      return new DialogFilterTraceBackupBinding((NestedScrollView) rootView,
          acceptFilterTracesBackupButton, buttonDeleteDateCreation, buttonDeleteTimeCreation,
          cbIgnoreUserName, cbStateNoSended, cbStateSended, clCreationDate, clDateTime,
          dialogImgCloseDialogTracesBackupFilterButton, dialogStudentsDetailContainerHeader,
          dialogStudentsDetailContainerInformation, dialogStudentsDetailLabelHeaderTitle,
          edResourceName, edTraceId, imgDateCreationIcon, imgEndDateCreationIcon,
          imgFinalTimeDateIcon, imgInitialTimeDateIcon, linearlayoutTitleDates,
          linearlayoutTitleResourceId, linearlayoutTitleResourceName,
          linearlayoutTitleUsernameName, linearlayoutTraceStatus, linearlayoutTraceType,
          npUserName, tcStateTrace, textView, tvCleanFilter, tvCreationDateBackupTracesTitle,
          tvCreationDateImgSelected, tvEndCreationDateImgSelected, tvEndUploadDateImgSelected,
          tvResourceId, tvResourceName, tvSelectCreationDate, tvSelectCreationTime,
          tvTimeDateBackupTracesTitle, tvTitleDates, tvTitleResourceId, tvTitleResourceName,
          tvUploadDateImgSelected, tvUserName, typeStateTraceSwitch, typeStatementTraceSwitch);
    }
    // getResourceName turns the integer id into its package:type/entry form, such as the package
    // followed by :id/ed_trace_id. That name is easier to match to the layout in a crash log than
    // the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a layout that lacks a required view fails
    // here, before any caller reads a field that would otherwise be missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
