package com.caltenor.crono.core.storage.metadata;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the metadata records kept by CronoStorageMetadataManager, one file per identifier type.
 * A record's own fields make its md_metadata map; md_identifierType and md_identifier say where
 * the map is stored and are not part of it.
 */
public abstract class CronoStorageMetadataModel {

    public String md_identifierType;
    public String md_identifier;

    /**
     * Sets each property through its setter, chosen by the value's class: maps read back from the
     * JSON files carry numbers as Double, hence the setX(Double) overloads. Keys without a matching
     * setter and null values are skipped.
     */
    public CronoStorageMetadataModel initWithDictionary(HashMap dictionary) {
        if (dictionary == null) {
            return this;
        }
        for (Object entryObject : dictionary.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            Object value = entry.getValue();
            String key = String.valueOf(entry.getKey());
            if (value == null || key.isEmpty()) {
                continue;
            }
            String setterName = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
            for (Method method : getClass().getMethods()) {
                if (method.getName().equals(setterName) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(value)) {
                    try {
                        method.invoke(this, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        return this;
    }

    /**
     * The non-static, non-null fields of the record, as Gson writes them (numbers become Double).
     */
    public HashMap dictionaryOfPropertiesForObject() {
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(this).getAsJsonObject();
        json.remove("md_identifierType");
        json.remove("md_identifier");
        return gson.fromJson(json, HashMap.class);
    }

    public abstract String getKidentifierType();

    public abstract void setKidentifierType(String kidentifierType);
}
