/*
 * Wraps a CronoClass as a Realm row holding only its identification as primary key and the whole
 * model as JSON text. The constructor serializes with Gson, keeping null fields and skipping
 * static ones, and transformToModel parses that text back, returning null instead of throwing when
 * it cannot be read.
 */
package com.caltenor.crono.core.storage.dao;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltenor.crono.entities.educational.CronoClass;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Modifier;

public class CronoDAOClass extends RealmObject
{
	@PrimaryKey
	public long identification;
	public String data;

	public CronoDAOClass()
	{}

	public CronoDAOClass(CronoClass clase)
	{
		identification = clase.getIdentification();
		data = transformToDAO(clase);
	}

	public CronoClass transformToModel()
	{
		CronoClass clazz = null;

		Gson gson = new GsonBuilder()
			.serializeNulls()
			.excludeFieldsWithModifiers(Modifier.STATIC)
			.create();

		try
		{
			clazz = gson.fromJson( data, CronoClass.class );
		}
		catch ( Exception ex )
		{
			clazz = null;
		}

		return clazz;
	}

	public String transformToDAO(Object object)
	{
		Gson gson = new GsonBuilder()
			.serializeNulls()
			.excludeFieldsWithModifiers(Modifier.STATIC)
			.create();

		return gson.toJson( object );
	}

}
