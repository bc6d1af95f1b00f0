/*
 * Runs a user login. attemptLogin sends the username and encrypted PIN to the session manager, and
 * the reply is handled on the main thread: it either launches the PIN activity or moves on to
 * error, company, role and level checks. The steps share state through fields: cronoSession, pin,
 * hasRoles, admin, resultSession and accessToken. Once a role and level are set,
 * downloadConfigFile hands off to the peripherals manager, and this class, as the processor
 * callback, resumes in onFinishProcessPeripherals. continueWithLogin then saves the session, loads
 * content, checks the article and starts the main activity. All UI goes through
 * LoginHelperListener.
 */
package com.caltenor.multiui.views.common.login

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.caltenor.common.constants.FirebaseAnalyticsUserProperty
import com.caltenor.common.extension.isSmartphone
import com.caltenor.common.extension.isTablet
import com.caltenor.common.extension.isCompanyAllowedInFariasCustomization
import com.caltenor.common.extension.isCompanyAllowedInEducate
import com.caltenor.common.extension.isCompanyAllowedInCompartir
import com.caltenor.common.extension.isCompanyAllowedInKepler
import com.caltenor.common.extension.isCompanyAllowedInUnoi
import com.caltenor.common.extension.isCompanyAllowedInCrescemos
import com.caltenor.common.extension.encryptString
import com.caltenor.common.logger.FirebaseMessagingType
import com.caltenor.common.utils.CustomLogger
import com.caltenor.common.utils.SharedPreferencesRepository
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.content.CronoNewsManager
import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.core.system.CronoSystemInfo
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.core.utils.CronoUtils
import com.caltenor.crono.entities.CronoError
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoLevel
import com.caltenor.crono.entities.user.CronoRole
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.crono.stats.exceptions.CaltenorBINotDefinedException
import com.caltenor.crono.synchronization.CronoReachability
import com.caltenor.crono.synchronization.entities.processes.CronoPeripheralsProcessor
import com.caltenor.crono.synchronization.entities.processes.CronoPeripheralsProcessorProtocol
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.data.repository.LoginUserRepository
import com.caltenor.multiui.data.repository.RaRepository
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.login.manager.PeriphericalManager
import com.caltenor.multiui.views.common.login.presentation.ui.PinActivity
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.common.dialog.LevelSelectionDialog
import com.caltenor.multiui.views.tablet.common.dialog.SelectRolDialog
import com.caltenor.multiui.views.tablet.kinder.KinderMainActivity
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity
import com.caltenor.multiui.views.tablet.profesor.dashboard.DashboardProfesorFragment
import com.caltenor.utils.CronoSecurityUtil

import java.util.ArrayList
import java.util.HashSet

import kotlin.Lazy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent.inject

/**
 * Has the same text as the tag literal passed in createAlertChoosingRole.
 */
internal const val TAG_ROL_SELECTION = "Seleccion de rol"

/**
 * Has the same text as the tag literal passed in createAlertChoosingStage.
 */
internal const val TAG_LEVEL_SELECTION = "Selección de nivel"

/**
 * Source type values; attemptLogin sends the same strings as literals, TAB on tablets and SAM on
 * smartphones.
 */
const val DEVICE_TAB = "TAB"

const val DEVICE_SAM = "SAM"

/**
 * Has the same value as the request code that attemptLogin passes when it launches the PIN
 * activity.
 */
const val PIN_REQUEST_CODE = 1234

class LoginHelper(
    private val context: Context, private var isRemember: Boolean,
    private val listener: LoginHelperListener,
    private val loginUserRepository: LoginUserRepository
) : CronoPeripheralsProcessorProtocol {

    /**
     * The PIN before encryption. It is loaded from secure preferences when remembering, replaced
     * by the PIN flow, and written back under "pin" in continueToMainMenu.
     */
    private var pin: String? = null
    /**
     * Sent to loginUsername. It is updated only when pin is non-null, so it can keep an earlier
     * value or stay null.
     */
    private var encryptedPin: String? = null
    private var username: String? = null
    /**
     * Assigned in checkRoleLogin. saveSession, checkMultilevelUser, continueToMainMenu and
     * goMainMenu all read it, so calling them before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultSession: CronoSession
    private var isOfflineMode = false
    /**
     * Set to true by goMainMenu right after startActivity; the getter and setter below let the
     * host read or reset it.
     */
    private var isDashboardActivityLaunched = false
    /**
     * Never assigned inside this class. When it is null, hasUserValidArticle receives the text
     * "null" because of toString, and configurePeripherals receives null.
     */
    var accessToken: String? = null

    /**
     * Starts as an empty session. attemptLogin replaces it with the server's session, and
     * continueFromActivityResult replaces it with the current session when working offline.
     */
    private var cronoSession = CronoSession()
    /**
     * Koin lazy injection; the logger is resolved on the first access to value.
     */
    private val customLogger: Lazy<CustomLogger> = inject(CustomLogger::class.java)
    private val sharedPreferences: Lazy<SharedPreferencesRepository> =
        inject(SharedPreferencesRepository::class.java)
    /**
     * hasRoles records whether the role dialog was shown, and admin records whether role 26 was
     * picked in it; checkRoleLogin combines the two.
     */
    private var hasRoles = false
    private var admin = false

    fun getIfDashboardActivityIsLaunched(): Boolean {
        return isDashboardActivityLaunched
    }

    fun setIsDashboardActivityLaunched(isDashboardActivityLaunched: Boolean) {
        this.isDashboardActivityLaunched = isDashboardActivityLaunched
    }

    /**
     * @param username login user
     */
    fun attemptLogin(username: String?) {

        // Kept so that checkRoleLogin can fill in loginUser when the session lacks one.
        this.username = username

        val securePreferences = UnoiApplication.securePreferences
        // A null or empty pin, null being the initial value, triggers loading the remembered PIN.
        if (isRemember && pin.isNullOrEmpty()) {
            pin = securePreferences?.getString("pin")
        }

        // Encrypts only when a PIN exists; otherwise encryptedPin keeps its previous value.
        pin?.let { encryptedPin = it.encryptString() }
        // An empty or null username is rejected with userId -1, before any network call.
        if (TextUtils.isEmpty(username)) {
            listener.notifyError(R.string.error_incorrect_login, -1)
        } else {

            CronoStorageManager.sharedInstance()
            this.listener.notifyDialog(
                LanguageManager.sharedInstance().localize(R.string.VALIDATING_USER)
            )

            var sourceType: String = "TAB"

            if (context.isSmartphone()) {
                sourceType = "SAM"
            }
            // The callback runs on whatever thread the session manager chooses, so
            // mainHandler.post moves the handling onto the main thread, where dialogs and
            // activities can be started.
            CronoSessionManager.sharedInstance().loginUsername(username, encryptedPin, sourceType, "compartir") { session, server, e ->

                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post() {
                    try {
                        // A null session throws here and lands in the catch below, which records
                        // it to Crashlytics, hides the loading dialog and reports a login error.
                        cronoSession = session!!
                        val pin = CronoStorageManager.sharedInstance().getPinForUser(cronoSession.user.identification)
                        val adminSchool = cronoSession.user.isAdminSchool

                        // With no stored PIN, the PIN activity opens with true; for a school admin
                        // with no error it opens with false. Otherwise the stored identity and PIN
                        // are set and login continues, passing any server error along.
                        // continueFromActivityResult is the entry point for resuming after the PIN
                        // activity.
                        if(pin == null) {
                            val intent = PinActivity.createIntent(context, session.user.name, session.user.surname1, session.user.loginUser, true, session.user.identification)
                            this.listener.launchPinStartActivityForResult(intent, 1234)
                        } else if (adminSchool && e == null) {
                            val intent = PinActivity.createIntent(context, session.user.name, session.user.surname1, session.user.loginUser, false, session.user.identification)
                            this.listener.launchPinStartActivityForResult(intent, 1234)
                        } else {
                            CronoStorageManager.sharedInstance().setIdentPinUser(session.user.identification)
                            CronoStorageManager.sharedInstance().setPinUser(pin)
                            continueIfPinAlreadyCreated(cronoSession, pin, e)
                        }
                    }catch (ex: Exception){
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        DialogLoading.hideCurrentDialog()
                        listener.notifyError(R.string.error_incorrect_login, -1)
                    }
                }
            }

        }

    }

    /**
     * Resumes after the PIN activity. In offline mode the current session must exist, or !!
     * throws. The error is passed as null, so the error mapping is skipped.
     */
    fun continueFromActivityResult(pin: String, isOffLine: Boolean) {
        isOfflineMode = isOffLine
        if (isOffLine) {
            cronoSession = CronoSessionManager.sharedInstance().currentSession!!
        }
        continueIfPinAlreadyCreated(cronoSession,pin , null)
    }

    /**
     * Stores the PIN on the session user, hides the loading dialog, then either maps a server
     * error to a message or runs the level, company and role checks. Code 300002 and any unlisted
     * code show the same message.
     */
    private fun continueIfPinAlreadyCreated(session: CronoSession, pin: String?, error: CronoError?) {

        session.user.setPin(pin)
        this.pin = pin

        DialogLoading.hideCurrentDialog()

        if (error != null) {
            when (error.code) {
                300001 -> {
                    listener.notifyError(R.string.VALIDATION_ERROR_MESSAGE, session.user.identification)
                }
                300002 -> {
                    listener.notifyError(R.string.alertUserNotConfigured, session.user.identification)
                }
                300005 -> {
                    listener.notifyError(R.string.VALIDATION_NO_INTERNET_ERROR_MESSAGE, session.user.identification)
                }
                else -> {
                    listener.notifyError(R.string.alertUserNotConfigured, session.user.identification)
                }
            }
        } else {

            // A session with no active level stops here with an error.
            if (!session.hasOneOrMoreLevelActive()) {
                listener.notifyError(R.string.alertUserNotConfigured, session.user.identification)
            } else {

                // checkCompanyId has already notified the error when it returns true, so this only
                // stops the flow.
                if (checkCompanyId(session, false)) return
                // Must run before the role checks below, because they all read session.user.roles.
                assignUserRoles(session)
                if (context.isSmartphone()) {
                    // On a smartphone, a user with at least one role for whom
                    // checkLoggedRoleIsAdmin holds is rejected.
                    if ((1 <= session.user.roles.size && checkLoggedRoleIsAdmin(session))) {
                        listener.notifyError(R.string.VALIDATION_ERROR_MESSAGE, session.user.identification)
                        return
                    }
                }
                // When the role dialog is shown, the flow pauses until a role is picked;
                // cancelling only re-enables the enter button.
                if (session.user.checkShowRole(session.user.roles)) {
                    hasRoles = true
                    createAlertChoosingRole(session.user.roles, session, object :
                        SelectRolDialog.RoleSelect {
                        override fun RolSelect(isAdmin: Boolean) {
                            admin = isAdmin
                            checkRoleLogin(session)
                        }
                    })
                } else {
                    hasRoles = false
                    checkRoleLogin(session)
                }
            }

        }
    }
    
    /**
     * Picks the main role and publishes the session. The admin path runs when
     * checkLoggedRoleIsAdmin holds and either no dialog was shown or role 26 was picked: it
     * activates the level that has the admin school role and sets main role 26. Otherwise role 18
     * is set. Example: hasRoles true and admin false takes the else branch, so role 18.
     */
    fun checkRoleLogin(session: CronoSession) {
        if (checkLoggedRoleIsAdmin(session) && (!hasRoles || admin)) {
            if (checkLoggedRoleIsAdmin(session) || (hasRoles && admin)) {
                session.findLevelWithAdminSchoolRoleAndSetActive()
                // Rechecked because activating a different level can change the result.
                if (!checkLoggedRoleIsAdmin(session)) {
                    listener.notifyError(R.string.VALIDATION_ERROR_MESSAGE, session.user.identification)
                    return
                }
                val cronoRoleIdentifier = 26L
                session.setLoggedMainRoleFrom(session.user.roles, cronoRoleIdentifier)
            }
        } else {
            // With several levels, at least one of them must have a teacher or student role.
            if (session.hasMoreThanOneLevel() && !session.hasLevelWithTeacherOrStudent()) {
                listener.notifyError(R.string.VALIDATION_ERROR_MESSAGE, session.user.identification)
                return
            }
            val cronoRoleIdentifier = 18L
            session.setLoggedMainRoleFrom(session.user.roles, cronoRoleIdentifier)

        }

        resultSession = session

        // Falls back to the username typed in attemptLogin when the server left loginUser empty.
        if (resultSession.user.loginUser.isNullOrEmpty()){
            resultSession.user.loginUser = username
        }

        // The global session has to be set before the configuration loads and before the level
        // check that follows.
        UnoiApplication.sessionActive = resultSession

        UnoiApplication.loadConfigurationFromXML(context)
        checkMultilevelUser()
    }


    /**
     * @param session Logged session
     */
    private fun assignUserRoles(session: CronoSession) {

        // Collects roles 16, 18 and 26 from levels whose school period is active, dropping 26 on
        // smartphones. The HashSet merges a role found in several levels using CronoRole's
        // equality, so the list order is not fixed. With no active level, the user is given an
        // empty list.
        val cronoRoleSet = HashSet<CronoRole>()
        val cronoRoleList = ArrayList<CronoRole>()

        if (session.hasOneOrMoreLevelActive()) {

            for (cronoLevel in session.levels) {

                if (cronoLevel.isSchoolPeriodActive) {
                    val cronoRoles = cronoLevel.roles

                    val filteredRoles = ArrayList<CronoRole>()

                    for (cronoRole in cronoRoles) {
                        if (checkUserRol(cronoRole) && isAdminInSmartphone(cronoRole)) {
                            filteredRoles.add(cronoRole)
                        }
                    }

                    cronoRoleSet.addAll(filteredRoles)
                }
            }

            cronoRoleList.addAll(cronoRoleSet)

        }
        session.user.roles = cronoRoleList
    }

    /**
     * @param cronoRole Logged Role User
     */

    private fun isAdminInSmartphone(cronoRole: CronoRole): Boolean {
        // True on tablets, and on smartphones for any role except 26. Example: smartphone with
        // role 26 gives false.
        return (context.isSmartphone() && cronoRole.identification != 26) || context.isTablet()
    }

    /**
     * @param cronoRole Logged Role User
     */

    private fun checkUserRol(cronoRole: CronoRole): Boolean {
        return cronoRole.identification == 18 || cronoRole.identification == 16 || cronoRole.identification == 26
    }

    /**
     * @param session Logged session, skipCheckCompanyId Boolean
     */

    private fun checkCompanyId(session: CronoSession, skipCheckCompanyId: Boolean): Boolean {

        // Applies only when the app package matches one of six listed names. For each, the company
        // ID is taken from the first level, or from the active level when there are no levels, and
        // tested with that package's allowed check. In any other package, or when
        // skipCheckCompanyId is true, it returns false.
        var isError = false

        if (!skipCheckCompanyId) {

            if ("com.caltenor.fariasbrito" == context.packageName) {

                val levels: ArrayList<CronoLevel> = session.levels
                val companyId = if (levels.isNotEmpty()) {
                    session.levels[0].schoolCompanyId
                } else {
                    session.activeLevel.schoolCompanyId
                }

                if (!companyId.isCompanyAllowedInFariasCustomization()) {
                    listener.notifyError(R.string.VALIDATION_ERROR_MESSAGE, session.user.identification)
                    isError = true
                }
            }

            if ("com.ameu8.educate" == context.packageName) {
                val levels: ArrayList<CronoLevel> = session.levels
                val companyId = if (levels.isNotEmpty()) {
                    session.levels.first().schoolCompanyId
                } else {
                    session.activeLevel.schoolCompanyId
                }

                if (!companyId.isCompanyAllowedInEducate()) {
                    listener.notifyError(R.string.VALIDATION_ERROR_MESSAGE, session.user.identification)
                    isError = true
                }
            }

            if ("com.caltenor.multiui.compartir" == context.packageName) {
                val levels: ArrayList<CronoLevel> = session.levels
                val companyId = if (levels.isNotEmpty()) {
                    session.levels.first().schoolCompanyId
                } else {
                    session.activeLevel.schoolCompanyId
                }

                if (!companyId.isCompanyAllowedInCompartir()) {
                    this.listener.notifyError(R.string.VALIDATION_ERROR_MESSAGE, session.user.identification)
                    isError = true
                }
            }

            if ("com.caltenor.kepler" == context.packageName) {
                val levels: ArrayList<CronoLevel> = session.levels
                val companyId = if (levels.isNotEmpty()) {
                    session.levels.first().schoolCompanyId
                } else {
                    session.activeLevel.schoolCompanyId
                }

                if (!companyId.isCompanyAllowedInKepler()) {
                    this.listener.notifyError(R.string.VALIDATION_ERROR_MESSAGE, session.user.identification)
                    isError = true
                }
            }

            if ("com.caltenor.multiui.unoi" == context.packageName) {
                val levels: ArrayList<CronoLevel> = session.levels
                val companyId = if (levels.isNotEmpty()) {
                    session.levels.first().schoolCompanyId
                } else {
                    session.activeLevel.schoolCompanyId
                }

                if (!companyId.isCompanyAllowedInUnoi()) {
                    this.listener.notifyError(R.string.VALIDATION_ERROR_MESSAGE, session.user.identification)
                    isError = true
                }
            }

            if ("com.caltenor.multiui.crescemos" == context.packageName) {
                val levels: ArrayList<CronoLevel> = session.levels
                val companyId = if (levels.isNotEmpty()) {
                    session.levels.first().schoolCompanyId
                } else {
                    session.activeLevel.schoolCompanyId
                }

                if (!companyId.isCompanyAllowedInCrescemos()) {
                    this.listener.notifyError(R.string.VALIDATION_ERROR_MESSAGE, session.user.identification)
                    isError = true
                }
            }
        }
        return isError
    }

    /**
     * Sets the source type by device, saves the session, shows the sync dialog and loads content
     * asynchronously. When loading finishes, the callback calls the suspending hasUserValidArticle
     * on the main dispatcher, then goes to the main menu or reports an invalid article.
     */
    private fun continueWithLogin() {

        if (context.isSmartphone()) {
            CronoSystemInfo.setSourceType("android")
        } else {
            CronoSystemInfo.setSourceType("androidt")
        }

        CronoSystemInfo.setAppName("compartir")
        CronoSystemInfo.appVersion = "5.5.4"

        // Has to run before loading content, because it activates the session and parses the
        // configuration.
        saveSession()

        val contentCamc100c300 = CronoContent.sharedInstance()

        val callback = CronoContent.CronoContentListener {
            CoroutineScope(Dispatchers.Main).launch {
                if (listener.hasUserValidArticle(resultSession, accessToken.toString())) {
                    continueToMainMenu()
                } else {
                    listener.onInvalidArticleDetected()
                }
            }
        }

        this.listener.notifySyncDialog(
            LanguageManager.sharedInstance().localize(R.string.sync_status_synchronizing),
            LanguageManager.sharedInstance().localize(R.string.ALERT_BATTERY_LOW)
        )
        contentCamc100c300.asyncLoadContent(callback)

    }

    /**
     * Can also be reached from the optional update dialog. It needs UnoiApplication.sessionActive,
     * which checkRoleLogin sets, and reports a login error without it. It merges the avatar,
     * gender and sync fields again and refreshes the last-accessed time before activating the
     * session once more.
     */
    fun continueToMainMenu() {

        val securePreferences = UnoiApplication.securePreferences
        val sessionActive = UnoiApplication.sessionActive

        if (sessionActive != null) {

            val cronoContent = CronoContent.sharedInstance()
            val user = cronoContent.getUser(resultSession.user.identification)

            if (user != null) {
                resultSession.user.innerNameIconFace = user.innerNameIconFace
                resultSession.user.urlIconFace = user.urlIconFace
                resultSession.user.gender = user.gender
            }

            val cronoSession =
                CronoSessionManager.sharedInstance().getSessionOfUser(resultSession.user)

            if (cronoSession != null) {

                resultSession.lastSynchronization = cronoSession.lastSynchronization
                resultSession.lastNameSynchronizationDevice =
                    cronoSession.lastNameSynchronizationDevice
            }

            resultSession.setLastAccessed(CronoUtils.currentTimestamp());
            CronoSessionManager.sharedInstance().setActiveSession(resultSession)

            // The PIN is stored under "pin", where attemptLogin reads it back, only when remember
            // is off and the current role is 16.
            if (!isRemember) {
                if (16 == CronoSessionManager.sharedInstance().currentSession.loggedRole.identification) {
                    if (securePreferences != null) {
                        securePreferences.put(
                            "pin",
                            pin
                        )
                    }
                }
            }

            // When raAvailable is set, RA data is fetched on the default dispatcher and goMainMenu
            // runs after it. trackLoginTime below does not wait for that fetch, so it can run
            // before the main menu opens.
            if (CronoConfigurationCaltenor.sharedInstance().raAvailable) {
                MainScope().launch {
                    withContext(Dispatchers.Default) {
                        val repository = RaRepository(context, CronoSessionManager.sharedInstance().currentSession)
                        repository.getRAdata()
                    }
                    goMainMenu()
                }
            } else {
                goMainMenu()
            }

            try {
                CronoManagerStats.sharedInstance().trackLoginTime()
            } catch (e: CaltenorBINotDefinedException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        } else {
            DialogLoading.hideCurrentDialog()
            listener.notifyError(R.string.error_incorrect_login, -1)
        }

    }

    /**
     * Send Main Menu
     */

    private fun goMainMenu(){
        // Picks SmartphoneActivity on phones, KinderMainActivity when isKinder is true, and
        // ProfesorMainActivity otherwise. Before starting it, this method subscribes to the
        // messaging topic, clears the logout and first-launch flags, and sets Crashlytics keys and
        // Analytics user data.
        AnalyticsManager.logCustomEvent(AnalyticsManager.EventType.SIGN_UP, CronoSessionManager.sharedInstance().currentSession.school.country,CronoSessionManager.sharedInstance().currentSession.loggedRole.name)
        DashboardProfesorFragment.call = true
        var activityClass: Class<*>? = null

        if (context.isSmartphone()) {
            activityClass = SmartphoneActivity::class.java
        } else {
            if (UnoiApplication.isKinder()) {
                activityClass = KinderMainActivity::class.java
            } else {
                activityClass = ProfesorMainActivity::class.java
            }
        }
        subscribeToFirebaseMessagingTopic()

        sharedPreferences.value.setBooleanToSharedPreferences("successfulLogoutHasBeenMade", false)
        sharedPreferences.value.setBooleanToSharedPreferences("firstTimeOpenedApp", false)

        val reachableStatus = CronoReachability.sharedInstance().getReachableStatus()

        CrashlyticsManager.setCrashlyticsKeyValues(
            reachableStatus,
            resultSession.user.loginUser,
            resultSession.user.name,
            resultSession.school.schoolId.toString(),
            resultSession.activeLevel.identification.toString(),
            resultSession.school.countryId.toString(),
            resultSession.activeLevel.schoolCompanyId.toString(),
            resultSession.loggedRole.identification.toString(),
            resultSession.user.identification.toString()
        )

        CrashlyticsManager.setActualUserKeyValue()
        AnalyticsManager.setUserID(resultSession.user.identification.toString())
        AnalyticsManager.setUserProperty(
            FirebaseAnalyticsUserProperty.ROLE,
            resultSession.loggedRole.name
        )

        val intent = Intent(context, activityClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val securePreferences = UnoiApplication.securePreferences

        securePreferences?.put("FROM_LOGIN", true)
        // FLAG_ACTIVITY_NEW_TASK is needed because the held context is a plain Context, which may
        // not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        isDashboardActivityLaunched = true
    }

    private fun subscribeToFirebaseMessagingTopic() {
        // The topic name is the active level's school company ID written as decimal text, read
        // from the session in storage.
        val companyId = CronoStorageManager.sharedInstance().loadActiveSession().activeLevel.schoolCompanyId
        FirebaseMessaging.getInstance().subscribeToTopic(companyId.toString())
        customLogger.value.writeDataInDocument(
            FirebaseMessagingType,
            customLogger.value.provideContext().getString(R.string.subscribe_firebase_topic, CronoStorageManager.sharedInstance().loadActiveSession().activeLevel.schoolCompanyId.toString())
        )

    }

    /**
     * @param session
     */

    private fun downloadConfigFile(session: CronoSession?) {
        // Registers this object as the peripherals callback under a fresh identifier, then asks
        // PeriphericalManager to configure peripherals for the company and country. The result
        // comes back in onFinishProcessPeripherals. If the session, active level or school is
        // null, nothing is configured.
        CronoPeripheralsProcessor.sharedInstance().setValues(
            CronoSecurityUtil.generateIdentificationLessStrong(),
            this
        )
        val periphericalManager = PeriphericalManager.getInstance();

        session?.let { currentSession ->
            currentSession.activeLevel?.let { activeLevel ->
                activeLevel.schoolCompanyId.let { companyId ->
                    currentSession.school?.let { school ->
                        periphericalManager.configurePeripherals(
                            companyId,
                            school.countryId,
                            accessToken,
                            this
                        )
                    }
                }
            }
        }
    }

    /**
     * @param levels
     */

    private fun createAlertChoosingStage(levels: ArrayList<CronoLevel>) {
        // Choosing a level makes it active on resultSession, sets role 18 as the main role and
        // starts the peripherals configuration. Cancelling only re-enables the enter button. Any
        // exception is recorded.
        try {
            val fragmentDialog = LevelSelectionDialog.newInstance()
            fragmentDialog.levels = levels
            fragmentDialog.listener = (object :
                LevelSelectionDialog.CronoLevelSelectionListener {
                override fun cronoLevelSelected(cronoLevel: CronoLevel) {

                    val session = resultSession
                    session.setUserActiveLevel(cronoLevel)
                    val cronoRoleIdentifier = 18L
                    session.setLoggedMainRoleFrom(session.user.roles, cronoRoleIdentifier)
                    downloadConfigFile(session)

                }

                override fun onCancelDialog() {
                    listener.enableEnterButton()
                }

            })
            this.listener.showLevelSelectionDialog(fragmentDialog, "Selección de nivel")

        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * @param roles
     * @param session
     * @param roleSelect
     */

    private fun createAlertChoosingRole(
        roles: ArrayList<CronoRole>,
        session: CronoSession,
        roleSelect: SelectRolDialog.RoleSelect
    ) {
        // Only roles 16, 26 and 18 are offered. The chosen role is set on the current session if
        // one exists, otherwise on the given session. roleSelect is then told whether role 26 was
        // chosen; a null choice counts as not 26.
        try{

            val fragmentDialog = SelectRolDialog.newInstance()
            val list = ArrayList<CronoRole>()

            roles.forEach{
                if (16 == it.identification || 26 == it.identification || 18 == it.identification)
                    list.add(it)
            }
            fragmentDialog.setRoles(list)
            fragmentDialog.setRoleSelectListener(object :
                SelectRolDialog.CronoRoleSelect {
                override fun cronoRoleSelected(cronoLevel: CronoRole?) {

                    if(CronoSessionManager.sharedInstance().currentSession !== null) {
                        CronoSessionManager.sharedInstance().currentSession.setLoggedMainRole(cronoLevel)
                    } else {
                        session.setLoggedMainRole(cronoLevel)
                    }

                    if (cronoLevel != null && 26 == cronoLevel.identification) {
                        roleSelect.RolSelect(true)
                    } else {
                        roleSelect.RolSelect(false)
                    }
                }

                override fun onCancelDialog() {
                    listener.enableEnterButton()
                }

            })
            this.listener.showSelectRolDialog(fragmentDialog, "Seleccion de rol")
        } catch (ex: Exception){
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Brings avatar and gender fields from the content store and sync timestamps from the stored
     * session, then activates the session, parses the configuration, records the logged user and
     * loads news.
     */
    private fun saveSession() {

        val cronoContent = CronoContent.sharedInstance()
        val user = cronoContent.getUser(resultSession.user.identification)

        if (user != null) {
            resultSession.user.innerNameIconFace = user.innerNameIconFace
            resultSession.user.urlIconFace = user.urlIconFace
            resultSession.user.gender = user.gender
        }

        val cronoSession = CronoSessionManager.sharedInstance().getSessionOfUser(resultSession.user)

        if (cronoSession != null) {
            resultSession.lastSynchronization = cronoSession.lastSynchronization
            resultSession.lastNameSynchronizationDevice = cronoSession.lastNameSynchronizationDevice
        }

        resultSession.setLastAccessed(CronoUtils.currentTimestamp());
        CronoSessionManager.sharedInstance().setActiveSession(resultSession)

        CronoConfigurationCaltenor.sharedInstance().parseConfigurationFromDefaultPath()

        loginUserRepository.addUserLogged(resultSession.user)

        loadNewsForUser(resultSession.user)

        val classes: ArrayList<CronoClass>

        // Role 26 gets classes across all levels; any other role gets classes for the active level
        // only. A null result throws because of !!.
        if (26 != CronoSessionManager.sharedInstance().currentSession.loggedRole.identification) {
            classes = CronoContent.sharedInstance().getClassesForUser(
                CronoSessionManager.sharedInstance().currentSession.user,
                CronoSessionManager.sharedInstance().currentSession.activeLevel.identification
            )!!
        } else {
            classes = CronoContent.sharedInstance().getClassesForAdmin(
                CronoSessionManager.sharedInstance().currentSession.user,
                CronoSessionManager.sharedInstance().currentSession.levels
            )!!
        }

        val securePreferences = UnoiApplication.securePreferences
        // Stores under "Class" whether the user has at least one class.
        if (!classes.isEmpty() && classes.size > 0) {
            securePreferences?.put("Class", true)
        } else {
            securePreferences?.put("Class", false)
        }
    }

    private fun checkIfNeedUpdate() {
        // For a mandatory update, cancel closes the host activity; for an optional one, cancel
        // continues to the main menu. Accept always opens the store.
        if (CronoConfigurationCaltenor.sharedInstance().isMandatoryUpdate()) {
            starDialog(
                true,
                R.string.update_version_title,
                R.string.update_version_mandatory_yes
            )
        } else {
            starDialog(
                false,
                R.string.update_version_title,
                R.string.update_version_mandatory_no
            )
        }
    }

    private fun launchGooglePlay() {
        val appPackageName = context.packageName
        // If no app handles the market scheme, it falls back to the store's web page and records
        // the exception.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
            FirebaseCrashlytics.getInstance().recordException(anfe)
        }
    }

    private fun starDialog(isMandatory: Boolean, title: Int, message: Int) {
        val dialog = GenericDialog()
        dialog.setTitleText(LanguageManager.sharedInstance().localize(title))
        dialog.setMessageText(LanguageManager.sharedInstance().localize(message))
        dialog.setCancelText(LanguageManager.sharedInstance()
            .localize(R.string.dialog_button_cancelar))
        dialog.setAcceptText(LanguageManager.sharedInstance()
            .localize(R.string.dialog_button_aceptar))
        dialog.setListener(object: GenericDialog.GenericDialogListener{
            override fun onCancelClick() {
                if (isMandatory){
                    dialog.activity?.finish()
                }else{
                    continueToMainMenu()
                }
            }

            override fun onAcceptClick() {
                launchGooglePlay()
            }

        })
        // The dialog cannot be dismissed without pressing one of its buttons.
        dialog.isCancelable(false)
        dialog.show(dialog.parentFragmentManager, "")
    }

    private fun checkMultilevelUser() {
        // If a unique active level is found, peripherals are configured at once. Otherwise levels
        // with an active period for teacher or student are fetched: more than one opens the level
        // dialog, a single one is made active, and a null list goes straight to continueWithLogin.
        if (resultSession.findUniqueActiveLevelFilter(true) == null) {
            val cronoLevels: ArrayList<CronoLevel>? = resultSession.levelsWithSchoolPeriodActiveForTeacherOrStudent
            if (cronoLevels != null) {
                if (1 < cronoLevels.size) {
                    DialogLoading.hideCurrentDialog()
                    createAlertChoosingStage(cronoLevels)
                    return
                } else {
                    // The login continues once peripherals finish in onFinishProcessPeripherals.
                    resultSession.setUserActiveLevel(cronoLevels[0])
                    downloadConfigFile(resultSession)
                    return
                }
            }
            // When there are several levels, the flow stops at the level dialog and resumes in
            // cronoLevelSelected.
            continueWithLogin()
        } else {
            downloadConfigFile(resultSession)
        }
    }

    /**
     * @param session
     */

    private fun checkLoggedRoleIsAdmin(session: CronoSession): Boolean {
        // Returns false in three cases: a current session exists with a logged role other than 26
        // and the user has more than one role; there is no current session, the session's role is
        // not 26 and there is more than one role; or on a smartphone, the user has several roles
        // including 26 or 44. Otherwise it returns isAdminSchool.
        if ((CronoSessionManager.sharedInstance()
                .currentSession != null && CronoSessionManager
                .sharedInstance().currentSession.loggedRole != null) && (CronoSessionManager
                .sharedInstance().currentSession.loggedRole.identification != 26) && (1
                    < session.user.roles.size)
        ) {
            return false
        }
        if (session.user.roles != null && (1 < session.user.roles.size)
            && session.loggedRole != null && session.loggedRole.identification != 26
            && CronoSessionManager.sharedInstance().currentSession == null
        ) {
            return false
        }
        if (context.isSmartphone()) {
            if (1 < session.user.roles.size) {
                for (cronoRole in session.user.roles) { // Si esta el rol 44, no se puede loguear en el smartphone
                    if (26 == cronoRole.identification || 44 == cronoRole.identification) {
                        return false
                    }
                }
            }
        }
        return session.user.isAdminSchool()
    }


    override fun onFinishProcessPeripherals(error: CronoError?, identifier: String?) {

        // For identifier CF, the valid articles are reset and the configuration re-parsed on the
        // main dispatcher first. Login continues even if that step throws, and every other
        // identifier continues directly.
        if ("CF" == identifier) {
            CoroutineScope(Dispatchers.Main).launch {
                try{
                    CronoConfigurationCaltenor.sharedInstance().resetValidArticles()
                    CronoConfigurationCaltenor.sharedInstance().parseConfigurationFromDefaultPath()
                    continueWithLogin()
                }catch (ex: Exception) {
                    continueWithLogin()
                }
            }
        } else {
            continueWithLogin()
        }

    }

    companion object {
        /**
         * Requests both national and international news for the user; saveSession calls this on
         * each login.
         */
        private fun loadNewsForUser(user: CronoUser) {
            CronoNewsManager.getNationalNewsForUser(user)
            CronoNewsManager.getInternationalNewsForUser(user)
        }
    }
}
