/*
 * Inflates the menu_book layout and keeps direct references to its two tab labels, its ListView
 * and its ExpandableListView, with the top LinearLayout returned by getRoot. Both inflate
 * overloads lead into bind. bind does the child lookups once, so callers use the final fields
 * instead of searching the view tree themselves.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class MenuBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView digitalObjectsList;

  @NonNull
  public final TextView tabObjects;

  @NonNull
  public final TextView tabUnits;

  @NonNull
  public final ExpandableListView unitsList;

  private MenuBookBinding(@NonNull LinearLayout rootView, @NonNull ListView digitalObjectsList,
      @NonNull TextView tabObjects, @NonNull TextView tabUnits,
      @NonNull ExpandableListView unitsList) {
    this.rootView = rootView;
    this.digitalObjectsList = digitalObjectsList;
    this.tabObjects = tabObjects;
    this.tabUnits = tabUnits;
    this.unitsList = unitsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means parent only supplies layout params, and inflate
    // returns the layout's own root. Attaching happens below only when asked, and parent must then
    // not be null.
    View root = inflater.inflate(R.layout.menu_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves this labelled block with id holding the lookup that just failed. For
    // example, if tab_units is absent, the first two lookups pass, id becomes R.id.tab_units, and
    // the exception names that entry.
    missingId: {
      id = R.id.digitalObjectsList;
      ListView digitalObjectsList = ViewBindings.findChildViewById(rootView, id);
      if (digitalObjectsList == null) {
        break missingId;
      }

      id = R.id.tab_objects;
      TextView tabObjects = ViewBindings.findChildViewById(rootView, id);
      if (tabObjects == null) {
        break missingId;
      }

      id = R.id.tab_units;
      TextView tabUnits = ViewBindings.findChildViewById(rootView, id);
      if (tabUnits == null) {
        break missingId;
      }

      id = R.id.unitsList;
      ExpandableListView unitsList = ViewBindings.findChildViewById(rootView, id);
      if (unitsList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new MenuBookBinding((LinearLayout) rootView, digitalObjectsList, tabObjects, tabUnits,
          unitsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
