/*
 * Receives a single storage value as a boxed Double, which may therefore be null.
 */
package com.caltenor.multiui.views.common.menus.settings;

public interface StorageCallback {
    void onResult(Double storageValue);
}
