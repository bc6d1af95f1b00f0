/*
 * Binds the groupie_item_smartphone_ciclo layout. inflate builds the tree under an optional
 * parent, and bind finds the header container, the title label and the expand image by id. Each
 * lookup is checked against null before the next one runs. The binding is built only when all
 * three are found; otherwise a NullPointerException names the first id that was missing.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Holds the views of groupie_item_smartphone_ciclo, looked up once in bind.
 * No instance exists with any field null.
 */
public final class GroupieItemSmartphoneCicloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout groupieItemSmartphoneCicloContainerHeader;

  @NonNull
  public final TextView groupieItemSmartphoneCicloLabelTitle;

  /**
   * bind looks this image up under R.id.ivExpandButton, and the field carries the same name.
   */
  @NonNull
  public final ImageView ivExpandButton;

  private GroupieItemSmartphoneCicloBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout groupieItemSmartphoneCicloContainerHeader,
      @NonNull TextView groupieItemSmartphoneCicloLabelTitle,
      @NonNull ImageView ivExpandButton) {
    this.rootView = rootView;
    this.groupieItemSmartphoneCicloContainerHeader = groupieItemSmartphoneCicloContainerHeader;
    this.groupieItemSmartphoneCicloLabelTitle = groupieItemSmartphoneCicloLabelTitle;
    this.ivExpandButton = ivExpandButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupieItemSmartphoneCicloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupieItemSmartphoneCicloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives root rather than parent. Attaching happens
    // on the next line when it is asked for.
    View root = inflater.inflate(R.layout.groupie_item_smartphone_ciclo, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupieItemSmartphoneCicloBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    missingId: {
      // Checks run header, then title, then expand button. When several views are missing, only
      // the first in this order is named.
      id = R.id.groupie_item_smartphone_ciclo__container__header;
      LinearLayout groupieItemSmartphoneCicloContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemSmartphoneCicloContainerHeader == null) {
        break missingId;
      }

      id = R.id.groupie_item_smartphone_ciclo__label__title;
      TextView groupieItemSmartphoneCicloLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemSmartphoneCicloLabelTitle == null) {
        break missingId;
      }

      id = R.id.ivExpandButton;
      // findChildViewById searches the views below rootView, and its result type comes from this
      // local variable. A view of another class under this id therefore fails with
      // ClassCastException.
      ImageView ivExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandButton == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a ConstraintLayout or the
      // cast throws.
      return new GroupieItemSmartphoneCicloBinding((ConstraintLayout) rootView,
          groupieItemSmartphoneCicloContainerHeader,
          groupieItemSmartphoneCicloLabelTitle,
          ivExpandButton);
    }
    // The message uses the full resource name, for example package:id/ivExpandButton when the
    // expand image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
