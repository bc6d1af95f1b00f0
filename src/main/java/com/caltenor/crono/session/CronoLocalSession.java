package com.caltenor.crono.session;

import com.caltenor.crono.CronoSDKManager;
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor;
import com.caltenor.crono.synchronization.CronoManagerSingleDownloads;
import com.caltenor.crono.synchronization.CronoSynchronizator;

import java.util.Date;

/**
 * Clase encargada de la gestión de la sesión local.
 */
public class CronoLocalSession {


    public static final String K_TIMEOUT_INTERACTION_USER_DEFAULTS = "timeoutInteractionUserDefaults";

    /**
     * Reinicia el contador de expiración de la sesión con el momento actual
     */
    public static void resetLocalSessionExpiration() {
        // Stored as epoch milliseconds, the unit isSessionExpired compares against the millisecond
        // timeout.
        Long currentLong = new Date().getTime();
        CronoSDKManager.INSTANCE.getAppPreferences().put(K_TIMEOUT_INTERACTION_USER_DEFAULTS, currentLong);
    }

    /**
     * Desactiva la expiracion de session
     */
    public static void disableLocalSessionExpiration() {
        // isSessionExpired treats 0 as disabled, so the session never expires until the counter is
        // reset.
        CronoSDKManager.INSTANCE.getAppPreferences().put(K_TIMEOUT_INTERACTION_USER_DEFAULTS, Long.valueOf(0));
    }

    /**
     * Indica si la sesión ha expirado o no.
     * Ponemos dos excepciones: cuando se está sincronizando o cuando hay alguna descarga
     *
     * @return verdadero o falso en funcion de si ha expirado o no
     */
    public static Boolean isSessionExpired() {
        // Both values are epoch milliseconds whatever the variable names say; a missing key reads
        // as 0, which counts as disabled. Example: saved 1,000,000, now 1,900,001, timeout 900,000
        // gives 900,001 elapsed, which is expired unless a sync or download is running.
        Long savedMommentInSeconds = CronoSDKManager.INSTANCE.getAppPreferences().getLong(K_TIMEOUT_INTERACTION_USER_DEFAULTS, 0L);
        Long currentTimestampInSeconds = new Date().getTime();

        // Elapsed time must strictly exceed the timeout; exactly equal does not expire.
        return savedMommentInSeconds > 0 &&
                (currentTimestampInSeconds - savedMommentInSeconds) > CronoConfigurationCaltenor.sharedInstance().getTimeoutMilisSession() &&
                //Si estamos sincronizando no queremos expirar la sesión
                !CronoSynchronizator.sharedInstance().isSynchronizationExecuting() &&
                //Si hay alguna descarga en curso tampoco queremos expirar la sesión
                !CronoManagerSingleDownloads.sharedInstance().existDownloadsInProgress();
    }


}
