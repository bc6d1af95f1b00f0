/*
 * Binds the groupie_item_smartphone_project layout. inflate creates the tree and passes its root
 * to bind, which finds a detail image and two labels by id. The references are fixed at
 * construction and point into that one tree. Any id that cannot be found makes bind throw a
 * NullPointerException naming it, so no binding exists for a tree that lacks one of the three
 * views.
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
 * Holds the views of groupie_item_smartphone_project, looked up once in bind.
 * No instance exists with any field null.
 */
public final class GroupieItemSmartphoneProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView groupieItemSmartphoneProjectImgProjectDetail;

  /**
   * Required like the other views: bind fails if the layout lacks this label, whatever the label's
   * visibility, since a hidden view is still found by id.
   */
  @NonNull
  public final TextView groupieItemSmartphoneProjectLabelEmptyResources;

  @NonNull
  public final TextView groupieItemSmartphoneProjectLabelSubjectTitle;

  private GroupieItemSmartphoneProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupieItemSmartphoneProjectImgProjectDetail,
      @NonNull TextView groupieItemSmartphoneProjectLabelEmptyResources,
      @NonNull TextView groupieItemSmartphoneProjectLabelSubjectTitle) {
    this.rootView = rootView;
    this.groupieItemSmartphoneProjectImgProjectDetail = groupieItemSmartphoneProjectImgProjectDetail;
    this.groupieItemSmartphoneProjectLabelEmptyResources = groupieItemSmartphoneProjectLabelEmptyResources;
    this.groupieItemSmartphoneProjectLabelSubjectTitle = groupieItemSmartphoneProjectLabelSubjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupieItemSmartphoneProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupieItemSmartphoneProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params built from that parent. Passing false for
    // attaching keeps root, not parent, as the value inflate returns for bind.
    View root = inflater.inflate(R.layout.groupie_item_smartphone_project, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupieItemSmartphoneProjectBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    missingId: {
      // Lookups go image, empty-resources label, subject title. The first null among them is the
      // one reported.
      id = R.id.groupie_item_smartphone_project__img__project_detail;
      ImageView groupieItemSmartphoneProjectImgProjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemSmartphoneProjectImgProjectDetail == null) {
        break missingId;
      }

      id = R.id.groupie_item_smartphone_project__label__empty_resources;
      TextView groupieItemSmartphoneProjectLabelEmptyResources = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemSmartphoneProjectLabelEmptyResources == null) {
        break missingId;
      }

      id = R.id.groupie_item_smartphone_project__label__subject_title;
      TextView groupieItemSmartphoneProjectLabelSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemSmartphoneProjectLabelSubjectTitle == null) {
        break missingId;
      }

      // The constructor is reached only after all three checks pass. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new GroupieItemSmartphoneProjectBinding((ConstraintLayout) rootView,
          groupieItemSmartphoneProjectImgProjectDetail,
          groupieItemSmartphoneProjectLabelEmptyResources,
          groupieItemSmartphoneProjectLabelSubjectTitle);
    }
    // For example, a tree without the subject title label yields a message ending in
    // id/groupie_item_smartphone_project__label__subject_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
