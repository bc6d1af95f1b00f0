/*
 * Wraps the views of the fragment_settings layout in one object of typed, final fields, so callers
 * can reach them without their own findViewById calls. Either inflate overload inflates
 * R.layout.fragment_settings and hands the resulting root to bind; bind can also be called
 * directly on a root view inflated elsewhere. bind looks up every ID in a fixed order and stops at
 * the first required one that is absent, which makes it throw. Otherwise it passes all results to
 * the private constructor, which only stores them. Views that bind does not check arrive as null
 * when absent, and the sync progress include is held as its own ProgressSyncStatusBinding rather
 * than as a view.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Every field is final and set once by the private constructor, so each instance keeps pointing at
 * the views it was built from; views inflated again need a new binding.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as the ViewBinding interface requires; bind
   * casts the view it receives to RelativeLayout before it arrives here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentContainerBackup;

  @NonNull
  public final Button fragmentSettingsBtnRemoveResources;

  @NonNull
  public final Button fragmentSettingsBtnSynchro;

  @Nullable
  public final RelativeLayout fragmentSettingsContainerButtonShowSynchroTree;

  @NonNull
  public final RelativeLayout fragmentSettingsContainerChildSynchroTree;

  @NonNull
  public final RelativeLayout fragmentSettingsContainerChildTraceBackup;

  @NonNull
  public final ConstraintLayout fragmentSettingsContainerParentSynchroTree;

  @NonNull
  public final ConstraintLayout fragmentSettingsContainerParentTraceBackup;

  @NonNull
  public final ConstraintLayout fragmentSettingsContainerSynchroButton;

  @Nullable
  public final ImageView fragmentSettingsImgArrowSynchroTree;

  @Nullable
  public final ImageView fragmentSettingsImgBackFromSynchroTree;

  @Nullable
  public final ImageView fragmentSettingsImgBackFromTraceBackup;

  @Nullable
  public final ImageView fragmentSettingsImgSynchroTree;

  /**
   * Holds a nested binding, not a view: bind finds the included root by its ID and, only if found,
   * calls ProgressSyncStatusBinding.bind on it; otherwise this field is null.
   */
  @Nullable
  public final ProgressSyncStatusBinding fragmentSettingsIncludeSyncProgressBarSmartphone;

  @Nullable
  public final TextView fragmentSettingsLabelSynchroTree;

  @Nullable
  public final ImageView inSynchUser;

  @NonNull
  public final ImageView ivCloseMenuRight;

  @NonNull
  public final ImageView ivDisponible;

  @NonNull
  public final ImageView ivIdioma;

  @NonNull
  public final ImageView ivPendientes;

  @Nullable
  public final ImageView ivSeePasswordAmind;

  @NonNull
  public final ImageView ivServidor;

  @NonNull
  public final ImageView ivSincronizacion;

  @Nullable
  public final ImageView ivSynchData;

  @NonNull
  public final ImageView ivUsado;

  @NonNull
  public final ImageView ivbackup;

  @Nullable
  public final LinearLayout lSeePassword;

  @Nullable
  public final LinearLayout layHeadShadow;

  /**
   * Declared as plain View rather than a layout class, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View llCabecera;

  @NonNull
  public final LinearLayout llMenuRightAlmacenamiento;

  @NonNull
  public final LinearLayout llMenuRightBackup;

  @NonNull
  public final LinearLayout llMenuRightConexion;

  @Nullable
  public final LinearLayout llMenuRightConexionTree;

  @NonNull
  public final LinearLayout llMenuRightSincronizacion;

  @NonNull
  public final LinearLayout llSettings;

  @Nullable
  public final LinearLayout llSyncUsers;

  @Nullable
  public final LinearLayout llSynchData;

  @NonNull
  public final RelativeLayout rlIMenuRightBackup;

  @NonNull
  public final RelativeLayout rlIMenuRightDisponible;

  @NonNull
  public final RelativeLayout rlIMenuRightIdioma;

  @NonNull
  public final RelativeLayout rlIMenuRightPendientes;

  @NonNull
  public final RelativeLayout rlIMenuRightServidor;

  @NonNull
  public final RelativeLayout rlIMenuRightSincornizacion;

  /**
   * Typed ConstraintLayout, unlike the other rlIMenuRight fields, which are RelativeLayout; casts
   * and layout params applied to it must follow that type.
   */
  @NonNull
  public final ConstraintLayout rlIMenuRightUsado;

  @Nullable
  public final RelativeLayout rlMenuSettingsSeePassword;

  @Nullable
  public final RelativeLayout rlSynUser;

  @Nullable
  public final RelativeLayout rlSynchData;

  @NonNull
  public final ScrollView svSettins;

  @NonNull
  public final TextView tvIMenuRightBackupValue;

  @NonNull
  public final TextView tvIMenuRightIdiomaValue;

  @NonNull
  public final TextView tvMenuRightAjustes;

  @NonNull
  public final TextView tvMenuRightBackup;

  @NonNull
  public final TextView tvMenuRightDisponible;

  @NonNull
  public final TextView tvMenuRightDisponibleValue;

  @NonNull
  public final TextView tvMenuRightIdioma;

  @NonNull
  public final TextView tvMenuRightLabelAlmacenamiento;

  @NonNull
  public final TextView tvMenuRightLabelBackup;

  @NonNull
  public final TextView tvMenuRightLabelConexion;

  @NonNull
  public final TextView tvMenuRightLabelSincronizacion;

  @NonNull
  public final TextView tvMenuRightPendientes;

  @NonNull
  public final TextView tvMenuRightPendientesValue;

  @NonNull
  public final TextView tvMenuRightServidor;

  @NonNull
  public final TextView tvMenuRightServidorValue;

  @NonNull
  public final TextView tvMenuRightSincronizacion;

  @NonNull
  public final TextView tvMenuRightSincronizacionValue;

  @NonNull
  public final TextView tvMenuRightUsado;

  @NonNull
  public final TextView tvMenuRightUsadoValue;

  @Nullable
  public final TextView tvSeePasswordAdmin;

  @Nullable
  public final TextView tvSyncData;

  @Nullable
  public final TextView tvSyncUSER;

  /**
   * Private, so instances come only from bind or the inflate overloads that call it; nothing is
   * checked here, and all nullness rules are enforced by bind before this runs.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout fragmentContainerBackup,
      @NonNull Button fragmentSettingsBtnRemoveResources, @NonNull Button fragmentSettingsBtnSynchro,
      @Nullable RelativeLayout fragmentSettingsContainerButtonShowSynchroTree,
      @NonNull RelativeLayout fragmentSettingsContainerChildSynchroTree,
      @NonNull RelativeLayout fragmentSettingsContainerChildTraceBackup,
      @NonNull ConstraintLayout fragmentSettingsContainerParentSynchroTree,
      @NonNull ConstraintLayout fragmentSettingsContainerParentTraceBackup,
      @NonNull ConstraintLayout fragmentSettingsContainerSynchroButton,
      @Nullable ImageView fragmentSettingsImgArrowSynchroTree,
      @Nullable ImageView fragmentSettingsImgBackFromSynchroTree,
      @Nullable ImageView fragmentSettingsImgBackFromTraceBackup,
      @Nullable ImageView fragmentSettingsImgSynchroTree,
      @Nullable ProgressSyncStatusBinding fragmentSettingsIncludeSyncProgressBarSmartphone,
      @Nullable TextView fragmentSettingsLabelSynchroTree, @Nullable ImageView inSynchUser,
      @NonNull ImageView ivCloseMenuRight, @NonNull ImageView ivDisponible,
      @NonNull ImageView ivIdioma, @NonNull ImageView ivPendientes,
      @Nullable ImageView ivSeePasswordAmind, @NonNull ImageView ivServidor,
      @NonNull ImageView ivSincronizacion, @Nullable ImageView ivSynchData, @NonNull ImageView ivUsado,
      @NonNull ImageView ivbackup, @Nullable LinearLayout lSeePassword,
      @Nullable LinearLayout layHeadShadow, @NonNull View llCabecera,
      @NonNull LinearLayout llMenuRightAlmacenamiento, @NonNull LinearLayout llMenuRightBackup,
      @NonNull LinearLayout llMenuRightConexion, @Nullable LinearLayout llMenuRightConexionTree,
      @NonNull LinearLayout llMenuRightSincronizacion, @NonNull LinearLayout llSettings,
      @Nullable LinearLayout llSyncUsers, @Nullable LinearLayout llSynchData,
      @NonNull RelativeLayout rlIMenuRightBackup, @NonNull RelativeLayout rlIMenuRightDisponible,
      @NonNull RelativeLayout rlIMenuRightIdioma, @NonNull RelativeLayout rlIMenuRightPendientes,
      @NonNull RelativeLayout rlIMenuRightServidor,
      @NonNull RelativeLayout rlIMenuRightSincornizacion,
      @NonNull ConstraintLayout rlIMenuRightUsado,
      @Nullable RelativeLayout rlMenuSettingsSeePassword, @Nullable RelativeLayout rlSynUser,
      @Nullable RelativeLayout rlSynchData, @NonNull ScrollView svSettins,
      @NonNull TextView tvIMenuRightBackupValue, @NonNull TextView tvIMenuRightIdiomaValue,
      @NonNull TextView tvMenuRightAjustes, @NonNull TextView tvMenuRightBackup,
      @NonNull TextView tvMenuRightDisponible, @NonNull TextView tvMenuRightDisponibleValue,
      @NonNull TextView tvMenuRightIdioma, @NonNull TextView tvMenuRightLabelAlmacenamiento,
      @NonNull TextView tvMenuRightLabelBackup, @NonNull TextView tvMenuRightLabelConexion,
      @NonNull TextView tvMenuRightLabelSincronizacion, @NonNull TextView tvMenuRightPendientes,
      @NonNull TextView tvMenuRightPendientesValue, @NonNull TextView tvMenuRightServidor,
      @NonNull TextView tvMenuRightServidorValue, @NonNull TextView tvMenuRightSincronizacion,
      @NonNull TextView tvMenuRightSincronizacionValue, @NonNull TextView tvMenuRightUsado,
      @NonNull TextView tvMenuRightUsadoValue, @Nullable TextView tvSeePasswordAdmin,
      @Nullable TextView tvSyncData, @Nullable TextView tvSyncUSER) {
    // Parameter order must match the argument list at the end of bind exactly; many neighbouring
    // parameters share a type, so a swapped pair would still compile and silently put the wrong
    // view in a field.
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainerBackup = fragmentContainerBackup;
    this.fragmentSettingsBtnRemoveResources = fragmentSettingsBtnRemoveResources;
    this.fragmentSettingsBtnSynchro = fragmentSettingsBtnSynchro;
    this.fragmentSettingsContainerButtonShowSynchroTree = fragmentSettingsContainerButtonShowSynchroTree;
    this.fragmentSettingsContainerChildSynchroTree = fragmentSettingsContainerChildSynchroTree;
    this.fragmentSettingsContainerChildTraceBackup = fragmentSettingsContainerChildTraceBackup;
    this.fragmentSettingsContainerParentSynchroTree = fragmentSettingsContainerParentSynchroTree;
    this.fragmentSettingsContainerParentTraceBackup = fragmentSettingsContainerParentTraceBackup;
    this.fragmentSettingsContainerSynchroButton = fragmentSettingsContainerSynchroButton;
    this.fragmentSettingsImgArrowSynchroTree = fragmentSettingsImgArrowSynchroTree;
    this.fragmentSettingsImgBackFromSynchroTree = fragmentSettingsImgBackFromSynchroTree;
    this.fragmentSettingsImgBackFromTraceBackup = fragmentSettingsImgBackFromTraceBackup;
    this.fragmentSettingsImgSynchroTree = fragmentSettingsImgSynchroTree;
    // May be null, since bind passes null when the include view was not found under the root.
    this.fragmentSettingsIncludeSyncProgressBarSmartphone = fragmentSettingsIncludeSyncProgressBarSmartphone;
    this.fragmentSettingsLabelSynchroTree = fragmentSettingsLabelSynchroTree;
    this.inSynchUser = inSynchUser;
    this.ivCloseMenuRight = ivCloseMenuRight;
    this.ivDisponible = ivDisponible;
    this.ivIdioma = ivIdioma;
    this.ivPendientes = ivPendientes;
    this.ivSeePasswordAmind = ivSeePasswordAmind;
    this.ivServidor = ivServidor;
    this.ivSincronizacion = ivSincronizacion;
    this.ivSynchData = ivSynchData;
    this.ivUsado = ivUsado;
    this.ivbackup = ivbackup;
    this.lSeePassword = lSeePassword;
    this.layHeadShadow = layHeadShadow;
    this.llCabecera = llCabecera;
    this.llMenuRightAlmacenamiento = llMenuRightAlmacenamiento;
    this.llMenuRightBackup = llMenuRightBackup;
    this.llMenuRightConexion = llMenuRightConexion;
    this.llMenuRightConexionTree = llMenuRightConexionTree;
    this.llMenuRightSincronizacion = llMenuRightSincronizacion;
    this.llSettings = llSettings;
    this.llSyncUsers = llSyncUsers;
    this.llSynchData = llSynchData;
    this.rlIMenuRightBackup = rlIMenuRightBackup;
    this.rlIMenuRightDisponible = rlIMenuRightDisponible;
    this.rlIMenuRightIdioma = rlIMenuRightIdioma;
    this.rlIMenuRightPendientes = rlIMenuRightPendientes;
    this.rlIMenuRightServidor = rlIMenuRightServidor;
    this.rlIMenuRightSincornizacion = rlIMenuRightSincornizacion;
    this.rlIMenuRightUsado = rlIMenuRightUsado;
    this.rlMenuSettingsSeePassword = rlMenuSettingsSeePassword;
    this.rlSynUser = rlSynUser;
    this.rlSynchData = rlSynchData;
    this.svSettins = svSettins;
    this.tvIMenuRightBackupValue = tvIMenuRightBackupValue;
    this.tvIMenuRightIdiomaValue = tvIMenuRightIdiomaValue;
    this.tvMenuRightAjustes = tvMenuRightAjustes;
    this.tvMenuRightBackup = tvMenuRightBackup;
    this.tvMenuRightDisponible = tvMenuRightDisponible;
    this.tvMenuRightDisponibleValue = tvMenuRightDisponibleValue;
    this.tvMenuRightIdioma = tvMenuRightIdioma;
    this.tvMenuRightLabelAlmacenamiento = tvMenuRightLabelAlmacenamiento;
    this.tvMenuRightLabelBackup = tvMenuRightLabelBackup;
    this.tvMenuRightLabelConexion = tvMenuRightLabelConexion;
    this.tvMenuRightLabelSincronizacion = tvMenuRightLabelSincronizacion;
    this.tvMenuRightPendientes = tvMenuRightPendientes;
    this.tvMenuRightPendientesValue = tvMenuRightPendientesValue;
    this.tvMenuRightServidor = tvMenuRightServidor;
    this.tvMenuRightServidorValue = tvMenuRightServidorValue;
    this.tvMenuRightSincronizacion = tvMenuRightSincronizacion;
    this.tvMenuRightSincronizacionValue = tvMenuRightSincronizacionValue;
    this.tvMenuRightUsado = tvMenuRightUsado;
    this.tvMenuRightUsadoValue = tvMenuRightUsadoValue;
    this.tvSeePasswordAdmin = tvSeePasswordAdmin;
    this.tvSyncData = tvSyncData;
    this.tvSyncUSER = tvSyncUSER;
  }

  /**
   * Returns the RelativeLayout handed to bind, the same instance on every call, never a newly
   * inflated view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's XML layout
   * attributes are not turned into LayoutParams, and the returned root is attached to nothing.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the addView branch out of reach, so a null parent is never dereferenced
    // on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it create layout params suited to that parent, and the add is done explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent needs a non-null parent: with parent null and attachToParent true, the
    // addView call throws NullPointerException.
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing required ID, the
      // root is already a child of parent.
      parent.addView(root);
    }
    // The binding's getRoot() is this same root, so when attached, parent now contains getRoot().
    return bind(root);
  }

  /**
   * Works on any root that already holds these IDs, such as a view inflated from this layout
   * elsewhere; the root must be a RelativeLayout, or the cast at construction throws
   * ClassCastException, and that cast comes only after every required lookup has passed.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the ID of the lookup that failed
    // is still in scope for the error message below.
    int id;
    // The labeled block acts as a forward jump: any break missingId leaves the block and falls
    // through to the exception after it, while full success returns from inside it, so the throw
    // is reached only when a required view is missing.
    missingId: {
      id = R.id.fragment_container;
      // The lookup is generic in its return type, so the cast to FrameLayout happens at this
      // assignment; a view with this ID but another class throws ClassCastException here rather
      // than yielding null.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      // Checked first, so when several required views are missing, the message names this one; the
      // reported ID is always the earliest failing one in this lookup order.
      if (fragmentContainer == null) {
        break missingId;
      }

      // Trace: if fragment_container is found but this ID is not, id holds
      // R.id.fragment_container_backup when the break runs, and the exception names that resource.
      id = R.id.fragment_container_backup;
      FrameLayout fragmentContainerBackup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerBackup == null) {
        break missingId;
      }

      id = R.id.fragment_settings__btn__remove_resources;
      Button fragmentSettingsBtnRemoveResources = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsBtnRemoveResources == null) {
        break missingId;
      }

      id = R.id.fragment_settings__btn__synchro;
      Button fragmentSettingsBtnSynchro = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsBtnSynchro == null) {
        break missingId;
      }

      // No null check follows, so absence here does not stop binding; id is simply overwritten by
      // the next lookup, and the null value travels on to the constructor.
      id = R.id.fragment_settings__container__button_show_synchro_tree;
      RelativeLayout fragmentSettingsContainerButtonShowSynchroTree = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fragment_settings__container__child_synchro_tree;
      RelativeLayout fragmentSettingsContainerChildSynchroTree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsContainerChildSynchroTree == null) {
        break missingId;
      }

      id = R.id.fragment_settings__container__child_trace_backup;
      RelativeLayout fragmentSettingsContainerChildTraceBackup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsContainerChildTraceBackup == null) {
        break missingId;
      }

      id = R.id.fragment_settings__container__parent_synchro_tree;
      ConstraintLayout fragmentSettingsContainerParentSynchroTree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsContainerParentSynchroTree == null) {
        break missingId;
      }

      id = R.id.fragment_settings__container__parent_trace_backup;
      ConstraintLayout fragmentSettingsContainerParentTraceBackup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsContainerParentTraceBackup == null) {
        break missingId;
      }

      id = R.id.fragment_settings__container__synchro_button;
      ConstraintLayout fragmentSettingsContainerSynchroButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsContainerSynchroButton == null) {
        break missingId;
      }

      // Four optional image lookups in a row; any of them may be null in the finished binding
      // without affecting the others.
      id = R.id.fragment_settings__img__arrow_synchro_tree;
      ImageView fragmentSettingsImgArrowSynchroTree = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fragment_settings__img__back_from_synchro_tree;
      ImageView fragmentSettingsImgBackFromSynchroTree = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fragment_settings_img_back_from_traceBackup;
      ImageView fragmentSettingsImgBackFromTraceBackup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fragment_settings__img__synchro_tree;
      ImageView fragmentSettingsImgSynchroTree = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fragment_settings__include__sync_progress_bar_smartphone;
      // Fetched as plain View because it is not stored directly; only its wrapper binding reaches
      // the constructor.
      View fragmentSettingsIncludeSyncProgressBarSmartphone = ViewBindings.findChildViewById(rootView, id);
      ProgressSyncStatusBinding binding_fragmentSettingsIncludeSyncProgressBarSmartphone;
      if (fragmentSettingsIncludeSyncProgressBarSmartphone != null) {
        // Wrapping delegates to the nested binding class, whose own lookups run with the included
        // view as their root.
        binding_fragmentSettingsIncludeSyncProgressBarSmartphone = ProgressSyncStatusBinding.bind(fragmentSettingsIncludeSyncProgressBarSmartphone);
      } else {
        // With the include absent, no nested bind call happens, so none of its child lookups run.
        binding_fragmentSettingsIncludeSyncProgressBarSmartphone = null;
      }

      id = R.id.fragment_settings__label__synchro_tree;
      TextView fragmentSettingsLabelSynchroTree = ViewBindings.findChildViewById(rootView, id);

      // Optional; id changes here, yet a later required failure still reports its own ID, since
      // each lookup assigns id before searching.
      id = R.id.inSynchUser;
      ImageView inSynchUser = ViewBindings.findChildViewById(rootView, id);

      // Required checks resume after the run of optional lookups above.
      id = R.id.ivCloseMenuRight;
      ImageView ivCloseMenuRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMenuRight == null) {
        break missingId;
      }

      id = R.id.ivDisponible;
      ImageView ivDisponible = ViewBindings.findChildViewById(rootView, id);
      if (ivDisponible == null) {
        break missingId;
      }

      id = R.id.ivIdioma;
      ImageView ivIdioma = ViewBindings.findChildViewById(rootView, id);
      if (ivIdioma == null) {
        break missingId;
      }

      id = R.id.ivPendientes;
      ImageView ivPendientes = ViewBindings.findChildViewById(rootView, id);
      if (ivPendientes == null) {
        break missingId;
      }

      // Optional, unlike the required iv lookups on either side of it.
      id = R.id.ivSeePasswordAmind;
      ImageView ivSeePasswordAmind = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivServidor;
      ImageView ivServidor = ViewBindings.findChildViewById(rootView, id);
      if (ivServidor == null) {
        break missingId;
      }

      id = R.id.ivSincronizacion;
      ImageView ivSincronizacion = ViewBindings.findChildViewById(rootView, id);
      if (ivSincronizacion == null) {
        break missingId;
      }

      id = R.id.ivSynchData;
      ImageView ivSynchData = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivUsado;
      ImageView ivUsado = ViewBindings.findChildViewById(rootView, id);
      if (ivUsado == null) {
        break missingId;
      }

      id = R.id.ivbackup;
      ImageView ivbackup = ViewBindings.findChildViewById(rootView, id);
      if (ivbackup == null) {
        break missingId;
      }

      id = R.id.lSeePassword;
      LinearLayout lSeePassword = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layHeadShadow;
      LinearLayout layHeadShadow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llCabecera;
      // Looked up as View, so a view of any class with this ID satisfies it; only absence breaks.
      View llCabecera = ViewBindings.findChildViewById(rootView, id);
      if (llCabecera == null) {
        break missingId;
      }

      id = R.id.llMenuRight_almacenamiento;
      LinearLayout llMenuRightAlmacenamiento = ViewBindings.findChildViewById(rootView, id);
      if (llMenuRightAlmacenamiento == null) {
        break missingId;
      }

      id = R.id.llMenuRight_backup;
      LinearLayout llMenuRightBackup = ViewBindings.findChildViewById(rootView, id);
      if (llMenuRightBackup == null) {
        break missingId;
      }

      id = R.id.llMenuRight_conexion;
      LinearLayout llMenuRightConexion = ViewBindings.findChildViewById(rootView, id);
      if (llMenuRightConexion == null) {
        break missingId;
      }

      id = R.id.llMenuRight_conexion_tree;
      // Optional, although the llMenuRight lookups around it are required.
      LinearLayout llMenuRightConexionTree = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llMenuRight_sincronizacion;
      LinearLayout llMenuRightSincronizacion = ViewBindings.findChildViewById(rootView, id);
      if (llMenuRightSincronizacion == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      // Two optional lookups; null results here do not stop binding.
      id = R.id.llSyncUsers;
      LinearLayout llSyncUsers = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llSynchData;
      LinearLayout llSynchData = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rlIMenuRight_backup;
      RelativeLayout rlIMenuRightBackup = ViewBindings.findChildViewById(rootView, id);
      if (rlIMenuRightBackup == null) {
        break missingId;
      }

      id = R.id.rlIMenuRight_disponible;
      RelativeLayout rlIMenuRightDisponible = ViewBindings.findChildViewById(rootView, id);
      if (rlIMenuRightDisponible == null) {
        break missingId;
      }

      id = R.id.rlIMenuRight_idioma;
      RelativeLayout rlIMenuRightIdioma = ViewBindings.findChildViewById(rootView, id);
      if (rlIMenuRightIdioma == null) {
        break missingId;
      }

      id = R.id.rlIMenuRight_pendientes;
      RelativeLayout rlIMenuRightPendientes = ViewBindings.findChildViewById(rootView, id);
      if (rlIMenuRightPendientes == null) {
        break missingId;
      }

      id = R.id.rlIMenuRight_servidor;
      RelativeLayout rlIMenuRightServidor = ViewBindings.findChildViewById(rootView, id);
      if (rlIMenuRightServidor == null) {
        break missingId;
      }

      id = R.id.rlIMenuRight_sincornizacion;
      RelativeLayout rlIMenuRightSincornizacion = ViewBindings.findChildViewById(rootView, id);
      if (rlIMenuRightSincornizacion == null) {
        break missingId;
      }

      id = R.id.rlIMenuRight_usado;
      // Looked up as ConstraintLayout to match its field; the lookup type here and the field type
      // must change together.
      ConstraintLayout rlIMenuRightUsado = ViewBindings.findChildViewById(rootView, id);
      if (rlIMenuRightUsado == null) {
        break missingId;
      }

      // Three optional lookups in a row, each passed to the constructor as found, null included.
      id = R.id.rlMenuSettings_See_Password;
      RelativeLayout rlMenuSettingsSeePassword = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rlSynUser;
      RelativeLayout rlSynUser = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rlSynchData;
      RelativeLayout rlSynchData = ViewBindings.findChildViewById(rootView, id);

      // Trace: if this ScrollView and some TextViews below are all missing, the break here fires
      // first, so the message names R.id.svSettins and none of the later IDs.
      id = R.id.svSettins;
      ScrollView svSettins = ViewBindings.findChildViewById(rootView, id);
      if (svSettins == null) {
        break missingId;
      }

      // Every TextView lookup from here through tvMenuRight_usadoValue is required; the first
      // absent one ends binding.
      id = R.id.tvIMenuRight_backupValue;
      TextView tvIMenuRightBackupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIMenuRightBackupValue == null) {
        break missingId;
      }

      id = R.id.tvIMenuRight_idiomaValue;
      TextView tvIMenuRightIdiomaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIMenuRightIdiomaValue == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_ajustes;
      TextView tvMenuRightAjustes = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightAjustes == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_backup;
      TextView tvMenuRightBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightBackup == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_disponible;
      TextView tvMenuRightDisponible = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightDisponible == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_disponibleValue;
      TextView tvMenuRightDisponibleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightDisponibleValue == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_idioma;
      TextView tvMenuRightIdioma = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightIdioma == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_labelAlmacenamiento;
      TextView tvMenuRightLabelAlmacenamiento = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightLabelAlmacenamiento == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_labelBackup;
      TextView tvMenuRightLabelBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightLabelBackup == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_labelConexion;
      TextView tvMenuRightLabelConexion = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightLabelConexion == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_labelSincronizacion;
      TextView tvMenuRightLabelSincronizacion = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightLabelSincronizacion == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_pendientes;
      TextView tvMenuRightPendientes = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightPendientes == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_pendientesValue;
      TextView tvMenuRightPendientesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightPendientesValue == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_servidor;
      TextView tvMenuRightServidor = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightServidor == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_servidorValue;
      TextView tvMenuRightServidorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightServidorValue == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_sincronizacion;
      TextView tvMenuRightSincronizacion = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightSincronizacion == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_sincronizacionValue;
      TextView tvMenuRightSincronizacionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightSincronizacionValue == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_usado;
      TextView tvMenuRightUsado = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightUsado == null) {
        break missingId;
      }

      id = R.id.tvMenuRight_usadoValue;
      TextView tvMenuRightUsadoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightUsadoValue == null) {
        break missingId;
      }

      // The last three lookups are optional, so reaching the constructor call means every required
      // lookup above returned a view.
      id = R.id.tvSeePasswordAdmin;
      TextView tvSeePasswordAdmin = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvSyncData;
      TextView tvSyncData = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvSyncUSER;
      TextView tvSyncUSER = ViewBindings.findChildViewById(rootView, id);

      // The cast of rootView is the only check on the root's own type; arguments must follow the
      // constructor's parameter order, and the include is passed as its wrapper binding, not as
      // the raw view.
      return new FragmentSettingsBinding((RelativeLayout) rootView, fragmentContainer,
          fragmentContainerBackup, fragmentSettingsBtnRemoveResources, fragmentSettingsBtnSynchro,
          fragmentSettingsContainerButtonShowSynchroTree, fragmentSettingsContainerChildSynchroTree,
          fragmentSettingsContainerChildTraceBackup, fragmentSettingsContainerParentSynchroTree,
          fragmentSettingsContainerParentTraceBackup, fragmentSettingsContainerSynchroButton,
          fragmentSettingsImgArrowSynchroTree, fragmentSettingsImgBackFromSynchroTree,
          fragmentSettingsImgBackFromTraceBackup, fragmentSettingsImgSynchroTree,
          binding_fragmentSettingsIncludeSyncProgressBarSmartphone, fragmentSettingsLabelSynchroTree,
          inSynchUser, ivCloseMenuRight, ivDisponible, ivIdioma, ivPendientes, ivSeePasswordAmind,
          ivServidor, ivSincronizacion, ivSynchData, ivUsado, ivbackup, lSeePassword, layHeadShadow,
          llCabecera, llMenuRightAlmacenamiento, llMenuRightBackup, llMenuRightConexion,
          llMenuRightConexionTree, llMenuRightSincronizacion, llSettings, llSyncUsers, llSynchData,
          rlIMenuRightBackup, rlIMenuRightDisponible, rlIMenuRightIdioma, rlIMenuRightPendientes,
          rlIMenuRightServidor, rlIMenuRightSincornizacion, rlIMenuRightUsado,
          rlMenuSettingsSeePassword, rlSynUser, rlSynchData, svSettins, tvIMenuRightBackupValue,
          tvIMenuRightIdiomaValue, tvMenuRightAjustes, tvMenuRightBackup, tvMenuRightDisponible,
          tvMenuRightDisponibleValue, tvMenuRightIdioma, tvMenuRightLabelAlmacenamiento,
          tvMenuRightLabelBackup, tvMenuRightLabelConexion, tvMenuRightLabelSincronizacion,
          tvMenuRightPendientes, tvMenuRightPendientesValue, tvMenuRightServidor,
          tvMenuRightServidorValue, tvMenuRightSincronizacion, tvMenuRightSincronizacionValue,
          tvMenuRightUsado, tvMenuRightUsadoValue, tvSeePasswordAdmin, tvSyncData, tvSyncUSER);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a full name of the
    // form package:type/entry, so the message is readable without the R table.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a binding with every @NonNull field
    // set or no binding at all; for example, a missing llSettings yields a message ending in
    // id/llSettings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
