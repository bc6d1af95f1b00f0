/*
 * Wraps one stored metadata map together with its identifier type and identifier, the unit that
 * CronoStorageMetadataList holds and CronoStorageMetadataManager writes. createMetadata builds an
 * item from its parts, initWithDictionary rebuilds one from a map using the md_ keys, and
 * dictionaryOfPropertiesForObject turns an item back into such a map.
 */
package com.caltenor.crono.core.storage.metadata.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;

public class CronoStorageMetadataItem {

    // MARK: Properties
    public HashMap md_metadata;
    public String md_identifierType;
    public String md_identifier;

    // MARK: Object methods
    public static CronoStorageMetadataItem createMetadata(HashMap metadata,String identifierType, String identifier)
    {
        CronoStorageMetadataItem item = new CronoStorageMetadataItem();
        item.setMd_metadata(metadata);
        item.setMd_identifier(identifier);
        item.setMd_identifierType(identifierType);

        return item;
    }

    public static CronoStorageMetadataItem initWithDictionary(HashMap dictionary)
    {
           CronoStorageMetadataItem item = new CronoStorageMetadataItem();
           // Each key is cast directly: a missing key yields null, and a value of the wrong type
           // throws ClassCastException.
           item.setMd_identifier( (String)dictionary.get("md_identifier"));
           item.setMd_identifierType( (String)dictionary.get("md_identifierType"));
           item.setMd_metadata( (HashMap)dictionary.get("md_metadata"));


        return item;
    }

    public HashMap dictionaryOfPropertiesForObject() {
        // Jackson derives the map from the getters and public fields, giving the keys md_metadata,
        // md_identifierType and md_identifier that initWithDictionary reads.
        ObjectMapper obj = new ObjectMapper();
        return obj.convertValue(this,HashMap.class);
    }


    public HashMap getMd_metadata() {
        return md_metadata;
    }

    public void setMd_metadata(HashMap md_metadata) {
        this.md_metadata = md_metadata;
    }

    public String getMd_identifierType() {
        return md_identifierType;
    }

    public void setMd_identifierType(String md_identifierType) {
        this.md_identifierType = md_identifierType;
    }

    public String getMd_identifier() {
        return md_identifier;
    }

    public void setMd_identifier(String md_identifier) {
        this.md_identifier = md_identifier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoStorageMetadataItem item = (CronoStorageMetadataItem) o;

        // Two items are equal only when all three fields match; the metadata maps are compared by
        // content through HashMap.equals.
        if (md_metadata != null ? !md_metadata.equals(item.md_metadata) : item.md_metadata != null)
            return false;
        if (md_identifierType != null ? !md_identifierType.equals(item.md_identifierType) : item.md_identifierType != null)
            return false;
        return md_identifier != null ? md_identifier.equals(item.md_identifier) : item.md_identifier == null;
    }

    @Override
    public int hashCode() {
        int result = md_metadata != null ? md_metadata.hashCode() : 0;
        result = 31 * result + (md_identifierType != null ? md_identifierType.hashCode() : 0);
        result = 31 * result + (md_identifier != null ? md_identifier.hashCode() : 0);
        return result;
    }
}
