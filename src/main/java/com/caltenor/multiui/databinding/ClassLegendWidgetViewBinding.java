/*
 * Binds class_legend_widget_view, a ConstraintLayout, to two shape images and one text label found
 * by id. The inflate overloads create the view and call bind, which returns a complete binding or
 * throws with the resource name of the missing id.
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

public final class ClassLegendWidgetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShape;

  @NonNull
  public final ImageView ivShapeCircle;

  /**
   * Its id carries the widget_students_view prefix rather than this layout's name, and the lookup
   * in bind uses that id as it stands.
   */
  @NonNull
  public final TextView widgetStudentsViewLabelClassName;

  private ClassLegendWidgetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShape, @NonNull ImageView ivShapeCircle,
      @NonNull TextView widgetStudentsViewLabelClassName) {
    this.rootView = rootView;
    this.ivShape = ivShape;
    this.ivShapeCircle = ivShapeCircle;
    this.widgetStudentsViewLabelClassName = widgetStudentsViewLabelClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassLegendWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassLegendWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies layout params and addView does the attaching.
    // That needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.class_legend_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassLegendWidgetViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the three lookups. The first null therefore leaves id pointing at
    // that view when the block is left.
    missingId: {
      id = R.id.ivShape;
      ImageView ivShape = ViewBindings.findChildViewById(rootView, id);
      if (ivShape == null) {
        break missingId;
      }

      id = R.id.ivShapeCircle;
      ImageView ivShapeCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivShapeCircle == null) {
        break missingId;
      }

      id = R.id.widget_students_view__label__class_name;
      TextView widgetStudentsViewLabelClassName = ViewBindings.findChildViewById(rootView, id);
      if (widgetStudentsViewLabelClassName == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ClassLegendWidgetViewBinding((ConstraintLayout) rootView, ivShape, ivShapeCircle,
          widgetStudentsViewLabelClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
