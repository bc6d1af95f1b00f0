/*
 * Gives typed access to item_list_avatar: a ConstraintLayout root with one ImageView child. Both
 * inflate overloads build the tree and call bind. bind finds the image by id and returns the
 * holder, or throws naming that id when it is absent.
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

public final class ItemListAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewAvatar;

  private ItemListAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewAvatar) {
    this.rootView = rootView;
    this.imgViewAvatar = imgViewAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no parent layout params. The caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    // With a single lookup, the only id that can reach the exception is R.id.imgViewAvatar.
    missingId: {
      id = R.id.imgViewAvatar;
      // findChildViewById returns null when no descendant has the id, and casts a found view to
      // ImageView. A view of another type throws ClassCastException rather than breaking.
      ImageView imgViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAvatar == null) {
        break missingId;
      }

      // The root cast happens only after the image is found. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new ItemListAvatarBinding((ConstraintLayout) rootView, imgViewAvatar);
    }
    // Reached only by the break. getResourceName gives the readable name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
