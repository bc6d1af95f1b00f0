/*
 * Binds the home_screen_widget_last_activities_row layout, a LinearLayout root with a name
 * container, an image and four labels, to one object with typed fields. Both inflate overloads
 * inflate that layout and pass the root to bind. bind looks up each child in a fixed order, takes
 * the parent container from the root itself, and either builds the binding or throws naming the
 * first missing id.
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

public final class HomeScreenWidgetLastActivitiesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeScreenWidgetLastActivitiesRowContainerActivitiesName;

  /**
   * Holds the same object as rootView, because bind fills it from a cast of the root; getRoot and
   * this field therefore return the same view.
   */
  @NonNull
  public final LinearLayout homeScreenWidgetLastActivitiesRowContainerParent;

  @NonNull
  public final ImageView homeScreenWidgetLastActivitiesRowImgActivitiesImage;

  @NonNull
  public final TextView homeScreenWidgetLastActivitiesRowLabelActivitiesTitle;

  @NonNull
  public final TextView homeScreenWidgetLastActivitiesRowLabelActivitiesType;

  @NonNull
  public final TextView homeScreenWidgetLastActivitiesRowLabelDate;

  @NonNull
  public final TextView homeScreenWidgetLastActivitiesRowLabelSubject;

  /**
   * Only bind calls this, after every lookup has succeeded, so all seven views passed in are
   * non-null.
   */
  private HomeScreenWidgetLastActivitiesRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeScreenWidgetLastActivitiesRowContainerActivitiesName,
      @NonNull LinearLayout homeScreenWidgetLastActivitiesRowContainerParent,
      @NonNull ImageView homeScreenWidgetLastActivitiesRowImgActivitiesImage,
      @NonNull TextView homeScreenWidgetLastActivitiesRowLabelActivitiesTitle,
      @NonNull TextView homeScreenWidgetLastActivitiesRowLabelActivitiesType,
      @NonNull TextView homeScreenWidgetLastActivitiesRowLabelDate,
      @NonNull TextView homeScreenWidgetLastActivitiesRowLabelSubject) {
    this.rootView = rootView;
    this.homeScreenWidgetLastActivitiesRowContainerActivitiesName = homeScreenWidgetLastActivitiesRowContainerActivitiesName;
    this.homeScreenWidgetLastActivitiesRowContainerParent = homeScreenWidgetLastActivitiesRowContainerParent;
    this.homeScreenWidgetLastActivitiesRowImgActivitiesImage = homeScreenWidgetLastActivitiesRowImgActivitiesImage;
    this.homeScreenWidgetLastActivitiesRowLabelActivitiesTitle = homeScreenWidgetLastActivitiesRowLabelActivitiesTitle;
    this.homeScreenWidgetLastActivitiesRowLabelActivitiesType = homeScreenWidgetLastActivitiesRowLabelActivitiesType;
    this.homeScreenWidgetLastActivitiesRowLabelDate = homeScreenWidgetLastActivitiesRowLabelDate;
    this.homeScreenWidgetLastActivitiesRowLabelSubject = homeScreenWidgetLastActivitiesRowLabelSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenWidgetLastActivitiesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenWidgetLastActivitiesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout parameters from parent while
    // still returning the row's root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.home_screen_widget_last_activities_row, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenWidgetLastActivitiesRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This lookup runs before the root is cast below. A root that is not a LinearLayout
      // therefore throws the missing-view exception if it lacks this container, but a
      // ClassCastException if it has it.
      id = R.id.home_screen_widget_last_activities_row__container__activities_name;
      LinearLayout homeScreenWidgetLastActivitiesRowContainerActivitiesName = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesRowContainerActivitiesName == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, because findChildViewById searches only the views
      // below the root and never the root itself.
      LinearLayout homeScreenWidgetLastActivitiesRowContainerParent = (LinearLayout) rootView;

      id = R.id.home_screen_widget_last_activities_row__img__activities_image;
      ImageView homeScreenWidgetLastActivitiesRowImgActivitiesImage = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesRowImgActivitiesImage == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_activities_row__label__activities_title;
      TextView homeScreenWidgetLastActivitiesRowLabelActivitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesRowLabelActivitiesTitle == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_activities_row__label__activities_type;
      TextView homeScreenWidgetLastActivitiesRowLabelActivitiesType = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesRowLabelActivitiesType == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_activities_row__label__date;
      TextView homeScreenWidgetLastActivitiesRowLabelDate = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesRowLabelDate == null) {
        break missingId;
      }

      // Last check; if only the subject label is missing, id holds the label__subject id when the
      // block is left, and the exception names that label.
      id = R.id.home_screen_widget_last_activities_row__label__subject;
      TextView homeScreenWidgetLastActivitiesRowLabelSubject = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesRowLabelSubject == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and, through the local above, as
      // the parent container, so the two fields share one object.
      return new HomeScreenWidgetLastActivitiesRowBinding((LinearLayout) rootView,
          homeScreenWidgetLastActivitiesRowContainerActivitiesName,
          homeScreenWidgetLastActivitiesRowContainerParent,
          homeScreenWidgetLastActivitiesRowImgActivitiesImage,
          homeScreenWidgetLastActivitiesRowLabelActivitiesTitle,
          homeScreenWidgetLastActivitiesRowLabelActivitiesType,
          homeScreenWidgetLastActivitiesRowLabelDate, homeScreenWidgetLastActivitiesRowLabelSubject);
    }
    // Reached only through a break; id then holds the id of the lookup that failed, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
