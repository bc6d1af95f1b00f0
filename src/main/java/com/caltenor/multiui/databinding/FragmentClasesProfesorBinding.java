/*
 * Gives typed access to a layout with a ConstraintLayout root and twelve required children: text
 * labels, images, frame containers and inner constraint layouts. inflate builds the view tree from
 * the layout resource and passes it to bind, which can also be given a tree created elsewhere, for
 * example by a fragment. bind searches for each child by id in a fixed order and only builds the
 * binding once all twelve are found. The first missing view stops the search, and bind throws with
 * that view's resource name, so any binding it returns has every field set.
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

public final class FragmentClasesProfesorBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind casts the incoming view to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentClasesLabelGroups;

  /**
   * A FrameLayout here is an empty slot that other views or fragments can be placed into at run
   * time.
   */
  @NonNull
  public final FrameLayout fragmentClasesProfesorContainerCreateGroupActivity;

  @NonNull
  public final ImageView fragmentClasesProfesorImgEmptyResources;

  @NonNull
  public final ImageView fragmentClasesProfesorImgNewActivities;

  @NonNull
  public final TextView fragmentClasesProfesorLabelEmptyResources;

  @NonNull
  public final FrameLayout fragmentContainerClases;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final ConstraintLayout rloutSubject;

  @NonNull
  public final TextView tvActividades;

  @NonNull
  public final TextView tvBiblioteca;

  @NonNull
  public final TextView tvEvaluaciones;

  @NonNull
  public final TextView tvProyectos;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private FragmentClasesProfesorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentClasesLabelGroups,
      @NonNull FrameLayout fragmentClasesProfesorContainerCreateGroupActivity,
      @NonNull ImageView fragmentClasesProfesorImgEmptyResources,
      @NonNull ImageView fragmentClasesProfesorImgNewActivities,
      @NonNull TextView fragmentClasesProfesorLabelEmptyResources,
      @NonNull FrameLayout fragmentContainerClases, @NonNull ConstraintLayout llTab,
      @NonNull ConstraintLayout rloutSubject, @NonNull TextView tvActividades,
      @NonNull TextView tvBiblioteca, @NonNull TextView tvEvaluaciones,
      @NonNull TextView tvProyectos) {
    this.rootView = rootView;
    this.fragmentClasesLabelGroups = fragmentClasesLabelGroups;
    this.fragmentClasesProfesorContainerCreateGroupActivity = fragmentClasesProfesorContainerCreateGroupActivity;
    this.fragmentClasesProfesorImgEmptyResources = fragmentClasesProfesorImgEmptyResources;
    this.fragmentClasesProfesorImgNewActivities = fragmentClasesProfesorImgNewActivities;
    this.fragmentClasesProfesorLabelEmptyResources = fragmentClasesProfesorLabelEmptyResources;
    this.fragmentContainerClases = fragmentContainerClases;
    this.llTab = llTab;
    this.rloutSubject = rloutSubject;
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

  @NonNull
  public static FragmentClasesProfesorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout parameters and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClasesProfesorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so the inflater is always told false and uses the
    // parent only to resolve layout parameters; a true flag with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.fragment_clases_profesor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout without one of the twelve ids fails at once
    // rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentClasesProfesorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block past the constructor; id is left holding the
    // failed lookup's value for the message below.
    missingId: {
      id = R.id.fragment_clases__label__groups;
      // findChildViewById searches the root's descendants, so the view may be nested at any depth;
      // if two views share this id, whichever the search reaches first is bound.
      TextView fragmentClasesLabelGroups = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClasesLabelGroups == null) {
        break missingId;
      }

      id = R.id.fragment_clases_profesor__container__create_group_activity;
      FrameLayout fragmentClasesProfesorContainerCreateGroupActivity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClasesProfesorContainerCreateGroupActivity == null) {
        break missingId;
      }

      id = R.id.fragment_clases_profesor__img__empty_resources;
      ImageView fragmentClasesProfesorImgEmptyResources = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClasesProfesorImgEmptyResources == null) {
        break missingId;
      }

      id = R.id.fragment_clases_profesor__img__new_activities;
      ImageView fragmentClasesProfesorImgNewActivities = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClasesProfesorImgNewActivities == null) {
        break missingId;
      }

      id = R.id.fragment_clases_profesor__label__empty_resources;
      TextView fragmentClasesProfesorLabelEmptyResources = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClasesProfesorLabelEmptyResources == null) {
        break missingId;
      }

      id = R.id.fragment_container_clases;
      FrameLayout fragmentContainerClases = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerClases == null) {
        break missingId;
      }

      id = R.id.llTab;
      ConstraintLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rloutSubject;
      ConstraintLayout rloutSubject = ViewBindings.findChildViewById(rootView, id);
      if (rloutSubject == null) {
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

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentClasesProfesorBinding((ConstraintLayout) rootView,
          fragmentClasesLabelGroups, fragmentClasesProfesorContainerCreateGroupActivity,
          fragmentClasesProfesorImgEmptyResources, fragmentClasesProfesorImgNewActivities,
          fragmentClasesProfesorLabelEmptyResources, fragmentContainerClases, llTab, rloutSubject,
          tvActividades, tvBiblioteca, tvEvaluaciones, tvProyectos);
    }
    // Converts the numeric id into its package:type/name resource name, so the message shows a
    // readable name such as com.caltenor.multiui:id/tvBiblioteca rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled object keeps every field non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
