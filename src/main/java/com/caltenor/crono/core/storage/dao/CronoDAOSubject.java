/*
 * Persists a CronoSubject in Realm as its identification, its name in a separate column and the
 * full object as JSON. Gson is set up the same way for writing and reading, so nulls are kept and
 * static fields are skipped. transformToModel yields null on any parse error.
 */
package com.caltenor.crono.core.storage.dao;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltenor.crono.entities.educational.CronoSubject;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Modifier;

public class CronoDAOSubject extends RealmObject
{

    @PrimaryKey
    public long identification;
    public String data;
    /**
     * Holds the subject's name as plain text beside the JSON; the constructor copies it from the
     * model.
     */
    public String name;

    public CronoDAOSubject()
    {}

    public CronoDAOSubject(CronoSubject subject)
    {
        identification = subject.identification;
        name = subject.name;
        data = transformToDAO( subject );
    }

    public CronoSubject transformToModel()
    {
        CronoSubject course;

        Gson gson = new GsonBuilder()
                .serializeNulls()
                .excludeFieldsWithModifiers( Modifier.STATIC )
                .create();

        try
        {
            course = gson.fromJson( data, CronoSubject.class );
        } catch ( Exception ex )
        {
            course = null;
        }

        return course;
    }

    public String transformToDAO( Object object )
    {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .excludeFieldsWithModifiers( Modifier.STATIC )
                .create();

        return gson.toJson( object );
    }

}
