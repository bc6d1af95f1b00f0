/*
 * Wraps one inflated clase_actividad_item_smartphone_view tree in an object whose final fields
 * give direct, typed access to eleven views inside it, plus the ConstraintLayout root. Callers
 * start from a LayoutInflater through inflate, which builds the tree and then hands it to bind.
 * They can also call bind on a tree that already exists. bind looks up each id once, in field
 * order, and either builds the instance from all eleven references or throws, naming the first id
 * it could not find. The instance keeps no other state, so reading a field later costs no search
 * of the view tree.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Holds the views of clase_actividad_item_smartphone_view, looked up once in bind.
 * No instance exists with any field null.
 */
public final class ClaseActividadItemSmartphoneViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot, which returns it typed as
   * ConstraintLayout instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView claseActividadItemLabelNewActivity;

  @NonNull
  public final LinearLayout claseActividadItemSmartphoneContainerActivityHeader;

  @NonNull
  public final CardView claseActividadItemSmartphoneContainerCardContainer;

  /**
   * A ConstraintLayout Group is a helper that points to other views by id. It is bound here like
   * any other view, and changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group claseActividadItemSmartphoneGroupResources;

  @NonNull
  public final ImageView claseActividadItemSmartphoneImgSubjectValue;

  @NonNull
  public final TextView claseActividadItemSmartphoneLabelActivityTitle;

  @NonNull
  public final TextView claseActividadItemSmartphoneLabelClassValue;

  @NonNull
  public final TextView claseActividadItemSmartphoneLabelDeadlineDateValue;

  @NonNull
  public final TextView claseActividadItemSmartphoneLabelResourcesValue;

  @NonNull
  public final TextView claseActividadItemSmartphoneLabelSubjectValue;

  @NonNull
  public final TextView claseActividadItemSmartphoneLabelTypeValue;

  /**
   * Private, so bind is the only way to build an instance; every argument has already passed its
   * null check by the time it arrives here.
   */
  private ClaseActividadItemSmartphoneViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView claseActividadItemLabelNewActivity,
      @NonNull LinearLayout claseActividadItemSmartphoneContainerActivityHeader,
      @NonNull CardView claseActividadItemSmartphoneContainerCardContainer,
      @NonNull Group claseActividadItemSmartphoneGroupResources,
      @NonNull ImageView claseActividadItemSmartphoneImgSubjectValue,
      @NonNull TextView claseActividadItemSmartphoneLabelActivityTitle,
      @NonNull TextView claseActividadItemSmartphoneLabelClassValue,
      @NonNull TextView claseActividadItemSmartphoneLabelDeadlineDateValue,
      @NonNull TextView claseActividadItemSmartphoneLabelResourcesValue,
      @NonNull TextView claseActividadItemSmartphoneLabelSubjectValue,
      @NonNull TextView claseActividadItemSmartphoneLabelTypeValue) {
    this.rootView = rootView;
    this.claseActividadItemLabelNewActivity = claseActividadItemLabelNewActivity;
    this.claseActividadItemSmartphoneContainerActivityHeader = claseActividadItemSmartphoneContainerActivityHeader;
    this.claseActividadItemSmartphoneContainerCardContainer = claseActividadItemSmartphoneContainerCardContainer;
    this.claseActividadItemSmartphoneGroupResources = claseActividadItemSmartphoneGroupResources;
    this.claseActividadItemSmartphoneImgSubjectValue = claseActividadItemSmartphoneImgSubjectValue;
    this.claseActividadItemSmartphoneLabelActivityTitle = claseActividadItemSmartphoneLabelActivityTitle;
    this.claseActividadItemSmartphoneLabelClassValue = claseActividadItemSmartphoneLabelClassValue;
    this.claseActividadItemSmartphoneLabelDeadlineDateValue = claseActividadItemSmartphoneLabelDeadlineDateValue;
    this.claseActividadItemSmartphoneLabelResourcesValue = claseActividadItemSmartphoneLabelResourcesValue;
    this.claseActividadItemSmartphoneLabelSubjectValue = claseActividadItemSmartphoneLabelSubjectValue;
    this.claseActividadItemSmartphoneLabelTypeValue = claseActividadItemSmartphoneLabelTypeValue;
  }

  /**
   * Returns the exact view given to bind, already narrowed to ConstraintLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout params from the XML and leaves the root
   * detached, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ClaseActividadItemSmartphoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaseActividadItemSmartphoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // that suit parent's type without adding it. The add is done separately below because
    // inflating with attach set to true would return parent rather than the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.clase_actividad_item_smartphone_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and not rootView itself.
   * rootView must also be a ConstraintLayout, or the cast at the end throws ClassCastException,
   * and it does so only after all eleven lookups have succeeded.
   */
  @NonNull
  public static ClaseActividadItemSmartphoneViewBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    // Each step stores its id before searching and leaves the labelled block on null. Example: if
    // the new-activity label and the header are found but the card container is not, id holds the
    // card container id, the message names it, and the eight later lookups never run.
    missingId: {
      id = R.id.clase_actividad_item__label__new_activity;
      TextView claseActividadItemLabelNewActivity = ViewBindings.findChildViewById(rootView, id);
      if (claseActividadItemLabelNewActivity == null) {
        break missingId;
      }

      id = R.id.clase_actividad_item_smartphone__container__activity_header;
      LinearLayout claseActividadItemSmartphoneContainerActivityHeader = ViewBindings.findChildViewById(rootView, id);
      if (claseActividadItemSmartphoneContainerActivityHeader == null) {
        break missingId;
      }

      id = R.id.clase_actividad_item_smartphone__container__card_container;
      CardView claseActividadItemSmartphoneContainerCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (claseActividadItemSmartphoneContainerCardContainer == null) {
        break missingId;
      }

      id = R.id.clase_actividad_item_smartphone__group__resources;
      Group claseActividadItemSmartphoneGroupResources = ViewBindings.findChildViewById(rootView, id);
      if (claseActividadItemSmartphoneGroupResources == null) {
        break missingId;
      }

      id = R.id.clase_actividad_item_smartphone__img__subject_value;
      ImageView claseActividadItemSmartphoneImgSubjectValue = ViewBindings.findChildViewById(rootView, id);
      if (claseActividadItemSmartphoneImgSubjectValue == null) {
        break missingId;
      }

      id = R.id.clase_actividad_item_smartphone__label__activity_title;
      TextView claseActividadItemSmartphoneLabelActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (claseActividadItemSmartphoneLabelActivityTitle == null) {
        break missingId;
      }

      id = R.id.clase_actividad_item_smartphone__label__class_value;
      TextView claseActividadItemSmartphoneLabelClassValue = ViewBindings.findChildViewById(rootView, id);
      if (claseActividadItemSmartphoneLabelClassValue == null) {
        break missingId;
      }

      id = R.id.clase_actividad_item_smartphone__label__deadline_date_value;
      TextView claseActividadItemSmartphoneLabelDeadlineDateValue = ViewBindings.findChildViewById(rootView, id);
      if (claseActividadItemSmartphoneLabelDeadlineDateValue == null) {
        break missingId;
      }

      id = R.id.clase_actividad_item_smartphone__label__resources_value;
      TextView claseActividadItemSmartphoneLabelResourcesValue = ViewBindings.findChildViewById(rootView, id);
      if (claseActividadItemSmartphoneLabelResourcesValue == null) {
        break missingId;
      }

      id = R.id.clase_actividad_item_smartphone__label__subject_value;
      TextView claseActividadItemSmartphoneLabelSubjectValue = ViewBindings.findChildViewById(rootView, id);
      if (claseActividadItemSmartphoneLabelSubjectValue == null) {
        break missingId;
      }

      id = R.id.clase_actividad_item_smartphone__label__type_value;
      TextView claseActividadItemSmartphoneLabelTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (claseActividadItemSmartphoneLabelTypeValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root's type is checked here, by
      // this cast, and nowhere earlier.
      return new ClaseActividadItemSmartphoneViewBinding((ConstraintLayout) rootView,
          claseActividadItemLabelNewActivity,
          claseActividadItemSmartphoneContainerActivityHeader,
          claseActividadItemSmartphoneContainerCardContainer,
          claseActividadItemSmartphoneGroupResources,
          claseActividadItemSmartphoneImgSubjectValue,
          claseActividadItemSmartphoneLabelActivityTitle,
          claseActividadItemSmartphoneLabelClassValue,
          claseActividadItemSmartphoneLabelDeadlineDateValue,
          claseActividadItemSmartphoneLabelResourcesValue,
          claseActividadItemSmartphoneLabelSubjectValue,
          claseActividadItemSmartphoneLabelTypeValue);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. The
    // failure is raised as a NullPointerException carrying that name, not a resource or state
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
