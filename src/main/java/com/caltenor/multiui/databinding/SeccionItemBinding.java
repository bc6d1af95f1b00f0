/*
 * Binds a section row whose LinearLayout root holds a text label and two separator views. inflate
 * creates the row from its layout and calls bind. bind finds the three ids in order and constructs
 * the binding only if all three are present; otherwise it throws, naming the first absent id.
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

/**
 * Fields are set once by the private constructor after bind's checks, so none is null.
 */
public final class SeccionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemSectionText;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup with no class check.
   */
  @NonNull
  public final View separador1;

  @NonNull
  public final View separador2;

  private SeccionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemSectionText, @NonNull View separador1, @NonNull View separador2) {
    this.rootView = rootView;
    this.listItemSectionText = listItemSectionText;
    this.separador1 = separador1;
    this.separador2 = separador2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeccionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds the row to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeccionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the row root; with a parent given, the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.seccion_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeccionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      // The label's typed assignment casts, so a non-TextView with this id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.list_item_section_text;
      TextView listItemSectionText = ViewBindings.findChildViewById(rootView, id);
      if (listItemSectionText == null) {
        break missingId;
      }

      id = R.id.separador1;
      View separador1 = ViewBindings.findChildViewById(rootView, id);
      if (separador1 == null) {
        break missingId;
      }

      id = R.id.separador2;
      View separador2 = ViewBindings.findChildViewById(rootView, id);
      if (separador2 == null) {
        break missingId;
      }

      // Requires the row root to be a LinearLayout, or the cast throws.
      return new SeccionItemBinding((LinearLayout) rootView, listItemSectionText, separador1,
          separador2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
