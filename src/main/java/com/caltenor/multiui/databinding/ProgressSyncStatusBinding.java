/*
 * Binds the sync-progress layout, giving typed access to five labels (download speed, pending
 * resources, resource name, resource size, sync status) and one download progress bar. inflate
 * builds the tree and hands its root to bind. bind looks up the six ids in order and constructs
 * the binding only if all of them are present; otherwise it throws, naming the first absent id.
 * Callers update the labels and the bar through these final references.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Every field is set once by the private constructor, which only bind calls after its null checks,
 * so none of them is ever null.
 */
public final class ProgressSyncStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView progressSyncStatusLabelDownloadSpeed;

  @NonNull
  public final TextView progressSyncStatusLabelPendingResources;

  @NonNull
  public final TextView progressSyncStatusLabelResourceName;

  @NonNull
  public final TextView progressSyncStatusLabelResourceSize;

  @NonNull
  public final TextView progressSyncStatusLabelSyncStatus;

  @NonNull
  public final ProgressBar progressSyncStatusProgressDownload;

  /**
   * Private, so a binding can only be made through bind's checked lookups.
   */
  private ProgressSyncStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView progressSyncStatusLabelDownloadSpeed,
      @NonNull TextView progressSyncStatusLabelPendingResources,
      @NonNull TextView progressSyncStatusLabelResourceName,
      @NonNull TextView progressSyncStatusLabelResourceSize,
      @NonNull TextView progressSyncStatusLabelSyncStatus,
      @NonNull ProgressBar progressSyncStatusProgressDownload) {
    this.rootView = rootView;
    this.progressSyncStatusLabelDownloadSpeed = progressSyncStatusLabelDownloadSpeed;
    this.progressSyncStatusLabelPendingResources = progressSyncStatusLabelPendingResources;
    this.progressSyncStatusLabelResourceName = progressSyncStatusLabelResourceName;
    this.progressSyncStatusLabelResourceSize = progressSyncStatusLabelResourceSize;
    this.progressSyncStatusLabelSyncStatus = progressSyncStatusLabelSyncStatus;
    this.progressSyncStatusProgressDownload = progressSyncStatusProgressDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressSyncStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller receives a detached root and must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressSyncStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself; the parent, if
    // any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.progress_sync_status, parent, false);
    // Adding happens here instead of in the inflater; attachToParent true requires a non-null
    // parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressSyncStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Lookups search below rootView; a view whose id matches but whose class does not fails with
    // ClassCastException at the typed assignment.
    missingId: {
      id = R.id.progress_sync_status__label__download_speed;
      TextView progressSyncStatusLabelDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (progressSyncStatusLabelDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.progress_sync_status__label__pending_resources;
      TextView progressSyncStatusLabelPendingResources = ViewBindings.findChildViewById(rootView, id);
      if (progressSyncStatusLabelPendingResources == null) {
        break missingId;
      }

      id = R.id.progress_sync_status__label__resource_name;
      TextView progressSyncStatusLabelResourceName = ViewBindings.findChildViewById(rootView, id);
      if (progressSyncStatusLabelResourceName == null) {
        break missingId;
      }

      id = R.id.progress_sync_status__label__resource_size;
      TextView progressSyncStatusLabelResourceSize = ViewBindings.findChildViewById(rootView, id);
      if (progressSyncStatusLabelResourceSize == null) {
        break missingId;
      }

      id = R.id.progress_sync_status__label__sync_status;
      TextView progressSyncStatusLabelSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressSyncStatusLabelSyncStatus == null) {
        break missingId;
      }

      // The progress bar is checked last. With all five labels present but the bar absent, id ends
      // as the bar's id and the exception names it.
      id = R.id.progress_sync_status__progress__download;
      ProgressBar progressSyncStatusProgressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressSyncStatusProgressDownload == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root class throws
      // ClassCastException after all six lookups succeed.
      return new ProgressSyncStatusBinding((ConstraintLayout) rootView,
          progressSyncStatusLabelDownloadSpeed, progressSyncStatusLabelPendingResources,
          progressSyncStatusLabelResourceName, progressSyncStatusLabelResourceSize,
          progressSyncStatusLabelSyncStatus, progressSyncStatusProgressDownload);
    }
    // Converts the failing int id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
