/*
 * Binds the LinearLayout inflated from R.layout.fragment_projects to three children: a TextView, a
 * HalfCircleListView and a RecyclerView. Creation always runs through bind, which finds each id in
 * turn under the root and only then builds the instance, so the three public fields are never
 * null. The first id not found ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;
import com.caltenor.multiui.views.tablet.common.views.HalfCircleListView;

public final class FragmentProjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentProjectsLabelNoProjects;

  /**
   * The lookup for this field is typed by the assignment in bind. A view under this id that is not
   * a HalfCircleListView fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final HalfCircleListView fragmentProjectsListSubjects;

  @NonNull
  public final RecyclerView fragmentProjectsRecyclerProjects;

  private FragmentProjectsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentProjectsLabelNoProjects,
      @NonNull HalfCircleListView fragmentProjectsListSubjects,
      @NonNull RecyclerView fragmentProjectsRecyclerProjects) {
    this.rootView = rootView;
    this.fragmentProjectsLabelNoProjects = fragmentProjectsLabelNoProjects;
    this.fragmentProjectsListSubjects = fragmentProjectsListSubjects;
    this.fragmentProjectsRecyclerProjects = fragmentProjectsRecyclerProjects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, in which case the root's XML layout params have no container to be
    // resolved against, and attachToParent must then be false.
    View root = inflater.inflate(R.layout.fragment_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.fragment_projects__label__no_projects;
      TextView fragmentProjectsLabelNoProjects = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectsLabelNoProjects == null) {
        break missingId;
      }

      id = R.id.fragment_projects__list__subjects;
      HalfCircleListView fragmentProjectsListSubjects = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectsListSubjects == null) {
        break missingId;
      }

      id = R.id.fragment_projects__recycler__projects;
      RecyclerView fragmentProjectsRecyclerProjects = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectsRecyclerProjects == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the cast requires the inflated root to be
      // a LinearLayout.
      return new FragmentProjectsBinding((LinearLayout) rootView, fragmentProjectsLabelNoProjects,
          fragmentProjectsListSubjects, fragmentProjectsRecyclerProjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
