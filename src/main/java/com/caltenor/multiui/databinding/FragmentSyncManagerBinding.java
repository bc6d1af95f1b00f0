/*
 * Gives typed access to the views of the fragment_sync_manager layout. Callers either use one of
 * the two inflate methods, which both end in bind, or call bind directly on a view tree they
 * already have. bind looks up ten views by id under the root and wraps the progress area in its
 * own nested binding. It then stores everything in final fields through the private constructor,
 * so an instance exists only when every lookup succeeded. The root is exposed through getRoot.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentSyncManagerBinding implements ViewBinding {
  /**
   * Root of the view tree given to bind, cast to ConstraintLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentSyncManagerBtnCancelSynchro;

  @NonNull
  public final Button fragmentSyncManagerBtnStartSynchro;

  @NonNull
  public final RelativeLayout fragmentSyncManagerContainerChildShowSynchroTree;

  @NonNull
  public final RelativeLayout fragmentSyncManagerContainerParentShowSynchroTree;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included view and passes it
   * through ProgressSyncStatusBinding.bind, so that layout's child views are reached through this
   * field.
   */
  @NonNull
  public final ProgressSyncStatusBinding fragmentSyncManagerCustomViewDownloadResourcesInfo;

  @NonNull
  public final ImageView fragmentSyncManagerImgArrowSynchroTree;

  @NonNull
  public final ImageView fragmentSyncManagerImgShowSynchroTreeIcon;

  @NonNull
  public final TextView fragmentSyncManagerLabelAppVersionSmartphone;

  @NonNull
  public final TextView fragmentSyncManagerLabelAppVersionTablet;

  @NonNull
  public final TextView fragmentSyncManagerLabelShowSynchroTreeName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor just stores references.
   */
  private FragmentSyncManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentSyncManagerBtnCancelSynchro,
      @NonNull Button fragmentSyncManagerBtnStartSynchro,
      @NonNull RelativeLayout fragmentSyncManagerContainerChildShowSynchroTree,
      @NonNull RelativeLayout fragmentSyncManagerContainerParentShowSynchroTree,
      @NonNull ProgressSyncStatusBinding fragmentSyncManagerCustomViewDownloadResourcesInfo,
      @NonNull ImageView fragmentSyncManagerImgArrowSynchroTree,
      @NonNull ImageView fragmentSyncManagerImgShowSynchroTreeIcon,
      @NonNull TextView fragmentSyncManagerLabelAppVersionSmartphone,
      @NonNull TextView fragmentSyncManagerLabelAppVersionTablet,
      @NonNull TextView fragmentSyncManagerLabelShowSynchroTreeName) {
    this.rootView = rootView;
    this.fragmentSyncManagerBtnCancelSynchro = fragmentSyncManagerBtnCancelSynchro;
    this.fragmentSyncManagerBtnStartSynchro = fragmentSyncManagerBtnStartSynchro;
    this.fragmentSyncManagerContainerChildShowSynchroTree = fragmentSyncManagerContainerChildShowSynchroTree;
    this.fragmentSyncManagerContainerParentShowSynchroTree = fragmentSyncManagerContainerParentShowSynchroTree;
    this.fragmentSyncManagerCustomViewDownloadResourcesInfo = fragmentSyncManagerCustomViewDownloadResourcesInfo;
    this.fragmentSyncManagerImgArrowSynchroTree = fragmentSyncManagerImgArrowSynchroTree;
    this.fragmentSyncManagerImgShowSynchroTreeIcon = fragmentSyncManagerImgShowSynchroTreeIcon;
    this.fragmentSyncManagerLabelAppVersionSmartphone = fragmentSyncManagerLabelAppVersionSmartphone;
    this.fragmentSyncManagerLabelAppVersionTablet = fragmentSyncManagerLabelAppVersionTablet;
    this.fragmentSyncManagerLabelShowSynchroTreeName = fragmentSyncManagerLabelShowSynchroTreeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built with no parent to supply
   * layout params, and it is not attached anywhere.
   */
  @NonNull
  public static FragmentSyncManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent only
    // supplies the root's layout params and attaching is done separately by addView. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sync_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws from bind with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSyncManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labelled block: each null lookup breaks out past the return to the throw below, with id
    // still holding the id that failed. Lookups run in a fixed order, so if several views are
    // absent only the first in that order is reported; for example, with both buttons absent the
    // message names fragment_sync_manager__btn__cancel_synchro.
    missingId: {
      id = R.id.fragment_sync_manager__btn__cancel_synchro;
      Button fragmentSyncManagerBtnCancelSynchro = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSyncManagerBtnCancelSynchro == null) {
        break missingId;
      }

      id = R.id.fragment_sync_manager__btn__start_synchro;
      Button fragmentSyncManagerBtnStartSynchro = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSyncManagerBtnStartSynchro == null) {
        break missingId;
      }

      id = R.id.fragment_sync_manager__container__child_show_synchro_tree;
      RelativeLayout fragmentSyncManagerContainerChildShowSynchroTree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSyncManagerContainerChildShowSynchroTree == null) {
        break missingId;
      }

      id = R.id.fragment_sync_manager__container__parent_show_synchro_tree;
      RelativeLayout fragmentSyncManagerContainerParentShowSynchroTree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSyncManagerContainerParentShowSynchroTree == null) {
        break missingId;
      }

      id = R.id.fragment_sync_manager__custom_view__download_resources_info;
      // Looked up as a plain View because the nested binding types it; a null here is reported
      // like any other missing id, before the nested bind runs.
      View fragmentSyncManagerCustomViewDownloadResourcesInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSyncManagerCustomViewDownloadResourcesInfo == null) {
        break missingId;
      }
      ProgressSyncStatusBinding binding_fragmentSyncManagerCustomViewDownloadResourcesInfo = ProgressSyncStatusBinding.bind(fragmentSyncManagerCustomViewDownloadResourcesInfo);

      id = R.id.fragment_sync_manager__img__arrow_synchro_tree;
      ImageView fragmentSyncManagerImgArrowSynchroTree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSyncManagerImgArrowSynchroTree == null) {
        break missingId;
      }

      id = R.id.fragment_sync_manager__img__show_synchro_tree_icon;
      ImageView fragmentSyncManagerImgShowSynchroTreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSyncManagerImgShowSynchroTreeIcon == null) {
        break missingId;
      }

      id = R.id.fragment_sync_manager__label__app_version_smartphone;
      TextView fragmentSyncManagerLabelAppVersionSmartphone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSyncManagerLabelAppVersionSmartphone == null) {
        break missingId;
      }

      id = R.id.fragment_sync_manager__label__app_version_tablet;
      TextView fragmentSyncManagerLabelAppVersionTablet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSyncManagerLabelAppVersionTablet == null) {
        break missingId;
      }

      id = R.id.fragment_sync_manager__label__show_synchro_tree_name;
      TextView fragmentSyncManagerLabelShowSynchroTreeName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSyncManagerLabelShowSynchroTreeName == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view message.
      return new FragmentSyncManagerBinding((ConstraintLayout) rootView,
          fragmentSyncManagerBtnCancelSynchro, fragmentSyncManagerBtnStartSynchro,
          fragmentSyncManagerContainerChildShowSynchroTree,
          fragmentSyncManagerContainerParentShowSynchroTree,
          binding_fragmentSyncManagerCustomViewDownloadResourcesInfo,
          fragmentSyncManagerImgArrowSynchroTree, fragmentSyncManagerImgShowSynchroTreeIcon,
          fragmentSyncManagerLabelAppVersionSmartphone, fragmentSyncManagerLabelAppVersionTablet,
          fragmentSyncManagerLabelShowSynchroTreeName);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which is appended
    // to the message; the exception thrown is a NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
