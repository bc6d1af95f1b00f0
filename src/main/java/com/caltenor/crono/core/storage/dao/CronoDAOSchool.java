/*
 * Persists a CronoSchool in Realm as a JSON string keyed by the school's schoolId field. The
 * constructor fills both columns, and transformToModel reverses the Gson serialization, returning
 * null when the stored text cannot be parsed.
 */
package com.caltenor.crono.core.storage.dao;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltenor.crono.entities.educational.CronoSchool;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Modifier;

public class CronoDAOSchool extends RealmObject
{

    @PrimaryKey
    public long identification;
    public String data;

    public CronoDAOSchool()
    {
    }

    public CronoDAOSchool(CronoSchool school)
    {
        // The key is schoolId rather than an identification field, so two schools with the same
        // schoolId map to the same primary key.
        identification = school.schoolId;
        data = transformToDAO( school );
    }

    public CronoSchool transformToModel()
    {
        CronoSchool     school;
        Gson            gson;

        gson = new GsonBuilder()
            .serializeNulls()
            .excludeFieldsWithModifiers( Modifier.STATIC )
            .create();

        try
        {
            school = gson.fromJson( data, CronoSchool.class );
        }
        catch ( Exception ex )
        {
            school = null;
        }

        return school;
    }

    public String transformToDAO( Object object )
    {
        Gson gson;

        gson = new GsonBuilder()
            .serializeNulls()
            .excludeFieldsWithModifiers( Modifier.STATIC )
            .create();

        return gson.toJson( object );
    }

}
