/*
 * Binds the home_screen_widget_last_resource_row layout, a LinearLayout root with a name
 * container, an image and two labels, to one object with typed fields. The inflate overloads
 * inflate that layout and hand the root to bind. bind first takes the parent container from the
 * root by cast, then looks up the four children in a fixed order, and either builds the binding or
 * throws with the name of the first missing child.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class HomeScreenWidgetLastResourceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from a cast of the root instead
   * of a lookup.
   */
  @NonNull
  public final LinearLayout homeScreenWidgetLastResourceRowContainerParent;

  @NonNull
  public final LinearLayout homeScreenWidgetLastResourceRowContainerResourceName;

  @NonNull
  public final ImageView homeScreenWidgetLastResourceRowImgResourceImage;

  @NonNull
  public final TextView homeScreenWidgetLastResourceRowLabelResourceTitle;

  @NonNull
  public final TextView homeScreenWidgetLastResourceRowLabelResourceType;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only once all four
   * lookups have returned a view.
   */
  private HomeScreenWidgetLastResourceRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeScreenWidgetLastResourceRowContainerParent,
      @NonNull LinearLayout homeScreenWidgetLastResourceRowContainerResourceName,
      @NonNull ImageView homeScreenWidgetLastResourceRowImgResourceImage,
      @NonNull TextView homeScreenWidgetLastResourceRowLabelResourceTitle,
      @NonNull TextView homeScreenWidgetLastResourceRowLabelResourceType) {
    this.rootView = rootView;
    this.homeScreenWidgetLastResourceRowContainerParent = homeScreenWidgetLastResourceRowContainerParent;
    this.homeScreenWidgetLastResourceRowContainerResourceName = homeScreenWidgetLastResourceRowContainerResourceName;
    this.homeScreenWidgetLastResourceRowImgResourceImage = homeScreenWidgetLastResourceRowImgResourceImage;
    this.homeScreenWidgetLastResourceRowLabelResourceTitle = homeScreenWidgetLastResourceRowLabelResourceTitle;
    this.homeScreenWidgetLastResourceRowLabelResourceType = homeScreenWidgetLastResourceRowLabelResourceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenWidgetLastResourceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenWidgetLastResourceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters and returns the layout's own root, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.home_screen_widget_last_resource_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenWidgetLastResourceRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes before every lookup, so a root that is not a LinearLayout fails at
      // once with ClassCastException, even if children are also missing. It is a cast because
      // findChildViewById never returns the root itself.
      LinearLayout homeScreenWidgetLastResourceRowContainerParent = (LinearLayout) rootView;

      id = R.id.home_screen_widget_last_resource_row__container__resource_name;
      LinearLayout homeScreenWidgetLastResourceRowContainerResourceName = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceRowContainerResourceName == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_resource_row__img__resource_image;
      ImageView homeScreenWidgetLastResourceRowImgResourceImage = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceRowImgResourceImage == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_resource_row__label__resource_title;
      TextView homeScreenWidgetLastResourceRowLabelResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceRowLabelResourceTitle == null) {
        break missingId;
      }

      // Final check. For example, if the title label is found but the type label is not, id holds
      // the label__resource_type id and the exception names it.
      id = R.id.home_screen_widget_last_resource_row__label__resource_type;
      TextView homeScreenWidgetLastResourceRowLabelResourceType = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceRowLabelResourceType == null) {
        break missingId;
      }

      return new HomeScreenWidgetLastResourceRowBinding((LinearLayout) rootView,
          homeScreenWidgetLastResourceRowContainerParent,
          homeScreenWidgetLastResourceRowContainerResourceName,
          homeScreenWidgetLastResourceRowImgResourceImage,
          homeScreenWidgetLastResourceRowLabelResourceTitle,
          homeScreenWidgetLastResourceRowLabelResourceType);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName turns
    // that into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
