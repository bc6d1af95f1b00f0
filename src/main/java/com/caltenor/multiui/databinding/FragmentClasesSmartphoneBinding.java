/*
 * Binds the views of the fragment_clases_smartphone layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers get an instance from one of the inflate methods,
 * which inflate the layout and pass its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up each required view in a fixed order and stops at the first one
 * it cannot find, throwing with that view's resource name. Otherwise it passes every view to the
 * private constructor, which only stores them. The layout root must be a DrawerLayout, and getRoot
 * returns that same instance.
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
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Instances come only from bind, so every public field holds a view that bind has already found.
 */
public final class FragmentClasesSmartphoneBinding implements ViewBinding {
  /**
   * This is the same object as drMainMenu, because bind casts the root once for the field and
   * again for this argument.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * bind fills this by casting the root view itself, not by looking up a child id.
   */
  @NonNull
  public final DrawerLayout drMainMenu;

  @NonNull
  public final FrameLayout flFilterSmartphone;

  @NonNull
  public final ImageView fragmentClasesSmartphoneImgNewActivities;

  @NonNull
  public final ImageView fragmentClasesSmartphoneImgWithoutSubjects;

  @NonNull
  public final TextView fragmentClasesSmartphoneLabelWithoutSubjects;

  @NonNull
  public final ConstraintLayout fragmentContainerClases;

  @NonNull
  public final ImageView ivBAck;

  @NonNull
  public final ImageView ivCloseFilterRight;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ConstraintLayout llFilterRightCabecera;

  @NonNull
  public final ConstraintLayout llFilterRigthClasesSp;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final RecyclerView rlFilterSubject;

  @NonNull
  public final ConstraintLayout rlHeader;

  /**
   * This is a ConstraintLayout Group helper, which sets the visibility of the views it references
   * rather than drawing content of its own.
   */
  @NonNull
  public final Group rloutSubject;

  @NonNull
  public final TextView tvActividades;

  @NonNull
  public final TextView tvBiblioteca;

  @NonNull
  public final TextView tvEvaluaciones;

  @NonNull
  public final TextView tvFilterRightSeleccionAsignaturas;

  @NonNull
  public final TextView tvProyectos;

  @NonNull
  public final TextView tvSelector;

  /**
   * The constructor does no checks, so it relies on bind having confirmed each view before calling
   * it.
   */
  private FragmentClasesSmartphoneBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drMainMenu, @NonNull FrameLayout flFilterSmartphone,
      @NonNull ImageView fragmentClasesSmartphoneImgNewActivities,
      @NonNull ImageView fragmentClasesSmartphoneImgWithoutSubjects,
      @NonNull TextView fragmentClasesSmartphoneLabelWithoutSubjects,
      @NonNull ConstraintLayout fragmentContainerClases, @NonNull ImageView ivBAck,
      @NonNull ImageView ivCloseFilterRight, @NonNull ImageView ivSettings,
      @NonNull ConstraintLayout llFilterRightCabecera,
      @NonNull ConstraintLayout llFilterRigthClasesSp, @NonNull ConstraintLayout llTab,
      @NonNull RecyclerView rlFilterSubject, @NonNull ConstraintLayout rlHeader,
      @NonNull Group rloutSubject, @NonNull TextView tvActividades, @NonNull TextView tvBiblioteca,
      @NonNull TextView tvEvaluaciones, @NonNull TextView tvFilterRightSeleccionAsignaturas,
      @NonNull TextView tvProyectos, @NonNull TextView tvSelector) {
    this.rootView = rootView;
    this.drMainMenu = drMainMenu;
    this.flFilterSmartphone = flFilterSmartphone;
    this.fragmentClasesSmartphoneImgNewActivities = fragmentClasesSmartphoneImgNewActivities;
    this.fragmentClasesSmartphoneImgWithoutSubjects = fragmentClasesSmartphoneImgWithoutSubjects;
    this.fragmentClasesSmartphoneLabelWithoutSubjects = fragmentClasesSmartphoneLabelWithoutSubjects;
    this.fragmentContainerClases = fragmentContainerClases;
    this.ivBAck = ivBAck;
    this.ivCloseFilterRight = ivCloseFilterRight;
    this.ivSettings = ivSettings;
    this.llFilterRightCabecera = llFilterRightCabecera;
    this.llFilterRigthClasesSp = llFilterRigthClasesSp;
    this.llTab = llTab;
    this.rlFilterSubject = rlFilterSubject;
    this.rlHeader = rlHeader;
    this.rloutSubject = rloutSubject;
    this.tvActividades = tvActividades;
    this.tvBiblioteca = tvBiblioteca;
    this.tvEvaluaciones = tvEvaluaciones;
    this.tvFilterRightSeleccionAsignaturas = tvFilterRightSeleccionAsignaturas;
    this.tvProyectos = tvProyectos;
    this.tvSelector = tvSelector;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // The returned DrawerLayout is the view a fragment would return as its content.
    return rootView;
  }

  @NonNull
  public static FragmentClasesSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the root is inflated without a parent to resolve its
    // layout parameters against, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClasesSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, so bind always receives the DrawerLayout, and the parent, if given, still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_clases_smartphone, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attach, so a missing view throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentClasesSmartphoneBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path, and only the
    // block's return skips that path.
    missingId: {
      // The cast throws ClassCastException if the root is not a DrawerLayout, before any child
      // lookup runs.
      DrawerLayout drMainMenu = (DrawerLayout) rootView;

      // Each step sets id before the lookup that uses it, which keeps the error message correct if
      // that lookup fails.
      id = R.id.fl_filter_smartphone;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // is found.
      FrameLayout flFilterSmartphone = ViewBindings.findChildViewById(rootView, id);
      if (flFilterSmartphone == null) {
        break missingId;
      }

      id = R.id.fragment_clases_smartphone__img__new_activities;
      ImageView fragmentClasesSmartphoneImgNewActivities = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClasesSmartphoneImgNewActivities == null) {
        break missingId;
      }

      id = R.id.fragment_clases_smartphone__img__without_subjects;
      ImageView fragmentClasesSmartphoneImgWithoutSubjects = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClasesSmartphoneImgWithoutSubjects == null) {
        break missingId;
      }

      id = R.id.fragment_clases_smartphone__label__without_subjects;
      TextView fragmentClasesSmartphoneLabelWithoutSubjects = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClasesSmartphoneLabelWithoutSubjects == null) {
        break missingId;
      }

      id = R.id.fragment_container_clases;
      ConstraintLayout fragmentContainerClases = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerClases == null) {
        break missingId;
      }

      id = R.id.ivBAck;
      ImageView ivBAck = ViewBindings.findChildViewById(rootView, id);
      if (ivBAck == null) {
        break missingId;
      }

      id = R.id.ivCloseFilterRight;
      ImageView ivCloseFilterRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFilterRight == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.llFilterRightCabecera;
      ConstraintLayout llFilterRightCabecera = ViewBindings.findChildViewById(rootView, id);
      if (llFilterRightCabecera == null) {
        break missingId;
      }

      id = R.id.llFilterRigthClasesSp;
      ConstraintLayout llFilterRigthClasesSp = ViewBindings.findChildViewById(rootView, id);
      if (llFilterRigthClasesSp == null) {
        break missingId;
      }

      id = R.id.llTab;
      ConstraintLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rlFilterSubject;
      RecyclerView rlFilterSubject = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterSubject == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rloutSubject;
      // A Group is a View, so the same lookup and null check apply to it as to the visible
      // widgets.
      Group rloutSubject = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvFilterRight_seleccion_asignaturas;
      TextView tvFilterRightSeleccionAsignaturas = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterRightSeleccionAsignaturas == null) {
        break missingId;
      }

      id = R.id.tvProyectos;
      TextView tvProyectos = ViewBindings.findChildViewById(rootView, id);
      if (tvProyectos == null) {
        break missingId;
      }

      id = R.id.tvSelector;
      TextView tvSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvSelector == null) {
        break missingId;
      }

      // rootView is cast again here, and the result is the same instance as drMainMenu, so getRoot
      // and drMainMenu refer to one view.
      return new FragmentClasesSmartphoneBinding((DrawerLayout) rootView, drMainMenu,
          flFilterSmartphone, fragmentClasesSmartphoneImgNewActivities,
          fragmentClasesSmartphoneImgWithoutSubjects, fragmentClasesSmartphoneLabelWithoutSubjects,
          fragmentContainerClases, ivBAck, ivCloseFilterRight, ivSettings, llFilterRightCabecera,
          llFilterRigthClasesSp, llTab, rlFilterSubject, rlHeader, rloutSubject, tvActividades,
          tvBiblioteca, tvEvaluaciones, tvFilterRightSeleccionAsignaturas, tvProyectos, tvSelector);
    }
    // The id here is the first one in the lookup order that was not found. For example, if the
    // layout had no ivSettings view, the message would report the resource name for
    // R.id.ivSettings.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name, rather than as
    // a binding that holds null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
