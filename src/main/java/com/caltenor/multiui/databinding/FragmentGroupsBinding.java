/*
 * Holds the views of a screen layout with a ConstraintLayout root, including two ConstraintLayout
 * containers, an ImageView button, a RecyclerView and an included header wrapped in its own
 * FragmentGroupsMainHeaderBinding. bind resolves the children by ID in a fixed order. For the
 * included header it finds the header's root view and delegates to
 * FragmentGroupsMainHeaderBinding.bind, so the nested holder is complete before the outer one is
 * built. Any missing view, at either level, stops binding with a NullPointerException that names
 * it.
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

public final class FragmentGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyListImgBook;

  @NonNull
  public final TextView emptyListLabelTitle;

  @NonNull
  public final ConstraintLayout fragmentGroupsContainerEmptyList;

  @NonNull
  public final ConstraintLayout fragmentGroupsContainerMainList;

  @NonNull
  public final ImageView fragmentGroupsImgFloatingButton;

  /**
   * A nested holder rather than a View: the header's four labels are reached through this field,
   * and its getRoot returns the included view found by ID.
   */
  @NonNull
  public final FragmentGroupsMainHeaderBinding fragmentGroupsIncludeHeader;

  @NonNull
  public final RecyclerView fragmentGroupsRecyclerViewMain;

  /**
   * Called only from bind once all seven children, including the nested header holder, exist, so
   * none of the fields is null.
   */
  private FragmentGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyListImgBook, @NonNull TextView emptyListLabelTitle,
      @NonNull ConstraintLayout fragmentGroupsContainerEmptyList,
      @NonNull ConstraintLayout fragmentGroupsContainerMainList,
      @NonNull ImageView fragmentGroupsImgFloatingButton,
      @NonNull FragmentGroupsMainHeaderBinding fragmentGroupsIncludeHeader,
      @NonNull RecyclerView fragmentGroupsRecyclerViewMain) {
    this.rootView = rootView;
    this.emptyListImgBook = emptyListImgBook;
    this.emptyListLabelTitle = emptyListLabelTitle;
    this.fragmentGroupsContainerEmptyList = fragmentGroupsContainerEmptyList;
    this.fragmentGroupsContainerMainList = fragmentGroupsContainerMainList;
    this.fragmentGroupsImgFloatingButton = fragmentGroupsImgFloatingButton;
    this.fragmentGroupsIncludeHeader = fragmentGroupsIncludeHeader;
    this.fragmentGroupsRecyclerViewMain = fragmentGroupsRecyclerViewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs. A
    // requested attach is done by addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.empty_list__img__book;
      ImageView emptyListImgBook = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImgBook == null) {
        break missingId;
      }

      id = R.id.empty_list__label__title;
      TextView emptyListLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabelTitle == null) {
        break missingId;
      }

      id = R.id.fragment_groups__container__empty_list;
      ConstraintLayout fragmentGroupsContainerEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsContainerEmptyList == null) {
        break missingId;
      }

      id = R.id.fragment_groups__container__main_list;
      ConstraintLayout fragmentGroupsContainerMainList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsContainerMainList == null) {
        break missingId;
      }

      id = R.id.fragment_groups__img__floating_button;
      ImageView fragmentGroupsImgFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsImgFloatingButton == null) {
        break missingId;
      }

      // The include's ID finds the header's root view; the labels inside it are then resolved by
      // the nested bind call below.
      id = R.id.fragment_groups__include__header;
      View fragmentGroupsIncludeHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsIncludeHeader == null) {
        break missingId;
      }
      // If a header label is missing, the nested bind throws its own NullPointerException naming
      // that label. The exception then leaves this method before the RecyclerView lookup and never
      // reaches the message below. The header root must also be a ConstraintLayout for the nested
      // cast.
      FragmentGroupsMainHeaderBinding binding_fragmentGroupsIncludeHeader = FragmentGroupsMainHeaderBinding.bind(fragmentGroupsIncludeHeader);

      id = R.id.fragment_groups__recycler_view__main;
      RecyclerView fragmentGroupsRecyclerViewMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsRecyclerViewMain == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other type fails the cast with
      // ClassCastException.
      return new FragmentGroupsBinding((ConstraintLayout) rootView, emptyListImgBook,
          emptyListLabelTitle, fragmentGroupsContainerEmptyList,
          fragmentGroupsContainerMainList, fragmentGroupsImgFloatingButton,
          binding_fragmentGroupsIncludeHeader, fragmentGroupsRecyclerViewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
