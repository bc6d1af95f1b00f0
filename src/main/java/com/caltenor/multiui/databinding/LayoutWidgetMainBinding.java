/*
 * Binds the layout_widget_main layout to typed references for its ConstraintLayout root and eleven
 * required children, among them a Button, a ProgressBar, image views and text views. Each inflate
 * overload leads to bind, which looks the children up in a fixed order and constructs the binding
 * only if none is missing. The fields are final and public, so callers read the views directly,
 * and a binding always refers to the tree it was built from.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class LayoutWidgetMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bttnTotalTime;

  @NonNull
  public final ImageView ivDashboard;

  @NonNull
  public final ImageView ivFotoPerfil;

  @NonNull
  public final ImageView ivMarco;

  @NonNull
  public final ProgressBar layoutWidgetMainProgressLoader;

  /**
   * Typed as ConstraintLayout, so the assignment in bind throws ClassCastException if the view
   * under this ID is of an unrelated class.
   */
  @NonNull
  public final ConstraintLayout rlImage;

  @NonNull
  public final TextView textVKinderName;

  @NonNull
  public final TextView tvSessionCompleted;

  @NonNull
  public final TextView tvTimeSesionesTitle;

  @NonNull
  public final TextView tvTipoProfesor;

  /**
   * Typed as ImageView, so the view under this ID must be an ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView view4;

  private LayoutWidgetMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bttnTotalTime, @NonNull ImageView ivDashboard,
      @NonNull ImageView ivFotoPerfil, @NonNull ImageView ivMarco,
      @NonNull ProgressBar layoutWidgetMainProgressLoader, @NonNull ConstraintLayout rlImage,
      @NonNull TextView textVKinderName, @NonNull TextView tvSessionCompleted,
      @NonNull TextView tvTimeSesionesTitle, @NonNull TextView tvTipoProfesor,
      @NonNull ImageView view4) {
    this.rootView = rootView;
    this.bttnTotalTime = bttnTotalTime;
    this.ivDashboard = ivDashboard;
    this.ivFotoPerfil = ivFotoPerfil;
    this.ivMarco = ivMarco;
    this.layoutWidgetMainProgressLoader = layoutWidgetMainProgressLoader;
    this.rlImage = rlImage;
    this.textVKinderName = textVKinderName;
    this.tvSessionCompleted = tvSessionCompleted;
    this.tvTimeSesionesTitle = tvTimeSesionesTitle;
    this.tvTipoProfesor = tvTipoProfesor;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflate returns the root instead of the parent. Attaching happens
    // below, and only on request.
    View root = inflater.inflate(R.layout.layout_widget_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each sets id first, so a null result breaks out of the block
    // with id naming that view. For example, if ivMarco were absent, bttnTotalTime, ivDashboard
    // and ivFotoPerfil would be found first and the message would carry ivMarco's resource name.
    missingId: {
      id = R.id.bttnTotalTime;
      Button bttnTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (bttnTotalTime == null) {
        break missingId;
      }

      id = R.id.ivDashboard;
      ImageView ivDashboard = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboard == null) {
        break missingId;
      }

      id = R.id.ivFotoPerfil;
      ImageView ivFotoPerfil = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoPerfil == null) {
        break missingId;
      }

      id = R.id.ivMarco;
      ImageView ivMarco = ViewBindings.findChildViewById(rootView, id);
      if (ivMarco == null) {
        break missingId;
      }

      // The double-underscore resource name layout_widget_main__progress__loader maps to the field
      // layoutWidgetMainProgressLoader.
      id = R.id.layout_widget_main__progress__loader;
      ProgressBar layoutWidgetMainProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidgetMainProgressLoader == null) {
        break missingId;
      }

      id = R.id.rlImage;
      ConstraintLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.textVKinderName;
      TextView textVKinderName = ViewBindings.findChildViewById(rootView, id);
      if (textVKinderName == null) {
        break missingId;
      }

      id = R.id.tvSessionCompleted;
      TextView tvSessionCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionCompleted == null) {
        break missingId;
      }

      id = R.id.tvTimeSesionesTitle;
      TextView tvTimeSesionesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSesionesTitle == null) {
        break missingId;
      }

      id = R.id.tvTipoProfesor;
      TextView tvTipoProfesor = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoProfesor == null) {
        break missingId;
      }

      id = R.id.view4;
      ImageView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast needs the layout's
      // top view to be a ConstraintLayout.
      return new LayoutWidgetMainBinding((ConstraintLayout) rootView, bttnTotalTime, ivDashboard,
          ivFotoPerfil, ivMarco, layoutWidgetMainProgressLoader, rlImage, textVKinderName,
          tvSessionCompleted, tvTimeSesionesTitle, tvTipoProfesor, view4);
    }
    // The numeric id is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
