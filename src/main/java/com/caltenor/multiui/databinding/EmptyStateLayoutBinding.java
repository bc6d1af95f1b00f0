/*
 * Binds the empty_state_layout layout, whose RelativeLayout root is exposed twice, as the private
 * root and as rlSinProyectos, together with the tvNotProject text view. The inflate overloads
 * create the view tree and pass it to bind; bind returns a binding only when tvNotProject is found
 * and otherwise throws a NullPointerException naming that id.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class EmptyStateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout rlSinProyectos;

  @NonNull
  public final TextView tvNotProject;

  private EmptyStateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSinProyectos, @NonNull TextView tvNotProject) {
    this.rootView = rootView;
    this.rlSinProyectos = rlSinProyectos;
    this.tvNotProject = tvNotProject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent yet still
    // returns the inflated root.
    View root = inflater.inflate(R.layout.empty_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateLayoutBinding bind(@NonNull View rootView) {
    // The root is this view itself, so it is cast rather than searched for; a root that is not a
    // RelativeLayout throws ClassCastException here, before any lookup.
    RelativeLayout rlSinProyectos = (RelativeLayout) rootView;

    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Only one child is required, so the block exits at most once and the error can only name
    // tvNotProject.
    missingId: {
      id = R.id.tvNotProject;
      TextView tvNotProject = ViewBindings.findChildViewById(rootView, id);
      if (tvNotProject == null) {
        break missingId;
      }

      // rootView is handed over twice, once as the root and once as rlSinProyectos.
      return new EmptyStateLayoutBinding((RelativeLayout) rootView, rlSinProyectos, tvNotProject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
