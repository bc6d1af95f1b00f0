/*
 * Binds finder_resource_activity, a ConstraintLayout screen with an app bar and toolbar, a title,
 * a close button, a search bar made of an input, a background image and a close icon, and a
 * RecyclerView for results. Both inflate overloads lead to bind, which looks up all nine children
 * in a fixed order and stops at the first missing one with a NullPointerException naming its id.
 * Only when every lookup succeeds does the private constructor run, so each public field of a
 * returned binding refers to a live view inside getRoot's tree. Callers read those fields in place
 * of findViewById and must inflate or bind before touching any of them.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.caltenor.multiui.R;

public final class FinderResourceActivityBinding implements ViewBinding {
  /**
   * Kept with its concrete type so getRoot returns a ConstraintLayout and callers need not cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * From the Material components library, so the layout must declare this class for the typed
   * lookup to succeed.
   */
  @NonNull
  public final AppBarLayout finderResourceActivityContainerBarLayout;

  @NonNull
  public final LinearLayout finderResourceActivityContainerToolbarActionIcons;

  @NonNull
  public final ImageView finderResourceActivityImgButtonClose;

  @NonNull
  public final ImageView finderResourceActivityImgCloseSearcherIcon;

  @NonNull
  public final ImageView finderResourceActivityImgSearcherBackground;

  /**
   * The only editable view here; typed as EditText so callers can read and change the search text
   * directly.
   */
  @NonNull
  public final EditText finderResourceActivityInputSearcherBar;

  @NonNull
  public final TextView finderResourceActivityLabelToolbarTitle;

  /**
   * Presents results; the binding only holds the reference, and adapter and layout manager are
   * left to the caller.
   */
  @NonNull
  public final RecyclerView finderResourceActivityRecyclerViewResults;

  /**
   * Typed as the AppCompat Toolbar, not the platform one, so it can be passed where AppCompat
   * expects its own toolbar.
   */
  @NonNull
  public final Toolbar finderResourceActivityToolbarMain;

  private FinderResourceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout finderResourceActivityContainerBarLayout,
      @NonNull LinearLayout finderResourceActivityContainerToolbarActionIcons,
      @NonNull ImageView finderResourceActivityImgButtonClose,
      @NonNull ImageView finderResourceActivityImgCloseSearcherIcon,
      @NonNull ImageView finderResourceActivityImgSearcherBackground,
      @NonNull EditText finderResourceActivityInputSearcherBar,
      @NonNull TextView finderResourceActivityLabelToolbarTitle,
      @NonNull RecyclerView finderResourceActivityRecyclerViewResults,
      @NonNull Toolbar finderResourceActivityToolbarMain) {
    this.rootView = rootView;
    this.finderResourceActivityContainerBarLayout = finderResourceActivityContainerBarLayout;
    this.finderResourceActivityContainerToolbarActionIcons = finderResourceActivityContainerToolbarActionIcons;
    this.finderResourceActivityImgButtonClose = finderResourceActivityImgButtonClose;
    this.finderResourceActivityImgCloseSearcherIcon = finderResourceActivityImgCloseSearcherIcon;
    this.finderResourceActivityImgSearcherBackground = finderResourceActivityImgSearcherBackground;
    this.finderResourceActivityInputSearcherBar = finderResourceActivityInputSearcherBar;
    this.finderResourceActivityLabelToolbarTitle = finderResourceActivityLabelToolbarTitle;
    this.finderResourceActivityRecyclerViewResults = finderResourceActivityRecyclerViewResults;
    this.finderResourceActivityToolbarMain = finderResourceActivityToolbarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinderResourceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from and
    // the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinderResourceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is supplied, so inflate returns the inflated root
    // and not the parent it would otherwise return.
    View root = inflater.inflate(R.layout.finder_resource_activity, parent, false);
    // Attaching is done here instead of inside inflate; a true flag with a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinderResourceActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Nine lookups run in field order, bar layout first and main toolbar last; if several views
    // are missing, only the first in this order is reported.
    missingId: {
      id = R.id.finder_resource_activity__container__bar_layout;
      // findChildViewById is generic and casts to the variable's type, so a view with this id but
      // another class fails with ClassCastException at this assignment rather than falling through
      // to the missing-id error.
      AppBarLayout finderResourceActivityContainerBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (finderResourceActivityContainerBarLayout == null) {
        break missingId;
      }

      id = R.id.finder_resource_activity__container__toolbar_action_icons;
      LinearLayout finderResourceActivityContainerToolbarActionIcons = ViewBindings.findChildViewById(rootView, id);
      if (finderResourceActivityContainerToolbarActionIcons == null) {
        break missingId;
      }

      id = R.id.finder_resource_activity__img__button_close;
      ImageView finderResourceActivityImgButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (finderResourceActivityImgButtonClose == null) {
        break missingId;
      }

      id = R.id.finder_resource_activity__img__close_searcher_icon;
      ImageView finderResourceActivityImgCloseSearcherIcon = ViewBindings.findChildViewById(rootView, id);
      if (finderResourceActivityImgCloseSearcherIcon == null) {
        break missingId;
      }

      id = R.id.finder_resource_activity__img__searcher_background;
      ImageView finderResourceActivityImgSearcherBackground = ViewBindings.findChildViewById(rootView, id);
      if (finderResourceActivityImgSearcherBackground == null) {
        break missingId;
      }

      id = R.id.finder_resource_activity__input__searcher_bar;
      EditText finderResourceActivityInputSearcherBar = ViewBindings.findChildViewById(rootView, id);
      if (finderResourceActivityInputSearcherBar == null) {
        break missingId;
      }

      id = R.id.finder_resource_activity__label__toolbar_title;
      TextView finderResourceActivityLabelToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (finderResourceActivityLabelToolbarTitle == null) {
        break missingId;
      }

      id = R.id.finder_resource_activity__recycler_view__results;
      RecyclerView finderResourceActivityRecyclerViewResults = ViewBindings.findChildViewById(rootView, id);
      if (finderResourceActivityRecyclerViewResults == null) {
        break missingId;
      }

      id = R.id.finder_resource_activity__toolbar__main;
      // Last check; if the layout declares the platform Toolbar under this id, the typed
      // assignment fails with ClassCastException.
      Toolbar finderResourceActivityToolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (finderResourceActivityToolbarMain == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the cast then requires the root
      // itself to be a ConstraintLayout.
      return new FinderResourceActivityBinding((ConstraintLayout) rootView,
          finderResourceActivityContainerBarLayout,
          finderResourceActivityContainerToolbarActionIcons, finderResourceActivityImgButtonClose,
          finderResourceActivityImgCloseSearcherIcon, finderResourceActivityImgSearcherBackground,
          finderResourceActivityInputSearcherBar, finderResourceActivityLabelToolbarTitle,
          finderResourceActivityRecyclerViewResults, finderResourceActivityToolbarMain);
    }
    // The message uses the id from the lookup that just failed, since id is reassigned before
    // every search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
