/*
 * Binds the item_result_search_smartphone layout: a ConstraintLayout root holding an expand
 * ImageView, a title TextView and a RecyclerView. inflate creates the tree and always finishes in
 * bind, which can also take an existing tree. bind checks three children by ID and either returns
 * a complete binding or throws naming the missing one.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ItemResultSearchSmartphoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivExpandButton;

  /**
   * Only the view reference is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvResultSearch;

  @NonNull
  public final TextView tvTitleCategoty;

  private ItemResultSearchSmartphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivExpandButton,
      @NonNull RecyclerView rvResultSearch, @NonNull TextView tvTitleCategoty) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivExpandButton = ivExpandButton;
    this.rvResultSearch = rvResultSearch;
    this.tvTitleCategoty = tvTitleCategoty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultSearchSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultSearchSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach because false is passed; the explicit addView attaches when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_result_search_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultSearchSmartphoneBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Cast rather than searched, since the child search skips the root; only the three lookups
      // below can lead to the missing-view exception.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ivExpandButton;
      ImageView ivExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandButton == null) {
        break missingId;
      }

      id = R.id.rvResultSearch;
      RecyclerView rvResultSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvResultSearch == null) {
        break missingId;
      }

      id = R.id.tvTitleCategoty;
      TextView tvTitleCategoty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategoty == null) {
        break missingId;
      }

      return new ItemResultSearchSmartphoneBinding((ConstraintLayout) rootView, clContent,
          ivExpandButton, rvResultSearch, tvTitleCategoty);
    }
    // id still holds the failed lookup, for example R.id.rvResultSearch, so the message reads
    // Missing required view with ID: followed by that ID in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
