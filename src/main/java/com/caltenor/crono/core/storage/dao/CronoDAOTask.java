/*
 * Persists a CronoTask in Realm as JSON keyed by its identification. The subject id and the
 * users-identifiers string are also copied into their own columns. transformToModel reverses the
 * Gson serialization and returns null when the stored text cannot be parsed.
 */
package com.caltenor.crono.core.storage.dao;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltenor.crono.entities.educational.CronoTask;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Modifier;

public class CronoDAOTask extends RealmObject
{

    @PrimaryKey
    public long identification;
    public String data;
    public String userId;
    public String usersIdentifiers;
    public long   subjectId;

    public CronoDAOTask()
    {}

    public CronoDAOTask(CronoTask task)
    {
        identification = task.identification;
        subjectId = task.subjectId;
        // The value is copied verbatim as one string and is not split into separate values here.
        usersIdentifiers = task.usersIdentifiers;
        data = transformToDAO( task );
    }

    public CronoTask transformToModel()
    {
        CronoTask quiz;

        Gson gson = new GsonBuilder()
                .serializeNulls()
                .excludeFieldsWithModifiers( Modifier.STATIC )
                .create();

        try
        {
            // Only the data column is read here; the extra columns play no part in rebuilding the
            // task.
            quiz = gson.fromJson( data, CronoTask.class );
        } catch ( Exception ex )
        {
            quiz = null;
        }

        return quiz;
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
