/*
 * Saves, loads and deletes one string value per identifier under the storage type md_global. A
 * store builds the record, turns its fields into a map with dictionaryOfPropertiesForObject and
 * hands the map to CronoStorageMetadataManager, keyed by the identifier and the type. A load asks
 * the manager for that map and rebuilds a record through initWithDictionary.
 */
package com.caltenor.crono.core.storage.metadata;

import com.caltenor.crono.core.storage.metadata.Handler.CronoStorageMetadataManager;

import java.util.HashMap;

/**
 * A named value kept under the type md_global, e.g. the counters of the last synchronization
 * (crono_metadata_last_synchro_num_files_download and siblings), stored as decimal strings.
 */
public class CronoStorageMetadataGlobal extends CronoStorageMetadataModel {

    /**
     * Static and shared by every instance. setKidentifierType changes the type used by all later
     * stores, loads and deletes. Gson skips static fields, so it is never written into the map.
     */
    private static String kidentifierType = "md_global";

    // Properties
    public String identifier;
    public String value;

    // MARK: Object methods
    /**
     * Replaces any stored value with the same identifier.
     */
    public static CronoStorageMetadataGlobal storeMetadataGlobalWithIdentifier(String identifier, String value) {
        CronoStorageMetadataGlobal metadata = new CronoStorageMetadataGlobal();
        metadata.setIdentifier(identifier);
        metadata.setValue(value);

        // These location fields let deleteMetadata work on the returned object.
        // dictionaryOfPropertiesForObject strips them, so they are not saved.
        metadata.md_identifierType = kidentifierType;
        metadata.md_identifier = identifier;

        CronoStorageMetadataManager.saveMetadata(metadata.dictionaryOfPropertiesForObject(), identifier, kidentifierType);
        return metadata;
    }

    /**
     * Null when nothing is stored under the identifier.
     */
    public static CronoStorageMetadataGlobal loadMetadataWithIdentifier(String identifier) {
        HashMap dictionary = CronoStorageMetadataManager.loadMetadataWithIdentifier(identifier, kidentifierType);

        if (dictionary != null) {
            CronoStorageMetadataGlobal metadataToInstantiate = new CronoStorageMetadataGlobal();
            metadataToInstantiate.initWithDictionary(dictionary);
            return metadataToInstantiate;
        }

        return null;
    }

    // MARK: Instance methods
    public void deleteMetadata() {
        CronoStorageMetadataManager.deleteMetadataWithIdentifier(this.md_identifier, kidentifierType);
    }

    @Override
    public CronoStorageMetadataGlobal initWithDictionary(HashMap dictionary) {
        super.initWithDictionary(dictionary);
        this.md_identifierType = kidentifierType;
        // md_identifier is taken from the identifier read back from the map, so deleteMetadata on
        // a loaded record removes the same entry it came from.
        this.md_identifier = this.identifier;
        return this;
    }

    @Override
    public String getKidentifierType() {
        return kidentifierType;
    }

    @Override
    public void setKidentifierType(String kidentifierType) {
        CronoStorageMetadataGlobal.kidentifierType = kidentifierType;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
