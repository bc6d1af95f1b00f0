/*
 * Wraps the fragment_widget_last_activities layout so callers get its six child views as typed
 * final fields instead of repeated lookups. The inflate overloads build the view tree and hand it
 * to bind, which looks up each required child by ID and throws a NullPointerException naming the
 * first one it cannot find. bind can also be called directly on a tree inflated elsewhere, as long
 * as its root is a ConstraintLayout holding all six IDs.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Instances come only from bind because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class FragmentWidgetLastActivitiesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout; bind
   * casts the incoming view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references when its own
   * visibility is set, so one call can switch several views together.
   */
  @NonNull
  public final Group fragmentWidgetLastActivitiesGroupEmptyTask;

  @NonNull
  public final ImageView fragmentWidgetLastActivitiesImgEmptyPlaceholder;

  @NonNull
  public final ImageView fragmentWidgetLastActivitiesImgLineSeparator;

  @NonNull
  public final TextView fragmentWidgetLastActivitiesLabelTitle;

  @NonNull
  public final TextView fragmentWidgetLastActivitiesLabelTitlePlaceholder;

  @NonNull
  public final RecyclerView fragmentWidgetLastActivitiesRecyclerViewMain;

  private FragmentWidgetLastActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group fragmentWidgetLastActivitiesGroupEmptyTask,
      @NonNull ImageView fragmentWidgetLastActivitiesImgEmptyPlaceholder,
      @NonNull ImageView fragmentWidgetLastActivitiesImgLineSeparator,
      @NonNull TextView fragmentWidgetLastActivitiesLabelTitle,
      @NonNull TextView fragmentWidgetLastActivitiesLabelTitlePlaceholder,
      @NonNull RecyclerView fragmentWidgetLastActivitiesRecyclerViewMain) {
    this.rootView = rootView;
    this.fragmentWidgetLastActivitiesGroupEmptyTask = fragmentWidgetLastActivitiesGroupEmptyTask;
    this.fragmentWidgetLastActivitiesImgEmptyPlaceholder = fragmentWidgetLastActivitiesImgEmptyPlaceholder;
    this.fragmentWidgetLastActivitiesImgLineSeparator = fragmentWidgetLastActivitiesImgLineSeparator;
    this.fragmentWidgetLastActivitiesLabelTitle = fragmentWidgetLastActivitiesLabelTitle;
    this.fragmentWidgetLastActivitiesLabelTitlePlaceholder = fragmentWidgetLastActivitiesLabelTitlePlaceholder;
    this.fragmentWidgetLastActivitiesRecyclerViewMain = fragmentWidgetLastActivitiesRecyclerViewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetLastActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes have no parent to build
    // layout params from; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetLastActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new layout root rather than parent;
    // parent is still passed so layout params are generated for the root.
    View root = inflater.inflate(R.layout.fragment_widget_last_activities, parent, false);
    // Attaching is done by hand afterwards; attachToParent true requires a non-null parent,
    // otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetLastActivitiesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each lookup must succeed before the next runs; a break leaves the block with id still set to
    // the failed lookup, and only the full success path returns from inside it.
    missingId: {
      id = R.id.fragment_widget_last_activities__group__empty_task;
      Group fragmentWidgetLastActivitiesGroupEmptyTask = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWidgetLastActivitiesGroupEmptyTask == null) {
        break missingId;
      }

      id = R.id.fragment_widget_last_activities__img__empty_placeholder;
      ImageView fragmentWidgetLastActivitiesImgEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWidgetLastActivitiesImgEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.fragment_widget_last_activities__img__line_separator;
      ImageView fragmentWidgetLastActivitiesImgLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWidgetLastActivitiesImgLineSeparator == null) {
        break missingId;
      }

      id = R.id.fragment_widget_last_activities__label__title;
      TextView fragmentWidgetLastActivitiesLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWidgetLastActivitiesLabelTitle == null) {
        break missingId;
      }

      id = R.id.fragment_widget_last_activities__label__title_placeholder;
      TextView fragmentWidgetLastActivitiesLabelTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWidgetLastActivitiesLabelTitlePlaceholder == null) {
        break missingId;
      }

      id = R.id.fragment_widget_last_activities__recycler_view__main;
      RecyclerView fragmentWidgetLastActivitiesRecyclerViewMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWidgetLastActivitiesRecyclerViewMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, for
      // example when bind is handed a view from a different layout.
      return new FragmentWidgetLastActivitiesBinding((ConstraintLayout) rootView,
          fragmentWidgetLastActivitiesGroupEmptyTask,
          fragmentWidgetLastActivitiesImgEmptyPlaceholder,
          fragmentWidgetLastActivitiesImgLineSeparator, fragmentWidgetLastActivitiesLabelTitle,
          fragmentWidgetLastActivitiesLabelTitlePlaceholder,
          fragmentWidgetLastActivitiesRecyclerViewMain);
    }
    // getResourceName gives the package:type/entry form, so a missing title label yields a message
    // ending in id/fragment_widget_last_activities__label__title; if several views are missing,
    // only the first in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
