/*
 * Binds the categoria_busqueda layout: a RelativeLayout root with a ConstraintLayout header, a
 * FlexboxLayout result container, an image and a category label. inflate creates the views and
 * hands them to bind, and bind can also be called on a view inflated elsewhere. Each of the four
 * children is required. bind stops at the first one it cannot find and throws with that id's
 * resource name, so a layout edit that drops or renames one of these ids shows up here at runtime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.caltenor.multiui.R;

public final class CategoriaBusquedaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container type from the Flexbox library. Nothing in this class adds children to it, so filling
   * it is up to callers.
   */
  @NonNull
  public final FlexboxLayout categoriaBusquedaContainerFlexboxResultContainer;

  @NonNull
  public final ConstraintLayout categoriaBusquedaContainerHeaderContainer;

  @NonNull
  public final ImageView categoriaBusquedaImgExpandButton;

  @NonNull
  public final TextView categoriaBusquedaLabelCategoryName;

  private CategoriaBusquedaBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout categoriaBusquedaContainerFlexboxResultContainer,
      @NonNull ConstraintLayout categoriaBusquedaContainerHeaderContainer,
      @NonNull ImageView categoriaBusquedaImgExpandButton,
      @NonNull TextView categoriaBusquedaLabelCategoryName) {
    this.rootView = rootView;
    this.categoriaBusquedaContainerFlexboxResultContainer = categoriaBusquedaContainerFlexboxResultContainer;
    this.categoriaBusquedaContainerHeaderContainer = categoriaBusquedaContainerHeaderContainer;
    this.categoriaBusquedaImgExpandButton = categoriaBusquedaImgExpandButton;
    this.categoriaBusquedaLabelCategoryName = categoriaBusquedaLabelCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriaBusquedaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriaBusquedaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps bind working on the layout's
    // own root. Had the inflater attached it, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.categoria_busqueda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriaBusquedaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: any break jumps past the return to the throw below, with id naming the lookup
    // that failed.
    missingId: {
      id = R.id.categoria_busqueda__container__flexbox_result_container;
      FlexboxLayout categoriaBusquedaContainerFlexboxResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriaBusquedaContainerFlexboxResultContainer == null) {
        break missingId;
      }

      id = R.id.categoria_busqueda__container__header_container;
      ConstraintLayout categoriaBusquedaContainerHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriaBusquedaContainerHeaderContainer == null) {
        break missingId;
      }

      id = R.id.categoria_busqueda__img__expand_button;
      ImageView categoriaBusquedaImgExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (categoriaBusquedaImgExpandButton == null) {
        break missingId;
      }

      id = R.id.categoria_busqueda__label__category_name;
      TextView categoriaBusquedaLabelCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoriaBusquedaLabelCategoryName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast to RelativeLayout fails with
      // ClassCastException if the layout root is changed to another type.
      return new CategoriaBusquedaBinding((RelativeLayout) rootView,
          categoriaBusquedaContainerFlexboxResultContainer,
          categoriaBusquedaContainerHeaderContainer, categoriaBusquedaImgExpandButton,
          categoriaBusquedaLabelCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
