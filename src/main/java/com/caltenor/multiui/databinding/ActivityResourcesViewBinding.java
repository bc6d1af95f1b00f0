/*
 * Holds typed references to the resources screen's views under a ConstraintLayout root: a
 * ConstraintLayout container, a FrameLayout container and an ImageView. Both inflate methods build
 * R.layout.activity_resources_view and pass the root to bind. bind looks up the three ids in a
 * fixed order and throws on the first one that is missing, so a binding it returns holds no nulls.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ActivityResourcesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root. It is a separate object from rootView because bind
   * finds it by id rather than by casting the root.
   */
  @NonNull
  public final ConstraintLayout activityResourcesViewContainerCloseButton;

  @NonNull
  public final FrameLayout activityResourcesViewContainerResourceList;

  @NonNull
  public final ImageView activityResourcesViewImgCloseButton;

  private ActivityResourcesViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout activityResourcesViewContainerCloseButton,
      @NonNull final FrameLayout activityResourcesViewContainerResourceList,
      @NonNull final ImageView activityResourcesViewImgCloseButton) {
    this.rootView = rootView;
    this.activityResourcesViewContainerCloseButton = activityResourcesViewContainerCloseButton;
    this.activityResourcesViewContainerResourceList = activityResourcesViewContainerResourceList;
    this.activityResourcesViewImgCloseButton = activityResourcesViewImgCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourcesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourcesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own ConstraintLayout. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_resources_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourcesViewBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The checks run in this order: container, then list, then image. The first one that is
      // missing is the id that gets reported.
      id = R.id.activity_resources_view__container__close_button;
      ConstraintLayout activityResourcesViewContainerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (activityResourcesViewContainerCloseButton == null) {
        break missingId;
      }
      id = R.id.activity_resources_view__container__resource_list;
      FrameLayout activityResourcesViewContainerResourceList = ViewBindings.findChildViewById(rootView, id);
      if (activityResourcesViewContainerResourceList == null) {
        break missingId;
      }
      id = R.id.activity_resources_view__img__close_button;
      ImageView activityResourcesViewImgCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (activityResourcesViewImgCloseButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. All three children are known
      // to be non-null at this point.
      return new ActivityResourcesViewBinding((ConstraintLayout) rootView,
          activityResourcesViewContainerCloseButton, activityResourcesViewContainerResourceList,
          activityResourcesViewImgCloseButton);
    }
    // Reached only through a break. For example, a layout without the image would give a message
    // ending in id/activity_resources_view__img__close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
