/*
 * Holds typed references into the sync_data_admin_settings_fragment layout: a ConstraintLayout
 * root, two text labels and a RecyclerView. inflate creates the tree and passes its root to bind.
 * bind resolves the three children by ID in a fixed order and either builds the holder or throws,
 * naming the first ID it could not find. The root and all fields are final, so an instance keeps
 * pointing at the same views for its whole life.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class SyncDataAdminSettingsFragmentBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView syncDataAdminSettingsFragmentLabelSyncData;

  @NonNull
  public final TextView syncDataAdminSettingsFragmentLabelTitle;

  @NonNull
  public final RecyclerView syncDataAdminSettingsFragmentRecyclerViewData;

  private SyncDataAdminSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView syncDataAdminSettingsFragmentLabelSyncData,
      @NonNull TextView syncDataAdminSettingsFragmentLabelTitle,
      @NonNull RecyclerView syncDataAdminSettingsFragmentRecyclerViewData) {
    this.rootView = rootView;
    this.syncDataAdminSettingsFragmentLabelSyncData = syncDataAdminSettingsFragmentLabelSyncData;
    this.syncDataAdminSettingsFragmentLabelTitle = syncDataAdminSettingsFragmentLabelTitle;
    this.syncDataAdminSettingsFragmentRecyclerViewData = syncDataAdminSettingsFragmentRecyclerViewData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncDataAdminSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncDataAdminSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching happens afterwards only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.sync_data_admin_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncDataAdminSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out past the constructor to the throw below, with id still set to the
    // ID just searched; for instance, when both labels exist but the list does not, id is the
    // recycler view's ID.
    missingId: {
      id = R.id.sync_data_admin_settings_fragment__label__sync_data;
      TextView syncDataAdminSettingsFragmentLabelSyncData = ViewBindings.findChildViewById(rootView, id);
      if (syncDataAdminSettingsFragmentLabelSyncData == null) {
        break missingId;
      }

      id = R.id.sync_data_admin_settings_fragment__label__title;
      TextView syncDataAdminSettingsFragmentLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (syncDataAdminSettingsFragmentLabelTitle == null) {
        break missingId;
      }

      id = R.id.sync_data_admin_settings_fragment__recycler_view__data;
      RecyclerView syncDataAdminSettingsFragmentRecyclerViewData = ViewBindings.findChildViewById(rootView, id);
      if (syncDataAdminSettingsFragmentRecyclerViewData == null) {
        break missingId;
      }

      return new SyncDataAdminSettingsFragmentBinding((ConstraintLayout) rootView,
          syncDataAdminSettingsFragmentLabelSyncData, syncDataAdminSettingsFragmentLabelTitle,
          syncDataAdminSettingsFragmentRecyclerViewData);
    }
    // getResourceName turns the numeric ID into a package:id/name string, so the exception text
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
