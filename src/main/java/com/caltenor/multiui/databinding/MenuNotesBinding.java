/*
 * Inflates the menu_notes layout and keeps references to its EditText, ImageView and TextView
 * children alongside the LinearLayout root. inflate produces the view tree, and bind looks up the
 * three children in the order etAddNote, ivAddNote, tvAddNote. bind stops at the first one that is
 * absent, so only a complete set yields an instance.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class MenuNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddNote;

  @NonNull
  public final ImageView ivAddNote;

  @NonNull
  public final TextView tvAddNote;

  private MenuNotesBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddNote,
      @NonNull ImageView ivAddNote, @NonNull TextView tvAddNote) {
    this.rootView = rootView;
    this.etAddNote = etAddNote;
    this.ivAddNote = ivAddNote;
    this.tvAddNote = tvAddNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_notes, parent, false);
    // Attaching is kept separate from inflating so that bind sees the inflated root. Requesting it
    // with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNotesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.etAddNote;
      // findChildViewById searches the children of rootView for this id and returns null when none
      // matches. A match of another type fails the implicit cast with ClassCastException.
      EditText etAddNote = ViewBindings.findChildViewById(rootView, id);
      if (etAddNote == null) {
        break missingId;
      }

      id = R.id.ivAddNote;
      ImageView ivAddNote = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNote == null) {
        break missingId;
      }

      id = R.id.tvAddNote;
      TextView tvAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNote == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new MenuNotesBinding((LinearLayout) rootView, etAddNote, ivAddNote, tvAddNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
