/*
 * Runs the teacher's tablet main screen. It wires a toolbar and two side drawers, decides at start
 * whether to load the menu structure or sync the user, and sends clicks from fragments, menus,
 * search results, QR codes and widgets to a floating media player, a file or resource viewer, or a
 * screen shown through TeacherMainActivityHelper. onCreate builds the stored auth-state
 * repository, the helper and the drawer fragment references before anything else uses them, and it
 * subscribes to the Crono event bus. Sync completion, language changes and back presses all feed
 * back into the same helper. Logout runs an AppAuth end-session request, and its result clears the
 * stored auth state.
 */
package com.caltenor.multiui.views.tablet.profesor;

import static com.caltenor.common.extension.ContextExtensionsKt.getSafeColor;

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
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.navigation.NavigationView;
import com.caltenor.common.constants.ScreenConstants;
import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.common.utils.SharedPreferencesRepository;
import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEvent;
import com.caltenor.crono.communication.event.types.CronoEventSynchronization;
import com.caltenor.crono.content.CronoContent;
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
import com.caltenor.crono.synchronization.entities.CronoSynchroStatus;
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
import com.caltenor.multiui.databinding.ActivityMainProfesorBinding;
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
import com.caltenor.multiui.views.common.clases.LoadStructureMenuTask;
import com.caltenor.multiui.views.common.login.CronoUserSynchronizedList;
import com.caltenor.multiui.views.common.login.data.local.SharedPreferencesStorage;
import com.caltenor.multiui.views.common.login.presentation.utils.ConstantsConnectFlavors;
import com.caltenor.multiui.views.common.menus.settings.LanguageSettingsHelper;
import com.caltenor.multiui.views.common.menus.settings.MenuSettingsFragment;
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment;
import com.caltenor.multiui.views.common.qr.OpenResourceFromQrInteraction;
import com.caltenor.multiui.views.common.qr.QrReaderFragment;
import com.caltenor.multiui.views.common.tracebackup.TraceBackupFragment;
import com.caltenor.multiui.views.common.tracebackup.TraceBackupListener;
import com.caltenor.multiui.views.common.views.UnoiToolBarInteractor;
import com.caltenor.multiui.views.tablet.common.SelectorFragment;
import com.caltenor.multiui.views.tablet.common.appslinks.AppsLinksFragment;
import com.caltenor.multiui.views.tablet.common.clases.activities.ActivityDetailDialog;
import com.caltenor.multiui.views.tablet.common.interfaces.DashboardFragmentWidgetsInteraction;
import com.caltenor.multiui.views.tablet.common.schedule.ScheduleFragment;
import com.caltenor.multiui.views.tablet.common.webviews.ResourcesViewActivity;
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.UtilsDashboard;
import com.caltenor.multiui.views.tablet.profesor.clases.TeacherClassFragment;
import com.caltenor.multiui.views.tablet.profesor.dashboard.DashboardProfesorFragment;
import com.caltenor.multiui.views.tablet.profesor.menus.MenuLeftFragment;
import com.caltenor.multiui.views.tablet.profesor.menus.contract.IOnClickMenuLeftListener;
import com.caltenor.multiui.views.tablet.profesor.viewmodel.ProfesorMainViewModel;

import java.util.List;

import kotlin.Lazy;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.EndSessionRequest;

import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

/**
 * Most of these callbacks only forward to TeacherMainActivityHelper or onElementClick. The helper
 * is created in onCreate, so none of them can run usefully before that point.
 */
public class ProfesorMainActivity extends MBaseActivity<MBaseViewModel> implements
        NavigationView.OnNavigationItemSelectedListener, MenuSettingsFragment.OnMenuRightFragmentInteractionListener,
        SelectorFragment.OnSelectorFragmentInteractionListener,
        ElementClickListener, SyncManagerFragment.SynchManagerFragmentListener, VideoView.VideoViewCallback,
        MenuSettingsFragment.MenuSettingsListener, LanguageSettingsHelper.LanguageSettingsListener,
        DashboardFragmentWidgetsInteraction, ScheduleFragment.OnCronoSubjectScheduleSelectedListener, IOnClickMenuLeftListener,
        UnoiToolBarInteractor, OpenResourceFromQrInteraction, TraceBackupListener {

    public static boolean treeSynchro = false;
    private static final String TAG = "KinderMainActivity";
    /**
     * Bundle key under which mSeekPosition survives recreation of the activity.
     */
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    private static final String ACTIVITY_DETAIL_DIALOG = "ActivityDetailDialog";
    /**
     * Long extra with a task id sent by the widget launcher. The code reads it with -1 as the
     * default, so -1 means no task was sent.
     */
    private static final String EXTRA_ACTIVITY_ID = "EXTRA_ACTIVITY_ID";

    /**
     * Registered in onCreate and launched only by startLogoutFlow. Its callback finishes the
     * logout.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    private AuthStateRepositoryImpl authStateRepositoryImpl;
    private ProfesorMainViewModel profesorMainViewModel;
    private TeacherMainActivityHelper teacherMainActivityHelper;

    /**
     * These Koin injections are lazy, so each dependency is resolved the first time getValue() is
     * called on it.
     */
    private final Lazy<GetSharedPreference> sharedPreference = KoinJavaComponent.inject(GetSharedPreference.class);
    private final Lazy<SharedPreferencesRepository> sharedPreferences = KoinJavaComponent.inject(SharedPreferencesRepository.class);

    /**
     * Public fragment references. onLanguageChanged dereferences the field that matches the
     * fragment now in the container, so whatever code shows one of these fragments must also set
     * its field.
     */
    public DashboardProfesorFragment dashboardProfesorFragment = null;
    public TeacherClassFragment teacherClassFragment = null;
    public ScheduleFragment scheduleFragment = null;
    public QrReaderFragment qrReaderFragment = null;
    public AppsLinksFragment appslinksFragment = null;
    public TraceBackupFragment traceBackupFragment = null;

    /**
     * Points to the most recently created instance, is assigned in onCreate and cleared in onDestroy.
     */
    public static ProfesorMainActivity instance;

    @Nullable
    MediaController mMediaController;
    @Nullable
    VideoView mVideoView;
    @Nullable
    RelativeLayout mVideoLayout;
    /**
     * May be replaced later by onSelectorFragmentInteraction.
     */
    SelectorFragment selectorFragment;
    /**
     * First found in the layout in onCreate, then replaced whenever the fragment reports itself
     * through onMenuRightFragmentInteraction.
     */
    public MenuSettingsFragment menuSettingsFragment;
    MenuLeftFragment menuLeftFragment;
    boolean isSchedule = false;
    /**
     * isFromWidget and idResource are read once in onCreate. openResourceIfFromWidget resets the
     * stored preference values but leaves these fields unchanged.
     */
    private boolean isFromWidget = false;
    private Long idResource;
    private RelativeLayout mRelativeVideo;
    private WidgetUtils widgetUtils;
    /**
     * Playback position taken by onPause(MediaPlayer) when the player is playing. It is written to
     * and read from the saved state bundle, and it is 0 when nothing was saved.
     */
    private int mSeekPosition;
    private ResourcesUtils resourcesUtils;
    /**
     * Becomes true on the first audio or video open. From then on, the player is moved back to its
     * recorded start position instead of measuring it again.
     */
    private boolean firstTimePlayVideo = false;
    /**
     * Screen position and size of the video layout, recorded once after its first layout.
     * onElementClick uses the position to reset the player, and onScaleChange uses the size to
     * restore it after fullscreen.
     */
    private int positionInitialX, positionInitialY, widthVideoLayout, heightVideoLayout;
    /**
     * Set by onScaleChange. onBackPressed uses it to leave fullscreen first.
     */
    private boolean isFullscreen;
    /**
     * Holds the handler of the latest fullscreen switch, so that leaving fullscreen can cancel the
     * delayed steps still pending.
     */
    private Handler fullscreenHandler;
    private RelativeLayout MediaPlayerFrame;
    UtilsDashboard utilsDashboard = new UtilsDashboard();

    //UnoiConnect security
    private String REDIRECT_URI_LOGOUT = "";
    private ConstantsConnectFlavors constantsConnectFlavors;
    private ActivityMainProfesorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constantsConnectFlavors = new ConstantsConnectFlavors(this);
        // The auth state is kept in the private "auth_state" preferences and wrapped as storage,
        // then data source, then repository. The logout result later clears it through the
        // repository.
        SharedPreferences sharedPreferences = getSharedPreferences("auth_state", MODE_PRIVATE);
        SharedPreferencesStorage storage = new SharedPreferencesStorage(sharedPreferences);
        AuthStateDataSourceImpl dataSourceImpl = new AuthStateDataSourceImpl(storage);
        authStateRepositoryImpl = new AuthStateRepositoryImpl(dataSourceImpl);
        // The binding must exist before the helper, the toolbar and the drawer listener touch any
        // view.
        binding = ActivityMainProfesorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        widgetUtils = new WidgetUtils(getBaseContext());
        resourcesUtils = new ResourcesUtils();
        // Both widget values are taken from preferences now. A widget tap that opened the app is
        // handled after a delay further down.
        isFromWidget = sharedPreference.getValue().getIsFromWidget();
        idResource = sharedPreference.getValue().getIdResource();
        teacherMainActivityHelper = new TeacherMainActivityHelper(binding);
        // Resets the flag that onStop checks. This keeps the activity from finishing until the
        // helper records that a login screen was launched.
        teacherMainActivityHelper.setIsLoginActivityLaunched(false);
        // Set before loadClass, which may start a LoadStructureMenuTask that holds this activity.
        instance = this;
        // The two drawer fragments are static in the layout and are looked up here.
        // menuSettingsFragment.loadValues below and the drawer listener depend on these
        // references.
        menuLeftFragment = (MenuLeftFragment) getSupportFragmentManager().findFragmentById(R.id.menuLeftFragment);
        menuSettingsFragment = (MenuSettingsFragment) getSupportFragmentManager().findFragmentById(R.id.menuSettingsFragment);
        // Chooses between loading the menu structure directly and syncing the user first. It does
        // nothing when the secure preferences are missing.
        loadClass();
        initiViewModel();
        // An activity-result launcher has to be registered before the activity reaches STARTED, so
        // it is set up here and not when logout is requested.
        registerIntentResultForLogout();
        menuSettingsFragment.loadValues();
        initToolbarView();

        // Only the close event matters. Hiding the left submenu on close means the drawer always
        // reopens with it collapsed.
        binding.drMainMenu.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                menuLeftFragment.hideSubmenu();
            }


            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Tints the area behind an open drawer with the drawer_menu color.
        binding.drMainMenu.setScrimColor(getSafeColor(this, R.color.drawer_menu));

        // The dashboard is always the first content shown after the activity is created.
        teacherMainActivityHelper.showDashboard();

        mVideoLayout = findViewById(R.id.video_layout);
        mRelativeVideo = findViewById(R.id.relative_video);
        mVideoView = findViewById(R.id.videoView);
        mMediaController = findViewById(R.id.media_controller);
        MediaPlayerFrame = findViewById(R.id.MediaPlayerFrame);
        // The touch listener on the controller is given both the player layout and the controller
        // itself.
        mMediaController.setOnTouchListener(new OnDragTouchListener(mVideoLayout, mMediaController));

        // The check prevents a second registration on the event bus if this code runs again for an
        // instance already subscribed.
        if (!CronoEventBus.isSubscribe(this)) {
            CronoEventBus.subscribe(this);
        }
        // With no sync running, a resource opened from a widget is shown after 2 seconds. While a
        // sync runs, onSynchManagerFragmentFinishSynchroEvent schedules the same call once the
        // sync ends.
        if (!CronoSynchronizator.sharedInstance().isSynchronizationExecuting()) {
            final Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = this::openResourceIfFromWidget;
            handler.postDelayed(runnable, 2000);

        }

        // Task detail launched from a widget. The -1 default means the extra was absent.
        // onNewIntent repeats this for an instance that is already running.
        long taskId = getIntent().getLongExtra(EXTRA_ACTIVITY_ID, -1);
        if (taskId != -1) {
            handleTaskFromWidget(taskId);
        }
        // The callback is enabled from the start and tied to this activity's lifecycle, so it is
        // removed automatically when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }

    /**
     * Handle task id intent from widget launcher and show task detail
     */
    private void handleTaskFromWidget(long taskId) {
        CronoSession session = CronoSessionManager.sharedInstance().getCurrentSession();
        // Without a session or a user, nothing is shown. The active level is then assumed present,
        // since its id limits the task list.
        if (session != null && session.getUser() != null) {
            CronoTask currentTask = null;
            // Linear search over the user's tasks for the active level. The first task whose id
            // matches wins. If no task matches, no dialog opens.
            for (CronoTask task : CronoContent.sharedInstance().getAllTasksForUser(session.getUser(),
                    session.getActiveLevel().getIdentification())) {
                if (task.getIdentification() == taskId) {
                    currentTask = task;
                    break;
                }
            }
            if (currentTask != null) {
                showTaskDetailDialog(currentTask);
            }
        }
    }

    /**
     * Logs an activity-view usage message with the task name, then shows the dialog. The fixed tag
     * lets the FragmentManager find the dialog again.
     */
    private void showTaskDetailDialog(CronoTask currentTask) {
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
                CronoManagerStats.sharedInstance().formatMessage("Actividades",
                        "/VistaActividades", currentTask.name, true));
        ActivityDetailDialog dialog = ActivityDetailDialog.Companion.newInstance();
        dialog.setCronoTask(currentTask);
        dialog.show(getSupportFragmentManager(), ACTIVITY_DETAIL_DIALOG);
    }

    public TeacherMainActivityHelper getTeacherMainActivityHelper() {
        return teacherMainActivityHelper;
    }

    private void registerIntentResultForLogout() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any result the end-session screen returns, whatever its result code, clears
                    // the stored auth state and logs out through the helper.
                    if (result != null) {
                        authStateRepositoryImpl.clearAuthState();
                        teacherMainActivityHelper.logout(this);
                    }
                });
    }

    /**
     * Scheduled both from onCreate and after a sync ends. It does anything only when the app was
     * opened from a widget.
     */
    private void openResourceIfFromWidget() {
        if (isFromWidget) {
            // The stored flag and id are reset before searching, so a later call does nothing even
            // when no visited resource matches.
            sharedPreference.getValue().saveIsFromWidget(false);
            sharedPreference.getValue().saveIdResource(0L);
            List<CronoResource> resources = AppPreferences.getLastsResourcesVisited(CronoSessionManager.sharedInstance().getUser());
            if (!resources.isEmpty()) {
                for (CronoResource resource : resources) {
                    // Compares against the id read in onCreate, not the reset preference. Every
                    // recently visited resource with that id is opened through onElementClick,
                    // with the project looked up from the resource id.
                    if (idResource.equals(resource.getIdentification())) {
                        onElementClick(resource, resourcesUtils.getProjectByResourceId(idResource));
                    }
                }
            }
        }
    }

    private void initToolbarView() {
        // The left button always collapses the submenu first. It then toggles the start drawer,
        // and only when opening it does it refresh the trace count shown in the settings menu.
        binding.appBarMain.appBarMainIncludeToolbar.buttonMenuLeft.setOnClickListener((view) -> {
            menuLeftFragment.hideSubmenu();
            if (binding.drMainMenu.isDrawerOpen(Gravity.START)) {
                binding.drMainMenu.closeDrawer(Gravity.START);
            } else {
                binding.drMainMenu.openDrawer(Gravity.START);
                menuSettingsFragment.showNumberOfTraces();
            }
        });

        // Tapping the user name and type area returns to the dashboard and closes any open drawer.
        binding.appBarMain.appBarMainIncludeToolbar.layoutToolbarTeacherIncludeUserAndType.getRoot()
                .setOnClickListener((view) -> {
                    teacherMainActivityHelper.showDashboard();
                    closeDrawer();
                });

        // Every tap logs the settings screen to Crashlytics and Analytics. Usage tracking and the
        // trace count refresh happen only when the end drawer is being opened, not when it is
        // closed.
        binding.appBarMain.appBarMainIncludeToolbar.buttonSettings.setOnClickListener((view) -> {
            CrashlyticsManager.INSTANCE.infoLog(Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), ScreenConstants.Settings);
            AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Settings);
            if (binding.drMainMenu.isDrawerOpen(Gravity.END)) {
                binding.drMainMenu.closeDrawer(Gravity.END);
            } else {
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage("MenuSettings");
                binding.drMainMenu.openDrawer(Gravity.END);
                menuSettingsFragment.showNumberOfTraces();
            }
        });
        binding.appBarMain.appBarMainIncludeToolbar.ivMenuLogOut.setOnClickListener((view) -> {
            teacherMainActivityHelper.showLogoutDialog(this);
        });

        // Fills the name, type and avatar from the current session, so a session must already
        // exist when the toolbar is set up.
        loadToolBarUserValues();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a notification stored while the app was in the background is
        // shown when the teacher returns.
        showDialogWhenBackFromNotification();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the new intent directly, because getIntent() still returns the intent that first
        // started this activity.
        long taskId = intent.getLongExtra(EXTRA_ACTIVITY_ID, -1);
        if (taskId != -1) {
            handleTaskFromWidget(taskId);
        }
    }

    /**
     * Show a dialog with a notification when user returns from notification centre.
     */
    private void showDialogWhenBackFromNotification() {
        // Shows nothing unless the flag is set. The dialog needs both a non-empty title and a
        // non-empty body. The three keys are removed either way, so each stored notification is
        // handled at most once.
        if (sharedPreferences.getValue().getBooleanToSharedPreferences("isFromNotification", false)) {
            String title = sharedPreferences.getValue().getStringToSharedPreferences("title", "");
            String body = sharedPreferences.getValue().getStringToSharedPreferences("body", "");
            if (!"".equals(title) && !"".equals(body)) {
                DownloadDialogUtils.Companion.openNotificationInADialog(this,
                        sharedPreferences.getValue().getStringToSharedPreferences("title", ""),
                        sharedPreferences.getValue().getStringToSharedPreferences("body", ""), this);
            }
            removeKeysFromSharedPreferences();
        }
    }

    /**
     * Removes from Shared Preferences all the keys for a notification content.
     */
    private void removeKeysFromSharedPreferences() {
        sharedPreferences.getValue().removeKeyFromSharedPreferences("isFromNotification");
        sharedPreferences.getValue().removeKeyFromSharedPreferences("title");
        sharedPreferences.getValue().removeKeyFromSharedPreferences("body");
    }

    //Security according with Unoi connect

    public void authorizeConnectLogout() {
        SecurePreferences securePreferences = UnoiApplication.securePreferences;
        // The redirect has to be stored before the asynchronous discovery fetch, because
        // startLogoutFlow reads it from the field.
        REDIRECT_URI_LOGOUT = constantsConnectFlavors.getRedirectUriLogout();
        // Loads the provider's OpenID discovery document from the issuer, then continues in the
        // callback.
        AuthorizationServiceConfiguration.fetchFromIssuer(
                Uri.parse(constantsConnectFlavors.getDiscovery()),
                (authorizationServiceConfiguration, ex) -> {
                    // If the discovery fetch fails, the logout is recorded as offline and
                    // performed locally only, with no end-session request sent to the provider.
                    if (ex != null) {
                        if (securePreferences != null) {
                            securePreferences.put("logoutOffline", true);
                        }
                        teacherMainActivityHelper.logout(this);
                    } else {
                        // If the fetch succeeds, the offline mark is cleared and the browser-based
                        // end-session flow starts.
                        if (securePreferences != null) {
                            securePreferences.put("logoutOffline", false);
                        }
                        startLogoutFlow(authorizationServiceConfiguration);
                    }
                });
    }

    private void startLogoutFlow(AuthorizationServiceConfiguration authorizationServiceConfiguration) {
        AuthState authState = authStateRepositoryImpl.getAuthState();
        // Stays null when no auth state is stored, and is then passed on as the id token hint.
        String idToken = null;
        if (authState != null) {
            idToken = authState.getIdToken();
        }
        Uri redirectUri = Uri.parse(REDIRECT_URI_LOGOUT);
        EndSessionRequest endSessionRequest = null;
        if (authorizationServiceConfiguration != null) {
            endSessionRequest = new EndSessionRequest.Builder(authorizationServiceConfiguration)
                    .setIdTokenHint(idToken)
                    .setPostLogoutRedirectUri(redirectUri)
                    .build();
        }
        AuthorizationService authorizationService = new AuthorizationService(this);
        Intent endSessionRequestIntent = null;
        if (endSessionRequest != null) {
            endSessionRequestIntent = authorizationService.getEndSessionRequestIntent(endSessionRequest);
        }
        // When no intent can be built, nothing is launched. The local logout then never runs,
        // because only the launcher's result triggers it.
        if (endSessionRequestIntent != null) {
            resultLauncher.launch(endSessionRequestIntent);
        }
        // The service is disposed right after launching. The outcome comes back only through
        // resultLauncher.
        authorizationService.dispose();
    }

    /**
     * Fullscreen video is left first. On the dashboard, back asks about logout instead of leaving
     * the screen. Elsewhere the default back runs.
     * A dashboardProfesorFragment that is not set counts as not visible.
     */
    @Override
    public void onBackPressed() {
        // This does not return after leaving fullscreen. The same press goes on to the dashboard
        // check below.
        if (isFullscreen) {
            mVideoView.setFullscreen(false);
        }

        if (dashboardProfesorFragment != null && dashboardProfesorFragment.isVisible()) {
            teacherMainActivityHelper.showLogoutDialog(this); //En dashboard no tiene sentido ir hacia atrás, sale de la app
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the language manager's context before super, so resources
        // for this activity resolve in the selected language.
        super.attachBaseContext(LanguageManager.sharedInstance().wrapContext(base));
    }

    private void handleBackPress() {
        // With one back-stack entry or none, the helper shows the dashboard. If the container
        // already holds the dashboard, back asks about logout instead. With more entries, back
        // only pops the top one.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            // Acción al presionar el botón de atrás si la pila tiene solo un fragmento (o está vacía)
            teacherMainActivityHelper.showDashboard();
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (currentFragment instanceof DashboardProfesorFragment) {
                teacherMainActivityHelper.showLogoutDialog(this);
            }
        } else {
            // Acción al presionar el botón de atrás si hay varios fragmentos en la pila
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Reports every item as handled without taking any action.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns false for every item, so no navigation drawer item is ever marked as selected.
        return false;
    }

    @Override
    public void onCronoSubjectItemPicked(CronoSubject cronoSubject, CronoClass cc) { //for schedule
        // The schedule passes both the subject and its class. ScheduleFragment.class tells the
        // helper where the class screen was opened from.
        teacherMainActivityHelper.showClasesProfesor(cc, ScheduleFragment.class, cronoSubject);
    }

    public void closeDrawer() {
        // Closes both the start and end drawers, and clears the sync manager's tree-sync flag if
        // it was set.
        binding.drMainMenu.closeDrawers();
        if (SyncManagerFragment.isTreeSynchro) {
            SyncManagerFragment.isTreeSynchro = false;
        }
    }

    public void changeSettingsLanguage() {

        if (menuSettingsFragment != null) {
            menuSettingsFragment.setLanguageSettings();
        }

    }
    @Override
    public void onMenuRightFragmentInteraction(MenuSettingsFragment fragment) {
        // Fragments report themselves here, replacing the references found in onCreate, for
        // example after the fragment is recreated.
        menuSettingsFragment = fragment;
    }

    @Override
    public void onSelectorFragmentInteraction(SelectorFragment fragment) {
        selectorFragment = fragment;
    }

    public void setClasses(List<CronoClass> cronoClasses) {
        SecurePreferences securePreferences = UnoiApplication.securePreferences;
        if (securePreferences != null) {
            // Records that classes were loaded once. Unless the next start comes from login,
            // loadClass will then load the menu structure without syncing.
            securePreferences.put("Class", true);
        }
        menuLeftFragment.setClasses(cronoClasses);
    }

    public void setTransparentBackgroundToolbar(boolean isTransparent) {
          // The toolbar is made visible first in every case, so this also undoes hideToolBar.
          binding.appBarMain.appBarMainIncludeToolbar.getRoot().setVisibility(View.VISIBLE);
        if (isTransparent) {
            binding.appBarMain.appBarMainIncludeToolbar.getRoot().setBackgroundColor(getSafeColor(this, R.color.transparent));
        } else {
            binding.appBarMain.appBarMainIncludeToolbar.getRoot().setBackgroundColor(getSafeColor(this, R.color.white));
        }
    }

    @Override
    public void onElementClick(Object object, Object project) {
        if (object instanceof CronoResource) {
            CronoResource resource = (CronoResource) object;
            int formatType = resource.getTypeFormatResourceFromMimeType();
            // Static flag on the dashboard fragment, set before any resource opens.
            DashboardProfesorFragment.dataInternal = true;
            // Every resource click saves the resource, records it as visited for the current user,
            // refreshes the home-screen widgets and tells the helper, before the viewer is chosen.
            utilsDashboard.saveResource(resource, teacherClassFragment);
            AppPreferences.addResourceVisited(CronoSessionManager.sharedInstance().getUser(), resource);
            widgetUtils.loadHomeScreenWidgets();
            teacherMainActivityHelper.onClickOpenResource(resource.getIdentification());
            // The tracking ids default to empty strings. For example, with subject 12 and class 7
            // selected in teacherClassFragment, subject is "12" and grade is "7".
            String projectId = "";
            String grade = "";
            String subject="";
            if (teacherClassFragment != null) {
                if (teacherClassFragment.getCronoSubjectSelected() != null) {
                    subject = (String.valueOf(teacherClassFragment.getCronoSubjectSelected().identification));
                }
                if (teacherClassFragment.getSelectedClass() != null) {
                    grade = (String.valueOf(teacherClassFragment.getSelectedClass().getIdentification()));
                }
            }

            // A CronoProject is tracked with its own id. A CronoCollection is tracked with an
            // empty projectId. Any other project value, including null from a QR scan, records no
            // content access.
            if (project instanceof CronoProject) {
                CronoProject project2 = (CronoProject) project;
                projectId = (String.valueOf(project2.getIdentification()));
                CronoManagerStats.sharedInstance().trackContentAccessWithResourceId(String.valueOf(resource.getIdentification()), subject, grade, projectId, null);
            }
            if (project instanceof CronoCollection) {
                CronoManagerStats.sharedInstance().trackContentAccessWithResourceId(String.valueOf(resource.getIdentification()), subject, grade, projectId, null);
            }

            // Formats 0 and 1 play in the floating in-app player. Other formats go to the file or
            // resource viewers below.
            if (resource.getTypeFormatResourceFromMimeType() == 0 || 1 == resource.getTypeFormatResourceFromMimeType()) {//en ambos casos -> open media player
                CrashlyticsManager.INSTANCE.infoLog(Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), ScreenConstants.Resource);
                AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Resource);
                Uri uri = Uri.parse(resource.getPath());
                mVideoView.setMediaController(mMediaController);
                mVideoView.setVideoViewCallback(this);
                mRelativeVideo.setVisibility(View.VISIBLE);
                mVideoLayout.setVisibility(View.VISIBLE);
                mVideoView.setVideoURI(uri);
                mVideoView.start();
                mVideoView.setVideoViewCallback(this);

                // On the first play, the layout's start position and size are not known yet, so a
                // one-time layout listener records them. On later plays, the layout is moved back
                // to that position, which also undoes the zero offset set in fullscreen.
                if (!firstTimePlayVideo) {
                    // Guarda la posición y el tamaño iniciales del reproductor tras el primer layout
                    mVideoLayout.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                                @Override
                                public void onGlobalLayout() {
                                    // The listener removes itself first, so the values are
                                    // recorded once and later layouts do not overwrite them.
                                    mVideoLayout.getViewTreeObserver()
                                            .removeGlobalOnLayoutListener(this);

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

                // Format 1 is treated as audio: the frame shows a volume icon behind a black video
                // view. Format 0 uses transparent backgrounds so the video shows.
                if (1 == resource.getTypeFormatResourceFromMimeType()) { // Audio
                    MediaPlayerFrame.setBackground(getDrawable(R.drawable.ic_volume_up_black_24dp));
                    mVideoView.setBackgroundColor(getSafeColor(this, R.color.black));
                } else { // Video
                    MediaPlayerFrame.setBackgroundColor(getSafeColor(this, R.color.transparent));
                    mVideoView.setBackgroundColor(getSafeColor(this, R.color.transparent));
                }

            } else {
                // Formats 9, 10 and 11 go to the word-format file opener. Every other format goes
                // to the general resource opener, which also receives the project.
                if (9 == formatType || 10 == formatType || 11 == formatType) {
                    resourcesUtils.openWordFormatTypeFile(resource, this);
                } else {
                    resourcesUtils.openResourceType(resource, project, this);
                }
            }

        } else if (object instanceof CronoResultSearch) {
            // Each entity type is checked separately. A project, task or collection opens the
            // class screen of its class with that entity. Any other entity type is ignored.
            CronoResultSearch result = (CronoResultSearch) object;
            if (result.entity instanceof CronoProject) {
                CronoProject newProject = (CronoProject) result.entity;
                CronoClass cronoClass = CronoContent.sharedInstance().getClass(newProject.getClassId());
                teacherMainActivityHelper.showClasesProfesor(cronoClass, newProject, null);

            }
            if (result.entity instanceof CronoTask) {
                CronoTask task = (CronoTask) result.entity;
                CronoClass cronoClass = CronoContent.sharedInstance().getClassOfTask(task);
                teacherMainActivityHelper.showClasesProfesor(cronoClass, task, null);
            }
            if (result.entity instanceof CronoCollection) {
                CronoCollection collection = (CronoCollection) result.entity;
                CronoClass cronoClass = CronoContent.sharedInstance().getClassOfLibrary(collection.identification);
                teacherMainActivityHelper.showClasesProfesor(cronoClass, collection, null);
            }
        }

    }

    public void goToResourcesActivityToLoad3DModel(String path3DModel) {
        Intent intent = new Intent(this, ResourcesViewActivity.class);
        // Sends a String path under ARG_RESOURCE, while openResourceFromProcessedImage sends a
        // CronoResource under the same key, so the receiving activity has to accept both types.
        intent.putExtra("ARG_RESOURCE", path3DModel);
        startActivity(intent);
    }

    public void openResourceFromProcessedImage(CronoResource resource) {
        Intent intent = new Intent(this, ResourcesViewActivity.class);
        intent.putExtra("ARG_RESOURCE", resource);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        Log.d(TAG, "onSaveInstanceState Position=" + mVideoView.getCurrentPosition());
        // Saves the last position recorded at pause, not the current position, which is only
        // written to the log.
        savedInstanceState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, so a missing value restores as position
        // 0.
        mSeekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY);
        Log.d(TAG, "onRestoreInstanceState Position=" + mSeekPosition);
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
    public void onScaleChange(boolean isFullscreen) {
        // The flag is set first, so onBackPressed sees the new state at once.
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            int color = getSafeColor(this, R.color.black);

            final Handler handler = new Handler();
            // Kept so that leaving fullscreen can cancel these delayed steps. A runnable that ran
            // late could otherwise reapply fullscreen after exit.
            fullscreenHandler = handler;
            // After 1000 ms, the layout moves to the top-left corner, gets a black background, and
            // the window switches to fullscreen flags.
            handler.postDelayed(() -> {
                mVideoLayout.setX(0);
                mVideoLayout.setY(0);
                mVideoLayout.setBackgroundColor(color);

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }, 1000);

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // After 50 ms, which comes before the move above, the layout's size is changed to fill
            // its parent.
            handler.postDelayed(() -> {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoLayout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mVideoLayout.setLayoutParams(params);
            }, 50);

        } else {
            if (fullscreenHandler != null) {
                // Removes every pending fullscreen step before restoring the normal size.
                fullscreenHandler.removeCallbacksAndMessages(null);
            }

            // On smartphones, leaving fullscreen locks the screen to portrait. On tablets, the
            // orientation is left unchanged.
            if (ContextExtensionsKt.isSmartphone(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Restores the size recorded on the first layout. If that layout never happened, both
            // values are 0.
            int width = this.widthVideoLayout;
            int height = this.heightVideoLayout;

            mVideoLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

            ViewGroup.LayoutParams params = mVideoLayout.getLayoutParams();
            params.width = width;
            params.height = height;
            mVideoLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onSynchManagerFragmentFinishSynchroEvent() {
        // Runs only while a settings menu is known. It reapplies the current language and calls
        // onLanguageChanged, which ends by recreating the activity.
        if (menuSettingsFragment != null) {
            LanguageManager.sharedInstance().changeLanguage(LanguageManager.sharedInstance().getActualLanguage());
            this.runOnUiThread(this::onLanguageChanged);
            // The same delayed widget-resource open that onCreate skips when a sync is running.
            if (!CronoSynchronizator.sharedInstance().isSynchronizationExecuting()) {
                final Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = this::openResourceIfFromWidget;
                handler.postDelayed(runnable, 2000);
            }
        }

        // The menu structure is reloaded after every sync, whether or not the settings fragment
        // exists.
        new LoadStructureMenuTask(this).execute();

    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {
        // The position is saved and playback paused only when the player exists and is playing, so
        // a pause while stopped keeps the earlier value.
        if (mVideoView != null) {
            if (mVideoView.isPlaying()) {
                mSeekPosition = mVideoView.getCurrentPosition();
                Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
                mVideoView.pause();
            }
        }
    }

    @Override
    public void closePlayer() {
        // Hides both the player layout and its container, then tells the helper the player closed.
        mVideoLayout.setVisibility(View.GONE);
        mRelativeVideo.setVisibility(View.GONE);
        teacherMainActivityHelper.onMediaPlayerWasClosed(this);
    }

    @Override
    public void closeMenuSettingEvent() {
        closeDrawer();
    }

    @Override
    public void onLanguageChanged() {
        // Refreshes the fragment now in the container through its public field. For example, with
        // a QrReaderFragment showing, qrReaderFragment must be set, or this call fails.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (currentFragment instanceof TeacherClassFragment) {
            teacherClassFragment.reloadChangeLanguage();
        } else if (currentFragment instanceof ScheduleFragment) {
            scheduleFragment.initLanguagesValues();
            teacherMainActivityHelper.showTitle(LanguageManager.sharedInstance().localize(R.string.SCHEDULE_TITULO));
        } else if (currentFragment instanceof QrReaderFragment) {
            qrReaderFragment.setLenguaje();
            teacherMainActivityHelper.showTitle(LanguageManager.sharedInstance().localize(R.string.TITLE_BIDI));
        } else if (currentFragment instanceof AppsLinksFragment) {
            appslinksFragment.loadLanguage();
            teacherMainActivityHelper.showTitle(LanguageManager.sharedInstance().localize(R.string.MENU_OPTION_LINKS));
        } else if (currentFragment instanceof DashboardProfesorFragment) {
            dashboardProfesorFragment.reloadView();
        }

        // Both drawers reload their texts before recreate() rebuilds the activity with the new
        // locale.
        menuLeftFragment.loadValues();
        menuSettingsFragment.setLanguageSettings();
        recreate();
    }

    private void loadToolBarUserValues() {
        // Requires a current session with a user.
        CronoUser user = CronoSessionManager.sharedInstance().getCurrentSession().getUser();
        binding.appBarMain.appBarMainIncludeToolbar.layoutToolbarTeacherIncludeUserAndType.fragmentUserTopLabelUserName.setText(Utils.getUserName(user));
        binding.appBarMain.appBarMainIncludeToolbar.layoutToolbarTeacherIncludeUserAndType.fragmentUserTopLabelUserType.setText(Utils.getUseType(user));

        updateAvatarInToolBar(user);
    }

    private void updateAvatarInToolBar(CronoUser user) {
        ImageView fragmentUserTopImgUserAvatar = binding.appBarMain.appBarMainIncludeToolbar.layoutToolbarTeacherIncludeUserAndType.fragmentUserTopImgUserAvatar;
        Utils.setImageProfile(user, getApplicationContext(), fragmentUserTopImgUserAvatar);
    }

    /**
     * Method to update the UI when synchro has been completed
     *
     * @param event event of synchronization completed
     */
    @Subscribe
    public void onSyncronizationEvent(CronoEventSynchronization event) {
        // Reacts only to a synchronization event whose status is FINISHED_OK. Other statuses are
        // ignored.
        if (event.getType() == CronoEvent.EventType.EventTypeSynchronizaton &&
                event.getStatus() == CronoSynchroStatus.FINISHED_OK) {
            updateNameIconFaceInSession();
        }
    }

    private void updateNameIconFaceInSession() {
        //Completa el nombre del icono del usuario en sesión con el usuario sincronizado
        CronoSession session = CronoSessionManager.sharedInstance().getCurrentSession();
        // Requires a current session with a user. The synced user is looked up by the same id.
        CronoUser currentUser = session.getUser();
        String alternativeName = currentUser.getInnerNameIconFace();
        long userId = currentUser.getIdentification();
        CronoUser userSyncronized = CronoContent.sharedInstance().getUser(userId);
        // The stored session is updated only when the session user has no icon-face name and a
        // synced user exists.
        if (alternativeName == null || alternativeName.isEmpty()) {
            if (userSyncronized != null) {
                currentUser.setInnerNameIconFace(userSyncronized.getInnerNameIconFace());
                session.setUser(currentUser);
                CronoSessionManager.sharedInstance().updateSession(session);
            }
        }
        // UI work is posted to the main thread, because EventBus by default runs subscribers on
        // the thread that posted the event.
        runOnUiThread(() -> {
            if (userSyncronized != null) {
                profesorMainViewModel.addUserLogged(userSyncronized);
            }
            updateAvatarInToolBar(userSyncronized);
        });
    }

    @Override
    public void hideToolBar() {
        binding.appBarMain.appBarMainIncludeToolbar.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showToolBar() {
        binding.appBarMain.appBarMainIncludeToolbar.getRoot().setVisibility(View.VISIBLE);
    }

    public void showRightMenu(boolean isVisible) {
        if(isVisible) {
            binding.appBarMain.appBarMainIncludeToolbar.buttonSettings.setVisibility(View.VISIBLE);
            binding.appBarMain.appBarMainIncludeToolbar.ivIcon.setVisibility(View.VISIBLE);
        } else {
            binding.appBarMain.appBarMainIncludeToolbar.buttonSettings.setVisibility(View.GONE);
            binding.appBarMain.appBarMainIncludeToolbar.ivIcon.setVisibility(View.GONE);

        }
    }

    public void loadClass() {
        SecurePreferences securePreferences = UnoiApplication.securePreferences;
        if (securePreferences != null) {
            boolean loadClass = securePreferences.getBoolean("Class", false);
            boolean isFromLogin = securePreferences.getBoolean("FROM_LOGIN", false);
            resetLanguageHashMap();
            // A user missing from the synchronized list is switched to the configured default
            // language.
            if (!CronoUserSynchronizedList.existCronoUser(CronoSessionManager.sharedInstance().getCurrentSession().getUser().identification)) {
                LanguageManager.sharedInstance().changeLanguage(CronoConfigurationCaltenor.sharedInstance().getDefaultLanguage());
            }

            // A missing role name or the "Administrador" role always loads the menu structure
            // directly, with no sync.
            if (CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().getName() == null ||
                    "Administrador".equals(CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().getName())) {
                //Prevent sync when the user is admin or has no role name
                new LoadStructureMenuTask(this).execute();
            } else {
                // Other roles load the structure directly only when classes were loaded before and
                // this start does not come from login. Otherwise they sync the user first.
                if (!isFromLogin && loadClass) {
                    new LoadStructureMenuTask(this).execute();
                } else {
                    CronoSynchronizationConfiguration syncConfig = new CronoSynchronizationConfiguration();
                    // This sync updates the user without downloading resources.
                    syncConfig.downloadResorces = false;
                    syncUserConfigurationWhenIsOnline(syncConfig);
                    // The login mark is cleared, so the next start can take the direct-load path
                    // once "Class" is set.
                    securePreferences.put("FROM_LOGIN", false);
                }
            }
        }
    }

    private void initiViewModel() {
        // KoinJavaComponent.get resolves the view model right away, unlike the lazy preference
        // injections.
        profesorMainViewModel = KoinJavaComponent.get(ProfesorMainViewModel.class);
    }

    private void syncUserConfigurationWhenIsOnline(CronoSynchronizationConfiguration syncConfig) {
        //Con conexión sincroniza el usuario; sin conexión carga la estructura del menu
        if (Utils.isOnline(getBaseContext()) && CronoReachability.sharedInstance().isReachable()) {
            SynchManager.getInstance().syncUser(syncConfig);
        } else {
            new LoadStructureMenuTask(this).execute();
        }
    }

    private void resetLanguageHashMap() { //Borra las llaves del HashMap de LanguageManager al iniciar sesión
        // Resets the language manager's map using the language now active. loadClass calls this on
        // every start.
        LanguageManager.sharedInstance().resetHashMapLanguagesWhenUsersLogin(LanguageManager.sharedInstance().getActualLanguage());
    }

    public boolean getIsSchedule() {
        return isSchedule;
    }

    public void setIsSchedule(boolean isSchedule) {
        this.isSchedule = isSchedule;
    }

    @Override
    protected MBaseViewModel getViewModel() {
        // The base class receives a MainViewModel from ViewModelProviders. This is separate from
        // profesorMainViewModel, which comes from Koin.
        return ViewModelProviders.of(this).get(MainViewModel.class);
    }

    @Override
    public void onMenuOptionClicked(int menuOptionSelected) {
        // Options 1 to 4 open the helper's showHorarioFragment, showQrFragment,
        // showEnlacesFragment and showImageRecognitionFragment screens in that order. Any other
        // value does nothing.
        switch (menuOptionSelected) {
            case 1:
                teacherMainActivityHelper.showHorarioFragment();
                break;
            case 2:
                teacherMainActivityHelper.showQrFragment();
                break;
            case 3:
                teacherMainActivityHelper.showEnlacesFragment();
                break;
            case 4:
                teacherMainActivityHelper.showImageRecognitionFragment();
                break;
        }

    }

    @Override
    public void onCronoClassSelected(CronoClass cc) {
        // Opens the class screen with no extra entity or origin.
        teacherMainActivityHelper.showClasesProfesor(cc, null, null);
    }

    @Override
    public void initScheduleView() {
        teacherMainActivityHelper.showHorarioFragment();
    }

    @Override
    public void openResource(CronoResource resource, CronoProject project) {
        onElementClick(resource, project);
    }

    @Override
    public void openResourceFromQr(CronoResource cronoResource) {
        // A QR result has no project, so onElementClick records no content access for it.
        onElementClick(cronoResource, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once the helper reports that the login screen was launched, stopping this activity also
        // finishes it.
        if (teacherMainActivityHelper.getIfLoginActivityIsLaunched()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only when the field still points here, so a newer instance that already set
        // itself keeps the field.
        if (instance == this) {
            instance = null;
        }
        // Unsubscribes before super.onDestroy, so no synchronization event reaches a destroyed
        // activity.
        CronoEventBus.unsubscribe(this);
        super.onDestroy();
    }

    /**
     * Handle back button click
     */
    @Override
    public void onClickTraceBackupBackButton() {
        teacherMainActivityHelper.showDashboard();
    }
}
