/*
 * Persists a CronoUser in Realm as its identification, its login name in a username column and the
 * full user as JSON. The constructor fills the three columns through their setters.
 * transformToModel reads the JSON back through getData and returns null on a parse failure.
 * equals, hashCode and toString all work over the same three columns.
 */
package com.caltenor.crono.core.storage.dao;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltenor.crono.entities.CronoUser;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Modifier;
import java.util.Objects;

public class CronoDAOUser extends RealmObject
{
    @PrimaryKey
    public long identification;
    public String data;
    public String username;

    public CronoDAOUser()
    {
    }

    public CronoDAOUser(CronoUser user)
    {
        setIdentification( user.identification );
        setUsername( user.loginUser );
        setData( transformToDAO( user ) );
    }

    public long getIdentification()
    {
        return identification;
    }

    public void setIdentification(long id)
    {
        identification = id;
    }

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String u)
    {
        username = u;
    }

    public CronoUser transformToModel()
    {
        CronoUser user;

        Gson gson = new GsonBuilder()
                .serializeNulls()
                .excludeFieldsWithModifiers( Modifier.STATIC )
                .create();

        try
        {
            user = gson.fromJson( getData(), CronoUser.class );
        } catch ( Exception ex )
        {
            user = null;
        }

        return user;
    }

    public String transformToDAO(Object object)
    {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .excludeFieldsWithModifiers( Modifier.STATIC )
                .create();

        return gson.toJson( object );
    }

    @Override
    public boolean equals(Object o)
    {
        if ( this == o ) return true;
        // Objects of a different runtime class are never equal, even when they hold the same
        // column values.
        if ( o == null || getClass() != o.getClass() ) return false;
        CronoDAOUser user = (CronoDAOUser) o;
        // Two rows match only when the key, the JSON text and the username all match, so the same
        // user serialized with one changed field is not equal.
        return identification == user.identification &&
                Objects.equals(data, user.data) &&
                Objects.equals(username, user.username);
    }

    @Override
    public int hashCode()
    {
        // Folds the 64-bit key into an int by XORing its high and low halves; for example,
        // identification 5 stays 5. Null strings count as 0, which keeps the hash consistent with
        // equals over the same fields.
        int result = (int) (identification ^ (identification >>> 32));
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The whole JSON copy is included in the output.
        return "CronoDAOUser{" +
                "identification=" + identification +
                ", data='" + data + '\'' +
                ", username='" + username + '\'' +
                '}';
    }

}
