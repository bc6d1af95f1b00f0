/*
 * Binds a clase_actividad_smartphone_view tree, a LinearLayout root, to seven typed fields for
 * views found beneath it. inflate creates the tree and passes it to bind, and bind alone can wrap
 * a tree that already exists. The lookups run once in field order and stop at the first id not
 * found, which is then reported by its resource name in the thrown exception.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Holds the views of clase_actividad_smartphone_view, looked up once in bind.
 * No instance exists with any field null.
 */
public final class ClaseActividadSmartphoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandButton;

  @NonNull
  public final LinearLayout llActividades;

  @NonNull
  public final RelativeLayout rlActividadHeader;

  /**
   * Declared as a TextView, so the view carrying this id in the layout must be a TextView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView rlSinActividades;

  @NonNull
  public final ScrollView svActivitySmartPhoneView;

  @NonNull
  public final TextView tvActividadTitle;

  @NonNull
  public final TextView tvTaskNumbers;

  private ClaseActividadSmartphoneViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandButton,
      @NonNull LinearLayout llActividades,
      @NonNull RelativeLayout rlActividadHeader,
      @NonNull TextView rlSinActividades,
      @NonNull ScrollView svActivitySmartPhoneView,
      @NonNull TextView tvActividadTitle,
      @NonNull TextView tvTaskNumbers) {
    this.rootView = rootView;
    this.ivExpandButton = ivExpandButton;
    this.llActividades = llActividades;
    this.rlActividadHeader = rlActividadHeader;
    this.rlSinActividades = rlSinActividades;
    this.svActivitySmartPhoneView = svActivitySmartPhoneView;
    this.tvActividadTitle = tvActividadTitle;
    this.tvTaskNumbers = tvTaskNumbers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaseActividadSmartphoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are dropped and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaseActividadSmartphoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done below so that bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.clase_actividad_smartphone_view, parent, false);
    // attachToParent true with a null parent fails on addView, so both must be supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaseActividadSmartphoneViewBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    // If ivExpandButton and llActividades are found but rlActividadHeader is not, the block is
    // left with id set to the header's id, and the four later lookups are skipped.
    missingId: {
      id = R.id.ivExpandButton;
      ImageView ivExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandButton == null) {
        break missingId;
      }

      id = R.id.llActividades;
      LinearLayout llActividades = ViewBindings.findChildViewById(rootView, id);
      if (llActividades == null) {
        break missingId;
      }

      id = R.id.rlActividadHeader;
      RelativeLayout rlActividadHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlActividadHeader == null) {
        break missingId;
      }

      id = R.id.rlSinActividades;
      TextView rlSinActividades = ViewBindings.findChildViewById(rootView, id);
      if (rlSinActividades == null) {
        break missingId;
      }

      id = R.id.svActivitySmartPhoneView;
      ScrollView svActivitySmartPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (svActivitySmartPhoneView == null) {
        break missingId;
      }

      id = R.id.tvActividadTitle;
      TextView tvActividadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActividadTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskNumbers;
      TextView tvTaskNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNumbers == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // seven lookups passed.
      return new ClaseActividadSmartphoneViewBinding((LinearLayout) rootView,
          ivExpandButton,
          llActividades,
          rlActividadHeader,
          rlSinActividades,
          svActivitySmartPhoneView,
          tvActividadTitle,
          tvTaskNumbers);
    }
    // Resolves the failing id to its package:type/entry name so the exception message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
