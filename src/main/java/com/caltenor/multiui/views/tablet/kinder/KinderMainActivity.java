/*
 * Main tablet screen of the kinder interface. It holds a left class menu, a settings drawer, a
 * toolbar and a draggable video and audio player. Clicks from fragments, search results, widgets,
 * QR scans and the schedule are routed into KinderMainActivityHelper, which swaps the screens. In
 * onCreate, loadClass decides whether the menu structure loads at once or only after a user sync;
 * the sync-finished callback then loads it. Structure loading is guarded by an AtomicBoolean, so
 * overlapping requests start a single task. Logout fetches the OpenID discovery document: if that
 * fails the session is closed locally, otherwise an end-session intent is launched and its result
 * clears the stored auth state before logging out.
 */
package com.caltenor.multiui.views.tablet.kinder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;
import com.caltenor.common.constants.ScreenConstants;
import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.common.utils.SharedPreferencesRepository;
import com.caltenor.crono.content.CronoContent;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoResultSearch;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.entities.educational.CronoCollection;
import com.caltenor.crono.entities.educational.CronoProject;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.crono.entities.educational.CronoTask;
import com.caltenor.crono.session.CronoSessionManager;
import com.caltenor.crono.stats.CronoManagerStats;
import com.caltenor.crono.synchronization.CronoReachability;
import com.caltenor.crono.synchronization.CronoSynchronizationConfiguration;
import com.caltenor.crono.synchronization.CronoSynchronizator;
import com.caltenor.data.datasource.local.login.AuthStateDataSourceImpl;
import com.caltenor.data.repository.login.AuthStateRepositoryImpl;
import com.caltenor.multiui.R;
import com.caltenor.multiui.commons.AnalyticsManager;
import com.caltenor.multiui.commons.MBaseActivity;
import com.caltenor.multiui.commons.MBaseViewModel;
import com.caltenor.multiui.commons.MainViewModel;
import com.caltenor.multiui.commons.UnoiApplication;
import com.caltenor.multiui.commons.secure.SecurePreferences;
import com.caltenor.multiui.commons.views.mediaplayer.MediaController;
import com.caltenor.multiui.commons.views.mediaplayer.OnDragTouchListener;
import com.caltenor.multiui.commons.views.mediaplayer.VideoView;
import com.caltenor.multiui.databinding.ActivityMainKinderBinding;
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.managers.preferences.AppPreferences;
import com.caltenor.multiui.managers.preferences.GetSharedPreference;
import com.caltenor.multiui.managers.synchManager.SynchManager;
import com.caltenor.multiui.utils.DownloadDialogUtils;
import com.caltenor.multiui.utils.ResourcesUtils;
import com.caltenor.multiui.utils.Utils;
import com.caltenor.multiui.utils.WidgetUtils;
import com.caltenor.multiui.views.common.ElementClickListener;
import com.caltenor.multiui.views.common.PopupWindowSecurityKinderConfigInterface;
import com.caltenor.multiui.views.common.clases.LoadStructureMenuTask;
import com.caltenor.multiui.views.common.login.CronoUserSynchronizedList;
import com.caltenor.multiui.views.common.login.data.local.SharedPreferencesStorage;
import com.caltenor.multiui.views.common.login.presentation.utils.ConstantsConnectFlavors;
import com.caltenor.multiui.views.common.menus.settings.LanguageSettingsHelper;
import com.caltenor.multiui.views.common.menus.settings.MenuSettingsFragment;
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment;
import com.caltenor.multiui.views.common.qr.OpenResourceFromQrInteraction;
import com.caltenor.multiui.views.common.views.UnoiToolBarInteractor;
import com.caltenor.multiui.views.tablet.common.SelectorFragment;
import com.caltenor.multiui.views.tablet.common.appslinks.AppsLinksFragment;
import com.caltenor.multiui.views.tablet.common.clases.activities.ActivityDetailDialog;
import com.caltenor.multiui.views.tablet.common.dialog.PopupWindowSecurityKinderConfig;
import com.caltenor.multiui.views.tablet.common.interfaces.DashboardFragmentWidgetsInteraction;
import com.caltenor.multiui.views.tablet.common.schedule.ScheduleFragment;
import com.caltenor.multiui.views.tablet.common.schedule.ScheduleListener;
import com.caltenor.multiui.views.tablet.common.webviews.ResourcesViewActivity;
import com.caltenor.multiui.views.tablet.kinder.clases.ClassesKinderFragment;
import com.caltenor.multiui.views.tablet.kinder.dashboard.DashboardKinderFragment;
import com.caltenor.multiui.views.tablet.kinder.menus.MenuLeftClassAdapter;
import com.caltenor.multiui.views.tablet.kinder.menus.MenuLeftKinderFragment;
import com.caltenor.multiui.views.tablet.kinder.viewmodel.KinderMainViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.EndSessionRequest;

import org.koin.java.KoinJavaComponent;

/**
 * Each implemented listener is a callback that fragments, dialogs and the video player call back
 * into. Most of them only forward to KinderMainActivityHelper or toggle toolbar and drawer views.
 */
public class KinderMainActivity extends MBaseActivity<MBaseViewModel> implements
        NavigationView.OnNavigationItemSelectedListener,
        SelectorFragment.OnSelectorFragmentInteractionListener, ElementClickListener,
        SyncManagerFragment.SynchManagerFragmentListener,
        VideoView.VideoViewCallback,
        MenuLeftClassAdapter.ClassMenuItemClickListener,
        ScheduleFragment.OnCronoSubjectScheduleSelectedListener,
        MenuSettingsFragment.MenuSettingsListener, DashboardFragmentWidgetsInteraction,
        ScheduleListener, LanguageSettingsHelper.LanguageSettingsListener,
        MenuLeftKinderFragment.OnMenuLeftInteractionKinder, UnoiToolBarInteractor, OpenResourceFromQrInteraction, PopupWindowSecurityKinderConfigInterface {
    /**
     * Intent extra key for a task id, read in both onCreate and onNewIntent; a missing extra reads
     * as -1, which means no task to open.
     */
    private static final String EXTRA_ACTIVITY_ID = "EXTRA_ACTIVITY_ID";
    /**
     * Fragment manager tag under which showTaskDetailDialog shows the task detail dialog.
     */
    private static final String ACTIVITY_DETAIL_DIALOG = "ActivityDetailDialog";

    /**
     * Resolved through Koin on the first getValue call; supplies the widget flags read in onCreate
     * and cleared in openResourceIfFromWidget.
     */
    private final Lazy<GetSharedPreference> sharedPreference = KoinJavaComponent.inject(GetSharedPreference.class);

    /**
     * Holds the pending notification keys isFromNotification, title and body, which
     * showDialogWhenBackFromNotification reads and then removes.
     */
    private final Lazy<SharedPreferencesRepository> sharedPreferences = KoinJavaComponent.inject(SharedPreferencesRepository.class);
    /**
     * Written only through setIsSchedule.
     */
    boolean isSchedule = false;
    MediaController mMediaController;
    public static KinderMainActivity instance;
    MenuSettingsFragment menuSettingsFragment;

    /**
     * Null until assigned from outside this class; onBackPressed and setClases check it for null,
     * while onLanguageChanged dereferences it directly.
     */
    public DashboardKinderFragment dashboardKinderFragment = null;

    /**
     * Read by onElementClick for the selected subject and class ids. The collection search branch
     * uses it without a null check right after showClasesKinder.
     */
    public ClassesKinderFragment clasesKinderFragment = null;

    public ScheduleFragment horarioKinderFragment = null;

    public AppsLinksFragment appslinksFragment = null;
    View mVideoLayout;
    VideoView mVideoView;
    private static final String TAG = "KinderMainActivity";
    private ActivityMainKinderBinding binding;

    SelectorFragment selectorFragment;
    MenuLeftKinderFragment menuLeftKinderFragment;
    private AuthStateRepositoryImpl authStateRepositoryImpl;

    private ResourcesUtils resourcesUtils;
    /**
     * Last playback position in milliseconds, recorded by the player's onPause callback and saved
     * to and restored from the instance state bundle.
     */
    private int mSeekPosition;
    private WidgetUtils widgetUtils;
    private Long idResource;
    private boolean isFromWidget = false;
    private KinderMainActivityHelper kinderMainActivityHelper;
    /**
     * False until the first in-app playback. That playback captures the player's on-screen
     * position and size; every later playback moves the player back to the captured position.
     */
    private boolean firstTimePlayVideo = false;
    /**
     * Mirrors the last value passed to onScaleChange; onBackPressed uses it to leave fullscreen
     * before handling back.
     */
    private boolean isFullscreen;
    /**
     * Handler that carries the delayed steps of the latest switch to fullscreen, kept so that
     * leaving fullscreen can cancel steps still pending.
     */
    private Handler fullscreenHandler;
    private KinderMainViewModel kinderMainViewModel;

    private RelativeLayout MediaPlayerFrame;
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    /**
     * Captured once, in the global layout listener of the first playback, and used later to
     * restore the player's place and size.
     */
    private int positionInitialX;
    private int positionInitialY;
    private int widthVideoLayout;
    private int heightVideoLayout;

    private RelativeLayout mRelativeVideo;
    private ConstantsConnectFlavors constantsConnectFlavors;
    /**
     * Filled in authorizeConnectLogout before startLogoutFlow parses it; still empty if
     * startLogoutFlow ran first.
     */
    private String REDIRECT_URI_LOGOUT = "";
    /**
     * Registered in onCreate because registerForActivityResult must be called before the activity
     * reaches STARTED.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * True while a LoadStructureMenuTask started by loadStructureOnce is running; reset only by
     * the task's completion callback.
     */
    private final AtomicBoolean isLoadingStructure = new AtomicBoolean(false);

    @Override
    protected MBaseViewModel getViewModel() {
        // MainViewModel is scoped to this activity through ViewModelProvider and returned as the
        // base type the parent class expects.
        MainViewModel viewModelProvider = new ViewModelProvider(this).get(MainViewModel.class);
        return viewModelProvider;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constantsConnectFlavors = new ConstantsConnectFlavors(this);
        // Auth state lives in the private "auth_state" preferences file, wrapped as storage, then
        // data source, then repository. startLogoutFlow reads the ID token from it and the logout
        // result clears it.
        SharedPreferences prefs = this.getSharedPreferences("auth_state", Context.MODE_PRIVATE);
        SharedPreferencesStorage localDataSource = new SharedPreferencesStorage(prefs);
        AuthStateDataSourceImpl authStateDataSourceImpl = new AuthStateDataSourceImpl(localDataSource);
        authStateRepositoryImpl = new AuthStateRepositoryImpl(authStateDataSourceImpl);
        // Static reference to the most recently created instance. It is replaced on every
        // onCreate and cleared when that instance is destroyed.
        instance = this;
        // The binding must exist before the helper, the click listeners and the player fields
        // below are set up, since they all read views from it.
        binding = ActivityMainKinderBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);
        widgetUtils = new WidgetUtils(getBaseContext());
        resourcesUtils = new ResourcesUtils();
        // Widget flags are read once here; openResourceIfFromWidget acts on these copies after a
        // delay.
        isFromWidget = sharedPreference.getValue().getIsFromWidget();
        idResource = sharedPreference.getValue().getIdResource();
        // Both menu fragments come from the inflated layout. menuLeftKinderFragment is used
        // without a null check a few lines below, so the layout must contain it.
        menuLeftKinderFragment = ((MenuLeftKinderFragment) getSupportFragmentManager().findFragmentById(R.id.kinder_app_bar_main__fragment__menu_left));
        menuSettingsFragment = ((MenuSettingsFragment) getSupportFragmentManager().findFragmentById(R.id.menuSettingsFragment));
        // Chooses between loading the menu structure now and syncing the user first.
        loadClass();
        initViewModel();
        // Registration is done here, during onCreate, to meet the launcher's lifecycle rule.
        registerIntentResultForLogout();
        if (menuSettingsFragment != null) {
            menuSettingsFragment.loadValues();
        }
        kinderMainActivityHelper = new KinderMainActivityHelper(binding, this);
        // Resetting this flag keeps onStop from finishing the activity until the helper marks a
        // login launch.
        kinderMainActivityHelper.setIsLoginActivityLaunched(false);
        menuLeftKinderFragment.loadValues();
        // The settings button closes the end drawer when it is open; otherwise it opens the
        // security popup anchored to the settings container, with this activity as its listener.
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.layoutToolbarKinderImgSettingsBackground.setOnClickListener(v -> {
                    // Index 2 of the current thread's stack trace supplies the class and method
                    // name for the log entry.
                    CrashlyticsManager.INSTANCE.infoLog(Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), ScreenConstants.Settings);
                    AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Settings);

                    if (binding.drMainMenu.isDrawerOpen(Gravity.END)) {
                        binding.drMainMenu.closeDrawer(Gravity.END);
                    } else {
                        PopupWindowSecurityKinderConfig popupWindowSecurityKinderConfig = new PopupWindowSecurityKinderConfig(this);
                        if (binding != null) {
                            View view = binding.lyMainKinder.kinderAppBarMainIncludeToolbar.layoutToolbarKinderContainerSettings.getViewById(R.id.layout_toolbar_kinder__container__settings);
                            popupWindowSecurityKinderConfig.showPopup(view, this.getLayoutInflater());
                        }
                    }
                 }
        );
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.layoutToolbarKinderImgLogoutBackground.setOnClickListener(v -> kinderMainActivityHelper.showLogoutDialog(this));
        binding.drMainMenu.setScrimColor(ContextExtensionsKt.getSafeColor(this, R.color.drawer_menu));
        // The dashboard is the first screen shown; the back button in the app bar also returns to
        // it.
        kinderMainActivityHelper.showDashboard();
        mVideoLayout = binding.videoLayout;
        mRelativeVideo = binding.relativeVideo;
        mVideoView = binding.videoView;
        mMediaController = binding.mediaController;
        // The media controller drives the video view, and OnDragTouchListener lets a drag on the
        // controller move the whole video layout.
        mVideoView.setMediaController(mMediaController);
        MediaPlayerFrame = (RelativeLayout) this.findViewById(R.id.MediaPlayerFrame);
        mVideoView.setVideoViewCallback(this);
        mMediaController.setOnTouchListener(new OnDragTouchListener(mVideoLayout, mMediaController));

        binding.lyMainKinder.kinderAppBarMainBtnBack.setOnClickListener(v -> kinderMainActivityHelper.showDashboard());

        // Opening a resource from a widget waits 2000 ms when no sync is running. While a sync
        // runs, onSynchManagerFragmentFinishSynchroEvent schedules the same call instead.
        if (!CronoSynchronizator.sharedInstance().isSynchronizationExecuting()) {
            new Handler(Looper.getMainLooper()).postDelayed(this::openResourceIfFromWidget, 2000);
        }

        // For example, an intent carrying the extra 42 opens the detail dialog of task 42 when the
        // user's task list contains it; without the extra nothing happens.
        long taskId = getIntent().getLongExtra(EXTRA_ACTIVITY_ID, -1);
        if (taskId != -1) {
            handleTaskFromWidget(taskId);
        }

        // The callback is tied to this activity's lifecycle and sends every back event to
        // handleBackPress.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }
    /**
     * Looks through every task of the current user at the active level and stops at the first one
     * whose id matches. Nothing is shown when there is no session or user, or when no task
     * matches.
     */
    private void handleTaskFromWidget(long taskId) {
        CronoSession appUserSession = CronoSessionManager.sharedInstance().getCurrentSession();
        if (appUserSession != null && appUserSession.getUser() != null) {
            List<CronoTask> listAllTask = CronoContent.sharedInstance().getAllTasksForUser(appUserSession.getUser(), appUserSession.getActiveLevel().getIdentification());
            CronoTask cronoTask = null;
            for (CronoTask item : listAllTask) {
                if (item.getIdentification() == taskId) {
                    cronoTask = item;
                    break;
                }
            }
            if (cronoTask != null) {
                showTaskDetailDialog(cronoTask);
            }
        }
    }

    private void showTaskDetailDialog(CronoTask cronoTask) {
        // The page view is tracked under a formatted message built from the task name before the
        // dialog is shown.
        String pageName = CronoManagerStats.sharedInstance().formatMessage(
                        "Actividades",
                        "/VistaActividades",
                        cronoTask.name,
                        true
                );
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(pageName);
        ActivityDetailDialog activityDetailDialog = ActivityDetailDialog.Companion.newInstance();
        activityDetailDialog.setCronoTask(cronoTask);
        activityDetailDialog.show(getSupportFragmentManager(), ACTIVITY_DETAIL_DIALOG);
    }

    private void registerIntentResultForLogout(){
        // Any non-null result, whatever its result code, clears the stored auth state and then
        // logs out locally through the helper.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result != null) {
                        authStateRepositoryImpl.clearAuthState();
                        kinderMainActivityHelper.logout();
                    }
                });
    }

    public KinderMainActivityHelper getKinderMainActivityHelper() {
        return kinderMainActivityHelper;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item counts as handled and nothing is done for it.
        return true;
    }

    @Override public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false reports navigation items as not handled.
        return false;
    }

    /**
     * The widget flags are cleared first, so the resource opens only for this launch. Each
     * last-visited resource whose id equals idResource is passed to onElementClick, so duplicates
     * in that list open more than once.
     */
    private void openResourceIfFromWidget() {
        if (isFromWidget) {
            sharedPreference.getValue().saveIsFromWidget(false);
            sharedPreference.getValue().saveIdResource(0L);

            List<CronoResource> resourceList = AppPreferences.getLastsResourcesVisited(CronoSessionManager.sharedInstance().getUser());
            if (!resourceList.isEmpty()) {
                for (CronoResource item : resourceList){
                    if (idResource.equals(item.getIdentification())) {
                        onElementClick(item, resourcesUtils.getProjectByResourceId(idResource));
                    }
                }
            }
        }
    }

    private void showDialogWhenBackFromNotification() {
        // The keys are removed whenever the flag is true, even when the dialog is skipped because
        // the title or body is empty, so a notification is shown at most once.
        boolean changeLanguage = sharedPreferences.getValue().getBooleanToSharedPreferences("isFromNotification", false);
        if (changeLanguage) {
            String title = sharedPreferences.getValue().getStringToSharedPreferences("title", "");
            String body = sharedPreferences.getValue().getStringToSharedPreferences("body", "");
            if (!"".equals(title) && !"".equals(body)) {
                DownloadDialogUtils.Companion.openNotificationInADialog(
                    this,
                    sharedPreferences.getValue().getStringToSharedPreferences("title", ""),
                    sharedPreferences.getValue().getStringToSharedPreferences("body", ""),
                    this);
                }
            removeKeysFromSharedPreferences();
        }
    }

    private void removeKeysFromSharedPreferences() {
        sharedPreferences.getValue().removeKeyFromSharedPreferences("isFromNotification");
        sharedPreferences.getValue().removeKeyFromSharedPreferences("title");
        sharedPreferences.getValue().removeKeyFromSharedPreferences("body");
    }

    /**
     * fetchFromIssuer loads the discovery document asynchronously. On error, logoutOffline is set
     * to true and only the local logout runs. On success, logoutOffline is set to false and the
     * end-session flow starts.
     */
    public void authorizeConnectLogout() {
        SecurePreferences securePreferences = UnoiApplication.securePreferences;
        REDIRECT_URI_LOGOUT = constantsConnectFlavors.getRedirectUriLogout();
        AuthorizationServiceConfiguration.fetchFromIssuer(
                Uri.parse(constantsConnectFlavors.getDiscovery()),
                (serviceConfiguration, ex) -> {
                    if (ex != null) {
                        if (securePreferences != null) {
                            securePreferences.put("logoutOffline", true); // Logout offline
                        }
                        kinderMainActivityHelper.logout(); // Cierre de sesión local
                    } else {
                        if (securePreferences != null) {
                            securePreferences.put("logoutOffline", false); // Logout en línea
                        }
                        startLogoutFlow(serviceConfiguration);
                    }
                }
        );
    }

    /**
     * The ID token hint is null when no auth state is stored. If serviceConfig is null, no request
     * is built and nothing is launched, so no logout follows from this path. The
     * AuthorizationService is disposed right after the intent has been handed to the launcher.
     */
    private void startLogoutFlow(AuthorizationServiceConfiguration serviceConfig) {
        AuthState authState = authStateRepositoryImpl.getAuthState();
        String idToken = null;
        if (authState != null) {
            idToken = authState.getIdToken();
        }
        // Prepara la solicitud para cerrar la sesión
        Uri returnUri = Uri.parse(REDIRECT_URI_LOGOUT);
        EndSessionRequest endSessionRequest = null;
        if (serviceConfig != null) {
            EndSessionRequest.Builder builder = new EndSessionRequest.Builder(serviceConfig)
                    .setIdTokenHint(idToken)
                    .setPostLogoutRedirectUri(returnUri);
            endSessionRequest = builder.build();
        }

        AuthorizationService authorizationService = new AuthorizationService(this);
        Intent endSessionIntent = null;
        if (endSessionRequest != null) {
             endSessionIntent = authorizationService.getEndSessionRequestIntent(endSessionRequest);
        }
        if (endSessionIntent != null) {
            resultLauncher.launch(endSessionIntent);
        }
        authorizationService.dispose();
    }

    /**
     * Each time the screen returns, the drawers close and any pending notification dialog is
     * shown.
     */
    @Override public void onResume() {
        super.onResume();
        closeDrawer();
        showDialogWhenBackFromNotification();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The same task-opening path as in onCreate, for intents delivered to the running
        // instance.
        long taskId = intent.getLongExtra(EXTRA_ACTIVITY_ID, -1);
        if (taskId != -1) {
            handleTaskFromWidget(taskId);
        }
    }

    /**
     * Maneja el comportamiento del botón "Atrás".
     * Sale de pantalla completa si el vídeo está en ese modo, muestra el diálogo de cierre
     * de sesión si el dashboard está visible y, si no, vuelve a la pantalla anterior, o al
     * dashboard si no queda ninguna.
     */
    @Override
    public void onBackPressed() {
        // Leaves fullscreen first, then decides. A dashboardKinderFragment that is not set counts
        // as not visible. super.onBackPressed goes through the OnBackPressedDispatcher, so the
        // callback registered in onCreate, handleBackPress, decides where back goes.
        if (isFullscreen) {
            mVideoView.setFullscreen(false);
        }

        if (dashboardKinderFragment != null && dashboardKinderFragment.isVisible()) {
            kinderMainActivityHelper.showLogoutDialog(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.main; item selections are swallowed by onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Metodo para cerrar los menus que están abiertos.
     */
    public void closeDrawer() {
        // The end and start drawers are closed by gravity, then closeDrawers closes any other
        // drawer still open.
        if (binding.drMainMenu.isDrawerOpen(Gravity.END)) {
            binding.drMainMenu.closeDrawer(Gravity.END);
        }
        if (binding.drMainMenu.isDrawerOpen(Gravity.START)) {
            binding.drMainMenu.closeDrawer(Gravity.START);
        }
        binding.drMainMenu.closeDrawers();
    }

    public void setTransparentBackgroundToolbar(boolean transparent) {
        // The toolbar is made visible before its colour is set, so this call also undoes
        // hideToolBar.
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.getRoot().setVisibility(View.VISIBLE);
        if (transparent) {
            binding.lyMainKinder.kinderAppBarMainIncludeToolbar.getRoot().setBackgroundColor(ContextExtensionsKt.getSafeColor(this, R.color.transparent));
        } else {
            binding.lyMainKinder.kinderAppBarMainIncludeToolbar.getRoot().setBackgroundColor(ContextExtensionsKt.getSafeColor(this, R.color.white));
        }

    }

    public void closeMenus() {
        binding.drMainMenu.closeDrawers();
    }

    @Override
    public void onSelectorFragmentInteraction(SelectorFragment selectorFragment) {
        // Keeps the latest selector fragment that reported in.
        this.selectorFragment = selectorFragment;
    }


    @Override
    public void onElementClick(Object objectClicked, Object project) {
        if (objectClicked instanceof CronoResource) {
            CronoResource resource = (CronoResource) objectClicked;
            CronoUser actualCronoUser = CronoSessionManager.sharedInstance().getUser();

            AppPreferences.addResourceVisited(actualCronoUser, resource);

            widgetUtils.loadHomeScreenWidgets();
            String subjectID = "";
            String classID = "";
            String projectId = "";
            // Subject and class ids stay empty strings when the classes fragment is not set or has
            // nothing selected.
            if (clasesKinderFragment != null && clasesKinderFragment.getCronoSubjectSelected() != null) {
                subjectID = String.valueOf(clasesKinderFragment.getCronoSubjectSelected().identification);
            }

            if (clasesKinderFragment != null && clasesKinderFragment.getCronoClassSelected() != null) {
                classID = String.valueOf(clasesKinderFragment.getCronoClassSelected().getIdentification());
            }

            // Access is tracked only for a project or a collection. A collection keeps projectId
            // as an empty string, and a null project, as from a QR scan, tracks nothing.
            if (project instanceof CronoProject) {
                projectId = String.valueOf(((CronoProject) project).getIdentification());
                CronoManagerStats.sharedInstance().trackContentAccessWithResourceId(String.valueOf(resource.getIdentification()), subjectID, classID, projectId, null);
            }

            if (project instanceof CronoCollection) {
                CronoManagerStats.sharedInstance().trackContentAccessWithResourceId(String.valueOf(resource.getIdentification()), subjectID, classID, projectId, null);
            }
            // Only format types 0 and 1 play in the floating player; every other type goes to
            // resourcesUtils.openResourceType.
            if (resource.getTypeFormatResourceFromMimeType() == 0 || 1 == resource.getTypeFormatResourceFromMimeType()) {

                CrashlyticsManager.INSTANCE.infoLog(Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), ScreenConstants.Resource);
                AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Resource);

                Uri uri = Uri.parse(resource.getPath());

                // The controller and callback are attached again on every playback, before the
                // container is shown and the URI starts.
                mVideoView.setMediaController(mMediaController);
                mVideoView.setVideoViewCallback(this);
                mRelativeVideo.setVisibility(View.VISIBLE);
                mVideoLayout.setVisibility(View.VISIBLE);
                mVideoView.setVideoURI(uri);
                mVideoView.start();
                mVideoView.setVideoViewCallback(this);

                if (!firstTimePlayVideo) {
                    // On first playback the listener fires after the next layout pass, removes
                    // itself, and stores the layout's on-screen position and size as its home. A
                    // later playback moves the layout back there, for instance after it was
                    // dragged away.
                    mVideoLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mVideoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                int[] location = new int[2];
                                mVideoLayout.getLocationOnScreen(location);
                                positionInitialX = location[0];
                                positionInitialY = location[1];
                                widthVideoLayout = mVideoLayout.getWidth();
                                heightVideoLayout = mVideoLayout.getHeight();
                            }
                        });
                    firstTimePlayVideo = true;
                } else {
                    mVideoLayout.setX(positionInitialX);
                    mVideoLayout.setY(positionInitialY);
                }

                // Type 1 shows a speaker drawable on the frame behind a black video view; type 0
                // makes both transparent so the picture shows.
                if (1 == resource.getTypeFormatResourceFromMimeType()) {
                    MediaPlayerFrame.setBackground(getDrawable(R.drawable.ic_volume_up_black_24dp));
                    mVideoView.setBackgroundColor(ContextExtensionsKt.getSafeColor(this, R.color.black));
                } else {
                    MediaPlayerFrame.setBackgroundColor(ContextExtensionsKt.getSafeColor(this, R.color.transparent));
                    mVideoView.setBackgroundColor(ContextExtensionsKt.getSafeColor(this, R.color.transparent));
                }

            } else {
                resourcesUtils.openResourceType(resource, project, this);
            }
        } else if (objectClicked instanceof CronoResultSearch) {
            // A search hit opens the class that holds the project or task on its subject, or the
            // class that holds the collection on its library.
            Object hit = ((CronoResultSearch) objectClicked).entity;
            if (hit instanceof CronoProject) {
                CronoProject hitProject = (CronoProject) hit;
                kinderMainActivityHelper.showClasesKinder(CronoContent.sharedInstance().getClass(hitProject.getClassId()), CronoContent.sharedInstance().getSubject(hitProject.getSubjectId()));
            } else if (hit instanceof CronoTask) {
                CronoTask hitTask = (CronoTask) hit;
                kinderMainActivityHelper.showClasesKinder(CronoContent.sharedInstance().getClassOfTask(hitTask), CronoContent.sharedInstance().getSubject(hitTask.subjectId));
            } else if (hit instanceof CronoCollection) {
                CronoCollection hitCollection = (CronoCollection) hit;
                kinderMainActivityHelper.showClasesKinder(CronoContent.sharedInstance().getClassOfLibrary(hitCollection.identification), null);
                // clasesKinderFragment must already be assigned once showClasesKinder returns,
                // since it is used here without a check.
                clasesKinderFragment.setCronoCollection(hitCollection);
            }
        }
    }

    public void goToResourcesActivityToLoad3DModel(String pathResource) {
        Intent intent = new Intent(this, ResourcesViewActivity.class);
        // The path string goes under ARG_RESOURCE; openResourceFromProcessedImage puts a
        // CronoResource under the same key, so the receiver sees either type.
        intent.putExtra("ARG_RESOURCE", pathResource);
        startActivity(intent);
    }

    public void openResourceFromProcessedImage(CronoResource resource) {
        Intent intent = new Intent(this, ResourcesViewActivity.class);
        intent.putExtra("ARG_RESOURCE", resource);
        startActivity(intent);
    }

    @Override
    public void openResource(CronoResource cronoResource, CronoProject inCronoProject) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the live position is logged; the bundle gets mSeekPosition, the position recorded
        // at the last pause.
        Log.d(TAG, "onSaveInstanceState Position=" + mVideoView.getCurrentPosition());
        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored position is stored back into the field.
        mSeekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY);
        Log.d(TAG, "onRestoreInstanceState Position=" + mSeekPosition);
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        // Entering fullscreen posts two steps on a handler bound to the calling thread's looper.
        // After 50 ms the layout is stretched to MATCH_PARENT; after 1000 ms it moves to 0,0 and
        // the window becomes fullscreen.
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            Handler handler = new Handler();
            fullscreenHandler = handler;
            handler.postDelayed(() -> {
                mVideoLayout.setX(0);
                mVideoLayout.setY(0);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }, 1000);
            Point displaySize = new Point();
            getWindowManager().getDefaultDisplay().getSize(displaySize);
            handler.postDelayed(() -> {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mVideoLayout.setLayoutParams(layoutParams);
            }, 50);
        } else {
            // Pending steps are cancelled, so a late 1000 ms step cannot put the window back into
            // fullscreen after exit.
            if (fullscreenHandler != null) {
                fullscreenHandler.removeCallbacksAndMessages(null);
            }
            if (ContextExtensionsKt.isSmartphone(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Width and height go back to the values captured on first playback; the layout's
            // position is not reset here.
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = widthVideoLayout;
            layoutParams.height = heightVideoLayout;
            mVideoLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onSynchManagerFragmentFinishSynchroEvent() {
        // The current language is applied again and the LANGUAGE_CHANGED broadcast is sent. Then
        // the widget resource open is scheduled, the user is saved and the structure is loaded,
        // which is skipped if a load is already running.
        LanguageManager.sharedInstance().changeLanguage(LanguageManager.sharedInstance().getActualLanguage());
        sendBroadcast(new Intent("LANGUAGE_CHANGED"));
        if (!CronoSynchronizator.sharedInstance().isSynchronizationExecuting()) {
            new Handler(Looper.getMainLooper()).postDelayed(this::openResourceIfFromWidget, 2000);
        }
        saveUserLogged();
        loadStructureOnce();
    }

    private void saveUserLogged() {
        // The current user is reloaded from storage by id and handed to the view model.
        CronoUser cronoUser = CronoStorageManager.sharedInstance().loadUserWithID(CronoSessionManager.sharedInstance().getUser().identification);
        kinderMainViewModel.addUserLogged(cronoUser);
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onPause ");
        // The position is recorded and playback paused only while the video is playing, so a
        // second pause keeps the earlier position.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mSeekPosition = mVideoView.getCurrentPosition();
            Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
            mVideoView.pause();
        }
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    @Override
    public void closePlayer() {
        // Hides the player container and lets the helper restore the screen behind it.
        mRelativeVideo.setVisibility(View.GONE);
        kinderMainActivityHelper.onMediaPlayerWasClosed(this);
    }


    public void setClases(List<CronoClass> classList) {
        SecurePreferences securePreferences = UnoiApplication.securePreferences;
        if (securePreferences != null) {
            // Setting "Class" to true is what lets a later loadClass skip the sync for non-admin
            // users who are not coming from login.
            securePreferences.put("Class", true);
        }
        // The list is copied, and a null list becomes an empty list, before it goes to the left
        // menu.
        List<CronoClass> subjects = classList == null ? Collections.emptyList() : new ArrayList<>(classList);
        menuLeftKinderFragment.setClasses(subjects);
        if (dashboardKinderFragment != null) {
            dashboardKinderFragment.refreshState();
        }
    }

    @Override
    public void selectClass(CronoClass cronoClass) {
        // Opens the classes screen for the class with no subject preselected.
        kinderMainActivityHelper.showClasesKinder(cronoClass, null);
    }


    public void hideMenuLefft() {
        // The classes submenu is collapsed before the fragment is hidden; the transaction commits
        // asynchronously.
        menuLeftKinderFragment.hideClassesSubmenu();
        getSupportFragmentManager().beginTransaction().hide(menuLeftKinderFragment).commit();
    }

    public void showMenuLefft() {
        getSupportFragmentManager().beginTransaction().show(menuLeftKinderFragment).commit();
    }

    public void showToolbarLeftOptionBack() {
        binding.lyMainKinder.kinderAppBarMainGroupButtonBack.setVisibility(View.VISIBLE);
    }

    public void hideToolbarLeftOptionBack() {
        binding.lyMainKinder.kinderAppBarMainGroupButtonBack.setVisibility(View.GONE);
    }

    public void hideSettingsButton() {
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.layoutToolbarKinderContainerSettings.setVisibility(View.GONE);
    }

    public void showSettingsButton() {
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.layoutToolbarKinderContainerSettings.setVisibility(View.VISIBLE);
    }

    public void hideLogoutButton() {
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.layoutToolbarKinderContainerLogout.setVisibility(View.GONE);
    }

    public void showLogoutButton() {
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.layoutToolbarKinderContainerLogout.setVisibility(View.VISIBLE);
    }

    public void hideSearchOption() {
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.fragmentBuscador.setVisibility(View.GONE);
    }

    public void showSearchOption() {
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.fragmentBuscador.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideToolBar() {
        // Hides the toolbar and the back-button group; showToolBar makes both visible again, even
        // if hideToolbarLeftOptionBack hid the back group earlier.
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.getRoot().setVisibility(View.GONE);
        binding.lyMainKinder.kinderAppBarMainGroupButtonBack.setVisibility(View.GONE);
        binding.lyMainKinder.kinderAppBarMainGroupButtonBack.setVisibility(View.GONE);
    }

    @Override
    public void showToolBar() {
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.getRoot().setVisibility(View.VISIBLE);
        binding.lyMainKinder.kinderAppBarMainGroupButtonBack.setVisibility(View.VISIBLE);
        binding.lyMainKinder.kinderAppBarMainGroupButtonBack.setVisibility(View.VISIBLE);
    }

    /**
     * Método para saber cuando se ha seleccionado una asignatura en el horario.
     * @param subject Asignatura seleccionada en el horario.
     * @param cronoClass Clase seleccionada en el horario.
     */
    @Override
    public void onCronoSubjectItemPicked(CronoSubject subject, CronoClass cronoClass) {
        // Opens the classes screen with both the class and the subject picked in the schedule.
        kinderMainActivityHelper.showClasesKinder(cronoClass, subject);
    }

    @Override
    public void closeMenuSettingEvent() {
        closeDrawer();
    }

    @Override
    public void onClickScheduleBackButton() {
        kinderMainActivityHelper.showDashboard();
    }

    @Override
    public void onClickScheduleLogoutButton() {
        kinderMainActivityHelper.showLogoutDialog(this);
    }

    @Override
    public void onLanguageChanged() {
        // Menu texts are reloaded and the dashboard refreshed; dashboardKinderFragment must be set
        // when this is called.
        menuLeftKinderFragment.loadValues();
        dashboardKinderFragment.refreshState();
    }

    /**
     * Método para configurar qué información debe cargarse cuando se inicia la app.
     */
    public void loadClass() {
        // Nothing is loaded or synced when secure preferences are not available.
        SecurePreferences securePreferences = UnoiApplication.securePreferences;
        if(securePreferences != null) {
            boolean classSynced = securePreferences.getBoolean("Class", false);
            boolean exitLogin = securePreferences.getBoolean("FROM_LOGIN", false);
            this.resetLanguageHashMap();
            // A user missing from the synchronized-user list is switched to the configured default
            // language.
            if (!CronoUserSynchronizedList.existCronoUser(CronoSessionManager.sharedInstance().getCurrentSession().getUser().identification)) {
                LanguageManager.sharedInstance().changeLanguage(CronoConfigurationCaltenor.sharedInstance().getDefaultLanguage());
            }
            // A role with no name or named "Administrador" loads the structure at once without
            // syncing.
            if (CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().getName() == null || "Administrador".equals(CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().getName())) {
                loadStructureOnce();
            } else {
                // For other roles, local data is used only when this start is not straight after
                // login and classes were synced before. A user just back from login, with
                // FROM_LOGIN true, always takes the sync path.
                if (!exitLogin && classSynced) {
                    loadStructureOnce();
                } else {
                    // The sync skips resource downloads, and FROM_LOGIN is cleared so the next
                    // start can use local data.
                    CronoSynchronizationConfiguration configuration = new CronoSynchronizationConfiguration();
                    configuration.downloadResorces = false;
                    syncUserConfigurationWhenIsOnline(configuration);
                    securePreferences.put("FROM_LOGIN", false);
                }
            }
        }

    }

    private void initViewModel() {
        // Resolved eagerly from Koin, unlike the lazy preference fields.
        kinderMainViewModel = KoinJavaComponent.get(KinderMainViewModel.class);
    }

    private void syncUserConfigurationWhenIsOnline(CronoSynchronizationConfiguration configuration) {
        // Syncs only when both the network check and reachability pass. Otherwise the local
        // structure is loaded now; after a sync, onSynchManagerFragmentFinishSynchroEvent is where
        // loadStructureOnce runs.
        if (Utils.isOnline(getBaseContext()) && CronoReachability.sharedInstance().isReachable()) {
            SynchManager.getInstance().syncUser(configuration);
        } else {
            loadStructureOnce();
        }
    }

    private void resetLanguageHashMap() {
        // Resets the manager's language map for the current language.
        LanguageManager.sharedInstance().resetHashMapLanguagesWhenUsersLogin(LanguageManager.sharedInstance().getActualLanguage());
    }

    public void setIsSchedule(boolean aSchedule) {
        isSchedule = aSchedule;
    }

    @Override
    public void onMenuOptionClicked(int option) {
        // Option codes 1 to 4 open schedule, QR, links and image recognition; any other code is
        // ignored.
        switch (option) {
            case 1:
                kinderMainActivityHelper.showHorarioFragment();
                break;
            case 2:
                kinderMainActivityHelper.showQrFragment();
                break;
            case 3:
                kinderMainActivityHelper.showEnlacesFragment();
                break;
            case 4:
                kinderMainActivityHelper.showImageRecognitionFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCronoClassSelected(CronoClass cronoClass) {
        // The drawer closes after the classes screen is shown.
        kinderMainActivityHelper.showClasesKinder(cronoClass, null);
        closeDrawer();
    }

    @Override
    public void initScheduleView() {
        kinderMainActivityHelper.showHorarioFragment();
    }

    @Override
    public void openResourceFromQr(CronoResource resource) {
        // Goes through the normal click path with a null project, so no access is tracked and
        // non-media types open with a null project.
        onElementClick(resource, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishes the activity once the helper reports that the login activity was launched.
        if (kinderMainActivityHelper.getIfLoginActivityIsLaunched()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the field still points at this instance, so a newer instance created
        // before this destroy keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    private void handleBackPress() {
        // popBackStack is asynchronous, so the emptiness check is posted to the decor view and
        // runs after the pop; an empty container then falls back to the dashboard. With no back
        // stack, the dashboard on top asks for logout and any other screen returns to the
        // dashboard.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            getWindow().getDecorView().post(() -> {
                Fragment current = fm.findFragmentById(R.id.fragment_container);
                if (current == null) {
                    kinderMainActivityHelper.showDashboard();
                }
            });
        } else {
            Fragment top = fm.findFragmentById(R.id.fragment_container);
            if (top instanceof DashboardKinderFragment) {
                kinderMainActivityHelper.showLogoutDialog(this);
            } else {
                kinderMainActivityHelper.showDashboard();
            }
        }
    }

    @Override
    public void onThreeButtonsClicked() {
        // Opens the end drawer and has the settings fragment show its trace count.
        binding.drMainMenu.openDrawer(Gravity.END);
        menuSettingsFragment.showNumberOfTraces();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one LanguageManager wraps, before any resources are
        // resolved from it.
        super.attachBaseContext(LanguageManager.sharedInstance().wrapContext(newBase));
    }

    private void loadStructureOnce() {
        // compareAndSet lets only the first caller start a task while none is running. For
        // example, if loadClass and the sync-finished callback both call this, the second call
        // returns at once. The flag is reset only in the completion callback.
        if (isLoadingStructure.compareAndSet(false, true)) {
            LoadStructureMenuTask task = new LoadStructureMenuTask(this, () -> {
                // Ejecutar cuando la tarea termine
                isLoadingStructure.set(false);
            });
            task.execute();
        }
    }
}
