package com.caltenor.crono.synchronization.entities.processes;

import com.caltenor.crono.entities.CronoError;

import java.util.ArrayList;

/**
 * Callback al terminar el proceso de sincronizacion
 */
public interface CronoContentProcessorProtocol {

    /**
     * The lists are raw, so their element types are not checked.
     */
    void onFinishSyncProcess(CronoError err, ArrayList resourcesSynced, ArrayList errorResourcesSynced);
}
