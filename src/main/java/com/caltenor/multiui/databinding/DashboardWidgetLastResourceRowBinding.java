/*
 * Binds the dashboard_widget_last_resource_row layout. The inflate overloads inflate the layout
 * and pass its root to bind, which looks up three child views by id and builds the binding only if
 * all three are present. The root LinearLayout fills two fields: the private rootView and the
 * public claseProyectoRecursoViewContainerTitle.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DashboardWidgetLastResourceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view, taken by casting rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout claseProyectoRecursoViewContainerTitle;

  @NonNull
  public final TextView dashboardWidgetItemResourceRowLabelResourceTitle;

  @NonNull
  public final TextView dashboardWidgetItemResourceRowLabelResourceType;

  @NonNull
  public final ImageView dashboardWidgetLastResourceRowImgResourceImage;

  private DashboardWidgetLastResourceRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout claseProyectoRecursoViewContainerTitle,
      @NonNull TextView dashboardWidgetItemResourceRowLabelResourceTitle,
      @NonNull TextView dashboardWidgetItemResourceRowLabelResourceType,
      @NonNull ImageView dashboardWidgetLastResourceRowImgResourceImage) {
    this.rootView = rootView;
    this.claseProyectoRecursoViewContainerTitle = claseProyectoRecursoViewContainerTitle;
    this.dashboardWidgetItemResourceRowLabelResourceTitle = dashboardWidgetItemResourceRowLabelResourceTitle;
    this.dashboardWidgetItemResourceRowLabelResourceType = dashboardWidgetItemResourceRowLabelResourceType;
    this.dashboardWidgetLastResourceRowImgResourceImage = dashboardWidgetLastResourceRowImgResourceImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams until the caller adds the
   * view to a container.
   */
  @NonNull
  public static DashboardWidgetLastResourceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWidgetLastResourceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row itself and not parent; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dashboard_widget_last_resource_row, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardWidgetLastResourceRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed null check breaks out of this block past the return, and id is left at the lookup
    // that failed.
    missingId: {
      // The root must be a LinearLayout or this cast throws ClassCastException. The root is cast,
      // not looked up, because findChildViewById only searches below the root.
      LinearLayout claseProyectoRecursoViewContainerTitle = (LinearLayout) rootView;

      // Lookups run title, then type, then image, and only the first missing view is reported.
      id = R.id.dashboard_widget_item_resource_row__label__resource_title;
      TextView dashboardWidgetItemResourceRowLabelResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWidgetItemResourceRowLabelResourceTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_widget_item_resource_row__label__resource_type;
      TextView dashboardWidgetItemResourceRowLabelResourceType = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWidgetItemResourceRowLabelResourceType == null) {
        break missingId;
      }

      id = R.id.dashboard_widget_last_resource_row__img__resource_image;
      ImageView dashboardWidgetLastResourceRowImgResourceImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWidgetLastResourceRowImgResourceImage == null) {
        break missingId;
      }

      return new DashboardWidgetLastResourceRowBinding((LinearLayout) rootView,
          claseProyectoRecursoViewContainerTitle, dashboardWidgetItemResourceRowLabelResourceTitle,
          dashboardWidgetItemResourceRowLabelResourceType,
          dashboardWidgetLastResourceRowImgResourceImage);
    }
    // For example, if the image is absent, id holds
    // R.id.dashboard_widget_last_resource_row__img__resource_image and the message ends with
    // id/dashboard_widget_last_resource_row__img__resource_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
