/*
 * Holds typed references to the views of the dialog_fragment_trace_backup layout, whose root is a
 * CardView. Both inflate overloads build the view tree and pass it to bind. bind looks up four
 * required children by resource ID and builds an instance only when all four are found; otherwise
 * it throws, naming the first ID that was not found.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogFragmentTraceBackupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final CardView linearLayout;

  @NonNull
  public final ImageView peripheralsBackupImageViewEmpty;

  @NonNull
  public final TextView peripheralsBackupViewLabelEmptyTracesBackup;

  @NonNull
  public final RecyclerView recyclerViewPeripheralList;

  @NonNull
  public final TextView txtDialogTitle;

  private DialogFragmentTraceBackupBinding(@NonNull CardView rootView,
      @NonNull CardView linearLayout, @NonNull ImageView peripheralsBackupImageViewEmpty,
      @NonNull TextView peripheralsBackupViewLabelEmptyTracesBackup,
      @NonNull RecyclerView recyclerViewPeripheralList, @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.peripheralsBackupImageViewEmpty = peripheralsBackupImageViewEmpty;
    this.peripheralsBackupViewLabelEmptyTracesBackup = peripheralsBackupViewLabelEmptyTracesBackup;
    this.recyclerViewPeripheralList = recyclerViewPeripheralList;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static DialogFragmentTraceBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTraceBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which is the
    // view bind expects. With true, the parent would be returned instead. The parent is still
    // passed so that it can supply layout params for the root.
    View root = inflater.inflate(R.layout.dialog_fragment_trace_backup, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTraceBackupBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root view is not a CardView.
    CardView linearLayout = (CardView) rootView;

    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. When several views are absent, the order of the lookups decides which one is
    // reported.
    missingId: {
      id = R.id.peripherals_backup_imageView_empty;
      ImageView peripheralsBackupImageViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (peripheralsBackupImageViewEmpty == null) {
        break missingId;
      }

      id = R.id.peripherals_backup_view__label__empty_traces_backup;
      TextView peripheralsBackupViewLabelEmptyTracesBackup = ViewBindings.findChildViewById(rootView, id);
      if (peripheralsBackupViewLabelEmptyTracesBackup == null) {
        break missingId;
      }

      id = R.id.recycler_view_peripheral_list;
      RecyclerView recyclerViewPeripheralList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPeripheralList == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      return new DialogFragmentTraceBackupBinding((CardView) rootView, linearLayout,
          peripheralsBackupImageViewEmpty, peripheralsBackupViewLabelEmptyTracesBackup,
          recyclerViewPeripheralList, txtDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
