/*
 * Binds the tree_synchro_settings_fragment layout to one object of final typed fields. Its
 * ConstraintLayout root contains a checkbox, two LinearLayout groups, a RecyclerView and three
 * text views. inflate builds the tree and forwards its root to bind, which resolves each child by
 * ID in declaration order and throws at the first one missing. clContent is not a child but the
 * root itself, so getRoot and clContent return the same object.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class TreeSynchroSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItemClass;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout lContent;

  @NonNull
  public final LinearLayout lContentLastSynchro;

  @NonNull
  public final RecyclerView rlClassContent;

  @NonNull
  public final TextView tvDateLastSynchro;

  @NonNull
  public final TextView tvLastSynch;

  @NonNull
  public final TextView tvTitleTree;

  private TreeSynchroSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbItemClass, @NonNull ConstraintLayout clContent,
      @NonNull LinearLayout lContent, @NonNull LinearLayout lContentLastSynchro,
      @NonNull RecyclerView rlClassContent, @NonNull TextView tvDateLastSynchro,
      @NonNull TextView tvLastSynch, @NonNull TextView tvTitleTree) {
    this.rootView = rootView;
    this.cbItemClass = cbItemClass;
    this.clContent = clContent;
    this.lContent = lContent;
    this.lContentLastSynchro = lContentLastSynchro;
    this.rlClassContent = rlClassContent;
    this.tvDateLastSynchro = tvDateLastSynchro;
    this.tvLastSynch = tvLastSynch;
    this.tvTitleTree = tvTitleTree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeSynchroSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeSynchroSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes this call return the layout root rather than parent, which bind
    // relies on; parent only contributes layout params here.
    View root = inflater.inflate(R.layout.tree_synchro_settings_fragment, parent, false);
    // Attaching by hand means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeSynchroSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break carries the ID of the missing view; of
    // the seven lookups, a missing tvLastSynch means the first five succeeded, and the message
    // names tvLastSynch.
    missingId: {
      id = R.id.cbItemClass;
      CheckBox cbItemClass = ViewBindings.findChildViewById(rootView, id);
      if (cbItemClass == null) {
        break missingId;
      }

      // The clContent ID sits on the root view, so it is taken by casting rootView instead of by a
      // child lookup; the cast throws ClassCastException if the root is another type.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.lContent;
      LinearLayout lContent = ViewBindings.findChildViewById(rootView, id);
      if (lContent == null) {
        break missingId;
      }

      id = R.id.lContentLastSynchro;
      LinearLayout lContentLastSynchro = ViewBindings.findChildViewById(rootView, id);
      if (lContentLastSynchro == null) {
        break missingId;
      }

      id = R.id.rlClassContent;
      RecyclerView rlClassContent = ViewBindings.findChildViewById(rootView, id);
      if (rlClassContent == null) {
        break missingId;
      }

      id = R.id.tvDateLastSynchro;
      TextView tvDateLastSynchro = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLastSynchro == null) {
        break missingId;
      }

      id = R.id.tvLastSynch;
      TextView tvLastSynch = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSynch == null) {
        break missingId;
      }

      id = R.id.tvTitleTree;
      TextView tvTitleTree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTree == null) {
        break missingId;
      }

      return new TreeSynchroSettingsFragmentBinding((ConstraintLayout) rootView, cbItemClass,
          clContent, lContent, lContentLastSynchro, rlClassContent, tvDateLastSynchro, tvLastSynch,
          tvTitleTree);
    }
    // Reached only through a break; getResourceName reports the ID in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
