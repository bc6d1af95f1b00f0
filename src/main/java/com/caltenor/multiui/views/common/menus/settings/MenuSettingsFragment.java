/*
 * Builds the settings side panel. It shows storage, pending files, last synchronization, server,
 * language and the count of traces not yet uploaded, and it hosts child fragments for the
 * synchronization tree, the sync manager, the trace backup and the admin pages. onCreateView finds
 * the child fragments, wires the click listeners and writes the localized labels. onViewCreated
 * observes the selected download size, and onResume registers a receiver that reloads values and
 * labels. The panels toggle in place, and static flags on SyncManagerFragment keep the panel and
 * the running synchronization in step.
 */
package com.caltenor.multiui.views.common.menus.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.crono.core.storage.dao.TraceDB;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.session.CronoSessionManager;
import com.caltenor.crono.stats.CronoManagerStats;
import com.caltenor.crono.synchronization.CronoCleaner;
import com.caltenor.crono.synchronization.CronoSynchronizator;
import com.caltenor.crono.traces.TraceLocalManager;
import com.caltenor.crono.traces.TraceManager;
import com.caltenor.crono.traces.TraceManagerImpl;
import com.caltenor.multiui.R;
import com.caltenor.multiui.databinding.FragmentSettingsBinding;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.utils.Utils;
import com.caltenor.multiui.views.common.menus.settings.adminsettings.AdminShowPasswordFragment;
import com.caltenor.multiui.views.common.menus.settings.adminsettings.AdminSyncUserStudentFragment;
import com.caltenor.multiui.views.common.menus.settings.adminsettings.SyncDataAdminSettingsFragment;
import com.caltenor.multiui.views.common.tracebackup.DialogFragmentTraceBackup;
import com.caltenor.multiui.views.common.tracebackup.TraceBackupFragment;
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading;
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils;
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog;
import com.caltenor.multiui.views.treeSynchro.view.TreeSynchroSettingsFragment;
import com.caltenor.multiui.views.treeSynchro.viewmodel.TreeSynchroSettingsViewModel;

/**
 * Implements LanguageSettingsListener so the language selector can report a change back here, and
 * IOnClickSynchroButton so SyncManagerFragment can ask this fragment to toggle the synchronization
 * tree.
 */
public class MenuSettingsFragment extends Fragment implements LanguageSettingsHelper.LanguageSettingsListener, IOnClickSynchroButton {

    /**
     * Set in onCreateView and cleared in onDestroy. The asynchronous storage callback checks it
     * for null before writing, because the result can arrive after the view is gone.
     */
    private FragmentSettingsBinding binding = null;
    private AdminSyncUserStudentFragment adminSyncUserStudentFragment;
    private SyncDataAdminSettingsFragment syncDataAdminSettingsFragment;
    private AdminShowPasswordFragment adminShowPasswordFragment;
    private TreeSynchroSettingsFragment treeSynchroSettingsFragment;
    /**
     * Taken from an activity-scoped ViewModelProvider, so it and the package-private viewModel
     * field below resolve to the same instance while the host activity is the same.
     */
    private TreeSynchroSettingsViewModel treeSynchroViewModel;
    TreeSynchroSettingsViewModel viewModel;
    private SyncManagerFragment syncManagerFragment;
    private TraceBackupFragment traceBackupFragment;

    /**
     * Static, so it is shared by every instance of this fragment. loadValues sets it to true;
     * nothing in this class sets it back.
     */
    public static boolean Open;

    private static final String DIALOG_REMOVE_RESOURCES_ID = "RemoveResource";
    /**
     * Number of taps on the server row that opens the trace backup dialog. With 4, taps one to
     * three do nothing, and the fourth opens the dialog and sets the counter back to 0.
     */
    private static final int NUMBER_OF_CLICKS = 4;
    private static final int RESTORE_NUMBER_OF_CLICKS = 0;
    public int numberOfClicks = RESTORE_NUMBER_OF_CLICKS;

    /**
     * Joins the localized synchronize label and the readable download size, giving the label
     * followed by the size in parentheses.
     */
    private static final String SYNC_BUTTON_TEXT_WITH_SIZE = "%1$s (%2$s)";
    /**
     * Registered in onResume and unregistered in onDestroy, and isBroadcastRegistered tracks which
     * state it is in so the unregister call only runs after a register.
     */
    private final LanguageChangedReceiver myBroadcastReceiver = new LanguageChangedReceiver();
    private boolean isBroadcastRegistered = false;
    /**
     * True from the moment a resource removal is accepted until its completion callback runs on
     * the UI thread. While it is set, showSynchroTree refuses to open the tree on a smartphone.
     */
    private boolean isRemoveResources = false;
    private SettingsHelper settingsHelper;

    private static final String SHOW_PASSWORDS_FRAGMENT_TAG = "adminShowPasswordFragment";
    private static final String SYNC_DATA_ADMIN_SETTINGS_FRAGMENT_TAG = "syncDataAdminSettingsFragment";
    private static final String SYNC_USER_STUDENT_FRAGMENT_TAG = "adminSyncUserStudentFragment";

    /** Componentes de la gestión de trazas **/
    private final TraceLocalManager traceLocalManager = new TraceLocalManager();
    /**
     * Reads traces through the local manager; showNumberOfTraces uses it to count the traces not
     * yet uploaded.
     */
    private final TraceManager traceManager = new TraceManagerImpl(null, traceLocalManager);

    /**
     * Guards treeSynchroSettingsFragment.init() so the call cannot start again while a previous
     * init is still running.
     */
    private boolean isTreeInitRunning = false;
    /**
     * Open or closed state of the synchronization tree panel; showSynchroTree reads it to decide
     * which way to toggle.
     */
    private boolean isTreeVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

          // The binding must exist before the child lookups, initListeners and setLanguageSettings
          // below, since all of them read it.
          binding = FragmentSettingsBinding.inflate(inflater, container, false);

        traceBackupFragment = (TraceBackupFragment) getChildFragmentManager().findFragmentById(R.id.fragment_settings__fragment__trace_backup);
        treeSynchroSettingsFragment = (TreeSynchroSettingsFragment) getChildFragmentManager().findFragmentById(R.id.fragment_settings__fragment__synchro_tree);

        syncManagerFragment = (SyncManagerFragment) getChildFragmentManager().findFragmentById(R.id.syncManagerFragment);
        // The sync manager gets this fragment as its synchro-button callback and gets the binding
        // only when all three children were found; otherwise it is left unwired.
        if(syncManagerFragment != null && treeSynchroSettingsFragment != null && traceBackupFragment != null){
            syncManagerFragment.setOnClickSynchroButton(this);
            syncManagerFragment.getSettingsFragmentBinding(binding);
        }
        
        if (getActivity() != null) {
            // Activity-scoped, so it shares state with the tree fragment and with any other screen
            // of the same activity that asks for this view model.
            viewModel = new ViewModelProvider(getActivity()).get(TreeSynchroSettingsViewModel.class);
        }
        // Ocultamos el contenedor del árbol de sincronización
        binding.fragmentSettingsContainerParentSynchroTree.setVisibility(View.GONE);
        // Supplies storage, pending file count, last synchronization and server values to
        // loadValues.
        settingsHelper = new SettingsHelper();

        initListeners();
        setLanguageSettings();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // Fills the pending-upload count as soon as the view exists; onResume refreshes it
            // again.
            showNumberOfTraces();
            treeSynchroViewModel = new ViewModelProvider(getActivity()).get(TreeSynchroSettingsViewModel.class);
            // The observer is tied to the view lifecycle, so it stops writing into the binding
            // once the view is destroyed.
            treeSynchroViewModel.getSizeLiveData().observe(getViewLifecycleOwner(), size -> {
                // While a tree synchronization runs, the button keeps its cancel label and only
                // the remove resources button changes: it is disabled so resources cannot be
                // deleted mid-download.
                if (!SyncManagerFragment.isTreeSynchro) {
                    // A positive size, for example one that formats to 12 MB, gives the label
                    // followed by "(12 MB)". Zero or less gives the bare label.
                    if (0L < size) {
                        binding.fragmentSettingsBtnSynchro.setText(String.format(SYNC_BUTTON_TEXT_WITH_SIZE,
                                LanguageManager.sharedInstance().localize(R.string.SYNCHRONIZE),
                                Utils.getHumanReadableSize(size)));
                    } else {
                        binding.fragmentSettingsBtnSynchro.setText(LanguageManager.sharedInstance().localize(R.string.SYNCHRONIZE));
                    }
                    binding.fragmentSettingsBtnRemoveResources.setEnabled(true);
                } else {
                    binding.fragmentSettingsBtnRemoveResources.setEnabled(false);
                }

            });
        }
    }

    public interface MenuSettingsListener {
        void closeMenuSettingEvent();
    }

    public interface OnMenuRightFragmentInteractionListener {
        void onMenuRightFragmentInteraction(MenuSettingsFragment fragment);
    }

    public void setLanguageSettings() {
        // Localized at call time, so a call made after a language change picks up the new text.
        String AJUSTES = LanguageManager.sharedInstance().localize(R.string.TOOLS);

        // Some bindings are null in layouts that lack the view. The toolbar title and tree label
        // are only written on smartphones.
        if (getContext() != null && binding.fragmentSettingsLabelSynchroTree != null) {
            if (ContextExtensionsKt.isSmartphone(getContext())) {
                binding.tvMenuRightAjustes.setText(AJUSTES);
                binding.fragmentSettingsLabelSynchroTree.setText(LanguageManager.sharedInstance().localize(R.string.select_content_synchro));
            }
        }

        binding.tvMenuRightIdioma.setText(LanguageManager.sharedInstance().localize(R.string.menuright_itemIdioma));
        binding.tvMenuRightDisponible.setText(LanguageManager.sharedInstance().localize(R.string.AVAILABLE));
        binding.tvMenuRightSincronizacion.setText(LanguageManager.sharedInstance().localize(R.string.CENTRAL_SERVER_NAME));
        binding.tvMenuRightPendientes.setText(LanguageManager.sharedInstance().localize(R.string.PENDING_FILES));
        binding.tvMenuRightServidor.setText(LanguageManager.sharedInstance().localize(R.string.SERVER));
        binding.tvMenuRightLabelAlmacenamiento.setText(LanguageManager.sharedInstance().localize(R.string.STORAGE));
        binding.tvMenuRightLabelSincronizacion.setText(LanguageManager.sharedInstance().localize(R.string.LAST_SYNCHRONIZATION));
        binding.tvMenuRightLabelConexion.setText(LanguageManager.sharedInstance().localize(R.string.CONNECTION));
        binding.fragmentSettingsBtnSynchro.setText(LanguageManager.sharedInstance().localize(R.string.SYNCHRONIZE));
        // The three admin labels exist only together, in layouts that carry the admin rows, so all
        // three are checked before any is written.
        if (binding.tvSyncData != null && binding.tvSyncUSER != null && binding.tvSeePasswordAdmin != null) {
            binding.tvSyncData.setText(LanguageManager.sharedInstance().localize(R.string.SYNC_DATA_ADMIN));
            binding.tvSyncUSER.setText(LanguageManager.sharedInstance().localize(R.string.SYNC_USERS_ADMIN));
            binding.tvSeePasswordAdmin.setText(LanguageManager.sharedInstance().localize(R.string.SEE_PASSWORDS_ADMIN));
        }

        binding.tvMenuRightUsado.setText(LanguageManager.sharedInstance().localize(R.string.USED_BY_APP));
        binding.fragmentSettingsBtnRemoveResources.setText(LanguageManager.sharedInstance().localize(R.string.delete_resources_button_text));
        binding.tvMenuRightLabelBackup.setText(LanguageManager.sharedInstance().localize(R.string.trace_manager));
        binding.tvMenuRightBackup.setText(LanguageManager.sharedInstance().localize(R.string.pending_upload));
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        LanguageManager languageManager = LanguageManager.sharedInstance();
        // Copies the configuration of the language-wrapped context into the activity base context
        // resources, so that resource lookups made through the activity follow the language chosen
        // in LanguageManager.
        Context wrapContext = languageManager.wrapContext(context);
        if (getActivity() != null) {
            getActivity().getBaseContext().getResources().updateConfiguration(
                    wrapContext.getResources().getConfiguration(),
                    getActivity().getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onLanguageChanged() {
        if ((getContext() != null) && (getActivity() != null)) {
            // The broadcast reaches the LanguageChangedReceiver registered in onResume. The cast
            // that follows requires the host activity to implement LanguageSettingsListener, or a
            // ClassCastException is thrown.
            Intent intent = new Intent("LANGUAGE_CHANGED");
            getContext().sendBroadcast(intent);
            ((LanguageSettingsHelper.LanguageSettingsListener)getActivity()).onLanguageChanged();
            // setLanguageSettings runs before loadValues, so the synchronize button ends with the
            // settings_sync label that loadValues writes last.
            setLanguageSettings();
            loadValues();
            getActivity().invalidateOptionsMenu();

        }
    }

    @Override
    public void onClickSynchroButton() {
        showSynchroTree();
    }

    private void showSynchroTree() {
        // Without a connection the tree is neither opened nor closed; only a warning toast is
        // shown.
        if(getContext() != null && !Utils.isOnline(getContext())){
            DialogUtils.showToast(getContext(), LanguageManager.sharedInstance().localize(R.string.NO_CONNECTION), DialogUtils.ToastType.Warning);
            return;
        }
        // A running synchronization blocks the toggle unless it is minimized or already shown on a
        // smartphone. For example, closing the tree on a phone during a sync sets
        // isSynchroMinimized, so reopening it later passes this check.
        if (CronoSynchronizator.sharedInstance().isSynchronizationExecuting() && !SyncManagerFragment.isSynchroMinimized && !SyncManagerFragment.showInSmartphone) {
            DialogUtils.showToast(requireContext(), LanguageManager.sharedInstance().localize(R.string.settings_storage_clear_error), DialogUtils.ToastType.Warning);
            return;
        }
        // Removal in progress blocks the tree on smartphones only; on other devices the toggle
        // continues.
        if (ContextExtensionsKt.isSmartphone(requireContext()) && isRemoveResources) {
            DialogUtils.showToast(requireContext(), LanguageManager.sharedInstance().localize(R.string.settings_remove_resources_error), DialogUtils.ToastType.Warning);
            return;
        }

        // This method is a toggle. isTreeVisible is the only state consulted, since the admin pages
        // also show the parent container.
        if (!isTreeVisible) {
            // On smartphones the tree covers the menu, so a back arrow replaces the close icon.
            // INVISIBLE keeps the icon's layout space.
            if (ContextExtensionsKt.isSmartphone(requireContext())) {
                if(binding.fragmentSettingsImgBackFromSynchroTree != null) {
                    binding.fragmentSettingsImgBackFromSynchroTree.setVisibility(View.VISIBLE);
                }
                binding.ivCloseMenuRight.setVisibility(View.INVISIBLE);
                // Restores the phone progress bar when a synchronization is already running, so
                // its progress is visible again inside the tree.
                if(binding.fragmentSettingsIncludeSyncProgressBarSmartphone != null && CronoSynchronizator.sharedInstance().isSynchronizationExecuting()) {
                    binding.fragmentSettingsIncludeSyncProgressBarSmartphone.getRoot().setVisibility(View.VISIBLE);
                }
                SyncManagerFragment.showInSmartphone = true;
                SyncManagerFragment.isSynchroMinimized= false;
            }
            binding.fragmentSettingsContainerChildSynchroTree.setVisibility(View.VISIBLE);
            // Any admin page in the shared container is removed first, because the tree and the
            // admin pages use the same parent container.
            removeAdminFragments();
            // The tree is rebuilt only when no synchronization is running, so an ongoing download
            // keeps the selection it started with.
            if (!CronoSynchronizator.sharedInstance().isSynchronizationExecuting() && !isTreeInitRunning) {
                isTreeInitRunning = true;
                try {
                    treeSynchroSettingsFragment.init();
                } finally {
                    isTreeInitRunning = false;
                }
            }
            binding.fragmentSettingsContainerSynchroButton.setVisibility(View.VISIBLE);
            // Passes mode 0 to the sync manager; showSyncData and showPasswords pass 2 and
            // loadValues passes 1 or 2.
            syncManagerFragment.setVisibilitySyncButton(0);

            binding.fragmentSettingsContainerParentSynchroTree.setVisibility(View.VISIBLE);
            // The admin pages hide the synchronize button, so reopening the tree after one of them
            // has to show it again.
            if(binding.fragmentSettingsBtnSynchro.getVisibility() != View.VISIBLE) {
                binding.fragmentSettingsBtnSynchro.setVisibility(View.VISIBLE);
            }
            isTreeVisible = true;
        } else {
            if (ContextExtensionsKt.isSmartphone(requireContext())) {
                if (binding.fragmentSettingsImgBackFromSynchroTree != null) {
                    binding.fragmentSettingsImgBackFromSynchroTree.setVisibility(View.INVISIBLE);
                }
                binding.ivCloseMenuRight.setVisibility(View.VISIBLE);
                // Closing the tree while a synchronization runs hides the phone progress bar and
                // marks the sync minimized, which lets the check near the top of this method
                // reopen the tree later.
                if(binding.fragmentSettingsIncludeSyncProgressBarSmartphone != null && CronoSynchronizator.sharedInstance().isSynchronizationExecuting()) {
                    binding.fragmentSettingsIncludeSyncProgressBarSmartphone.getRoot().setVisibility(View.GONE);
                    SyncManagerFragment.isSynchroMinimized = true;
                } else {
                    SyncManagerFragment.isSynchroMinimized = false;
                }
                SyncManagerFragment.showInSmartphone = false;
            }
            // All three tree containers are hidden, but the tree fragment keeps its state and the
            // synchronize button keeps its label.
            binding.fragmentSettingsContainerSynchroButton.setVisibility(View.GONE);
            
            binding.fragmentSettingsContainerChildSynchroTree.setVisibility(View.GONE);
            binding.fragmentSettingsContainerParentSynchroTree.setVisibility(View.GONE);
            isTreeVisible = false;
        }
    }

    private void removeAdminFragments() {
        // Removes at most one admin page, checked in the order data sync, user sync, passwords.
        // They all replace one another in fragment_container, so normally only one is attached.
        if (getChildFragmentManager().findFragmentByTag(SYNC_DATA_ADMIN_SETTINGS_FRAGMENT_TAG) != null) {
            removeFragmentFromStack(getChildFragmentManager().findFragmentByTag(SYNC_DATA_ADMIN_SETTINGS_FRAGMENT_TAG));
        } else if (getChildFragmentManager().findFragmentByTag(SYNC_USER_STUDENT_FRAGMENT_TAG) != null) {
            removeFragmentFromStack(getChildFragmentManager().findFragmentByTag(SYNC_USER_STUDENT_FRAGMENT_TAG));
        } else if (getChildFragmentManager().findFragmentByTag(SHOW_PASSWORDS_FRAGMENT_TAG) != null) {
            removeFragmentFromStack(getChildFragmentManager().findFragmentByTag(SHOW_PASSWORDS_FRAGMENT_TAG));
        }
    }

    private void removeFragmentFromStack(Fragment fragment) {
        // commit() is asynchronous, so the fragment is still found by tag until the transaction
        // runs.
        getChildFragmentManager().beginTransaction()
                .remove(fragment)
                .commit();
    }


    public void showSyncData() {
        // Opens the parent and admin containers and hides the synchronize button, because the
        // admin page replaces the tree view in the same area.
        binding.fragmentSettingsContainerParentSynchroTree.setVisibility(View.VISIBLE);
        binding.fragmentContainer.setVisibility(View.VISIBLE);
        syncManagerFragment.setVisibilitySyncButton(2);
        if(binding.fragmentSettingsBtnSynchro.getVisibility() == View.VISIBLE) {
            binding.fragmentSettingsBtnSynchro.setVisibility(View.GONE);
        }
        // Records the visit with the usage statistics before the page is shown.
        String message = CronoManagerStats.sharedInstance().formatMessage("MenuSettings", "/SincronizarGrados", "", false);
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(message);

        // A fresh instance replaces whatever fragment_container holds. The tag lets
        // removeAdminFragments find it later.
        syncDataAdminSettingsFragment = SyncDataAdminSettingsFragment.Companion.newInstance();
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, syncDataAdminSettingsFragment, SYNC_DATA_ADMIN_SETTINGS_FRAGMENT_TAG)
                .commit();

    }

    public void loadValues() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // method must only run while attached.
        binding.tvMenuRightDisponibleValue.setText(requireContext().getString(
                R.string.filter_right_available_value,
                settingsHelper.getStorageAvailable(),
                LanguageManager.sharedInstance().localize(R.string.settings_storage_GB)));

        // A placeholder value is shown at once and overwritten when the asynchronous measurement
        // below finishes.
        binding.tvMenuRightUsadoValue.setText(requireContext().getString(
                R.string.filter_right_used_value,
                settingsHelper.getStorageUsedPlaceholder(),
                LanguageManager.sharedInstance().localize(R.string.settings_storage_GB)));

        settingsHelper.getStorageUsedAsync(new StorageCallback() {
            @Override
            public void onResult(Double usedStorage) {
                // The result can arrive after the view or context is gone; both are checked before
                // any write.
                if (binding != null && getContext() != null) {
                    binding.tvMenuRightUsadoValue.setText(requireContext().getString(
                            R.string.filter_right_used_value,
                            usedStorage,
                            LanguageManager.sharedInstance().localize(R.string.settings_storage_GB)));
                }
            }
        });

        binding.tvMenuRightPendientesValue.setText(requireContext().getString(R.string.filter_right_pending_value, settingsHelper.getNumPendingFile()));

        binding.tvMenuRightSincronizacionValue.setText(settingsHelper.getLastSynchro(requireContext()));

        binding.tvMenuRightServidorValue.setText(settingsHelper.getServer());

        binding.tvIMenuRightIdiomaValue.setText(LanguageSettingsHelper.getInstance(getContext()).getSelectLanguage());

        //Se modifica la variable de estado del menú derecho
        Open = true;

        // Passes mode 1 only on a smartphone with no synchronization running; in every other case
        // it passes mode 2.
        if(getContext() != null && ContextExtensionsKt.isSmartphone(getContext()) && !CronoSynchronizator.sharedInstance().isSynchronizationExecuting()) {
            syncManagerFragment.setVisibilitySyncButton(1);
        } else {
            syncManagerFragment.setVisibilitySyncButton(2);
        }

        binding.fragmentSettingsBtnSynchro.setText(LanguageManager.sharedInstance().localize(R.string.settings_sync));

        // Role identification 26 shows the three admin rows and the remove button, but only in
        // layouts where all three rows exist. Role 18 shows only the remove button, and every
        // other role changes nothing here.
        if (26 == CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().identification) {
            if (binding.rlSynchData != null && binding.rlSynUser != null && binding.rlMenuSettingsSeePassword != null) {
                binding.rlSynchData.setVisibility(View.VISIBLE);
                binding.rlSynUser.setVisibility(View.VISIBLE);
                binding.rlMenuSettingsSeePassword.setVisibility(View.VISIBLE);
                binding.fragmentSettingsBtnRemoveResources.setVisibility(View.VISIBLE);
            }
        } else if (18 == CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().identification) {
            binding.fragmentSettingsBtnRemoveResources.setVisibility(View.VISIBLE);
        }
    }

    private void initListeners() {
        if (binding.rlMenuSettingsSeePassword != null) {
            binding.rlMenuSettingsSeePassword.setOnClickListener(view -> showPasswords());
        }

        // The remove button asks for confirmation in a GenericDialog. The cleaning work starts
        // only from onAcceptClick.
        binding.fragmentSettingsBtnRemoveResources.setOnClickListener(view -> {
            GenericDialog genericDialog = new GenericDialog();
            genericDialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.TITLE_REMOVE_ALL_RESOURCE));
            genericDialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.REMOVE_ALL_RESOURCE));
            genericDialog.setListener(new GenericDialog.GenericDialogListener() {
                @Override
                public void onAcceptClick() {
                    // Set before the role check so the smartphone tree stays blocked from
                    // acceptance onward.
                    isRemoveResources = true;
                    // Role 26 cleans all resources; role 18 cleans only the teacher-user resources
                    // of the session's active level. Both show a progress dialog while the cleaner
                    // runs.
                    if (26 == CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().identification) {
                        DialogLoading.hideCurrentDialog();
                        DialogLoading.getProgressDialog(getContext(), LanguageManager.sharedInstance().localize(R.string.clearing));
                        // The completion callback hides the dialog and posts its view updates
                        // through runOnUiThread, since the callback does not itself touch views.
                        CronoCleaner.asyncCleanAllResourcesOnCompletion(() -> {
                            String message = CronoManagerStats.sharedInstance().formatMessage("MenuSettings", "/BorrarContenido", "", false);
                            CronoManagerStats.sharedInstance().trackAppUsageWithMessage(message);
                            DialogLoading.hideCurrentDialog();
                            if (getActivity() != null) {
                                // Refreshes the pending count and the size LiveData, reloads
                                // labels and values through onLanguageChanged, and clears the
                                // removal flag so the tree can open again.
                                getActivity().runOnUiThread(() -> {
                                    binding.tvMenuRightPendientesValue.setText(requireContext().getString(R.string.filter_right_pending_value, settingsHelper.getNumPendingFile()));
                                    viewModel.updateLiveData();
                                    onLanguageChanged();
                                    isRemoveResources = false;
                                });
                            }
                        });
                    } else if (18 == CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().identification) {
                        DialogLoading.hideCurrentDialog();
                        DialogLoading.getProgressDialog(getContext(), LanguageManager.sharedInstance().localize(R.string.clearing));
                        // Cleans the active level's resources through the session identification,
                        // then refreshes the panel the same way as the role 26 branch.
                        CronoCleaner.asyncCleanAllSelectedTeacherUserResources(CronoSessionManager.sharedInstance().getCurrentSession().getActiveLevel().identification, () -> {
                            String message = CronoManagerStats.sharedInstance().formatMessage("MenuSettings", "/BorrarContenido", "", false);
                            CronoManagerStats.sharedInstance().trackAppUsageWithMessage(message);
                            DialogLoading.hideCurrentDialog();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    binding.tvMenuRightPendientesValue.setText(requireContext().getString(R.string.filter_right_pending_value, settingsHelper.getNumPendingFile()));
                                    viewModel.updateLiveData();
                                    onLanguageChanged();
                                    isRemoveResources = false;
                                });
                            }
                        });
                    }
                }

                @Override
                public void onCancelClick() {
                    genericDialog.dismiss();
                }
            });
            // Shown through the child fragment manager under a fixed tag, so the dialog belongs to
            // this fragment.
            genericDialog.show(getChildFragmentManager(), DIALOG_REMOVE_RESOURCES_ID);
        });


        if (binding.rlSynUser != null) {
            binding.rlSynUser.setOnClickListener(view -> {
                // Opens the user sync admin page the same way showSyncData opens the data page,
                // except that it passes mode 0 to the sync manager.
                binding.fragmentSettingsContainerParentSynchroTree.setVisibility(View.VISIBLE);
                binding.fragmentContainer.setVisibility(View.VISIBLE);
                syncManagerFragment.setVisibilitySyncButton(0);
                if (binding.fragmentSettingsBtnSynchro.getVisibility() == View.VISIBLE) {
                    binding.fragmentSettingsBtnSynchro.setVisibility(View.GONE);
                }

                String message = CronoManagerStats.sharedInstance().formatMessage("MenuSettings", "/SincronizarUsuarios", "", false);
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(message);

                adminSyncUserStudentFragment = AdminSyncUserStudentFragment.Companion.newInstance();
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, adminSyncUserStudentFragment, SYNC_USER_STUDENT_FRAGMENT_TAG)
                        .commit();

            });
        }

        if (binding.rlSynchData != null) {
            binding.rlSynchData.setOnClickListener(view -> showSyncData());
        }

        // The host activity must implement MenuSettingsListener; the cast fails otherwise.
        binding.ivCloseMenuRight.setOnClickListener(view -> {
            if (getActivity() != null) {
                ((MenuSettingsListener) getActivity()).closeMenuSettingEvent();
            }
        });

        if (binding.fragmentSettingsImgBackFromSynchroTree != null) {
            // The back arrow closes the open tree through the same toggle that opened it.
            binding.fragmentSettingsImgBackFromSynchroTree.setOnClickListener(view -> showSynchroTree());
        }

        if (binding.fragmentSettingsImgBackFromTraceBackup != null) {
            // Closing the trace backup can change upload states, so the pending-upload count is
            // recounted afterward.
            binding.fragmentSettingsImgBackFromTraceBackup.setOnClickListener(view -> {
                showTraceBackup();
                showNumberOfTraces();
            });
        }

        binding.fragmentSettingsBtnSynchro.setOnClickListener(btnSynchro -> {
            if (getActivity() != null) {
                TreeSynchroSettingsViewModel viewModel = new ViewModelProvider(getActivity()).get(TreeSynchroSettingsViewModel.class);
                // The button doubles as start and cancel: it cancels while it shows the cancel
                // label written below, and starts with any of its start labels.
                if (!binding.fragmentSettingsBtnSynchro.getText().toString().equals(LanguageManager.sharedInstance().localize(R.string.cancel))) {
                    // Starting requires at least one selected resource; with an empty selection
                    // the tap does nothing. A successful start switches the label to cancel and
                    // sets isTreeSynchro, which the size observer reads to leave the label alone.
                    if (!treeSynchroViewModel.getResourcesToDownload().isEmpty()) {
                        SyncManagerFragment.startSynchroTree(treeSynchroViewModel.getResourcesToDownload(), requireActivity());
                        syncManagerFragment.setVisibilitySyncButton(2);
                        syncManagerFragment.showSyncBar();
                        viewModel.updateLiveData();
                        binding.fragmentSettingsBtnSynchro.setText(LanguageManager.sharedInstance().localize(R.string.cancel));
                        SyncManagerFragment.isTreeSynchro = true;
                    }
                } else {
                    // Shows a cancellation progress dialog, then resets the tree values, restores
                    // the start label and cancels the current synchronization.
                    DialogLoading.getProgressDialog(getContext(),
                            LanguageManager.sharedInstance().localize(R.string.S_PROCESSING_SYNCHRONIZATION_CANCELLED));
                    try {
                        // The sync manager and label are reset before the cancel call, so the
                        // button is back in start mode even if the cancel throws.
                        syncManagerFragment.resetSyncTreeValues();
                        syncManagerFragment.setVisibilitySyncButton(1);
                        binding.fragmentSettingsBtnSynchro.setText(LanguageManager.sharedInstance().localize(R.string.settings_sync));
                        CronoSynchronizator.sharedInstance().cancelCurrentSynchronization();

                        // Refreshing the size LiveData lets the observer rewrite the label with
                        // the current selection size.
                        treeSynchroViewModel.updateLiveData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The selector reports back through onLanguageChanged on this fragment.
        binding.rlIMenuRightIdioma.setOnClickListener(view -> LanguageSettingsHelper.getInstance(getContext()).showLanguageSelector(getActivity(), this));

        if (binding.fragmentSettingsContainerButtonShowSynchroTree != null) {
            binding.fragmentSettingsContainerButtonShowSynchroTree.setOnClickListener(view -> {
                    showSynchroTree();
            });
        }

        binding.rlIMenuRightBackup.setOnClickListener(view -> showTraceBackup());

        binding.rlIMenuRightServidor.setOnClickListener(view -> {
            // The counter survives across taps and panel visits and resets only once it reaches
            // NUMBER_OF_CLICKS.
            numberOfClicks++;
            if (NUMBER_OF_CLICKS == numberOfClicks) {
                numberOfClicks = RESTORE_NUMBER_OF_CLICKS;
                DialogFragmentTraceBackup dialogFragmentTraceBackup = new DialogFragmentTraceBackup();
                // Casting the context to AppCompatActivity requires the fragment to be attached
                // directly to one. The dialog goes to the activity's fragment manager, not the
                // child manager.
                dialogFragmentTraceBackup.show(((AppCompatActivity) requireContext()).getSupportFragmentManager(), "DialogFragmentTraceBackup");
            }
        });
    }

    private void showTraceBackup() {
        // This toggle reads the container's visibility rather than a flag, so anything else that
        // shows or hides the parent container also changes its direction.
        if (binding.fragmentSettingsContainerParentTraceBackup.getVisibility() != View.VISIBLE) {
            // On smartphones the language row is disabled while the backup panel covers the menu,
            // and a back arrow replaces the close icon.
            if (ContextExtensionsKt.isSmartphone(requireContext())) {
                binding.rlIMenuRightIdioma.setEnabled(false);
                if (binding.fragmentSettingsImgBackFromTraceBackup != null) {
                    binding.fragmentSettingsImgBackFromTraceBackup.setVisibility(View.VISIBLE);
                }
                binding.ivCloseMenuRight.setVisibility(View.INVISIBLE);
                SyncManagerFragment.showInSmartphone = true;
            }
            binding.fragmentSettingsContainerChildTraceBackup.setVisibility(View.VISIBLE);
            removeAdminFragments();
            // init() runs on every opening, so the backup list is rebuilt each time.
            traceBackupFragment.init();
            syncManagerFragment.setVisibilitySyncButton(0);

            binding.fragmentSettingsContainerParentTraceBackup.setVisibility(View.VISIBLE);
        } else {
            if (ContextExtensionsKt.isSmartphone(requireContext())) {
                binding.rlIMenuRightIdioma.setEnabled(true);
                if (binding.fragmentSettingsImgBackFromTraceBackup != null) {
                    binding.fragmentSettingsImgBackFromTraceBackup.setVisibility(View.INVISIBLE);
                }
                binding.ivCloseMenuRight.setVisibility(View.VISIBLE);
                SyncManagerFragment.showInSmartphone = false;
            }
            // Clears the backup fragment's stored preferences on close, before its containers are
            // hidden.
            traceBackupFragment.clearSharedPreferences();
            binding.fragmentSettingsContainerChildTraceBackup.setVisibility(View.GONE);
            binding.fragmentSettingsContainerParentTraceBackup.setVisibility(View.GONE);
        }
    }

    /**
     * Método utilizado para obtener el número de trazas sin subir, en función del rol del usuario, y
     * mostrarlos en el textview correspondiente.
     **/
    public void showNumberOfTraces() {
        // Without a current session the count text is left as it was.
        if (CronoSessionManager.sharedInstance().getCurrentSession() != null) {
            CronoUser user = CronoSessionManager.sharedInstance().getCurrentSession().getUser();
            int tracesNotUpload = 0;
            // School admins count every stored trace, while other users count only traces whose
            // user id matches theirs as a string. With five matching traces of which two are
            // uploaded, the text shows 3.
            if (user.isAdminSchool()) {
                for (TraceDB trace : traceManager.getAllTraces()) {
                    if (!trace.isUpload()) {
                        tracesNotUpload++;
                    }
                }
            } else {
                for (TraceDB trace : traceManager.getAllTracesByUserId(String.valueOf(user.getIdentification()))) {
                    if (!trace.isUpload()) {
                        tracesNotUpload++;
                    }
                }
            }
            binding.tvIMenuRightBackupValue.setText(String.valueOf(tracesNotUpload));
        }
    }

    public void showPasswords() {
        // Same pattern as showSyncData: it shows the shared containers, hides the synchronize
        // button, records usage, and puts a fresh password page into fragment_container under its
        // tag.
        binding.fragmentSettingsContainerParentSynchroTree.setVisibility(View.VISIBLE);
        binding.fragmentContainer.setVisibility(View.VISIBLE);
        syncManagerFragment.setVisibilitySyncButton(2);
        if(binding.fragmentSettingsBtnSynchro.getVisibility() == View.VISIBLE) {
            binding.fragmentSettingsBtnSynchro.setVisibility(View.GONE);
        }
        String message = CronoManagerStats.sharedInstance().formatMessage("MenuSettings", "/ConsultarPasswords", "", false);
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(message);

        adminShowPasswordFragment = AdminShowPasswordFragment.Companion.newInstance();
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, adminShowPasswordFragment, SHOW_PASSWORDS_FRAGMENT_TAG)
                .commit();

    }

    public class LanguageChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Values are loaded before labels, so the synchronize button ends with the SYNCHRONIZE
            // label from setLanguageSettings.
            MenuSettingsFragment.this.loadValues();
            MenuSettingsFragment.this.setLanguageSettings();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels are rewritten on every resume, so a language chosen while the fragment was paused
        // shows at once.
        setLanguageSettings();
        // The receiver is registered as not exported, so it only hears the in-app LANGUAGE_CHANGED
        // sent from onLanguageChanged(). From TIRAMISU on the platform call takes that flag
        // directly; older versions have no such flag (androidx.core 1.6 has no ContextCompat form).
        IntentFilter filter = new IntentFilter("LANGUAGE_CHANGED");
        if (getActivity() != null) {
            // From TIRAMISU on, the receiver is registered as not exported; older versions use the
            // platform call that has no export flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(myBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(myBroadcastReceiver, filter);
            }
            isBroadcastRegistered = true;
        }
        // Recounts pending uploads, since traces may have changed while the fragment was paused.
        showNumberOfTraces();
    }

    @Override
    public void onDestroy() {
        // Nulling the binding first makes the asynchronous storage callback skip its write if it
        // arrives late.
        binding = null;
        if (getActivity() != null) {
            // The flag avoids calling unregisterReceiver on a receiver that was never registered,
            // which would throw IllegalArgumentException.
            if (isBroadcastRegistered) {
                getActivity().unregisterReceiver(myBroadcastReceiver);
                isBroadcastRegistered = false;
            }
        }
        super.onDestroy();
    }

}
