/*
 * Keeps an in-memory cache of resources, classes and users read from CronoStorageManager, and
 * offers text search, lookups and task-date checks over it. The three maps start null and are
 * filled together by loadFromBD. A getter or setter calls it when the map it needs is still null,
 * and syncLoadContent or asyncLoadContent call it directly. Search walks each class's library
 * collections, subjects, projects and tasks, filtered by the user's role and the session's active
 * level, and collects CronoResultSearch entries keyed by identification. Setters put objects into
 * the maps, and the resource setters also publish a CronoEventContent.
 * refreshStructureClassesWithResource swaps an updated resource into every class structure that
 * holds it and records those classes in a shared static map.
 */
package com.caltenor.crono.content;

import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEventContent;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoResultSearch;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.entities.educational.CronoCollection;
import com.caltenor.crono.entities.educational.CronoLevel;
import com.caltenor.crono.entities.educational.CronoProject;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.crono.entities.educational.CronoTask;
import com.caltenor.crono.session.CronoSessionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class CronoContent
{
    /**
     * A subject whose class id equals this value has no direct class link, so getClassOfSubject
     * searches the current user's classes for it instead.
     */
    public static final long NO_CLASS_ASSOCIATED = 0;
    /**
     * Created on the first call to sharedInstance(); that method is static synchronized, so
     * concurrent first calls still produce a single instance.
     */
    private static CronoContent sharedInstance = null;
    /**
     * Keyed by resource identification. It stays null until loadFromBD runs, and each accessor
     * tests for null to decide whether to load.
     */
    HashMap<Long, CronoResource> mapResources;
    /**
     * Keyed by class identification; every search and lookup below starts from these classes.
     */
    HashMap<Long, CronoClass> mapClasses;
    HashMap<Long, CronoUser> mapUsers;

    /**
     * Static, so it is shared by all instances. refreshStructureClassesWithResource adds to it and
     * nothing here clears it, so it keeps growing across calls.
     */
    public static HashMap<Long, CronoClass> classesModified = new HashMap<>();

    public synchronized static CronoContent sharedInstance() {
        if (CronoContent.sharedInstance == null) {
            CronoContent.sharedInstance = new CronoContent();
        }
        return CronoContent.sharedInstance;

    }

    public interface CronoContentListener {

        void syncLoadFinish();

    }

    public CronoContent () {

    }

    /**
     * Loading runs on a new thread and this method returns at once. The listener, when not null,
     * is called on that background thread after loading ends, not on the caller's thread.
     */
    public void asyncLoadContent(final CronoContentListener cronoContentListener) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                syncLoadContent();
                if (cronoContentListener != null) {
                    cronoContentListener.syncLoadFinish();
                }
            }
        });
        thread.start();
    }

    /**
     * Reloads even when the maps are already filled, which replaces anything put through the
     * setters since the last load.
     */
    public synchronized void syncLoadContent() {
        loadFromBD();
    }

    /**
     * Needs a current session with an active level, because that level is read before anything
     * else. Results are stored in a map keyed by identification, so an item reached through
     * several paths appears once and the last one put is kept. The returned list follows HashMap
     * order and is not sorted.
     */
    public synchronized ArrayList<CronoResultSearch> searchByText(String text, CronoUser currentUser, boolean availables)
    {
        CronoSession currentSession = CronoSessionManager.sharedInstance().getCurrentSession();
        long currentLevel =  currentSession.getActiveLevel().identification;
        // One missing map triggers a reload of all three.
        if ((mapResources == null) || (mapClasses == null)) {
            loadFromBD();
        }

        HashMap<Long, CronoResultSearch> mapResultsResources = new HashMap<>();

        // For a non-null user, a class contributes its full contents when the user teaches it at
        // the active level, learns in it at the active level, or is neither student nor teacher.
        // In that last case the level is not compared. A teacher or student who is not enrolled in
        // the class gets nothing from it.
        for (CronoClass oneClass : mapClasses.values()) {
            if (currentUser != null) {
                if (currentUser.isTeacher() && oneClass.isTeacherUser(currentUser)
                        && currentLevel == oneClass.getLevelId()) {
                    // Library collections are searched recursively, so collections nested inside
                    // them are covered as well.
                    for (CronoCollection oneCollection : oneClass.getLibraryCollections()) {
                        mapResultsResources.putAll(findResourcesCollection(oneCollection, text, currentUser, availables));
                    }

                    for (CronoSubject oneSubject : oneClass.getSubjects()) {
                        for (CronoProject oneProject : oneSubject.getProjects()) {
                            // A project can match on its own title or description whether or not
                            // any of its resources match, and both kinds of result are added.
                            if (filterProject(oneProject, text)) {
                                CronoResultSearch result = CronoResultSearch.resultOfProject(oneProject, oneSubject.identification);
                                mapResultsResources.put(result.identification, result);
                            }
                            for (CronoResource oneResource : oneProject.getResources()) {
                                if (filterResource(oneResource, text, currentUser, availables)) {
                                    CronoResultSearch oneResultSearch = CronoResultSearch.resultOfResourceProject(oneResource, oneProject, oneSubject.identification);
                                    mapResultsResources.put(oneResultSearch.identification, oneResultSearch);
                                }
                            }
                            // Additional resources produce the same result kind as main resources,
                            // so a match in either list looks alike in the results.
                            for (CronoResource oneResource : oneProject.getAdditionalResources()) {
                                if (filterResource(oneResource, text, currentUser, availables)) {
                                    CronoResultSearch oneResultSearch = CronoResultSearch.resultOfResourceProject(oneResource, oneProject, oneSubject.identification);
                                    mapResultsResources.put(oneResultSearch.identification, oneResultSearch);
                                }
                            }
                        }

                    }

                    for (CronoTask oneTask : oneClass.getTasks()) {
                        // Because && binds tighter than ||, a user who is not a student passes
                        // every task, and a student passes only tasks where they are a learner.
                        if (currentUser != null && !currentUser.isStudent() || (currentUser.isStudent() && oneTask.isLearnerUser(currentUser))) {
                            if (filterTask(oneTask, text)) {
                                CronoResultSearch result = CronoResultSearch.resultOfTask(oneTask, oneTask.subjectId);
                                mapResultsResources.put(result.identification, result);
                            }
                            // The task's resources are checked whenever the task passes the role
                            // test, even if the task's own text did not match.
                            for (CronoResource oneResource : oneTask.resources) {
                                if (filterResource(oneResource, text, currentUser, availables)) {
                                    CronoResultSearch resultear = CronoResultSearch.resultOfResourceTask(oneResource, oneTask, oneTask.subjectId);
                                    mapResultsResources.put(resultear.identification, resultear);
                                }
                            }
                        }
                    }

                }else if (currentUser.isStudent() && oneClass.isLearnerUser(currentUser)
                        && currentLevel == oneClass.getLevelId()) {
                    // Reached for a student who is a learner in this class at the active level;
                    // the walk below mirrors the teacher branch.
                    for (CronoCollection oneCollection : oneClass.getLibraryCollections()) {
                        mapResultsResources.putAll(findResourcesCollection(oneCollection, text, currentUser, availables));
                    }

                    for (CronoSubject oneSubject : oneClass.getSubjects()) {
                        for (CronoProject oneProject : oneSubject.getProjects()) {
                            if (filterProject(oneProject, text)) {
                                CronoResultSearch result = CronoResultSearch.resultOfProject(oneProject, oneSubject.identification);
                                mapResultsResources.put(result.identification, result);
                            }
                            for (CronoResource oneResource : oneProject.getResources()) {
                                if (filterResource(oneResource, text, currentUser, availables)) {
                                    CronoResultSearch oneResultSearch = CronoResultSearch.resultOfResourceProject(oneResource, oneProject, oneSubject.identification);
                                    mapResultsResources.put(oneResultSearch.identification, oneResultSearch);
                                }
                            }
                            for (CronoResource oneResource : oneProject.getAdditionalResources()) {
                                if (filterResource(oneResource, text, currentUser, availables)) {
                                    CronoResultSearch oneResultSearch = CronoResultSearch.resultOfResourceProject(oneResource, oneProject, oneSubject.identification);
                                    mapResultsResources.put(oneResultSearch.identification, oneResultSearch);
                                }
                            }
                        }

                    }

                    for (CronoTask oneTask : oneClass.getTasks()) {
                        // The user here is a student, so only tasks that list them as a learner
                        // are searched.
                        if (currentUser != null && !currentUser.isStudent() || (currentUser.isStudent() && oneTask.isLearnerUser(currentUser))) {
                            if (filterTask(oneTask, text)) {
                                CronoResultSearch result = CronoResultSearch.resultOfTask(oneTask, oneTask.subjectId);
                                mapResultsResources.put(result.identification, result);
                            }

                            for (CronoResource oneResource : oneTask.resources) {
                                if (filterResource(oneResource, text, currentUser, availables)) {
                                    CronoResultSearch resultear = CronoResultSearch.resultOfResourceTask(oneResource, oneTask, oneTask.subjectId);
                                    mapResultsResources.put(resultear.identification, resultear);
                                }
                            }
                        }
                    }
                } else if (currentUser == null || !currentUser.isStudent() && !currentUser.isTeacher()) {
                    // Reached for a user who is neither student nor teacher. The class level is
                    // not checked here, so every loaded class contributes.
                    for (CronoCollection oneCollection : oneClass.getLibraryCollections()) {
                        mapResultsResources.putAll(findResourcesCollection(oneCollection, text, currentUser, availables));
                    }

                    for (CronoSubject oneSubject : oneClass.getSubjects()) {
                        for (CronoProject oneProject : oneSubject.getProjects()) {
                            if (filterProject(oneProject, text)) {
                                CronoResultSearch result = CronoResultSearch.resultOfProject(oneProject, oneSubject.identification);
                                mapResultsResources.put(result.identification, result);
                            }
                            for (CronoResource oneResource : oneProject.getResources()) {
                                if (filterResource(oneResource, text, currentUser, availables)) {
                                    CronoResultSearch oneResultSearch = CronoResultSearch.resultOfResourceProject(oneResource, oneProject, oneSubject.identification);
                                    mapResultsResources.put(oneResultSearch.identification, oneResultSearch);
                                }
                            }
                            for (CronoResource oneResource : oneProject.getAdditionalResources()) {
                                if (filterResource(oneResource, text, currentUser, availables)) {
                                    CronoResultSearch oneResultSearch = CronoResultSearch.resultOfResourceProject(oneResource, oneProject, oneSubject.identification);
                                    mapResultsResources.put(oneResultSearch.identification, oneResultSearch);
                                }
                            }
                        }

                    }

                    // This branch has no learner check, so every task of the class is searched.
                    for (CronoTask oneTask : oneClass.getTasks()) {
                        if (filterTask(oneTask, text)) {
                            CronoResultSearch result = CronoResultSearch.resultOfTask(oneTask, oneTask.subjectId);
                            mapResultsResources.put(result.identification, result);
                        }

                        for (CronoResource oneResource : oneTask.resources) {
                            if (filterResource(oneResource, text, currentUser, availables)) {
                                CronoResultSearch resultear = CronoResultSearch.resultOfResourceTask(oneResource, oneTask, oneTask.subjectId);
                                mapResultsResources.put(resultear.identification, resultear);
                            }
                        }
                    }

                }
            }else {
                // Null user: every class at every level is searched with no role filter, and
                // filterResource also skips its role checks.
                for (CronoCollection oneCollection : oneClass.getLibraryCollections()) {
                    mapResultsResources.putAll(findResourcesCollection(oneCollection, text, currentUser, availables));
                }

                for (CronoSubject oneSubject : oneClass.getSubjects()) {
                    for (CronoProject oneProject : oneSubject.getProjects()) {
                        if (filterProject(oneProject, text)) {
                            CronoResultSearch result = CronoResultSearch.resultOfProject(oneProject, oneSubject.identification);
                            mapResultsResources.put(result.identification, result);
                        }
                        for (CronoResource oneResource : oneProject.getResources()) {
                            if (filterResource(oneResource, text, currentUser, availables)) {
                                CronoResultSearch oneResultSearch = CronoResultSearch.resultOfResourceProject(oneResource, oneProject, oneSubject.identification);
                                mapResultsResources.put(oneResultSearch.identification, oneResultSearch);
                            }
                        }
                        for (CronoResource oneResource : oneProject.getAdditionalResources()) {
                            if (filterResource(oneResource, text, currentUser, availables)) {
                                CronoResultSearch oneResultSearch = CronoResultSearch.resultOfResourceProject(oneResource, oneProject, oneSubject.identification);
                                mapResultsResources.put(oneResultSearch.identification, oneResultSearch);
                            }
                        }
                    }

                }

                for (CronoTask oneTask : oneClass.getTasks()) {
                    if (filterTask(oneTask, text)) {
                        CronoResultSearch result = CronoResultSearch.resultOfTask(oneTask, oneTask.subjectId);
                        mapResultsResources.put(result.identification, result);
                    }

                    for (CronoResource oneResource : oneTask.resources) {
                        if (filterResource(oneResource, text, currentUser, availables)) {
                            CronoResultSearch resultear = CronoResultSearch.resultOfResourceTask(oneResource, oneTask, oneTask.subjectId);
                            mapResultsResources.put(resultear.identification, resultear);
                        }
                    }
                }

            }
        }
        ArrayList<CronoResultSearch> retorno = new ArrayList<CronoResultSearch>(mapResultsResources.values());
        return retorno;
    }

    /**
     * Returns null for an unknown id. Unlike the setters, this method is not synchronized.
     */
    public CronoResource getResource(long identification)
    {
        if (mapResources == null) {
            loadFromBD();
        }
        return mapResources.get(identification);
    }

    /**
     * Returns a new list, so adding to it or removing from it leaves the cache unchanged; the
     * resources in it are the cached objects themselves.
     */
    public ArrayList<CronoResource> getAllResources()
    {
        if (mapResources == null) {
            loadFromBD();
        }
        ArrayList<CronoResource> retorno = new ArrayList<>(mapResources.values());
        return retorno;
    }

    /**
     * A non-admin gets an empty list before anything is loaded. A class is kept when its level id
     * equals the id of any listed level whose schoolPeriodActive flag is set, and break stops at
     * the first match so a class is added once. Example: levels id 3 (active) and id 5 (inactive)
     * keep classes at level 3 and drop those at level 5.
     */
    public ArrayList<CronoClass> getClassesForAdmin(CronoUser user, ArrayList<CronoLevel> levels) {
        if (!user.isAdminSchool()) {
            return new ArrayList<CronoClass>();
        }
        if (mapClasses == null) {
            loadFromBD();
        }

        ArrayList<CronoClass> retorno = new ArrayList<>();
        for (CronoClass oneClass : mapClasses.values()) {

            for (CronoLevel levelId : levels){
                if(levelId.schoolPeriodActive){
                    if (levelId.identification == oneClass.getLevelId()) {
                        retorno.add(oneClass);
                        break;
                    }
                }
            }
        }
        CronoClass.sortClasses(retorno);
        return retorno;
    }
    /**
     * Keeps classes at currentLevel where a teacher is a teacher user, or where a student who is
     * not a teacher is a learner. A user with neither role gets an empty list.
     */
    public ArrayList<CronoClass> getClassesForUser(CronoUser user, int currentLevel) {
        if (mapClasses == null) {
            loadFromBD();
        }
        ArrayList<CronoClass> retorno = new ArrayList<>();
        for (CronoClass oneClass : mapClasses.values()) {
            if (oneClass.getLevelId() == currentLevel) {
                if (user.isTeacher()) {
                    if (oneClass.isTeacherUser(user)) {
                        retorno.add(oneClass);
                    }
                } else if (user.isStudent()) {
                    if (oneClass.isLearnerUser(user)) {
                        retorno.add(oneClass);
                    }
                }
            }
        }

        CronoClass.sortClasses(retorno);
        return retorno;
    }

    public CronoClass getClass(long identification)
    {
        if (mapClasses == null) {
            loadFromBD();
        }
        return mapClasses.get(identification);
    }

    /**
     * First looks through the library collections of every class, then through getAllCollections.
     * A library match therefore wins over a match found elsewhere, even one in a class visited
     * earlier. Returns null when no class holds the id.
     */
    public CronoClass getClassOfLibrary(long identification) {

        if (mapClasses == null) {
            loadFromBD();
        }

        for (CronoClass temp : mapClasses.values()) {
            for (CronoCollection child : temp.getLibraryCollections()) {
                if (child.identification == identification) {
                    return temp;
                }
            }
        }

        for (CronoClass temp : mapClasses.values()) {
            for (CronoCollection child : temp.getAllCollections()) {
                if (child.identification == identification) {
                    return temp;
                }
            }
        }

        return null;
    }

    /**
     * Matches by identification rather than by reference, so another copy of the task still finds
     * its class. The first class in map iteration order wins, and null means no class holds it.
     */
    public CronoClass getClassOfTask(CronoTask task) {
        if (mapClasses == null) {
            loadFromBD();
        }
        for (CronoClass classesInScope : mapClasses.values()) {
            for (CronoTask fileInScope : classesInScope.getTasks()) {
                if (fileInScope.identification == task.identification) {
                    return classesInScope;
                }
            }
        }
        return null;
    }

    public CronoUser getUser(long identification)
    {
        if (mapUsers == null) {
            loadFromBD();
        }
        return mapUsers.get(identification);
    }

    /**
     * A task reached through several classes is kept once, by its id, and the result is ordered by
     * CronoTask.sortTasks.
     */
    public ArrayList<CronoTask> getAllTasksForUser(CronoUser user, int currentLevel)
    {
        if (mapClasses == null) {
            loadFromBD();
        }
        HashMap<Long, CronoTask> mapTask = new HashMap<>();
        ArrayList<CronoClass> classes = getClassesForUser(user, currentLevel);
        for (CronoClass oneClass : classes) {
            for (CronoTask oneTask : oneClass.getTasks()) {
                mapTask.put(oneTask.identification, oneTask);
            }
        }
        ArrayList<CronoTask> retorno = new ArrayList<>(mapTask.values());
        CronoTask.sortTasks(retorno);
        return retorno;
    }
    /**
     * Compares only day of year and year, so the time of day is ignored. Example: 09:00 and 23:59
     * on the same date give true, while day 365 in two different years gives false.
     */
    public static boolean isForToday(Calendar executeDate, Calendar today) {

        if (   (executeDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR))
                && (executeDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) )
        {
            return true;
        }
        return false;
    }

    /**
     * True for a later day (the dates themselves, not their day-of-year numbers) in the same week
     * number and week-based year. Week numbering follows the default Calendar's locale rules for
     * the first day of the week.
     */
    public static boolean isForThisWeek(Calendar executeDate, Calendar today) {
        // Excluding today keeps a later hour of the same day out, so isForToday and isForThisWeek
        // never both hold.
        if (   executeDate.after(today) && !isForToday(executeDate, today)
                && (executeDate.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR))
                && (executeDate.getWeekYear() == today.getWeekYear()) )
        {
            return true;
        }
        return false;
    }

    /**
     * True for any later week in the same week-based year, or any later week-based year (the last
     * days of December can belong to week 1 of the next year). Example: today in week 10 and a
     * delivery in week 11 of the same year gives true.
     */
    public static boolean isForFuture(Calendar executeDate, Calendar today) {
        // Earlier weeks and earlier week-based years give false. The current week also gives false
        // here, and isForThisWeek covers it.
        if (  ((executeDate.get(Calendar.WEEK_OF_YEAR) > today.get(Calendar.WEEK_OF_YEAR))
                && (executeDate.getWeekYear() == today.getWeekYear()))
                || (executeDate.getWeekYear() > today.getWeekYear()) )
        {
            return true;
        }
        return false;
    }

    /**
     * Looks up the stored copy of the task by id. If that copy lists the current user's id among
     * its comma-separated usersIdentifiers, the task is not new; otherwise the answer is
     * itsNotPast of the stored copy. A task unknown to storage falls back to itsNotPast of the
     * given task. Example: "12,40" with user 40 gives false, and with user 7 it depends on the
     * delivery date.
     */
    public boolean isNewTask(CronoTask tarea) {
        CronoStorageManager storageManager = CronoStorageManager.sharedInstance();
        CronoTask sharedTask = storageManager.loadTaskWithID(tarea.identification);
        if (sharedTask != null) {
            long indiceEstudiante = CronoSessionManager.sharedInstance().getUser().getIdentification();

            // Entries are compared as exact strings, so "12, 40" yields " 40", which does not
            // equal "40".
            String[] usuarios = sharedTask.usersIdentifiers.split(",");

            boolean isNew = false;
            for (String usuario: usuarios) {

                if (usuario.equals(Long.toString(indiceEstudiante))) {
                    return false;
                }
                // split always yields at least one element, so isNew is assigned before the loop
                // ends unless the method has already returned.
                isNew = itsNotPast(sharedTask);
            }
            return isNew;
        } else {
            return itsNotPast(tarea);
        }
    }

    /**
     * sizeSubset only sets the initial capacity and does not cap the result, so every task that is
     * not past is returned. The session is read from storage, not from the session manager; with
     * no stored session the list is empty.
     */
    public ArrayList<CronoTask> getLastTasks(int sizeSubset){
        ArrayList<CronoTask> tasks = new ArrayList<>(sizeSubset);

        CronoStorageManager storageManager = CronoStorageManager.sharedInstance();
        CronoSession currentSession = storageManager.loadActiveSession();
        if (currentSession != null) {
            int currentLevel = currentSession.getActiveLevel().identification;
            ArrayList<CronoTask> classes = getAllTasksForUser(currentSession.getUser(), currentLevel);
            for (CronoTask existingTask: classes) {

                if (itsNotPast(existingTask)) {
                    tasks.add(existingTask);
                }
            }
        }
        return tasks;
    }

    /**
     * True when delivery falls on today's date or on any later date. Example: with today a
     * Wednesday, a Monday delivery in the same week fails all three checks and gives false, while
     * a Friday delivery passes isForThisWeek.
     */
    public boolean itsNotPast(CronoTask task){
        Date fecha = new Date();
        fecha.setTime(System.currentTimeMillis());

        Calendar today = Calendar.getInstance();
        today.setTime(fecha);

        Calendar executeDate = Calendar.getInstance();
        executeDate.setTime(task.deliveryDate());
        if(isForFuture(executeDate, today) || isForToday(executeDate, today) || isForThisWeek(executeDate, today)){
            return true;
        }
        return false;
    }


    /**
     * Linear scan over every class and its subjects; the first match in map iteration order wins,
     * and null means none.
     */
    public CronoSubject getSubject(long identification) {
        if (mapClasses == null) {
            loadFromBD();
        }
        for (CronoClass oneClass: mapClasses.values()) {
            for (CronoSubject oneSubject: oneClass.getSubjects()) {
                if (oneSubject.identification == identification) {
                    return oneSubject;
                }
            }
        }
        return null;
    }

    /**
     * Same scan, one level deeper into projects, comparing getIdentification.
     */
    public CronoProject getProject(long identification) {
        if (mapClasses == null) {
            loadFromBD();
        }
        for (CronoClass oneClass: mapClasses.values()) {
            for (CronoSubject oneSubject : oneClass.getSubjects()) {

                for (CronoProject project : oneSubject.getProjects()) {
                    if (project.getIdentification() == identification) {
                        return project;
                    }
                }
            }
        }
        return null;
    }

    public synchronized void setResource(CronoResource resource)
    {
        if (mapResources == null) {
            loadFromBD();
        }
        // The put happens before publish, so a listener that reads the cache back finds the new
        // resource. Class structures keep their old copy until refreshStructureClassesWithResource
        // runs.
        mapResources.put(resource.getIdentification(), resource);

        CronoEventBus.publish(new CronoEventContent(resource));
    }

    public synchronized void setResources(ArrayList<CronoResource> resources)
    {
        if (mapResources == null) {
            loadFromBD();
        }
        for (CronoResource oneResource : resources) {
            mapResources.put(oneResource.getIdentification(), oneResource);
            // One event is published for each resource, right after that resource is stored.
            CronoEventBus.publish(new CronoEventContent(oneResource));

        }

    }

    public synchronized void setClass(CronoClass classResource)
    {
        if (mapClasses == null) {
            loadFromBD();
        }
        // Unlike the resource setters, this publishes no event.
        mapClasses.put(classResource.getIdentification(), classResource);
    }

    public synchronized void setClasses(ArrayList<CronoClass> classes)
    {
        if (mapClasses == null) {
            loadFromBD();
        }

        for (CronoClass oneClass : classes) {
            mapClasses.put(oneClass.getIdentification(), oneClass);
        }
    }

    public synchronized void setUser(CronoUser userResource)
    {
        if (mapUsers == null) {
            loadFromBD();
        }
        mapUsers.put(userResource.identification, userResource);
    }

    public synchronized void setUsers(ArrayList<CronoUser> users)
    {
        if (mapUsers == null) {
            loadFromBD();
        }

        for (CronoUser user : users) {
            mapUsers.put(user.identification, user);
        }
    }
    /**
     * Does not load anything; a later load brings back whatever storage holds. It publishes no
     * event, and class structures keep their copies.
     */
    public void removeResourceId(long identification) {
        if (mapResources != null) {
            mapResources.remove(identification);
        }
    }

    /**
     * Replaces the element with the same id by the given object in every collection, project list,
     * additional list and task of each loaded class. When classes are not loaded, nothing is
     * changed, but classes recorded by earlier calls are still returned.
     */
    public ArrayList<CronoClass> refreshStructureClassesWithResource(CronoResource oneResource) {

        if (mapClasses != null) {
            for (CronoClass oneClass : mapClasses.values()) {

                for (CronoCollection oneCollection : oneClass.getAllCollections()) {
                    for (CronoResource oneLibraryResource : oneCollection.resources) {
                        if (oneLibraryResource.getIdentification() == oneResource.getIdentification()) {
                            // Remove then add moves the updated resource to the end of the list,
                            // and break stops iterating a list that was just changed. Only the
                            // first matching element in each list is replaced.
                            oneCollection.resources.remove(oneLibraryResource);
                            oneCollection.resources.add(oneResource);
                            classesModified.put(oneClass.getIdentification(), oneClass);
                            break;
                        }
                    }
                }

                for (CronoSubject oneSubject : oneClass.getSubjects()) {
                    for (CronoProject oneproject : oneSubject.getProjects()) {
                        for (CronoResource oneProjectResource : oneproject.getResources()) {
                            if (oneProjectResource.getIdentification() == oneResource.getIdentification()) {
                                oneproject.getResources().remove(oneProjectResource);
                                oneproject.getResources().add(oneResource);
                                classesModified.put(oneClass.getIdentification(), oneClass);
                                break;
                            }
                        }
                        for (CronoResource oneProjectResource : oneproject.getAdditionalResources()) {
                            if (oneProjectResource.getIdentification() == oneResource.getIdentification()) {
                                oneproject.getAdditionalResources().remove(oneProjectResource);
                                oneproject.getAdditionalResources().add(oneResource);
                                classesModified.put(oneClass.getIdentification(), oneClass);
                                break;
                            }
                        }
                    }
                }
                for (CronoTask oneTask : oneClass.getTasks()) {

                    for (CronoResource oneTaskResource : oneTask.resources) {
                        if (oneTaskResource.getIdentification() == oneResource.getIdentification()) {
                            oneTask.resources.remove(oneTaskResource);
                            oneTask.resources.add(oneResource);

                            classesModified.put(oneClass.getIdentification(), oneClass);
                            break;
                        }
                    }
                }
            }
        }
        return new ArrayList<>(classesModified.values());
    }

    /**
     * Each call swaps in new maps from storage, dropping entries that were only added through
     * setters or refreshes.
     */
    private synchronized void loadFromBD()
    {
        CronoLogManager.sharedInstance().debug("[CronoContent.loadFromBD.mapResources]");
        mapResources = CronoStorageManager.sharedInstance().loadAllResourcesStored();
        CronoLogManager.sharedInstance().debug("[CronoContent.loadFromBD.mapClasses]");
        mapClasses = CronoStorageManager.sharedInstance().loadAllClassesStored();

        CronoLogManager.sharedInstance().debug("[CronoContent.loadFromBD.mapUsers]");
        mapUsers = CronoStorageManager.sharedInstance().loadAllUsersStored();

        CronoLogManager.sharedInstance().debug("[CronoContent.loadFromBD.mapHolidaysInterval]");
    }

    /**
     * The role gate comes first: a student needs student offline availability, a teacher needs
     * teacher offline availability, and a null user skips the gate. Then availables requires
     * isAvailable. Finally, the title or description must contain text, with case ignored. A
     * NullPointerException during matching is printed and gives false.
     */
    private boolean filterResource(CronoResource resource, String text, CronoUser currentUser, boolean availables) {

        boolean retorno = false;
        if ( (currentUser != null && currentUser.isStudent() && !resource.isStudentAvailableOffline() )
                || ( currentUser != null && currentUser.isTeacher() && !resource.isTeacherAvailableOffline())) {
            return false;
        }

        if (availables && !resource.isAvailable()) {
            return false;
        }
        try {
            if (CronoUtils.containsIgnoreCase(resource.getTitle(), text)
                    || CronoUtils.containsIgnoreCase(resource.getDescriptionResource(), text)) {
                retorno = true;
            }
        }catch (NullPointerException npe){
            npe.printStackTrace();
        }
        return retorno;
    }

    /**
     * Matches the collection's title or description, with case ignored.
     */
    private boolean filterCollection(CronoCollection resource, String text) {
        if (CronoUtils.containsIgnoreCase(resource.title, text)
                ||  CronoUtils.containsIgnoreCase(resource.descriptionCollection, text)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A NullPointerException, for example from a null name or description, is swallowed silently
     * and counts as no match.
     */
    private boolean filterTask(CronoTask resource, String text) {
        try {
            if (CronoUtils.containsIgnoreCase(resource.name, text)
                    || CronoUtils.containsIgnoreCase(resource.descriptionTask, text)) {
                return true;
            }
        } catch (NullPointerException npe){

        }
        return false;
    }

    private boolean filterProject(CronoProject project, String text) {

        try {
            if (CronoUtils.containsIgnoreCase(project.getTitle(), text)
                    || CronoUtils.containsIgnoreCase(project.getDescriptionProject(), text)) {
                return true;
            }
        }catch (NullPointerException npe){
            npe.printStackTrace();
        }
        return false;
    }

    /**
     * Depth-first: results from child collections come first, then the collection itself, then its
     * resources. A parent entry put later overwrites a child entry with the same identification.
     * collections may be null or empty, but resources is iterated directly.
     */
    private HashMap<Long, CronoResultSearch> findResourcesCollection(CronoCollection collection, String text, CronoUser currentUser, boolean availables) {

        HashMap<Long, CronoResultSearch> retorno = new HashMap<>();
        if (collection.collections != null && collection.collections.size() > 0) {
            for (CronoCollection child : collection.collections) {
                retorno.putAll(findResourcesCollection(child, text, currentUser, availables));
            }
        }

        if (filterCollection(collection, text)) {
            CronoResultSearch resultCollection = CronoResultSearch.resultOfCollection(collection);
            retorno.put(resultCollection.identification, resultCollection);
        }

        for (CronoResource oneResource : collection.resources) {
            if (filterResource(oneResource, text, currentUser, availables)) {
                CronoResultSearch resultear = CronoResultSearch.resultOfResourceCollection(oneResource, collection);
                retorno.put(resultear.identification, resultear);
            }
        }

        return retorno;
    }
    /**
     * Searches only the current session user's classes at the active level, through the main and
     * additional resources of each project. break leaves only the inner resource loop, so scanning
     * continues and the last matching subject found is returned; null means none.
     */
    public CronoSubject findSubjectForResource(long resourceIdentifier) {
        CronoSubject retorno = null;
        CronoContent content = CronoContent.sharedInstance();
        CronoSessionManager sessionManager = CronoSessionManager.sharedInstance();
        ArrayList<CronoClass> classes = content.getClassesForUser(sessionManager.getCurrentSession().getUser(), sessionManager.getCurrentSession().getActiveLevel().getIdentification());
        for (CronoClass oneClass : classes) {
            for (CronoSubject oneSubject : oneClass.getSubjects()) {

                for (CronoProject oneProject : oneSubject.getProjects()) {
                    for (CronoResource subjectRes : oneProject.getResources()) {
                        if (subjectRes.getIdentification() == resourceIdentifier) {
                            retorno = oneSubject;
                            break;
                        }
                    }
                    for (CronoResource subjectRes : oneProject.getAdditionalResources()) {
                        if (subjectRes.getIdentification() == resourceIdentifier) {
                            retorno = oneSubject;
                            break;
                        }
                    }
                }
            }
        }
        return retorno;
    }

    /**
     * With a class id set, the class is looked up directly and may be null if it is not loaded.
     * Otherwise the current user's classes at the active level are scanned, and since break leaves
     * only the subject loop, a later matching class replaces an earlier one.
     */
    public CronoClass getClassOfSubject(CronoSubject subject) {
        if (subject.getClassId() != NO_CLASS_ASSOCIATED) {
            CronoClass cronoClass = getClass(subject.getClassId());
            return cronoClass;
        } else {
            CronoContent content = CronoContent.sharedInstance();
            CronoSessionManager sessionManager = CronoSessionManager.sharedInstance();

            CronoClass retorno = null;
            ArrayList<CronoClass> cronoClasses = content.getClassesForUser(sessionManager.getCurrentSession().getUser(), sessionManager.getCurrentSession().getActiveLevel().getIdentification());
            for (CronoClass oneClass : cronoClasses) {

                for (CronoSubject oneSubject : oneClass.getSubjects()) {
                    if (oneSubject.getIdentification() == subject.getIdentification()) {
                        retorno = oneClass;
                        break;
                    }
                }
            }
            return retorno;
        }
    }
}
