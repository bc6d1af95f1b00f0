/*
 * Callbacks for loading a filter from a view and setting its text.
 */
package com.caltenor.multiui.views.smartphone.clases;

import android.view.View;

public interface ClaseSmartphoneInterface {
    void cargarFiltro(View view);
    void setTextFilter(String filter);
}
