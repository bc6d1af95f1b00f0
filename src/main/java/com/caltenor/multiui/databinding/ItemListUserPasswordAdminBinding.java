/*
 * Binds the item_list_user_password_admin row layout to typed references: a ConstraintLayout root
 * holding two ImageViews and a username TextView. Callers either inflate the layout through
 * inflate, which always ends in bind, or pass a view tree inflated elsewhere straight to bind.
 * bind looks up each child by ID and builds the instance only when every lookup succeeds, so every
 * public field is non-null once an instance exists. If a child is absent, bind throws and names
 * the first missing ID instead of returning a partial binding.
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

public final class ItemListUserPasswordAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout itemListUserPasswordAdminContainerParent;

  @NonNull
  public final ImageView itemListUserPasswordAdminImgArrow;

  @NonNull
  public final ImageView itemListUserPasswordAdminImgUserAvatar;

  @NonNull
  public final TextView itemListUserPasswordAdminLabelUsername;

  private ItemListUserPasswordAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemListUserPasswordAdminContainerParent,
      @NonNull ImageView itemListUserPasswordAdminImgArrow,
      @NonNull ImageView itemListUserPasswordAdminImgUserAvatar,
      @NonNull TextView itemListUserPasswordAdminLabelUsername) {
    this.rootView = rootView;
    this.itemListUserPasswordAdminContainerParent = itemListUserPasswordAdminContainerParent;
    this.itemListUserPasswordAdminImgArrow = itemListUserPasswordAdminImgArrow;
    this.itemListUserPasswordAdminImgUserAvatar = itemListUserPasswordAdminImgUserAvatar;
    this.itemListUserPasswordAdminLabelUsername = itemListUserPasswordAdminLabelUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the view is created detached and has no container to
   * take layout params from.
   */
  @NonNull
  public static ItemListUserPasswordAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListUserPasswordAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only uses parent to build layout params and does not attach;
    // attaching, when asked, happens in the next step. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_list_user_password_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListUserPasswordAdminBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order and each one sets id first, so after a break id names the view
    // that was not found.
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemListUserPasswordAdminContainerParent = (ConstraintLayout) rootView;

      id = R.id.item_list_user_password_admin__img__arrow;
      ImageView itemListUserPasswordAdminImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemListUserPasswordAdminImgArrow == null) {
        break missingId;
      }

      id = R.id.item_list_user_password_admin__img__user_avatar;
      ImageView itemListUserPasswordAdminImgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemListUserPasswordAdminImgUserAvatar == null) {
        break missingId;
      }

      id = R.id.item_list_user_password_admin__label__username;
      TextView itemListUserPasswordAdminLabelUsername = ViewBindings.findChildViewById(rootView, id);
      if (itemListUserPasswordAdminLabelUsername == null) {
        break missingId;
      }

      return new ItemListUserPasswordAdminBinding((ConstraintLayout) rootView,
          itemListUserPasswordAdminContainerParent, itemListUserPasswordAdminImgArrow,
          itemListUserPasswordAdminImgUserAvatar, itemListUserPasswordAdminLabelUsername);
    }
    // getResourceName turns the numeric ID into a readable name, in package:id/name form, such as
    // item_list_user_password_admin__label__username when the username label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
