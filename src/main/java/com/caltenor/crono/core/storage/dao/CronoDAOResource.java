/*
 * Stores a CronoResource in Realm as its identification and a Gson JSON copy, plus the title, the
 * description and the two offline-availability flags in separate columns. The constructor fills
 * those columns from the model's getters. transformToModel rebuilds the resource from the JSON
 * alone and returns null if the JSON cannot be parsed.
 */
package com.caltenor.crono.core.storage.dao;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltenor.crono.entities.CronoResource;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Modifier;

public class CronoDAOResource
    extends RealmObject {

	public CronoDAOResource() {
	}

	public CronoDAOResource(CronoResource cronoResource) {

		identification = cronoResource.getIdentification();
		data = transformToDAO(cronoResource);
        // These values are copied out of the model so they sit in their own columns rather than
        // only inside the JSON text.
        title = cronoResource.getTitle();
        descriptionResource = cronoResource.getDescriptionResource();
        studentAvailableOffline = cronoResource.isStudentAvailableOffline();
        teacherAvailableOffline = cronoResource.isTeacherAvailableOffline();
	}

	@PrimaryKey
	public long identification;
	public String data;
	public String title;
	public String descriptionResource;
	public boolean studentAvailableOffline;
	public boolean teacherAvailableOffline;

	public CronoResource transformToModel() {
		CronoResource cronoResource;

		Gson gson = new GsonBuilder()
			.serializeNulls()
			.excludeFieldsWithModifiers(Modifier.STATIC)
			.create();

		try {
			cronoResource = gson.fromJson(data, CronoResource.class);
		} catch (Exception ex) {
			cronoResource = null;
		}

		return cronoResource;
	}

	public String transformToDAO(Object object) {
		Gson gson = new GsonBuilder()
			.serializeNulls()
			.excludeFieldsWithModifiers(Modifier.STATIC)
			.create();

		return gson.toJson(object);
	}
}
