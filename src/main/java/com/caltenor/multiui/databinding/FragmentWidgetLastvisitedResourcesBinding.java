/*
 * Wraps the fragment_widget_lastvisited_resources layout with six typed child references: a Group,
 * two ImageViews, a RecyclerView and two TextViews. inflate creates the tree and calls bind, which
 * looks each child up by ID in a fixed order and throws a NullPointerException naming the first
 * missing one, so a returned object always has every field set.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentWidgetLastvisitedResourcesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting this Group's visibility applies to every view it references in the ConstraintLayout,
   * so several views can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupllNingunRecursoVisitado;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivLineTituloRecursos;

  @NonNull
  public final RecyclerView llRecursos;

  @NonNull
  public final TextView tvLabelVacia;

  @NonNull
  public final TextView tvResource;

  private FragmentWidgetLastvisitedResourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupllNingunRecursoVisitado, @NonNull ImageView imageView3,
      @NonNull ImageView ivLineTituloRecursos, @NonNull RecyclerView llRecursos,
      @NonNull TextView tvLabelVacia, @NonNull TextView tvResource) {
    this.rootView = rootView;
    this.groupllNingunRecursoVisitado = groupllNingunRecursoVisitado;
    this.imageView3 = imageView3;
    this.ivLineTituloRecursos = ivLineTituloRecursos;
    this.llRecursos = llRecursos;
    this.tvLabelVacia = tvLabelVacia;
    this.tvResource = tvResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetLastvisitedResourcesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetLastvisitedResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; parent is
    // passed only so layout params are produced for it.
    View root = inflater.inflate(R.layout.fragment_widget_lastvisited_resources, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetLastvisitedResourcesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    // A break exits with id still naming the view that was not found, so later lookups do not run.
    missingId: {
      id = R.id.groupllNingunRecursoVisitado;
      Group groupllNingunRecursoVisitado = ViewBindings.findChildViewById(rootView, id);
      if (groupllNingunRecursoVisitado == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivLineTituloRecursos;
      ImageView ivLineTituloRecursos = ViewBindings.findChildViewById(rootView, id);
      if (ivLineTituloRecursos == null) {
        break missingId;
      }

      id = R.id.llRecursos;
      RecyclerView llRecursos = ViewBindings.findChildViewById(rootView, id);
      if (llRecursos == null) {
        break missingId;
      }

      id = R.id.tvLabelVacia;
      TextView tvLabelVacia = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVacia == null) {
        break missingId;
      }

      id = R.id.tvResource;
      TextView tvResource = ViewBindings.findChildViewById(rootView, id);
      if (tvResource == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a ConstraintLayout.
      return new FragmentWidgetLastvisitedResourcesBinding((ConstraintLayout) rootView,
          groupllNingunRecursoVisitado, imageView3, ivLineTituloRecursos, llRecursos, tvLabelVacia,
          tvResource);
    }
    // If the view with ID tvLabelVacia is absent, the message ends in id/tvLabelVacia; only the
    // first missing ID in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
