/*
 * Runs the login screen. It builds the login data layer and LoginViewModel by hand, then reacts to
 * the view model's LiveData to drive a ViewPager2 carousel of stored users, dialogs, toasts and
 * PIN screen launches. A tap on the enter button starts an auth check. The view model then reports
 * a user name and token, this activity asks for SIF user info, and the status string that comes
 * back decides between logging in, opening the PIN screen, showing an error or restarting the
 * screen. The user list, the selected position and any pending deletion are shared between the
 * carousel callbacks and the observers. Results from the PIN screen and other started activities
 * come back through onActivityResult and are handed to the view model.
 */
package com.caltenor.multiui.views.common.login.presentation.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.caltenor.common.constants.ScreenConstants
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.isSmartphone
import com.caltenor.common.extension.isTrue
import com.caltenor.common.extension.orZero
import com.caltenor.common.extension.show
import com.caltenor.common.logger.LoginType
import com.caltenor.common.utils.CustomLogger
import com.caltenor.common.utils.SharedPreferencesRepository
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.session.CronoLocalSession
import com.caltenor.crono.session.CronoSessionLogoutSuccess
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.synchronization.CronoReachability
import com.caltenor.data.datasource.local.login.AuthStateDataSource
import com.caltenor.data.datasource.local.login.AuthStateDataSourceImpl
import com.caltenor.data.datasource.local.login.SessionDataSourceImpl
import com.caltenor.data.datasource.remote.config.ApiConfig
import com.caltenor.data.datasource.remote.login.SifDataSource
import com.caltenor.data.repository.login.AuthStateRepository
import com.caltenor.data.repository.login.AuthStateRepositoryImpl
import com.caltenor.data.repository.login.SessionRepositoryImpl
import com.caltenor.data.repository.login.UserArticlesRepositoryImpl
import com.caltenor.data.repository.login.UserInfoRepositoryImpl
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.commons.secure.SecurePreferences
import com.caltenor.multiui.config.AppApiConfig
import com.caltenor.multiui.data.datasource.LoginUserDataSource
import com.caltenor.multiui.data.remote.AuthCallback
import com.caltenor.multiui.data.remote.FirebaseAuthConfig
import com.caltenor.multiui.data.repository.LoginUserRepository
import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl
import com.caltenor.multiui.databinding.ActivityLoginBinding
import com.caltenor.multiui.domain.usecases.loginusecase.GetFirstAppLaunchedUseCase
import com.caltenor.multiui.domain.usecases.loginusecase.GetFirstAppLaunchedUseCaseImpl
import com.caltenor.multiui.domain.usecases.loginusecase.SaveFirstAppLaunchedUseCase
import com.caltenor.multiui.domain.usecases.loginusecase.SaveFirstAppLaunchedUseCaseImpl
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.addBehaviorWhenClosingAppFromRecent
import com.caltenor.multiui.utils.appVersionNumber
import com.caltenor.multiui.views.common.carousel.IOnClickDeleteUser
import com.caltenor.multiui.views.common.carousel.LoggerUsersAdapter
import com.caltenor.multiui.views.common.login.UserPageItem
import com.caltenor.multiui.views.common.login.data.local.SharedPreferencesStorage
import com.caltenor.multiui.views.common.login.data.retrofit.RetrofitClient
import com.caltenor.multiui.views.common.login.manager.PeriphericalManager
import com.caltenor.multiui.views.common.login.presentation.utils.ConstantsConnectFlavors
import com.caltenor.multiui.views.common.login.presentation.viewmodel.LoginViewModel
import com.caltenor.multiui.views.common.login.presentation.viewmodel.SessionState
import com.caltenor.multiui.views.common.login.presentation.viewmodel.factory.MultiUiViewModelFactory
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.lastresources.HomeScreenWidgetLastActivities
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Passes itself to LoggerUsersAdapter as the click listener for carousel pages, so page taps and
 * delete taps come back through setOnClickDeleteUser.
 */
class LoginActivity :
    AppCompatActivity(),
    AuthCallback,
    IOnClickDeleteUser {
    private lateinit var activityLoginBinding: ActivityLoginBinding
    private val customLogger: CustomLogger by inject()
    /**
     * Read from UnoiApplication in onCreate; null until then.
     */
    private var securePreferences: SecurePreferences? = null
    private val sharedPreferences: SharedPreferencesRepository by inject()
    /**
     * Created again each time the view model emits a new user list. It is null before the first
     * list arrives, so every call on it uses safe access.
     */
    var userPageItemCarouselPagerAdapter: LoggerUsersAdapter? = null
    /**
     * Holds the last value emitted by loadUsers; null until the first emission.
     */
    var isEmptyUserStorage: Boolean? = null
    /**
     * Filled only by the userPageItemList observer, and must be set before the enter button or
     * refreshUser reads it, because it is lateinit.
     */
    lateinit var userPageItemList: MutableList<UserPageItem>
    lateinit var userPageItemSelected: UserPageItem
    /**
     * Set to false when a swipe starts and back to true when the carousel comes to rest.
     */
    private var animationStartNeeded = true
    /**
     * Index into userPageItemList of the page last selected in the carousel; read by the enter
     * button and by the no-internet branch.
     */
    var userPosition = 0
    /**
     * Tells the view model whether the PIN came from the offline PIN request; set in
     * onActivityResult just before the pin is passed on.
     */
    private var isOffLine = false
    private var pinRestore = false
    private var comeFromResetPin: Boolean = false
    /**
     * Item waiting for the view model's delete confirmation. It is set in userDeleted and cleared
     * by the deletePinUserFromCarousel observer, so each confirmation acts on at most one item.
     */
    private var pendingDeletedUserPageItem: UserPageItem? = null
    /**
     * Request codes that tell onActivityResult which PIN flow a result belongs to;
     * launchPinActivityForUser starts the PIN screen with the offline one.
     */
    private val PIN_REQUEST_CODE = 1234
    private val PIN_REQUEST_CODE_OFFLINE = 4321
    lateinit var viewModel: LoginViewModel

    /**
     * Kept from the userName observer so that a later "successSession" status can pass the same
     * name and token to the view model.
     */
    private var userName = ""
    private var accessToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wires the data layer by hand. The "auth_state" preferences back
        // SharedPreferencesStorage, which feeds the auth-state source and repository, and one
        // Retrofit SIF service is shared by the two SifDataSource instances for articles and user
        // info.
        val connectFlavors = ConstantsConnectFlavors(applicationContext)
        val authStateSharedPreferences =
            this.getSharedPreferences("auth_state", Context.MODE_PRIVATE)
        val sharedStorage = SharedPreferencesStorage(authStateSharedPreferences)
        val authStateSource: AuthStateDataSource = AuthStateDataSourceImpl(sharedStorage)
        val apiConfig: ApiConfig = AppApiConfig()
        val apiService = RetrofitClient(apiConfig).sifApiService
        val userArticlesSource = SifDataSource(apiService)
        val userInfoSource = SifDataSource(apiService)
        val userInfoRepository = UserInfoRepositoryImpl(userInfoSource)
        val sessionSource = SessionDataSourceImpl()
        val sessionRepository = SessionRepositoryImpl(sessionSource)
        val authStateRepository: AuthStateRepository = AuthStateRepositoryImpl(authStateSource)
        val userSource = LoginUserDataSource()
        val userRepository: LoginUserRepository = LoginUserRepositoryImpl(userSource)
        val getFirstAppLaunchedUseCase: GetFirstAppLaunchedUseCase =
            GetFirstAppLaunchedUseCaseImpl(userRepository)
        val saveFirstAppLaunchedUseCase: SaveFirstAppLaunchedUseCase =
            SaveFirstAppLaunchedUseCaseImpl(userRepository)

        val userArticlesRepository =
            UserArticlesRepositoryImpl(userArticlesSource)

        val factory =
            MultiUiViewModelFactory(
                this.application,
                authStateRepository,
                userInfoRepository,
                sessionRepository,
                connectFlavors,
                userRepository,
                getFirstAppLaunchedUseCase,
                saveFirstAppLaunchedUseCase,
                userArticlesRepository,
            )

        // The same auth-state repository that the view model gets is also handed to
        // PeriphericalManager's singleton.
        PeriphericalManager
            .getInstance()
            .setAuthStateSource(authStateRepository)

        // ViewModelProvider returns the existing LoginViewModel across configuration changes, so
        // the factory is only used when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)

        viewModel.initialiseAuthService()
        viewModel.removeSessionWithoutPin()

        // A PIN reset arrives with PIN_RESTORE set to true and the user id in USER_ID_PIN, which
        // reads as 0 when absent. That user is removed before the carousel list is requested.
        pinRestore = intent.getBooleanExtra("PIN_RESTORE", false)
        val userId = intent.getLongExtra("USER_ID_PIN", 0)
        if (pinRestore) {
            comeFromResetPin = true
            userDeletedFromPin(userId)
        }
        loadCarouselUsers()
        // Observers are registered before the binding is inflated. LiveData delivers to them only
        // once the activity is started, and by then the binding exists.
        initObservables()

        // May finish this activity when the launcher opened it on top of an existing task; the
        // rest of onCreate still runs.
        checkIfActivityWasNotTheFirstInTheStack(intent)

        customLogger.writeDataInDocument(LoginType, getString(R.string.custom_logger_application_build_type, "release"))

        // The binding must be set before setContentView, initListener and initListenerOnline,
        // which all use it.
        activityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)
        securePreferences = UnoiApplication.securePreferences

        addBehaviorWhenClosingAppFromRecent()

        setContentView(activityLoginBinding.root)
        UnoiApplication.getInstance()?.initSDK()

        changeScreenOrientationAtStart()
        changeLoginLanguage()

        initListener()
        setVersion()

        CronoLocalSession.disableLocalSessionExpiration()
        initListenerOnline()

        // The current reachability status and the current user are attached to Crashlytics as keys
        // for later crash reports.
        val reachableStatus = CronoReachability.sharedInstance().reachableStatus
        CrashlyticsManager.setCrashlyticsKeyValues(reachableStatus)
        CrashlyticsManager.setActualUserKeyValue()
        updateHomeScreenWidget()
    }

    /**
     * The list arrives asynchronously through the userPageItemList observer, which builds the
     * carousel.
     */
    private fun loadCarouselUsers() {
        viewModel.getUserPageLoggedList()
    }

    private fun initObservables() {
        // An ended session with an empty message, such as the one from the first-launch dialog,
        // restarts the auth check. Any other message is shown as an error toast and nothing else
        // happens.
        viewModel.getnotifyEndSession().observe(this) { state ->
            when (state) {
                is SessionState.SessionEnded -> {
                    if (state.message == "") {
                        viewModel.checkAuthStatusAuthentication()
                    } else {
                        DialogUtils.showToast(this, state.message, DialogUtils.ToastType.Error)
                    }
                }
                else -> {}
            }
        }
        // The triple carries the name, the token and a flag. When the flag is false the
        // first-launch dialog is shown instead, and the stored name and token are left unchanged.
        viewModel.userName.observe(this) { result ->
            if (!result.third) {
                showDialogFirstAppLaunched()
            } else {
                userName = result.first
                accessToken = result.second
                viewModel.getInfoUserFromSIFServices(userName)
            }
        }

        // Reads the three reference ids from the view model, treating null as empty, and builds
        // the prefs key from them before branching on the status text.
        viewModel.statusFromSif.observe(this) { result ->
            var articleValue: String = viewModel.schoolLevelSessionRefId ?: ""
            var dataLocal: String = viewModel.roleRefId ?: ""
            var prefsValue: String = viewModel.personRefId ?: ""
            // True only when all three ids are set; for example, a missing role id makes it false
            // even if the other two are present.
            val isAllowUserNameNull = articleValue.isNotEmpty() && dataLocal.isNotEmpty() && prefsValue.isNotEmpty()
            val uniqueKey =
                viewModel.buildArticlePrefsKey(
                    prefsValue,
                    articleValue,
                    dataLocal,
                )
            // Status strings not listed here are ignored.
            when (result) {
                "successSession" -> {
                    if (articleValue.isEmpty() || dataLocal.isEmpty() || prefsValue.isEmpty()) {
                        viewModel.setAccessToken(accessToken)

                        viewModel.attemptLogin(userName)
                        updateHomeScreenWidget()
                    } else {
                        viewModel.setAccessToken(accessToken)

                        viewModel.attemptLogin(userName)
                        updateHomeScreenWidget()
                    }
                }
                "noInternetConnection" -> {
                    // getOrNull guards against a position past the end of the list. With two users
                    // and userPosition 3, the item is null and the no-internet toast is shown,
                    // while a real stored user gets the offline PIN screen instead.
                    val item = userPageItemList.getOrNull(userPosition)
                    if (item != null && !item.fakeUser) {
                        launchPinActivityForUser(item)
                    } else {
                        DialogUtils.showToast(this, getString(R.string.VALIDATION_NO_INTERNET_ERROR_MESSAGE), DialogUtils.ToastType.Error)
                    }
                }
                "failedSession" -> {
                    // Ends the session with the not-configured alert, which the SessionEnded
                    // observer shows as a toast.
                    viewModel.startEndSession(LanguageManager.sharedInstance().localize(R.string.alertUserNotConfigured))
                }
                "INVALID_ARTICLE" -> {
                    DialogUtils.showToast(
                        applicationContext,
                        LanguageManager.sharedInstance().localize(R.string.INVALID_ARTICLE_ERROR),
                        DialogUtils.ToastType.Error,
                    )

                    // Starts a fresh LoginActivity in a new, cleared task, so this instance and
                    // the rest of the back stack are removed.
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                "logoutOffline", "logoutOnline" -> {
                    // With an incomplete set of ids the key is not checked and the enter button
                    // just reruns the auth check. With all three ids, the button is rebound only
                    // when validatePrefsKey accepts the key; otherwise the invalid-article toast
                    // appears and the button keeps its current listener.
                    if (!isAllowUserNameNull) {
                        activityLoginBinding.activityLoginBtnEnter.setOnClickListener {
                            viewModel.checkAuthStatusAuthentication()
                        }
                        return@observe
                    }
                    if (viewModel.validatePrefsKey(uniqueKey)) {
                        activityLoginBinding.activityLoginBtnEnter.setOnClickListener {
                            viewModel.checkAuthStatusAuthentication()
                        }
                    } else {
                        DialogUtils.showToast(
                            this,
                            LanguageManager.sharedInstance().localize(R.string.INVALID_ARTICLE_ERROR),
                            DialogUtils.ToastType.Error,
                        )
                    }
                }
            }
        }

        viewModel.preferredUserNameError.observe(this) {
            viewModel.startEndSession(LanguageManager.sharedInstance().localize(R.string.alertUserNotConfigured))
        }

        viewModel.schoolActiveError.observe(this) {
            viewModel.startEndSession(LanguageManager.sharedInstance().localize(R.string.INVALID_SCHOOL_SESSION))
        }

        // Each new list replaces the local copy, is handed back to the view model, and rebuilds
        // the adapter, which returns the carousel to its starting user.
        viewModel.userPageItemList.observe(this) {
            setVisibilityCarrousel()
            userPageItemList = it.toMutableList()
            viewModel.loadUserLoggedList(userPageItemList)
            initCarrouselAdapterSetUser()
        }

        viewModel.loadUsers.observe(this) {
            isEmptyUserStorage = it
        }

        // Only a confirmation for a deletion started from the confirm dialog is handled. The item
        // is taken and cleared first, so a repeated emission does nothing, and on false the item
        // stays in the carousel.
        viewModel.deletePinUserFromCarousel.observe(this) { isDeleted ->
            val userPageItem = pendingDeletedUserPageItem ?: return@observe
            pendingDeletedUserPageItem = null
            if (isDeleted) {
                userPageItem.identification?.let { userPageItemCarouselPagerAdapter?.updateListCarouselByUserId(it) }
                // The pager keeps its position, so no page is selected: once it has laid out the
                // pages again, the user now on the current one is shown, and that page drawn as current.
                val pager = activityLoginBinding.activityLoginCarouselViewPager!!
                pager.post {
                    refreshUser(pager.currentItem)
                    pager.requestTransform()
                }
            }
        }

        // Both the intent and the request code must be present; otherwise the event is dropped.
        viewModel.startActivityForResultEvent.observe(this) { (target, requestCode) ->
            if (target != null && requestCode != null) {
                startActivityForResult(target, requestCode)
            }
        }

        // initValues resets this flag to false on each start, so only a later true closes the
        // screen.
        viewModel.dashboardActivityIsLaunched.observe(this) {
            if (it) {
                finish()
            }
        }

        viewModel.enableEnterButton.observe(this) {
            // The emitted value is not read: every emission enables the button, undoing the
            // disable done for an offline PIN result.
            activityLoginBinding.activityLoginBtnEnter.isEnabled = true
        }

        viewModel.showLevelSelectionDialog.observe(this) { (dialog, tag) ->
            dialog.show(supportFragmentManager, tag)
        }

        viewModel.showSelectRolDialog.observe(this) { (dialog, tag) ->
            dialog.show(supportFragmentManager, tag)
        }

        viewModel.showNotifyDialog.observe(this) { message ->
            DialogLoading.getProgressDialog(this, message)
        }

        viewModel.showNotifySyncDialog.observe(this) { (message, isModal) ->
            DialogLoading.getProgressDialog(this, message, isModal)
        }

        // A user id of -1 means there is no user to drop from the carousel. In either case the
        // session ends with the localized text for messageId.
        viewModel.showNotifyErrorUserDialog.observe(this) { (messageId, userId) ->
            if (userId != -1L) {
                viewModel.removePinUserFromCarousel(userId)
            }
            viewModel.startEndSession(LanguageManager.sharedInstance().localize(messageId))
        }

        viewModel.notifyBrowserError.observe(this) { message ->
            DialogUtils.showToast(this, message, DialogUtils.ToastType.Error)
        }
    }

    /**
     * A launcher MAIN intent on an activity that is not the task root means the app already has a
     * running task. The notification extras are saved and this copy closes, leaving the existing
     * task in front.
     */
    private fun checkIfActivityWasNotTheFirstInTheStack(intent: Intent) {
        if (!isTaskRoot) {
            val intentAction = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction == Intent.ACTION_MAIN) {
                setNotificationContentToSharedPreferences(intent)

                finish()
            }
        } else {
            // "firstTimeOpenedApp" defaults to true, so a Crono logout is requested only once that
            // flag has been stored as false and no successful logout has been recorded; the logout
            // callback does nothing.
            val isFirstTimeOpeningApp =
                sharedPreferences.getBooleanToSharedPreferences("firstTimeOpenedApp", true)
            val isTherePreviousLogouts =
                sharedPreferences.getBooleanToSharedPreferences("successfulLogoutHasBeenMade")

            if (!isFirstTimeOpeningApp && !isTherePreviousLogouts) {
                val callback = CronoSessionLogoutSuccess { }
                CronoSessionManager.sharedInstance().logout(callback)
            }
        }
    }

    /**
     * The "title" and "body" extras are stored under the same keys, along with the
     * isFromNotification flag; a missing extra is passed on as null.
     */
    private fun setNotificationContentToSharedPreferences(intent: Intent) {
        val message = intent.extras?.getString("title")
        val link = intent.extras?.getString("body")

        sharedPreferences.setBooleanToSharedPreferences("isFromNotification", true)
        sharedPreferences.setStringToSharedPreferences("title", message)
        sharedPreferences.setStringToSharedPreferences("body", link)
    }

    private fun changeScreenOrientationAtStart() {
        // Smartphones are locked to portrait and other devices to landscape.
        requestedOrientation =
            if (this.isSmartphone()) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
    }

    /**
     * Right after a user logout the current language is kept. Otherwise, when a default language
     * is configured, the saved "languageName" is applied, falling back to "es", and without one
     * the device locale's language is used.
     */
    private fun changeLoginLanguage() {
        if (!SyncManagerFragment.isUserLogout) {
            if (CronoConfigurationCaltenor.sharedInstance().defaultLanguage != null) {
                val language = sharedPreferences.getStringToSharedPreferences("languageName", "es")
                LanguageManager.sharedInstance().changeLanguage(language)
            } else {
                val language = Locale.getDefault().language
                LanguageManager.sharedInstance().changeLanguage(language)
            }
        }
        // Only the login screen right after that logout keeps the language.
        SyncManagerFragment.isUserLogout = false
    }

    private fun setVersion() {
        this.activityLoginBinding.activityLoginLabelApplicationVersion.text =
            this.appVersionNumber()
    }

    /**
     * Runs on every onStart, so the texts are localized again after a language change and the
     * dashboard flag is cleared before the next login attempt.
     */
    private fun initValues() {
        activityLoginBinding.activityLoginLabelHelloNewUserText.text =
            LanguageManager.sharedInstance().localize(R.string.HELLO)
        activityLoginBinding.activityLoginLabelHelloText.text =
            LanguageManager.sharedInstance().localize(R.string.HELLO)
        activityLoginBinding.activityLoginBtnEnter.text =
            LanguageManager.sharedInstance().localize(R.string.ACCESS_LOGIN)
        activityLoginBinding.activityLoginLabelAccessMessage.text =
            LanguageManager.sharedInstance().localize(R.string.MESSAGE_LOGIN)

        viewModel.setIsDashboardActivityLaunched(false)

        // Firebase auth setup is started with this activity passed in.
        val firebaseAuthConfig = FirebaseAuthConfig()
        firebaseAuthConfig.authFirebase(this)
    }

    override fun onStart() {
        super.onStart()
        this.initValues()
    }

    override fun onDestroy() {
        // The widget is refreshed before the activity is torn down.
        this.updateHomeScreenWidget()
        super.onDestroy()
    }

    private fun initListener() {
        // Tapping the form background turns off the adapter's delete mode, hides the keyboard and
        // dismisses any toast.
        this.activityLoginBinding.activityLoginContainerMainForm.setOnClickListener { view ->
            userPageItemCarouselPagerAdapter?.setDeleteModeActive(false)
            val imm =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            DialogUtils.hideToast()
        }

        setRegisterOnPageChangeCarouselCallback()
    }

    private fun initListenerOnline() {
        // The statusFromSif observer may later replace this listener; the selected user is taken
        // from the last stored carousel position.
        this.activityLoginBinding.activityLoginBtnEnter.setOnClickListener {
            userPageItemSelected = userPageItemList[userPosition]
            activityLoginBinding.activityLoginProgressIndicatorIsOnlineLoader?.visibility = View.VISIBLE
            // Dispatchers.Main posts the block, so the loader is visible at least until the click
            // handler returns. A still valid stored token is refreshed by the auth check, which
            // then looks the user up in SIF like a new sign-in does.
            CoroutineScope(Dispatchers.Main).launch {
                activityLoginBinding.activityLoginProgressIndicatorIsOnlineLoader?.visibility = View.GONE
                viewModel.checkAuthStatusAuthentication()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for these two codes go to the view model unchanged; PIN results are handled
        // below.
        if (requestCode == 1001 || requestCode == 1002) {
            viewModel.handleActivityResult(requestCode, resultCode, data)
        }

        // Only RESULT_OK with a non-null "pin" extra continues the login. The offline flow also
        // disables the enter button until enableEnterButton fires again.
        if (requestCode == PIN_REQUEST_CODE && resultCode == RESULT_OK) {
            isOffLine = false
            val pin = data?.getStringExtra("pin")
            if (pin != null) {
                viewModel.continueFromActivityResult(pin, isOffLine)
            }
        } else if (requestCode == PIN_REQUEST_CODE_OFFLINE && resultCode == RESULT_OK) {
            this.activityLoginBinding.activityLoginBtnEnter.isEnabled = false
            isOffLine = true
            val pin = data?.getStringExtra("pin")
            if (pin != null) {
                viewModel.continueFromActivityResult(pin, isOffLine)
            }
        }
    }

    /**
     * Este método registra un callback que actualiza el usuario mostrado según la posición del
     * slider del carousel de usuarios
     */
    fun setRegisterOnPageChangeCarouselCallback() {
        // onPageSelected updates the shown user first and then stores the position that the enter
        // button and the no-internet branch read.
        activityLoginBinding.activityLoginCarouselViewPager!!.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        animationStartNeeded = true
                    } else if (animationStartNeeded) {
                        animationStartNeeded = false
                    }
                    super.onPageScrollStateChanged(state)
                }
                override fun onPageSelected(position: Int) {
                    refreshUser(position)
                    userPosition = position

                    super.onPageSelected(position)
                }
            })
    }

    /**
     * Este método permite configurar el adapter del carousel de usuarios correspondiente al carousel que
     * muestra los usuarios en pantalla
     */
    private fun initCarouselAdapter(binding: ActivityLoginBinding) {
        // The adapter wraps the same list object held here, and this activity receives its page
        // and delete clicks.
        userPageItemCarouselPagerAdapter =
            LoggerUsersAdapter(userPageItemList, this@LoginActivity)
        binding.activityLoginContainerCarouselUsersLogged.setSimpleSlider(0.0f, 0.2f, 0.5f)
        binding.activityLoginCarouselViewPager!!.adapter = userPageItemCarouselPagerAdapter
        // ViewPager2 keeps four pages laid out on each side of the current one.
        binding.activityLoginCarouselViewPager!!.offscreenPageLimit = 4
    }

    /**
     * Este método establece el usuario inicial del carousel: el segundo elemento si hay más de uno,
     * o el primero en caso contrario
     */
    private fun setFirstUserInCarousel() {
        // setCurrentItem(1) also fires onPageSelected, which sets userPosition; refreshUser is
        // called directly as well. With a single user the pager is not moved, so userPosition
        // keeps its previous value.
        if (1 < userPageItemList.size) {
            activityLoginBinding.activityLoginCarouselViewPager!!.setCurrentItem(1)
            refreshUser(1)
        } else {
            refreshUser(0)
        }
    }

    /**
     * The item is recorded before the delete calls so that the deletePinUserFromCarousel observer
     * can find it when the view model answers. An item without an identification is still passed
     * to deleteUser.
     */
    private fun userDeleted(userPageItem: UserPageItem?) {
        pendingDeletedUserPageItem = userPageItem
        viewModel.deleteUser(userPageItem)
        userPageItem?.identification?.let { viewModel.removePinUserFromCarousel(it) }
    }

    /**
     * When called from onCreate, no list has arrived yet, so the adapter is still null and only
     * the view model's removal happens.
     */
    private fun userDeletedFromPin(userId: Long?) {
        if (userId != null) {
            viewModel.removeUserLoggedFromPin(userId)
            userPageItemCarouselPagerAdapter?.updateListCarouselByUserId(userId)
        }
    }

    /**
     * A new-user page shows the new-user group and the access message. A stored user shows the
     * logged-user group and a name label built from the name, first surname and login user. The
     * position must be within userPageItemList.
     */
    private fun refreshUser(position: Int) {
        userPageItemSelected = userPageItemList[position]

        if (userPageItemSelected.isNewUser) {
            activityLoginBinding.activityLoginGroupNewUsers.show()
            activityLoginBinding.activityLoginGroupUsersLogged.hide()
            activityLoginBinding.activityLoginLabelHelloText.hide()
            activityLoginBinding.activityLoginLabelHelloNewUserText.show()
            activityLoginBinding.activityLoginLabelAccessMessage.show()
            activityLoginBinding.activityLoginLabelUserName.hide()
        } else {
            activityLoginBinding.activityLoginGroupNewUsers.hide()
            activityLoginBinding.activityLoginGroupUsersLogged.show()
            activityLoginBinding.activityLoginLabelHelloText.hide()
            activityLoginBinding.activityLoginLabelHelloNewUserText.show()
            activityLoginBinding.activityLoginLabelAccessMessage.hide()
            activityLoginBinding.activityLoginLabelUserName.show()
            activityLoginBinding.activityLoginLabelUserName.text =
                getString(
                    R.string.username_name_and_surname,
                    userPageItemSelected.name,
                    userPageItemSelected.surname1,
                    userPageItemSelected.loginUser,
                )
        }
    }

    /**
     * Each call creates a new adapter, replacing any earlier one, and then selects the starting
     * user.
     */
    fun initCarrouselAdapterSetUser() {
        this.initCarouselAdapter(activityLoginBinding)
        this.setFirstUserInCarousel()
    }

    /**
     * Swaps the default user image for the carousel container.
     */
    fun setVisibilityCarrousel() {
        activityLoginBinding.activityLoginImgDefaultUser.hide()
        activityLoginBinding.activityLoginContainerCarouselUsersLogged.show()
    }

    override fun onError() {
    }

    override fun onSuccess() {
    }

    override fun onResume() {
        super.onResume()
        // The class and method names come from the same stack frame and are logged with the login
        // screen constant. On every resume the configuration is reloaded and any open loading
        // dialog is hidden.
        val firstClassName = Thread.currentThread().stackTrace[2].className
        val firstMethodName = Thread.currentThread().stackTrace[2].methodName
        CrashlyticsManager.infoLog(firstClassName, firstMethodName, ScreenConstants.Login)
        UnoiApplication.loadConfigurationFromXML(this)
        DialogLoading.hideCurrentDialog()
        AnalyticsManager.logCurrentScreen(ScreenConstants.Login)
    }

    override fun onStop() {
        super.onStop()
        // Asks the view model for the dashboard flag, whose value is then delivered to the
        // dashboardActivityIsLaunched observer.
        viewModel.getIfDashboardActivityIsLaunched()
        this.updateHomeScreenWidget()
    }

    override fun setOnClickDeleteUser(userPageItem: UserPageItem?) {
        // The confirm dialog opens only for an item in delete mode that is not at position 0;
        // otherwise the pager moves to the tapped item's position.
        if (userPageItem?.deleteMode.isTrue() && (userPageItem == null || userPageItem.position != 0)) {
            userPageItem?.let { confirmDelete(it) }
        } else {
            activityLoginBinding.activityLoginCarouselViewPager?.currentItem = userPageItem?.position.orZero()
        }
    }

    /**
     * Deletion runs only on accept; cancel leaves the carousel as it is.
     */
    private fun confirmDelete(safePageItem: UserPageItem) {
        val dialog = GenericDialog()
        dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.DELETE_USER_LOGIN))
        dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.DELETE_USER_LOGIN_MESSAGE))
        dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES))
        dialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.NO))

        dialog.setListener(object : GenericDialog.GenericDialogListener {
            override fun onAcceptClick() {
                userDeleted(safePageItem)
            }
            override fun onCancelClick() {
            }
        })

        dialog.show(supportFragmentManager, "")
    }

    /**
     * The dialog cannot be dismissed without OK. OK ends the session with an empty message, and
     * the SessionEnded observer then restarts the auth check.
     */
    private fun showDialogFirstAppLaunched() {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_first_app_launched)
            .setMessage(R.string.dialog_text_first_app_launched)
            .setPositiveButton(R.string.OK) { _, _ ->
                viewModel.startEndSession("")
            }
            .setCancelable(false)
            .show()
    }

    /**
     * A new widget object is created on each call. It is called from onCreate, from the
     * successful-session branch, and from onStop and onDestroy.
     */
    private fun updateHomeScreenWidget() {
        val widget = HomeScreenWidgetLastActivities()
        widget.updateWidget(this)
    }

    /**
     * The PIN screen gets the user's names, login, new-user flag and id. Its result comes back
     * under the offline request code, so onActivityResult continues with isOffLine set to true.
     */
    fun launchPinActivityForUser(user: UserPageItem) {
        val intent = Intent(this, PinActivity::class.java).apply {
            putExtra("name", user.name)
            putExtra("surname1", user.surname1)
            putExtra("loginUser", user.loginUser)
            putExtra("isNewUser", user.isNewUser)
            putExtra("userId", user.identification)
        }
        startActivityForResult(intent, PIN_REQUEST_CODE_OFFLINE)
    }
}
