/*
 * Binds the fila_item layout, a LinearLayout row holding a check box and a title text view.
 * inflate builds the row and passes it to bind, which finds the check box and then the title and
 * builds the binding only if both are present. If either lookup fails, a NullPointerException
 * naming that id is thrown and no binding is returned.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FilaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView listItemEntryTitle;

  /**
   * Private so that bind, after its null checks, is the only way to obtain an instance.
   */
  private FilaItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView listItemEntryTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.listItemEntryTitle = listItemEntryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated row itself because attachToRoot is false; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fila_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilaItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The check box is looked up before the title, so if both are missing the message names
    // checkbox.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.list_item_entry_title;
      TextView listItemEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemEntryTitle == null) {
        break missingId;
      }

      // The cast needs the row root to be a LinearLayout and throws ClassCastException otherwise.
      return new FilaItemBinding((LinearLayout) rootView, checkbox, listItemEntryTitle);
    }
    // Resolving the id through the root's Resources gives the layout name of the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
