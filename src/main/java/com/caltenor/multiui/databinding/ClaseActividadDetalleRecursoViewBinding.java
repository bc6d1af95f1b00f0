/*
 * Gives typed access to the views of the clase_actividad_detalle_recurso_view layout: a
 * ConstraintLayout root with two ConstraintLayout containers, three images, four labels and a
 * circular progress bar from an external library. Both inflate overloads create the tree and pass
 * its root to bind. bind performs ten id lookups in order and throws a NullPointerException naming
 * the first id it cannot find. The remaining public view, the resource container, is not looked
 * up: it is the root itself, so it and getRoot refer to the same object. Field names follow the
 * clase_proyecto_recurso_view prefix of the ids, so search by id when tracing a view back to the
 * layout.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.caltenor.multiui.R;

public final class ClaseActividadDetalleRecursoViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout claseProyectoRecursoViewContainerCancelDownload;

  @NonNull
  public final ConstraintLayout claseProyectoRecursoViewContainerIcon;

  /**
   * Holds the root view again, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout claseProyectoRecursoViewContainerResource;

  @NonNull
  public final ImageView claseProyectoRecursoViewImgCancelDownload;

  @NonNull
  public final ImageView claseProyectoRecursoViewImgIcon;

  @NonNull
  public final ImageView claseProyectoRecursoViewImgIconPending;

  @NonNull
  public final TextView claseProyectoRecursoViewLabelCancelDownload;

  @NonNull
  public final TextView claseProyectoRecursoViewLabelDownloaded;

  @NonNull
  public final TextView claseProyectoRecursoViewLabelSize;

  @NonNull
  public final TextView claseProyectoRecursoViewLabelTitle;

  /**
   * Progress widget from the circularprogressbar library. bind requires it like any other child,
   * so its id must be present in the layout too.
   */
  @NonNull
  public final CircularProgressBar claseProyectoRecursoViewProgressIndicatorDownloaded;

  /**
   * Private. Its only caller is bind, which passes the root twice: once as rootView and once as
   * the resource container.
   */
  private ClaseActividadDetalleRecursoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout claseProyectoRecursoViewContainerCancelDownload,
      @NonNull ConstraintLayout claseProyectoRecursoViewContainerIcon,
      @NonNull ConstraintLayout claseProyectoRecursoViewContainerResource,
      @NonNull ImageView claseProyectoRecursoViewImgCancelDownload,
      @NonNull ImageView claseProyectoRecursoViewImgIcon,
      @NonNull ImageView claseProyectoRecursoViewImgIconPending,
      @NonNull TextView claseProyectoRecursoViewLabelCancelDownload,
      @NonNull TextView claseProyectoRecursoViewLabelDownloaded,
      @NonNull TextView claseProyectoRecursoViewLabelSize,
      @NonNull TextView claseProyectoRecursoViewLabelTitle,
      @NonNull CircularProgressBar claseProyectoRecursoViewProgressIndicatorDownloaded) {
    this.rootView = rootView;
    this.claseProyectoRecursoViewContainerCancelDownload = claseProyectoRecursoViewContainerCancelDownload;
    this.claseProyectoRecursoViewContainerIcon = claseProyectoRecursoViewContainerIcon;
    this.claseProyectoRecursoViewContainerResource = claseProyectoRecursoViewContainerResource;
    this.claseProyectoRecursoViewImgCancelDownload = claseProyectoRecursoViewImgCancelDownload;
    this.claseProyectoRecursoViewImgIcon = claseProyectoRecursoViewImgIcon;
    this.claseProyectoRecursoViewImgIconPending = claseProyectoRecursoViewImgIconPending;
    this.claseProyectoRecursoViewLabelCancelDownload = claseProyectoRecursoViewLabelCancelDownload;
    this.claseProyectoRecursoViewLabelDownloaded = claseProyectoRecursoViewLabelDownloaded;
    this.claseProyectoRecursoViewLabelSize = claseProyectoRecursoViewLabelSize;
    this.claseProyectoRecursoViewLabelTitle = claseProyectoRecursoViewLabelTitle;
    this.claseProyectoRecursoViewProgressIndicatorDownloaded = claseProyectoRecursoViewProgressIndicatorDownloaded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaseActividadDetalleRecursoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters. The caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaseActividadDetalleRecursoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent's type. Attaching stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.clase_actividad_detalle_recurso_view, parent, false);
    // When true, addView appends the root as the parent's last child, using the layout parameters
    // just built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaseActividadDetalleRecursoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Ten lookups in a fixed order. The first null breaks out with id still set to that lookup's
    // id.
    missingId: {
      id = R.id.clase_proyecto_recurso_view__container__cancel_download;
      ConstraintLayout claseProyectoRecursoViewContainerCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewContainerCancelDownload == null) {
        break missingId;
      }

      id = R.id.clase_proyecto_recurso_view__container__icon;
      ConstraintLayout claseProyectoRecursoViewContainerIcon = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewContainerIcon == null) {
        break missingId;
      }

      // The resource container is the root itself, so no lookup can fail here. id keeps the icon
      // container's id until the next assignment.
      ConstraintLayout claseProyectoRecursoViewContainerResource = (ConstraintLayout) rootView;

      id = R.id.clase_proyecto_recurso_view__img__cancel_download;
      ImageView claseProyectoRecursoViewImgCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewImgCancelDownload == null) {
        break missingId;
      }

      id = R.id.clase_proyecto_recurso_view__img__icon;
      ImageView claseProyectoRecursoViewImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewImgIcon == null) {
        break missingId;
      }

      id = R.id.clase_proyecto_recurso_view__img__icon_pending;
      ImageView claseProyectoRecursoViewImgIconPending = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewImgIconPending == null) {
        break missingId;
      }

      id = R.id.clase_proyecto_recurso_view__label__cancel_download;
      TextView claseProyectoRecursoViewLabelCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewLabelCancelDownload == null) {
        break missingId;
      }

      id = R.id.clase_proyecto_recurso_view__label__downloaded;
      TextView claseProyectoRecursoViewLabelDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewLabelDownloaded == null) {
        break missingId;
      }

      id = R.id.clase_proyecto_recurso_view__label__size;
      TextView claseProyectoRecursoViewLabelSize = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewLabelSize == null) {
        break missingId;
      }

      id = R.id.clase_proyecto_recurso_view__label__title;
      TextView claseProyectoRecursoViewLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewLabelTitle == null) {
        break missingId;
      }

      // The progress bar is looked up by the same generic helper, and its type comes from the
      // local variable. A view with this id of another type would fail with ClassCastException.
      id = R.id.clase_proyecto_recurso_view__progress_indicator__downloaded;
      CircularProgressBar claseProyectoRecursoViewProgressIndicatorDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewProgressIndicatorDownloaded == null) {
        break missingId;
      }

      return new ClaseActividadDetalleRecursoViewBinding((ConstraintLayout) rootView,
          claseProyectoRecursoViewContainerCancelDownload, claseProyectoRecursoViewContainerIcon,
          claseProyectoRecursoViewContainerResource, claseProyectoRecursoViewImgCancelDownload,
          claseProyectoRecursoViewImgIcon, claseProyectoRecursoViewImgIconPending,
          claseProyectoRecursoViewLabelCancelDownload, claseProyectoRecursoViewLabelDownloaded,
          claseProyectoRecursoViewLabelSize, claseProyectoRecursoViewLabelTitle,
          claseProyectoRecursoViewProgressIndicatorDownloaded);
    }
    // Example: if only the progress bar is missing, all nine earlier lookups pass and id holds
    // R.id.clase_proyecto_recurso_view__progress_indicator__downloaded. The exception then names
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
