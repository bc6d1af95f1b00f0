/*
 * Gives typed access to item_list_avatar_kinder: a ConstraintLayout root with one ImageView child,
 * lyAvatar5. Both inflate overloads lead to bind, which finds that child by id and returns the
 * holder, or throws a NullPointerException naming the id if it is absent.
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

public final class ItemListAvatarKinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lyAvatar5;

  private ItemListAvatarKinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lyAvatar5) {
    this.rootView = rootView;
    this.lyAvatar5 = lyAvatar5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAvatarKinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAvatarKinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent.
    // That root is what bind searches.
    View root = inflater.inflate(R.layout.item_list_avatar_kinder, parent, false);
    // If this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAvatarKinderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    // There is only one lookup, so a break always leaves id at R.id.lyAvatar5.
    missingId: {
      id = R.id.lyAvatar5;
      // A view with this id that is not an ImageView throws ClassCastException from the typed
      // lookup instead of breaking.
      ImageView lyAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (lyAvatar5 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after lyAvatar5 is found. A root of another type
      // fails here.
      return new ItemListAvatarKinderBinding((ConstraintLayout) rootView, lyAvatar5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
