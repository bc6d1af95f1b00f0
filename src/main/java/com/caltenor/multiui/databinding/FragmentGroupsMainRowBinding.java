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

/**
 * The type Fragment groups main row binding.
 */
public final class FragmentGroupsMainRowBinding implements ViewBinding {
  /**
   * The layout's top element, returned by getRoot. bind casts the inflated root to
   * ConstraintLayout, so the layout's top tag must stay that type or bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Fragment groups main row container parent.
   */
  @NonNull
  public final ConstraintLayout fragmentGroupsMainRowContainerParent;

  /**
   * The Fragment groups main row img delete.
   */
  @NonNull
  public final ImageView fragmentGroupsMainRowImgDelete;

  /**
   * The Fragment groups main row img edit.
   */
  @NonNull
  public final ImageView fragmentGroupsMainRowImgEdit;

  /**
   * The Fragment groups main row label date.
   */
  @NonNull
  public final TextView fragmentGroupsMainRowLabelDate;

  /**
   * The Fragment groups main row label description.
   */
  @NonNull
  public final TextView fragmentGroupsMainRowLabelDescription;

  /**
   * The Fragment groups main row label teams.
   */
  @NonNull
  public final TextView fragmentGroupsMainRowLabelTeams;

  /**
   * The Fragment groups main row label title.
   */
  @NonNull
  public final TextView fragmentGroupsMainRowLabelTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. That is what lets
   * each field stay non-null for the binding's lifetime.
   */
  private FragmentGroupsMainRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentGroupsMainRowContainerParent,
      @NonNull ImageView fragmentGroupsMainRowImgDelete,
      @NonNull ImageView fragmentGroupsMainRowImgEdit,
      @NonNull TextView fragmentGroupsMainRowLabelDate,
      @NonNull TextView fragmentGroupsMainRowLabelDescription,
      @NonNull TextView fragmentGroupsMainRowLabelTeams,
      @NonNull TextView fragmentGroupsMainRowLabelTitle) {
    this.rootView = rootView;
    this.fragmentGroupsMainRowContainerParent = fragmentGroupsMainRowContainerParent;
    this.fragmentGroupsMainRowImgDelete = fragmentGroupsMainRowImgDelete;
    this.fragmentGroupsMainRowImgEdit = fragmentGroupsMainRowImgEdit;
    this.fragmentGroupsMainRowLabelDate = fragmentGroupsMainRowLabelDate;
    this.fragmentGroupsMainRowLabelDescription = fragmentGroupsMainRowLabelDescription;
    this.fragmentGroupsMainRowLabelTeams = fragmentGroupsMainRowLabelTeams;
    this.fragmentGroupsMainRowLabelTitle = fragmentGroupsMainRowLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment groups main row binding.
   *
   * @param inflater the inflater
   * @return the fragment groups main row binding
   */
  @NonNull
  public static FragmentGroupsMainRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from. The
    // caller must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment groups main row binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment groups main row binding
   */
  @NonNull
  public static FragmentGroupsMainRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the LayoutParams match it. Attaching is done separately so bind
    // always receives the inflated root. With attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_groups_main_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment groups main row binding.
   *
   * @param rootView the root view
   * @return the fragment groups main row binding
   */
  @NonNull
  public static FragmentGroupsMainRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, since findChildViewById searches below
      // the root. This field and rootView are the same object.
      ConstraintLayout fragmentGroupsMainRowContainerParent = (ConstraintLayout) rootView;

      // Checks run in this order. When several views are missing, only the first one here is named
      // in the error.
      id = R.id.fragment_groups_main_row__img__delete;
      ImageView fragmentGroupsMainRowImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsMainRowImgDelete == null) {
        break missingId;
      }

      id = R.id.fragment_groups_main_row__img__edit;
      ImageView fragmentGroupsMainRowImgEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsMainRowImgEdit == null) {
        break missingId;
      }

      id = R.id.fragment_groups_main_row__label__date;
      TextView fragmentGroupsMainRowLabelDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsMainRowLabelDate == null) {
        break missingId;
      }

      id = R.id.fragment_groups_main_row__label__description;
      TextView fragmentGroupsMainRowLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsMainRowLabelDescription == null) {
        break missingId;
      }

      id = R.id.fragment_groups_main_row__label__teams;
      TextView fragmentGroupsMainRowLabelTeams = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsMainRowLabelTeams == null) {
        break missingId;
      }

      id = R.id.fragment_groups_main_row__label__title;
      TextView fragmentGroupsMainRowLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsMainRowLabelTitle == null) {
        break missingId;
      }

      return new FragmentGroupsMainRowBinding((ConstraintLayout) rootView,
          fragmentGroupsMainRowContainerParent, fragmentGroupsMainRowImgDelete,
          fragmentGroupsMainRowImgEdit, fragmentGroupsMainRowLabelDate,
          fragmentGroupsMainRowLabelDescription, fragmentGroupsMainRowLabelTeams,
          fragmentGroupsMainRowLabelTitle);
    }
    // Reached only through break, with id holding the lookup that failed. The message gets its
    // resource name, ending in id/ plus the view's name, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout lacks a view this binding declares non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
