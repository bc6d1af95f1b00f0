/*
 * Binds the item_navigation_bar layout, whose LinearLayout root holds a search ImageButton, an
 * ImageView, two TextViews and two nested LinearLayouts. inflate creates the view tree and hands
 * it to bind; bind can also be called on a view inflated elsewhere. bind searches the children in
 * a fixed order and either returns a fully populated binding or throws an exception naming the
 * first ID it could not find.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ItemNavigationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btSearch;

  @NonNull
  public final ImageView ivItem;

  /**
   * Refers to the root itself, so llBackground and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvSearch;

  private ItemNavigationBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btSearch,
      @NonNull ImageView ivItem, @NonNull LinearLayout llBackground, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llSearch, @NonNull TextView tvItem, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.ivItem = ivItem;
    this.llBackground = llBackground;
    this.llItem = llItem;
    this.llSearch = llSearch;
    this.tvItem = tvItem;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it does not attach; parent only supplies layout params. The
    // explicit addView attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // The order of lookups decides which ID is reported when several views are missing: with both
    // tvItem and tvSearch absent, tvItem is named.
    missingId: {
      id = R.id.btSearch;
      ImageButton btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // Taken by casting the root, not by searching, because findChildViewById does not match the
      // root itself; this cast sits between the lookups but needs no null check.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ItemNavigationBarBinding((LinearLayout) rootView, btSearch, ivItem, llBackground,
          llItem, llSearch, tvItem, tvSearch);
    }
    // Only reached through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
