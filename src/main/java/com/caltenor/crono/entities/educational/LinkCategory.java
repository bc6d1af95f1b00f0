/*
 * Groups a map of string links under a category title; callers decide what the keys and values of
 * the map mean.
 */
package com.caltenor.crono.entities.educational;

import java.util.HashMap;
import java.util.Map;

public class LinkCategory {
    private Map<String, String> links;
    private String catTitle;

    /**
     * Stores the given map itself, so later changes made by the caller show up here.
     */
    public LinkCategory(Map<String, String> links, String catTitle) {
        this.links = links;
        this.catTitle = catTitle;
    }

    /**
     * Starts with an empty, mutable HashMap.
     */
    public LinkCategory(String catTitle) {
        links = new HashMap<>();
        this.catTitle = catTitle;
    }

    public Map<String, String> getLinks() {
        return links;
    }

    public void setLinks(Map<String, String> links) {
        this.links = links;
    }

    public String getCatTitle() {
        return catTitle;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }
}
