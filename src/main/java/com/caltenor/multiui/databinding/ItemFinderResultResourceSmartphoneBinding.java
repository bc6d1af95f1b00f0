/*
 * Gives typed access to item_finder_result_resource_smartphone. The root ConstraintLayout is
 * returned by getRoot and is also exposed as claseProyectoRecursoViewContainerResource. It holds a
 * size label TextView, an ImageView and a title TextView. Both inflate overloads go through bind,
 * which casts the root first and then looks up the three children in order. A missing child ends
 * bind with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ItemFinderResultResourceSmartphoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout claseProyectoRecursoViewContainerResource;

  @NonNull
  public final TextView claseProyectoRecursoViewLabelSize;

  @NonNull
  public final ImageView homeScreenWidgetLastResourceRowImgResourceImage;

  @NonNull
  public final TextView tvTitle;

  private ItemFinderResultResourceSmartphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout claseProyectoRecursoViewContainerResource,
      @NonNull TextView claseProyectoRecursoViewLabelSize,
      @NonNull ImageView homeScreenWidgetLastResourceRowImgResourceImage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.claseProyectoRecursoViewContainerResource = claseProyectoRecursoViewContainerResource;
    this.claseProyectoRecursoViewLabelSize = claseProyectoRecursoViewLabelSize;
    this.homeScreenWidgetLastResourceRowImgResourceImage = homeScreenWidgetLastResourceRowImgResourceImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinderResultResourceSmartphoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinderResultResourceSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so the returned root is this layout's own top view, which bind
    // needs. Attaching happens after, and only if requested.
    View root = inflater.inflate(R.layout.item_finder_result_resource_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinderResultResourceSmartphoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before id is first assigned. This is sound because no break can happen until
      // the next step sets id. A root of the wrong type therefore throws ClassCastException, not
      // the missing-view error.
      ConstraintLayout claseProyectoRecursoViewContainerResource = (ConstraintLayout) rootView;

      id = R.id.clase_proyecto_recurso_view__label__size;
      TextView claseProyectoRecursoViewLabelSize = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewLabelSize == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared type, so a view with this id that is
      // not an ImageView fails with ClassCastException rather than with the missing-view message.
      id = R.id.home_screen_widget_last_resource_row__img__resource_image;
      ImageView homeScreenWidgetLastResourceRowImgResourceImage = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWidgetLastResourceRowImgResourceImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and claseProyectoRecursoViewContainerResource are passed as the same object.
      return new ItemFinderResultResourceSmartphoneBinding((ConstraintLayout) rootView,
          claseProyectoRecursoViewContainerResource, claseProyectoRecursoViewLabelSize,
          homeScreenWidgetLastResourceRowImgResourceImage, tvTitle);
    }
    // Only a break reaches this point, with id set to the first resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
