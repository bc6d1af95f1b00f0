/*
 * Holds typed references to the views of the home_screen_widget_last_resources layout: a
 * LinearLayout root with three containers, three images, three labels and a ListView. Callers get
 * an instance from either inflate overload, which inflates the layout and hands the new root to
 * bind. They can also call bind directly on a view tree they already have. bind looks up all ten
 * child views by id and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding never holds a null field. The fields are final, so a binding stays tied to the
 * one view tree it was built from.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Each public field is
 * set once in the private constructor, and bind only calls that constructor after every lookup has
 * succeeded.
 */
public final class HomeScreenWidgetLastResourcesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, whose return type
   * is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeScreenWidgetLastResourceContainerEmptyResources;

  @NonNull
  public final LinearLayout homeScreenWidgetLastResourceContainerList;

  @NonNull
  public final LinearLayout homeScreenWidgetLastResourceContainerUnavailable;

  @NonNull
  public final ImageView homeScreenWidgetLastResourceImgEmptyResources;

  @NonNull
  public final ImageView homeScreenWidgetLastResourceImgLineSeparator;

  @NonNull
  public final ImageView homeScreenWidgetLastResourceImgUnavailable;

  @NonNull
  public final TextView homeScreenWidgetLastResourceLabelEmptyResources;

  @NonNull
  public final TextView homeScreenWidgetLastResourceLabelTitle;

  @NonNull
  public final TextView homeScreenWidgetLastResourceLabelUnavailable;

  @NonNull
  public final ListView homeScreenWidgetLastResourceListViewResources;

  /**
   * Private, so bind is the only way to build an instance, and every argument therefore comes from
   * the same view tree. Adding a view means changing this signature, the fields and the single
   * call in bind together.
   */
  private HomeScreenWidgetLastResourcesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeScreenWidgetLastResourceContainerEmptyResources,
      @NonNull LinearLayout homeScreenWidgetLastResourceContainerList,
      @NonNull LinearLayout homeScreenWidgetLastResourceContainerUnavailable,
      @NonNull ImageView homeScreenWidgetLastResourceImgEmptyResources,
      @NonNull ImageView homeScreenWidgetLastResourceImgLineSeparator,
      @NonNull ImageView homeScreenWidgetLastResourceImgUnavailable,
      @NonNull TextView homeScreenWidgetLastResourceLabelEmptyResources,
      @NonNull TextView homeScreenWidgetLastResourceLabelTitle,
      @NonNull TextView homeScreenWidgetLastResourceLabelUnavailable,
      @NonNull ListView homeScreenWidgetLastResourceListViewResources) {
    this.rootView = rootView;
    this.homeScreenWidgetLastResourceContainerEmptyResources = homeScreenWidgetLastResourceContainerEmptyResources;
    this.homeScreenWidgetLastResourceContainerList = homeScreenWidgetLastResourceContainerList;
    this.homeScreenWidgetLastResourceContainerUnavailable = homeScreenWidgetLastResourceContainerUnavailable;
    this.homeScreenWidgetLastResourceImgEmptyResources = homeScreenWidgetLastResourceImgEmptyResources;
    this.homeScreenWidgetLastResourceImgLineSeparator = homeScreenWidgetLastResourceImgLineSeparator;
    this.homeScreenWidgetLastResourceImgUnavailable = homeScreenWidgetLastResourceImgUnavailable;
    this.homeScreenWidgetLastResourceLabelEmptyResources = homeScreenWidgetLastResourceLabelEmptyResources;
    this.homeScreenWidgetLastResourceLabelTitle = homeScreenWidgetLastResourceLabelTitle;
    this.homeScreenWidgetLastResourceLabelUnavailable = homeScreenWidgetLastResourceLabelUnavailable;
    this.homeScreenWidgetLastResourceListViewResources = homeScreenWidgetLastResourceListViewResources;
  }

  /**
   * Returns the same root instance that was passed to bind; placing it in a parent is up to the
   * caller unless inflate was asked to attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters derived from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static HomeScreenWidgetLastResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so bind always receives the layout's own root
   * rather than the parent. Passing parent still lets the inflater build layout parameters for the
   * root. When attachToParent is true, the root is added by hand with addView, so parent must then
   * be non-null. Because bind runs after that, a missing view throws only after the root is
   * already in the parent.
   */
  @NonNull
  public static HomeScreenWidgetLastResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_screen_widget_last_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the ten ids. The root itself must be a LinearLayout, or
   * the cast at the end throws ClassCastException.
   */
  @NonNull
  public static HomeScreenWidgetLastResourcesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path, with id still holding the id that failed. Lookups run in a fixed order, so the
    // first absent view in that order is the one reported. For example, if both the list container
    // and the title label are absent, the error names the list container, because it is checked
    // first.
    missingId: {
      id = R.id.home_screen_widget_last_resource__container__empty_resources;
      LinearLayout homeScreenWidgetLastResourceContainerEmptyResources = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceContainerEmptyResources == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_resource__container__list;
      LinearLayout homeScreenWidgetLastResourceContainerList = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceContainerList == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_resource__container__unavailable;
      LinearLayout homeScreenWidgetLastResourceContainerUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceContainerUnavailable == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_resource__img__empty_resources;
      ImageView homeScreenWidgetLastResourceImgEmptyResources = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceImgEmptyResources == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_resource__img__line_separator;
      ImageView homeScreenWidgetLastResourceImgLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceImgLineSeparator == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_resource__img__unavailable;
      ImageView homeScreenWidgetLastResourceImgUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceImgUnavailable == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_resource__label__empty_resources;
      TextView homeScreenWidgetLastResourceLabelEmptyResources = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceLabelEmptyResources == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_resource__label__title;
      TextView homeScreenWidgetLastResourceLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceLabelTitle == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_resource__label__unavailable;
      TextView homeScreenWidgetLastResourceLabelUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceLabelUnavailable == null) {
        break missingId;
      }

      id = R.id.home_screen_widget_last_resource__list_view__resources;
      ListView homeScreenWidgetLastResourceListViewResources = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceListViewResources == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new HomeScreenWidgetLastResourcesBinding((LinearLayout) rootView,
          homeScreenWidgetLastResourceContainerEmptyResources,
          homeScreenWidgetLastResourceContainerList,
          homeScreenWidgetLastResourceContainerUnavailable,
          homeScreenWidgetLastResourceImgEmptyResources,
          homeScreenWidgetLastResourceImgLineSeparator,
          homeScreenWidgetLastResourceImgUnavailable,
          homeScreenWidgetLastResourceLabelEmptyResources,
          homeScreenWidgetLastResourceLabelTitle,
          homeScreenWidgetLastResourceLabelUnavailable,
          homeScreenWidgetLastResourceListViewResources);
    }
    // This line is reached only through a break, so id is the id of the failed lookup.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required view fail at
    // bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
