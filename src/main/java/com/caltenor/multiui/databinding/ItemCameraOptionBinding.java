/*
 * Binds the item_camera_option layout, a LinearLayout root that doubles as lyItemOptionMenu and
 * holds imgCamOption and texCamOption. inflate passes the inflated root to bind, which throws
 * naming the first of the two required children that is missing, checked in that order.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ItemCameraOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCamOption;

  /**
   * Same view as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout lyItemOptionMenu;

  @NonNull
  public final TextView texCamOption;

  private ItemCameraOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCamOption,
      @NonNull LinearLayout lyItemOptionMenu, @NonNull TextView texCamOption) {
    this.rootView = rootView;
    this.imgCamOption = imgCamOption;
    this.lyItemOptionMenu = lyItemOptionMenu;
    this.texCamOption = texCamOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the row itself is returned; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_camera_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgCamOption;
      ImageView imgCamOption = ViewBindings.findChildViewById(rootView, id);
      if (imgCamOption == null) {
        break missingId;
      }

      // Taken from the root without an id check; a root that is not a LinearLayout throws
      // ClassCastException before texCamOption is searched for.
      LinearLayout lyItemOptionMenu = (LinearLayout) rootView;

      id = R.id.texCamOption;
      TextView texCamOption = ViewBindings.findChildViewById(rootView, id);
      if (texCamOption == null) {
        break missingId;
      }

      return new ItemCameraOptionBinding((LinearLayout) rootView, imgCamOption, lyItemOptionMenu,
          texCamOption);
    }
    // id is whichever of the two ids failed first in order, e.g. R.id.texCamOption when only the
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
