/*
 * Serializable record of one app usage event: a timestamp plus the id and text of the element
 * involved.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CronoStatsAppUsage implements Serializable {

    /**
     * Spelled ussageTimestamp; the accessors and any field-based JSON key follow that exact
     * spelling.
     */
    public Long ussageTimestamp;

    /**
     * Gson maps this field to the key elementId.
     */
    @SerializedName("elementId")
    public Integer elementID;
    public String elementDescription;

    //GETTERS Y SETTERS
    public Long getUssageTimestamp() {
        return ussageTimestamp;
    }
    public void setUssageTimestamp(Long ussageTimestamp) {
        this.ussageTimestamp = ussageTimestamp;
    }
    public Integer getElementID() {
        return elementID;
    }
    public void setElementID(Integer elementID) {
        this.elementID = elementID;
    }
    public String getElementDescription() {
        return elementDescription;
    }
    public void setElementDescription(String elementDescription) {
        this.elementDescription = elementDescription;
    }

}
