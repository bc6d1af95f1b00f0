/*
 * Binds the clase_proyecto_recurso_view layout, a ConstraintLayout tree, to thirteen typed
 * references: four containers, three images, five labels and one CircularProgressBar. The inflate
 * overloads create the tree and delegate to bind, and bind can also be called on a root created
 * elsewhere. bind looks up twelve views by id in a fixed order and uses the root itself as
 * claseProyectoRecursoViewContainerResource. A finished binding therefore holds either all of its
 * references or none. When a lookup fails, bind throws with the resource name of that id instead
 * of returning.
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

/**
 * All fields are final and set only by the private constructor. bind calls that constructor only
 * after every lookup has succeeded, so no field of an instance is ever null.
 */
public final class ClaseProyectoRecursoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout claseProyectoRecursoViewContainerCancelDownload;

  @NonNull
  public final ConstraintLayout claseProyectoRecursoViewContainerIcon;

  /**
   * Refers to the same object as rootView, not to a child; bind fills it with the cast root.
   */
  @NonNull
  public final ConstraintLayout claseProyectoRecursoViewContainerResource;

  @NonNull
  public final ConstraintLayout claseProyectoRecursoViewContainerTitle;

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

  @NonNull
  public final TextView claseProyectoRecursoViewLabelType;

  /**
   * bind finds this view by id and assigns it to this type. If the view with that id has another
   * class, the assignment throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar claseProyectoRecursoViewProgressIndicatorDownloaded;

  /**
   * Private, so instances come only from bind, where every argument has already been checked
   * non-null. Several arguments share a type, so swapping two of them in the call in bind would
   * still compile and silently bind the wrong views.
   */
  private ClaseProyectoRecursoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout claseProyectoRecursoViewContainerCancelDownload,
      @NonNull ConstraintLayout claseProyectoRecursoViewContainerIcon,
      @NonNull ConstraintLayout claseProyectoRecursoViewContainerResource,
      @NonNull ConstraintLayout claseProyectoRecursoViewContainerTitle,
      @NonNull ImageView claseProyectoRecursoViewImgCancelDownload,
      @NonNull ImageView claseProyectoRecursoViewImgIcon,
      @NonNull ImageView claseProyectoRecursoViewImgIconPending,
      @NonNull TextView claseProyectoRecursoViewLabelCancelDownload,
      @NonNull TextView claseProyectoRecursoViewLabelDownloaded,
      @NonNull TextView claseProyectoRecursoViewLabelSize,
      @NonNull TextView claseProyectoRecursoViewLabelTitle,
      @NonNull TextView claseProyectoRecursoViewLabelType,
      @NonNull CircularProgressBar claseProyectoRecursoViewProgressIndicatorDownloaded) {
    this.rootView = rootView;
    this.claseProyectoRecursoViewContainerCancelDownload = claseProyectoRecursoViewContainerCancelDownload;
    this.claseProyectoRecursoViewContainerIcon = claseProyectoRecursoViewContainerIcon;
    this.claseProyectoRecursoViewContainerResource = claseProyectoRecursoViewContainerResource;
    this.claseProyectoRecursoViewContainerTitle = claseProyectoRecursoViewContainerTitle;
    this.claseProyectoRecursoViewImgCancelDownload = claseProyectoRecursoViewImgCancelDownload;
    this.claseProyectoRecursoViewImgIcon = claseProyectoRecursoViewImgIcon;
    this.claseProyectoRecursoViewImgIconPending = claseProyectoRecursoViewImgIconPending;
    this.claseProyectoRecursoViewLabelCancelDownload = claseProyectoRecursoViewLabelCancelDownload;
    this.claseProyectoRecursoViewLabelDownloaded = claseProyectoRecursoViewLabelDownloaded;
    this.claseProyectoRecursoViewLabelSize = claseProyectoRecursoViewLabelSize;
    this.claseProyectoRecursoViewLabelTitle = claseProyectoRecursoViewLabelTitle;
    this.claseProyectoRecursoViewLabelType = claseProyectoRecursoViewLabelType;
    this.claseProyectoRecursoViewProgressIndicatorDownloaded = claseProyectoRecursoViewProgressIndicatorDownloaded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no layout params derived
   * from a parent.
   */
  @NonNull
  public static ClaseProyectoRecursoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaseProyectoRecursoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent, and parent is used only to
    // build layout params for the root. The addView below does the attaching, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.clase_proyecto_recurso_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaseProyectoRecursoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out on null. The first missing view in this
    // order decides the error message, and the remaining lookups are skipped.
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

      // The root serves as this container, so id is not set here. If this cast fails it throws
      // ClassCastException, not the missing-view error, and only after the two lookups above have
      // passed.
      ConstraintLayout claseProyectoRecursoViewContainerResource = (ConstraintLayout) rootView;

      id = R.id.clase_proyecto_recurso_view__container__title;
      ConstraintLayout claseProyectoRecursoViewContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewContainerTitle == null) {
        break missingId;
      }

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

      id = R.id.clase_proyecto_recurso_view__label__type;
      TextView claseProyectoRecursoViewLabelType = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewLabelType == null) {
        break missingId;
      }

      // The progress bar is looked up last, so a layout without it is reported only after all
      // eleven other child lookups succeed.
      id = R.id.clase_proyecto_recurso_view__progress_indicator__downloaded;
      CircularProgressBar claseProyectoRecursoViewProgressIndicatorDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (claseProyectoRecursoViewProgressIndicatorDownloaded == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as
      // claseProyectoRecursoViewContainerResource. The ConstraintLayout cast here was already
      // checked earlier in the block.
      return new ClaseProyectoRecursoViewBinding((ConstraintLayout) rootView,
          claseProyectoRecursoViewContainerCancelDownload, claseProyectoRecursoViewContainerIcon,
          claseProyectoRecursoViewContainerResource, claseProyectoRecursoViewContainerTitle,
          claseProyectoRecursoViewImgCancelDownload, claseProyectoRecursoViewImgIcon,
          claseProyectoRecursoViewImgIconPending, claseProyectoRecursoViewLabelCancelDownload,
          claseProyectoRecursoViewLabelDownloaded, claseProyectoRecursoViewLabelSize,
          claseProyectoRecursoViewLabelTitle, claseProyectoRecursoViewLabelType,
          claseProyectoRecursoViewProgressIndicatorDownloaded);
    }
    // Reached only through a break, so id is the one whose lookup just returned null. For example,
    // if the cancel-download container was found but the icon container was not, id is the icon
    // container's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
