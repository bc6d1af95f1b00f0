/*
 * Runs the OpenID Connect login and logout through AppAuth, turns the signed-in user into a
 * CronoSession through repositories, and reports the results to the UI as LiveData. The view calls
 * checkAuthStatusAuthentication or startEndSession. Each fetches the discovery document and emits
 * a browser intent on startActivityForResultEvent with request code 1001 or 1002. The view must
 * pass the result back to handleActivityResult, which either exchanges the code for tokens or
 * clears the stored state. A successful token step posts the preferred user name and access token
 * on userName, after which getInfoUserFromSIFServices installs the CronoSession and posts status
 * strings on statusFromSif. The class also serves as the LoginHelper listener, forwarding its
 * dialog and activity requests to LiveData, and caches article-check results in secure preferences
 * under keys built from person, level and role.
 */
package com.caltenor.multiui.views.common.login.presentation.viewmodel

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.auth0.android.jwt.JWT
import com.caltenor.common.extension.TAG
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.data.repository.login.AuthStateRepository
import com.caltenor.data.repository.login.SessionRepository
import com.caltenor.data.repository.login.UserArticlesRepository
import com.caltenor.data.repository.login.UserInfoRepository
import com.caltenor.data.util.convertUUIDToInt
import com.caltenor.data.util.intToUUID
import com.caltenor.data.util.toCronoSession
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.data.repository.LoginUserRepository
import com.caltenor.multiui.domain.usecases.loginusecase.GetFirstAppLaunchedUseCase
import com.caltenor.multiui.domain.usecases.loginusecase.SaveFirstAppLaunchedUseCase
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.login.LoginHelper
import com.caltenor.multiui.views.common.login.LoginHelperListener
import com.caltenor.multiui.views.common.login.UserPageItem
import com.caltenor.multiui.views.common.login.presentation.interfaces.NotifyUserError
import com.caltenor.multiui.views.common.login.presentation.utils.ConstantsConnectFlavors
import com.caltenor.multiui.views.tablet.common.dialog.LevelSelectionDialog
import com.caltenor.multiui.views.tablet.common.dialog.SelectRolDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.EndSessionResponse
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

/**
 * The Application is used for AndroidViewModel and also to build the AuthorizationService and the
 * lazily created LoginHelper.
 */
class LoginViewModel(
    private val application: Application,
    private val authStateRepository: AuthStateRepository,
    private val userInfoRepository: UserInfoRepository,
    private val sessionRepository: SessionRepository,
    private val constantsConnectFlavors: ConstantsConnectFlavors,
    private val loginUserRepository: LoginUserRepository,
    private val getFirstAppLaunchedUseCase: GetFirstAppLaunchedUseCase,
    private val saveFirstAppLaunchedUseCase: SaveFirstAppLaunchedUseCase,
    private val userArticlesRepository: UserArticlesRepository
) : AndroidViewModel(application), LoginHelperListener, NotifyUserError {
    //region -> Services
    private val loginHelper by lazy { LoginHelper(application, false, this, loginUserRepository) }
    /**
     * Null until initialiseAuthService runs, and null again after onCleared; every use goes
     * through ?., so any call made while it is null is skipped silently.
     */
    private var authService: AuthorizationService? = null
    //endregion

    //region -> ACTIVITY RESULT DATA
    var personRefId: String? = null
        /**
         * Only getInfoUserFromSIFServices writes these three, on its IO coroutine, from the
         * CronoSession it has just installed; readers see null until a session load succeeds.
         */
        private set
    var roleRefId: String? = null
        private set
    var schoolLevelSessionRefId: String? = null
        private set
    //endregion

    //region -> Attributes
    private lateinit var authState: AuthState
    /**
     * These are loaded from constantsConnectFlavors at the start of each login or logout flow, not
     * in the constructor, so they stay empty until checkAuthStatusAuthentication or
     * startEndSession runs.
     */
    private var CLIENT_ID = ""
    private var REDIRECT_URI = ""
    private var REDIRECT_URI_LOGOUT = ""
    private var DISCOVERY_URI = ""

    /**
     * The sentinel "NO_VALUE" means no logout reason was supplied. startEndSession overwrites it,
     * and handleLogoutResponse uses it to choose between a "logoutOnline" status and SessionEnded
     * with this text. Nothing here resets it after a logout.
     */
    private var message: String = "NO_VALUE"
    //endregion

    //region -> LiveData
    private val _userName = MutableLiveData<Triple<String, String, Boolean>>()
    private val _schoolActiveError = MutableLiveData<Boolean>()
    /**
     * Carries string status codes shared by the OpenID and session code paths, such as
     * "successSession", "failedSession", "noInternetConnection", "logoutOnline", "logoutOffline"
     * and "INVALID_ARTICLE"; observers must match these literals exactly.
     */
    private val _messageFromSifService = MutableLiveData<String>()
    private val _notifyEndSession = MutableLiveData<SessionState>()
    private val _deletePinUserFromCarousel = MutableLiveData<Boolean>()
    private val _preferredUserNameError = MutableLiveData<Boolean>()
    private val _userPageItemList = MutableLiveData<List<UserPageItem>>()
    private val _loadUsers = MutableLiveData<Boolean>()

    /**
     * Holds the intent and its request code. The intent can be null when discovery gave no
     * configuration. handleActivityResult acts only on codes 1001 and 1002.
     */
    private val _startActivityForResultEvent = MutableLiveData<Pair<Intent?, Int>>()
    private val _dashboardActivityIsLaunched = MutableLiveData<Boolean>()
    private val _enableEnterButton = MutableLiveData<Unit>()
    private val _showLevelSelectionDialog =
        MutableLiveData<Pair<LevelSelectionDialog, String>>()
    private val _showSelectRolDialog =
        MutableLiveData<Pair<SelectRolDialog, String>>()
    private val _showNotifyDialog = MutableLiveData<String>()
    private val _showNotifySyncDialog = MutableLiveData<Pair<String, String>>()
    /**
     * The first value is a string resource id; the second is the user id passed to notifyError.
     */
    private val _showNotifyErrorUserDialog = MutableLiveData<Pair<Int, Long>>()
    private val _notifyBrowserError = MutableLiveData<String>()


    /**
     * Read once when the view model is built and written only through ?.; hasUserValidArticle and
     * validatePrefsKey read UnoiApplication.securePreferences afresh instead of using this field.
     */
    private var securePreferences = UnoiApplication.securePreferences

    /**
     * The Triple holds the preferred user name, the access token, and a flag: the stored
     * first-launch value after a fresh login, or always true after a refresh.
     */
    val userName: LiveData<Triple<String, String, Boolean>> = _userName
    val schoolActiveError: LiveData<Boolean> = _schoolActiveError
    val statusFromSif: LiveData<String> = _messageFromSifService
    fun getnotifyEndSession(): LiveData<SessionState> = _notifyEndSession
    val deletePinUserFromCarousel: LiveData<Boolean> =
        _deletePinUserFromCarousel
    val preferredUserNameError: LiveData<Boolean> =
        _preferredUserNameError
    val userPageItemList: LiveData<List<UserPageItem>> =
        _userPageItemList
    val loadUsers: LiveData<Boolean> = _loadUsers
    val startActivityForResultEvent: LiveData<Pair<Intent?, Int>> =
        _startActivityForResultEvent
    val dashboardActivityIsLaunched: LiveData<Boolean> =
        _dashboardActivityIsLaunched
    val enableEnterButton: LiveData<Unit> = _enableEnterButton
    val showLevelSelectionDialog: LiveData<Pair<LevelSelectionDialog, String>> =
        _showLevelSelectionDialog
    val showSelectRolDialog: LiveData<Pair<SelectRolDialog, String>> =
        _showSelectRolDialog
    val showNotifyDialog: LiveData<String> = _showNotifyDialog
    val showNotifySyncDialog: LiveData<Pair<String, String>> =
        _showNotifySyncDialog
    val showNotifyErrorUserDialog: LiveData<Pair<Int, Long>> =
        _showNotifyErrorUserDialog
    val notifyBrowserError: LiveData<String> = _notifyBrowserError
    //endregion

    //region -> Methods

    fun initialiseAuthService() {
        // Repeated calls reuse the same service, so each flow can call this before touching
        // authService.
        if (authService == null) {
            authService = AuthorizationService(application)
        }
    }

    override fun onCleared() {
        // Disposing releases the resources held by the AppAuth service; setting it to null turns
        // any later ?. call on it into a no-op.
        authService?.dispose()
        authService = null
        super.onCleared()
    }

    //region -> Authentication
    fun checkAuthStatusAuthentication() {
        // The configuration is reloaded on each call so that DISCOVERY_URI, CLIENT_ID and
        // REDIRECT_URI are set before startAuthentication reads them.
        CLIENT_ID = constantsConnectFlavors.getClientId()
        REDIRECT_URI = constantsConnectFlavors.getRedirectUriLogin()
        DISCOVERY_URI = constantsConnectFlavors.getDiscovery()

        // Must run before refreshToken, which uses authService through ?. and would do nothing if
        // the service were still null.
        initialiseAuthService()
        
        //Primero debemos verificar si el usuario a iniciado sesion
        val authState = authStateRepository.getAuthState()
        
        // The local authState shadows the lateinit field. An authorized state whose expiry has
        // passed (for example, expiry at 1000 ms with the clock at 2000 ms) starts a full browser
        // login. A null expiry, or one still in the future, goes to refreshToken. No stored state,
        // or one that is not authorized, also starts the browser login.
        if (authState != null && authState.isAuthorized) {
            // El usuario está autenticado
            if (authState.accessTokenExpirationTime != null && authState.accessTokenExpirationTime!! < System.currentTimeMillis()) {
                // El token ha expirado, iniciar el flujo de reautenticación
                Log.d("Token has expired", "Token has expired")
                startAuthentication()
            } else {
                // Token válido, proceder con las operaciones necesarias
                refreshToken(authState)
            }
        } else {
            // No hay autenticación activa, iniciar el flujo de autenticación
            startAuthentication()
        }
    }

    /**
     * Fetches the discovery document asynchronously; the callback either reports the failure or
     * continues into startAuthenticationFlow with the fetched configuration.
     */
    private fun startAuthentication() {
        try {
            AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(DISCOVERY_URI),
                object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                    override fun onFetchConfigurationCompleted(
                        serviceConfiguration: AuthorizationServiceConfiguration?,
                        ex: AuthorizationException?
                    ) {
                        if (ex != null) {
                            Log.e(TAG, "failed to fetch configuration")
                            handleAuthorizationException(ex)

                            // Only an error whose description equals "Network error" reaches the
                            // UI, as noInternetConnection; other discovery failures are only
                            // logged.
                            if (ex.errorDescription == "Network error"){
                                _messageFromSifService.postValue("noInternetConnection")
                            }
                            return
                        }
                        startAuthenticationFlow(serviceConfiguration)
                    }
                })
        } catch (e: AuthorizationException) {
            Log.e(TAG, "Failed to fetch configuration", e)
            handleAuthorizationException(e)
        }
    }

    private fun startAuthenticationFlow(configuration: AuthorizationServiceConfiguration?) {
        try {
            // With a null configuration, the builder, request and intent all stay null, and the
            // event below still fires with a null intent.
            val authRequestBuilder = configuration?.let {
                // The offline_access scope asks the provider for a refresh token, which
                // refreshToken depends on; prompt=login asks the provider to show its login screen
                // instead of silently reusing a session.
                AuthorizationRequest.Builder(
                    it, CLIENT_ID, ResponseTypeValues.CODE, Uri.parse(REDIRECT_URI)
                ).setScope("openid profile email external.info apiSsb/full_access offline_access")
                    .setPrompt("login")
            }

            val authRequest = authRequestBuilder?.build()

            // Se utiliza un bloque try-catch para evitar un error de ActivityNotFoundException.
            // Este error surge cuando no hay un navegador web disponible en el dispositivo.
            try {
                val intent = authRequest?.let { authService?.getAuthorizationRequestIntent(it) }
                // Uses .value, so this must run on the main thread; code 1001 routes the browser
                // result to the token exchange in handleActivityResult.
                _startActivityForResultEvent.value = Pair(intent, 1001)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                notifyBrowserError()
            }

        } catch (e: AuthorizationException) {
            Log.e(TAG, "Failed to start authentication flow", e)
            handleAuthorizationException(e)
        }
    }

    /**
     * The view must forward its activity results here. Only request codes 1001 and 1002 are
     * handled, any other code is ignored, and resultCode plays no part in the decision.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var respLogout: EndSessionResponse? = null

        when (requestCode) {
            1001 -> {
                val resp = if (data != null) AuthorizationResponse.fromIntent(data) else null
                val ex = if (data != null) AuthorizationException.fromIntent(data) else null
                // A browser closed without an answer brings neither; AuthState takes exactly one.
                if (resp == null && ex == null) return
                // Replaces the lateinit field with a new AuthState built from this response.
                // performTokenRequest and handleTokenResponse later read this same field, so the
                // assignment must happen before the token exchange starts.
                authState = AuthState().apply { update(resp, ex) }
                handleAuthorizationResponse(resp, ex)
            }

            1002 -> {
                respLogout = if (data != null) EndSessionResponse.fromIntent(data) else null
                val exLogout = if (data != null) AuthorizationException.fromIntent(data) else null
                // The stored state is cleared before the response is checked, so a cancelled or
                // failed logout still leaves no saved tokens.
                authStateRepository.clearAuthState()
                handleLogoutResponse(respLogout, exLogout)
            }
        }
    }

    private fun handleLogoutResponse(
        respLogout: EndSessionResponse?,
        exLogout: AuthorizationException?
    ) {
        if (respLogout != null) {
            // The analytics event is sent only when a current session exists and has both a school
            // country and a logged role name.
            if (CronoSessionManager.sharedInstance().currentSession != null && CronoSessionManager.sharedInstance().currentSession.school.country != null && CronoSessionManager.sharedInstance().currentSession.loggedRole.name != null) {
                AnalyticsManager.logCustomEvent(
                    AnalyticsManager.EventType.LOGOUT,
                    CronoSessionManager.sharedInstance().currentSession.school.country,
                    CronoSessionManager.sharedInstance().currentSession.loggedRole.name
                )
            }
            if (message == "NO_VALUE") {
                _messageFromSifService.postValue("logoutOnline")
            } else {
                _notifyEndSession.postValue(SessionState.SessionEnded(message))
            }
        } else if (exLogout != null) {
            // Handle logout error
            Log.d("no se ha cerrado sesion", "no se ha cerrado sesion")
        }
    }

    private fun handleAuthorizationResponse(
        authResponse: AuthorizationResponse?, authException: AuthorizationException?
    ) {
        if (authResponse != null) {
            // Builds the code-for-token exchange from the authorization response, which carries
            // the authorization code and the request details AppAuth recorded.
            val tokenRequest = authResponse.createTokenExchangeRequest()
            performTokenRequest(tokenRequest)
        } else if (authException != null) {
            Log.d("Authorization error", "Authorization error", authException)
            handleAuthorizationException(authException)
        }
    }

    private fun performTokenRequest(request: TokenRequest) {
        // Makes sure a service exists before the exchange, because this step can run without going
        // through checkAuthStatusAuthentication.
        initialiseAuthService()
        authService?.performTokenRequest(request) { response: TokenResponse?, exception: AuthorizationException? ->
            if (response != null) {
                // Merges the token response into the field set in handleActivityResult;
                // handleTokenResponse then persists the merged state.
                authState.update(response, exception)
                handleTokenResponse()
            } else if (exception != null) {
                handleAuthorizationException(exception)
                // A failed exchange is reported as failedSession, whereas a failed discovery
                // reports only network errors.
                _messageFromSifService.postValue("failedSession")
            }
        }
    }

    private fun handleTokenResponse() {
        //Obtenemos si es la primera vez que se abre la app o no para el tracking inicial al crearse la sesión
        val appNewInstance = getFirstAppLaunchedUseCase.getFirstAppLaunched()
        // The flag is read before it is saved, so the Triple posted below carries the value from
        // before this login; the save happens only when the read returned false.
        if (!appNewInstance) {saveFirstAppLaunchedUseCase.saveFirstAppLaunched()}

        authStateRepository.saveAuthState(authState)

        val accessToken = authState.accessToken
        // Decodes the ID token from the last token response and reads only its preferred_username
        // claim; a missing token and a missing claim both lead to preferredUserNameError.
        val idToken = authState.lastTokenResponse?.idToken?.let {
            JWT(it)
        }
        val userName = idToken?.claims?.get("preferred_username")?.asString()

        if (userName != null) {
            _userName.postValue(Triple(userName.toString(), accessToken.toString(), appNewInstance))
        } else {
            _preferredUserNameError.postValue(true)
        }
    }

    /**
     * This only logs; each caller decides separately what, if anything, to tell the UI.
     */
    private fun handleAuthorizationException(authorizationException: AuthorizationException) {
        Log.d("TOKEN REQUEST ERROR", authorizationException.toString())
    }

    private fun refreshToken(authState: AuthState) {
        // Works on the state passed in, not on the lateinit field. When no refresh token is
        // stored, it does nothing, so the UI receives no event at all.
        if (authState.refreshToken != null) {
            val refreshTokenRequest = authState.createTokenRefreshRequest()
            authService?.performTokenRequest(refreshTokenRequest) { tokenResponse, exception ->
                if (tokenResponse != null) {
                    // The refreshed state is saved and then parsed the same way as after a fresh
                    // login, except that the third Triple value is always true here.
                    authState.update(tokenResponse, null)
                    // Guardar el nuevo estado de autenticación
                    authStateRepository.saveAuthState(authState)
                    val accessToken = authState.accessToken
                    val idToken = authState.lastTokenResponse?.idToken?.let { JWT(it) }
                    val userName = idToken?.claims?.get("preferred_username")?.asString()

                    if (userName != null) {
                        _userName.postValue(
                            Triple(
                                userName.toString(),
                                accessToken.toString(),
                                true
                            )
                        )
                    } else {
                        _preferredUserNameError.postValue(true)
                    }
                } else if (exception != null) {
                    handleAuthorizationException(exception)
                    if (exception.errorDescription == "Network error") {
                        _messageFromSifService.postValue("noInternetConnection")
                    }
                }
            }
        }
    }

    //endregion -> Authentication

    //region -> Logout
    fun startEndSession(message: String) {
        // The message is kept for handleLogoutResponse, which runs only after the browser round
        // trip returns with code 1002.
        this.message = message

        CLIENT_ID = constantsConnectFlavors.getClientId()
        REDIRECT_URI_LOGOUT = constantsConnectFlavors.getRedirectUriLogout()
        DISCOVERY_URI = constantsConnectFlavors.getDiscovery()

        try {
            AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(DISCOVERY_URI),
                object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                    override fun onFetchConfigurationCompleted(
                        serviceConfiguration: AuthorizationServiceConfiguration?,
                        ex: AuthorizationException?
                    ) {
                        // If discovery fails, logout goes offline: logoutOffline is stored as true
                        // and the UI gets "logoutOffline" with no browser step. On success, false
                        // is stored and the end-session request follows.
                        if (ex != null) {
                            handleAuthorizationException(ex)
                            securePreferences?.put("logoutOffline", true)
                            _messageFromSifService.postValue("logoutOffline")
                            return
                        }else{
                            securePreferences?.put("logoutOffline", false)
                        }
                        startLogoutFlow(serviceConfiguration)
                    }
                })
        } catch (e: AuthorizationException) {
            Log.e(TAG, "Failed to fetch configuration", e)
            handleAuthorizationException(e)
        }
    }

    private fun startLogoutFlow(configuration: AuthorizationServiceConfiguration?) {
        try {
            // The ID token comes from the repository's stored state, not the in-memory field, so
            // logout does not depend on a login having run in this view model.
            val idToken = authStateRepository.getAuthState()?.idToken

            // Verificar si el token de ID existe antes de continuar con la desconexión
            if (idToken.isNullOrEmpty()) {
                // Without an ID token, no end-session request is built and the UI is told the
                // online logout is done.
                _messageFromSifService.postValue("logoutOnline")
                return
            }

            val endSessionMsgUri = Uri.parse(REDIRECT_URI_LOGOUT)
            // Construir la solicitud de cierre de sesión
            val endSessionRequest = configuration?.let {
                EndSessionRequest.Builder(it)
                    .setIdTokenHint(idToken)
                    .setPostLogoutRedirectUri(endSessionMsgUri)
                    .build()
            }

            // Obtener el intent para la solicitud de cierre de sesión utilizando AuthorizationService
            initialiseAuthService()
            // The same authService used for login is used here. The intent goes out
            // with request code 1002.
            val endSessionRequestIntent =
                endSessionRequest?.let { authService?.getEndSessionRequestIntent(it) }

            // Iniciar la actividad para resultado con el intent obtenido
            _startActivityForResultEvent.value = Pair(endSessionRequestIntent, 1002)

        } catch (e: AuthorizationException) {
            Log.e(TAG, "Failed to start authentication flow", e)
            handleAuthorizationException(e)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            notifyBrowserError()
        }
    }

    //endregion -> Logout

    //region -> SIF Services

    //region -> Retrieve User From SIF Services
    fun getInfoUserFromSIFServices(userName: String) {
        // Runs on the IO dispatcher, so every LiveData update inside uses postValue. If no access
        // token is stored, the coroutine ends without posting any status.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                //DATA CRONO SESSION DTO
                val authState = authStateRepository.getAuthState()
                val accessToken = authState?.accessToken ?: return@launch

                val response = userInfoRepository.getUserInfoFromSIFServices(userName, accessToken)
                // A null response and any unsuccessful HTTP status both count as failure.
                if (response?.isSuccessful != true) {
                    _messageFromSifService.postValue("failedSession")
                    return@launch
                }

                val cronoSessionDto = response?.body() ?: return@launch
                // Calling async and then await at once makes the conversion behave like a direct
                // call inside this coroutine; any exception it throws lands in the catch below.
                val cronoSessionDeferred =
                    async { cronoSessionDto.toCronoSession(userInfoRepository, accessToken) }
                val cronoSession = cronoSessionDeferred.await()

                // Set the CronoSession in the global instance
                CronoSessionManager.sharedInstance().setCronoSession(cronoSession)
                // The session is installed globally before these ids are copied and before
                // successSession is posted, so observers of that status can read both.
                personRefId = cronoSession.user.identification.toString()
                roleRefId = cronoSession.loggedRole.identification.toString()
                schoolLevelSessionRefId = cronoSession.colegioNivelCicloID
                _messageFromSifService.postValue("successSession")

            } catch (e: Exception) {
                // Any failure here is printed and reported to the UI as "failedSession".
                e.printStackTrace()
                _messageFromSifService.postValue("failedSession")
            }
        }
    }
    //endregion -> Retrieve User From SIF Services
    //endregion

    //region -> PIN
    fun removeSessionWithoutPin() {
        sessionRepository.removeSessionWithoutPin()
    }
    //endregion -> PIN

    //region -> Utils
    fun getCurrentSessionName(): String? {
        // Unlike checkAuthStatusAuthentication, a null expiry here gives null. A name is returned
        // only for an authorized state whose expiry is strictly in the future, and no network call
        // is made.
        val authState = authStateRepository.getAuthState()
        var userName : String? = null

        if (authState != null && authState.isAuthorized) {
            // Token váidos, y se puede obtener el nombre del usuario
            if (authState.accessTokenExpirationTime != null && authState.accessTokenExpirationTime!! > System.currentTimeMillis()) {
                val idToken = authState.lastTokenResponse?.idToken?.let {
                    JWT(it)
                }
                userName = idToken?.claims?.get("preferred_username")?.asString()
            }
        }
        return userName
    }

    //endregion -> Utils
    //endregion

    //region -> Pin
    fun removePinUserFromCarousel(userLoggedPinId: Long) {
        // The repository's boolean is passed straight through as the event value.
        when (sessionRepository.removePinUserFromCarousel(userLoggedPinId)) {
            true -> _deletePinUserFromCarousel.postValue(true)
            false -> _deletePinUserFromCarousel.postValue(false)
        }
    }
    //endregion -> Pin

    //region -> User previous session

    fun getUserPageLoggedList() {
        val userPageLoggedList = loginUserRepository.getUserPageLoggedList()
        // Posts whatever list the repository returns, an empty one included.
        _userPageItemList.postValue(userPageLoggedList)
    }

    fun deleteUser(userPageItem: UserPageItem?) {
        // A null item is ignored.
        userPageItem?.let {
            loginUserRepository.removeUserLogged(it)
        }
    }

    fun removeUserLoggedFromPin(userLoggedPinId: Long) {
        loginUserRepository.removeUserLoggedFromPin(userLoggedPinId)
    }

    fun loadUserLoggedList(userPageItemList: List<UserPageItem>) {
        when (loginUserRepository.loadUserLoggedList(userPageItemList)) {
            true -> _loadUsers.postValue(true)
            false -> _loadUsers.postValue(false)
        }
    }

    fun addUserLogged(cronoUser: CronoUser) {
        // Runs on viewModelScope's default main dispatcher and is cancelled if the view model is
        // cleared first.
        viewModelScope.launch {
            loginUserRepository.addUserLogged(cronoUser)
        }
    }
    //endregion -> User previous session

    //region -> Login helper

    override fun enableEnterButton() {
        // The listener callbacks from here to notifyError set values with .value and so must be
        // called on the main thread; notifySyncDialog uses postValue instead.
        _enableEnterButton.value = Unit
    }

    override fun launchPinStartActivityForResult(intent: Intent, requestCode: Int) {
        _startActivityForResultEvent.value = Pair(intent, requestCode)
    }

    override fun showLevelSelectionDialog(
        levelSelectionDialog: LevelSelectionDialog, value: String
    ) {
        _showLevelSelectionDialog.value = Pair(levelSelectionDialog, value)
    }

    override fun showSelectRolDialog(selectRolDialog: SelectRolDialog, value: String) {
        _showSelectRolDialog.value = Pair(selectRolDialog, value)
    }

    override fun notifyDialog(message: String) {
        _showNotifyDialog.value = message
    }

    override fun notifySyncDialog(tittle: String, bodyText: String) {
        _showNotifySyncDialog.postValue(Pair(tittle, bodyText))
    }

    fun setAccessToken(accessToken: String) {
        // Using loginHelper here creates it on first access, with this view model as its listener.
        loginHelper.accessToken = accessToken
    }

    fun attemptLogin(userName: String) {
        loginHelper.attemptLogin(userName)
    }

    fun setIsDashboardActivityLaunched(isDashboardActivityLaunched: Boolean) {
        loginHelper.setIsDashboardActivityLaunched(isDashboardActivityLaunched)
    }

    fun continueFromActivityResult(pin: String, isOffLine: Boolean) {
        loginHelper.continueFromActivityResult(pin, isOffLine)
    }

    fun getIfDashboardActivityIsLaunched() {
        _dashboardActivityIsLaunched.postValue(loginHelper.getIfDashboardActivityIsLaunched())
    }

    override fun notifyError(message: Int, userId: Long) {
        _showNotifyErrorUserDialog.value = Pair(message, userId)
    }

    private fun notifyBrowserError() {
        // The text is localized through LanguageManager when the error occurs, not when it is
        // observed.
        _notifyBrowserError.value =
            LanguageManager.sharedInstance()
                .localize(R.string.ERROR_WITH_THE_WEB_BROWSER)
    }

    private fun schoolError() {
        // Posts on the same dialog channel as notifyError, with a fixed string resource and user
        // id.
        _showNotifyErrorUserDialog.value = Pair(R.string.INVALID_SCHOOL_SESSION, 1L)
    }

    //endregion -> Login helper
    //region -> Articles
    /**
     * Checks whether the user has one of the configured articles and caches the result;
     * on failure the cached result is returned.
     */
    override suspend fun hasUserValidArticle(
        cronoSession: CronoSession, accessToken: String
    ): Boolean {
        // The key is built before the try so the catch block can fall back to the cached value.
        // For example, person 12, level 34 and role 5 give the key user_has_valid_article_12_34_5.
        val personId = cronoSession.user.identification.toString()
        val colegioNivelCicloId = cronoSession.activeLevel.colegio_nivel_ciclo_id.toString()
        val rolId = cronoSession.loggedRole.identification.toString()
        val currentPrefsKey = buildArticlePrefsKey(personId, colegioNivelCicloId, rolId)
        try {
            val validArticleIds = CronoConfigurationCaltenor.sharedInstance().articleIdValues
            // A null or empty configured list turns the check off: the user passes without a
            // network call, and nothing is cached.
            if (validArticleIds.isNullOrEmpty()) {
                return true
            }
            // The integer ids are converted to UUIDs for the request; a non-numeric id makes
            // parseInt throw, and the catch then returns the cached answer.
            val personRefId =
                intToUUID(Integer.parseInt(personId))
            val colegioNivelCicloIdRefId =
                intToUUID(Integer.parseInt(colegioNivelCicloId))
            val rolIdRefId = intToUUID(Integer.parseInt(rolId))
            val response = userArticlesRepository.getUserArticles(
                personRefId, colegioNivelCicloIdRefId, rolIdRefId, accessToken
            )
            if (response?.isSuccessful != true) {
                // Every failure path returns the last cached result for this exact key, or false
                // when nothing was cached or preferences are unavailable.
                return UnoiApplication.securePreferences?.getBoolean(currentPrefsKey, false) ?: false
            }
            val userArticlesList = response?.body()

            // Each returned refId is trimmed and converted back to an int; entries without an
            // article or refId are skipped, and a null body or list falls back to the cache.
            val articleIds = userArticlesList?.articleList?.mapNotNull { userArticleDto ->
                userArticleDto.article?.refId?.trim()?.let(::convertUUIDToInt)
            } ?: return UnoiApplication.securePreferences?.getBoolean(currentPrefsKey, false) ?: false
            // Only this path updates the cache, so a stored answer survives later network
            // failures. For example, configured ids [7, 9] and returned ids [3, 9] give true.
            val hasValidArticle = articleIds.any { it in validArticleIds }
            UnoiApplication.securePreferences?.put(currentPrefsKey, hasValidArticle)
            return hasValidArticle
        } catch (e: Exception) {
            Log.e(TAG, "Failed to validate articles", e)
            return UnoiApplication.securePreferences?.getBoolean(currentPrefsKey, false) ?: false
        }
    }

    fun buildArticlePrefsKey(userId: String, sessionId: String, roleId: String): String {
        return "${ARTICLE_PREFS_KEY_PREFIX}${userId}_${sessionId}_${roleId}"
    }

    /**
     * If the last recorded key differs from currentPrefsKey, its cached value is removed, and
     * currentPrefsKey is then recorded as the last key. For example, last key A and current key B
     * removes A and returns B's cached value, or false if there is none. It also returns false
     * when preferences are unavailable.
     */
    fun validatePrefsKey(currentPrefsKey: String): Boolean {
        val securePreferences = UnoiApplication.securePreferences ?: return false
        val lastUsedPrefsKey =
            securePreferences.getString(LAST_USED_ARTICLE_PREFS_KEY, null)
        lastUsedPrefsKey?.takeIf { it != currentPrefsKey }
            ?.also { key -> securePreferences.removeValue(key) }
        securePreferences.put(LAST_USED_ARTICLE_PREFS_KEY, currentPrefsKey)
        return securePreferences.getBoolean(currentPrefsKey, false)
    }

    override fun onInvalidArticleDetected() {
        // Reported on the same status channel as the session results, as the literal
        // INVALID_ARTICLE.
        _messageFromSifService.postValue("INVALID_ARTICLE")
    }
    //endregion -> Articles
    //endregion

    companion object {
        private const val ARTICLE_PREFS_KEY_PREFIX = "user_has_valid_article_"
        private const val LAST_USED_ARTICLE_PREFS_KEY = "LAST_USED_ARTICLE_PREFS_KEY"
    }
}
