/*
 * Binds a filter dialog laid out inside a CardView: an accept button, title and filter-button
 * containers, a list container holding a RecyclerView, and left and right half-buttons, each made
 * of an image and a label. Either inflate overload creates the tree from the dialog layout and
 * calls bind on its root. bind checks the ten ids one after another and constructs the binding
 * only when every view is present. Otherwise it throws, naming the first id that could not be
 * found. The binding holds no other state, so callers set up the list adapter and click handling
 * through these fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * The root is a CardView, so getRoot and the cast in bind both depend on the layout's outermost
 * element being a CardView.
 */
public final class ScheduleSubjectsFilterDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button scheduleSubjectsFilterDialogBtnAccept;

  @NonNull
  public final ConstraintLayout scheduleSubjectsFilterDialogContainerFilterButtons;

  @NonNull
  public final LinearLayout scheduleSubjectsFilterDialogContainerListContainer;

  @NonNull
  public final ConstraintLayout scheduleSubjectsFilterDialogContainerTitle;

  @NonNull
  public final ImageView scheduleSubjectsFilterDialogImgHalfLeftButton;

  @NonNull
  public final ImageView scheduleSubjectsFilterDialogImgHalfRightButton;

  @NonNull
  public final TextView scheduleSubjectsFilterDialogLabelHalfLeftButton;

  @NonNull
  public final TextView scheduleSubjectsFilterDialogLabelHalfRightButton;

  @NonNull
  public final TextView scheduleSubjectsFilterDialogLabelTitle;

  @NonNull
  public final RecyclerView scheduleSubjectsFilterDialogListClassList;

  /**
   * Private, so every instance passes through bind's null checks and all ten public fields are
   * non-null.
   */
  private ScheduleSubjectsFilterDialogBinding(@NonNull CardView rootView,
      @NonNull Button scheduleSubjectsFilterDialogBtnAccept,
      @NonNull ConstraintLayout scheduleSubjectsFilterDialogContainerFilterButtons,
      @NonNull LinearLayout scheduleSubjectsFilterDialogContainerListContainer,
      @NonNull ConstraintLayout scheduleSubjectsFilterDialogContainerTitle,
      @NonNull ImageView scheduleSubjectsFilterDialogImgHalfLeftButton,
      @NonNull ImageView scheduleSubjectsFilterDialogImgHalfRightButton,
      @NonNull TextView scheduleSubjectsFilterDialogLabelHalfLeftButton,
      @NonNull TextView scheduleSubjectsFilterDialogLabelHalfRightButton,
      @NonNull TextView scheduleSubjectsFilterDialogLabelTitle,
      @NonNull RecyclerView scheduleSubjectsFilterDialogListClassList) {
    this.rootView = rootView;
    this.scheduleSubjectsFilterDialogBtnAccept = scheduleSubjectsFilterDialogBtnAccept;
    this.scheduleSubjectsFilterDialogContainerFilterButtons = scheduleSubjectsFilterDialogContainerFilterButtons;
    this.scheduleSubjectsFilterDialogContainerListContainer = scheduleSubjectsFilterDialogContainerListContainer;
    this.scheduleSubjectsFilterDialogContainerTitle = scheduleSubjectsFilterDialogContainerTitle;
    this.scheduleSubjectsFilterDialogImgHalfLeftButton = scheduleSubjectsFilterDialogImgHalfLeftButton;
    this.scheduleSubjectsFilterDialogImgHalfRightButton = scheduleSubjectsFilterDialogImgHalfRightButton;
    this.scheduleSubjectsFilterDialogLabelHalfLeftButton = scheduleSubjectsFilterDialogLabelHalfLeftButton;
    this.scheduleSubjectsFilterDialogLabelHalfRightButton = scheduleSubjectsFilterDialogLabelHalfRightButton;
    this.scheduleSubjectsFilterDialogLabelTitle = scheduleSubjectsFilterDialogLabelTitle;
    this.scheduleSubjectsFilterDialogListClassList = scheduleSubjectsFilterDialogListClassList;
  }

  /**
   * Returns the same CardView given to bind, which is the view to show or attach.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleSubjectsFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the dialog root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleSubjectsFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the CardView root rather than the parent,
    // which only supplies layout parameters here.
    View root = inflater.inflate(R.layout.schedule_subjects_filter_dialog, parent, false);
    // Manual attach after inflation; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleSubjectsFilterDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Each typed assignment casts the found view. A view with the right id but another class
    // throws ClassCastException here instead of reaching the missing-id error.
    missingId: {
      id = R.id.schedule_subjects_filter_dialog__btn__accept;
      Button scheduleSubjectsFilterDialogBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubjectsFilterDialogBtnAccept == null) {
        break missingId;
      }

      // Containers are typed by their layout class, so the filter-buttons container must be a
      // ConstraintLayout and the list container a LinearLayout.
      id = R.id.schedule_subjects_filter_dialog__container__filter_buttons;
      ConstraintLayout scheduleSubjectsFilterDialogContainerFilterButtons = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubjectsFilterDialogContainerFilterButtons == null) {
        break missingId;
      }

      id = R.id.schedule_subjects_filter_dialog__container__list_container;
      LinearLayout scheduleSubjectsFilterDialogContainerListContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubjectsFilterDialogContainerListContainer == null) {
        break missingId;
      }

      id = R.id.schedule_subjects_filter_dialog__container__title;
      ConstraintLayout scheduleSubjectsFilterDialogContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubjectsFilterDialogContainerTitle == null) {
        break missingId;
      }

      // The half-buttons are each split into an ImageView and a TextView, and the image for each
      // side is looked up before its label.
      id = R.id.schedule_subjects_filter_dialog__img__half_left_button;
      ImageView scheduleSubjectsFilterDialogImgHalfLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubjectsFilterDialogImgHalfLeftButton == null) {
        break missingId;
      }

      id = R.id.schedule_subjects_filter_dialog__img__half_right_button;
      ImageView scheduleSubjectsFilterDialogImgHalfRightButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubjectsFilterDialogImgHalfRightButton == null) {
        break missingId;
      }

      id = R.id.schedule_subjects_filter_dialog__label__half_left_button;
      TextView scheduleSubjectsFilterDialogLabelHalfLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubjectsFilterDialogLabelHalfLeftButton == null) {
        break missingId;
      }

      id = R.id.schedule_subjects_filter_dialog__label__half_right_button;
      TextView scheduleSubjectsFilterDialogLabelHalfRightButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubjectsFilterDialogLabelHalfRightButton == null) {
        break missingId;
      }

      id = R.id.schedule_subjects_filter_dialog__label__title;
      TextView scheduleSubjectsFilterDialogLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubjectsFilterDialogLabelTitle == null) {
        break missingId;
      }

      // The RecyclerView is checked last; if the nine views before it are found and it is absent,
      // id holds the list's id and the error names it.
      id = R.id.schedule_subjects_filter_dialog__list__class_list;
      RecyclerView scheduleSubjectsFilterDialogListClassList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubjectsFilterDialogListClassList == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, or a ClassCastException follows even after
      // all ten lookups succeed.
      return new ScheduleSubjectsFilterDialogBinding((CardView) rootView,
          scheduleSubjectsFilterDialogBtnAccept, scheduleSubjectsFilterDialogContainerFilterButtons,
          scheduleSubjectsFilterDialogContainerListContainer,
          scheduleSubjectsFilterDialogContainerTitle, scheduleSubjectsFilterDialogImgHalfLeftButton,
          scheduleSubjectsFilterDialogImgHalfRightButton,
          scheduleSubjectsFilterDialogLabelHalfLeftButton,
          scheduleSubjectsFilterDialogLabelHalfRightButton, scheduleSubjectsFilterDialogLabelTitle,
          scheduleSubjectsFilterDialogListClassList);
    }
    // getResourceName gives the package:type/entry form of the failing id, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
