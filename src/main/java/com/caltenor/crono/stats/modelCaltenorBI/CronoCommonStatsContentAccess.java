/*
 * Serializable record of a single content access: which resource, subject, school class,
 * collection and task were opened, and when. All six values are boxed, so each may be null when
 * absent. The public fields can be read directly or through the matching accessors.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CronoCommonStatsContentAccess implements Serializable {

	/**
	 * Gson reads and writes this field under the key resourceId, not under the Java field name.
	 */
	@SerializedName("resourceId")
	 public Integer resourceID;
	public Long accessTimestamp;
	/**
	 * Likewise mapped by Gson to the key subjectId.
	 */
	@SerializedName("subjectId")
    public Integer subjectID;
	public Integer schoolClassId;
	public Integer collectionId;
	public Integer taskId;
	
	//GETTERS Y SETTERS
	public Long getAccessTimestamp() {
		return accessTimestamp;
	}
	public void setAccessTimestamp(Long accessTimestamp) {
		this.accessTimestamp = accessTimestamp;
	}
	public Integer getResourceID() {
		return resourceID;
	}
	public void setResourceID(Integer resourceID) {
		this.resourceID = resourceID;
	}
	public Integer getSubjectID() {
		return subjectID;
	}
	public void setSubjectID(Integer subjectID) {
		this.subjectID = subjectID;
	}
	public Integer getSchoolClassId() {
		return schoolClassId;
	}
	public void setSchoolClassId(Integer schoolClassId) {
		this.schoolClassId = schoolClassId;
	}
	public Integer getCollectionId() {
		return collectionId;
	}
	public void setCollectionId(Integer collectionId) {
		this.collectionId = collectionId;
	}
	public Integer getTaskId() {
		return taskId;
	}
	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

}
