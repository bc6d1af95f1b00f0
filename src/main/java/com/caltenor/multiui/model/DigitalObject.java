package com.caltenor.multiui.model;

/**
 * One digital object of a book unit. The type is a two-digit code ("01" animation to "09" film).
 */
public class DigitalObject {

    private String title;
    private String type;
    private String unit;
    private String url;
    private String urlIfIsCurrent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The id of the unit the object belongs to.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The relative path used when the object's unit is the one shown.
     */
    public String getUrlIfIsCurrent() {
        return urlIfIsCurrent;
    }

    public void setUrlIfIsCurrent(String urlIfIsCurrent) {
        this.urlIfIsCurrent = urlIfIsCurrent;
    }
}
