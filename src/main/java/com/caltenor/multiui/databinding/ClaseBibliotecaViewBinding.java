/*
 * Wraps a clase_biblioteca_view tree whose LinearLayout root must contain a FrameLayout with id
 * flBibliotecaRecursos, the one child view this binding exposes. inflate builds the tree and calls
 * bind. bind checks that single id and either returns the binding or throws, naming it.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Holds the views of clase_biblioteca_view, looked up once in bind.
 * No instance exists with any field null.
 */
public final class ClaseBibliotecaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBibliotecaRecursos;

  private ClaseBibliotecaViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBibliotecaRecursos) {
    this.rootView = rootView;
    this.flBibliotecaRecursos = flBibliotecaRecursos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaseBibliotecaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaseBibliotecaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens on the next lines so that bind gets
    // the layout root, not parent.
    View root = inflater.inflate(R.layout.clase_biblioteca_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaseBibliotecaViewBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    // With a single lookup, the only id this block can ever report as missing is
    // flBibliotecaRecursos.
    missingId: {
      id = R.id.flBibliotecaRecursos;
      FrameLayout flBibliotecaRecursos = ViewBindings.findChildViewById(rootView, id);
      if (flBibliotecaRecursos == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ClaseBibliotecaViewBinding((LinearLayout) rootView,
          flBibliotecaRecursos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
