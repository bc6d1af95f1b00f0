/*
 * Holds one lesson entry as five mutable strings (title, subtitle, reference, current URL and
 * unit), read and written only through plain getters and setters, alongside public key-name
 * constants that no method in this class reads.
 */
package com.caltenor.multiui.model;

public class Lessons {

    public static final String TITLE_TAG = "title";
    public static final String SUBTITLE_TAG = "subtitle";

    /**
     * Two separate key names, "href" and "url", are both declared for the URL; this class ties
     * neither of them to a field.
     */
    public static final String URL_TAG = "href";
    public static final String URL_TAG_2 = "url";

    public static final String URL_IF_IS_CURRENT_TAG = "urlIfIsCurrent";

    /**
     * Every field stays null until its setter is called; the setters accept null and do no checks.
     */
    private String title;
    private String subTitle;
    private String reference;
    private String urlIfIsCurrent;
    private String unit;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getUrlIfIsCurrent() {
        return urlIfIsCurrent;
    }

    public void setUrlIfIsCurrent(String urlIfIsCurrent) {
        this.urlIfIsCurrent = urlIfIsCurrent;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
