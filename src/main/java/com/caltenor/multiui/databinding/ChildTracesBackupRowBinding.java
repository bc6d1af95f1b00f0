/*
 * Exposes the eight child views of the child_traces_backup_row layout, one ImageView and seven
 * TextViews under a ConstraintLayout root, as public final fields. inflate builds the view tree,
 * optionally adds it to a parent, and always finishes in bind. bind walks the ids one by one and
 * either returns a fully populated binding or throws a NullPointerException for the first id
 * absent from the tree. Every field is set once in the private constructor, after bind has checked
 * it is non-null, so holders of a binding can read the fields without null checks.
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

public final class ChildTracesBackupRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView textCreationDate;

  @NonNull
  public final TextView textStateTrace;

  @NonNull
  public final TextView textTraceId;

  @NonNull
  public final TextView textTraceType;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textVersionLrsEndpoint;

  @NonNull
  public final TextView traceTypeResource;

  /**
   * Private, so each instance comes through bind, which has already checked every argument for
   * null.
   */
  private ChildTracesBackupRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageShare, @NonNull TextView textCreationDate,
      @NonNull TextView textStateTrace, @NonNull TextView textTraceId,
      @NonNull TextView textTraceType, @NonNull TextView textUserName,
      @NonNull TextView textVersionLrsEndpoint, @NonNull TextView traceTypeResource) {
    this.rootView = rootView;
    this.imageShare = imageShare;
    this.textCreationDate = textCreationDate;
    this.textStateTrace = textStateTrace;
    this.textTraceId = textTraceId;
    this.textTraceType = textTraceType;
    this.textUserName = textUserName;
    this.textVersionLrsEndpoint = textVersionLrsEndpoint;
    this.traceTypeResource = traceTypeResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given, typed as such so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ChildTracesBackupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildTracesBackupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind casts the inflated root to ConstraintLayout, so the layout's root element must be of
    // that type.
    View root = inflater.inflate(R.layout.child_traces_backup_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildTracesBackupRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Eight lookups in a fixed order. If, say, text_traceType and text_user_name were both
    // missing, bind would stop at text_traceType and report only that one.
    missingId: {
      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.text_creationDate;
      TextView textCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (textCreationDate == null) {
        break missingId;
      }

      id = R.id.text_stateTrace;
      TextView textStateTrace = ViewBindings.findChildViewById(rootView, id);
      if (textStateTrace == null) {
        break missingId;
      }

      id = R.id.text_traceId;
      TextView textTraceId = ViewBindings.findChildViewById(rootView, id);
      if (textTraceId == null) {
        break missingId;
      }

      id = R.id.text_traceType;
      TextView textTraceType = ViewBindings.findChildViewById(rootView, id);
      if (textTraceType == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_version_lrs_endpoint;
      TextView textVersionLrsEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (textVersionLrsEndpoint == null) {
        break missingId;
      }

      id = R.id.traceType_resource;
      TextView traceTypeResource = ViewBindings.findChildViewById(rootView, id);
      if (traceTypeResource == null) {
        break missingId;
      }

      return new ChildTracesBackupRowBinding((ConstraintLayout) rootView, imageShare,
          textCreationDate, textStateTrace, textTraceId, textTraceType, textUserName,
          textVersionLrsEndpoint, traceTypeResource);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // points at the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
