/*
 * Fetches the peripherals configuration for a session's country and school company, then checks
 * each of the four packages (NN, NI, CF, LG) against its stored metadata and downloads, unzips and
 * copies the ones that changed. processPeripheralsForSession starts the request, and its callback
 * calls processPeripherals, which counts the needed downloads in numFilesToDownload and starts one
 * downloadFileUnzipAndCopy per package. Every success or failure branch of a download calls
 * incrementFilesToDownloaded once. Only the call that reaches the count publishes state 5 and
 * notifies the delegate. The singleton holds delegate, syncId, client, the counters and auxError,
 * and all of these asynchronous callbacks share them, so each run overwrites the previous run's
 * values.
 */
package com.caltenor.crono.synchronization.entities.processes;

import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEvent;
import com.caltenor.crono.communication.event.types.CronoEventReachability;
import com.caltenor.crono.communication.event.types.CronoEventSynchronization;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.model.ConfigurationPeripherals;
import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.core.networking.client.CronoWSClientPeripherals;
import com.caltenor.crono.core.networking.responses.CronoResponse;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.storage.helpers.CronoFileUtils;
import com.caltenor.crono.core.storage.helpers.CronoZipUtils;
import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataPerifericos;
import com.caltenor.crono.core.utils.AsyncTaskCompletionBlock;
import com.caltenor.crono.core.utils.CompletionFileBlock;
import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.entities.CronoError;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.synchronization.issues.CronoManagerSynchroIssues;
import com.caltenor.crono.synchronization.issues.CronoSynchroIssue;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

public class CronoPeripheralsProcessor {
    /**
     * Created lazily by sharedInstance() and reused by every later caller.
     */
    private static CronoPeripheralsProcessor sharedInstance;
    /**
     * Counts download branches that have finished, whether they succeeded or failed; compared with
     * numFilesToDownload on each increment.
     */
    private int countFilesToDownload = 0;
    /**
     * Number of packages scheduled in the current processPeripherals run, from 0 to 4.
     */
    private Integer numFilesToDownload;
    /**
     * Notified once when a run finishes; every call site checks it for null before calling it.
     */
    public CronoPeripheralsProcessorProtocol delegate;
    /**
     * Replaced by processPeripheralsForSession and setValues; downloadFileUnzipAndCopy builds one
     * with a null base URL only if it is still null.
     */
    private CronoWSClientPeripherals client;
    /**
     * Attached to every synchronization event and synchronization issue that this run publishes.
     */
    private Integer syncId;
    public static final String EXTRACT_NAME_REGULAR_PATTERN = "/([^/]+\\?)";
    /**
     * Error from a branch that finished before the last one; reported to the delegate only when
     * the last branch succeeds.
     */
    private CronoError auxError;
    public static final int INDEX_START = 0;
    public static final int INDEX_END = 1;
    private CronoSession auxSession;

    /**
     * Not synchronized; the instance is created on the first call and returned as is afterwards.
     */
    public static CronoPeripheralsProcessor sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CronoPeripheralsProcessor();
        }

        return sharedInstance;
    }

    //------------------------------------
    //#pragma mark - Methods
    // ------------------------------------

    /***
     * Realiza las operaciones necesarias para procesar todo lo relativo a la versiones de los perifericos
     *
     * @param session
     * @param server
     * @param syncId
     * @param delegate
     */
    public void processPeripheralsForSession(final CronoSession session, Server server, Integer syncId, CronoPeripheralsProcessorProtocol delegate) {
        // Locks the shared instance while delegate, syncId and client are replaced for this run.
        synchronized (this) {

            this.delegate = delegate;
            this.syncId = syncId;

            CronoLogManager.sharedInstance().info("[PERIPHERALS] Consulta de periféricos a: " + server + "  y con session: " + session);
            client = new CronoWSClientPeripherals(server.getBaseUrl(), server, 60L);

            // Publishes state 2 of the peripherals sub-synchronization before the request is sent.
            CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroPeripherals, 2, syncId));

            // The request uses the school's countryId, the active level's schoolCompanyId and the
            // session token.
            client.getPeripheralsForCountryId(session.getSchool().countryId, session.getActiveLevel().schoolCompanyId, session.getToken(),
                    (response, error) -> {
                        if (null == error) {
                            CronoLogManager.sharedInstance().info("[PERIPHERALS] Descarga y parseo correcto. Procesando periféricos");
                            // The long countryId is narrowed to int and boxed, then compared with
                            // the stored metadata countryId by equals().
                            CronoPeripheralsProcessor.this.processPeripherals((ConfigurationPeripherals) response.data, (int) session.getSchool().countryId);
                        } else {
                            CronoLogManager.sharedInstance().error("[PERIPHERALS][ERROR] Descarga y parseo con error " + error.toString());
                            // Records a type 2 issue. State 5 is published only when a delegate
                            // exists, and the delegate gets a null identifier because no package
                            // was handled.
                            CronoManagerSynchroIssues.sharedInstance().addIssue(new CronoSynchroIssue(2, error, syncId));
                            if (delegate != null) {
                                CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroPeripherals, 5, syncId));
                                delegate.onFinishProcessPeripherals(error, null);
                            }
                        }
                    });
        }
    }

    /***
     * Procesa los perifericos de una sesion
     *
     * @param cp
     * @param countryId
     */
    public void processPeripherals(final ConfigurationPeripherals cp, final Integer countryId) {
        // A null metadata object means the package has never been stored, and it forces a download
        // below.
        final CronoStorageMetadataPerifericos metadataNN = CronoStorageMetadataPerifericos.loadMetadataWithIdentifier("NN");
        final CronoStorageMetadataPerifericos metadataNI = CronoStorageMetadataPerifericos.loadMetadataWithIdentifier("NI");
        final CronoStorageMetadataPerifericos metadataCF = CronoStorageMetadataPerifericos.loadMetadataWithIdentifier("CF");
        final CronoStorageMetadataPerifericos metadataLG = CronoStorageMetadataPerifericos.loadMetadataWithIdentifier("LG");

        // Both counters restart at zero so that incrementFilesToDownloaded counts only this run's
        // branches.
        numFilesToDownload = 0;
        countFilesToDownload = 0;

        // Clears an error left by the previous run so it is not reported again.
        this.auxError = null;

        boolean shouldDownloadNN = false;
        boolean shouldDownloadNI = false;
        boolean shouldDownloadCF = false;
        boolean shouldDownloadLG = false;

        CronoLogManager.sharedInstance().debug("[processPeripherals]");
        CronoLogManager.sharedInstance().debug("[cp] " + cp);
        CronoLogManager.sharedInstance().debug("[metadataNN] " + metadataNN);
        CronoLogManager.sharedInstance().debug("[metadataNI] " + metadataNI);
        CronoLogManager.sharedInstance().debug("[metadataCF] " + metadataCF);
        CronoLogManager.sharedInstance().debug("[metadataLG] " + metadataLG);

        // A package with a link is downloaded when it has no metadata, when the server id is
        // newer, or when the country changed. Example: stored version 7 and server id 8 means
        // download; server id 7 with the same country means skip.
        if (cp.getNewsNationalLink() != null &&
                (metadataNN == null || cp.getNewsNationalId() > (long)metadataNN.version || !countryId.equals(metadataNN.countryId))) {
            shouldDownloadNN = true;
            numFilesToDownload++;
        }

        if (cp.getNewsInternationalLink() != null &&
                (metadataNI == null || cp.getNewsInternationalId() > (long)metadataNI.version || !countryId.equals(metadataNI.countryId))) {
            shouldDownloadNI = true;
            numFilesToDownload++;
        }

        // CF uses != instead of >, so any change triggers a download. Example: stored version 5
        // and server id 4 still means download.
        if (cp.getConfigurationLink() != null &&
                (metadataCF == null || cp.getConfigurationId() != (long)metadataCF.version || !countryId.equals(metadataCF.countryId))) {
            shouldDownloadCF = true;
            numFilesToDownload++;
        }

        if (cp.getLanguageLink() != null &&
                (metadataLG == null || cp.getLanguageId() > (long)metadataLG.version || !countryId.equals(metadataLG.countryId))){
            shouldDownloadLG = true;
            numFilesToDownload++;
        }

        // State 3 is published when any metadata exists, even if nothing needs downloading.
        if (metadataNN != null || metadataNI != null || metadataLG != null || metadataCF != null) {
            CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroPeripherals, 3, this.syncId));
        }

        //Vamos a descargar NN
        if (shouldDownloadNN) {
            CronoLogManager.sharedInstance().info("[PERIPHERALS] Se descargará noticias nacionales. Versión: " + cp.getNewsNationalId() + " Link " + cp.getNewsNationalLink());
            downloadFileUnzipAndCopy(cp.getNewsNationalLink(), "NN", cp.getNewsNationalId(), countryId, CronoStoragePaths.sharedInstance().getPathPeripheralsNewsNational());
        }

        //Vamos a descargar NI
        if (shouldDownloadNI) {
            CronoLogManager.sharedInstance().info("[PERIPHERALS] Se descargará noticias internacionales. Versión: " + cp.getNewsInternationalId() + " Link " + cp.getNewsInternationalLink());
            downloadFileUnzipAndCopy(cp.getNewsInternationalLink(), "NI", cp.getNewsInternationalId(), countryId, CronoStoragePaths.sharedInstance().getPathPeripheralsNewsInternational());
        }

        //Vamos a descargar CF
        if (shouldDownloadCF) {
            CronoLogManager.sharedInstance().info("[PERIPHERALS] Se descargará configuración. Versión: " + cp.getConfigurationId() + " Link " + cp.getConfigurationLink());
            downloadFileUnzipAndCopy(cp.getConfigurationLink(), "CF", cp.getConfigurationId(), countryId, CronoStoragePaths.sharedInstance().getPathPeripheralsConfiguration());
        }

        //Vamos a descargar LG
        if (shouldDownloadLG) {
            CronoLogManager.sharedInstance().info("[PERIPHERALS] Se descargará languages. Versión: " + cp.getLanguageId() + " Link " + cp.getLanguageLink());
            downloadFileUnzipAndCopy(cp.getLanguageLink(), "LG", cp.getLanguageId(), countryId, CronoStoragePaths.sharedInstance().getPathPeripheralsLanguages());
        }

        //No hay ningúna petición real
        if (numFilesToDownload == 0) {
            if (delegate != null) {
                CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroPeripherals, 5, this.syncId));
                delegate.onFinishProcessPeripherals(null, null);
            }
        }
    }

    /***
     * Descarga el zip del enlace, lo descomprime y copia su contenido a pathToStore
     *
     * @param linkToDownload
     * @param identifier
     * @param version
     * @param country
     * @param pathToStore
     */
    private void downloadFileUnzipAndCopy(final String linkToDownload, final String identifier, final Integer version,
                                          final Integer country, final String pathToStore) {
        // Each identifier gets its own temporary folder. The zip goes to <tmp>/<id>.zip and is
        // extracted into <tmp>/<id>.
        final String pathToOperate = CronoStoragePaths.sharedInstance().createPathOnTemporalPath(identifier);
        final String fileToDownload = CronoUtils.stringByAppendingPathComponent(pathToOperate, identifier + ".zip");
        final String pathToExtractZip = CronoUtils.stringByAppendingPathComponent(pathToOperate, identifier);

        // Creating the folder, removing it and then creating the extraction folder clears files
        // left by an earlier run for this identifier.
        CronoFileUtils.createDirectoriesForPath(pathToOperate).booleanValue();
        CronoFileUtils.removeDirectoryAtPath(pathToOperate);
        CronoFileUtils.createDirectoriesForPath(pathToExtractZip).booleanValue();

        if (client == null){
            client = new CronoWSClientPeripherals(null, null, 60L);
        }

        // The zip is downloaded to fileToDownload. Of the block's members, only getFileName gives
        // a value (pathToStore); getFile returns null and setFile ignores its argument.
        client.downloadPeripheralsFromURL(linkToDownload, fileToDownload, null, new CompletionFileBlock() {
            @Override
            public File getFile() {
                return  null;
            }

            @Override
            public String getFileName() {
                return pathToStore;
            }

            @Override
            public void setFile(File file) {
            }

            @Override
            public void onCompletion(CronoResponse response, CronoError error) {
                if (null == error) {
                    CronoLogManager.sharedInstance().info("[PERIPHERALS] Descomprimir el fichero " + fileToDownload + " - en: " + pathToExtractZip);
                    CronoZipUtils.asyncUnzipFileAtPath(fileToDownload, pathToExtractZip, new AsyncTaskCompletionBlock() {
                        @Override
                        public void completed() {
                            // The contents of the store folder are deleted before the copy, so
                            // only the new package's files end up there.
                            CronoFileUtils.removeDirectoryAtPath(pathToStore);
                            boolean finalSuccess = false;
                            // finalSuccess stays false if copyItemsAtPath returns false or throws
                            // IOException.
                            try {
                                CronoLogManager.sharedInstance().debug("[CronoPeripheralsProcesor.downloadFileUnzipAndCopy.onCompletion(pathToExtractZip) " + pathToExtractZip);
                                CronoLogManager.sharedInstance().debug("[CronoPeripheralsProcesor.downloadFileUnzipAndCopy.onCompletion(pathToStore) " + pathToStore);
                                CronoFileUtils.createDirectoriesForPath(pathToStore).booleanValue();
                                finalSuccess = CronoFileUtils.copyItemsAtPath(pathToExtractZip, pathToStore);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (finalSuccess) {
                                try {
                                    // A copy of the zip is also kept in the store folder as
                                    // <id>.zip. If that copy fails, the error is only printed and
                                    // success is unchanged.
                                    CronoFileUtils.copyItemsAtPath(fileToDownload, CronoUtils.stringByAppendingPathComponent(pathToStore, identifier + ".zip"));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // fileVersion is the current time in milliseconds. The server id,
                                // country and link are stored with it for the next
                                // processPeripherals comparison.
                                double fileVersion = new Date().getTime();
                                String originalFile = extractFileName(linkToDownload);
                                CronoStorageMetadataPerifericos.storeMetadataPerifericosWithIdentifier(
                                        identifier, fileVersion, version, country, linkToDownload, originalFile);
                                // The temporary folder is removed only on this success path;
                                // otherwise it is cleared the next time this identifier is
                                // downloaded.
                                CronoFileUtils.removeDirectoryAtPath(pathToOperate);
                                CronoLogManager.sharedInstance().info("[PERIPHERALS] Fichero " + fileToDownload + " descompromido con exito y copiado a  " + pathToStore);

                                // Only the last finished branch reports. The delegate gets
                                // auxError, which is null unless an earlier branch failed, plus
                                // this branch's identifier.
                                if (incrementFilesToDownloaded()) {
                                    CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroPeripherals, 5, syncId));
                                    if (delegate != null) {
                                        delegate.onFinishProcessPeripherals(auxError, identifier);
                                    }
                                }

                            } else {
                                CronoLogManager.sharedInstance().error("[PERIPHERALS][ERROR] Fichero " + fileToDownload + " descompromido con exito y pero no se pudo copiar a " + pathToStore);
                                // A copy failure is recorded with code 400002, both as an issue
                                // and as the error reported for this branch.
                                CronoManagerSynchroIssues.sharedInstance().addIssue(new CronoSynchroIssue(2, new CronoError(400002), syncId));

                                if (incrementFilesToDownloaded()) {
                                    CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroPeripherals, 5, syncId));
                                    if (delegate != null) {
                                        delegate.onFinishProcessPeripherals(new CronoError(400002), identifier);
                                    }
                                } else {
                                    // This branch was not the last one: the error is kept in
                                    // auxError for the final report, and state 4 is published with
                                    // it.
                                    auxError = new CronoError(400002);
                                    CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroPeripherals, auxError, 4, syncId));
                                }
                            }
                        }

                        // A text error is wrapped with ERR_UNZIP and handled by the CronoError
                        // overload.
                        public void onError(String error) {
                            onError(new CronoError(CronoError.ERR_UNZIP, error));
                        }

                        public void onError(CronoError error) {
                            CronoError errorToUse = error;
                            // A null error is replaced by code -1 so the log, the issue and the
                            // delegate always get a value.
                            if (error == null) {
                                errorToUse = new CronoError(-1);
                            }

                            CronoLogManager.sharedInstance().error("[PERIPHERALS][ERROR] Error al descomprimir el fichero " + fileToDownload + " - Error: " + errorToUse.toString());
                            CronoManagerSynchroIssues.sharedInstance().addIssue(new CronoSynchroIssue(2, errorToUse, syncId));

                            if (incrementFilesToDownloaded()) {
                                CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroPeripherals, 5, syncId));
                                if (delegate != null) {
                                    delegate.onFinishProcessPeripherals(errorToUse, identifier);
                                }
                            } else {
                                CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroPeripherals, errorToUse, 4, syncId));
                                auxError = errorToUse;
                            }
                        }

                        // Always 0; no unzip progress is tracked.
                        public int progress() {
                            //Nothing
                            return 0;
                        }
                    });
                } else {
                    // Download failure: the unzip step is skipped, and the branch is counted the
                    // same way as an unzip failure.
                    CronoLogManager.sharedInstance().error("[PERIPHERALS][ERROR] Error al descargar el fichero " + linkToDownload + " - Error: " + error.toString());
                    CronoManagerSynchroIssues.sharedInstance().addIssue(new CronoSynchroIssue(2, error, syncId));

                    // If this was the last branch, its own error goes to the delegate; otherwise
                    // it becomes auxError and state 4 is published.
                    if (incrementFilesToDownloaded()) {
                        CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroPeripherals, 5, syncId));
                        if (delegate != null) {
                            delegate.onFinishProcessPeripherals(error, identifier);
                        }
                    } else {
                        CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroPeripherals, error, 4, syncId));
                        auxError = error;
                    }
                }
            }
        });
    }

    /***
     * Extrae el nombre de l fichero de la url de descarga
     *
     * @param link
     *
     * @return
     */
    public String extractFileName(String link) {

        Pattern r = Pattern.compile(EXTRACT_NAME_REGULAR_PATTERN);
        String typed = null;

        // Now create matcher object.
        Matcher m = r.matcher(link);

        if (m.find()) {
            typed = m.group(1);
            // The captured group always ends in '?' because of the pattern, and that character is
            // removed here.
            if(typed.endsWith("?")) {
                typed = typed.substring(0,typed.length()-1);
            }
        }

        return typed;
    }

    /***
     * Incrementa los ficheros ya descargados
     *
     * @return
     */
    private boolean incrementFilesToDownloaded() {

        // Locked so that concurrent callbacks cannot read the same count. Example: with 3
        // packages, the third call returns true and the first two return false.
        synchronized (this) {
            return ++countFilesToDownload == numFilesToDownload.intValue();
        }
    }

    /**
     * Any reachability event unsubscribes this instance from the event bus, and nothing else
     * happens.
     */
    @Subscribe
    public synchronized void onMessage(CronoEventReachability reachability) {
        CronoEventBus.unsubscribe(this);
    }

    //------------------------------------
    // #pragma mark - Setters
    // ------------------------------------

    public void setValues(Integer syncId, CronoPeripheralsProcessorProtocol delegate) {
        synchronized (this) {
            this.delegate = delegate;
            this.syncId = syncId;
            this.client = new CronoWSClientPeripherals(null, null, 60L);
        }
    }

    /**
     * Replaces only the delegate; syncId, client and counters are left as they are.
     */
    public void setDelegateConfiguration(CronoPeripheralsProcessorProtocol delegate) {
        synchronized (this) {
            this.delegate = delegate;
        }
    }
}
