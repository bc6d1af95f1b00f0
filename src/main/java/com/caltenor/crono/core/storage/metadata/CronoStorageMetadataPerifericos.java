/*
 * Saves and loads the record of one peripheral package per identifier under the type
 * md_perifericos, through CronoStorageMetadataManager. A store fills the fields, turns them into a
 * map and saves that map. A load rebuilds the record from the saved map through
 * initWithDictionary. That step relies on the Double setter overloads, because numbers read back
 * from JSON arrive as Double.
 */
package com.caltenor.crono.core.storage.metadata;

import com.caltenor.crono.core.storage.metadata.Handler.CronoStorageMetadataManager;

import java.util.HashMap;

/**
 * The installed peripheral package for one identifier (NN, NI, CF, LG), kept under the type
 * md_perifericos: server version and country it was downloaded for, when it was installed, the
 * link and the zip's name.
 */
public class CronoStorageMetadataPerifericos extends CronoStorageMetadataModel {

    /**
     * Static and shared by all instances. setKidentifierType changes the type for every later
     * store and load.
     */
    private static String kidentifierType = "md_perifericos";

    // Properties
    public String identifier;
    /** Epoch milliseconds of the install. */
    public double timestamp;
    /**
     * Integer rather than int, so a missing value stays null. Gson leaves null fields out of the
     * stored map.
     */
    public Integer version;
    public Integer countryId;
    /** The download link. */
    public String path;
    public String nameZip;

    // MARK: Object methods
    /**
     * Replaces the stored entry of the identifier.
     */
    public static CronoStorageMetadataPerifericos storeMetadataPerifericosWithIdentifier(String identifier, double timestamp, Integer version,
                                                                                         Integer countryId, String path, String nameZip) {
        CronoStorageMetadataPerifericos metadata = new CronoStorageMetadataPerifericos();
        metadata.setIdentifier(identifier);
        // Assigned directly because the only setter for timestamp takes a Double. Being a
        // primitive, it is always written, even when it is 0.
        metadata.timestamp = timestamp;
        metadata.setVersion(version);
        metadata.setCountryId(countryId);
        metadata.setPath(path);
        metadata.setNameZip(nameZip);

        metadata.md_identifierType = kidentifierType;
        metadata.md_identifier = identifier;

        CronoStorageMetadataManager.saveMetadata(metadata.dictionaryOfPropertiesForObject(), identifier, kidentifierType);
        return metadata;
    }

    /**
     * Null when nothing has been installed for the identifier.
     */
    public static CronoStorageMetadataPerifericos loadMetadataWithIdentifier(String identifier) {
        HashMap dictionary = CronoStorageMetadataManager.loadMetadataWithIdentifier(identifier, kidentifierType);

        if (dictionary != null) {
            CronoStorageMetadataPerifericos metadataToInstantiate = new CronoStorageMetadataPerifericos();
            metadataToInstantiate.initWithDictionary(dictionary);
            return metadataToInstantiate;
        }

        return null;
    }

    // MARK: Instance methods
    @Override
    public CronoStorageMetadataPerifericos initWithDictionary(HashMap dictionary) {
        // The base class fills the fields from the map first. After that, identifier is known and
        // can be copied into md_identifier.
        super.initWithDictionary(dictionary);
        this.md_identifierType = kidentifierType;
        this.md_identifier = this.identifier;
        return this;
    }

    @Override
    public String getKidentifierType() {
        return kidentifierType;
    }

    @Override
    public void setKidentifierType(String kidentifierType) {
        CronoStorageMetadataPerifericos.kidentifierType = kidentifierType;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Double overloads take the numbers read back from the JSON file.
     */
    public void setTimestamp(Double d) {
        this.timestamp = d;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * The base class picks a setter only when the value is an instance of its parameter type. A
     * Double therefore skips setVersion(Integer) and lands here. intValue truncates, so a stored 5
     * read back as 5.0 gives 5 again.
     */
    public void setVersion(Double d) {
        this.version = d.intValue();
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCountryId(Double d) {
        this.countryId = d.intValue();
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setNameZip(String nameZip) {
        this.nameZip = nameZip;
    }

    /**
     * Compares the six stored properties but not the md_ location fields. A record kept with
     * version 5 equals the same record loaded back, because the Double setters restore 5 as an
     * Integer.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoStorageMetadataPerifericos that = (CronoStorageMetadataPerifericos) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Double.compare(that.timestamp, timestamp) != 0) return false;
        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)
            return false;
        if (version != null ? !version.equals(that.version) : that.version != null)
            return false;
        if (countryId != null ? !countryId.equals(that.countryId) : that.countryId != null)
            return false;
        if (path != null ? !path.equals(that.path) : that.path != null)
            return false;
        return nameZip != null ? nameZip.equals(that.nameZip) : that.nameZip == null;
    }

    @Override
    public int hashCode() {
        int result = identifier != null ? identifier.hashCode() : 0;
        // Double.hashCode agrees with the Double.compare test in equals, so records that are equal
        // always hash alike.
        result = 31 * result + Double.hashCode(timestamp);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (countryId != null ? countryId.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (nameZip != null ? nameZip.hashCode() : 0);
        return result;
    }
}
