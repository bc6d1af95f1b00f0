/*
 * Inflates the menu_highlights layout into a LinearLayout tree and exposes its two CustomItemPopup
 * children as final fields. Creation always ends in bind, which checks itemSetHighLight first and
 * itemUnsetHighLight second, so when both are missing the error names itemSetHighLight. getRoot
 * returns the top view for the caller to show.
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
import com.caltenor.multiui.views.tablet.common.webviews.links.CustomItemPopup;

public final class MenuHighlightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomItemPopup itemSetHighLight;

  @NonNull
  public final CustomItemPopup itemUnsetHighLight;

  private MenuHighlightsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomItemPopup itemSetHighLight, @NonNull CustomItemPopup itemUnsetHighLight) {
    this.rootView = rootView;
    this.itemSetHighLight = itemSetHighLight;
    this.itemUnsetHighLight = itemUnsetHighLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params written on the layout's root element are dropped, since
    // there is no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_highlights, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHighlightsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.itemSetHighLight;
      CustomItemPopup itemSetHighLight = ViewBindings.findChildViewById(rootView, id);
      if (itemSetHighLight == null) {
        break missingId;
      }

      id = R.id.itemUnsetHighLight;
      CustomItemPopup itemUnsetHighLight = ViewBindings.findChildViewById(rootView, id);
      if (itemUnsetHighLight == null) {
        break missingId;
      }

      return new MenuHighlightsBinding((LinearLayout) rootView, itemSetHighLight,
          itemUnsetHighLight);
    }
    // Resources.getResourceName turns the failed id into a package:type/entry name for the
    // message. It throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
