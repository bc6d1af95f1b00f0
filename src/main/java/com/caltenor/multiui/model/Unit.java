/*
 * Describes one unit by its title, URL, code, a cover flag, an expanded flag and an alternate URL.
 * It also holds two lists: its themes, kept as Lessons entries, and its DigitalObject entries. The
 * key-name constants match most fields, but no method here reads them. Both lists start empty, so
 * their getters return a non-null list unless a setter has replaced it with null.
 */
package com.caltenor.multiui.model;

import java.util.ArrayList;

public class Unit {

    public static final String TITLE_TAG = "title";
    public static final String URL_TAG = "url";
    public static final String COVER_TAG = "cover";
    public static final String CODE_TAG = "code";
    public static final String THEMES_TAG = "themes";
    public static final String RESOURCES_TAG = "resources";
    public static final String URL_IF_IS_CURRENT_TAG = "urlIfIsCurrent";

    private String title;
    private String url;
    private String code;
    private boolean cover;
    /**
     * Unlike the other fields, expanded has no matching key constant; like cover, it defaults to
     * false.
     */
    private boolean expanded;

    private String urlIfIsCurrent;

    /**
     * The getters hand out this live list, so callers can add themes by changing it; setThemes
     * swaps in the caller's list rather than copying it.
     */
    private ArrayList<Lessons> themes = new ArrayList<>();
    private ArrayList<DigitalObject> digitalObjects = new ArrayList<>();

    public String getTitle(){
        return this.title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getUrl(){
        return this.url;
    }

    public void setUrl(String url){
        this.url = url;
    }

    public String getUrlIfIsCurrent(){
        return this.urlIfIsCurrent;
    }

    public void setUrlIfIsCurrent(String urlIfIsCurrent){
        this.urlIfIsCurrent = urlIfIsCurrent;
    }

    public String getCode(){
        return this.code;
    }

    public void setCode(String code){
        this.code = code;
    }

    public boolean isCover() {
        return cover;
    }

    public void setCover(boolean cover) {
        this.cover = cover;
    }

    public ArrayList<Lessons> getThemes(){
        return this.themes;
    }

    public void setThemes(ArrayList<Lessons> themes){
        this.themes = themes;
    }

    public ArrayList<DigitalObject> getDigitalObjects(){
        return this.digitalObjects;
    }

    public void setDigitalObjects(ArrayList<DigitalObject> digitalObjects){
        this.digitalObjects = digitalObjects;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
