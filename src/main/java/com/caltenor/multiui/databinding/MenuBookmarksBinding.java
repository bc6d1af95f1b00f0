/*
 * Inflates the menu_bookmarks layout and binds its two CustomItemPopup children to final fields
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind resolves each
 * child by id once and throws if either is absent, so a returned instance always has both fields
 * set.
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

public final class MenuBookmarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomItemPopup itemAddBookmark;

  @NonNull
  public final CustomItemPopup itemShowBookmark;

  private MenuBookmarksBinding(@NonNull LinearLayout rootView,
      @NonNull CustomItemPopup itemAddBookmark, @NonNull CustomItemPopup itemShowBookmark) {
    this.rootView = rootView;
    this.itemAddBookmark = itemAddBookmark;
    this.itemShowBookmark = itemShowBookmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by addView below so that bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.menu_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBookmarksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.itemAddBookmark;
      CustomItemPopup itemAddBookmark = ViewBindings.findChildViewById(rootView, id);
      if (itemAddBookmark == null) {
        break missingId;
      }

      id = R.id.itemShowBookmark;
      CustomItemPopup itemShowBookmark = ViewBindings.findChildViewById(rootView, id);
      if (itemShowBookmark == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new MenuBookmarksBinding((LinearLayout) rootView, itemAddBookmark, itemShowBookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
