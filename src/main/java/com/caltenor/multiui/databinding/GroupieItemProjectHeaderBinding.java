/*
 * Binds the groupie_item_project_header layout. inflate builds the view tree and hands the root to
 * bind. bind finds three child views by id, checks each against null, and then builds the binding
 * with the root cast to ConstraintLayout. The first id not found ends the search and is reported
 * by name in a NullPointerException, so an instance is never left partly filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Holds the views of groupie_item_project_header, looked up once in bind.
 * No instance exists with any field null.
 */
public final class GroupieItemProjectHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root under its own id. It is a separate object from
   * rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout groupieItemProjectHeaderContainerProject;

  @NonNull
  public final ImageView groupieItemProjectHeaderImgOptions;

  @NonNull
  public final TextView groupieItemProjectHeaderLabelSubjectTitle;

  private GroupieItemProjectHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupieItemProjectHeaderContainerProject,
      @NonNull ImageView groupieItemProjectHeaderImgOptions,
      @NonNull TextView groupieItemProjectHeaderLabelSubjectTitle) {
    this.rootView = rootView;
    this.groupieItemProjectHeaderContainerProject = groupieItemProjectHeaderContainerProject;
    this.groupieItemProjectHeaderImgOptions = groupieItemProjectHeaderImgOptions;
    this.groupieItemProjectHeaderLabelSubjectTitle = groupieItemProjectHeaderLabelSubjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupieItemProjectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupieItemProjectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root can get layout params from it. Attaching is done below, so
    // that bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.groupie_item_project_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupieItemProjectHeaderBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when more than one view is missing:
      // the container is checked first and the title label last.
      id = R.id.groupie_item_project_header__container__project;
      ConstraintLayout groupieItemProjectHeaderContainerProject = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemProjectHeaderContainerProject == null) {
        break missingId;
      }

      id = R.id.groupie_item_project_header__img__options;
      ImageView groupieItemProjectHeaderImgOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemProjectHeaderImgOptions == null) {
        break missingId;
      }

      id = R.id.groupie_item_project_header__label__subject_title;
      TextView groupieItemProjectHeaderLabelSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemProjectHeaderLabelSubjectTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new GroupieItemProjectHeaderBinding((ConstraintLayout) rootView,
          groupieItemProjectHeaderContainerProject,
          groupieItemProjectHeaderImgOptions,
          groupieItemProjectHeaderLabelSubjectTitle);
    }
    // getResourceName gives the full name, for example
    // package:id/groupie_item_project_header__img__options when the options image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
