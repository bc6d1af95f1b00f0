/*
 * Holds typed references to the three views of the dashboard_profesor_fragment_new layout: an
 * edit-visibility image button, a save-order button and a NestedRecyclerView for the widget list.
 * The inflate methods create the view tree and pass its root to bind. bind looks up each id in
 * order and throws, naming the first one it cannot find. All three are required, so every field of
 * a built instance is non-null.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;
import com.caltenor.multiui.views.tablet.common.views.NestedRecyclerView;

public final class DashboardProfesorFragmentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton dashboardProfesorFragmentNewButtonEditVisibility;

  @NonNull
  public final Button dashboardProfesorFragmentNewButtonSaveOrder;

  @NonNull
  public final NestedRecyclerView dashboardProfesorFragmentNewListWidgetsList;

  private DashboardProfesorFragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dashboardProfesorFragmentNewButtonEditVisibility,
      @NonNull Button dashboardProfesorFragmentNewButtonSaveOrder,
      @NonNull NestedRecyclerView dashboardProfesorFragmentNewListWidgetsList) {
    this.rootView = rootView;
    this.dashboardProfesorFragmentNewButtonEditVisibility = dashboardProfesorFragmentNewButtonEditVisibility;
    this.dashboardProfesorFragmentNewButtonSaveOrder = dashboardProfesorFragmentNewButtonSaveOrder;
    this.dashboardProfesorFragmentNewListWidgetsList = dashboardProfesorFragmentNewListWidgetsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardProfesorFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardProfesorFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever the argument is, because attaching there would return
    // the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.dashboard_profesor_fragment_new, parent, false);
    // When this is true, parent must not be null. The one-argument inflate passes null with false,
    // so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardProfesorFragmentNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dashboard_profesor_fragment_new__button__edit_visibility;
      ImageButton dashboardProfesorFragmentNewButtonEditVisibility = ViewBindings.findChildViewById(rootView, id);
      if (dashboardProfesorFragmentNewButtonEditVisibility == null) {
        break missingId;
      }

      id = R.id.dashboard_profesor_fragment_new__button__save_order;
      Button dashboardProfesorFragmentNewButtonSaveOrder = ViewBindings.findChildViewById(rootView, id);
      if (dashboardProfesorFragmentNewButtonSaveOrder == null) {
        break missingId;
      }

      id = R.id.dashboard_profesor_fragment_new__list__widgets_list;
      // Typed as the app's NestedRecyclerView. A view not of that class under this id fails the
      // cast at assignment instead of returning null.
      NestedRecyclerView dashboardProfesorFragmentNewListWidgetsList = ViewBindings.findChildViewById(rootView, id);
      if (dashboardProfesorFragmentNewListWidgetsList == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast runs only after all three lookups succeed.
      return new DashboardProfesorFragmentNewBinding((ConstraintLayout) rootView,
          dashboardProfesorFragmentNewButtonEditVisibility,
          dashboardProfesorFragmentNewButtonSaveOrder,
          dashboardProfesorFragmentNewListWidgetsList);
    }
    // The message carries the resolved resource name, so a missing save-order button is reported
    // by its full id name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
