/*
 * Inflates the menu_links layout and binds its two CustomItemPopup children, itemAddLink and
 * itemDelLink, to final fields over a LinearLayout root. The short inflate overload forwards to
 * the long one, which forwards to bind. bind alone does the lookups and reports failures.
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

public final class MenuLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomItemPopup itemAddLink;

  @NonNull
  public final CustomItemPopup itemDelLink;

  private MenuLinksBinding(@NonNull LinearLayout rootView, @NonNull CustomItemPopup itemAddLink,
      @NonNull CustomItemPopup itemDelLink) {
    this.rootView = rootView;
    this.itemAddLink = itemAddLink;
    this.itemDelLink = itemDelLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here so that inflate returns the layout root even when parent is
    // given. The caller's flag is honoured by the addView call below.
    View root = inflater.inflate(R.layout.menu_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLinksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before every break, so after the block it always holds the id of the child
    // that was not found.
    missingId: {
      id = R.id.itemAddLink;
      CustomItemPopup itemAddLink = ViewBindings.findChildViewById(rootView, id);
      if (itemAddLink == null) {
        break missingId;
      }

      id = R.id.itemDelLink;
      CustomItemPopup itemDelLink = ViewBindings.findChildViewById(rootView, id);
      if (itemDelLink == null) {
        break missingId;
      }

      return new MenuLinksBinding((LinearLayout) rootView, itemAddLink, itemDelLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
