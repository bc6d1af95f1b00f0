/*
 * Binds fragment_actividades_smartphone, a ConstraintLayout holding a ScrollView with a
 * LinearLayout container for activities and a no-activities label. inflate creates the tree and
 * bind finds the three children in turn, building the binding only when all are present. A missing
 * child stops bind with a NullPointerException that names its id, so a returned binding never
 * holds a null field.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentActividadesSmartphoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, so callers fill it by adding child views one by one rather than through an
   * adapter.
   */
  @NonNull
  public final LinearLayout fragmentActividadesSmartphoneContainerActivitiesContainer;

  /**
   * The scrolling container around the activity list; kept as its own field so it can be handled
   * apart from its contents.
   */
  @NonNull
  public final ScrollView fragmentActividadesSmartphoneContainerActivitiesScrollView;

  /**
   * A separate label from the list container, so callers can toggle the two independently when
   * there are no activities.
   */
  @NonNull
  public final TextView fragmentActividadesSmartphoneLabelNoActivities;

  private FragmentActividadesSmartphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentActividadesSmartphoneContainerActivitiesContainer,
      @NonNull ScrollView fragmentActividadesSmartphoneContainerActivitiesScrollView,
      @NonNull TextView fragmentActividadesSmartphoneLabelNoActivities) {
    this.rootView = rootView;
    this.fragmentActividadesSmartphoneContainerActivitiesContainer = fragmentActividadesSmartphoneContainerActivitiesContainer;
    this.fragmentActividadesSmartphoneContainerActivitiesScrollView = fragmentActividadesSmartphoneContainerActivitiesScrollView;
    this.fragmentActividadesSmartphoneLabelNoActivities = fragmentActividadesSmartphoneLabelNoActivities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActividadesSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActividadesSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here, so the call returns the fragment's root whether or not
    // a parent is given.
    View root = inflater.inflate(R.layout.fragment_actividades_smartphone, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActividadesSmartphoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The container is checked before the scroll view and then the label, so with several gaps the
    // container's id is the one reported.
    missingId: {
      id = R.id.fragment_actividades_smartphone__container__activities_container;
      LinearLayout fragmentActividadesSmartphoneContainerActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentActividadesSmartphoneContainerActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.fragment_actividades_smartphone__container__activities_scroll_view;
      ScrollView fragmentActividadesSmartphoneContainerActivitiesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentActividadesSmartphoneContainerActivitiesScrollView == null) {
        break missingId;
      }

      id = R.id.fragment_actividades_smartphone__label__no_activities;
      TextView fragmentActividadesSmartphoneLabelNoActivities = ViewBindings.findChildViewById(rootView, id);
      if (fragmentActividadesSmartphoneLabelNoActivities == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // after the three lookups have passed.
      return new FragmentActividadesSmartphoneBinding((ConstraintLayout) rootView,
          fragmentActividadesSmartphoneContainerActivitiesContainer,
          fragmentActividadesSmartphoneContainerActivitiesScrollView,
          fragmentActividadesSmartphoneLabelNoActivities);
    }
    // The message is built only on this failure path and names the view of the last assignment to
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
