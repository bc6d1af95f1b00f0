/*
 * Stores metadata maps in one JSON file per identifier type, named metaData_<type>.json in the
 * metadata directory from CronoStoragePaths. loadMetadatasWithIdentifierType,
 * loadMetadataWithIdentifier, saveMetadata and deleteMetadataWithIdentifier each load the whole
 * file into a CronoStorageMetadataList with Gson. Save and single delete then change that list and
 * rewrite the file by deleting it and writing the new JSON. Callers get back only the stored
 * metadata maps, not the item wrappers. Nothing is cached between calls, so each call sees the
 * file as last written.
 */
package com.caltenor.crono.core.storage.metadata.Handler;

import com.google.gson.Gson;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.storage.NativeFileUtils;
import com.caltenor.crono.core.storage.helpers.CronoFileUtils;
import com.caltenor.crono.core.utils.CronoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CronoStorageMetadataManager {

    // METHODS TO BE USED OUTSIDE THE CLASS
    // Accesors
    public static ArrayList loadMetadatasWithIdentifierType( String identifierType)    {
        // An empty or missing file gives an empty list of maps, not null.
        CronoStorageMetadataList items = loadItemsWithIdentifierType(identifierType);
        return getDictionariesInList(items.getcronoStorageMetadataItems());
    }

    public static HashMap loadMetadataWithIdentifier(String identifier, String identifierType)     {
        CronoStorageMetadataList items = loadItemsWithIdentifierType(identifierType);

        CronoStorageMetadataItem item = items.findMetadataWithIdentifier(identifier);

        if (item == null) return null;

        // Only the stored metadata map is returned; null means no item has this identifier.
        return item.md_metadata;
    }

    public static CronoStorageMetadataList saveMetadata(HashMap metadata,String identifier, String identifierType)    {
        CronoStorageMetadataList items = loadItemsWithIdentifierType(identifierType);
        // Adding replaces any entry with the same identifier, and the full list is then written
        // back.
        items.addCronoStorageMetadaItem(CronoStorageMetadataItem.createMetadata(metadata, identifierType, identifier));
        saveItems(items, identifierType);
        return items;
    }

     public static ArrayList deleteMetadataWithIdentifier(String identifier, String identifierType)    {

        CronoStorageMetadataList items = loadItemsWithIdentifierType(identifierType);
        items.removeIdentifier(identifier);
        saveItems(items, identifierType);
        // The returned list is what was just written, whether or not the identifier was present.
        return items.getcronoStorageMetadataItems();
     }

     public static Boolean deleteAllMetadataWithIdentifierType(String identifierType)
     {
         String filepath  = filePathForJsonWithIdentifierType(identifierType);
         System.out.println("===(deleteAllMetadataWithIdentifierType)>>>  "+ filepath);
         // The file is removed outright; a file that is already absent counts as success.
         if ( filepath != null ) {
            return deleteJSONFileAtPath(filepath);
         }
         return false;
     }

    // Implementation functions
    private static Boolean saveItems( CronoStorageMetadataList items, String identifierType) {
        String filepath = filePathForJsonWithIdentifierType(identifierType);
        Gson gson = new Gson();
        return writeJSONData(gson.toJson(items),filepath);
    }

    private static String filePathForJsonWithIdentifierType(String identifierType)     {
        // For type md_synchronization the file is metaData_md_synchronization.json.
        String filename = "metaData_"+identifierType+".json";
        CronoStoragePaths.sharedInstance();
        String path  = CronoStoragePaths.getPathMetadataFiles();

        return CronoUtils.stringByAppendingPathComponent(path,filename);
    }

    private static Boolean deleteJSONFileAtPath(String filepath)   {
        File file = new File(filepath);
        if (file.exists()) {
            return CronoFileUtils.removeItemAtPath(filepath);
        }
        // Nothing to delete is reported as success, so callers cannot tell whether a file existed.
        return true;
    }


    private static Boolean writeJSONData( Gson items, String filepath) {

        String JSONString = items.toString();

        // Start fresh
        deleteJSONFileAtPath(filepath);

        // Write data
        NativeFileUtils.writeStringToFile(filepath,JSONString);

        return true;
    }

    private static Boolean writeJSONData( String items, String filepath) {

        // Deleting first means the file holds only this JSON afterwards; true is returned without
        // checking the write.
        String JSONString = items.toString();

        // Start fresh
        deleteJSONFileAtPath(filepath);

        // Write data
        NativeFileUtils.writeStringToFile(filepath,JSONString);

        return true;
    }

    public static CronoStorageMetadataItem findMetadataWithIdentifier(String identifier,ArrayList items)   {
        if (items == null) return null;

        for (int  i = 0 ; i < items.size(); ++i) {
             CronoStorageMetadataItem cronoStorageMetadataItem =   (CronoStorageMetadataItem) items.get(i);
            // A null identifier matches nothing, and items with a null identifier are skipped
            // rather than throwing.
            if (identifier != null && identifier.equals(cronoStorageMetadataItem.getMd_identifier())) {
                return cronoStorageMetadataItem;
            }
        }

        return null;
    }

    private static ArrayList getDictionariesInList(ArrayList items) {

        if (items == null ||  items.size() == 0) {
            return new ArrayList();
        }

        ArrayList dictionaries = new ArrayList();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            CronoStorageMetadataItem element = (CronoStorageMetadataItem) iterator.next();
            // Only md_metadata is collected, so identifier and type are dropped from the result.
            dictionaries.add(element.md_metadata);
        }

        return dictionaries;
    }

    private static CronoStorageMetadataList loadItemsWithIdentifierType(String identifierType) {

        String filepath  = CronoStorageMetadataManager.filePathForJsonWithIdentifierType(identifierType);
       if  (filepath == null) {

           return null;
       }

        // Load the file
       CronoLogManager.sharedInstance().info("Loading data json type '" + identifierType + "' for " + filepath);
        String content = NativeFileUtils.file2string(filepath);
        // A null result from file2string is treated as an empty list, so the first save for a type
        // starts from nothing.
        if (content == null) {
            return new CronoStorageMetadataList();
        }

        Gson gson = new Gson();

        // Deserialize the string
        CronoStorageMetadataList cronoStorageMetadataList = gson.fromJson(content,CronoStorageMetadataList.class);
        // Gson returns null for empty input, which also yields an empty list.
        if (cronoStorageMetadataList == null) {
            return new CronoStorageMetadataList();
        }

        return  cronoStorageMetadataList;
    }
}
