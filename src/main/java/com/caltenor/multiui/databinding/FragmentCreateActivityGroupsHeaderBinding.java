/*
 * Inflates or wraps the fragment_create_activity_groups_header layout and exposes four of its
 * children as final, typed fields. Both inflate overloads pass the new root to bind, which looks
 * up the delete image, edit image, title input and captain label in that order. It builds the
 * instance only if all four are found, and otherwise throws a NullPointerException naming the
 * first id missing.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentCreateActivityGroupsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentCreateActivityGroupsHeaderImgDelete;

  @NonNull
  public final ImageView fragmentCreateActivityGroupsHeaderImgEdit;

  @NonNull
  public final EditText fragmentCreateActivityGroupsHeaderInputTitle;

  @NonNull
  public final TextView fragmentCreateActivityGroupsHeaderLabelCaptain;

  /**
   * Private, so instances come only from bind with views already checked for null; the two
   * ImageView parameters share a type, so swapping them would compile yet bind delete and edit to
   * each other's fields.
   */
  private FragmentCreateActivityGroupsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentCreateActivityGroupsHeaderImgDelete,
      @NonNull ImageView fragmentCreateActivityGroupsHeaderImgEdit,
      @NonNull EditText fragmentCreateActivityGroupsHeaderInputTitle,
      @NonNull TextView fragmentCreateActivityGroupsHeaderLabelCaptain) {
    this.rootView = rootView;
    this.fragmentCreateActivityGroupsHeaderImgDelete = fragmentCreateActivityGroupsHeaderImgDelete;
    this.fragmentCreateActivityGroupsHeaderImgEdit = fragmentCreateActivityGroupsHeaderImgEdit;
    this.fragmentCreateActivityGroupsHeaderInputTitle = fragmentCreateActivityGroupsHeaderInputTitle;
    this.fragmentCreateActivityGroupsHeaderLabelCaptain = fragmentCreateActivityGroupsHeaderLabelCaptain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateActivityGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateActivityGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_create_activity_groups_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateActivityGroupsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if only the edit image is absent, the delete lookup succeeds, id becomes
    // R.id.fragment_create_activity_groups_header__img__edit, the block breaks, and the title and
    // captain are never looked up.
    missingId: {
      id = R.id.fragment_create_activity_groups_header__img__delete;
      ImageView fragmentCreateActivityGroupsHeaderImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsHeaderImgDelete == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups_header__img__edit;
      ImageView fragmentCreateActivityGroupsHeaderImgEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsHeaderImgEdit == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups_header__input__title;
      EditText fragmentCreateActivityGroupsHeaderInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsHeaderInputTitle == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups_header__label__captain;
      TextView fragmentCreateActivityGroupsHeaderLabelCaptain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsHeaderLabelCaptain == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all four lookups, so a root of
      // another type throws ClassCastException.
      return new FragmentCreateActivityGroupsHeaderBinding((ConstraintLayout) rootView,
          fragmentCreateActivityGroupsHeaderImgDelete, fragmentCreateActivityGroupsHeaderImgEdit,
          fragmentCreateActivityGroupsHeaderInputTitle, fragmentCreateActivityGroupsHeaderLabelCaptain);
    }
    // Converts the id of the first missing view into its resource name for the message, so it
    // names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
