/*
 * Models a task set within a subject, holding its dates, type, evaluation period, attached
 * resources and per-learner evaluations, and offers helpers to copy, clone, look up learners and
 * sort task lists. endDate drives both sort helpers and is what deliveryDate passes to
 * CronoUtils.dateInitDay. Two nested enums hold display labels for whether a task is evaluable and
 * for which kind of evaluable activity it is. The transient subject and class references are left
 * out of copy, equals and hashCode.
 */
package com.caltenor.crono.entities.educational;

import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CronoTask implements Cloneable {

    public long identification;

    public long subjectId;

    public String name;

    public String descriptionTask;

    public String usersIdentifiers;

    public long startDate;

    public long endDate;

    public int typeId;

    public String typeName;

    public CronoEvaluationPeriod evaluationPeriod;

    public ArrayList<CronoResource> resources;

    public ArrayList<CronoLearnerEvaluation> learnerEvaluations;

    public long timestamp;

    public TypeTask typeTask;

    public TypeTaskEvaluable typeTaskEvaluable;

    /**
     * Transient, so Java serialization leaves it out, and copy, equals and hashCode ignore it as
     * well.
     */
    public transient CronoSubject cronoSubject;

    public transient CronoClass cronoClass;

    public CronoTask() {
    }

    /**
     * Copies every non-transient field. The resources and learnerEvaluations lists and the
     * evaluationPeriod object are shared with the source, so a change made through one task shows
     * in the other. cronoSubject and cronoClass stay null in the copy.
     */
    public static CronoTask copy(CronoTask otherCronoTask) {
        CronoTask cloneCronoTask = new CronoTask();
        cloneCronoTask.identification = otherCronoTask.identification;
        cloneCronoTask.subjectId = otherCronoTask.subjectId;
        cloneCronoTask.name = otherCronoTask.name;
        cloneCronoTask.descriptionTask = otherCronoTask.descriptionTask;
        cloneCronoTask.usersIdentifiers = otherCronoTask.usersIdentifiers;
        cloneCronoTask.startDate = otherCronoTask.startDate;
        cloneCronoTask.endDate = otherCronoTask.endDate;
        cloneCronoTask.typeId = otherCronoTask.typeId;
        cloneCronoTask.typeName = otherCronoTask.typeName;
        cloneCronoTask.evaluationPeriod = otherCronoTask.evaluationPeriod;
        cloneCronoTask.resources = otherCronoTask.resources;
        cloneCronoTask.learnerEvaluations = otherCronoTask.learnerEvaluations;
        cloneCronoTask.timestamp = otherCronoTask.timestamp;
        cloneCronoTask.typeTask = otherCronoTask.typeTask;
        cloneCronoTask.typeTaskEvaluable = otherCronoTask.typeTaskEvaluable;
        return cloneCronoTask;
    }

    /**
     * Returns true when any learner evaluation has a userId equal to the user's identification,
     * and false when the list is null or empty. cronoUser is only read inside the loop, so a null
     * user with no evaluations returns false without throwing.
     */
    public boolean isLearnerUser(CronoUser cronoUser) {
        if (this.learnerEvaluations == null) {
            return false;
        }

        for (CronoLearnerEvaluation cronoLearnerEvaluation : this.learnerEvaluations) {
            if (cronoLearnerEvaluation.userId == cronoUser.identification) {
                return true;
            }
        }

        return false;
    }

    public Date deliveryDate() {

        return CronoUtils.dateInitDay(this.endDate);
    }

    /**
     * Sorts in place by ascending endDate, and does nothing for a null list. The sort is stable,
     * so tasks with the same endDate keep their order.
     */
    public static void sortTasks(ArrayList<CronoTask> tasks) {
        if (tasks != null) {
            Collections.sort(tasks, new Comparator<CronoTask>() {
                public int compare(CronoTask t1, CronoTask t2) {
                    if (t1.endDate < t2.endDate) {
                        return -1;
                    }

                    if (t1.endDate > t2.endDate) {
                        return 1;
                    }

                    return 0;
                }
            });
        }
    }

    public long getIdentification() {
        return identification;
    }

    public void setIdentification(long identification) {
        this.identification = identification;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescriptionTask() {
        return descriptionTask;
    }

    public void setDescriptionTask(String descriptionTask) {
        this.descriptionTask = descriptionTask;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public CronoEvaluationPeriod getEvaluationPeriod() {
        return evaluationPeriod;
    }

    public void setEvaluationPeriod(CronoEvaluationPeriod evaluationPeriod) {
        this.evaluationPeriod = evaluationPeriod;
    }

    public ArrayList<CronoResource> getResources() {
        return resources;
    }

    public void setResources(ArrayList<CronoResource> resources) {
        this.resources = resources;
    }

    public ArrayList<CronoLearnerEvaluation> getLearnerEvaluations() {
        return learnerEvaluations;
    }

    public void setLearnerEvaluations(ArrayList<CronoLearnerEvaluation> learnerEvaluations) {
        this.learnerEvaluations = learnerEvaluations;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUsersIdentifiers() {
        return usersIdentifiers;
    }

    public void setUsersIdentifiers(String usersIdentifiers) {
        this.usersIdentifiers = usersIdentifiers;
    }

    public TypeTask getTypeTask() {
        return typeTask;
    }

    public void setTypeTask(TypeTask typeTask) {
        this.typeTask = typeTask;
    }

    public TypeTaskEvaluable getTypeTaskEvaluable() {
        return typeTaskEvaluable;
    }

    public void setTypeTaskEvaluable(TypeTaskEvaluable typeTaskEvaluable) {
        this.typeTaskEvaluable = typeTaskEvaluable;
    }

    /**
     * Compares ids, dates, typeId, timestamp, name, description, typeName, evaluation period,
     * resources and learner evaluations, treating two nulls as equal. usersIdentifiers, typeTask,
     * typeTaskEvaluable and the transient references are ignored, so tasks that differ only there
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoTask cronoTask = (CronoTask) o;

        if (identification != cronoTask.identification) return false;
        if (subjectId != cronoTask.subjectId) return false;
        if (startDate != cronoTask.startDate) return false;
        if (endDate != cronoTask.endDate) return false;
        if (typeId != cronoTask.typeId) return false;
        if (timestamp != cronoTask.timestamp) return false;
        if (name != null ? !name.equals(cronoTask.name) : cronoTask.name != null) return false;
        if (descriptionTask != null ? !descriptionTask.equals(cronoTask.descriptionTask) : cronoTask.descriptionTask != null)
            return false;
        if (typeName != null ? !typeName.equals(cronoTask.typeName) : cronoTask.typeName != null)
            return false;
        if (evaluationPeriod != null ? !evaluationPeriod.equals(cronoTask.evaluationPeriod) : cronoTask.evaluationPeriod != null)
            return false;
        if (resources != null ? !resources.equals(cronoTask.resources) : cronoTask.resources != null)
            return false;
        return learnerEvaluations != null ? learnerEvaluations.equals(cronoTask.learnerEvaluations) : cronoTask.learnerEvaluations == null;

    }

    /**
     * Hashes the same fields that equals compares, so equal tasks hash alike. Each long is folded
     * by XORing its two 32-bit halves, and the fields are combined with the multiply-by-31
     * pattern.
     */
    @Override
    public int hashCode() {
        int result = (int) (identification ^ (identification >>> 32));
        result = 31 * result + (int) (subjectId ^ (subjectId >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (descriptionTask != null ? descriptionTask.hashCode() : 0);
        result = 31 * result + (int) (startDate ^ (startDate >>> 32));
        result = 31 * result + (int) (endDate ^ (endDate >>> 32));
        result = 31 * result + typeId;
        result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
        result = 31 * result + (evaluationPeriod != null ? evaluationPeriod.hashCode() : 0);
        result = 31 * result + (resources != null ? resources.hashCode() : 0);
        result = 31 * result + (learnerEvaluations != null ? learnerEvaluations.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    /**
     * Returns an empty string rather than null when no evaluation period is set.
     */
    public String getPeriod() {
        if (evaluationPeriod == null) {
            return "";
        }

        return evaluationPeriod.getName();
    }

    /**
     * Shallow-copies each task with Object.clone, so lists and nested objects are shared with the
     * originals. A failure on any element, such as a null entry, prints the exception and returns
     * the tasks cloned so far. A null input list gives an empty list.
     */
    public static ArrayList<CronoTask> cloneCronoTaskList(List<CronoTask> cSCronoTaskList) {
        ArrayList<CronoTask> cronoTaskListReply = new ArrayList<>();
        try {
            for (CronoTask item : cSCronoTaskList) {
                CronoTask itemClone = (CronoTask) item.clone();
                cronoTaskListReply.add(itemClone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cronoTaskListReply;
    }

    /**
     * Each constant stores the label that getTypeTask returns.
     */
    public enum TypeTask {
        NONE("None"),
        EVALUABLE("Evaluable"),
        NOEVALUABLE("No evaluable");

        private String TypeTask;

        TypeTask(String type) {
            this.TypeTask = type;
        }

        public String getTypeTask() {
            return this.TypeTask;
        }
    }

    /**
     * Each constant stores the label that getTypeTaskEvaluable returns. A label can differ from
     * its constant's name, as H5P shows with "Actividad interactiva".
     */
    public enum TypeTaskEvaluable {
        NONETYPE ("N/A"),
        AUDIO ("Audio"),
        FREETEXT ("Freetext"),
        PLENO ("Pleno"),
        H5P ("Actividad interactiva"),
        EVALUABLEFORUM ("EvaluableForum");

        private String TypeTaskEvaluable;
        TypeTaskEvaluable(String typeTaskEvaluable) {
            this.TypeTaskEvaluable = typeTaskEvaluable;
        }

        public String getTypeTaskEvaluable(){
            return this.TypeTaskEvaluable;
        }
    }

    /**
     * Sorts the list in place by endDate, ascending when ascendente is true and descending
     * otherwise. Equal end dates compare as 0 and keep their order, because the sort is stable.
     * Unlike sortTasks, it does not check for a null list.
     */
    public static void sortByEnDate(List<CronoTask> listTask, final boolean ascendente) {
        Collections.sort(listTask, new Comparator<CronoTask>() {
            public int compare(CronoTask t1, CronoTask t2) {
                // In ascending mode a later endDate returns 1, and an earlier one falls through to
                // the -1 at the end.
                if (ascendente) {
                    if (t1.endDate == t2.endDate) {
                        return 0;
                    } else if (t1.endDate > t2.endDate) {
                        return 1;
                    }
                } else {
                    // In descending mode a later endDate returns a negative value so that it sorts
                    // first, and an earlier one returns 1.
                    if (t1.endDate == t2.endDate) {
                        return 0;
                    } else if (t1.endDate > t2.endDate) {
                        return -11;
                    }
                    return 1;
                }

                return -1;
            }
        });
    }

}
