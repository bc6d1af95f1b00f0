/*
 * Holds the views of one header layout: its root ConstraintLayout and a single title TextView.
 * Instances come from inflate, which inflates the layout and passes the root to bind, or straight
 * from bind with an existing view. bind resolves the child by ID and throws if it is absent.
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

public final class FragmentCreateActivityGroupsNoTeamHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentCreateActivityGroupsHeaderNoTeamLabelTitle;

  /**
   * Private, so every instance is built by bind after its lookup succeeded, which keeps both
   * fields non-null.
   */
  private FragmentCreateActivityGroupsNoTeamHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentCreateActivityGroupsHeaderNoTeamLabelTitle) {
    this.rootView = rootView;
    this.fragmentCreateActivityGroupsHeaderNoTeamLabelTitle = fragmentCreateActivityGroupsHeaderNoTeamLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateActivityGroupsNoTeamHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateActivityGroupsNoTeamHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below with addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_activity_groups__no_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateActivityGroupsNoTeamHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fragment_create_activity_groups_header_no_team__label__title;
      TextView fragmentCreateActivityGroupsHeaderNoTeamLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsHeaderNoTeamLabelTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise bind throws
      // ClassCastException.
      return new FragmentCreateActivityGroupsNoTeamHeaderBinding((ConstraintLayout) rootView,
          fragmentCreateActivityGroupsHeaderNoTeamLabelTitle);
    }
    // Reached only through the break, with id still holding the title's ID. getResourceName turns
    // that ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
