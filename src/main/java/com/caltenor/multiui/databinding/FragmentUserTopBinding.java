/*
 * Gives typed access to four views of the fragment_user_top layout: two avatar images and two text
 * labels under a ConstraintLayout root. The inflate methods build the tree and pass it to bind,
 * which looks up each view by id. Only if all four are found does it store them with the root in
 * final fields; otherwise it throws, naming the first missing id.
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

public final class FragmentUserTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentUserTopImgDefaultAvatar;

  @NonNull
  public final ImageView fragmentUserTopImgUserAvatar;

  @NonNull
  public final TextView fragmentUserTopLabelUserName;

  @NonNull
  public final TextView fragmentUserTopLabelUserType;

  /**
   * Private: instances come only from bind, once all four lookups have succeeded.
   */
  private FragmentUserTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentUserTopImgDefaultAvatar,
      @NonNull ImageView fragmentUserTopImgUserAvatar,
      @NonNull TextView fragmentUserTopLabelUserName, @NonNull TextView fragmentUserTopLabelUserType) {
    this.rootView = rootView;
    this.fragmentUserTopImgDefaultAvatar = fragmentUserTopImgDefaultAvatar;
    this.fragmentUserTopImgUserAvatar = fragmentUserTopImgUserAvatar;
    this.fragmentUserTopLabelUserName = fragmentUserTopLabelUserName;
    this.fragmentUserTopLabelUserType = fragmentUserTopLabelUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When attachToParent is true the root is added with
    // addView, which needs parent to be non-null, and bind runs after that.
    View root = inflater.inflate(R.layout.fragment_user_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out to the throw with id left on the failing id. Views are checked in
    // the order default avatar, user avatar, user name, user type, so the earliest missing one is
    // named.
    missingId: {
      id = R.id.fragment_user_top__img__default_avatar;
      ImageView fragmentUserTopImgDefaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserTopImgDefaultAvatar == null) {
        break missingId;
      }

      id = R.id.fragment_user_top__img__user_avatar;
      ImageView fragmentUserTopImgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserTopImgUserAvatar == null) {
        break missingId;
      }

      id = R.id.fragment_user_top__label__user_name;
      TextView fragmentUserTopLabelUserName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserTopLabelUserName == null) {
        break missingId;
      }

      id = R.id.fragment_user_top__label__user_type;
      TextView fragmentUserTopLabelUserType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserTopLabelUserType == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only here, after all lookups; a root of another type
      // gives ClassCastException.
      return new FragmentUserTopBinding((ConstraintLayout) rootView,
          fragmentUserTopImgDefaultAvatar, fragmentUserTopImgUserAvatar,
          fragmentUserTopLabelUserName, fragmentUserTopLabelUserType);
    }
    // Converts id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
