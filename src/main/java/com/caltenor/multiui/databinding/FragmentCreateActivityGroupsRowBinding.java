/*
 * Holds the views of one row layout under a ConstraintLayout root: a CheckBox, two ImageViews and
 * a TextView. inflate creates the view tree and hands its root to bind. bind looks the four
 * children up in a fixed order and either builds the holder with all of them or throws naming the
 * first one not found. Callers reach the widgets through the public final fields and the root
 * through getRoot.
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

public final class FragmentCreateActivityGroupsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox fragmentCreateActivityGroupsRowCheckBoxCaptain;

  @NonNull
  public final ImageView fragmentCreateActivityGroupsRowImgDragAndDrop;

  @NonNull
  public final ImageView fragmentCreateActivityGroupsRowImgEdit;

  @NonNull
  public final TextView fragmentCreateActivityGroupsRowLabelTitle;

  /**
   * Only bind calls this, and only after all four lookups returned non-null views, so no field of
   * a constructed holder is null.
   */
  private FragmentCreateActivityGroupsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox fragmentCreateActivityGroupsRowCheckBoxCaptain,
      @NonNull ImageView fragmentCreateActivityGroupsRowImgDragAndDrop,
      @NonNull ImageView fragmentCreateActivityGroupsRowImgEdit,
      @NonNull TextView fragmentCreateActivityGroupsRowLabelTitle) {
    this.rootView = rootView;
    this.fragmentCreateActivityGroupsRowCheckBoxCaptain = fragmentCreateActivityGroupsRowCheckBoxCaptain;
    this.fragmentCreateActivityGroupsRowImgDragAndDrop = fragmentCreateActivityGroupsRowImgDragAndDrop;
    this.fragmentCreateActivityGroupsRowImgEdit = fragmentCreateActivityGroupsRowImgEdit;
    this.fragmentCreateActivityGroupsRowLabelTitle = fragmentCreateActivityGroupsRowLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateActivityGroupsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent there are no parent layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateActivityGroupsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs. The addView below attaches it afterwards when asked, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_activity_groups_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateActivityGroupsRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the throw below
    // runs with id set to the missing child. For example, if the CheckBox is found but the
    // drag-and-drop image is not, id holds that image's ID, and the lookups for the edit image and
    // the title never run.
    missingId: {
      id = R.id.fragment_create_activity_groups_row__check_box__captain;
      CheckBox fragmentCreateActivityGroupsRowCheckBoxCaptain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsRowCheckBoxCaptain == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups_row__img__drag_and_drop;
      ImageView fragmentCreateActivityGroupsRowImgDragAndDrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsRowImgDragAndDrop == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups_row__img__edit;
      ImageView fragmentCreateActivityGroupsRowImgEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsRowImgEdit == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups_row__label__title;
      TextView fragmentCreateActivityGroupsRowLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsRowLabelTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentCreateActivityGroupsRowBinding((ConstraintLayout) rootView,
          fragmentCreateActivityGroupsRowCheckBoxCaptain,
          fragmentCreateActivityGroupsRowImgDragAndDrop, fragmentCreateActivityGroupsRowImgEdit,
          fragmentCreateActivityGroupsRowLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
