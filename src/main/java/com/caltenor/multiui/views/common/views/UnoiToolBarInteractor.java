/*
 * Lets a screen ask its host to hide or show the toolbar.
 */
package com.caltenor.multiui.views.common.views;

public interface UnoiToolBarInteractor {
    void hideToolBar();
    void showToolBar();
}
