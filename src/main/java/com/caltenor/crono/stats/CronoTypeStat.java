package com.caltenor.crono.stats;

/**
 * Identificador de los tipos de estadísticas.
 */
public class CronoTypeStat {
    // Constantes que identifica el tipo de estadísticas.
    public final static int GoogleAnalytics = 1;
    /**
     * Values must stay distinct, since the int alone identifies the type.
     */
    public final static int CaltenorBI = 2;
    public final static int GoogleFirebase = 3;
    public final static int TinCanAPI = 4;
}
