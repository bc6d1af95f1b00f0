/*
 * Wraps the fragment_widget_last_activities_row layout, exposing its four ImageViews and five
 * TextViews as typed final fields. inflate builds the tree and passes it to bind, which checks for
 * all nine children in turn and throws a NullPointerException naming the first absent one, so a
 * caller either gets a complete object or none. Each object refers to the exact views of one
 * inflated tree, so every separately inflated copy of the layout needs its own bind call.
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

public final class FragmentWidgetLastActivitiesRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView widgetLastActivitiesRowImgCalendar;

  @NonNull
  public final ImageView widgetLastActivitiesRowImgClass;

  @NonNull
  public final ImageView widgetLastActivitiesRowImgIcon;

  @NonNull
  public final ImageView widgetLastActivitiesRowImgSubject;

  @NonNull
  public final TextView widgetLastActivitiesRowLabelCalendar;

  @NonNull
  public final TextView widgetLastActivitiesRowLabelClass;

  @NonNull
  public final TextView widgetLastActivitiesRowLabelDate;

  @NonNull
  public final TextView widgetLastActivitiesRowLabelSubject;

  @NonNull
  public final TextView widgetLastActivitiesRowLabelTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private FragmentWidgetLastActivitiesRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView widgetLastActivitiesRowImgCalendar,
      @NonNull ImageView widgetLastActivitiesRowImgClass,
      @NonNull ImageView widgetLastActivitiesRowImgIcon,
      @NonNull ImageView widgetLastActivitiesRowImgSubject,
      @NonNull TextView widgetLastActivitiesRowLabelCalendar,
      @NonNull TextView widgetLastActivitiesRowLabelClass,
      @NonNull TextView widgetLastActivitiesRowLabelDate,
      @NonNull TextView widgetLastActivitiesRowLabelSubject,
      @NonNull TextView widgetLastActivitiesRowLabelTitle) {
    this.rootView = rootView;
    this.widgetLastActivitiesRowImgCalendar = widgetLastActivitiesRowImgCalendar;
    this.widgetLastActivitiesRowImgClass = widgetLastActivitiesRowImgClass;
    this.widgetLastActivitiesRowImgIcon = widgetLastActivitiesRowImgIcon;
    this.widgetLastActivitiesRowImgSubject = widgetLastActivitiesRowImgSubject;
    this.widgetLastActivitiesRowLabelCalendar = widgetLastActivitiesRowLabelCalendar;
    this.widgetLastActivitiesRowLabelClass = widgetLastActivitiesRowLabelClass;
    this.widgetLastActivitiesRowLabelDate = widgetLastActivitiesRowLabelDate;
    this.widgetLastActivitiesRowLabelSubject = widgetLastActivitiesRowLabelSubject;
    this.widgetLastActivitiesRowLabelTitle = widgetLastActivitiesRowLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetLastActivitiesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes cannot be turned into layout params, so
    // prefer the three-argument form when a container exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetLastActivitiesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root instead of parent, which is
    // what bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_widget_last_activities_row, parent, false);
    // Attaching manually keeps the returned view the layout root; attachToParent true with a null
    // parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing the nine IDs; each field
   * costs one search, so keeping the returned object avoids repeating them.
   */
  @NonNull
  public static FragmentWidgetLastActivitiesRowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    // The nine lookups run in a fixed order; the first null breaks out with id pointing at that
    // view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.widget_last_activities_row__img__calendar;
      ImageView widgetLastActivitiesRowImgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (widgetLastActivitiesRowImgCalendar == null) {
        break missingId;
      }

      id = R.id.widget_last_activities_row__img__class;
      ImageView widgetLastActivitiesRowImgClass = ViewBindings.findChildViewById(rootView, id);
      if (widgetLastActivitiesRowImgClass == null) {
        break missingId;
      }

      id = R.id.widget_last_activities_row__img__icon;
      ImageView widgetLastActivitiesRowImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetLastActivitiesRowImgIcon == null) {
        break missingId;
      }

      id = R.id.widget_last_activities_row__img__subject;
      ImageView widgetLastActivitiesRowImgSubject = ViewBindings.findChildViewById(rootView, id);
      if (widgetLastActivitiesRowImgSubject == null) {
        break missingId;
      }

      id = R.id.widget_last_activities_row__label__calendar;
      TextView widgetLastActivitiesRowLabelCalendar = ViewBindings.findChildViewById(rootView, id);
      if (widgetLastActivitiesRowLabelCalendar == null) {
        break missingId;
      }

      id = R.id.widget_last_activities_row__label__class;
      TextView widgetLastActivitiesRowLabelClass = ViewBindings.findChildViewById(rootView, id);
      if (widgetLastActivitiesRowLabelClass == null) {
        break missingId;
      }

      id = R.id.widget_last_activities_row__label__date;
      TextView widgetLastActivitiesRowLabelDate = ViewBindings.findChildViewById(rootView, id);
      if (widgetLastActivitiesRowLabelDate == null) {
        break missingId;
      }

      id = R.id.widget_last_activities_row__label__subject;
      TextView widgetLastActivitiesRowLabelSubject = ViewBindings.findChildViewById(rootView, id);
      if (widgetLastActivitiesRowLabelSubject == null) {
        break missingId;
      }

      id = R.id.widget_last_activities_row__label__title;
      TextView widgetLastActivitiesRowLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetLastActivitiesRowLabelTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all nine
      // children were found.
      return new FragmentWidgetLastActivitiesRowBinding((ConstraintLayout) rootView,
          widgetLastActivitiesRowImgCalendar, widgetLastActivitiesRowImgClass,
          widgetLastActivitiesRowImgIcon, widgetLastActivitiesRowImgSubject,
          widgetLastActivitiesRowLabelCalendar, widgetLastActivitiesRowLabelClass,
          widgetLastActivitiesRowLabelDate, widgetLastActivitiesRowLabelSubject,
          widgetLastActivitiesRowLabelTitle);
    }
    // The resource name ends in the ID entry, so a missing date label gives a message ending in
    // id/widget_last_activities_row__label__date; getResourceName itself throws if id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
