/*
 * Holds typed references into the busqueda_item_view layout, whose RelativeLayout root carries an
 * icon container, an image and a label. Both inflate overloads funnel into bind. bind checks each
 * required child in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first missing id. The root also serves as the resource container, so that field and
 * getRoot return the same object.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class BusquedaItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout busquedaItemViewContainerIcon;

  /**
   * Same object as rootView. bind assigns it from the root rather than looking it up by id.
   */
  @NonNull
  public final RelativeLayout busquedaItemViewContainerResource;

  @NonNull
  public final ImageView busquedaItemViewImgResourceImage;

  @NonNull
  public final TextView busquedaItemViewLabelResourceName;

  private BusquedaItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout busquedaItemViewContainerIcon,
      @NonNull RelativeLayout busquedaItemViewContainerResource,
      @NonNull ImageView busquedaItemViewImgResourceImage,
      @NonNull TextView busquedaItemViewLabelResourceName) {
    this.rootView = rootView;
    this.busquedaItemViewContainerIcon = busquedaItemViewContainerIcon;
    this.busquedaItemViewContainerResource = busquedaItemViewContainerResource;
    this.busquedaItemViewImgResourceImage = busquedaItemViewImgResourceImage;
    this.busquedaItemViewLabelResourceName = busquedaItemViewLabelResourceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusquedaItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot derive layout parameters for the root, and nothing
    // is attached. The caller must add the view itself, with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusquedaItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.busqueda_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusquedaItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.busqueda_item_view__container__icon;
      RelativeLayout busquedaItemViewContainerIcon = ViewBindings.findChildViewById(rootView, id);
      if (busquedaItemViewContainerIcon == null) {
        break missingId;
      }

      // No lookup or null check here. The root view is the resource container itself, so it needs
      // no id and cannot be reported missing.
      RelativeLayout busquedaItemViewContainerResource = (RelativeLayout) rootView;

      id = R.id.busqueda_item_view__img__resource_image;
      ImageView busquedaItemViewImgResourceImage = ViewBindings.findChildViewById(rootView, id);
      if (busquedaItemViewImgResourceImage == null) {
        break missingId;
      }

      id = R.id.busqueda_item_view__label__resource_name;
      TextView busquedaItemViewLabelResourceName = ViewBindings.findChildViewById(rootView, id);
      if (busquedaItemViewLabelResourceName == null) {
        break missingId;
      }

      return new BusquedaItemViewBinding((RelativeLayout) rootView, busquedaItemViewContainerIcon,
          busquedaItemViewContainerResource, busquedaItemViewImgResourceImage,
          busquedaItemViewLabelResourceName);
    }
    // Example: if the label is absent, id still holds
    // R.id.busqueda_item_view__label__resource_name. The message then ends with that id's full
    // resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
