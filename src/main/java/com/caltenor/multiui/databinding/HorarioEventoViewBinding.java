/*
 * Binds the horario_evento_view layout, whose LinearLayout root is itself the llContentEvento
 * view, with two TextViews inside it. inflate inflates the layout and passes the root to bind.
 * bind finds the two TextViews by id and throws a NullPointerException naming any that is absent.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class HorarioEventoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentEvento;

  @NonNull
  public final TextView tvHora;

  @NonNull
  public final TextView tvNombre;

  private HorarioEventoViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentEvento, @NonNull TextView tvHora, @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.llContentEvento = llContentEvento;
    this.tvHora = tvHora;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorarioEventoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorarioEventoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horario_evento_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorarioEventoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // llContentEvento is the root cast, not a lookup, so it can never be reported missing and
      // refers to the same object that getRoot returns. A root that is not a LinearLayout throws
      // ClassCastException here, before any id is checked.
      LinearLayout llContentEvento = (LinearLayout) rootView;

      id = R.id.tvHora;
      TextView tvHora = ViewBindings.findChildViewById(rootView, id);
      if (tvHora == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      return new HorarioEventoViewBinding((LinearLayout) rootView, llContentEvento, tvHora,
          tvNombre);
    }
    // Only the tvHora and tvNombre lookups can break out of the block, and tvHora is checked
    // first, so with both absent the message names tvHora.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
