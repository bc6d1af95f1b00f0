/*
 * Synchronization flags: no special behaviour, or forcing the central server.
 */
package com.caltenor.multiui.managers.synchManager;

public interface SyncFlag {
    int SF_NONE = 0;
    int SF_FORCE_CENTRALSERVER = 1;

}
