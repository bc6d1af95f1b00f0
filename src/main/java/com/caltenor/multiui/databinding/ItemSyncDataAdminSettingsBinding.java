/*
 * Binds the item_sync_data_admin_settings layout, a ConstraintLayout root with a single header
 * TextView, either through inflate or directly through bind, which throws and names the ID if that
 * TextView is absent.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ItemSyncDataAdminSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding looks up; no other child of the layout gets a field here.
   */
  @NonNull
  public final TextView itemSyncDataAdminSettingsLabelHeaderTitle;

  private ItemSyncDataAdminSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSyncDataAdminSettingsLabelHeaderTitle) {
    this.rootView = rootView;
    this.itemSyncDataAdminSettingsLabelHeaderTitle = itemSyncDataAdminSettingsLabelHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncDataAdminSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncDataAdminSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; addView attaches when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sync_data_admin_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncDataAdminSettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // With a single lookup, the block has one exit by break, and id then always names the header
    // title.
    missingId: {
      id = R.id.item_sync_data_admin_settings__label__header_title;
      TextView itemSyncDataAdminSettingsLabelHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSyncDataAdminSettingsLabelHeaderTitle == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root of another type fails here with
      // ClassCastException.
      return new ItemSyncDataAdminSettingsBinding((ConstraintLayout) rootView,
          itemSyncDataAdminSettingsLabelHeaderTitle);
    }
    // getResourceName needs an ID that exists in the app's resources and throws
    // Resources.NotFoundException if it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
