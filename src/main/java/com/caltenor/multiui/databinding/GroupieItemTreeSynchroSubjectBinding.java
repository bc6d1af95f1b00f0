/*
 * Binds the groupie_item_tree_synchro_subject layout, a ConstraintLayout root with a CheckBox, an
 * arrow ImageView and a TextView, to one object with typed fields. Each inflate overload inflates
 * the layout and hands the root to bind. bind checks the three children in a fixed order and
 * either returns a filled binding or throws with the resource name of the first child it could not
 * find.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class GroupieItemTreeSynchroSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox groupieItemTreeSynchroSubjectCheckTitle;

  @NonNull
  public final ImageView groupieItemTreeSynchroSubjectImgArrow;

  @NonNull
  public final TextView groupieItemTreeSynchroSubjectLabelResourceSize;

  /**
   * Reached only from bind after all three lookups succeed, so every public field holds a view
   * that really exists under the root.
   */
  private GroupieItemTreeSynchroSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox groupieItemTreeSynchroSubjectCheckTitle,
      @NonNull ImageView groupieItemTreeSynchroSubjectImgArrow,
      @NonNull TextView groupieItemTreeSynchroSubjectLabelResourceSize) {
    this.rootView = rootView;
    this.groupieItemTreeSynchroSubjectCheckTitle = groupieItemTreeSynchroSubjectCheckTitle;
    this.groupieItemTreeSynchroSubjectImgArrow = groupieItemTreeSynchroSubjectImgArrow;
    this.groupieItemTreeSynchroSubjectLabelResourceSize = groupieItemTreeSynchroSubjectLabelResourceSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupieItemTreeSynchroSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupieItemTreeSynchroSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout parameters; with attach false it returns the
    // layout's root itself, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.groupie_item_tree_synchro_subject, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupieItemTreeSynchroSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.groupie_item_tree_synchro_subject__check__title;
      CheckBox groupieItemTreeSynchroSubjectCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroSubjectCheckTitle == null) {
        break missingId;
      }

      // Lookups run in field order, and only the first failure is reported. For example, if the
      // title check box is found but both the arrow and the size label are missing, id holds the
      // arrow's id when the block is left, so the message names the arrow only.
      id = R.id.groupie_item_tree_synchro_subject__img__arrow;
      ImageView groupieItemTreeSynchroSubjectImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroSubjectImgArrow == null) {
        break missingId;
      }

      id = R.id.groupie_item_tree_synchro_subject__label__resource_size;
      TextView groupieItemTreeSynchroSubjectLabelResourceSize = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroSubjectLabelResourceSize == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all three
      // lookups have already passed.
      return new GroupieItemTreeSynchroSubjectBinding((ConstraintLayout) rootView,
          groupieItemTreeSynchroSubjectCheckTitle, groupieItemTreeSynchroSubjectImgArrow,
          groupieItemTreeSynchroSubjectLabelResourceSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
