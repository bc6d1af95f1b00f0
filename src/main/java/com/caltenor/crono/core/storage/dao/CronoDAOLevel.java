/*
 * Persists a CronoLevel in Realm under a text key built from the user, level and school ids, so
 * the same level can be stored once for each user and school. The three ids are also copied into
 * their own columns beside the JSON copy of the object. transformToModel turns that JSON back into
 * a CronoLevel, or into null when it cannot be parsed.
 */
package com.caltenor.crono.core.storage.dao;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltenor.crono.entities.educational.CronoLevel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Modifier;

public class CronoDAOLevel extends RealmObject
{

    @PrimaryKey
    public String identification;
    public long stageId;
    public long userId;
    public long schoolId;
    public String data;

    public CronoDAOLevel()
    {}

    public CronoDAOLevel(CronoLevel stage)
    {
        // Composite key: userId_stageId_schoolId
        String identificationTmp = String.valueOf( stage.userId )
                .concat("_")
                .concat( String.valueOf( stage.identification ) )
                .concat("_")
                .concat( String.valueOf( stage.schoolId ) );

        // For userId 7, identification 3 and schoolId 12 the key becomes 7_3_12. The underscores
        // keep ids such as 1 and 23 (1_23) apart from 12 and 3 (12_3), which would otherwise join
        // to the same digits.
        setIdentification( identificationTmp );
        stageId = stage.identification;
        userId = stage.userId;
        schoolId = stage.schoolId;
        data = transformToDAO( stage );
    }

    public String getIdentification()
    {
        return identification;
    }

    public void setIdentification(String id)
    {
        identification = id;
    }

    public CronoLevel transformToModel()
    {
        CronoLevel clazz;

        Gson gson = new GsonBuilder()
                .serializeNulls()
                .excludeFieldsWithModifiers( Modifier.STATIC )
                .create();

        try
        {
            clazz = gson.fromJson( data, CronoLevel.class );
        } catch ( Exception ex )
        {
            clazz = null;
        }

        return clazz;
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
