/*
 * Gives typed access to the views of the fragment_widget_kinder_main layout: two images, a name
 * label, a RecyclerView, and the root layout exposed under a second name. Both inflate methods
 * build the tree and end in bind, which looks up four views by id. If all are found it builds the
 * binding through the private constructor; otherwise it throws, naming the first missing id.
 * Unlike the other fields, relativeLayout is not searched for but is the root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentWidgetKinderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentWidgetKinderMainImgKinderNameBackground;

  @NonNull
  public final ImageView fragmentWidgetKinderMainImgProfilePicture;

  @NonNull
  public final TextView fragmentWidgetKinderMainLabelKinderName;

  @NonNull
  public final RecyclerView fragmentWidgetKinderMainListAvatarList;

  /**
   * Typed ConstraintLayout and set by bind to the same object as rootView, so changes made through
   * it or through getRoot() affect one view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Private; bind supplies rootView twice, once as the root and once as relativeLayout.
   */
  private FragmentWidgetKinderMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentWidgetKinderMainImgKinderNameBackground,
      @NonNull ImageView fragmentWidgetKinderMainImgProfilePicture,
      @NonNull TextView fragmentWidgetKinderMainLabelKinderName,
      @NonNull RecyclerView fragmentWidgetKinderMainListAvatarList,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.fragmentWidgetKinderMainImgKinderNameBackground = fragmentWidgetKinderMainImgKinderNameBackground;
    this.fragmentWidgetKinderMainImgProfilePicture = fragmentWidgetKinderMainImgProfilePicture;
    this.fragmentWidgetKinderMainLabelKinderName = fragmentWidgetKinderMainLabelKinderName;
    this.fragmentWidgetKinderMainListAvatarList = fragmentWidgetKinderMainListAvatarList;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetKinderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetKinderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to the attachToParent flag; parent must be non-null when
    // that flag is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_widget_kinder_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetKinderMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null lookup jumps to the throw with id on the failing id. The avatar list is checked
    // last, so it is reported only if the three views before it exist.
    missingId: {
      id = R.id.fragment_widget_kinder_main__img__kinder_name_background;
      ImageView fragmentWidgetKinderMainImgKinderNameBackground = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWidgetKinderMainImgKinderNameBackground == null) {
        break missingId;
      }

      id = R.id.fragment_widget_kinder_main__img__profile_picture;
      ImageView fragmentWidgetKinderMainImgProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWidgetKinderMainImgProfilePicture == null) {
        break missingId;
      }

      id = R.id.fragment_widget_kinder_main__label__kinder_name;
      TextView fragmentWidgetKinderMainLabelKinderName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWidgetKinderMainLabelKinderName == null) {
        break missingId;
      }

      id = R.id.fragment_widget_kinder_main__list__avatar_list;
      RecyclerView fragmentWidgetKinderMainListAvatarList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWidgetKinderMainListAvatarList == null) {
        break missingId;
      }

      // The root view itself is the layout exposed as relativeLayout.
      ConstraintLayout relativeLayoutView = (ConstraintLayout) rootView;

      // Reached only when all four lookups succeeded; the cast just above throws
      // ClassCastException for a root of another type, so the missing-view path below never
      // handles that case.
      return new FragmentWidgetKinderMainBinding((ConstraintLayout) rootView,
          fragmentWidgetKinderMainImgKinderNameBackground, fragmentWidgetKinderMainImgProfilePicture,
          fragmentWidgetKinderMainLabelKinderName, fragmentWidgetKinderMainListAvatarList,
          relativeLayoutView);
    }
    // Resource name of the failed id, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
