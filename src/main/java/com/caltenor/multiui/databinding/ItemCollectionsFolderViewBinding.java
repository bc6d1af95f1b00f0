/*
 * Binds item_collections_folder_view, a RelativeLayout root that also fills
 * claseProyectoRecursoViewContainerResource and holds an inner RelativeLayout for the icon, two
 * images and a name label. The inflate overloads inflate the layout, attach it only on request,
 * and pass it to bind. bind checks claseProyectoRecursoViewContainerIcon,
 * homeScreenWidgetLastResourceRowImgResourceImage, ivMarco and tvNameCollections in that order and
 * throws on the first one missing. A returned binding therefore has every field set, with two of
 * them pointing at the same root view.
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

public final class ItemCollectionsFolderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout claseProyectoRecursoViewContainerIcon;

  /**
   * Same object as rootView, so changes made through this field affect the view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout claseProyectoRecursoViewContainerResource;

  @NonNull
  public final ImageView homeScreenWidgetLastResourceRowImgResourceImage;

  @NonNull
  public final ImageView ivMarco;

  @NonNull
  public final TextView tvNameCollections;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemCollectionsFolderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout claseProyectoRecursoViewContainerIcon,
      @NonNull RelativeLayout claseProyectoRecursoViewContainerResource,
      @NonNull ImageView homeScreenWidgetLastResourceRowImgResourceImage,
      @NonNull ImageView ivMarco, @NonNull TextView tvNameCollections) {
    this.rootView = rootView;
    this.claseProyectoRecursoViewContainerIcon = claseProyectoRecursoViewContainerIcon;
    this.claseProyectoRecursoViewContainerResource = claseProyectoRecursoViewContainerResource;
    this.homeScreenWidgetLastResourceRowImgResourceImage = homeScreenWidgetLastResourceRowImgResourceImage;
    this.ivMarco = ivMarco;
    this.tvNameCollections = tvNameCollections;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionsFolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionsFolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added by hand, so bind receives the inflated
    // RelativeLayout; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collections_folder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static ItemCollectionsFolderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clase_proyecto_recurso_view__container__icon;
      RelativeLayout claseProyectoRecursoViewContainerIcon = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewContainerIcon == null) {
        break missingId;
      }

      // The root holds this id itself, so it is cast without a lookup or null check; a root of
      // another type throws ClassCastException before the image lookup.
      RelativeLayout claseProyectoRecursoViewContainerResource = (RelativeLayout) rootView;

      id = R.id.home_screen_widget_last_resource_row__img__resource_image;
      ImageView homeScreenWidgetLastResourceRowImgResourceImage = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceRowImgResourceImage == null) {
        break missingId;
      }

      id = R.id.ivMarco;
      ImageView ivMarco = ViewBindings.findChildViewById(rootView, id);
      if (ivMarco == null) {
        break missingId;
      }

      id = R.id.tvNameCollections;
      TextView tvNameCollections = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCollections == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object stored just above in
      // claseProyectoRecursoViewContainerResource.
      return new ItemCollectionsFolderViewBinding((RelativeLayout) rootView,
          claseProyectoRecursoViewContainerIcon, claseProyectoRecursoViewContainerResource,
          homeScreenWidgetLastResourceRowImgResourceImage, ivMarco, tvNameCollections);
    }
    // Example: with ivMarco missing, the block is left after the image lookup has succeeded, id
    // equals R.id.ivMarco, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
