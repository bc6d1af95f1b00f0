package com.caltenor.crono.session;

import com.caltenor.common.utils.SharedPreferencesRepository;
import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEvent;
import com.caltenor.crono.communication.event.types.CronoEventReachability;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.entities.CronoError;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.educational.CronoLevel;
import com.caltenor.crono.synchronization.CronoCleaner;
import com.caltenor.crono.synchronization.CronoReachability;
import com.caltenor.crono.synchronization.CronoRecover;
import com.caltenor.crono.synchronization.CronoSynchronizator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

/**
 * Singleton holding the cached active session and the state of the login in progress.
 */
public class CronoSessionManager {

    // Declaración de constantes
    public static final int CRONO_RELOAD_TOKEN_STATUS_FAIL = 0;
    public static final int CRONO_RELOAD_TOKEN_STATUS_DONE = 1;

    // Atributos
    private static CronoSessionManager sharedInstance;
    private ProtocolCronoSession delegate;
    CronoSession mCurrentSession;


    // Attributes
    Server bestServerReachabled;
    CronoSession newCronoSession;
    String auxUsernameToLogin;
    String auxPasswordToLogin;
    String auxPinToLogin;
    String negocio;
    String device;

    //Lazy injects
    private final Lazy<SharedPreferencesRepository> sharedPreferences = KoinJavaComponent.inject(SharedPreferencesRepository.class);

    // creando la instancia
    public static CronoSessionManager sharedInstance() {
        // Created lazily on the first call.
        if (sharedInstance == null) {
            sharedInstance = new CronoSessionManager();
        }
        return sharedInstance;
    }

    public ArrayList<CronoSession> getAllStoredSession() {
        return CronoStorageManager.sharedInstance().loadAllSessionsStored();
    }

    public List<CronoUser> getUsersLoguedSometime() {
        ArrayList<CronoUser> users = new ArrayList<>();
        ArrayList<CronoSession> allSession = this.getAllStoredSession();
        for (int i = 0; i < allSession.size(); i++) {
            // One user per stored session, in the order storage returns them.
            users.add(allSession.get(i).getUser());
        }
        return users;
    }

    /**
     * Devuelve la última fecha de sincronización de la sesion de un usuario
     *
     * @param identificationUser : Identificador de usuario
     */
    public long getLastSyncDate(long identificationUser) {
        // Stays -1 when no stored session belongs to the user; the first matching session wins.
        long date = -1;
        ArrayList<CronoSession> allSession = this.getAllStoredSession();
        for (int i = 0; i < allSession.size(); i++) {
            if (allSession.get(i).getUser().getIdentification() == identificationUser) {
                date = allSession.get(i).getLastSynchronization();
                break;
            }
        }
        return date;
    }


    /***
     * Devuelve el número de sesiones almacenadas en base de datos.
     * @return int - Número de Sesiones almacenadas en base de datos.
     */
    public Integer numStoredSession() {
        return CronoStorageManager.sharedInstance().loadAllSessionsStored().size();
    }

    /***
     * Devuelve el caché almacenado recientemente como la sesión activa en el sistema.
     * Si es nula, intentaremos almacenar en caché la sesión activa en base de datos.
     * @return CronoSession - Devuelve la última sesión o la sesión de base de datos que esta activa.
     */
    public CronoSession getCurrentSession() {
        // Loaded from storage only once; later storage changes are not seen until setActiveSession
        // or logout replaces the cache.
        if (mCurrentSession == null) {
            mCurrentSession = CronoStorageManager.sharedInstance().loadActiveSession();
        }
        return mCurrentSession;
    }

    /**
     * Devuelve directamente el usuario que esta activo en el sistema.
     */
    public CronoUser getUser() {
        // Reads only the cache, so this is null until getCurrentSession or setActiveSession has
        // filled it.
        if (mCurrentSession == null) {
            return null;
        } else {
            return mCurrentSession.getUser();
        }

    }

    public void saveCurrentSession() {
        // Persisted only if this user already has a stored session (see updateSession).
        this.updateSession(this.getCurrentSession());
    }

    /**
     * Establece la sesion activa para el uso de la app
     *
     * @param cronoSession Sesión que pasa a ser la activa
     */
    public void setActiveSession(CronoSession cronoSession) {

        CronoLogManager.sharedInstance().debug("[setActiveSession]");
        mCurrentSession = cronoSession;
        // cronoSession must not be null. lastAccessed is in seconds, e.g. 1,700,000,000,123 ms
        // becomes 1,700,000,000.
        mCurrentSession.setLastAccessed((System.currentTimeMillis()) / 1000);
        // The session is saved before being marked active; its school is stored last.
        CronoStorageManager.sharedInstance().saveSession(cronoSession);

        CronoStorageManager.sharedInstance().saveActiveSession(cronoSession);
        CronoStorageManager.sharedInstance().saveSchool(cronoSession.getSchool());
    }

    /**
     * Cierra sesión y elimina la sesión activa.
     *
     * @param delegate Delegate
     */
    public void logout(final CronoSessionLogoutSuccess delegate) {
        // Cleared first so a later getCurrentSession goes back to storage instead of returning the
        // logged-out session.
        mCurrentSession = null;
        try {

            sharedPreferences.getValue().setBooleanToSharedPreferences("successfulLogoutHasBeenMade", true);
            CronoStorageManager.sharedInstance().removeActiveSession();

            //Limpiamos los datos de la ultima sincro
            CronoSynchronizator.clearStatisticsLasySynchro();

            //Eliminamos los ficheros temporales (zips)
            CronoCleaner.cleanTemporalFiles();

            //Eliminamos cualquier recuperación
            CronoRecover.clearLostSynchronization();

            // Reached only if every step above completed; if an AssertionError is caught, the
            // delegate is never called.
            delegate.onLogoutSuccess();

        } catch (AssertionError e) {
            e.printStackTrace();
        }
    }


    /**
     * Actualiza la sesión proporcionada. Solo actualizará aquella sesión si esta ya fue logueada previamente.
     *
     * @param cronoSession Sesión que se quiere almacenar.
     */
    public void updateSession(CronoSession cronoSession) {
        CronoLogManager.sharedInstance().debug("[updateSession]");

        // Requires a non-null user and an existing stored session for that user id; otherwise
        // nothing is saved.
        if ((cronoSession != null) && (CronoStorageManager.sharedInstance().loadSessionWithUserID(cronoSession.getUser().identification) != null)) {
            CronoStorageManager.sharedInstance().saveSession(cronoSession);
        }
    }

    /**
     * Entrada principal para el login.
     * Descubrimos el mejor servidor y recibimos al evento de mejor servidor localizado.
     *
     * @param usernameToLogIn : Nombre del usuario
     * @param password        : Password del usuario
     * @param pin             : PIN del usuario
     * @param device          : Id del dispositivo
     * @param delegate        : Callback con los resultados del login.
     */
    public void loginUsername(final String usernameToLogIn, final String password, final String pin, final String device, ProtocolCronoSession delegate) {

        // Asignamos el delegado
        this.delegate = delegate;

        //Nos subscribimos al evento de disponibilidad de servidor
        if (!CronoEventBus.isSubscribe(CronoSessionManager.this)) {
            // The check keeps repeated logins from registering this manager twice.
            CronoEventBus.subscribe(CronoSessionManager.this);
        }

        // The result arrives later in onMessage; the username, password, pin and device are not
        // stored here.
        CronoReachability.sharedInstance().asyncDiscoverReachabledServerForUser(usernameToLogIn);

    }

    /**
     * Publica el evento de recarga del token de la sesión actual.
     *
     * @param serverToUpdate Servidor donde se actualizaría el token; no se utiliza.
     */
    public void reloadTokenCurrentSessionOnServer(Server serverToUpdate) {
        // Requires a current session. The current token is republished with status DONE.
        String currentToken = this.getCurrentSession().getToken();

        CronoEventBus.publish(new CronoEvent(CronoEvent.EventType.EventTypeReloadToken, currentToken, CRONO_RELOAD_TOKEN_STATUS_DONE));
    }


    /***
     * Devuelve la sesión privada almacenada en local para un usuario determinado.
     * @param user Usuario del que se desea obtener la información
     */
    public CronoSession getSessionOfUser(CronoUser user) {
        // user must not be null.
        return CronoStorageManager.sharedInstance().loadSessionWithUserID(user.identification);
    }

    // EVENT BUS



    @Subscribe
    public synchronized void onMessage(CronoEventReachability reachability) {

        //Nos desubscribimos
        CronoEventBus.unsubscribe(CronoSessionManager.this);

        //Recogemos el mejor servidor localizado
        bestServerReachabled = reachability.server;

        //Llamamos a la callback
        if (delegate != null) {
            // Runs after unsubscribing, so one reachability event finishes one login. It passes
            // the session set via setCronoSession, with a null server and a null error.
            this.delegate.onFinishLogin(newCronoSession, null, null);
        }
    }


    /**
     * Realiza un login offline. Verificaremos si el usuario para ese pin esta en las base de datos local.
     *
     * @param username String del usuario
     */
    private void checkLoginOffline(String username, String pinToLogIn) {
        // Comprobación para el mejor servidor
        if (bestServerReachabled == null) {
            // Falls back to the server CronoReachability currently reports.
            bestServerReachabled = CronoReachability.sharedInstance().getCurrentServerReachable();
        }

        // Comprobamos los datos de usuario en caché.
        CronoUser user = CronoStorageManager.sharedInstance().loadUserWithUsername(username);
        // No cached user for this username ends with error 300005.
        if (user != null) {
            // Verificamos si el pin es el óptimo.
            if (!user.pin.equals(pinToLogIn)) {
                if (delegate != null) {
                    this.delegate.onFinishLogin(null, bestServerReachabled, new CronoError(300001));
                }
            } else {
                // Verificamos que la sesión en BBDD este disponible. Si no, la generamos.
                CronoSession session = CronoStorageManager.sharedInstance().loadSessionWithUserID(user.identification);
                // A stored session is used in preference to building an offline one.
                if (session != null) {
                    if (delegate != null) {
                        this.delegate.onFinishLogin(session, bestServerReachabled, null);
                    }
                } else {
                    // Si no tenemos datos en BBDD, generamos una sesión offline y mostramos un error.
                    session = this.generateSessionOfflineForUser(user);
                    // The generated session is still returned, together with error 300004, when no
                    // levels are stored for the user.
                    if ((session.getLevels() == null) || session.getLevels().size() == 0) {
                        CronoLogManager.sharedInstance().error("Intento de iniciar sesión offline pero no hay almacenado nivel para el usuario: " + session.getUser().loginUser);
                        if (delegate != null) {
                            delegate.onFinishLogin(session, bestServerReachabled, new CronoError(300004));
                        }
                    } else {
                        if (delegate != null) {
                            this.delegate.onFinishLogin(session, bestServerReachabled, null);
                        }
                    }
                }
            }
        } else {
            if (delegate != null) {
                this.delegate.onFinishLogin(null, bestServerReachabled, new CronoError(300005));
            }
        }

        if (delegate != null) { //El delegado ya se fue o murio
            this.delegate.onFinishLogin(newCronoSession, null, null);
        }
    }


    // Generación de una sesión offline.
    private CronoSession generateSessionOfflineForUser(CronoUser user) {
        CronoSession session = new CronoSession();
        session.setUser(user);
        // Every offline session gets the loopback ip and the token "*".
        session.setIp("127.0.0.1");
        session.setToken("*");
        // The size check below requires a non-null level list from storage.
        session.setLevels(CronoStorageManager.sharedInstance().loadLevelForUserId(user.identification));

        if (session.getLevels().size() > 0) {

            // The school comes from the first level's schoolId; a schoolId of 0 means the first
            // school in storage is looked up instead.
            if (((CronoLevel) session.getLevels().get(0)).schoolId != 0) {
                session.setSchool(CronoStorageManager.sharedInstance().loadSchoolWithID(((CronoLevel) session.getLevels().get(0)).schoolId));
            } else {
                session.setSchool(CronoStorageManager.sharedInstance().loadFirstSchoolInBBDD());
                if (session.getSchool() != null) {
                    return null;
                }
            }
        }
        // The active level is whatever findUniqueActiveLevel picks from the loaded levels.
        session.setUserActiveLevel(session.findUniqueActiveLevel());

        return session;
    }

    /**
     * Actualiza la información de sesión de una sesión a otra.
     *
     * @param sessionToUpdate Sesión a actualizar.
     * @param sessionSource   Sesión fuente de la cual obtendremos los datos.
     */
    private void updateSessionInfo(CronoSession sessionToUpdate, CronoSession sessionSource) {
        // Copies only token, ip and school; user, levels and dates of sessionToUpdate stay
        // unchanged.
        CronoLogManager.sharedInstance().debug("CronoSessionManager.updateSessionInfo] sessionToUpdate: " + sessionToUpdate);
        CronoLogManager.sharedInstance().debug("CronoSessionManager.updateSessionInfo] sessionSource: " + sessionSource);
        sessionToUpdate.setToken(sessionSource.getToken());
        sessionToUpdate.setIp(sessionSource.getIp());
        sessionToUpdate.setSchool(sessionSource.getSchool());
    }


    /**
     * Obtiene el mejor servidor localizado.
     *
     * @return Mejor Servidor.
     */
    public Server getBestServerReachabled() {
        // The fallback is cached until the next reachability event overwrites it.
        if (bestServerReachabled == null) {
            bestServerReachabled = CronoReachability.sharedInstance().getCurrentServerReachable();
        }
        return bestServerReachabled;

    }

    /**
     * This is the session onMessage hands to the delegate.
     */
    public void setCronoSession(CronoSession session) {
        newCronoSession = session;
    }

    public CronoSession getCronoSession() {
        return newCronoSession;

    }

}
