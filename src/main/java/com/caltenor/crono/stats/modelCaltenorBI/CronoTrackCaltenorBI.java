/*
 * Base tracking record carrying a numeric type and a typeXMLName, which subclasses fill in from
 * their static factories. Static helpers read the ids of the current session for those factories.
 * dictionaryOfPropertiesAndValues flattens any instance into a map, subclass fields included.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.caltenor.crono.session.CronoSessionManager;

import java.util.HashMap;

/**
 * Clase que modela la metainformación de tracking de Caltenor BI
 */
public class CronoTrackCaltenorBI {

    public String typeXMLName;
    public int type;

    /**
     * These helpers dereference CronoSessionManager's current session directly, so they need a
     * session to be present. The role and user ids are turned into decimal strings with
     * Long.toString.
     */
    public static String currentColegioNivelCicloId() {
        return CronoSessionManager.sharedInstance().getCurrentSession().getColegioNivelCicloID();
    }

    public static String currentRolId() {
        return Long.toString(CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRoleId());
    }

    public static String currentUserId() {
        return Long.toString(CronoSessionManager.sharedInstance().getCurrentSession().getUser().identification);
    }

    public String getTypeXMLName() {
        return typeXMLName;
    }

    public void setTypeXMLName(String typeXMLName) {
        this.typeXMLName = typeXMLName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Equality uses only type and typeXMLName, and requires the exact same runtime class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoTrackCaltenorBI that = (CronoTrackCaltenorBI) o;

        if (type != that.type) return false;
        return typeXMLName != null ? typeXMLName.equals(that.typeXMLName) : that.typeXMLName == null;

    }
    @Override
    public int hashCode() {
        int result = typeXMLName != null ? typeXMLName.hashCode() : 0;
        result = 31 * result + type;
        return result;
    }
    /**
     * Jackson's convertValue builds the map from the runtime object's bean properties, so subclass
     * getters and public fields become keys too. A new ObjectMapper is created on every call.
     */
    public HashMap dictionaryOfPropertiesAndValues() {
        ObjectMapper oMapper = new ObjectMapper();
        return oMapper.convertValue(this, HashMap.class);
    }

    @Override
    public String toString() {
        return "CronoTrackCaltenorBI{" +
                "typeXMLName='" + typeXMLName + '\'' +
                ", type=" + type +
                '}';
    }
}
