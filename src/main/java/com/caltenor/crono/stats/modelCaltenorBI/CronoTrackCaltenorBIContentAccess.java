/*
 * Tracking record of one content access, made by cronoTrackCaltenorBIContentAccessWithResourceId
 * from five caller-supplied ids plus the current session's ids and a timestamp. All nine fields
 * are Strings, and their snake_case names are also the keys that dictionaryOfPropertiesAndValues
 * produces through the matching getters. equals, hashCode and toString cover these nine fields and
 * ignore the inherited type and typeXMLName.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

import com.caltenor.crono.core.utils.CronoUtils;

public class CronoTrackCaltenorBIContentAccess extends CronoTrackCaltenorBI {

    /**
     * The factory fills colegio_nivel_ciclo_id, rol_id, user_id and access_timestamp; the other
     * five come from its arguments.
     */
    public String colegio_nivel_ciclo_id;
    public String rol_id;
	public String user_id;
	public String resource_id;
	public String subject_id;
	public String access_timestamp;
	public String schoolclass_id;
	public String collection_id;
	public String task_id;

	/**
	 * Arguments come in the order resource, subject, school class, collection, task. Since all are
	 * Strings, the compiler will not flag swapped collection and task ids. Values are stored
	 * unchanged, with no null or format checks.
	 */
	public static CronoTrackCaltenorBIContentAccess cronoTrackCaltenorBIContentAccessWithResourceId(String resourceId, String subjectId, String schoolClassId, String collectionId, String taskId) {

		CronoTrackCaltenorBIContentAccess trackCaltenorBIContentAccess = new CronoTrackCaltenorBIContentAccess();

        trackCaltenorBIContentAccess.resource_id = resourceId;
        trackCaltenorBIContentAccess.subject_id = subjectId;
		trackCaltenorBIContentAccess.schoolclass_id = schoolClassId;
        trackCaltenorBIContentAccess.task_id = taskId;
        trackCaltenorBIContentAccess.collection_id = collectionId;
        // These values are read at creation time, so a record keeps the ids of whichever session
        // was current when it was built.
        trackCaltenorBIContentAccess.colegio_nivel_ciclo_id = CronoTrackCaltenorBI.currentColegioNivelCicloId();
        trackCaltenorBIContentAccess.rol_id = CronoTrackCaltenorBI.currentRolId();
        trackCaltenorBIContentAccess.user_id = CronoTrackCaltenorBI.currentUserId();
        trackCaltenorBIContentAccess.access_timestamp = CronoUtils.currentTimestampString();


		// Type code 2 with typeXMLName content_access, alongside 1 for app usage and 5 for
		// dictionary records.
		trackCaltenorBIContentAccess.type = 2;
		trackCaltenorBIContentAccess.typeXMLName = "content_access";

		return trackCaltenorBIContentAccess;
	}

    public String getColegio_nivel_ciclo_id() {
        return colegio_nivel_ciclo_id;
    }

    public void setColegio_nivel_ciclo_id(String colegio_nivel_ciclo_id) {
        this.colegio_nivel_ciclo_id = colegio_nivel_ciclo_id;
    }

    public String getRol_id() {
        return rol_id;
    }

    public void setRol_id(String rol_id) {
        this.rol_id = rol_id;
    }

    public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getResource_id() {
		return resource_id;
	}

	public void setResource_id(String resource_id) {
		this.resource_id = resource_id;
	}

	public String getSubject_id() {
		return subject_id;
	}

	public void setSubject_id(String subject_id) {
		this.subject_id = subject_id;
	}

	public String getAccess_timestamp() {
		return access_timestamp;
	}

	public void setAccess_timestamp(String access_timestamp) {
		this.access_timestamp = access_timestamp;
	}

	public String getSchoolclass_id() {
		return schoolclass_id;
	}

	public void setSchoolclass_id(String schoolclass_id) {
		this.schoolclass_id = schoolclass_id;
	}

	public String getCollection_id() {
		return collection_id;
	}

	public void setCollection_id(String collection_id) {
		this.collection_id = collection_id;
	}

	public String getTask_id() {
		return task_id;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

	/**
	 * Compares all nine own fields, with null matching only null. access_timestamp is checked
	 * last, so two accesses to the same resource in the same session differ only if their
	 * timestamp strings differ.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CronoTrackCaltenorBIContentAccess that = (CronoTrackCaltenorBIContentAccess) o;

		if (colegio_nivel_ciclo_id != null ? !colegio_nivel_ciclo_id.equals(that.colegio_nivel_ciclo_id) : that.colegio_nivel_ciclo_id != null)
			return false;
		if (rol_id != null ? !rol_id.equals(that.rol_id) : that.rol_id != null)
			return false;
		if (user_id != null ? !user_id.equals(that.user_id) : that.user_id != null)
			return false;
		if (resource_id != null ? !resource_id.equals(that.resource_id) : that.resource_id != null)
			return false;
		if (subject_id != null ? !subject_id.equals(that.subject_id) : that.subject_id != null)
			return false;
		if (schoolclass_id != null ? !schoolclass_id.equals(that.schoolclass_id) : that.schoolclass_id != null)
			return false;
		if (collection_id != null ? !collection_id.equals(that.collection_id) : that.collection_id != null)
			return false;
		if (task_id != null ? !task_id.equals(that.task_id) : that.task_id != null)
			return false;
		return access_timestamp != null ? access_timestamp.equals(that.access_timestamp) : that.access_timestamp == null;

	}

	@Override
	public int hashCode() {
		// Uses the same nine fields as equals in a different order, which keeps the two
		// consistent. For example, with only resource_id = "1" ("1".hashCode() = 49), the five
		// later steps each multiply by 31, giving 49 × 31^5 = 1402828399.
		int result = colegio_nivel_ciclo_id != null ? colegio_nivel_ciclo_id.hashCode() : 0;
		result = 31 * result + (rol_id != null ? rol_id.hashCode() : 0);
		result = 31 * result + (user_id != null ? user_id.hashCode() : 0);
		result = 31 * result + (resource_id != null ? resource_id.hashCode() : 0);
		result = 31 * result + (subject_id != null ? subject_id.hashCode() : 0);
		result = 31 * result + (access_timestamp != null ? access_timestamp.hashCode() : 0);
		result = 31 * result + (schoolclass_id != null ? schoolclass_id.hashCode() : 0);
		result = 31 * result + (collection_id != null ? collection_id.hashCode() : 0);
		result = 31 * result + (task_id != null ? task_id.hashCode() : 0);
		return result;
	}

	/**
	 * Lists the nine own fields; type and typeXMLName are not shown.
	 */
	@Override
	public String toString() {
		return "CronoTrackCaltenorBIContentAccess{" +
				"colegio_nivel_ciclo_id='" + colegio_nivel_ciclo_id + '\'' +
				", rol_id='" + rol_id + '\'' +
				", user_id='" + user_id + '\'' +
				", resource_id='" + resource_id + '\'' +
				", subject_id='" + subject_id + '\'' +
				", access_timestamp='" + access_timestamp + '\'' +
				", schoolclass_id='" + schoolclass_id + '\'' +
				", collection_id='" + collection_id + '\'' +
				", task_id='" + task_id + '\'' +
				'}';
	}
}
