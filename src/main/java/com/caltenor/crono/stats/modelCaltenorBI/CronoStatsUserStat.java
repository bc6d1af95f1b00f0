/*
 * Serializable stats entry for one user: login and logout times, the user, colegio_nivel_ciclo_id
 * and role ids, and the content accesses and app usage events recorded. Content access is nested
 * two levels deep: an array of CronoStatsContentAccess, each holding its own array of
 * CronoCommonStatsContentAccess records.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CronoStatsUserStat implements Serializable {

    public Long timestamp;
    public Integer timestamp_logout;
    /**
     * Gson key annotations give these three ids the snake_case names user_id,
     * colegio_nivel_ciclo_id and rol_id.
     */
    @SerializedName("user_id")
    public Integer userID;
    @SerializedName("colegio_nivel_ciclo_id")
    public Integer colegioNivelCicloID;
    @SerializedName("rol_id")
    public Integer rolID;
    public CronoStatsContentAccess[] contentAccess;
    public ArrayList<CronoStatsAppUsage> appUsage ;

    //GETTERS Y SETTERS
    public Long getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
    public Integer getUserID() {
        return userID;
    }
    public void setUserID(Integer userID) {
        this.userID = userID;
    }
    public Integer getColegioNivelCicloID() {
        return colegioNivelCicloID;
    }
    public void setColegioNivelCicloID(Integer colegioNivelCicloID) {
        this.colegioNivelCicloID = colegioNivelCicloID;
    }
    public Integer getRolID() {
        return rolID;
    }
    public void setRolID(Integer rolID) {
        this.rolID = rolID;
    }
    public CronoStatsContentAccess[] getContentAccess() {
        return contentAccess;
    }
    public void setContentAccess(CronoStatsContentAccess[] contentAccess) {
        this.contentAccess = contentAccess;
    }
    public ArrayList<CronoStatsAppUsage> getAppUsage() {
        return appUsage;
    }
    public void setAppUsage(ArrayList<CronoStatsAppUsage> appUsage) {
        this.appUsage = appUsage;
    }

    public Integer getTimestamp_logout() {
        return timestamp_logout;
    }

    public void setTimestamp_logout(Integer timestamp_logout) {
        this.timestamp_logout = timestamp_logout;
    }
}
