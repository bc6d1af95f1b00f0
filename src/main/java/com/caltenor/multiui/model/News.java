/*
 * Groups one news item's two classification values with a list of titles and a list of resource
 * paths, all replaceable through setters. The constructor and the setters store each list
 * reference as given, and the getters return that same list. A caller that changes a returned list
 * therefore changes this News object's contents too.
 */
package com.caltenor.multiui.model;

import com.caltenor.utils.TypeNewsContent;
import com.caltenor.utils.TypeNewsCaltenor;

import java.util.List;

public class News {

    protected TypeNewsContent typeNewsContent;
    protected TypeNewsCaltenor typeNewsSanillana;
    protected List<String> titleNews;
    protected List<String> arrayOfPathResources;

    /**
     * Arguments are not checked; any of them may be null, and the matching getter then returns
     * null.
     */
    public News(TypeNewsContent typeNewsContent, TypeNewsCaltenor typeNewsSanillana,  List<String> titleNews, List<String>arrayOfPathResources){

        this.typeNewsContent=typeNewsContent;
        this.typeNewsSanillana=typeNewsSanillana;
        this.titleNews=titleNews;
        this.arrayOfPathResources=arrayOfPathResources;
    }

    public TypeNewsContent getTypeNewsContent() {
        return typeNewsContent;
    }

    public void setTypeNewsContent(TypeNewsContent typeNewsContent) {
        this.typeNewsContent = typeNewsContent;
    }

    public TypeNewsCaltenor getTypeNewsSanillana() {
        return typeNewsSanillana;
    }

    public void setTypeNewsSanillana(TypeNewsCaltenor typeNewsSanillana) {
        this.typeNewsSanillana = typeNewsSanillana;
    }

    public List<String> getTitleNews() {
        return titleNews;
    }

    public void setTitleNews(List<String> titleNews) {
        this.titleNews = titleNews;
    }

    public List<String> getArrayOfPathResources() {
        return arrayOfPathResources;
    }

    public void setArrayOfPathResources(List<String> arrayOfPathResources) {
        this.arrayOfPathResources = arrayOfPathResources;
    }
}
