/*
 * Wraps a clase_biblioteca_view_smartphone tree, a ConstraintLayout root with a RecyclerView and
 * two TextViews beneath it, exposed as final fields. Callers get it through inflate, which builds
 * the tree and defers to bind, or by calling bind on an existing root. bind checks the three ids
 * in field order and throws on the first one absent, naming it by resource name.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Holds the views of clase_biblioteca_view_smartphone, looked up once in bind.
 * No instance exists with any field null.
 */
public final class ClaseBibliotecaViewSmartphoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound only as a view. No adapter or layout manager is set here, so the caller must supply both
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView claseBibliotecaViewSmartphoneContainerCollectionsList;

  @NonNull
  public final TextView claseBibliotecaViewSmartphoneLabelCollectionName;

  @NonNull
  public final TextView claseBibliotecaViewSmartphoneLabelNoCollectionMessage;

  private ClaseBibliotecaViewSmartphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView claseBibliotecaViewSmartphoneContainerCollectionsList,
      @NonNull TextView claseBibliotecaViewSmartphoneLabelCollectionName,
      @NonNull TextView claseBibliotecaViewSmartphoneLabelNoCollectionMessage) {
    this.rootView = rootView;
    this.claseBibliotecaViewSmartphoneContainerCollectionsList = claseBibliotecaViewSmartphoneContainerCollectionsList;
    this.claseBibliotecaViewSmartphoneLabelCollectionName = claseBibliotecaViewSmartphoneLabelCollectionName;
    this.claseBibliotecaViewSmartphoneLabelNoCollectionMessage = claseBibliotecaViewSmartphoneLabelNoCollectionMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaseBibliotecaViewSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are dropped and the root stays detached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaseBibliotecaViewSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to size layout params, so bind always receives the inflated root rather
    // than parent.
    View root = inflater.inflate(R.layout.clase_biblioteca_view_smartphone, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaseBibliotecaViewSmartphoneBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    // Order matters only for the message. If the list is present but the collection-name label is
    // missing, id holds that label's id and the no-collection label is never searched.
    missingId: {
      id = R.id.clase_biblioteca_view_smartphone__container__collections_list;
      RecyclerView claseBibliotecaViewSmartphoneContainerCollectionsList = ViewBindings.findChildViewById(rootView, id);
      if (claseBibliotecaViewSmartphoneContainerCollectionsList == null) {
        break missingId;
      }

      id = R.id.clase_biblioteca_view_smartphone__label__collection_name;
      TextView claseBibliotecaViewSmartphoneLabelCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (claseBibliotecaViewSmartphoneLabelCollectionName == null) {
        break missingId;
      }

      id = R.id.clase_biblioteca_view_smartphone__label__no_collection_message;
      TextView claseBibliotecaViewSmartphoneLabelNoCollectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (claseBibliotecaViewSmartphoneLabelNoCollectionMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException only at this
      // point, after the lookups have passed.
      return new ClaseBibliotecaViewSmartphoneBinding((ConstraintLayout) rootView,
          claseBibliotecaViewSmartphoneContainerCollectionsList,
          claseBibliotecaViewSmartphoneLabelCollectionName,
          claseBibliotecaViewSmartphoneLabelNoCollectionMessage);
    }
    // Converts the failing int id to its package:type/entry name for a readable
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
