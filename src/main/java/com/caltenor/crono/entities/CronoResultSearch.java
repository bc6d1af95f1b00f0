package com.caltenor.crono.entities;

import com.caltenor.crono.entities.educational.CronoCollection;
import com.caltenor.crono.entities.educational.CronoProject;
import com.caltenor.crono.entities.educational.CronoTask;

/**
 * Flat holder for one search hit. Each factory below stamps its own type code from 1 to 6 and
 * packs it into identification.
 */
public class CronoResultSearch {
    /** Texto. */ public String text;
    /** Tipo búsqueda. */ public int type;
    /** Identificador. */ public long identification;
    /** Entidad. */ public Object entity;

    /** Entidad padre del recurso. */ public Object parentEntity;

    /** Identificador de la asignatura. */ public long entitySubjectId;

    /**
     * Nuevo objeto CronoResultSearch que almacena el resultado de una búsqueda asociada a un proyecto.
     * @param project Proyecto en cuestión.
     * @param entitySubjectId Identificador de la asignatura.
     * @return Objeto CronoResultSearch.
     */
    public static CronoResultSearch resultOfProject(CronoProject project, long entitySubjectId) {
        CronoResultSearch result = new CronoResultSearch();
        result.text = project.getTitle();
        result.type = 1;
        result.entity = project;
        // The type code takes the last two decimal digits, so hits of different kinds with the
        // same id stay distinct: project 7 gives 701 while task 7 gives 703. This holds only while
        // type codes stay below 100 and ids stay below Long.MAX_VALUE / 100.
        result.identification = (result.type + (project.getIdentification() * 100L));
        result.entitySubjectId = entitySubjectId;

        return result;
    }

    /**
     * Nuevo objeto CronoResultSearch que almacena el resultado de una búsqueda asociada a una colección.
     * @param collection Colección en cuestión.
     * @return Objeto CronoResultSearch.
     */
    public static CronoResultSearch resultOfCollection(CronoCollection collection) {
        // Collection hits carry no subject, so entitySubjectId keeps its default of 0 and
        // parentEntity stays null.
        CronoResultSearch result = new CronoResultSearch();
        result.text = collection.title;
        result.type = 2;
        result.entity = collection;
        result.identification = (result.type + (collection.identification * 100L));

        return result;
    }

    /**
     * Nuevo objeto CronoResultSearch que almacena el resultado de una búsqueda asociada a una actividad (Task).
     * @param task Actividad en cuestión.
     * @param entitySubjectId Identificador de la asignatura.
     * @return Objeto CronoResultSearch.
     */
    public static CronoResultSearch resultOfTask(CronoTask task, long entitySubjectId) {
        CronoResultSearch result = new CronoResultSearch();
        result.text = task.name;
        result.type = 3;
        result.entity = task;
        result.identification = (result.type + (task.identification * 100L));
        result.entitySubjectId = entitySubjectId;

        return result;
    }

    /**
     * Nuevo objeto CronoResultSearch que almacena el resultado de una búsqueda asociada a un recurso de proyecto.
     * @param resource Recurso en cuestión.
     * @param parentEntity Entidad padre del recurso.
     * @param entitySubjectId Identificador de la asignatura.
     * @return Objeto CronoResultSearch.
     */
    public static CronoResultSearch resultOfResourceProject(CronoResource resource, CronoProject parentEntity, long entitySubjectId) {
        CronoResultSearch result = new CronoResultSearch();
        result.text = resource.getTitle();
        // The resource code depends on the parent kind: 4 under a project, 5 under a collection, 6
        // under a task. The same resource found under two kinds of parent gets two
        // identifications.
        result.type = 4;
        result.entity = resource;
        result.identification = (result.type + (resource.getIdentification() * 100L));
        result.entitySubjectId = entitySubjectId;
        result.parentEntity = parentEntity;

        return result;
    }

    /**
     * Nuevo objeto CronoResultSearch que almacena el resultado de una búsqueda asociada a un recurso de actividad (Task).
     * @param resource Recurso en cuestión.
     * @param parentEntity Entidad padre del recurso.
     * @param entitySubjectId Identificador de la asignatura.
     * @return Objeto CronoResultSearch.
     */
    public static CronoResultSearch resultOfResourceTask(CronoResource resource, CronoTask parentEntity, long entitySubjectId) {
        CronoResultSearch result = new CronoResultSearch();
        result.text = resource.getTitle();
        result.type = 6;
        result.entity = resource;
        result.identification = (result.type + (resource.getIdentification() * 100L));
        result.entitySubjectId = entitySubjectId;
        result.parentEntity = parentEntity;

        return result;
    }

    /**
     * Nuevo objeto CronoResultSearch que almacena el resultado de una búsqueda asociada a un recurso de colección.
     * @param resource Recurso en cuestión.
     * @param parentEntity Entidad padre del recurso.
     * @return Objeto CronoResultSearch.
     */
    public static CronoResultSearch resultOfResourceCollection(CronoResource resource, CronoCollection parentEntity) {
        // Like resultOfCollection this leaves entitySubjectId at 0, but parentEntity holds the
        // collection.
        CronoResultSearch result = new CronoResultSearch();
        result.text = resource.getTitle();
        result.type = 5;
        result.entity = resource;
        result.identification = (result.type + (resource.getIdentification() * 100L));
        result.parentEntity = parentEntity;

        return result;
    }
}
