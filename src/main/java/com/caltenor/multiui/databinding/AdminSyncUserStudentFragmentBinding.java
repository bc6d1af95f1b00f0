/*
 * Binds the admin user-sync fragment layout to typed references for its title label, user-list
 * title label and user RecyclerView. inflate creates the tree and calls bind. bind resolves the
 * three ids in order and returns a binding only when all are found. Otherwise it throws with the
 * first missing id's resource name.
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

public final class AdminSyncUserStudentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adminSyncUserStudentFragmentLabelTitle;

  @NonNull
  public final TextView adminSyncUserStudentFragmentLabelUserListTitle;

  @NonNull
  public final RecyclerView adminSyncUserStudentFragmentRecyclerViewUserList;

  /**
   * The constructor is private, so the three view references always come from bind, which rejects
   * null lookups.
   */
  private AdminSyncUserStudentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adminSyncUserStudentFragmentLabelTitle,
      @NonNull TextView adminSyncUserStudentFragmentLabelUserListTitle,
      @NonNull RecyclerView adminSyncUserStudentFragmentRecyclerViewUserList) {
    this.rootView = rootView;
    this.adminSyncUserStudentFragmentLabelTitle = adminSyncUserStudentFragmentLabelTitle;
    this.adminSyncUserStudentFragmentLabelUserListTitle = adminSyncUserStudentFragmentLabelUserListTitle;
    this.adminSyncUserStudentFragmentRecyclerViewUserList = adminSyncUserStudentFragmentRecyclerViewUserList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminSyncUserStudentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminSyncUserStudentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, so passing true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.admin_sync_user_student_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminSyncUserStudentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, breaking out leaves it holding the failing id. If
    // the title label is missing, the list title and RecyclerView are never looked up.
    missingId: {
      id = R.id.admin_sync_user_student_fragment__label__title;
      TextView adminSyncUserStudentFragmentLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (adminSyncUserStudentFragmentLabelTitle == null) {
        break missingId;
      }

      id = R.id.admin_sync_user_student_fragment__label__user_list_title;
      TextView adminSyncUserStudentFragmentLabelUserListTitle = ViewBindings.findChildViewById(rootView, id);
      if (adminSyncUserStudentFragmentLabelUserListTitle == null) {
        break missingId;
      }

      id = R.id.admin_sync_user_student_fragment__recycler_view__user_list;
      RecyclerView adminSyncUserStudentFragmentRecyclerViewUserList = ViewBindings.findChildViewById(rootView, id);
      if (adminSyncUserStudentFragmentRecyclerViewUserList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookups, so a wrong root type shows up
      // as a ClassCastException at this point.
      return new AdminSyncUserStudentFragmentBinding((ConstraintLayout) rootView,
          adminSyncUserStudentFragmentLabelTitle, adminSyncUserStudentFragmentLabelUserListTitle,
          adminSyncUserStudentFragmentRecyclerViewUserList);
    }
    // getResourceName gives a readable name for the id that stopped bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
