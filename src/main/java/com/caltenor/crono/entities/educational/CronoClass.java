package com.caltenor.crono.entities.educational;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

/**
 * The type Crono class.
 */
public class CronoClass implements Parcelable {
    /**
     * Comparator results returned by sortClasses.
     */
    public static final int COMPARE_LESS = -1;
    public static final int COMPARE_EQUAL = 0;
    public static final int COMPARE_MORE = 1;
    private static final int LARGE_AMOUNT_LEARNERS = 10;

    /**
     * Identification.
     */
    private long identification;
    /**
     * Name.
     */
    private String name;
    /**
     * Order.
     */
    private int order;
    /**
     * Timestamp.
     */
    private long timestamp;


    /**
     * Teachers.
     */
    private ArrayList<CronoUser> teachers = new ArrayList<CronoUser>();
    /**
     * Coordinators.
     */
    private ArrayList<CronoUser> coordinators = new ArrayList<CronoUser>();
    /**
     * Learners.
     */
    private ArrayList<CronoUser> learners = new ArrayList<CronoUser>();


    /**
     * Subjects.
     */
    private ArrayList<CronoSubject> subjects = new ArrayList<CronoSubject>();
    /**
     * Library collections.
     */
    private ArrayList<CronoCollection> libraryCollections = new ArrayList<CronoCollection>();
    /**
     * Tasks.
     */
    private ArrayList<CronoTask> tasks = new ArrayList<CronoTask>();
    /**
     * Selection state, this is to control what is the selected class.
     *
     * @hide.
     */
    private transient boolean selected = true;

    /**
     * Enabled state, this is to control what is the enabled class.
     *
     * @hide.
     */
    private transient boolean enabled = true;

    private long levelId;
    private CronoGrade grade;
    private CronoGroup group;

    /**
     * These flags start as downloaded, unchecked and visible, and none of them take part in equals
     * or hashCode.
     */
    private boolean isDownloaded = true;
    private boolean isCheck = false;
    private boolean isVisible = true;

    /**
     * Gets is downloaded.
     *
     * @return the is downloaded
     */
    public boolean isDownloaded() {
        return this.isDownloaded;
    }

    /**
     * Sets is downloaded.
     *
     * @param isDownloaded the is downloaded
     */
    public void setDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    /**
     * Gets is check.
     *
     * @return the is check
     */
    public boolean isCheck() {
        return this.isCheck;
    }

    /**
     * Sets is check.
     *
     * @param isCheck the is check
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Is visible boolean.
     *
     * @return the boolean
     */
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Sets visible.
     *
     * @param visible the visible
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Has large amount of learners boolean.
     *
     * @return the boolean
     */
    public boolean hasLargeAmountOfLearners() {
        // Strictly more than LARGE_AMOUNT_LEARNERS: 10 learners is not large, 11 is.
        return learners.size() > LARGE_AMOUNT_LEARNERS;
    }

    /**
     * Gets tasks for subject.
     * For subjectId.
     *
     * @param subjectId the subject id
     * @return the tasks for subject
     */
    public ArrayList<CronoTask> getTasksForSubject(long subjectId) {

        // A null task list gives a fresh empty list rather than null.
        if (tasks == null)
            return new ArrayList<CronoTask>();
        // The subject is loaded once, even when no task matches. Every matching task gets this
        // same subject assigned, which changes the task objects held by this class.
        CronoSubject subject = CronoStorageManager.sharedInstance().loadSubjectWithID(subjectId);
        ArrayList<CronoTask> tasksResult = new ArrayList<CronoTask>();
        for (CronoTask task : tasks) {
            if (task.subjectId == subjectId) {
                task.cronoSubject = subject;
                tasksResult.add(task);
            }

        }
        CronoTask.sortTasks(tasksResult);
        return tasksResult;
    }

    /**
     * Gets tasks for type.
     *
     * @param typeTask  the type task
     * @param tasksList the tasks list
     * @return the tasks for type
     */
    public ArrayList<CronoTask> getTasksForType(CronoTask.TypeTask typeTask, ArrayList<CronoTask> tasksList) {
        ArrayList<CronoTask> tasksResult = new ArrayList<CronoTask>();
        if (tasksList == null)
            return tasksResult;
        for (CronoTask task : tasksList) {
            // TypeTask.NONE acts as a wildcard that keeps every task. Any other type keeps only
            // tasks of that type. A null list gives an empty result, not null.
            if (task.typeTask == typeTask && typeTask != CronoTask.TypeTask.NONE) {
                tasksResult.add(task);
            } else {
                if (typeTask == CronoTask.TypeTask.NONE) {
                    tasksResult.add(task);
                }
            }
        }

        CronoTask.sortTasks(tasksResult);
        return tasksResult;
    }


    /**
     * Gets all collections.
     *
     * @return the all collections
     */
    public ArrayList<CronoCollection> getAllCollections() {
        // Depth-first: each top-level collection is followed by all its descendants before the
        // next one. Example: top-level A, whose child B has child C, then top-level D, gives A, B,
        // C, D.
        ArrayList<CronoCollection> listCollections = new ArrayList<>();
        for (CronoCollection ccollection : libraryCollections) {
            listCollections.add(ccollection);
            if ((ccollection.collections != null) && (ccollection.collections.size() > 0)) {
                listCollections.addAll(getChildCollections(ccollection));
            }
        }

        return listCollections;
    }

    /**
     * Gets child collections.
     * All if the childs.
     *
     * @param ccollection the ccollection
     * @return the child collections
     */
    public ArrayList<CronoCollection> getChildCollections(CronoCollection ccollection) {
        // Returns descendants only, not ccollection itself, in the same parent-before-children
        // order. A collection with null children gives an empty list.
        ArrayList<CronoCollection> listCollections = new ArrayList<>();
        if (ccollection.collections != null) {
            for (CronoCollection collection : ccollection.collections) {
                listCollections.add(collection);

                if ((collection.collections != null) && (collection.collections.size() > 0)) {
                    listCollections.addAll(getChildCollections(collection));
                }
            }
        }
        return listCollections;
    }

    /**
     * Is teacher user.
     * Verify if it is the user
     *
     * @param user
     * @return the boolean
     */
    public boolean isTeacherUser(CronoUser user) {
        boolean isTeacherUser = false;
        if (teachers == null) {
            return isTeacherUser;
        }

        // Membership is by identification, so a different CronoUser instance with the same id
        // counts. A null list gives false.
        for (CronoUser userAux : teachers) {
            if (userAux.identification == user.identification) {
                isTeacherUser = true;
                break;
            }
        }
        return isTeacherUser;
    }

    /**
     * Is learner user.
     * Verify if it is the user
     *
     * @param user
     * @return the boolean
     */
    public boolean isLearnerUser(CronoUser user) {
        boolean isLearnerUser = false;
        if (learners == null) {
            return isLearnerUser;
        }

        // Same identification rule as isTeacherUser.
        for (CronoUser userAux : learners) {
            if (userAux.identification == user.identification) {
                isLearnerUser = true;
                break;
            }
        }
        return isLearnerUser;
    }


    /**
     * Is coordinator user.
     * Verify if it is the user
     *
     * @param teacher
     * @return the boolean
     */
    public boolean isCoordinatorUser(CronoUser teacher) {
        boolean isCoordinatorUser = false;
        if (coordinators == null) {
            return isCoordinatorUser;
        }

        // Same identification rule as isTeacherUser.
        for (CronoUser coordinatorAux : coordinators) {
            if (coordinatorAux.identification == teacher.identification) {
                isCoordinatorUser = true;
                break;
            }
        }
        return isCoordinatorUser;
    }

    /**
     * Exclude user for class.
     * recenly disabled user
     *
     * @param userDisabled the user
     */
    public void excludeUserForClass(CronoUser userDisabled) {
        //Check for teachers
        for (CronoUser user : teachers) {
            // Users are matched by identification, not equals. The user is dropped from every role
            // list it appears in.
            if (user.identification == userDisabled.identification) {
                // Leaving the loop right after remove stops the for-each iterator from advancing
                // over a changed list, which would throw ConcurrentModificationException. Only the
                // first match in each list is removed.
                teachers.remove(user);
                break;
            }
        }
        //Check for learners
        for (CronoUser user : learners) {
            if (user.identification == userDisabled.identification) {
                learners.remove(user);
                break;
            }
        }
        //Check for coordinators
        for (CronoUser user : coordinators) {
            if (user.identification == userDisabled.identification) {
                coordinators.remove(user);
                break;
            }
        }
    }

    /**
     * Is resource in class.
     * or not
     *
     * @param resource the resource
     * @return the boolean
     * To verify the resource in all the class, project, collection and task
     */
    public boolean isResourceInClass(CronoResource resource) {

        // Searches each subject's project resources and additional resources, then tasks, then
        // every nested library collection. Matching is by identification, and the search stops at
        // the first hit.
        for (CronoSubject subject : subjects) {
            for (CronoProject project : subject.getProjects()) {
                for (CronoResource resourcePro : project.getResources()) {
                    if (resourcePro.getIdentification() == resource.getIdentification()) {
                        return true;
                    }
                }
                for (CronoResource resourcePro : project.getAdditionalResources()) {
                    if (resourcePro.getIdentification() == resource.getIdentification()) {
                        return true;
                    }
                }
            }
        }
        for (CronoTask task : tasks) {
            for (CronoResource resourceTask : task.resources) {
                if (resourceTask.getIdentification() == resource.getIdentification()) {
                    return true;
                }
            }
        }

        // Nested collections come in through getAllCollections, so a resource deep in a child
        // collection still counts.
        ArrayList<CronoCollection> collections = getAllCollections();
        for (CronoCollection collectionAux : collections) {
            for (CronoResource resourceCol : collectionAux.resources) {
                if (resourceCol.getIdentification() == resource.getIdentification()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sort classes.
     * By order, then by identification.
     *
     * @param classes1 the classes 1
     */
    public static void sortClasses(ArrayList<CronoClass> classes1) {
        // Sorts in place by order ascending, with ties broken by identification ascending. A null
        // list is left alone. Example: (order 2, id 5), (order 1, id 9), (order 2, id 3) becomes
        // id 9, id 3, id 5.
        if (classes1 != null) {
            Collections.sort(classes1, (teachingHour, teachingHour1) ->
            {
                if (teachingHour.order < teachingHour1.order) {
                    return COMPARE_LESS;
                } else if (teachingHour.order > teachingHour1.order) {
                    return COMPARE_MORE;
                } else {

                    if (teachingHour.identification < teachingHour1.identification) {
                        return COMPARE_LESS;
                    } else if (teachingHour.identification > teachingHour1.identification) {
                        return COMPARE_MORE;
                    }
                    return COMPARE_EQUAL;
                }

            });
        }
    }

    /**
     * Gets identification.
     *
     * @return the identification
     */
    public long getIdentification() {
        return identification;
    }

    /**
     * Sets identification.
     *
     * @param identification the identification
     */
    public void setIdentification(long identification) {
        this.identification = identification;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets order.
     *
     * @return the order
     */
    public int getOrder() {
        return order;
    }

    /**
     * Sets order.
     *
     * @param order the order
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Gets teachers.
     *
     * @return the teachers
     */
    public ArrayList<CronoUser> getTeachers() {
        return teachers;
    }

    /**
     * Sets teachers.
     *
     * @param teachers the teachers
     */
    public void setTeachers(ArrayList<CronoUser> teachers) {
        this.teachers = teachers;
    }

    /**
     * Gets coordinators.
     *
     * @return the coordinators
     */
    public ArrayList<CronoUser> getCoordinators() {
        return coordinators;
    }

    /**
     * Sets coordinators.
     *
     * @param coordinators the coordinators
     */
    public void setCoordinators(ArrayList<CronoUser> coordinators) {
        this.coordinators = coordinators;
    }

    /**
     * Gets learners.
     *
     * @return the learners
     */
    public ArrayList<CronoUser> getLearners() {
        return learners;
    }

    /**
     * Sets learners.
     *
     * @param learners the learners
     */
    public void setLearners(ArrayList<CronoUser> learners) {
        this.learners = learners;
    }

    /**
     * Gets level id.
     *
     * @return the level id
     */
    public long getLevelId() {
        return levelId;
    }

    /**
     * Sets level id.
     *
     * @param levelId the level id
     */
    public void setLevelId(long levelId) {
        this.levelId = levelId;
    }

    /**
     * Gets grade.
     *
     * @return the grade
     */
    public CronoGrade getGrade() {
        return grade;
    }

    /**
     * Sets grade.
     *
     * @param grade the grade
     */
    public void setGrade(CronoGrade grade) {
        this.grade = grade;
    }

    /**
     * Gets subjects.
     *
     * @return the subjects
     */
    public ArrayList<CronoSubject> getSubjects() {
        return subjects;
    }

    /**
     * Sets subjects.
     *
     * @param subjects the subjects
     */
    public void setSubjects(ArrayList<CronoSubject> subjects) {
        this.subjects = subjects;
    }

    /**
     * Gets library collections.
     *
     * @return the library collections
     */
    public ArrayList<CronoCollection> getLibraryCollections() {
        return libraryCollections;
    }

    /**
     * Sets library collections.
     *
     * @param libraryCollections the library collections
     */
    public void setLibraryCollections(ArrayList<CronoCollection> libraryCollections) {
        this.libraryCollections = libraryCollections;
    }

    /**
     * Gets tasks.
     *
     * @return the tasks
     */
    public ArrayList<CronoTask> getTasks() {
        return tasks;
    }

    /**
     * Sets tasks.
     *
     * @param tasks the tasks
     */
    public void setTasks(ArrayList<CronoTask> tasks) {
        this.tasks = tasks;
    }

    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Is selected boolean.
     *
     * @return the boolean
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Sets selected.
     *
     * @param selected the selected
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Is enabled boolean.
     *
     * @return the boolean
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets enabled.
     *
     * @param enabled the enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Gets group.
     *
     * @return the group
     */
    public CronoGroup getGroup() {
        return group;
    }

    /**
     * Sets group.
     *
     * @param group the group
     */
    public void setGroup(CronoGroup group) {
        this.group = group;
    }

    @Override
    public int describeContents() {
        // 0 means no special contents, such as file descriptors, are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go into the parcel in this order, with each boolean as one byte (1 true, 0
        // false). Anything reading them must use the same order and types. Teachers, learners,
        // coordinators, grade, group, collections and tasks are not written.
        dest.writeLong(this.identification);
        dest.writeString(this.name);
        dest.writeInt(this.order);
        dest.writeLong(this.levelId);
        dest.writeTypedList(subjects);
        dest.writeLong(this.timestamp);
        dest.writeByte((byte) (this.isDownloaded ? 1 : 0));
        dest.writeByte((byte) (this.isCheck ? 1 : 0));
        dest.writeByte((byte) (this.isVisible ? 1 : 0));
    }

    /**
     * Compares identification, order, levelId, timestamp, name, all role lists, grade, group,
     * subjects, collections and tasks. The selected, enabled, isDownloaded, isCheck and isVisible
     * flags do not count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        CronoClass aClass = (CronoClass) o;

        if (identification != aClass.identification)
            return false;
        if (order != aClass.order)
            return false;
        if (levelId != aClass.levelId)
            return false;
        if (timestamp != aClass.timestamp)
            return false;
        if (!Objects.equals(name, aClass.name))
            return false;
        if (!Objects.equals(teachers, aClass.teachers))
            return false;
        if (!Objects.equals(coordinators, aClass.coordinators))
            return false;
        if (!Objects.equals(learners, aClass.learners))
            return false;
        if (!Objects.equals(grade, aClass.grade))
            return false;
        if (!Objects.equals(group, aClass.group))
            return false;
        if (!Objects.equals(subjects, aClass.subjects))
            return false;
        if (!Objects.equals(libraryCollections, aClass.libraryCollections))
            return false;
        return Objects.equals(tasks, aClass.tasks);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, so equal classes hash equally. Each long is
        // folded by XOR of its high and low 32 bits. Because the lists are included, mutating them
        // changes the hash of a class already held in a hash-based collection.
        int result = (int) (identification ^ (identification >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + order;
        result = 31 * result + (teachers != null ? teachers.hashCode() : 0);
        result = 31 * result + (coordinators != null ? coordinators.hashCode() : 0);
        result = 31 * result + (learners != null ? learners.hashCode() : 0);
        result = 31 * result + (int) (levelId ^ (levelId >>> 32));
        result = 31 * result + (grade != null ? grade.hashCode() : 0);
        result = 31 * result + (group != null ? group.hashCode() : 0);
        result = 31 * result + (subjects != null ? subjects.hashCode() : 0);
        result = 31 * result + (libraryCollections != null ? libraryCollections.hashCode() : 0);

        result = 31 * result + (tasks != null ? tasks.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));

        return result;
    }

    @Override
    public String toString() {
        // Shows only the name, which is null until setName is called.
        return name;
    }

    /**
     * Creator for parceable.
     */
    public static final Creator<CronoClass> CREATOR = new Creator<CronoClass>() {
        public CronoClass createFromParcel(Parcel in) {
            return new CronoClass();
        }

        public CronoClass[] newArray(int size) {
            return new CronoClass[size];
        }
    };
}
