/*
 * Describes one icon to download: its source location, the file name to use, a preferred name
 * built from an id, a numeric kind and the id of the owning record. The three factories build the
 * preferred name from a prefix, the id and the source extension, and take the file name from the
 * last path segment. The kind code they set also drives estimateSizeBytes. Equality and hashing
 * use all six fields.
 */
package com.caltenor.crono.synchronization.entities.model;

import com.caltenor.crono.core.utils.CronoUtils;

public class CronoIconDownloadable {

    public String nameFile;
    public String desirableName;
    public String externalLocation;
    /**
     * The factories set 2 for a resource type, 3 for a user and 4 for a subject; estimateSizeBytes
     * returns 0 for any other value.
     */
    public int type;
    public Integer masterId;
    /**
     * Starts false in both constructors; equals and hashCode include it, so two entries that
     * differ only here are not equal.
     */
    public boolean forceDownload = false;

    public CronoIconDownloadable() {
    }

    public CronoIconDownloadable(String nameFile, String desirableName, String externalLocation, int type, Integer masterId) {
        this.nameFile = nameFile;
        this.desirableName = desirableName;
        this.externalLocation = externalLocation;
        this.type = type;
        this.masterId = masterId;
    }

/** HELPERS  */

    public static CronoIconDownloadable instanceWithDesirableNameForSubjectId(Integer idSubject, String pathFile) {

        String desirableName = generateDesirableNameForSubjectId(idSubject, pathFile);
        String lastPath = CronoUtils.lastPathComponent(pathFile);
        // A last segment shorter than 3 characters, including an empty one, is replaced by the
        // preferred name; e.g. with id 7 and extension png, segment "a" becomes sbj_7.png, while
        // "math.png" is kept.
        lastPath = (lastPath.length()<3) ? desirableName : lastPath;

        return new CronoIconDownloadable(lastPath, desirableName, pathFile, 4, idSubject);
    }


    public static CronoIconDownloadable instanceWithDesirableNameForResourceTypeId(Integer idResourceType, String pathFile) {

        String desirableName = generateDesirableNameForResourceTypeId(idResourceType, pathFile);
        String lastPath = CronoUtils.lastPathComponent(pathFile);
        // Same short-segment fallback as the subject factory; kind 2 and the resource type id
        // become type and masterId.
        lastPath = (lastPath.length()<3) ? desirableName : lastPath;

        return new CronoIconDownloadable(lastPath, desirableName, pathFile, 2, idResourceType);
    }

    public static CronoIconDownloadable instanceWithDesirableNameForUserId(Integer idUser, String pathFile) {

        String desirableName = generateDesirableNameForUserId(idUser, pathFile);
        String lastPath = CronoUtils.lastPathComponent(pathFile);
        // Same short-segment fallback; kind 3 and the user id become type and masterId.
        lastPath = (lastPath.length()<3) ? desirableName : lastPath;

        return new CronoIconDownloadable(lastPath, desirableName, pathFile, 3, idUser);
    }

    public Integer estimateSizeBytes() {
        // Returns a fixed estimate per kind: 4098 bytes for users, 20 * 1024 = 20480 for resource
        // types and 175 * 1024 = 179200 for subjects.
        if (type == 3) {
            return 4098;
        } else if (type == 2) {
            return 20 * 1024;
        } else if (type == 4) {
            return 175 * 1024;
        }
        return 0;
    }

/** Static Helpers */

    public static String generateDesirableNameForResourceTypeId(long idResourceType, String pathFile){
        // The parameter is a long, so a null Integer passed in by
        // instanceWithDesirableNameForResourceTypeId throws NullPointerException on unboxing,
        // whereas the two Integer variants concatenate the text null.
        String extension = CronoUtils.pathExtension(pathFile);
        // A null or empty extension falls back to jpeg: id 12 with no extension gives rty_12.jpeg,
        // and with extension png gives rty_12.png.
        extension = (extension == null || extension.equalsIgnoreCase("")) ? "jpeg" : extension;
        return "rty_" + idResourceType + "." + extension;
    }

    public static String generateDesirableNameForSubjectId(Integer idSubject, String pathFile){
        String extension = CronoUtils.pathExtension(pathFile);
        extension = (extension == null || extension.equalsIgnoreCase("")) ? "jpeg" : extension;
        return "sbj_" + idSubject + "." + extension;
    }

    public static String generateDesirableNameForUserId(Integer idUser, String pathFile){
        String extension = CronoUtils.pathExtension(pathFile);
        extension = (extension == null || extension.equalsIgnoreCase("")) ? "jpeg" : extension;
        return "usr_" + idUser + "." + extension;
    }

/** Getters and Setters*/

    public String getNameFile() {
        return nameFile;
    }

    public void setNameFile(String nameFile) {
        this.nameFile = nameFile;
    }

    public String getDesirableName() {
        return desirableName;
    }

    public void setDesirableName(String desirableName) {
        this.desirableName = desirableName;
    }

    public String getExternalLocation() {
        return externalLocation;
    }

    public void setExternalLocation(String externalLocation) {
        this.externalLocation = externalLocation;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getMasterId() {
        return masterId;
    }

    public void setMasterId(Integer masterId) {
        this.masterId = masterId;
    }

    public Boolean getForceDownload() {
        return forceDownload;

    }

    public void setForceDownload(Boolean forceDownload) {
        // The parameter is a Boolean but the field is a primitive, so passing null throws
        // NullPointerException on unboxing.
        this.forceDownload = forceDownload;
    }

/** Overrides */

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The runtime classes must match exactly; then all six fields are compared, and a null
        // string or id field matches only null.
        if (o == null || getClass() != o.getClass()) return false;

        CronoIconDownloadable that = (CronoIconDownloadable) o;

        if (type != that.type) return false;
        if (forceDownload != that.forceDownload) return false;
        if (nameFile != null ? !nameFile.equals(that.nameFile) : that.nameFile != null)
            return false;
        if (desirableName != null ? !desirableName.equals(that.desirableName) : that.desirableName != null)
            return false;
        if (externalLocation != null ? !externalLocation.equals(that.externalLocation) : that.externalLocation != null)
            return false;
        return masterId != null ? masterId.equals(that.masterId) : that.masterId == null;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals with a multiplier of 31, so equal entries always
        // produce the same hash.
        int result = nameFile != null ? nameFile.hashCode() : 0;
        result = 31 * result + (desirableName != null ? desirableName.hashCode() : 0);
        result = 31 * result + (externalLocation != null ? externalLocation.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (masterId != null ? masterId.hashCode() : 0);
        result = 31 * result + (forceDownload ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CronoIconDownloadable{" +
                "nameFile='" + nameFile + '\'' +
                ", desirableName='" + desirableName + '\'' +
                ", externalLocation='" + externalLocation + '\'' +
                ", type=" + type +
                ", masterId=" + masterId +
                ", forceDownload=" + forceDownload +
                '}';
    }
}
