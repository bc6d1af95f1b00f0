/*
 * Plain data holder for one news item: id, title, content kind, scope kind and resource path
 * strings, all public mutable fields with no behaviour.
 */
package com.caltenor.crono.entities.peripherals;

import java.util.ArrayList;

public class CronoNews {

    // Constantes
    public static final int TypeNewsContentNone = -1;
    public static final int TypeNewsContentHTML = 0;
    public static final int TypeNewsContentCarousel = 1;


    public static final int TypeNewsCaltenorNone = -1;
    public static final int TypeNewsCaltenorLocal = 0;
    public static final int TypeNewsCaltenorNational = 1;
    public static final int TypeNewsCaltenorInternational = 2;

    // Declaración de atributos
    public long identification;
    public String titleNews;
    /**
     * Nothing checks this value, so it may hold numbers outside the TypeNewsContent constants.
     */
    public int typeNewsContent;
    /**
     * Holds one of the TypeNewsCaltenor constants; -1 means none.
     */
    public int typeNewsSanillana;
    public ArrayList<String> arrayOfPathResources;


}
