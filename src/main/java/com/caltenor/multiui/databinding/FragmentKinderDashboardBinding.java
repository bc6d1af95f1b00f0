package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;
import com.caltenor.multiui.views.tablet.common.views.NestedRecyclerView;

/**
 * The type Fragment kinder dashboard binding.
 */
public final class FragmentKinderDashboardBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the layout's top tag must remain that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Recycler widget kinder.
   */
  @NonNull
  public final NestedRecyclerView recyclerWidgetKinder;

  private FragmentKinderDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedRecyclerView recyclerWidgetKinder) {
    this.rootView = rootView;
    this.recyclerWidgetKinder = recyclerWidgetKinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment kinder dashboard binding.
   *
   * @param inflater the inflater
   * @return the fragment kinder dashboard binding
   */
  @NonNull
  public static FragmentKinderDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment kinder dashboard binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment kinder dashboard binding
   */
  @NonNull
  public static FragmentKinderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams. Attaching happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_kinder_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment kinder dashboard binding.
   *
   * @param rootView the root view
   * @return the fragment kinder dashboard binding
   */
  @NonNull
  public static FragmentKinderDashboardBinding bind(@NonNull View rootView) {
    // A single required view, so a plain check stands in for the labelled block used where several
    // views are looked up.
    int id = R.id.recyclerWidgetKinder;
    NestedRecyclerView recyclerWidgetKinder = ViewBindings.findChildViewById(rootView, id);
    if (recyclerWidgetKinder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when recyclerWidgetKinder was found below the root.
    return new FragmentKinderDashboardBinding((RelativeLayout) rootView, recyclerWidgetKinder);
  }
}
