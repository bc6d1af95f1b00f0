/*
 * Binds the admin password-display fragment layout and exposes its header, password field,
 * user-list containers, text labels and user RecyclerView as typed final fields. inflate creates
 * the tree from the layout and hands it to bind. bind can also wrap a tree that a fragment has
 * already inflated. bind checks all eleven child ids in a fixed order and constructs the binding
 * only if every one resolves. Otherwise it throws an exception naming the first id that was not
 * found.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class AdminShowPasswordFragmentBinding implements ViewBinding {
  /**
   * This is the ConstraintLayout at the top of the layout, returned by getRoot. Unlike the other
   * fields, it is not searched by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adminShowPasswordFragmentContainerFieldPassword;

  @NonNull
  public final ConstraintLayout adminShowPasswordFragmentContainerHeader;

  @NonNull
  public final LinearLayout adminShowPasswordFragmentContainerShowPasswords;

  @NonNull
  public final ConstraintLayout adminShowPasswordFragmentContainerUserList;

  @NonNull
  public final TextView adminShowPasswordFragmentLabelFieldPasswordContent;

  @NonNull
  public final TextView adminShowPasswordFragmentLabelFieldPasswordTitle;

  @NonNull
  public final TextView adminShowPasswordFragmentLabelName;

  @NonNull
  public final TextView adminShowPasswordFragmentLabelTitle;

  @NonNull
  public final TextView adminShowPasswordFragmentLabelUsername;

  @NonNull
  public final TextView adminShowPasswordFragmentLabelUsersTitle;

  @NonNull
  public final RecyclerView adminShowPasswordFragmentRecyclerViewUserList;

  /**
   * The constructor is private, so every instance comes from bind after all eleven lookups have
   * succeeded. That is why every field can be declared non-null.
   */
  private AdminShowPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adminShowPasswordFragmentContainerFieldPassword,
      @NonNull ConstraintLayout adminShowPasswordFragmentContainerHeader,
      @NonNull LinearLayout adminShowPasswordFragmentContainerShowPasswords,
      @NonNull ConstraintLayout adminShowPasswordFragmentContainerUserList,
      @NonNull TextView adminShowPasswordFragmentLabelFieldPasswordContent,
      @NonNull TextView adminShowPasswordFragmentLabelFieldPasswordTitle,
      @NonNull TextView adminShowPasswordFragmentLabelName,
      @NonNull TextView adminShowPasswordFragmentLabelTitle,
      @NonNull TextView adminShowPasswordFragmentLabelUsername,
      @NonNull TextView adminShowPasswordFragmentLabelUsersTitle,
      @NonNull RecyclerView adminShowPasswordFragmentRecyclerViewUserList) {
    this.rootView = rootView;
    this.adminShowPasswordFragmentContainerFieldPassword = adminShowPasswordFragmentContainerFieldPassword;
    this.adminShowPasswordFragmentContainerHeader = adminShowPasswordFragmentContainerHeader;
    this.adminShowPasswordFragmentContainerShowPasswords = adminShowPasswordFragmentContainerShowPasswords;
    this.adminShowPasswordFragmentContainerUserList = adminShowPasswordFragmentContainerUserList;
    this.adminShowPasswordFragmentLabelFieldPasswordContent = adminShowPasswordFragmentLabelFieldPasswordContent;
    this.adminShowPasswordFragmentLabelFieldPasswordTitle = adminShowPasswordFragmentLabelFieldPasswordTitle;
    this.adminShowPasswordFragmentLabelName = adminShowPasswordFragmentLabelName;
    this.adminShowPasswordFragmentLabelTitle = adminShowPasswordFragmentLabelTitle;
    this.adminShowPasswordFragmentLabelUsername = adminShowPasswordFragmentLabelUsername;
    this.adminShowPasswordFragmentLabelUsersTitle = adminShowPasswordFragmentLabelUsersTitle;
    this.adminShowPasswordFragmentRecyclerViewUserList = adminShowPasswordFragmentRecyclerViewUserList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminShowPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminShowPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, because the inflater is told not to attach.
    // Attaching happens through addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.admin_show_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminShowPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so a break leaves it at the failing id. For example,
    // if both the header and the username label are missing, the header is checked second and is
    // the one reported, and the username is never searched.
    missingId: {
      id = R.id.admin_show_password_fragment__container__field_password;
      // Every lookup starts from rootView, not from the container fields found earlier. So a label
      // is accepted wherever it sits below the root, not only inside the container its name
      // suggests.
      LinearLayout adminShowPasswordFragmentContainerFieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (adminShowPasswordFragmentContainerFieldPassword == null) {
        break missingId;
      }

      id = R.id.admin_show_password_fragment__container__header;
      ConstraintLayout adminShowPasswordFragmentContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (adminShowPasswordFragmentContainerHeader == null) {
        break missingId;
      }

      id = R.id.admin_show_password_fragment__container__show_passwords;
      LinearLayout adminShowPasswordFragmentContainerShowPasswords = ViewBindings.findChildViewById(rootView, id);
      if (adminShowPasswordFragmentContainerShowPasswords == null) {
        break missingId;
      }

      id = R.id.admin_show_password_fragment__container__user_list;
      ConstraintLayout adminShowPasswordFragmentContainerUserList = ViewBindings.findChildViewById(rootView, id);
      if (adminShowPasswordFragmentContainerUserList == null) {
        break missingId;
      }

      id = R.id.admin_show_password_fragment__label__field_password_content;
      TextView adminShowPasswordFragmentLabelFieldPasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (adminShowPasswordFragmentLabelFieldPasswordContent == null) {
        break missingId;
      }

      id = R.id.admin_show_password_fragment__label__field_password_title;
      TextView adminShowPasswordFragmentLabelFieldPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (adminShowPasswordFragmentLabelFieldPasswordTitle == null) {
        break missingId;
      }

      id = R.id.admin_show_password_fragment__label__name;
      TextView adminShowPasswordFragmentLabelName = ViewBindings.findChildViewById(rootView, id);
      if (adminShowPasswordFragmentLabelName == null) {
        break missingId;
      }

      id = R.id.admin_show_password_fragment__label__title;
      TextView adminShowPasswordFragmentLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (adminShowPasswordFragmentLabelTitle == null) {
        break missingId;
      }

      id = R.id.admin_show_password_fragment__label__username;
      TextView adminShowPasswordFragmentLabelUsername = ViewBindings.findChildViewById(rootView, id);
      if (adminShowPasswordFragmentLabelUsername == null) {
        break missingId;
      }

      id = R.id.admin_show_password_fragment__label__users_title;
      TextView adminShowPasswordFragmentLabelUsersTitle = ViewBindings.findChildViewById(rootView, id);
      if (adminShowPasswordFragmentLabelUsersTitle == null) {
        break missingId;
      }

      // The user-list RecyclerView is searched last, so any missing label or container stops bind
      // before this point.
      id = R.id.admin_show_password_fragment__recycler_view__user_list;
      RecyclerView adminShowPasswordFragmentRecyclerViewUserList = ViewBindings.findChildViewById(rootView, id);
      if (adminShowPasswordFragmentRecyclerViewUserList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. So a root of
      // another type throws a ClassCastException rather than the missing-view exception.
      return new AdminShowPasswordFragmentBinding((ConstraintLayout) rootView,
          adminShowPasswordFragmentContainerFieldPassword, adminShowPasswordFragmentContainerHeader,
          adminShowPasswordFragmentContainerShowPasswords, adminShowPasswordFragmentContainerUserList,
          adminShowPasswordFragmentLabelFieldPasswordContent, adminShowPasswordFragmentLabelFieldPasswordTitle,
          adminShowPasswordFragmentLabelName, adminShowPasswordFragmentLabelTitle,
          adminShowPasswordFragmentLabelUsername, adminShowPasswordFragmentLabelUsersTitle,
          adminShowPasswordFragmentRecyclerViewUserList);
    }
    // The numeric id is turned into its resource name so the exception says which view is absent.
    // The exception is a NullPointerException, not a dedicated type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
