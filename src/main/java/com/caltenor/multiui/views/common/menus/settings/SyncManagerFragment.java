/*
 * Runs the synchronization section of the settings screen: it starts a user sync, shows the sync's
 * progress, lets the user cancel it and reacts to how it ends. On creation the fragment registers
 * itself as the view of the SynchManager singleton, and it unregisters on destroy. While
 * registered, the manager drives the screen by calling updateDownloadInfo, showSyncBar,
 * setStatusViewText and finishSyncEvent. On smartphones, progress goes either to this fragment's
 * own progress view or to the include inside the settings binding passed to
 * getSettingsFragmentBinding; the static flags showInSmartphone and isSynchroMinimized pick which
 * one. On tablets, progress always goes to the fragment's own view. The static flags are shared by
 * every instance and by startSynchroTree, and a finished tree sync resets them after a delay.
 */
package com.caltenor.multiui.views.common.menus.settings;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.stats.CronoManagerStats;
import com.caltenor.crono.synchronization.CronoSynchronizationConfiguration;
import com.caltenor.crono.synchronization.CronoSynchronizator;
import com.caltenor.crono.synchronization.entities.CronoSynchronizationProtocol;
import com.caltenor.multiui.R;
import com.caltenor.multiui.databinding.FragmentSettingsBinding;
import com.caltenor.multiui.databinding.FragmentSyncManagerBinding;
import com.caltenor.multiui.databinding.ProgressSyncStatusBinding;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.managers.synchManager.SyncManagerView;
import com.caltenor.multiui.managers.synchManager.SynchManager;
import com.caltenor.multiui.utils.Utils;
import com.caltenor.multiui.views.smartphone.SmartphoneActivity;
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading;
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils;
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog;
import com.caltenor.multiui.views.treeSynchro.RefreshStructureEndSynchro;
import com.caltenor.multiui.views.treeSynchro.viewmodel.TreeSynchroSettingsViewModel;

import java.util.List;

/**
 * Serves both as the screen SynchManager updates and as a CronoSynchronizationProtocol receiver;
 * all view updates go through the two bindings below.
 */
public class SyncManagerFragment extends Fragment implements SyncManagerView, CronoSynchronizationProtocol {

    /**
     * Set in onCreateView and cleared in onDestroy, so any manager callback that arrives outside
     * that window finds no views.
     */
    private FragmentSyncManagerBinding binding = null;
    /**
     * Supplied by the parent settings screen and read only on smartphones;
     * checkNullabilitySyncProgressInSmartphone dereferences it, so it must be set before any
     * progress callback on a phone.
     */
    private FragmentSettingsBinding fragmentSettingsBinding;

    /**
     * These tags identify each dialog in the fragment manager it is shown with.
     */
    public static final String NO_SPACE_DIALOG_TAG = "noSpaceDialog";
    public static final String NO_SPACE_MORE_INFO_DIALOG_TAG = "noSpaceMoreInfoDialog";
    private static final String CANCEL_SYNC_DIALOG_TAG = "cancelSyncDialog";
    public static final String SYNC_ERROR_DIALOG_TAG = "syncErrorDialog";

    /**
     * Called by the show-tree row without a null check, so setOnClickSynchroButton must run before
     * the user can tap that row.
     */
    private IOnClickSynchroButton onClickSynchroButton;

    /**
     * These flags are static, so they outlive a single fragment and are shared with
     * startSynchroTree. isTreeSynchro sends hideDownloadInfo down the delayed finishing path.
     */
    public static boolean isTreeSynchro = false;
    /**
     * On smartphones, the fragment's own progress view is used only while both this flag and
     * showInSmartphone are false; otherwise the settings include is used.
     */
    public static boolean isSynchroMinimized = false;
    public static boolean showInSmartphone = false;
    public static boolean isUserLogout = false;
    /**
     * Set by startSynchroTree; it selects the longer finishing delay and is cleared when that
     * delay ends.
     */
    public static boolean isDownload = false;

    /**
     * Delays in milliseconds for Handler.postDelayed: 10000 (10 s) after a resource download, 600
     * after a plain sync.
     */
    public final long delayTimeDownload = 10000;
    public final long delayTimeSynchro = 600;

    /**
     * Keeps sync error dialogs from stacking up; only the accept button clears it.
     */
    private boolean isSyncErrorDialogOpen = false;

    public static SyncManagerFragment newInstance() {
        return new SyncManagerFragment();
    }

    /**
     * Implemented by a host activity to hear that a sync finished, except when it ended with
     * status 950.
     */
    public interface SynchManagerFragmentListener {
        void onSynchManagerFragmentFinishSynchroEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment machinery attaches the returned
        // root itself.
        binding = FragmentSyncManagerBinding.inflate(inflater, container, false);

        // Registered after inflation, because the manager's callbacks write straight into binding.
        SynchManager.getInstance().setSyncManagerView(SyncManagerFragment.this);
        initLanguage();
        initValues();
        initListener();
        return binding.getRoot();
    }

    private void initLanguage() {
        binding.fragmentSyncManagerBtnCancelSynchro.setText(LanguageManager.sharedInstance().localize(R.string.dialog_button_cancelar));
        binding.fragmentSyncManagerBtnStartSynchro.setText(LanguageManager.sharedInstance().localize(R.string.SYNCHRONIZE));
    }

    /**
     * Only stores the reference; the settings screen must call it before a sync starts on a phone.
     */
    public void getSettingsFragmentBinding(FragmentSettingsBinding fragmentSettingsBinding) {
        this.fragmentSettingsBinding = fragmentSettingsBinding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered before binding is dropped, so the manager stops calling into a view that no
        // longer exists.
        SynchManager.getInstance().setSyncManagerView(null);
        binding = null;
    }

    private void initValues() {
        // Any failure is recorded to Crashlytics and leaves the labels partly filled, instead of
        // crashing view creation.
        try {
            String appVersion = LanguageManager.sharedInstance().localize(R.string.VERSION);
            try {
                if (getActivity() != null && getActivity().getPackageManager() != null) {
                    // Builds, for example, the localized "VERSION" word, a space and then the
                    // package versionName.
                    appVersion += " " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
                }
            } catch (PackageManager.NameNotFoundException ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }

            // On smartphones the whole string is replaced by the bare versionName, dropping the
            // localized prefix. A NameNotFoundException here reaches the outer catch and skips the
            // remaining labels.
            if (getContext() != null && ContextExtensionsKt.isSmartphone(getContext())) {
                appVersion = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
            }

            // Appends the Android release through a format string resource.
            appVersion += " " + getString(R.string.android_version_number, Build.VERSION.RELEASE);
            binding.fragmentSyncManagerLabelAppVersionSmartphone.setText(appVersion);
            binding.fragmentSyncManagerBtnStartSynchro.setText(LanguageManager.sharedInstance().localize(R.string.SYNCHRONIZE));
            binding.fragmentSyncManagerLabelShowSynchroTreeName.setText(LanguageManager.sharedInstance().localize(R.string.TREE_SYNCHRO_TITLE));
            // Tablets show the tablet version label. All other devices hide it together with the
            // show-tree container, so the tree row is reachable only on tablets.
            if (ContextExtensionsKt.isTablet(getContext())) {
                binding.fragmentSyncManagerLabelAppVersionTablet.setText(appVersion);
                binding.fragmentSyncManagerLabelAppVersionSmartphone.setVisibility(View.GONE);
            } else {
                binding.fragmentSyncManagerLabelAppVersionTablet.setVisibility(View.GONE);
                binding.fragmentSyncManagerContainerParentShowSynchroTree.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void initListener() {
        onShowSyncTreeClickListener();
        onStartSyncClickListener();
        onCancelSyncClickListener();
    }

    private void onShowSyncTreeClickListener() {
        // Forwards the tap to the registered listener.
        binding.fragmentSyncManagerContainerChildShowSynchroTree.setOnClickListener(v -> onClickSynchroButton.onClickSynchroButton());
    }

    private void onCancelSyncClickListener() {
        binding.fragmentSyncManagerBtnCancelSynchro.setOnClickListener(v -> {
            try {
                // A running sync asks for confirmation first. With nothing running, or if querying
                // the synchronizator throws, the bar is simply hidden.
                if (CronoSynchronizator.sharedInstance().isSynchronizationExecuting()) {
                    showCancelSyncDialog();
                } else {
                    hideSyncBar();
                }
            } catch (Exception ex) {
                hideSyncBar();
            }
        });
    }

    private void showCancelSyncDialog() {
        GenericDialog genericDialog = new GenericDialog();
        genericDialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.CANCEL_SYNC));
        genericDialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.cancel_sync_confirmation_message));
        genericDialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onAcceptClick() {
                try {
                    // Status 0 is not a finished status and fails the "isTreeSynchro && status !=
                    // 0" test, so this call only hides the bar.
                    hideDownloadInfo(0);
                    DialogLoading.getProgressDialog(getContext(), LanguageManager.sharedInstance().localize(R.string.S_PROCESSING_SYNCHRONIZATION_CANCELLED));
                    binding.fragmentSyncManagerBtnCancelSynchro.setVisibility(View.INVISIBLE);
                    binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.progressSyncStatusLabelSyncStatus.setText(LanguageManager.sharedInstance().localize(R.string.S_PROCESSING_SYNCHRONIZATION_CANCELLED));
                    // Flags are cleared before cancelling, so a later finish callback does not
                    // take the delayed tree path.
                    resetSyncTreeValues();
                    // Cancellation runs off the UI thread. The bar is hidden back on the UI thread
                    // once the call returns, and only if the fragment is still attached.
                    new Thread(() -> {
                        try {
                            CronoSynchronizator.sharedInstance().cancelCurrentSynchronization();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> hideSyncBar());
                        }
                    }).start();
                } catch (Exception e) {
                    hideSyncBar();
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
        if (getActivity() != null) {
            genericDialog.show(getActivity().getSupportFragmentManager(), CANCEL_SYNC_DIALOG_TAG);
        }
    }

    /**
     * Clears every per-run flag except isUserLogout and drops the keep-screen-on flag that was set
     * when the sync started.
     */
    public void resetSyncTreeValues() {
        isTreeSynchro = false;
        isSynchroMinimized = false;
        showInSmartphone = false;
        isDownload = false;
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void onStartSyncClickListener() {
        binding.fragmentSyncManagerBtnStartSynchro.setOnClickListener(v -> {
            // When offline, only a warning toast is shown and no sync starts.
            if (getContext() != null && Utils.isOnline(getContext())) {
                // Keeps the screen awake for the whole run. The flag is cleared by the delayed
                // task in hideDownloadInfo or by resetSyncTreeValues.
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                String trackingMessage = CronoManagerStats.sharedInstance().formatMessage("MenuSettings", "/Sincronizar", "", false);
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(trackingMessage);
                // A default configuration, unlike startSynchroTree, which fills in the resources
                // to download.
                SynchManager.getInstance().syncUser(new CronoSynchronizationConfiguration());
                // Marks the run as started from this button, so its end goes through the delayed
                // finishing path.
                isTreeSynchro = true;
            } else {
                DialogUtils.showToast(getContext(), LanguageManager.sharedInstance().localize(R.string.NO_CONNECTION), DialogUtils.ToastType.Warning);
            }
        });
    }

    @Override // Show resource and status (not progress)
    public void updateDownloadInfo(String currentResourceName, String currentStatusSync) {
        // Every name or status update also makes the bar visible.
        showSyncBar();
        // Routing: a phone with the settings include and both view flags clear uses the fragment's
        // own view; a phone with either flag set uses the include; every other case uses the
        // fragment's own view.
        if (checkNullabilitySyncProgressInSmartphone()) {
            if (checkVisibilitySynchroTreeSmartphone()) {
                setDownloadInfoSynchroTree(currentResourceName, currentStatusSync, binding.fragmentSyncManagerCustomViewDownloadResourcesInfo);
            } else {
                fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone.progressSyncStatusLabelResourceName.setText(currentResourceName);
                fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone.progressSyncStatusLabelSyncStatus.setText(currentStatusSync);
            }
        } else {
            setDownloadInfoSynchroTree(currentResourceName, currentStatusSync, binding.fragmentSyncManagerCustomViewDownloadResourcesInfo);
        }

    }

    private boolean checkNullabilitySyncProgressInSmartphone() {
        // True only on a smartphone whose settings include exists. The expression throws if
        // fragmentSettingsBinding itself was never set.
        return getContext() != null && ContextExtensionsKt.isSmartphone(getContext()) && fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone != null;
    }

    private boolean checkVisibilitySynchroTreeSmartphone() {
        // For example, showInSmartphone false and isSynchroMinimized false gives true; either flag
        // set to true gives false.
        return !showInSmartphone && !isSynchroMinimized;
    }

    private void setDownloadInfoSynchroTree(String currentResourceName, String currentStatusSync, ProgressSyncStatusBinding customViewDownloadResourcesInfo1) {
        customViewDownloadResourcesInfo1.progressSyncStatusLabelResourceName.setText(currentResourceName);
        customViewDownloadResourcesInfo1.progressSyncStatusLabelSyncStatus.setText(currentStatusSync);
    }

    @Override // Hide Sync Progress Bar!
    public void hideDownloadInfo(int status) {
        if (getActivity() != null) {
            // The ViewModel is scoped to the activity, so this is the same instance any other
            // fragment of that activity gets.
            TreeSynchroSettingsViewModel viewModel = new ViewModelProvider(getActivity()).get(TreeSynchroSettingsViewModel.class);
            // Posting keeps the view work on the UI thread, whatever thread calls this method.
            getActivity().runOnUiThread(() -> {
                hideSyncBar();
                // Finished statuses clear the tree selection and the pending download list.
                if (checkStatusFinished(status)) {
                    if (getActivity() != null) {
                        try {
                            viewModel.setAllSelectedChecked(false);
                            viewModel.clearResourcesToDownload();

                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
                // Example: isTreeSynchro true, isDownload false, status 800. The loading dialog
                // opens and the status reads finished; after 600 ms the screen flag and run flags
                // are cleared, the structure and LiveData are refreshed, and the dialog closes. On
                // this path the listener and menu branch below is skipped.
                if (isTreeSynchro && status != 0) {
                    long delayTime = isDownload ? delayTimeDownload : delayTimeSynchro;
                    DialogLoading.getProgressDialog(getActivity(),
                            LanguageManager.sharedInstance().localize(R.string.sync_status_synchronizing),
                            LanguageManager.sharedInstance().localize(R.string.ALERT_BATTERY_LOW));
                    setStatusViewText(LanguageManager.sharedInstance().localize(R.string.S_FINISHED));
                    // Created inside runOnUiThread, so the Handler posts to the main looper.
                    new Handler().postDelayed(() -> {
                        // Checked again because the fragment may have been detached during the
                        // delay.
                        if (getActivity() != null) {
                            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            isTreeSynchro = false;
                            if (isDownload) {
                                isDownload = false;
                            }
                            if (getContext() != null) {
                                RefreshStructureEndSynchro refreshTree = new RefreshStructureEndSynchro(getContext());
                                refreshTree.refreshStructureSync();
                            }
                            viewModel.updateLiveData();
                            DialogLoading.hideCurrentDialog();
                        }
                    }, delayTime);
                } else if (checkStatusFinished(status)) {
                    // Status 950 does not notify the listener; it opens the no-space dialog below
                    // instead.
                    if (getActivity() instanceof SynchManagerFragmentListener && 950 != status) {
                        if (getActivity() != null) {
                            ((SynchManagerFragmentListener) getActivity()).onSynchManagerFragmentFinishSynchroEvent();
                        }

                    }
                    // On phones, the menu is reloaded through the activity's static instance.
                    if (getActivity() instanceof SmartphoneActivity) {
                        SmartphoneActivity.instance.loadMenu();
                    }
                    DialogLoading.hideCurrentDialog();
                }
                // 950 also counts as finished, so on the tree path it both schedules the delayed
                // task and opens this dialog.
                if (950 == status) {
                    showNoSpaceDialog();
                }
                // 1000 is not a finished status; it only closes any loading dialog and opens the
                // error dialog.
                if (1000 == status) {
                    DialogLoading.hideCurrentDialog();
                    showSyncErrorDialog();
                }
            });
        }
    }

    private boolean checkStatusFinished(int status) {
        // The finished set is exactly 800, 9999, 900 and 950; every other value, including 0 and
        // 1000, is not finished.
        return 800 == status || 9999 == status || 900 == status || 950 == status;
    }

    private void showNoSpaceDialog() {
        GenericDialog genericDialog = new GenericDialog();
        genericDialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.INFORMATION));
        genericDialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.S_PROCESSING_SPACE_IS_NOT_ENOUGHT_TO_SYNC));
        // The cancel button is relabeled "know more" and opens a second, more detailed dialog.
        genericDialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.KNOW_MORE));
        genericDialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onAcceptClick() {
            }

            @Override
            public void onCancelClick() {
                GenericDialog genericDialog = new GenericDialog(false);
                genericDialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.INFORMATION));
                genericDialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.MEMORY_WARNING_CRITICAL_LOW));
                // Shown with the parent fragment manager, while the first dialog uses the
                // activity's manager.
                genericDialog.show(getParentFragmentManager(), NO_SPACE_MORE_INFO_DIALOG_TAG);
            }
        });
        if (getActivity() != null) {
            genericDialog.show(getActivity().getSupportFragmentManager(), NO_SPACE_DIALOG_TAG);
        }
    }

    private void showSyncErrorDialog() {
        // Opens at most one dialog at a time, and only while the fragment is attached.
        if (getActivity() != null && !isSyncErrorDialogOpen) {
            isSyncErrorDialogOpen = true;
            GenericDialog genericDialog = new GenericDialog(false);
            genericDialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.INFORMATION));
            genericDialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.sync_error_dialog_message));
            genericDialog.setListener(new GenericDialog.GenericDialogListener() {
                @Override
                public void onAcceptClick() {
                    // The flag is cleared only here, so closing the dialog another way keeps any
                    // further error dialog from opening.
                    isSyncErrorDialogOpen = false;
                    genericDialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                }
            });
            genericDialog.show(getActivity().getSupportFragmentManager(), SYNC_ERROR_DIALOG_TAG);
        }
    }

    @Override
    public void updateDownloadInfo(String currentResourceSize, int totalResourceInQueue, long currentResourceProgress, String currentDownloadSpeed) {
        // Same routing as the text update, with the progress narrowed to int.
        if (checkNullabilitySyncProgressInSmartphone()) {
            if (checkVisibilitySynchroTreeSmartphone()) { // Show Synchro Tree
                updateDownloadInfoWithoutSynchroTree(currentResourceSize, totalResourceInQueue, (int)currentResourceProgress, currentDownloadSpeed);
            } else {
                updateDownloadInfoWithSynchroTree(currentResourceSize, totalResourceInQueue, (int) currentResourceProgress, currentDownloadSpeed);
            }
            // On phones, the include's size label is written whichever branch ran.
            fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone.progressSyncStatusLabelResourceSize.setText(currentResourceSize);
        } else {
            updateDownloadInfoWithoutSynchroTree(currentResourceSize, totalResourceInQueue, currentResourceProgress, currentDownloadSpeed);
        }
    }

    private void updateDownloadInfoWithSynchroTree(String currentResourceSize, int totalResourceInQueue, int currentResourceProgress, String currentDownloadSpeed) {
        fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone.progressSyncStatusLabelResourceSize.setText(currentResourceSize);
        // The pending label appears only for more than one queued resource: 3 shows it, while 1 or
        // 0 hides it.
        if (totalResourceInQueue > 1) {
            fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone.progressSyncStatusLabelPendingResources.setVisibility(View.VISIBLE);
            // getContext() is used without a check, so this needs the fragment to be attached.
            fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone.progressSyncStatusLabelPendingResources.setText(getContext().getString(R.string.sync_manager_fragment_try, LanguageManager.sharedInstance().localize(R.string.sync_try), totalResourceInQueue));
        } else {
            fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone.progressSyncStatusLabelPendingResources.setVisibility(View.GONE);
        }
        fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone.progressSyncStatusProgressDownload.setProgress(currentResourceProgress);
        fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone.progressSyncStatusLabelDownloadSpeed.setText(currentDownloadSpeed);
    }

    private void updateDownloadInfoWithoutSynchroTree(String currentResourceSize, int totalResourceInQueue, long currentResourceProgress, String currentDownloadSpeed) {
        binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.progressSyncStatusLabelResourceSize.setText(currentResourceSize);
        if (totalResourceInQueue > 1) {
            binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.progressSyncStatusLabelPendingResources.setVisibility(View.VISIBLE);
            binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.progressSyncStatusLabelPendingResources.setText(getContext().getString(R.string.sync_manager_fragment_try, LanguageManager.sharedInstance().localize(R.string.sync_try), totalResourceInQueue));
        } else {
            binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.progressSyncStatusLabelPendingResources.setVisibility(View.GONE);
        }
        // The long progress is narrowed to int for the ProgressBar.
        binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.progressSyncStatusProgressDownload.setProgress((int) currentResourceProgress);
        binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.progressSyncStatusLabelDownloadSpeed.setText(currentDownloadSpeed);
    }

    @Override
    public void showDialogSynchronising(String syncTabletText) {
        // Shows the shared loading dialog with the synchronizing title and the low-battery
        // message.
        DialogLoading.getProgressDialog(getActivity(),
                LanguageManager.sharedInstance().localize(R.string.sync_status_synchronizing),
                LanguageManager.sharedInstance().localize(R.string.ALERT_BATTERY_LOW));
    }

    @Override
    public void showSyncBar() {
        // With the own view, the start button is removed (2 means GONE) and cancel is shown. With
        // the include, the include is shown only while not minimized.
        if (checkNullabilitySyncProgressInSmartphone()) {
            if (checkVisibilitySynchroTreeSmartphone()) {
                binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.getRoot().setVisibility(View.VISIBLE);
                setVisibilitySyncButton(2);
                showCancelButton();
            } else if (!isSynchroMinimized) {
                fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone.getRoot().setVisibility(View.VISIBLE);
            }
        } else {
            binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.getRoot().setVisibility(View.VISIBLE);
            // Tablets hide the version label while the bar is up; hideSyncBar brings it back.
            binding.fragmentSyncManagerLabelAppVersionTablet.setVisibility(View.GONE);
        }
    }

    @Override
    public void setStatusViewText(String statusText) {
        if (checkNullabilitySyncProgressInSmartphone()) {
            if (checkVisibilitySynchroTreeSmartphone()) {
                binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.progressSyncStatusLabelSyncStatus.setText(statusText);
            } else {
                fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone.progressSyncStatusLabelSyncStatus.setText(statusText);
            }
        } else {
            binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.progressSyncStatusLabelSyncStatus.setText(statusText);
        }
    }

    @Override
    public void showCancelButton() {
        // The cancel button is managed only on smartphones; on tablets this does nothing.
        if (getContext() != null && ContextExtensionsKt.isSmartphone(getContext())) {
            binding.fragmentSyncManagerBtnCancelSynchro.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCancelButton() {
        if (getContext() != null && ContextExtensionsKt.isSmartphone(getContext())) {
            binding.fragmentSyncManagerBtnCancelSynchro.setVisibility(View.GONE);
        }
    }

    // 1 shows the button, 0 makes it invisible, any other value removes it from the layout
    public void setVisibilitySyncButton(int visibility) {
        // Does nothing on tablets, so their start button is never toggled.
        if (getContext() != null && ContextExtensionsKt.isSmartphone(getContext())) {
            if (1 == visibility) {
                binding.fragmentSyncManagerBtnStartSynchro.setVisibility(View.VISIBLE);
            } else if (visibility == 0) {
                binding.fragmentSyncManagerBtnStartSynchro.setVisibility(View.INVISIBLE);
            } else {
                binding.fragmentSyncManagerBtnStartSynchro.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideSyncBar() {
        // Mirrors showSyncBar: on phones the start button comes back with 1 in both branches.
        if (checkNullabilitySyncProgressInSmartphone()) {
            if (checkVisibilitySynchroTreeSmartphone()) {
                binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.getRoot().setVisibility(View.GONE);
                hideCancelButton();
                setVisibilitySyncButton(1);
            } else {
                fragmentSettingsBinding.fragmentSettingsIncludeSyncProgressBarSmartphone.getRoot().setVisibility(View.GONE);
                setVisibilitySyncButton(1);
                // The smartphone version label is restored only in the include branch.
                binding.fragmentSyncManagerLabelAppVersionSmartphone.setVisibility(View.VISIBLE);
            }
        } else {
            binding.fragmentSyncManagerCustomViewDownloadResourcesInfo.getRoot().setVisibility(View.GONE);
            binding.fragmentSyncManagerLabelAppVersionTablet.setVisibility(View.VISIBLE);
        }
    }

    public void setOnClickSynchroButton(IOnClickSynchroButton onClickSynchroButton) {
        this.onClickSynchroButton = onClickSynchroButton;
    }

    /**
     * Has no effect; this fragment reacts to the end of a sync only in finishSyncEvent.
     */
    @Override
    public void onFinishSynchronizationWithStatus(int i) {

    }

    @Override
    public void finishSyncEvent(int status) {
        if (getContext() != null && ContextExtensionsKt.isSmartphone(getContext())) {
            // Example: minimized true, showInSmartphone false. Minimized becomes false, so
            // hideSyncBar's routing now picks the fragment's own view and hides it.
            if (isSynchroMinimized && !showInSmartphone) {
                isSynchroMinimized = false;
            }
        }
        // Delegates all end-of-sync handling, including dialogs and flag resets, to
        // hideDownloadInfo.
        hideDownloadInfo(status);
    }

    /**
     * Starts a sync limited to the given resources and keeps the screen on. It sets isDownload for
     * the 10 s delay, but the delayed path also needs isTreeSynchro, which this method does not
     * set.
     */
    public static void startSynchroTree(List<CronoResource> synCronoResource, FragmentActivity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isDownload = true;
        CronoSynchronizationConfiguration config = new CronoSynchronizationConfiguration();
        config.synCronoResource = synCronoResource;
        SynchManager.getInstance().syncUser(config);
    }
}
