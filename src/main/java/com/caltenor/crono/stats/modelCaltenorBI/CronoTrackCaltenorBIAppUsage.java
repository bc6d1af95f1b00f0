/*
 * Tracking record of an app usage event, built by cronoTrackCaltenorBIAppUsageWithMessage from a
 * free-text message plus the current session's ids and a timestamp. Each of its own fields is a
 * String, so the ids arrive already converted by the base class helpers. equals, hashCode and
 * toString cover only the six fields declared here and leave out type and typeXMLName.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

import com.caltenor.crono.core.utils.CronoUtils;

public class CronoTrackCaltenorBIAppUsage extends CronoTrackCaltenorBI {

	public String colegio_nivel_ciclo_id;
	public String appUsageId;
	public String rol_id;
	public String timestamp;
	public String userId;
	public String value;


	/**
	 * Fills every field: appUsageId is always "0", type is 1 and typeXMLName is app_usage. The
	 * three ids come from the current session, so this needs a session to exist. The message is
	 * stored as given, null included.
	 */
	public static CronoTrackCaltenorBIAppUsage cronoTrackCaltenorBIAppUsageWithMessage(String message) {
		CronoTrackCaltenorBIAppUsage trackCaltenorBIAppUsage = new CronoTrackCaltenorBIAppUsage();

		trackCaltenorBIAppUsage.value = message;
		trackCaltenorBIAppUsage.appUsageId = "0";
		trackCaltenorBIAppUsage.colegio_nivel_ciclo_id = CronoTrackCaltenorBI.currentColegioNivelCicloId();
		trackCaltenorBIAppUsage.rol_id = CronoTrackCaltenorBI.currentRolId();
		trackCaltenorBIAppUsage.userId = CronoTrackCaltenorBI.currentUserId();
		trackCaltenorBIAppUsage.timestamp = CronoUtils.currentTimestampString();
		trackCaltenorBIAppUsage.typeXMLName = "app_usage";
		trackCaltenorBIAppUsage.type = 1;

		return trackCaltenorBIAppUsage;
	}
	public String getColegio_nivel_ciclo_id() {
		return colegio_nivel_ciclo_id;
	}
	public void setColegio_nivel_ciclo_id(String colegio_nivel_ciclo_id) {
		this.colegio_nivel_ciclo_id = colegio_nivel_ciclo_id;
	}
	public String getAppUsageId() {
		return appUsageId;
	}
	public void setAppUsageId(String appUsageId) {
		this.appUsageId = appUsageId;
	}
	public String getRol_id() {
		return rol_id;
	}
	public void setRol_id(String rol_id) {
		this.rol_id = rol_id;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Two records with the same six values are equal even if their type or typeXMLName differ.
	 * Records made by the factory match only when the message, the session ids and the timestamp
	 * string all match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CronoTrackCaltenorBIAppUsage that = (CronoTrackCaltenorBIAppUsage) o;

		if (colegio_nivel_ciclo_id != null ? !colegio_nivel_ciclo_id.equals(that.colegio_nivel_ciclo_id) : that.colegio_nivel_ciclo_id != null)
			return false;
		if (appUsageId != null ? !appUsageId.equals(that.appUsageId) : that.appUsageId != null)
			return false;
		if (rol_id != null ? !rol_id.equals(that.rol_id) : that.rol_id != null)
			return false;
		if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null)
			return false;
		if (userId != null ? !userId.equals(that.userId) : that.userId != null)
			return false;
		return value != null ? value.equals(that.value) : that.value == null;

	}

	@Override
	public int hashCode() {
		// Folds the six fields in declaration order with multiplier 31, with nulls counting as 0.
		// For example, with only value = "a" set, every step before the last yields 0, and the
		// result is "a".hashCode() = 97.
		int result = colegio_nivel_ciclo_id != null ? colegio_nivel_ciclo_id.hashCode() : 0;
		result = 31 * result + (appUsageId != null ? appUsageId.hashCode() : 0);
		result = 31 * result + (rol_id != null ? rol_id.hashCode() : 0);
		result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
		result = 31 * result + (userId != null ? userId.hashCode() : 0);
		result = 31 * result + (value != null ? value.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "CronoTrackCaltenorBIAppUsage{" +
				"colegio_nivel_ciclo_id='" + colegio_nivel_ciclo_id + '\'' +
				", appUsageId='" + appUsageId + '\'' +
				", rol_id='" + rol_id + '\'' +
				", timestamp='" + timestamp + '\'' +
				", userId='" + userId + '\'' +
				", value='" + value + '\'' +
				'}';
	}
}
