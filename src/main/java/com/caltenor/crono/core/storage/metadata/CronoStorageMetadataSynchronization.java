/*
 * Persists and restores synchronization records, each an identification, a state and a timestamp,
 * through CronoStorageMetadataManager under the one identifier type held in kidentifierType.
 * Static methods build a record and save it, load all records, load one by identification, or
 * delete the whole set. Loaded dictionaries are turned back into objects through
 * initWithDictionary. The identification, written as a decimal string, is the key for each record,
 * so storing a second record with the same identification replaces the first. The type string is
 * static and shared, so every call works on whatever value it holds at that moment.
 */
package com.caltenor.crono.core.storage.metadata;

import com.caltenor.crono.core.storage.metadata.Handler.CronoStorageMetadataManager;

import java.util.ArrayList;
import java.util.HashMap;

public class CronoStorageMetadataSynchronization extends CronoStorageMetadataModel {
    private  static String kidentifierType = "md_synchronization";

    // Properties
    public Integer identification;
    public Long timestamp;
    public Integer state;

    // MARK: Object methods
    public static CronoStorageMetadataSynchronization storeMetadata(Integer thIdentification, Integer thState, Long thTimestamp)
    {
        CronoStorageMetadataSynchronization metadata = new CronoStorageMetadataSynchronization();
        metadata.setIdentification(thIdentification);
        metadata.setState(thState);
        metadata.setTimestamp(thTimestamp);

        metadata.md_identifierType = kidentifierType;
        // Integer.toString unboxes the identification, so a null thIdentification throws
        // NullPointerException here before anything is saved.
        metadata.md_identifier = Integer.toString(metadata.getIdentification());

        // The manager loads the whole list for this type, replaces any entry with the same
        // identifier and rewrites the file, e.g. identification 7 is stored under key "7".
        CronoStorageMetadataManager.saveMetadata(metadata.dictionaryOfPropertiesForObject(),
                Integer.toString(metadata.getIdentification()),
                kidentifierType);
        return metadata;
    }

    public static ArrayList<CronoStorageMetadataSynchronization> loadMetadatas() {

        ArrayList<HashMap> dictionaries = CronoStorageMetadataManager.loadMetadatasWithIdentifierType(kidentifierType);

        // Callers get null rather than an empty list when nothing is stored for this type.
        if (dictionaries.size() == 0 ) {
            return null;
        }

        ArrayList<CronoStorageMetadataSynchronization> objectArray = new ArrayList<CronoStorageMetadataSynchronization>();

        for(HashMap dictionary : dictionaries)
        {
            CronoStorageMetadataSynchronization metadataToInstantiate =  new CronoStorageMetadataSynchronization();
            metadataToInstantiate.initWithDictionary(dictionary);

            objectArray.add(metadataToInstantiate);
        }

        return objectArray;
    }

    public  static CronoStorageMetadataSynchronization loadSynchronizationId(Integer idSync) {
         // Converting with Integer.toString matches the key written by storeMetadata, so 42 is
         // looked up as "42".
         return loadMetadataWithIdentifier(Integer.toString(idSync));
    }

    public static CronoStorageMetadataSynchronization loadMetadataWithIdentifier(String identifier)
    {

        HashMap dictionary  = CronoStorageMetadataManager.loadMetadataWithIdentifier(identifier, kidentifierType);

        if (dictionary != null) {
            CronoStorageMetadataSynchronization metadataToInstantiate =  new CronoStorageMetadataSynchronization();
            metadataToInstantiate.initWithDictionary(dictionary);

            return metadataToInstantiate;
        }

        return null;
    }



    // MARK: Instance methods
    @Override
    public CronoStorageMetadataSynchronization initWithDictionary( HashMap dictionary)
    {
        super.initWithDictionary(dictionary);
        this.md_identifierType = kidentifierType;
        // The identifier fields are derived from identification after the superclass call, so
        // identification must be non-null at this point or unboxing throws.
        this.md_identifier = Integer.toString(this.getIdentification());

        return this;

    }

    @Override
    public String getKidentifierType() {
        return kidentifierType;
    }

    @Override
    public void setKidentifierType(String kidentifierType) {
        // Writes the static field, so the new type applies to every instance and to the static
        // load, store and delete methods.
        CronoStorageMetadataSynchronization.kidentifierType = kidentifierType;
    }

    public Integer getIdentification() {
        return identification;
    }

    public void setIdentification(Integer identification) {
        this.identification = identification;
    }

    public void setIdentification(Double d){
        // intValue truncates toward zero, so 3.9 becomes 3; the other Double setters convert the
        // same way.
        this.identification = new Double(d).intValue();
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimestamp(Double d){
        this.timestamp = new Double(d).longValue();
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setState(Double d){
        this.state = new Double(d).intValue();
    }

    public static void  deleteAllMetadata() {
        CronoStorageMetadataManager.deleteAllMetadataWithIdentifierType(kidentifierType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoStorageMetadataSynchronization that = (CronoStorageMetadataSynchronization) o;

        // Equality uses only identification, timestamp and state, the same fields hashed in
        // hashCode.
        if (identification != null ? !identification.equals(that.identification) : that.identification != null)
            return false;
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null)
            return false;
        return state != null ? state.equals(that.state) : that.state == null;
    }

    @Override
    public int hashCode() {
        int result = identification != null ? identification.hashCode() : 0;
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        return result;
    }
}
