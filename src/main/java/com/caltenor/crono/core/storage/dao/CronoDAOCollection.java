/*
 * Persists a CronoCollection in Realm as its identification plus a JSON copy of the full object.
 * Writing goes through the constructor and transformToDAO, reading through transformToModel, and
 * both build the same Gson setup, so null fields are written out and static fields are left out in
 * either direction.
 */
package com.caltenor.crono.core.storage.dao;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltenor.crono.entities.educational.CronoCollection;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Modifier;

public class CronoDAOCollection extends RealmObject {

    @PrimaryKey
    public long identification;
    public String data;

    public CronoDAOCollection() {
    }

    public CronoDAOCollection(CronoCollection collection) {
        identification = collection.identification;
        data = transformToDAO(collection);
    }

    public CronoCollection transformToModel() {
        CronoCollection collection;

        Gson gson = new GsonBuilder()
                .serializeNulls()
                .excludeFieldsWithModifiers(Modifier.STATIC)
                .create();

        try {
            collection = gson.fromJson(data, CronoCollection.class);
        } catch (Exception ex) {
            // Any parse failure, including unreadable stored JSON, reaches the caller as a null
            // collection rather than an exception.
            collection = null;
        }

        return collection;
    }

    public String transformToDAO(Object object) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .excludeFieldsWithModifiers(Modifier.STATIC)
                .create();

        return gson.toJson(object);
    }

}
