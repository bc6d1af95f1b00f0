package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;
import com.caltenor.multiui.views.tablet.common.views.HalfCircleListView;

/**
 * The type Fragment kinder menu left binding.
 */
public final class FragmentKinderMenuLeftBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to RelativeLayout, so any other top tag in
   * the layout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Lv clases.
   */
  @NonNull
  public final RecyclerView lvClases;

  /**
   * The Lv menu items.
   */
  @NonNull
  public final HalfCircleListView lvMenuItems;

  /**
   * The Recycler camera options.
   */
  @NonNull
  public final RecyclerView recyclerCameraOptions;

  /**
   * The Rl mascara.
   */
  @NonNull
  public final RelativeLayout rlMascara;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private FragmentKinderMenuLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView lvClases, @NonNull HalfCircleListView lvMenuItems,
      @NonNull RecyclerView recyclerCameraOptions, @NonNull RelativeLayout rlMascara) {
    this.rootView = rootView;
    this.lvClases = lvClases;
    this.lvMenuItems = lvMenuItems;
    this.recyclerCameraOptions = recyclerCameraOptions;
    this.rlMascara = rlMascara;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment kinder menu left binding.
   *
   * @param inflater the inflater
   * @return the fragment kinder menu left binding
   */
  @NonNull
  public static FragmentKinderMenuLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into LayoutParams. The caller
    // sets them when placing the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment kinder menu left binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment kinder menu left binding
   */
  @NonNull
  public static FragmentKinderMenuLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root. A true attachToParent then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_kinder_menu_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment kinder menu left binding.
   *
   * @param rootView the root view
   * @return the fragment kinder menu left binding
   */
  @NonNull
  public static FragmentKinderMenuLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. When several ids are missing, only the earliest is reported.
      id = R.id.lvClases;
      RecyclerView lvClases = ViewBindings.findChildViewById(rootView, id);
      if (lvClases == null) {
        break missingId;
      }

      id = R.id.lvMenuItems;
      HalfCircleListView lvMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (lvMenuItems == null) {
        break missingId;
      }

      id = R.id.recyclerCameraOptions;
      RecyclerView recyclerCameraOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCameraOptions == null) {
        break missingId;
      }

      id = R.id.rlMascara;
      RelativeLayout rlMascara = ViewBindings.findChildViewById(rootView, id);
      if (rlMascara == null) {
        break missingId;
      }

      return new FragmentKinderMenuLeftBinding((RelativeLayout) rootView, lvClases, lvMenuItems,
          recyclerCameraOptions, rlMascara);
    }
    // id still holds the failed lookup, since the block is left at the first null. The resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
