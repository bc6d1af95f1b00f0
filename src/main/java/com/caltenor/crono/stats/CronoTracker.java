package com.caltenor.crono.stats;

import java.util.HashMap;

/**
 * Interface entre CronoManagerStats y los trakers como GoogleAnalytics y Caltenor BI
 */
public interface CronoTracker {

    /**
     * Implementations shown here forward this call with an empty category.
     */
    void trackMessage(String message);

    void trackMessage(String message, String category);

    void trackDataInDictionary(HashMap datosDiccionario);
}
