/*
 * Gives typed access to a layout with a RelativeLayout root and two required children: a
 * RelativeLayout and a RecyclerView. inflate builds the view tree from the layout resource and
 * passes it to bind, which can also be called on a tree built elsewhere. bind looks up both ids in
 * order and creates the binding only if both views exist; otherwise it throws with the first
 * missing id's name.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentBibliotecaSmartphoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSinBibliotecas;

  @NonNull
  public final RecyclerView rvLibraries;

  private FragmentBibliotecaSmartphoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSinBibliotecas, @NonNull RecyclerView rvLibraries) {
    this.rootView = rootView;
    this.rlSinBibliotecas = rlSinBibliotecas;
    this.rvLibraries = rvLibraries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBibliotecaSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; the root is added to it
   * afterwards, and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentBibliotecaSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_biblioteca_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBibliotecaSmartphoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If rlSinBibliotecas is missing, the lookup for rvLibraries never runs, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.rlSinBibliotecas;
      RelativeLayout rlSinBibliotecas = ViewBindings.findChildViewById(rootView, id);
      if (rlSinBibliotecas == null) {
        break missingId;
      }

      id = R.id.rvLibraries;
      RecyclerView rvLibraries = ViewBindings.findChildViewById(rootView, id);
      if (rvLibraries == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentBibliotecaSmartphoneBinding((RelativeLayout) rootView, rlSinBibliotecas,
          rvLibraries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
