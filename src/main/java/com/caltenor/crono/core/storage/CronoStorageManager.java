/*
 * Persists the SDK's domain entities (users, resources, classes, subjects, collections, tasks,
 * schools and levels) in the default Realm database, and keeps user sessions in the app
 * preferences. Writes go through saveEntities, which converts each model into its DAO inside one
 * Realm transaction and mirrors users, resources and classes into the CronoContent singleton; the
 * single-entity save methods only wrap it. Reads open a Realm instance, query by identification or
 * another field, convert DAOs back with transformToModel and close the instance before returning
 * plain models. Sessions are stored as one serialized CronoManagerSessions object under a
 * preference key, and the active session's user id is kept under a separate key. An in-memory pin,
 * set by updatePinForUser or the setters, is carried into later saves of that user so that
 * refreshed user data keeps it.
 */
package com.caltenor.crono.core.storage;

import com.caltenor.crono.CronoSDKManager;
import com.caltenor.crono.content.CronoContent;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.storage.dao.CronoDAOClass;
import com.caltenor.crono.core.storage.dao.CronoDAOCollection;
import com.caltenor.crono.core.storage.dao.CronoDAOLevel;
import com.caltenor.crono.core.storage.dao.CronoDAOResource;
import com.caltenor.crono.core.storage.dao.CronoDAOSchool;
import com.caltenor.crono.core.storage.dao.CronoDAOSubject;
import com.caltenor.crono.core.storage.dao.CronoDAOTask;
import com.caltenor.crono.core.storage.dao.CronoDAOUser;
import com.caltenor.crono.entities.CronoManagerSessions;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.entities.educational.CronoCollection;
import com.caltenor.crono.entities.educational.CronoLevel;
import com.caltenor.crono.entities.educational.CronoSchool;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.crono.entities.educational.CronoTask;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Singleton obtained through sharedInstance(). Methods marked synchronized lock this single
 * instance, so they run one at a time. The Realm delete methods for main entities, resources,
 * classes and levels are not synchronized, and neither are the plain loaders.
 */
public class CronoStorageManager{

    /**
     * Created lazily in sharedInstance() and never reset afterwards.
     */
    private static CronoStorageManager sharedInstance;
    
    /**
     * Preference key that holds the user identification of the active session as a long; when the
     * key is absent there is no active session.
     */
    private static final String CRONO_STORAGE_KEY_ACTIVE_SESSION = "CronoUserIDactiveSession";
    /**
     * Preference key that holds the whole serialized CronoManagerSessions object, with all stored
     * sessions.
     */
    private static final String CRONO_STORAGE_KEYCHAIN_MANAGER_SESSION =  "crono_manager_session_kc";
    /**
     * Realm field names used in equalTo queries; they must match the DAO field names, or Realm
     * rejects the query at runtime.
     */
    private static final String IDENTIFICATION = "identification";
    private static final String USER_ID = "userId";

    /**
     * Creating the instance on the first call, under the class lock, makes concurrent first calls
     * return the same object.
     */
    public static synchronized CronoStorageManager sharedInstance(){
        if(sharedInstance==null){
            sharedInstance = new CronoStorageManager();
        }
        // Runs on every call, so the CronoContent singleton that saveEntities writes into exists
        // once this manager has been obtained.
        CronoContent.sharedInstance();

        return sharedInstance;
    }

    /**
     * Identification of the user whose pin is held in pinUser; it is set by updatePinForUser and
     * setIdentPinUser and is 0 until then.
     */
    private long identPinUser ;
    /**
     * Pin kept in memory for that user: saveEntities copies it onto incoming copies of that user
     * that carry no pin, and adopts any pin they do carry.
     */
    private String pinUser;

    /**
     * Metodo para guardar entity en base de datos
     * @param entities
     */
    public synchronized boolean saveEntities(ArrayList<Object> entities){
        // Null or empty input counts as success and opens no Realm. All entities are written in
        // one transaction, so any exception rolls back every write and returns false. Entities
        // whose type is not in the chain below are skipped silently and still count toward a true
        // result.
        if(entities==null || entities.size()==0) return true;

        Realm realm = Realm.getDefaultInstance();
        try {

            // Every copyToRealmOrUpdate below runs in this single write transaction, which Realm
            // requires for writes; each call inserts a new row or replaces the row with the same
            // primary key.
            realm.beginTransaction();

            for(Object entity : entities){

                // Types are tested in this order and only the first matching branch handles an
                // entity.
                if(entity instanceof  CronoUser ) {

                    //Si el pin que vamos a guardar es nulo, le ponemos nuestro pin
                    if (((CronoUser)entity).getIdentification() == identPinUser) {
                        // For the pin holder, an incoming pin wins and becomes the remembered pin,
                        // while a missing pin is filled from memory. Example: after
                        // updatePinForUser(..., 42, "1234"), saving user 42 with a null pin stores
                        // "1234", and saving user 42 with "9999" stores "9999" and makes it the
                        // remembered pin.
                        if (((CronoUser) entity).getPin() != null) {
                            pinUser = ((CronoUser)entity).getPin();
                        } else {
                            ((CronoUser) entity).setPin(pinUser);
                        }
                    } else {
                        // For any other user, the pin already stored in Realm wins over the
                        // incoming one whenever it is non-empty. Example: stored "5555" and
                        // incoming "0000" keeps "5555"; a missing or empty stored pin leaves the
                        // incoming value as it is.
                        CronoUser user = (CronoUser) entity;

                        //Conservamos el pin ya guardado en BD para este usuario
                        CronoDAOUser dao = realm.where(CronoDAOUser.class).equalTo(IDENTIFICATION, user.getIdentification()).findFirst();
                        if(dao != null) {
                            CronoUser usr = dao.transformToModel();
                            if(usr.getPin() != null && !usr.getPin().isEmpty()){
                                user.setPin(usr.getPin());
                            }
                        }
                    }

                    // The DAO is built only after the pin adjustments above, so the saved row
                    // carries the merged pin.
                    realm.copyToRealmOrUpdate(new CronoDAOUser((CronoUser)entity));
                    // CronoContent is updated inside the loop, before commit, so a rollback caused
                    // by a later entity does not undo the in-memory updates already made.
                    CronoContent.sharedInstance().setUser((CronoUser) entity);

                }else if(entity instanceof CronoResource) {
                    realm.copyToRealmOrUpdate(new CronoDAOResource((CronoResource)entity));
                    CronoContent.sharedInstance().setResource((CronoResource) entity);

                }else if(entity instanceof CronoClass) {
                    realm.copyToRealmOrUpdate(new CronoDAOClass((CronoClass)entity));
                    CronoContent.sharedInstance().setClass((CronoClass) entity);

                }else if(entity instanceof CronoSubject) {
                    // Subjects, collections, tasks, schools and levels are only persisted; they
                    // are not pushed into CronoContent.
                    realm.copyToRealmOrUpdate(new CronoDAOSubject((CronoSubject)entity));

                }else if(entity instanceof CronoCollection) {
                    realm.copyToRealmOrUpdate(new CronoDAOCollection((CronoCollection)entity));

                }else if(entity instanceof CronoTask) {
                    realm.copyToRealmOrUpdate(new CronoDAOTask((CronoTask)entity));

                }else if(entity instanceof CronoSchool) {
                    realm.copyToRealmOrUpdate(new CronoDAOSchool((CronoSchool)entity));

                }else if(entity instanceof CronoLevel) {
                    realm.copyToRealmOrUpdate(new CronoDAOLevel((CronoLevel)entity));

                }
            }

            realm.commitTransaction();
            realm.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Discards every write made in the loop, so a list that fails partway leaves the
            // database as it was before the call.
            realm.cancelTransaction();
            return false;
        } finally {
            if(realm!=null)realm.close();
        }

    }

    /**
     * Metodo para guardar entidades de taxonomía en BD
     * @param entities
     */
    public synchronized boolean saveEntities(Collection entities){
        // Copies any collection into a list and delegates, so the list overload's rules apply; a
        // null collection throws from the ArrayList constructor before anything is written.
        return saveEntities(new ArrayList<Object>(entities));
    }

    /**
     * Metodo para eliminar entidades principales de Taxonomía almacenadas en BD
     */
    public boolean removeMainEntities(){
        Realm realm = Realm.getDefaultInstance();
        try {
            // Deletes every stored user, level, resource and class row in one transaction, leaving
            // subjects, collections, tasks and schools in place. CronoContent is not cleared.
            realm.beginTransaction();

            realm.delete(CronoDAOUser.class);
            realm.delete(CronoDAOLevel.class);
            realm.delete(CronoDAOResource.class);
            realm.delete(CronoDAOClass.class);

            realm.commitTransaction();
            realm.close();

            return true;
        } catch (Exception e) {
            // Rolling back means either all four tables are emptied or none are.
            realm.cancelTransaction();
            CronoLogManager.sharedInstance().error(e);
            return false;
        } finally {
            if(realm!=null)realm.close();
        }
    }

    /**
     * Devuelve todos los usuarios dentro de la BD.
     */
    public HashMap<Long,CronoUser> loadAllUsersStored(){
        // Converts every user row into a map keyed by identification. Rows whose transformToModel
        // returns null are logged by id and left out, so the map can be smaller than the table.
        // Conversion happens before close because Realm objects can no longer be read once their
        // instance is closed.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CronoDAOUser> userRealm =  realm.where(CronoDAOUser.class).findAll();

        java.util.HashMap<Long, CronoUser> users = new HashMap<>();
        for(CronoDAOUser user: userRealm){
            CronoUser aux = user.transformToModel();
            if(aux!=null){
                users.put(aux.identification,aux);
            }else{
                CronoLogManager.sharedInstance().error(String.format("No se pudo deserializar de BD el usuario %d",user.identification));
            }
        }

        realm.close();
        return users;
    }

    /**
     * Devuelve un cronoUser de base de datos
     */
    public CronoUser loadUserWithID(long id){
        // Returns the first row with this identification, converted to a model, or null when none
        // match; the model is built before close so it stays usable afterwards.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CronoDAOUser> userRQ =  realm.where(CronoDAOUser.class) ;
        userRQ.equalTo(IDENTIFICATION,id);
        RealmResults<CronoDAOUser> user =  userRQ.findAll();

        if(user.size()>0){
            CronoUser userR = user.get(0).transformToModel();
            realm.close();
            return userR;
        }
        realm.close();
        return null;
    }

    public CronoUser loadUserWithUsername(String username){
        // Compares "username" without regard to letter case, so "Ana" and "ANA" find the same row;
        // when several rows match, the first result is returned.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CronoDAOUser> userRQ =  realm.where(CronoDAOUser.class) ;
        userRQ.equalTo("username",username, Case.INSENSITIVE);
        RealmResults<CronoDAOUser> user =  userRQ.findAll();

        if(user.size()>0){
            CronoUser userR = user.get(0).transformToModel();
            realm.close();
            return userR;
        }
        realm.close();
        return null;
    }

    //***************************
    //    RESOURCES
    //***************************

    public HashMap<Long,CronoResource> loadAllResourcesStored(){
        // Same pattern as the user loader: a map keyed by resource identification, with rows that
        // fail to convert logged and left out.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CronoDAOResource> resourcesRealm =  realm.where(CronoDAOResource.class).findAll();

        HashMap<Long,CronoResource> resources = new HashMap<>();
        for(CronoDAOResource resource: resourcesRealm){
            CronoResource aux = resource.transformToModel();
            if(aux!=null) {
                resources.put(aux.getIdentification(), aux);
            }else{
                CronoLogManager.sharedInstance().error(String.format("No se pudo deserializar de BD el recurso %d",resource.identification));
            }
        }

        realm.close();
        return resources;
    }

    /**
     * Save a Resource
     * @param resource
     */
    public boolean saveResource(CronoResource resource){
        // Wraps the resource in a one-item list so it goes through saveEntities, which also pushes
        // it into CronoContent.
        ArrayList<Object> aux = new ArrayList<>();
        aux.add(resource);
        return saveEntities(aux);
    }

    public boolean removeAllResources(){
        // Empties the resource table in one transaction; resources held in CronoContent are not
        // removed.
        Realm realm = Realm.getDefaultInstance();
        try {

            realm.beginTransaction();
            realm.delete(CronoDAOResource.class);
            realm.commitTransaction();
            realm.close();
            return true;
        } catch (Exception e) {
            realm.cancelTransaction();
            CronoLogManager.sharedInstance().error(e);
            return false;
        } finally {
            if(realm!=null)realm.close();
        }
    }

    public boolean removeResource(CronoResource resource){
        // Looks up the resource by identification inside the write transaction and deletes the
        // first match. Returns true only when a row was deleted; with no match, the empty
        // transaction is committed and the method returns false.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmQuery<CronoDAOResource> resourceRQ = realm.where(CronoDAOResource.class);
            resourceRQ.equalTo(IDENTIFICATION,resource.getIdentification());
            RealmResults<CronoDAOResource> resourceR = resourceRQ.findAll();
            if(resourceR.size()>0){
                CronoDAOResource dao = resourceR.get(0);
                if(dao!=null) {
                    dao.deleteFromRealm();

                    realm.commitTransaction();
                    realm.close();
                    // Runs after commit, so CronoContent drops the id only once the database
                    // delete has gone through.
                    CronoContent.sharedInstance().removeResourceId(resource.getIdentification());
                    return true;
                }

            }
            realm.commitTransaction();
            realm.close();
            return false;
        } catch (Exception e) {
            realm.cancelTransaction();
            CronoLogManager.sharedInstance().error(e);
            return false;
        } finally {
            if(realm!=null)realm.close();
        }
    }

    //***************************
    //    CLASSES
    //***************************

    public HashMap<Long,CronoClass> loadAllClassesStored(){
        // Builds a map of all stored classes keyed by identification; rows that fail to convert
        // are logged and skipped.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CronoDAOClass> classRealm =  realm.where(CronoDAOClass.class).findAll();

        HashMap<Long,CronoClass> classes = new HashMap<>();

        for(CronoDAOClass aClass: classRealm){
            CronoClass cClass = aClass.transformToModel();
            if(cClass!=null){
                classes.put(cClass.getIdentification(),cClass);
            }else{
                CronoLogManager.sharedInstance().error(String.format("No se pudo deserializar de BD la clase %d",aClass.identification));
            }
        }

        realm.close();
        return classes;
    }

    /**
     * Save a Class
     * @param cClass
     */
    public boolean saveClass(CronoClass cClass){
        // Goes through saveEntities, so the class is persisted and also set in CronoContent.
        ArrayList<Object> aux = new ArrayList<>();
        aux.add(cClass);
        return saveEntities(aux);
    }

    public CronoClass loadClassWithID(long identification){
        // Returns the first class with this identification, or null when none is found or
        // conversion yields null.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CronoDAOClass> classRQ = realm.where(CronoDAOClass.class);
        classRQ.equalTo(IDENTIFICATION,identification);
        RealmResults<CronoDAOClass> classR = classRQ.findAll();
        CronoClass cClass = null;
        if(classR.size()>0){
            CronoDAOClass daoClass = classR.get(0);
            if(daoClass!=null){
                cClass = daoClass.transformToModel();
            }
        }

        realm.close();
        return cClass;
    }

    public boolean removeAllClassesStored(){
        // Deletes every class row in one transaction and returns false after a rollback if it
        // fails.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.delete(CronoDAOClass.class);

            realm.commitTransaction();
            realm.close();
            return true;
        } catch (Exception e) {
            realm.cancelTransaction();
            CronoLogManager.sharedInstance().error(e);
            return false;
        } finally {
            if(realm!=null)realm.close();
        }
    }

    //***************************
    //    SUBJECT
    //***************************

    public CronoSubject loadSubjectWithID(long identification){
        // Same lookup pattern as the class loader: the first match is converted, otherwise null.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CronoDAOSubject> subjectRQ = realm.where(CronoDAOSubject.class);
        subjectRQ.equalTo(IDENTIFICATION,identification);
        RealmResults<CronoDAOSubject> subject = subjectRQ.findAll();
        CronoSubject cSubject = null;
        if(subject.size()>0){
            CronoDAOSubject daoSubject = subject.get(0);
            if(daoSubject!=null){
                cSubject = daoSubject.transformToModel();
            }
        }

        realm.close();
        return cSubject;
    }


    //***************************
    //    TASK
    //***************************

    /**
     * Save Task
     * @param ctask
     */
    public boolean saveTask(CronoTask ctask){
        // Tasks are only persisted by saveEntities; they do not reach CronoContent.
        ArrayList<Object> aux = new ArrayList<>();
        aux.add(ctask);
        return saveEntities(aux);
    }

    public CronoTask loadTaskWithID(long identification){
        // Returns the first task with this identification, converted to a model, or null.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CronoDAOTask> taskR = realm.where(CronoDAOTask.class);
        taskR.equalTo(IDENTIFICATION,identification);
        RealmResults<CronoDAOTask> task = taskR.findAll();
        CronoTask cTask = null;
        if(task.size()>0){
            CronoDAOTask daoTask = task.get(0);
            if(daoTask!=null){
                cTask = daoTask.transformToModel();
            }
        }

        realm.close();
        return cTask;
    }

    //**********************
    //   CronoSchool
    //*********************


    public CronoSchool loadFirstSchoolInBBDD(){
        // Returns whichever school the unfiltered query yields first, or null when the table is
        // empty; no ordering is applied.
        Realm realm = Realm.getDefaultInstance();

        RealmResults<CronoDAOSchool> schooldDAOs = realm.where(CronoDAOSchool.class).findAll();
        CronoSchool school = null;

        if(schooldDAOs.size()>0){
            CronoDAOSchool schoolDAO = schooldDAOs.get(0);
            if(schoolDAO!=null){
                school = schoolDAO.transformToModel();
            }
        }
        realm.close();

        return school;
    }

    /**
     * Save School
     * @param school
     */
    public boolean saveSchool(CronoSchool school){
        // Persists the school through saveEntities, inside its own one-entity transaction.
        ArrayList<Object> aux = new ArrayList<>();
        aux.add(school);
        return saveEntities(aux);
    }

    /**
     * Load School with ID
     * @param identification
     */
    public CronoSchool loadSchoolWithID(long identification){
        // Returns the first school with this identification, or null when none is stored.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CronoDAOSchool> school = realm.where(CronoDAOSchool.class);
        school.equalTo(IDENTIFICATION,identification);

        RealmResults<CronoDAOSchool> schooldDAOs = school.findAll();
        CronoSchool cSchool = null;

        if(schooldDAOs.size()>0){
            CronoDAOSchool schoolDAO = schooldDAOs.get(0);
            if(schoolDAO!=null) {
                cSchool = schoolDAO.transformToModel();
            }

        }
        realm.close();
        return cSchool;
    }

    //*******************************
    //   CronoLevel
    //*****************************

    public ArrayList<CronoLevel> loadLevelForUserId(long userId){
        // Collects every level whose userId equals the argument. The list is sized to the number
        // of matches but can end up shorter when rows fail to convert. It is empty, never null,
        // when nothing matches.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CronoDAOLevel> levelsRQ = realm.where(CronoDAOLevel.class);
        levelsRQ.equalTo(USER_ID,userId);
        RealmResults<CronoDAOLevel> levelsRA = levelsRQ.findAll();
        ArrayList<CronoLevel> levels = new ArrayList<>(levelsRA.size());
        for(CronoDAOLevel level : levelsRA){
            CronoLevel cLevel = level.transformToModel();
            if(cLevel!=null) {
                levels.add(cLevel);
            }else{
                CronoLogManager.sharedInstance().error("No se pudo deserializar de BD el nivel " + level.identification);
            }
        }

        realm.close();
        return levels;
    }

    public boolean removeAllLevelsStoredForStage(long stageId){
        Realm realm = Realm.getDefaultInstance();
        try {
            // The query runs outside any transaction, and a transaction is opened only when there
            // are rows to delete, so a stage with no levels returns true without a write.
            RealmQuery<CronoDAOLevel> levelsRQ = realm.where(CronoDAOLevel.class);
            levelsRQ.equalTo("stageId",stageId);

            RealmResults<CronoDAOLevel> levels = levelsRQ.findAll();

            if(levels.size()>0) {
                realm.beginTransaction();
                levels.deleteAllFromRealm();
                realm.commitTransaction();
            }
            realm.close();

            return true;
        } catch (Exception e) {
            realm.cancelTransaction();
            realm.close();
            CronoLogManager.sharedInstance().error(e);
            return false;
        }
    }

    //*******************************
    //      Sessions
    //*******************************

    public CronoSession loadActiveSession(){
        CronoSession session = null;
        // A result of -1 is the default meaning no active session was saved. Otherwise the id is
        // looked up in the stored sessions list, so a remembered id whose session is no longer in
        // the list yields null.
        long userID = CronoSDKManager.INSTANCE.getAppPreferences().getLong(CRONO_STORAGE_KEY_ACTIVE_SESSION,-1L);
        if(-1L!=userID){
            session = loadSessionWithUserID(userID);
        }

        return session;
    }
    public void saveActiveSession(CronoSession session){

        // Records the user's identification as the active marker, then stores the session itself;
        // the session and its user must be non-null.
        CronoSDKManager.INSTANCE.getAppPreferences()
                .put(CRONO_STORAGE_KEY_ACTIVE_SESSION, Long.valueOf(session.getUser().identification));

        saveSession(session);
    }
    public void removeActiveSession(){
        // Clears only the active marker; the session itself stays in the stored list.
        CronoSDKManager.INSTANCE.getAppPreferences().removeValue(CRONO_STORAGE_KEY_ACTIVE_SESSION);
    }


    public synchronized ArrayList<CronoSession> loadAllSessionsStored(){
        // Reads the serialized sessions object from preferences on each call; when nothing is
        // stored, the list comes from a fresh CronoManagerSessions.
        CronoManagerSessions sessions = getCronoManagerSessions();
        return sessions.getSessions();
    }

    public CronoSession loadSessionWithUserID(long userId){
        CronoSession sessionReturn = null;
        CronoSession session;

        // Linear scan that returns the first session whose user identification matches. Every
        // stored session must have a non-null user, or the comparison throws.
        synchronized (this) {
            ArrayList<CronoSession> sessions = loadAllSessionsStored();

            for(int i = 0 ; i<sessions.size();i++) {
                session = sessions.get(i);
                if(session.getUser().identification == userId){
                    sessionReturn = session;
                    break;
                }
            }
        }
        return sessionReturn;
    }


    /**
     * guarda una sesion
     * @param session
     */
    public synchronized void saveSession(CronoSession session){

        CronoLogManager.sharedInstance().debug("[saveSession]" + session );

        // Read-modify-write of the stored sessions object. Whether an existing session for the
        // same user is replaced depends on CronoManagerSessions.addSession.
        CronoManagerSessions sessions = getCronoManagerSessions();

        sessions.addSession(session);

        saveCronoManagerSessions(sessions);

        CronoSDKManager.INSTANCE.getAppPreferences()
                .put(CRONO_STORAGE_KEYCHAIN_MANAGER_SESSION, sessions, CronoManagerSessions.class);

    }

    /**
     * Obtiene cronoSessions de kc y si no hay devuelve nuevos
     */
    private CronoManagerSessions getCronoManagerSessions(){
        // Falls back to a new empty object, so callers always get a non-null result even before
        // any session was saved.
        CronoManagerSessions sessions = CronoSDKManager.INSTANCE.getAppPreferences()
                .getObject(CRONO_STORAGE_KEYCHAIN_MANAGER_SESSION, CronoManagerSessions.class);

        if(sessions==null){
            sessions = new CronoManagerSessions();
        }

        return sessions;
    }

    /**
     * Guarda un cronoManagerSessions en keychain
     * @param sessions
     */
    private void saveCronoManagerSessions(CronoManagerSessions sessions){
        // Overwrites the whole stored object, so concurrent read-modify-write sequences rely on
        // their callers being synchronized to avoid losing each other's changes.
        CronoSDKManager.INSTANCE.getAppPreferences()
                .put(CRONO_STORAGE_KEYCHAIN_MANAGER_SESSION, sessions, CronoManagerSessions.class);
    }

    public synchronized void removeAllSessions(){
        // Drops the whole sessions list but keeps the active marker, so loadActiveSession then
        // returns null until a session is saved again.
        CronoSDKManager.INSTANCE.getAppPreferences().removeValue(CRONO_STORAGE_KEYCHAIN_MANAGER_SESSION);
    }


    //********************************************
    // ACTUALIZACION DE CAMINOS
    //********************************************

    /**
     * Refresca la informacion de los caminos guardando las clases modificadas.
     */
    public boolean refreshStructure(){
        // Saves every value of the static CronoContent.classesModified map through saveEntities;
        // the map is read here but not cleared.
        return saveEntities(new ArrayList<Object>(CronoContent.classesModified.values()));
    }


    //********************************************
    // PIN USUARIO
    //********************************************

    /**
     * Guarda el pin de un usuario de forma persistente a la hora de hacer cambios.
     * Si el usuario no existe en BD, se crea con los datos indicados.
     * @param identPinUser
     * @param pinUser
     */
    public synchronized boolean updatePinForUser(String loginUser, String name, String surname1,
                                     long identPinUser, String pinUser){

        // Sets the pin on an existing user, or creates a minimal user with the given login, name
        // and first surname; in both cases the user is flagged as created by the user. The
        // in-memory pin holder changes only after a successful commit, so a failure leaves the pin
        // state used by saveEntities as it was.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            CronoUser user = loadUserWithID(identPinUser);
            if(user != null) {
                user.setPin(pinUser);
                user.setUserCreatedByUser(true);

                realm.copyToRealmOrUpdate(new CronoDAOUser(user));

            } else {
                user = new CronoUser();
                user.setPin(pinUser);
                user.setUserCreatedByUser(true);
                user.setIdentification(identPinUser);
                user.setLoginUser(loginUser);
                user.setName(name);
                user.setSurname1(surname1);

                realm.copyToRealmOrUpdate(new CronoDAOUser(user));
            }
            realm.commitTransaction();
            this.identPinUser = identPinUser;
            this.pinUser = pinUser;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            return false;
        }finally {
            if(realm!=null)realm.close();
        }
    }

    /**
     * Borramos el pin de un usuario concreto.
     */
    public synchronized boolean deletePinUser(long identification){

        boolean res = false;

        // Returns false when no user with this identification is stored. Otherwise it saves the
        // user with a null pin and returns whether that transaction succeeded; the in-memory pin
        // fields are left unchanged.
        CronoUser user = loadUserWithID(identification);

        if(user != null){

            res =  true;

            Realm realm = Realm.getDefaultInstance();
            try {

                realm.beginTransaction();
                user.setPin(null);
                realm.copyToRealmOrUpdate(new CronoDAOUser(user));

                realm.commitTransaction();
                realm.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                realm.cancelTransaction();
                return false;
            }finally {
                if(realm!=null)realm.close();
            }
        }
        return res;
    }

    /**
     * Devuelve el pin almacenado para un usuario concreto, o null si el usuario no existe.
     * @param identification identificador de usuario
     */
    public String getPinForUser(long identification){
        // Returns null both for an unknown user and for a stored user without a pin.
        CronoUser user = loadUserWithID(identification);

        String res = null;

        if(user != null){
            res = user.getPin();
        }
        return res;
    }

    /**
     * Eliminamos las sesiones de usuarios sin pin.
     */
    public synchronized void removeSessionsWithoutPinFromDatabase(){

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Iterates a snapshot of the sessions. For each session whose user has a null or empty
            // pin, including users not stored in Realm, the sessions object is re-read, that
            // user's session is removed, and the object is saved again, so each removal builds on
            // the previous one. Errors are logged, not rethrown.
            ArrayList<CronoSession> sessions = loadAllSessionsStored();
            for(CronoSession session : sessions){
                long userID = session.getUser().identification;
                String pin = getPinForUser(userID);

                if(pin == null || pin.isEmpty()){
                    CronoLogManager.sharedInstance().debug("Removing session for user: " + userID);
                    CronoManagerSessions sessionsM = getCronoManagerSessions();
                    sessionsM.removeSessionWithUserID(userID);
                    saveCronoManagerSessions(sessionsM);
                }
            }

            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
            CronoLogManager.sharedInstance().error(e);
        } finally {
            if(realm!=null)realm.close();
        }
    }

    /**
     * Eliminamos una session de la base de datos
     * @param realm
     * @param session
     */
    private void removeSessionFromDatabase(Realm realm, CronoSession session){

        // The DAO is built only to obtain the identification; every user row with that
        // identification is then deleted. The caller must already have a write transaction open on
        // realm, as deleteAllFromRealm requires, and the sessions stored in preferences are not
        // touched.
        CronoDAOUser user = new CronoDAOUser(session.getUser());
        RealmResults<CronoDAOUser> users = realm.where(CronoDAOUser.class)
                .equalTo(IDENTIFICATION, user.identification)
                .findAll();
        if(!users.isEmpty()){
            users.deleteAllFromRealm();
        }

        CronoLogManager.sharedInstance().debug("Session removed from database for user: " + session.getUser().identification);

    }

    public void setIdentPinUser(long identPinUser) {
        // Sets the pin holder directly, without touching the database; saveEntities applies it the
        // next time this user is saved.
        this.identPinUser = identPinUser;
    }

    public void setPinUser(String pinUser) {
        // Replaces the remembered pin in memory only; it is written to Realm when saveEntities
        // next saves the pin holder without a pin of its own.
        this.pinUser = pinUser;
    }
}
