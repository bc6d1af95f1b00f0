/*
 * Binds the home_screen_widget_last_activities layout, a LinearLayout root with three containers,
 * three images, three labels and a ListView, to one object with typed fields. Both inflate
 * overloads inflate that layout and pass the root to bind, which can also be called on a root the
 * caller already holds. bind checks all ten children in a fixed order; if every one is found it
 * builds the binding, otherwise it stops at the first absent view and throws with that view's
 * resource name. No state is shared between calls; each call yields a new, independent binding.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class HomeScreenWidgetLastActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once in the constructor, and because bind builds an instance only
   * after all ten lookups succeed, none of them is ever null.
   */
  @NonNull
  public final LinearLayout homeScreenWidgetLastActivitiesContainerEmptyActivities;

  @NonNull
  public final LinearLayout homeScreenWidgetLastActivitiesContainerList;

  @NonNull
  public final LinearLayout homeScreenWidgetLastActivitiesContainerUnavailable;

  @NonNull
  public final ImageView homeScreenWidgetLastActivitiesImgEmptyActivities;

  @NonNull
  public final ImageView homeScreenWidgetLastActivitiesImgLineSeparator;

  @NonNull
  public final ImageView homeScreenWidgetLastActivitiesImgUnavailable;

  @NonNull
  public final TextView homeScreenWidgetLastActivitiesLabelEmptyActivities;

  @NonNull
  public final TextView homeScreenWidgetLastActivitiesLabelTitle;

  @NonNull
  public final TextView homeScreenWidgetLastActivitiesLabelUnavailable;

  @NonNull
  public final ListView homeScreenWidgetLastActivitiesListViewActivities;

  /**
   * Private, so bind is the only caller; the argument order here must match the order bind passes
   * the ten views in, since several share a type and a swap would still compile.
   */
  private HomeScreenWidgetLastActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeScreenWidgetLastActivitiesContainerEmptyActivities,
      @NonNull LinearLayout homeScreenWidgetLastActivitiesContainerList,
      @NonNull LinearLayout homeScreenWidgetLastActivitiesContainerUnavailable,
      @NonNull ImageView homeScreenWidgetLastActivitiesImgEmptyActivities,
      @NonNull ImageView homeScreenWidgetLastActivitiesImgLineSeparator,
      @NonNull ImageView homeScreenWidgetLastActivitiesImgUnavailable,
      @NonNull TextView homeScreenWidgetLastActivitiesLabelEmptyActivities,
      @NonNull TextView homeScreenWidgetLastActivitiesLabelTitle,
      @NonNull TextView homeScreenWidgetLastActivitiesLabelUnavailable,
      @NonNull ListView homeScreenWidgetLastActivitiesListViewActivities) {
    this.rootView = rootView;
    this.homeScreenWidgetLastActivitiesContainerEmptyActivities = homeScreenWidgetLastActivitiesContainerEmptyActivities;
    this.homeScreenWidgetLastActivitiesContainerList = homeScreenWidgetLastActivitiesContainerList;
    this.homeScreenWidgetLastActivitiesContainerUnavailable = homeScreenWidgetLastActivitiesContainerUnavailable;
    this.homeScreenWidgetLastActivitiesImgEmptyActivities = homeScreenWidgetLastActivitiesImgEmptyActivities;
    this.homeScreenWidgetLastActivitiesImgLineSeparator = homeScreenWidgetLastActivitiesImgLineSeparator;
    this.homeScreenWidgetLastActivitiesImgUnavailable = homeScreenWidgetLastActivitiesImgUnavailable;
    this.homeScreenWidgetLastActivitiesLabelEmptyActivities = homeScreenWidgetLastActivitiesLabelEmptyActivities;
    this.homeScreenWidgetLastActivitiesLabelTitle = homeScreenWidgetLastActivitiesLabelTitle;
    this.homeScreenWidgetLastActivitiesLabelUnavailable = homeScreenWidgetLastActivitiesLabelUnavailable;
    this.homeScreenWidgetLastActivitiesListViewActivities = homeScreenWidgetLastActivitiesListViewActivities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenWidgetLastActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenWidgetLastActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater still uses parent for layout parameters but returns the
    // layout's LinearLayout root, not parent, which is what bind and the cast in it expect.
    View root = inflater.inflate(R.layout.home_screen_widget_last_activities, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenWidgetLastActivitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned just before each lookup, so when a break leaves the block it still holds
      // the id of the view that was just not found.
      id = R.id.home_screen_widget_last_activities__container__empty_activities;
      LinearLayout homeScreenWidgetLastActivitiesContainerEmptyActivities = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesContainerEmptyActivities == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_activities__container__list;
      LinearLayout homeScreenWidgetLastActivitiesContainerList = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesContainerList == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_activities__container__unavailable;
      LinearLayout homeScreenWidgetLastActivitiesContainerUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesContainerUnavailable == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_activities__img__empty_activities;
      ImageView homeScreenWidgetLastActivitiesImgEmptyActivities = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesImgEmptyActivities == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_activities__img__line_separator;
      ImageView homeScreenWidgetLastActivitiesImgLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesImgLineSeparator == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_activities__img__unavailable;
      ImageView homeScreenWidgetLastActivitiesImgUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesImgUnavailable == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_activities__label__empty_activities;
      TextView homeScreenWidgetLastActivitiesLabelEmptyActivities = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesLabelEmptyActivities == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_activities__label__title;
      TextView homeScreenWidgetLastActivitiesLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesLabelTitle == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_activities__label__unavailable;
      TextView homeScreenWidgetLastActivitiesLabelUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesLabelUnavailable == null) {
        break missingId;
      }

      // Last of the ten checks. For example, if only the ListView is absent, the nine earlier
      // checks pass, id ends as the list_view__activities id, and the exception names that view.
      id = R.id.home_screen_widget_last_activities__list_view__activities;
      ListView homeScreenWidgetLastActivitiesListViewActivities = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastActivitiesListViewActivities == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all ten lookups have passed.
      return new HomeScreenWidgetLastActivitiesBinding((LinearLayout) rootView,
          homeScreenWidgetLastActivitiesContainerEmptyActivities,
          homeScreenWidgetLastActivitiesContainerList,
          homeScreenWidgetLastActivitiesContainerUnavailable,
          homeScreenWidgetLastActivitiesImgEmptyActivities,
          homeScreenWidgetLastActivitiesImgLineSeparator,
          homeScreenWidgetLastActivitiesImgUnavailable,
          homeScreenWidgetLastActivitiesLabelEmptyActivities,
          homeScreenWidgetLastActivitiesLabelTitle, homeScreenWidgetLastActivitiesLabelUnavailable,
          homeScreenWidgetLastActivitiesListViewActivities);
    }
    // getResourceName returns the full name in package:type/entry form, so the message shows the
    // view's id name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so that is the type a caller who wants to
    // handle a missing view has to catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
