/*
 * Gives typed access to the three ImageView children of the user_page_layout layout under a
 * ConstraintLayout root: a delete button image, a frame and a profile photo. inflate creates the
 * views, and bind looks up each child by ID, returning a holder only when all three are present.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class UserPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userPageImgButtonDelete;

  @NonNull
  public final ImageView userPageImgFrame;

  @NonNull
  public final ImageView userPageImgProfilePhoto;

  private UserPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userPageImgButtonDelete, @NonNull ImageView userPageImgFrame,
      @NonNull ImageView userPageImgProfilePhoto) {
    this.rootView = rootView;
    this.userPageImgButtonDelete = userPageImgButtonDelete;
    this.userPageImgFrame = userPageImgFrame;
    this.userPageImgProfilePhoto = userPageImgProfilePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root, so bind sees it; adding to parent
    // happens next only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run delete button, frame, then profile photo; a break leaves id at the first missing
    // one, so if only the profile photo is absent the error names user_page__img__profile_photo.
    missingId: {
      id = R.id.user_page__img__button_delete;
      ImageView userPageImgButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (userPageImgButtonDelete == null) {
        break missingId;
      }

      id = R.id.user_page__img__frame;
      ImageView userPageImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (userPageImgFrame == null) {
        break missingId;
      }

      id = R.id.user_page__img__profile_photo;
      ImageView userPageImgProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPageImgProfilePhoto == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout.
      return new UserPageLayoutBinding((ConstraintLayout) rootView, userPageImgButtonDelete,
          userPageImgFrame, userPageImgProfilePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
