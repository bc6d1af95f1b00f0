/*
 * Holds the views of a header layout: four TextViews under a ConstraintLayout root. It can be
 * created on its own through inflate, and FragmentGroupsBinding also builds one by passing bind
 * the view found under the include's ID. bind checks the four labels in a fixed order and either
 * returns the holder or throws naming the first missing one.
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

public final class FragmentGroupsMainHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentGroupsMainRowLabelDateHeader;

  @NonNull
  public final TextView fragmentGroupsMainRowLabelDescriptionHeader;

  @NonNull
  public final TextView fragmentGroupsMainRowLabelTeamsHeader;

  @NonNull
  public final TextView fragmentGroupsMainRowLabelTitleHeader;

  /**
   * Private; bind calls it only after every label was found, so the four fields are never null.
   */
  private FragmentGroupsMainHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentGroupsMainRowLabelDateHeader,
      @NonNull TextView fragmentGroupsMainRowLabelDescriptionHeader,
      @NonNull TextView fragmentGroupsMainRowLabelTeamsHeader,
      @NonNull TextView fragmentGroupsMainRowLabelTitleHeader) {
    this.rootView = rootView;
    this.fragmentGroupsMainRowLabelDateHeader = fragmentGroupsMainRowLabelDateHeader;
    this.fragmentGroupsMainRowLabelDescriptionHeader = fragmentGroupsMainRowLabelDescriptionHeader;
    this.fragmentGroupsMainRowLabelTeamsHeader = fragmentGroupsMainRowLabelTeamsHeader;
    this.fragmentGroupsMainRowLabelTitleHeader = fragmentGroupsMainRowLabelTitleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind. The addView below
    // attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_groups_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsMainHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // When reached through FragmentGroupsBinding, a failure here surfaces as that caller's
    // exception too, with the message naming the header label. For example, it names the teams
    // label if the date and description labels were found but the teams label was not.
    missingId: {
      id = R.id.fragment_groups_main_row__label__date_header;
      TextView fragmentGroupsMainRowLabelDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsMainRowLabelDateHeader == null) {
        break missingId;
      }

      id = R.id.fragment_groups_main_row__label__description_header;
      TextView fragmentGroupsMainRowLabelDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsMainRowLabelDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.fragment_groups_main_row__label__teams_header;
      TextView fragmentGroupsMainRowLabelTeamsHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsMainRowLabelTeamsHeader == null) {
        break missingId;
      }

      id = R.id.fragment_groups_main_row__label__title_header;
      TextView fragmentGroupsMainRowLabelTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsMainRowLabelTitleHeader == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; when bound from an include, that is the include's
      // root view.
      return new FragmentGroupsMainHeaderBinding((ConstraintLayout) rootView,
          fragmentGroupsMainRowLabelDateHeader,
          fragmentGroupsMainRowLabelDescriptionHeader,
          fragmentGroupsMainRowLabelTeamsHeader,
          fragmentGroupsMainRowLabelTitleHeader);
    }
    // id holds the last ID tried before the break, and getResourceName renders it as a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
