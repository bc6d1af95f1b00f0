/*
 * Holds the seven child views of the fragment_library layout together with its ConstraintLayout
 * root, exposing them as final fields. inflate creates the view tree detached, optionally adds it
 * to the given parent, then passes the root to bind. bind looks each child up by id in a fixed
 * sequence and builds the binding only once every one is found. On the first absent id it resolves
 * that id's resource name and throws a NullPointerException carrying it.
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
import com.caltenor.multiui.views.tablet.common.views.HalfCircleListView;

/**
 * The type Fragment library binding.
 */
public final class FragmentLibraryBinding implements ViewBinding {
  /**
   * Kept separate from the public fields so the layout's top-level view is reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Fragment library container collection content.
   */
  @NonNull
  public final ConstraintLayout fragmentLibraryContainerCollectionContent;

  /**
   * The Fragment library container collections half circle.
   */
  @NonNull
  public final HalfCircleListView fragmentLibraryContainerCollectionsHalfCircle;

  /**
   * The Fragment library img to parent collection button.
   */
  @NonNull
  public final ImageView fragmentLibraryImgToParentCollectionButton;

  /**
   * The Fragment library label no contents to show.
   */
  @NonNull
  public final TextView fragmentLibraryLabelNoContentsToShow;

  /**
   * The Fragment library label to parent collection label.
   */
  @NonNull
  public final TextView fragmentLibraryLabelToParentCollectionLabel;

  /**
   * The Fragment library list collections list.
   */
  @NonNull
  public final RecyclerView fragmentLibraryListCollectionsList;

  /**
   * The Fragment library list folder list.
   */
  @NonNull
  public final RecyclerView fragmentLibraryListFolderList;

  /**
   * Only bind calls this, passing views already checked for null, so every field is non-null from
   * construction on.
   */
  private FragmentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentLibraryContainerCollectionContent,
      @NonNull HalfCircleListView fragmentLibraryContainerCollectionsHalfCircle,
      @NonNull ImageView fragmentLibraryImgToParentCollectionButton,
      @NonNull TextView fragmentLibraryLabelNoContentsToShow,
      @NonNull TextView fragmentLibraryLabelToParentCollectionLabel,
      @NonNull RecyclerView fragmentLibraryListCollectionsList,
      @NonNull RecyclerView fragmentLibraryListFolderList) {
    this.rootView = rootView;
    this.fragmentLibraryContainerCollectionContent = fragmentLibraryContainerCollectionContent;
    this.fragmentLibraryContainerCollectionsHalfCircle = fragmentLibraryContainerCollectionsHalfCircle;
    this.fragmentLibraryImgToParentCollectionButton = fragmentLibraryImgToParentCollectionButton;
    this.fragmentLibraryLabelNoContentsToShow = fragmentLibraryLabelNoContentsToShow;
    this.fragmentLibraryLabelToParentCollectionLabel = fragmentLibraryLabelToParentCollectionLabel;
    this.fragmentLibraryListCollectionsList = fragmentLibraryListCollectionsList;
    this.fragmentLibraryListFolderList = fragmentLibraryListFolderList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root directly, so repeated calls yield the same instance without any
    // lookup.
    return rootView;
  }

  /**
   * Inflate fragment library binding.
   *
   * @param inflater the inflater
   * @return the fragment library binding
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, leaving the caller to place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment library binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment library binding
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only lends layout parameters to the root, and
    // adding it is done separately below.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call, before
      // any view is bound.
      parent.addView(root);
    }
    // Because bind follows addView, a bind failure leaves the root already inside the parent.
    return bind(root);
  }

  /**
   * Bind fragment library binding.
   *
   * @param rootView the root view
   * @return the fragment library binding
   */
  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so on break the id left behind belongs to the failed
    // lookup, which the code after the block reports.
    missingId: {
      id = R.id.fragment_library__container__collection_content;
      // The generic findChildViewById takes ConstraintLayout from the variable's type; it searches
      // the root's descendants, not the root itself, and returns null when the id is absent.
      ConstraintLayout fragmentLibraryContainerCollectionContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLibraryContainerCollectionContent == null) {
        break missingId;
      }

      id = R.id.fragment_library__container__collections_half_circle;
      // A view found under this id but not a HalfCircleListView fails at this assignment with
      // ClassCastException rather than reaching the missing-view message.
      HalfCircleListView fragmentLibraryContainerCollectionsHalfCircle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLibraryContainerCollectionsHalfCircle == null) {
        break missingId;
      }

      id = R.id.fragment_library__img__to_parent_collection_button;
      ImageView fragmentLibraryImgToParentCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLibraryImgToParentCollectionButton == null) {
        break missingId;
      }

      id = R.id.fragment_library__label__no_contents_to_show;
      TextView fragmentLibraryLabelNoContentsToShow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLibraryLabelNoContentsToShow == null) {
        break missingId;
      }

      id = R.id.fragment_library__label__to_parent_collection_label;
      TextView fragmentLibraryLabelToParentCollectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLibraryLabelToParentCollectionLabel == null) {
        break missingId;
      }

      id = R.id.fragment_library__list__collections_list;
      // Order matters only for the error: with both list views absent, the message names the
      // collections list, since it is checked first.
      RecyclerView fragmentLibraryListCollectionsList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLibraryListCollectionsList == null) {
        break missingId;
      }

      id = R.id.fragment_library__list__folder_list;
      RecyclerView fragmentLibraryListFolderList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLibraryListFolderList == null) {
        break missingId;
      }

      // All seven views were found to get here; rootView is cast to ConstraintLayout, which fails
      // with ClassCastException for any other root type.
      return new FragmentLibraryBinding((ConstraintLayout) rootView,
          fragmentLibraryContainerCollectionContent, fragmentLibraryContainerCollectionsHalfCircle,
          fragmentLibraryImgToParentCollectionButton, fragmentLibraryLabelNoContentsToShow,
          fragmentLibraryLabelToParentCollectionLabel, fragmentLibraryListCollectionsList,
          fragmentLibraryListFolderList);
    }
    // Resolves the numeric id to a package:type/entry name, for example ending in
    // id/fragment_library__list__folder_list.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
