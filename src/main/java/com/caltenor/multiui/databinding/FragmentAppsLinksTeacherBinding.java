/*
 * Wraps the apps-and-links layout so that its eight required child views, one of them an included
 * header with its own binding, are reached as typed final fields instead of repeated id lookups.
 * Callers either call inflate, which builds the view tree from the layout resource and hands it to
 * bind, or pass an already built tree straight to bind. bind looks up each child by id in a fixed
 * order and builds the object only when every lookup succeeds. Otherwise it throws, naming the
 * first id it could not find, so a binding that exists never holds a null field.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentAppsLinksTeacherBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming view to RelativeLayout,
   * so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentAppsLinksTeacherContainerExternalApps;

  @NonNull
  public final ConstraintLayout fragmentAppsLinksTeacherContainerExternalLinks;

  @NonNull
  public final ImageView fragmentAppsLinksTeacherImgDivider;

  /**
   * Unlike its sibling fields this holds a nested binding rather than a view, so the header's own
   * children are reached through it.
   */
  @NonNull
  public final SmartphoneCommonHeaderBinding fragmentAppsLinksTeacherIncludeToolbar;

  @NonNull
  public final TextView fragmentAppsLinksTeacherLabelAppsTitle;

  @NonNull
  public final TextView fragmentAppsLinksTeacherLabelLinksTitle;

  @NonNull
  public final RecyclerView fragmentAppsLinksTeacherRecyclerViewAppsList;

  @NonNull
  public final RecyclerView fragmentAppsLinksTeacherRecyclerViewLinksList;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentAppsLinksTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentAppsLinksTeacherContainerExternalApps,
      @NonNull ConstraintLayout fragmentAppsLinksTeacherContainerExternalLinks,
      @NonNull ImageView fragmentAppsLinksTeacherImgDivider,
      @NonNull SmartphoneCommonHeaderBinding fragmentAppsLinksTeacherIncludeToolbar,
      @NonNull TextView fragmentAppsLinksTeacherLabelAppsTitle,
      @NonNull TextView fragmentAppsLinksTeacherLabelLinksTitle,
      @NonNull RecyclerView fragmentAppsLinksTeacherRecyclerViewAppsList,
      @NonNull RecyclerView fragmentAppsLinksTeacherRecyclerViewLinksList) {
    this.rootView = rootView;
    this.fragmentAppsLinksTeacherContainerExternalApps = fragmentAppsLinksTeacherContainerExternalApps;
    this.fragmentAppsLinksTeacherContainerExternalLinks = fragmentAppsLinksTeacherContainerExternalLinks;
    this.fragmentAppsLinksTeacherImgDivider = fragmentAppsLinksTeacherImgDivider;
    this.fragmentAppsLinksTeacherIncludeToolbar = fragmentAppsLinksTeacherIncludeToolbar;
    this.fragmentAppsLinksTeacherLabelAppsTitle = fragmentAppsLinksTeacherLabelAppsTitle;
    this.fragmentAppsLinksTeacherLabelLinksTitle = fragmentAppsLinksTeacherLabelLinksTitle;
    this.fragmentAppsLinksTeacherRecyclerViewAppsList = fragmentAppsLinksTeacherRecyclerViewAppsList;
    this.fragmentAppsLinksTeacherRecyclerViewLinksList = fragmentAppsLinksTeacherRecyclerViewLinksList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsLinksTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout parameters are resolved against
   * it; attaching is done by hand afterwards, and when attachToParent is true a null parent makes
   * addView fail.
   */
  @NonNull
  public static FragmentAppsLinksTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apps_links_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing a required id fails here rather than
    // later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentAppsLinksTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor; id still holds the value
    // that failed, which the error message below reports.
    missingId: {
      id = R.id.fragment_apps_links_teacher__container__external_apps;
      LinearLayout fragmentAppsLinksTeacherContainerExternalApps = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppsLinksTeacherContainerExternalApps == null) {
        break missingId;
      }

      id = R.id.fragment_apps_links_teacher__container__external_links;
      ConstraintLayout fragmentAppsLinksTeacherContainerExternalLinks = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppsLinksTeacherContainerExternalLinks == null) {
        break missingId;
      }

      id = R.id.fragment_apps_links_teacher__img__divider;
      ImageView fragmentAppsLinksTeacherImgDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppsLinksTeacherImgDivider == null) {
        break missingId;
      }

      id = R.id.fragment_apps_links_teacher__include__toolbar;
      View fragmentAppsLinksTeacherIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppsLinksTeacherIncludeToolbar == null) {
        break missingId;
      }
      // The header is first found as a plain View, then bound by its own class, whose bind may
      // itself throw if the header lacks its required views.
      SmartphoneCommonHeaderBinding binding_fragmentAppsLinksTeacherIncludeToolbar = SmartphoneCommonHeaderBinding.bind(fragmentAppsLinksTeacherIncludeToolbar);

      id = R.id.fragment_apps_links_teacher__label__apps_title;
      TextView fragmentAppsLinksTeacherLabelAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppsLinksTeacherLabelAppsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_apps_links_teacher__label__links_title;
      TextView fragmentAppsLinksTeacherLabelLinksTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppsLinksTeacherLabelLinksTitle == null) {
        break missingId;
      }

      id = R.id.fragment_apps_links_teacher__recycler_view__apps_list;
      RecyclerView fragmentAppsLinksTeacherRecyclerViewAppsList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppsLinksTeacherRecyclerViewAppsList == null) {
        break missingId;
      }

      id = R.id.fragment_apps_links_teacher__recycler_view__links_list;
      RecyclerView fragmentAppsLinksTeacherRecyclerViewLinksList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppsLinksTeacherRecyclerViewLinksList == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentAppsLinksTeacherBinding((RelativeLayout) rootView,
          fragmentAppsLinksTeacherContainerExternalApps,
          fragmentAppsLinksTeacherContainerExternalLinks, fragmentAppsLinksTeacherImgDivider,
          binding_fragmentAppsLinksTeacherIncludeToolbar, fragmentAppsLinksTeacherLabelAppsTitle,
          fragmentAppsLinksTeacherLabelLinksTitle, fragmentAppsLinksTeacherRecyclerViewAppsList,
          fragmentAppsLinksTeacherRecyclerViewLinksList);
    }
    // getResourceName turns the numeric id into the readable package:type/name form, such as an id
    // named rvLibraries becoming com.caltenor.multiui:id/rvLibraries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
