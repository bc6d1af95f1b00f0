/*
 * Inflates the parent_traces_backup_row layout and binds its three ImageViews and two TextViews
 * under a ConstraintLayout root. bind resolves them in the order down_iv, image_share,
 * resource_title, resource_type, up_iv. It throws on the first one that is absent and names it by
 * resource name. The clParentTracesBackup field is the root itself, so it and getRoot refer to one
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ParentTracesBackupRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParentTracesBackup;

  @NonNull
  public final ImageView downIv;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView resourceTitle;

  @NonNull
  public final TextView resourceType;

  @NonNull
  public final ImageView upIv;

  private ParentTracesBackupRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParentTracesBackup, @NonNull ImageView downIv,
      @NonNull ImageView imageShare, @NonNull TextView resourceTitle,
      @NonNull TextView resourceType, @NonNull ImageView upIv) {
    this.rootView = rootView;
    this.clParentTracesBackup = clParentTracesBackup;
    this.downIv = downIv;
    this.imageShare = imageShare;
    this.resourceTitle = resourceTitle;
    this.resourceType = resourceType;
    this.upIv = upIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentTracesBackupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params declared on the root ConstraintLayout have no container
    // to be built for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentTracesBackupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so that inflate returns the layout's root. The caller's flag is
    // applied by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.parent_traces_backup_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentTracesBackupRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before id is first assigned and is not a lookup. A root of another type
      // therefore throws ClassCastException instead of reaching the missing-id path.
      ConstraintLayout clParentTracesBackup = (ConstraintLayout) rootView;

      id = R.id.down_iv;
      ImageView downIv = ViewBindings.findChildViewById(rootView, id);
      if (downIv == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.resource_title;
      TextView resourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourceTitle == null) {
        break missingId;
      }

      id = R.id.resource_type;
      TextView resourceType = ViewBindings.findChildViewById(rootView, id);
      if (resourceType == null) {
        break missingId;
      }

      // up_iv is checked last; if it and down_iv were both absent, the message would name down_iv.
      id = R.id.up_iv;
      ImageView upIv = ViewBindings.findChildViewById(rootView, id);
      if (upIv == null) {
        break missingId;
      }

      return new ParentTracesBackupRowBinding((ConstraintLayout) rootView, clParentTracesBackup,
          downIv, imageShare, resourceTitle, resourceType, upIv);
    }
    // Only ids set inside the block reach here, so getResourceName receives the id of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
