/*
 * Binds the FrameLayout inflated from R.layout.fragment_projects_smartphone to a LinearLayout, a
 * TextView and a RecyclerView beneath it. The inflate overloads delegate to bind, which resolves
 * the ids in order. If one is missing, it throws a NullPointerException with the resource name of
 * the first one missing. Otherwise it passes all three to the private constructor, so each public
 * field is non-null.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentProjectsSmartphoneBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so bind's cast fails with ClassCastException if the layout's
   * root is of another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentProjectsSmartphoneContainerNoProjects;

  @NonNull
  public final TextView fragmentProjectsSmartphoneLabelNoProjects;

  @NonNull
  public final RecyclerView fragmentProjectsSmartphoneRecyclerCiclos;

  private FragmentProjectsSmartphoneBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentProjectsSmartphoneContainerNoProjects,
      @NonNull TextView fragmentProjectsSmartphoneLabelNoProjects,
      @NonNull RecyclerView fragmentProjectsSmartphoneRecyclerCiclos) {
    this.rootView = rootView;
    this.fragmentProjectsSmartphoneContainerNoProjects = fragmentProjectsSmartphoneContainerNoProjects;
    this.fragmentProjectsSmartphoneLabelNoProjects = fragmentProjectsSmartphoneLabelNoProjects;
    this.fragmentProjectsSmartphoneRecyclerCiclos = fragmentProjectsSmartphoneRecyclerCiclos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectsSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectsSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up LayoutParams generated by
    // parent. The root is then attached only if attachToParent is true, and the binding is built
    // from the root, not from parent.
    View root = inflater.inflate(R.layout.fragment_projects_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectsSmartphoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.fragment_projects_smartphone__container__no_projects;
      // Each id is searched for beneath rootView on its own, so the container and the label need
      // not be nested in each other for bind to succeed.
      LinearLayout fragmentProjectsSmartphoneContainerNoProjects = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectsSmartphoneContainerNoProjects == null) {
        break missingId;
      }

      id = R.id.fragment_projects_smartphone__label__no_projects;
      TextView fragmentProjectsSmartphoneLabelNoProjects = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectsSmartphoneLabelNoProjects == null) {
        break missingId;
      }

      id = R.id.fragment_projects_smartphone__recycler__ciclos;
      RecyclerView fragmentProjectsSmartphoneRecyclerCiclos = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectsSmartphoneRecyclerCiclos == null) {
        break missingId;
      }

      return new FragmentProjectsSmartphoneBinding((FrameLayout) rootView,
          fragmentProjectsSmartphoneContainerNoProjects, fragmentProjectsSmartphoneLabelNoProjects,
          fragmentProjectsSmartphoneRecyclerCiclos);
    }
    // Reached only through a break. id then holds the first missing resource, and getResourceName
    // converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
