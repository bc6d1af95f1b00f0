package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;
import com.caltenor.multiui.commons.views.LayRadioCheckButton;

/**
 * The type Fragment mac mini conexion binding.
 */
public final class FragmentMacMiniConexionBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the layout's top tag must stay that type or
   * binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Et ip.
   */
  @NonNull
  public final EditText etIP;

  /**
   * The Lrb automatic.
   */
  @NonNull
  public final LayRadioCheckButton lrbAutomatic;

  /**
   * The Lrb manual.
   */
  @NonNull
  public final LayRadioCheckButton lrbManual;

  /**
   * The Settings header title.
   */
  @NonNull
  public final TextView settingsHeaderTitle;

  /**
   * The Storage header.
   */
  @NonNull
  public final RelativeLayout storageHeader;

  /**
   * Called only from bind after all five views were found, which keeps every field non-null.
   */
  private FragmentMacMiniConexionBinding(@NonNull RelativeLayout rootView, @NonNull EditText etIP,
      @NonNull LayRadioCheckButton lrbAutomatic, @NonNull LayRadioCheckButton lrbManual,
      @NonNull TextView settingsHeaderTitle, @NonNull RelativeLayout storageHeader) {
    this.rootView = rootView;
    this.etIP = etIP;
    this.lrbAutomatic = lrbAutomatic;
    this.lrbManual = lrbManual;
    this.settingsHeaderTitle = settingsHeaderTitle;
    this.storageHeader = storageHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment mac mini conexion binding.
   *
   * @param inflater the inflater
   * @return the fragment mac mini conexion binding
   */
  @NonNull
  public static FragmentMacMiniConexionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until the caller sets
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment mac mini conexion binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment mac mini conexion binding
   */
  @NonNull
  public static FragmentMacMiniConexionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams only. Attaching is done by hand afterwards and fails at
    // addView if parent is null.
    View root = inflater.inflate(R.layout.fragment_mac_mini_conexion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment mac mini conexion binding.
   *
   * @param rootView the root view
   * @return the fragment mac mini conexion binding
   */
  @NonNull
  public static FragmentMacMiniConexionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. With several ids missing, the error names the first one found
      // absent.
      id = R.id.etIP;
      EditText etIP = ViewBindings.findChildViewById(rootView, id);
      if (etIP == null) {
        break missingId;
      }

      // Both radio views are declared as LayRadioCheckButton. The layout elements must be that
      // class or the assignment throws ClassCastException.
      id = R.id.lrbAutomatic;
      LayRadioCheckButton lrbAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (lrbAutomatic == null) {
        break missingId;
      }

      id = R.id.lrbManual;
      LayRadioCheckButton lrbManual = ViewBindings.findChildViewById(rootView, id);
      if (lrbManual == null) {
        break missingId;
      }

      id = R.id.settings_header_title;
      TextView settingsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.storage_header;
      RelativeLayout storageHeader = ViewBindings.findChildViewById(rootView, id);
      if (storageHeader == null) {
        break missingId;
      }

      return new FragmentMacMiniConexionBinding((RelativeLayout) rootView, etIP, lrbAutomatic,
          lrbManual, settingsHeaderTitle, storageHeader);
    }
    // id holds the lookup that failed, since the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
