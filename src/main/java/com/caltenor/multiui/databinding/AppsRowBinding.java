/*
 * Binds one row of an app-links list: an icon, a title label and a description label inside a
 * title-and-description container. inflate creates the row from its layout, optionally adds it to
 * a parent, and passes it to bind. bind looks up four child ids in order and builds the binding
 * only when all of them exist. The row's root is exposed twice, as getRoot and as
 * appsLinksRowContainerParent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class AppsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking it
   * up by id.
   */
  @NonNull
  public final RelativeLayout appsLinksRowContainerParent;

  @NonNull
  public final LinearLayout appsLinksRowContainerTitleAndDescription;

  @NonNull
  public final ImageView appsLinksRowImgIcon;

  @NonNull
  public final TextView appsLinksRowLabelDescription;

  @NonNull
  public final TextView appsLinksRowLabelTitle;

  private AppsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appsLinksRowContainerParent,
      @NonNull LinearLayout appsLinksRowContainerTitleAndDescription,
      @NonNull ImageView appsLinksRowImgIcon, @NonNull TextView appsLinksRowLabelDescription,
      @NonNull TextView appsLinksRowLabelTitle) {
    this.rootView = rootView;
    this.appsLinksRowContainerParent = appsLinksRowContainerParent;
    this.appsLinksRowContainerTitleAndDescription = appsLinksRowContainerTitleAndDescription;
    this.appsLinksRowImgIcon = appsLinksRowImgIcon;
    this.appsLinksRowLabelDescription = appsLinksRowLabelDescription;
    this.appsLinksRowLabelTitle = appsLinksRowLabelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // For a list row, passing the parent gives the root that parent's layout params even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.apps_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsRowBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout. Any other type throws a ClassCastException here, before
    // any child is searched.
    RelativeLayout appsLinksRowContainerParent = (RelativeLayout) rootView;

    int id;
    // The lookups run in the order container, icon, description, title. The first one that returns
    // null ends the block with id pointing at that view.
    missingId: {
      id = R.id.apps_links_row__container__title_and_description;
      LinearLayout appsLinksRowContainerTitleAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (appsLinksRowContainerTitleAndDescription == null) {
        break missingId;
      }

      id = R.id.apps_links_row__img__icon;
      ImageView appsLinksRowImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (appsLinksRowImgIcon == null) {
        break missingId;
      }

      id = R.id.apps_links_row__label__description;
      TextView appsLinksRowLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (appsLinksRowLabelDescription == null) {
        break missingId;
      }

      id = R.id.apps_links_row__label__title;
      TextView appsLinksRowLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (appsLinksRowLabelTitle == null) {
        break missingId;
      }

      // The root is passed twice on purpose: once as the binding's root and once as the container
      // field, both as the same object.
      return new AppsRowBinding((RelativeLayout) rootView, appsLinksRowContainerParent,
          appsLinksRowContainerTitleAndDescription, appsLinksRowImgIcon,
          appsLinksRowLabelDescription, appsLinksRowLabelTitle);
    }
    // The resource name of the first missing id is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
