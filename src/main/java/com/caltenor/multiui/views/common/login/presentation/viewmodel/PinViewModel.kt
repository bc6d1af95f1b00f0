/*
 * Handles PIN entry at login. checkPin either saves a new user's PIN or checks an entered PIN
 * against the stored one. On a match it loads the user's stored session or builds an offline one,
 * merges in stored profile and sync data, saves the session as active and requests news. Outcomes
 * reach the UI through response as PinResponse, and deletePin reports through its own LiveData.
 * loadOrCreateSessionForUser sets UnoiApplication.sessionActive and resultSession together, and
 * saveActiveSession reads both, so they must run in that order. Every value is sent with
 * postValue, so callers may run off the main thread.
 */
package com.caltenor.multiui.views.common.login.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.content.CronoNewsManager
import com.caltenor.crono.core.logger.CronoLogManager
import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.core.utils.CronoUtils
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoLevel
import com.caltenor.data.repository.login.PinRepository
import com.caltenor.data.repository.login.SessionRepository
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.managers.language.LanguageManager

/**
 * Response text for a successful PIN save; a successful login posts "OK" instead.
 */
private const val PIN_OK = "pin ok"
private const val EMPTY_STRING = ""

class PinViewModel(
    private val pinRepository: PinRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    /**
     * Assigned only in loadOrCreateSessionForUser, together with sessionActive, so
     * saveActiveSession reads it only after it is set.
     */
    private lateinit var resultSession: CronoSession

    private val mutableResponse: MutableLiveData<PinResponse<String>> = MutableLiveData()
    val response: LiveData<PinResponse<String>> = mutableResponse

    private val mutableDeletePin: MutableLiveData<Boolean> = MutableLiveData()
    val deletePin: LiveData<Boolean> = mutableDeletePin

    private fun savePin(
        pin: String,
        pinRepeat: String,
        loginUser: String,
        userId: Long,
        name: String,
        surname1: String
    ) {
        // Branches are tried in order and the first match wins: with pin "12" and repeat "123" the
        // length error is posted, but with pin "1234" and repeat "12" the first test fails and the
        // mismatch error is posted.
        when {
            pin.length <= 3 && pinRepeat.length <= 3 -> mutableResponse.postValue(
                PinResponse.Error(
                    (LanguageManager.sharedInstance().localize(R.string.numbers_pin_lenght))
                )
            )

            pin == pinRepeat -> {
                // A failed repository save is reported with the same not-matching message as a
                // mismatch.
                if (pinRepository.savePin(loginUser, name, surname1, userId, pin)) {
                    mutableResponse.postValue(PinResponse.Success(PIN_OK, pin))
                } else {
                    mutableResponse.postValue(
                        PinResponse.Error(
                            LanguageManager.sharedInstance()
                                .localize(R.string.numbers_not_matching)
                        )
                    )
                }
            }

            pin != pinRepeat -> mutableResponse.postValue(
                PinResponse.Error(
                    LanguageManager.sharedInstance()
                        .localize(R.string.numbers_not_matching)
                )
            )

            pin != EMPTY_STRING && pinRepeat != EMPTY_STRING -> mutableResponse.postValue(
                PinResponse.Error(
                    (LanguageManager.sharedInstance().localize(R.string.numbers_not_empty))
                )
            )
        }
    }

    /**
     * Posts the repository's result as it is: true if the PIN was deleted, false otherwise.
     */
    fun deletePin(userId: Long) {
        if (pinRepository.deletePin(userId)) {
            mutableDeletePin.postValue(true)
        } else {
           mutableDeletePin.postValue(false)
        }
    }

    /**
     * Any entered value not equal to the stored PIN posts the incorrect-PIN error, and no session
     * state is touched.
     */
    private fun checkStoredPin(pin: String, username: String, userId: Long) {
        val storedPin = pinRepository.getPin(userId)

        if (storedPin == pin) {
            // Order matters: this sets sessionActive and resultSession, which saveActiveSession
            // reads. Any earlier active session is cleared first so only this user's session is
            // saved.
            UnoiApplication.sessionActive = null
            loadOrCreateSessionForUser(username, storedPin)
            saveActiveSession(storedPin)
        } else {
            val errorMessage = LanguageManager.sharedInstance().localize(R.string.incorrect_pin)
            mutableResponse.postValue(PinResponse.Error(errorMessage))
        }
    }

    /**
     * isNewUser chooses between saving (both values must be non-null) and checking (only pin must
     * be non-null); if a needed value is null, nothing is posted and the UI gets no response.
     */
    fun checkPin(
        isNewUser: Boolean,
        pin: String?,
        pinRepeat: String?,
        loginUser: String,
        userId: Long,
        name: String,
        surname1: String
    ) {
        if (isNewUser) {
            if (pin != null && pinRepeat != null) {
                savePin(pin, pinRepeat, loginUser, userId, name, surname1)
            }
        } else {
            if (pin != null) {
                checkStoredPin(pin, loginUser, userId)
            }
        }
    }

    private fun saveActiveSession(pinR: String?) {
        // If no session became active, the not-matching error is posted; after the no-levels
        // offline case, that error has already been posted once.
        UnoiApplication.sessionActive?.let { sessionToUse ->
            val userStore: CronoUser? =
                CronoContent.sharedInstance()
                    .getUser(sessionToUse.getUser().identification)
            // Copies avatar and gender from the stored user record so the saved session keeps
            // them.
            if (userStore != null) {
                sessionToUse.getUser().innerNameIconFace = userStore.innerNameIconFace
                sessionToUse.getUser().urlIconFace = userStore.urlIconFace
                sessionToUse.getUser().gender = userStore.gender
            }

            val sessionStore =
                sessionRepository.getSession(sessionToUse.getUser().identification)
            // Carries over the last sync time and device from the previously stored session for
            // the same identification.
            if (sessionStore != null) {
                sessionToUse.lastSynchronization = sessionStore.lastSynchronization
                sessionToUse.setLastNameSynchronizationDevice(sessionStore.getLastNameSynchronizationDevice())
            }

            val currentTimestamp = CronoUtils.currentTimestamp()
            sessionToUse.lastAccessed = currentTimestamp
            CronoConfigurationCaltenor.sharedInstance()
                .parseConfigurationFromDefaultPath()

            // Here pinR is the stored PIN, which has just matched the entered one, so the session
            // user gets the verified PIN.
            pinR?.let {
                sessionToUse.user?.pin = pinR
            }

            sessionRepository.saveActiveSession(sessionToUse)

            // resultSession is the same object as sessionToUse here, because
            // loadOrCreateSessionForUser assigns both together.
            loadNewsForUser(resultSession.user)
            mutableResponse.postValue(pinR?.let { PinResponse.Success("OK", pinR) })
        } ?: mutableResponse.postValue(
            PinResponse.Error(
                LanguageManager.sharedInstance()
                    .localize(R.string.numbers_not_matching)
            ))
    }

    /**
     * Requests national and then international news for the user through CronoNewsManager.
     */
    private fun loadNewsForUser(user: CronoUser) {
        CronoNewsManager.getNationalNewsForUser(user)
        CronoNewsManager.getInternationalNewsForUser(user)
    }

    /**
     * Looks up the user by login name, then a stored session by the user's identification; a
     * stored session is reused as it is, otherwise an offline session is built and accepted only
     * if it has levels.
     */
    private fun loadOrCreateSessionForUser(username: String, pin: String) {
        // Cargamos el usuario desde la bbdd
        val user =
            username?.let { user ->
                sessionRepository.getUser(user)
            }
        val session =
            user?.let { session ->
                sessionRepository.getSession(session.identification)
            }

        if (session != null) {
            resultSession = session
            // Replaces the PIN on the stored session's user with the one just verified.
            resultSession?.user?.pin = pin
            UnoiApplication.sessionActive = resultSession
        } else {
            // No hay sesión almacenada, por lo que se genera una sesión offline con token *
            var newSession: CronoSession? = user?.let { generateSessionOfflineForUser(it) }
            if (newSession != null) {
                // An offline session with no levels is rejected, so sessionActive stays null and
                // saveActiveSession later posts its own error too.
                if (newSession.levels != null && newSession.levels.size != 0) {
                    resultSession = newSession
                    UnoiApplication.sessionActive = resultSession

                } else {
                    // No hay niveles almacenados para el usuario.
                    CronoLogManager.sharedInstance().error(
                        "Intento de iniciar sesión offline pero no hay almacenado nivel para el usuario: " + newSession.user.loginUser
                    )
                    mutableResponse.postValue(
                        PinResponse.Error(
                            LanguageManager.sharedInstance()
                                .localize(R.string.numbers_not_matching)
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds a local-only session with a loopback IP, the token "*" and levels from storage. The
     * school comes from the first level's schoolId, or from the first stored school when that id
     * is 0. Returns null when the id is 0 and no school is stored, and then nothing becomes
     * active.
     */
    private fun generateSessionOfflineForUser(user: CronoUser): CronoSession? {
        val session = CronoSession()
        session.user = user
        session.ip = "127.0.0.1"
        session.token = "*"
        session.levels = CronoStorageManager.sharedInstance()
            .loadLevelForUserId(user.identification)

        // With no levels the school is left unset and the session is still returned; the caller
        // then rejects it.
        if (session.levels.size > 0) {
            if ((session.levels[0] as CronoLevel).schoolId != 0L) {
                session.school = CronoStorageManager.sharedInstance()
                    .loadSchoolWithID((session.levels[0] as CronoLevel).schoolId)
            } else {
                session.school = CronoStorageManager.sharedInstance()
                    .loadFirstSchoolInBBDD() ?: return null
            }
        }
        // Sets the user's active level to whatever findUniqueActiveLevel returns for the loaded
        // levels.
        session.setUserActiveLevel(session.findUniqueActiveLevel())
        return session
    }

}
