/*
 * Tracks at most one current synchronization through a lazily created shared instance that listens
 * on the event bus. Starting a session synchronization first cancels any current one, then creates
 * a new CronoSynchronization and delegates to it. The reference is dropped again on cancellation
 * or when a synchronization event carrying the current identification reports a terminated status.
 * Static helpers read and clear the counters of the last synchronization, kept as global metadata
 * under three fixed identifiers.
 */
package com.caltenor.crono.synchronization;

import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEvent;
import com.caltenor.crono.communication.event.types.CronoEventSynchronization;
import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataGlobal;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.synchronization.entities.CronoSynchronization;
import com.caltenor.crono.synchronization.entities.CronoSynchronizationProtocol;

import org.greenrobot.eventbus.Subscribe;

public class CronoSynchronizator {

  /**
   * Created on the first sharedInstance call and returned by every later call.
   */
  private static CronoSynchronizator sharedInstance;

  /**
   * Non-null while a synchronization started here has neither been cancelled nor reported a
   * terminal status; isSynchronizationExecuting reads only this.
   */
  private CronoSynchronization mCurrentCronoSynchronizator;

  public static CronoSynchronizator sharedInstance() {
    if (sharedInstance == null) {
      sharedInstance = new CronoSynchronizator();
      // Subscribing right after construction lets the instance receive CronoEventSynchronization
      // messages before it is handed to the first caller.
      sharedInstance.initialize();
    }
    return sharedInstance;
  }

  // *******************************************************************
  //                         METHODS
  // *******************************************************************
  private void initialize() {
    CronoEventBus.subscribe(this);
  }
  // *******************************************************************
  //                         PUBLIC METHODS
  // *******************************************************************

  /**
   * Método para empezar una sincronizacion para una session
   * @param session: session a sincronizar
   * @param configuration: configuración de la sincronización
   * @param protocol: protocolo que notifica el fin de la sincro
   */
  public synchronized Integer synchronizeForSession(CronoSession session, CronoSynchronizationConfiguration configuration, CronoSynchronizationProtocol protocol) {
    // Cancelling first tells the old synchronization to stop and releases its reference before the
    // new one takes its place; the method locks the shared instance, so it cannot interleave with
    // onMessage or another start.
    this.cancelCurrentSynchronization();
    mCurrentCronoSynchronizator = new CronoSynchronization();
    // Returns whatever the new synchronization's own synchronizeForSession returns for the given
    // session, configuration and protocol.
    return mCurrentCronoSynchronizator.synchronizeForSession(session, configuration, protocol);
  }

  /**
   * Cancela la sincronizacion actual
   */
  public synchronized void cancelCurrentSynchronization() {
    if (mCurrentCronoSynchronizator != null) {
      mCurrentCronoSynchronizator.cancelSynchronization();
    }
    // Null is assigned even when nothing was running, so calling this repeatedly has no further
    // effect.
    mCurrentCronoSynchronizator = null;
  }

  public CronoSynchronization currentSynchronization() {
    return mCurrentCronoSynchronizator;
  }

  // *******************************************************************
  //                         MESSAGE PRIVATE
  // *******************************************************************
  @Subscribe
  public synchronized void onMessage(CronoEventSynchronization event) {
    // Events are ignored unless they are synchronization events whose identification matches the
    // current synchronization; among those, only a status accepted by isTerminatedStatus releases
    // the reference.
    if (mCurrentCronoSynchronizator != null && event.type == CronoEvent.EventType.EventTypeSynchronizaton &&
            event.synchroIdentification == mCurrentCronoSynchronizator.getIdentification()) {
      if (CronoSynchronization.isTerminatedStatus(event.status)) {
        mCurrentCronoSynchronizator = null;
      }
    }
  }

  public static Integer numFilesDownloadedLastSynchro() {
    // Parses the stored value as a decimal integer and returns 0 when no entry exists; a stored
    // value that is not a valid integer makes Integer.parseInt throw NumberFormatException.
    CronoStorageMetadataGlobal metadataGlobal = CronoStorageMetadataGlobal.loadMetadataWithIdentifier("crono_metadata_last_synchro_num_files_download");
    if (metadataGlobal != null) {
      return Integer.parseInt(metadataGlobal.value);
    }
    return 0;
  }

  public static Integer numPendingFilesLastSynchro() {
    // Same lookup and fallback to 0 as numFilesDownloadedLastSynchro, for the pending-files
    // counter.
    CronoStorageMetadataGlobal metadataGlobal = CronoStorageMetadataGlobal.loadMetadataWithIdentifier("crono_metadata_last_synchro_num_pending_files_download");
    if (metadataGlobal != null) {
      return Integer.parseInt(metadataGlobal.value);
    }
    return 0;
  }

  public static Integer numFilesFailedDownloadingLastSynchro() {
    // Same lookup and fallback to 0, for the failed-files counter.
    CronoStorageMetadataGlobal metadataGlobal = CronoStorageMetadataGlobal.loadMetadataWithIdentifier("crono_metadata_last_synchro_num_failed_files_download");
    if (metadataGlobal != null) {
      return Integer.parseInt(metadataGlobal.value);
    }
    return 0;
  }

  public static void clearStatisticsLasySynchro() {
    // Deletes whichever of the three counter entries exist, each looked up on its own; absent ones
    // are skipped.
    CronoStorageMetadataGlobal metadataGlobal = CronoStorageMetadataGlobal.loadMetadataWithIdentifier("crono_metadata_last_synchro_num_failed_files_download");
    if (metadataGlobal != null) {
      metadataGlobal.deleteMetadata();
    }
    metadataGlobal = CronoStorageMetadataGlobal.loadMetadataWithIdentifier("crono_metadata_last_synchro_num_pending_files_download");
    if (metadataGlobal != null) {
      metadataGlobal.deleteMetadata();
    }
    metadataGlobal = CronoStorageMetadataGlobal.loadMetadataWithIdentifier("crono_metadata_last_synchro_num_files_download");
    if (metadataGlobal != null) {
      metadataGlobal.deleteMetadata();
    }
  }

  public boolean isSynchronizationExecuting() {
    // True from a start until that synchronization is cancelled or reports a terminal status.
    return (mCurrentCronoSynchronizator != null);
  }

}
