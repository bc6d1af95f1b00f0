/*
 * Caches the nine child views of the fragment_kinder_clases layout beside its root, so callers
 * reach them as final fields instead of repeated lookups. The three-argument inflate builds the
 * view tree without attaching it, adds it to the parent when asked, and hands the root to bind.
 * bind finds every child by id in a fixed order and constructs the binding only when all are
 * present. The first absent one stops the search and raises a NullPointerException naming that id.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * The type Fragment kinder clases binding.
 */
public final class FragmentKinderClasesBinding implements ViewBinding {
  /**
   * The same view object given to bind, cast to ConstraintLayout there; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Fragment clases label groups.
   */
  @NonNull
  public final TextView fragmentClasesLabelGroups;

  /**
   * The Fragment clases profesor container create group activity.
   */
  @NonNull
  public final FrameLayout fragmentClasesProfesorContainerCreateGroupActivity;

  /**
   * The Fragment container clases.
   */
  @NonNull
  public final FrameLayout fragmentContainerClases;

  /**
   * The Fragment kinder clases img new activities.
   */
  @NonNull
  public final ImageView fragmentKinderClasesImgNewActivities;

  /**
   * The Ll tab.
   */
  @NonNull
  public final ConstraintLayout llTab;

  /**
   * The Tv actividades.
   */
  @NonNull
  public final TextView tvActividades;

  /**
   * The Tv biblioteca.
   */
  @NonNull
  public final TextView tvBiblioteca;

  /**
   * The Tv evaluaciones.
   */
  @NonNull
  public final TextView tvEvaluaciones;

  /**
   * The Tv proyectos.
   */
  @NonNull
  public final TextView tvProyectos;

  /**
   * Private, so instances come only from bind after every view has been found; arguments are
   * stored unchanged.
   */
  private FragmentKinderClasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentClasesLabelGroups,
      @NonNull FrameLayout fragmentClasesProfesorContainerCreateGroupActivity,
      @NonNull FrameLayout fragmentContainerClases,
      @NonNull ImageView fragmentKinderClasesImgNewActivities,
      @NonNull ConstraintLayout llTab,
      @NonNull TextView tvActividades,
      @NonNull TextView tvBiblioteca,
      @NonNull TextView tvEvaluaciones,
      @NonNull TextView tvProyectos) {
    this.rootView = rootView;
    this.fragmentClasesLabelGroups = fragmentClasesLabelGroups;
    this.fragmentClasesProfesorContainerCreateGroupActivity = fragmentClasesProfesorContainerCreateGroupActivity;
    this.fragmentContainerClases = fragmentContainerClases;
    this.fragmentKinderClasesImgNewActivities = fragmentKinderClasesImgNewActivities;
    this.llTab = llTab;
    this.tvActividades = tvActividades;
    this.tvBiblioteca = tvBiblioteca;
    this.tvEvaluaciones = tvEvaluaciones;
    this.tvProyectos = tvProyectos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment kinder clases binding.
   *
   * @param inflater the inflater
   * @return the fragment kinder clases binding
   */
  @NonNull
  public static FragmentKinderClasesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment kinder clases binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment kinder clases binding
   */
  @NonNull
  public static FragmentKinderClasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing the parent still lets it build layout
    // parameters for the root, and attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_kinder_clases, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
      // directly.
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Bind fragment kinder clases binding.
   *
   * @param rootView the root view
   * @return the fragment kinder clases binding
   */
  @NonNull
  public static FragmentKinderClasesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the block with id naming
    // the view that was not found.
    missingId: {
      id = R.id.fragment_clases__label__groups;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // a null result means no such view in the inflated tree.
      TextView fragmentClasesLabelGroups = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClasesLabelGroups == null) {
        break missingId;
      }

      id = R.id.fragment_clases_profesor__container__create_group_activity;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // a different class fails with ClassCastException, not the missing-view error.
      FrameLayout fragmentClasesProfesorContainerCreateGroupActivity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClasesProfesorContainerCreateGroupActivity == null) {
        break missingId;
      }

      id = R.id.fragment_container_clases;
      FrameLayout fragmentContainerClases = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerClases == null) {
        break missingId;
      }

      id = R.id.fragment_kinder_clases__img__new_activities;
      ImageView fragmentKinderClasesImgNewActivities = ViewBindings.findChildViewById(rootView, id);
      if (fragmentKinderClasesImgNewActivities == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if llTab and tvProyectos were both absent the message
      // would name llTab only.
      id = R.id.llTab;
      ConstraintLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tvActividades;
      TextView tvActividades = ViewBindings.findChildViewById(rootView, id);
      if (tvActividades == null) {
        break missingId;
      }

      id = R.id.tvBiblioteca;
      TextView tvBiblioteca = ViewBindings.findChildViewById(rootView, id);
      if (tvBiblioteca == null) {
        break missingId;
      }

      id = R.id.tvEvaluaciones;
      TextView tvEvaluaciones = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluaciones == null) {
        break missingId;
      }

      id = R.id.tvProyectos;
      TextView tvProyectos = ViewBindings.findChildViewById(rootView, id);
      if (tvProyectos == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentKinderClasesBinding((ConstraintLayout) rootView, fragmentClasesLabelGroups,
          fragmentClasesProfesorContainerCreateGroupActivity, fragmentContainerClases,
          fragmentKinderClasesImgNewActivities, llTab, tvActividades, tvBiblioteca, tvEvaluaciones,
          tvProyectos);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending in
    // id/tvBiblioteca for example, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
