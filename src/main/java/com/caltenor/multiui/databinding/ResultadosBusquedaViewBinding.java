/*
 * Binds a layout with a LinearLayout root and one looked-up child, llResultados. inflate builds
 * the tree, and bind checks that single id before constructing the binding.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ResultadosBusquedaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llResultados;

  private ResultadosBusquedaViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llResultados) {
    this.rootView = rootView;
    this.llResultados = llResultados;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultadosBusquedaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultadosBusquedaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.resultados_busqueda_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultadosBusquedaViewBinding bind(@NonNull View rootView) {
    // With only one view to find, the lookup and the failure are done inline, with no labeled
    // block.
    int id = R.id.llResultados;
    LinearLayout llResultados = ViewBindings.findChildViewById(rootView, id);
    if (llResultados == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
    return new ResultadosBusquedaViewBinding((LinearLayout) rootView, llResultados);
  }
}
