/*
 * Holds a project's descriptive fields, two resource lists, an evaluation period and a map of
 * extra attributes that a set of getters read through fixed keys. The filtering methods pick
 * resources by offline availability: the four role-specific variants each scan a single list,
 * while getAllResourcesFiltered reads the session user from CronoSessionManager and scans
 * resources and then additionalResources, so its result keeps that order. copy shares the lists,
 * the map and the evaluation period with its source, and it leaves the three boolean flags at
 * their declared defaults.
 */
package com.caltenor.crono.entities.educational;

import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.session.CronoSessionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CronoProject implements Serializable {

    private long identification;
    private String descriptionProject;
    private String catalog;
    private String title;
    private ArrayList<CronoResource> resources;
    private ArrayList<CronoResource> additionalResources;
    private CronoEvaluationPeriod evaluationPeriod;
    private HashMap<String, String> extraAttributes;
    /**
     * Defaults are downloaded true, check false and visible true; copy does not carry these flags
     * over, so every copy starts with these values.
     */
    private boolean isDownloaded = true;
    private boolean isCheck = false;
    private boolean isVisible = true;
    private long timestamp;
    private long subjectId;
    private long classId;

    /**
     * Shallow copy: resources, additionalResources, evaluationPeriod and extraAttributes are
     * assigned by reference, so a change to one of these lists, the map or the period through
     * either project also shows up in the other; for example, a source whose isVisible is false
     * still yields a copy whose isVisible is true.
     */
    public static CronoProject copy(CronoProject model){
        CronoProject project = new CronoProject();
        project.identification = model.identification;
        project.descriptionProject = model.descriptionProject;
        project.catalog = model.catalog;
        project.title = model.title;
        project.resources = model.resources;
        project.additionalResources = model.additionalResources;
        project.evaluationPeriod = model.evaluationPeriod;
        project.extraAttributes = model.extraAttributes;
        project.timestamp = model.timestamp;
        project.subjectId = model.subjectId;
        project.classId = model.classId;
        return project;
    }

    /**
     * Requires evaluationPeriod to be set; when it is null, this call throws NullPointerException.
     */
    public String getPeriod() {
        return evaluationPeriod.getName();
    }

    /**
     * Returns null both when the map is unset and when the key is absent, so callers cannot tell
     * the two cases apart.
     */
    private String getValueForExtraAttributes(String key) {
        if (extraAttributes != null) {
            return extraAttributes.get(key);
        }
        return null;
    }

    /**
     * Requires resources to be non-null; the returned list is new, but it holds the same resource
     * objects, and resources that are not available offline for students are left out.
     */
    public ArrayList<CronoResource> getResourcesForStudentOnly() {
        ArrayList<CronoResource> resourceList = new ArrayList<>();
        for (CronoResource resource : resources) {
            if (resource.isStudentAvailableOffline()) {
                resourceList.add(resource);
            }
        }
        return resourceList;
    }

    public ArrayList<CronoResource> getResourcesForTeacherOnly() {
        ArrayList<CronoResource> resourceList = new ArrayList<>();
        for (CronoResource resource : resources) {
            if (resource.isTeacherAvailableOffline()) {
                resourceList.add(resource);
            }
        }
        return resourceList;
    }

    /**
     * Same filtering over additionalResources, which must also be non-null here.
     */
    public ArrayList<CronoResource> getAdditionalResourcesForStudentOnly() {
        ArrayList<CronoResource> resourceList = new ArrayList<>();
        for (CronoResource resource : additionalResources) {
            if (resource.isStudentAvailableOffline()) {
                resourceList.add(resource);
            }
        }
        return resourceList;
    }

    public ArrayList<CronoResource> getAdditionalResourcesForTeacherOnly() {
        ArrayList<CronoResource> resourceList = new ArrayList<>();
        for (CronoResource resource : additionalResources) {
            if (resource.isTeacherAvailableOffline()) {
                resourceList.add(resource);
            }
        }
        return resourceList;
    }

    public ArrayList<CronoResource> getAllResourcesFiltered() {
        ArrayList<CronoResource> filteredResources = new ArrayList<>();

        // The session user is read once per call, so every resource in both lists is judged
        // against the same user.
        CronoUser user = CronoSessionManager.sharedInstance().getUser();

        for (CronoResource resource : resources) {
            filterResources(filteredResources, user, resource);
        }
        for (CronoResource resource : additionalResources) {
            filterResources(filteredResources, user, resource);
        }

        return filteredResources;
    }

    /**
     * Appends to the caller's list instead of returning a value; when the user is null nothing is
     * added, so getAllResourcesFiltered returns an empty list.
     */
    private void filterResources(ArrayList<CronoResource> filteredResources, CronoUser user, CronoResource resource) {
        if (user != null) {
            // The two checks are independent: a user who passes both the student check and the
            // teacher/admin check has the same resource appended twice.
            if (user.isStudent() && resource.isStudentAvailableOffline()) {
                filteredResources.add(resource);
            }
            // School admins are filtered by teacher availability, the same as teachers.
            if ((user.isTeacher() || user.isAdminSchool()) && resource.isTeacherAvailableOffline()) {
                filteredResources.add(resource);
            }
        }
    }

    public long getIdentification() {
        return identification;
    }

    public void setIdentification(long identification) {
        this.identification = identification;
    }

    public String getDescriptionProject() {
        return descriptionProject;
    }

    public void setDescriptionProject(String descriptionProject) {
        this.descriptionProject = descriptionProject;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<CronoResource> getResources() {
        return resources;
    }

    public void setResources(ArrayList<CronoResource> resources) {
        this.resources = resources;
    }

    public ArrayList<CronoResource> getAdditionalResources() {
        return additionalResources;
    }

    public void setAdditionalResources(ArrayList<CronoResource> additionalResources) {
        this.additionalResources = additionalResources;
    }

    public CronoEvaluationPeriod getEvaluationPeriod() {
        return evaluationPeriod;
    }

    public void setEvaluationPeriod(CronoEvaluationPeriod evaluationPeriod) {
        this.evaluationPeriod = evaluationPeriod;
    }

    public HashMap<String, String> getExtraAttributes() {
        return extraAttributes;
    }

    public void setExtraAttributes(HashMap<String, String> extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    /**
     * This getter and the three below it return null when the attribute is missing or the map is
     * unset.
     */
    public String getExpectedLearning() {
        return getValueForExtraAttributes("EXPECTED_LEARNING");
    }

    public String getSource() {
        return getValueForExtraAttributes("SOURCE");
    }

    public String getObjectives() {
        return getValueForExtraAttributes("OBJECTIVES");
    }

    public String getCreatorId() {
        return getValueForExtraAttributes("CREATOR_ID");
    }

    /**
     * Counts every resource in both lists without any filtering by role or offline availability,
     * and requires both lists to be non-null.
     */
    public int getAllResourcesSize() {
        return resources.size() + additionalResources.size();
    }

    @Override
    public String toString() {
        // Prints the lists, the map and the evaluation period through their own toString methods.
        return "CronoProject{" +
                "identification=" + identification +
                ", descriptionProject='" + descriptionProject + '\'' +
                ", catalog='" + catalog + '\'' +
                ", title='" + title + '\'' +
                ", resources=" + resources +
                ", additionalResources=" + additionalResources +
                ", evaluationPeriod=" + evaluationPeriod +
                ", extraAttributes=" + extraAttributes +
                ", timestamp=" + timestamp +
                ", subjectId=" + subjectId +
                ", classId=" + classId +
                ", isDownloaded=" + isDownloaded +
                ", isCheck=" + isCheck +
                ", isVisible=" + isVisible +
                '}';
    }
}
