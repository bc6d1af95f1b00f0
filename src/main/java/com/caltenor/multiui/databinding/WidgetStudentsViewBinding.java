/*
 * Wraps the root of the widget_students_view layout together with seven of its child views: a
 * button, an image, a container, three labels and a RecyclerView. Either inflate overload creates
 * the layout's root and passes it to bind, which a caller already holding the inflated view can
 * call directly. bind checks the ids one at a time in a fixed order and builds the instance only
 * after all seven are found. The first missing view ends the lookup with an exception that names
 * its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Holds the views of widget_students_view, looked up once in bind.
 * No instance exists with any field null.
 */
public final class WidgetStudentsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button widgetStudentButtonRandomStudent;

  @NonNull
  public final ImageView widgetStudentsImageViewEmpty;

  @NonNull
  public final LinearLayout widgetStudentsViewContainerClassName;

  @NonNull
  public final TextView widgetStudentsViewLabelClassName;

  @NonNull
  public final TextView widgetStudentsViewLabelEmptyStudents;

  @NonNull
  public final TextView widgetStudentsViewLabelTitle;

  @NonNull
  public final RecyclerView widgetStudentsViewRecyclerViewMain;

  private WidgetStudentsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button widgetStudentButtonRandomStudent,
      @NonNull ImageView widgetStudentsImageViewEmpty,
      @NonNull LinearLayout widgetStudentsViewContainerClassName,
      @NonNull TextView widgetStudentsViewLabelClassName,
      @NonNull TextView widgetStudentsViewLabelEmptyStudents,
      @NonNull TextView widgetStudentsViewLabelTitle,
      @NonNull RecyclerView widgetStudentsViewRecyclerViewMain) {
    this.rootView = rootView;
    this.widgetStudentButtonRandomStudent = widgetStudentButtonRandomStudent;
    this.widgetStudentsImageViewEmpty = widgetStudentsImageViewEmpty;
    this.widgetStudentsViewContainerClassName = widgetStudentsViewContainerClassName;
    this.widgetStudentsViewLabelClassName = widgetStudentsViewLabelClassName;
    this.widgetStudentsViewLabelEmptyStudents = widgetStudentsViewLabelEmptyStudents;
    this.widgetStudentsViewLabelTitle = widgetStudentsViewLabelTitle;
    this.widgetStudentsViewRecyclerViewMain = widgetStudentsViewRecyclerViewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStudentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStudentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never inflated with attach true, which would return the parent instead of this layout's
    // root, so bind would cast and search the wrong view; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_students_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStudentsViewBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    missingId: {
      id = R.id.widget_student__button__random_student;
      // findChildViewById looks through the root's children and their descendants but not the root
      // itself, and returns null for an absent id; the assignment to Button also requires the
      // found view to be one.
      Button widgetStudentButtonRandomStudent = ViewBindings.findChildViewById(rootView, id);
      if (widgetStudentButtonRandomStudent == null) {
        break missingId;
      }

      // The order sets which id is reported: if both the empty image and the title label are
      // missing, the lookup stops here and the message names widget_students_imageView_empty.
      id = R.id.widget_students_imageView_empty;
      ImageView widgetStudentsImageViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetStudentsImageViewEmpty == null) {
        break missingId;
      }

      id = R.id.widget_students_view__container__class_name;
      LinearLayout widgetStudentsViewContainerClassName = ViewBindings.findChildViewById(rootView, id);
      if (widgetStudentsViewContainerClassName == null) {
        break missingId;
      }

      id = R.id.widget_students_view__label__class_name;
      TextView widgetStudentsViewLabelClassName = ViewBindings.findChildViewById(rootView, id);
      if (widgetStudentsViewLabelClassName == null) {
        break missingId;
      }

      id = R.id.widget_students_view__label__empty_students;
      TextView widgetStudentsViewLabelEmptyStudents = ViewBindings.findChildViewById(rootView, id);
      if (widgetStudentsViewLabelEmptyStudents == null) {
        break missingId;
      }

      id = R.id.widget_students_view__label__title;
      TextView widgetStudentsViewLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetStudentsViewLabelTitle == null) {
        break missingId;
      }

      id = R.id.widget_students_view__recycler_view__main;
      // Only presence is checked; the RecyclerView gets no adapter or layout manager here.
      RecyclerView widgetStudentsViewRecyclerViewMain = ViewBindings.findChildViewById(rootView, id);
      if (widgetStudentsViewRecyclerViewMain == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new WidgetStudentsViewBinding((ConstraintLayout) rootView,
          widgetStudentButtonRandomStudent,
          widgetStudentsImageViewEmpty,
          widgetStudentsViewContainerClassName,
          widgetStudentsViewLabelClassName,
          widgetStudentsViewLabelEmptyStudents,
          widgetStudentsViewLabelTitle,
          widgetStudentsViewRecyclerViewMain);
    }
    // getResourceName gives the id's full package:type/entry name, which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
