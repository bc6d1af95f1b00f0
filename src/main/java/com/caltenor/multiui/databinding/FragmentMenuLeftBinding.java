/*
 * Holds direct references to ten views found beneath a LinearLayout inflated from
 * R.layout.fragment_menu_left, so callers read fields instead of repeating id lookups. Both
 * inflate overloads funnel into bind, which resolves every id in a fixed order and only then calls
 * the private constructor, so no instance exists with a missing view. If an id is absent, bind
 * stops at the first one and throws a NullPointerException naming that resource. getRoot returns
 * the LinearLayout that was passed to bind.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentMenuLeftBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the inflated root to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView fragmentSettingsContainerScrollView;

  @NonNull
  public final ImageView fragmentSettingsImgApps;

  @NonNull
  public final ImageView fragmentSettingsImgCamera;

  @NonNull
  public final ImageView fragmentSettingsImgClasses;

  @NonNull
  public final ImageView fragmentSettingsImgSchedule;

  @NonNull
  public final TextView fragmentSettingsLabelApps;

  @NonNull
  public final TextView fragmentSettingsLabelCamera;

  @NonNull
  public final TextView fragmentSettingsLabelClasses;

  @NonNull
  public final TextView fragmentSettingsLabelSchedule;

  @NonNull
  public final RecyclerView fragmentSettingsRecyclerViewClasses;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them.
   */
  private FragmentMenuLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView fragmentSettingsContainerScrollView,
      @NonNull ImageView fragmentSettingsImgApps,
      @NonNull ImageView fragmentSettingsImgCamera, @NonNull ImageView fragmentSettingsImgClasses,
      @NonNull ImageView fragmentSettingsImgSchedule, @NonNull TextView fragmentSettingsLabelApps,
      @NonNull TextView fragmentSettingsLabelCamera,
      @NonNull TextView fragmentSettingsLabelClasses,
      @NonNull TextView fragmentSettingsLabelSchedule,
      @NonNull RecyclerView fragmentSettingsRecyclerViewClasses) {
    this.rootView = rootView;
    this.fragmentSettingsContainerScrollView = fragmentSettingsContainerScrollView;
    this.fragmentSettingsImgApps = fragmentSettingsImgApps;
    this.fragmentSettingsImgCamera = fragmentSettingsImgCamera;
    this.fragmentSettingsImgClasses = fragmentSettingsImgClasses;
    this.fragmentSettingsImgSchedule = fragmentSettingsImgSchedule;
    this.fragmentSettingsLabelApps = fragmentSettingsLabelApps;
    this.fragmentSettingsLabelCamera = fragmentSettingsLabelCamera;
    this.fragmentSettingsLabelClasses = fragmentSettingsLabelClasses;
    this.fragmentSettingsLabelSchedule = fragmentSettingsLabelSchedule;
    this.fragmentSettingsRecyclerViewClasses = fragmentSettingsRecyclerViewClasses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentMenuLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the inflated root
    // rather than parent, which is what bind needs. parent still supplies LayoutParams for the
    // root, and attaching is done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Every break leaves id holding the failing resource. The block's last statement returns, so
    // control falls out of the block only through a break.
    missingId: {
      // Lookups run in this order, so if several ids are missing only the first is reported.
      // findChildViewById searches beneath rootView and its generic result is cast on assignment,
      // so a view of the wrong class raises ClassCastException instead of the missing-view error.
      id = R.id.fragment_settings__container__scroll_view;
      ScrollView fragmentSettingsContainerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsContainerScrollView == null) {
        break missingId;
      }

      id = R.id.fragment_settings__img__apps;
      ImageView fragmentSettingsImgApps = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsImgApps == null) {
        break missingId;
      }

      id = R.id.fragment_settings__img__camera;
      ImageView fragmentSettingsImgCamera = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsImgCamera == null) {
        break missingId;
      }

      id = R.id.fragment_settings__img__classes;
      ImageView fragmentSettingsImgClasses = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsImgClasses == null) {
        break missingId;
      }

      id = R.id.fragment_settings__img__schedule;
      ImageView fragmentSettingsImgSchedule = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsImgSchedule == null) {
        break missingId;
      }

      id = R.id.fragment_settings__label_apps;
      TextView fragmentSettingsLabelApps = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsLabelApps == null) {
        break missingId;
      }

      id = R.id.fragment_settings__label__camera;
      TextView fragmentSettingsLabelCamera = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsLabelCamera == null) {
        break missingId;
      }

      id = R.id.fragment_settings__label__classes;
      TextView fragmentSettingsLabelClasses = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsLabelClasses == null) {
        break missingId;
      }

      id = R.id.fragment_settings__label__schedule;
      TextView fragmentSettingsLabelSchedule = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsLabelSchedule == null) {
        break missingId;
      }

      id = R.id.fragment_settings__recycler_view__classes;
      RecyclerView fragmentSettingsRecyclerViewClasses = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsRecyclerViewClasses == null) {
        break missingId;
      }

      // All ten lookups succeeded. Arguments are positional and must follow the constructor's
      // parameter order, which matters because several share a type, such as the four ImageViews.
      return new FragmentMenuLeftBinding((LinearLayout) rootView,
          fragmentSettingsContainerScrollView, fragmentSettingsImgApps, fragmentSettingsImgCamera,
          fragmentSettingsImgClasses, fragmentSettingsImgSchedule, fragmentSettingsLabelApps,
          fragmentSettingsLabelCamera, fragmentSettingsLabelClasses, fragmentSettingsLabelSchedule,
          fragmentSettingsRecyclerViewClasses);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing scroll view
    // is reported by its fragment_settings__container__scroll_view entry rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
