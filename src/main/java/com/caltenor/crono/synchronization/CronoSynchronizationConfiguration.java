/*
 * Holds the options for one synchronization run as public mutable fields, each also reachable
 * through a getter and setter: two download flags, an optional custom local server, a flag forcing
 * the external server, and optional level, grade, resource-list, grade-list and session targets.
 * CronoSynchronizator.synchronizeForSession receives an instance together with the session to
 * synchronize. Equality, hashing and the text form look only at the two download flags, the two
 * server fields, the level and the grade.
 */
package com.caltenor.crono.synchronization;

import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.entities.educational.CronoGrade;
import com.caltenor.crono.entities.educational.CronoLevel;

import java.util.ArrayList;
import java.util.List;

public class CronoSynchronizationConfiguration {

    /**
     * Both download flags start true, so a freshly constructed configuration downloads iBooks and
     * resources unless a caller turns them off.
     */
    public boolean downloadIBooks = true;
    public boolean downloadResorces = true;
    /**
     * Null means no custom local server was chosen; equals treats null on both sides as a match.
     */
    public Server customLocalServer = null;
    public boolean forceUseExernalServer = false;

    /**
     * Level and grade default to null and take part in equals and hashCode, unlike the resource,
     * grade-list, session and tree fields below.
     */
    public CronoLevel synchronizeLevel = null;
    public CronoGrade synchronizeGrade = null;

    /* Si se requiere sincronizar unicamente un recurso */
    public List<CronoResource> synCronoResource;

    /* Si se requiere sincronizar varios grados de un nivel */
    public ArrayList<CronoGrade> synchCronoGrades = null;
    /* Si se requiere sincronizar una sesión */
    public CronoSession synchCronoSession = null;

    /* boolean para indicar que ya se ha realizado el arbol */
    public boolean treeSynchro = false;

    public CronoSynchronizationConfiguration() {

    }

    public boolean isDownloadIBooks() {
        return downloadIBooks;
    }

    public void setDownloadIBooks(boolean downloadIBooks) {
        this.downloadIBooks = downloadIBooks;
    }

    public boolean isDownloadResorces() {
        return downloadResorces;
    }

    public void setDownloadResorces(boolean downloadResorces) {
        this.downloadResorces = downloadResorces;
    }

    public Server getCustomLocalServer() {
        return customLocalServer;
    }

    public void setCustomLocalServer(Server customLocalServer) {
        this.customLocalServer = customLocalServer;
    }

    public boolean isForceUseExernalServer() {
        return forceUseExernalServer;
    }

    public void setForceUseExernalServer(boolean forceUseExernalServer) {
        this.forceUseExernalServer = forceUseExernalServer;
    }

    public CronoLevel getSynchronizeLevel() {
        return synchronizeLevel;
    }

    public void setSynchronizeLevel(CronoLevel synchronizeLevel) {
        this.synchronizeLevel = synchronizeLevel;
    }

    public CronoGrade getSynchronizeGrade() {
        return synchronizeGrade;
    }

    public void setSynchronizeGrade(CronoGrade synchronizeGrade) {
        this.synchronizeGrade = synchronizeGrade;
    }

    public List<CronoResource> getSynCronoResource() {
        return synCronoResource;
    }

    /**
     * Accepts only an ArrayList even though the field and getter use List; the reference is stored
     * as given, so later changes the caller makes to that list show through here.
     */
    public void setSynCronoResource(ArrayList<CronoResource> synCronoResource) {
        this.synCronoResource = synCronoResource;
    }

    public boolean isTreeSynchro() {
        return treeSynchro;
    }

    public void setTreeSynchro(boolean treeSynchro) {
        this.treeSynchro = treeSynchro;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The runtime classes must be identical, so a subclass instance never equals a base
        // instance; configurations that differ only in the resource list, grade list, session or
        // treeSynchro flag compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        CronoSynchronizationConfiguration that = (CronoSynchronizationConfiguration) o;

        if (downloadIBooks != that.downloadIBooks) return false;
        if (downloadResorces != that.downloadResorces) return false;
        if (forceUseExernalServer != that.forceUseExernalServer) return false;
        if (customLocalServer != null ? !customLocalServer.equals(that.customLocalServer) : that.customLocalServer != null)
            return false;
        if (synchronizeLevel != null ? !synchronizeLevel.equals(that.synchronizeLevel) : that.synchronizeLevel != null)
            return false;
        return synchronizeGrade != null ? synchronizeGrade.equals(that.synchronizeGrade) : that.synchronizeGrade == null;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals, each boolean as 1 or 0 and each null reference
        // as 0; for a default instance the steps give 1, 32, 992, 30752, 953312 and finally
        // 29552672.
        int result = (downloadIBooks ? 1 : 0);
        result = 31 * result + (downloadResorces ? 1 : 0);
        result = 31 * result + (customLocalServer != null ? customLocalServer.hashCode() : 0);
        result = 31 * result + (forceUseExernalServer ? 1 : 0);
        result = 31 * result + (synchronizeLevel != null ? synchronizeLevel.hashCode() : 0);
        result = 31 * result + (synchronizeGrade != null ? synchronizeGrade.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CronoSynchronizationConfiguration{" +
                "downloadiBooks=" + downloadIBooks +
                ", downloadResorces=" + downloadResorces +
                ", customLocalServer=" + customLocalServer +
                ", forceUseExernalServer=" + forceUseExernalServer +
                ", synchronizeLevel=" + synchronizeLevel +
                ", synchronizeGrade=" + synchronizeGrade +
                '}';
    }
}
