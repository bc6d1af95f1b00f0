package com.caltenor.crono.entities.educational;

import com.caltenor.crono.entities.CronoResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The type Crono collection.
 */
public class CronoCollection implements Cloneable {
    /**
     * Collection identification.
     */
    public long identification;
    /**
     * Description library collection.
     */
    public String descriptionCollection;
    /**
     * Collection name.
     */
    public String title;
    /**
     * Catalog.
     */
    public String catalog;
    /**
     * Extra attributes
     */
    public HashMap<String, String> extraAttributes;
    /**
     * Collection of CronoResources.
     */
    public ArrayList<CronoResource> resources;
    /**
     * Timestamp library collection.
     */
    public long timestamp;
    /**
     * Collection of CronoCollections.
     */
    public ArrayList<CronoCollection> collections;
    /**
     * Selection state, this is to control what is the selected item.
     *
     * @hide.
     */
    transient boolean selected = false;

    /**
     * These flags start as downloaded, unchecked and visible, and equals and hashCode ignore them.
     */
    private boolean isDownloaded = true;
    private boolean isCheck = false;
    private boolean isVisible = true;

    /**
     * Instantiates a new Crono collection.
     *
     * @param identification the identification
     * @param title          the title
     */
    public CronoCollection(long identification, String title) {
        super();
        this.identification = identification;
        this.title = title;
    }

    /**
     * Instantiates a new Crono collection.
     */
    public CronoCollection() {

    }

    /**
     * Add child collection.
     *
     * @param collection the collection
     */
    public void addChildCollection(CronoCollection collection) {
        // Creates the child list on first use. A child whose identification is already present
        // replaces the old entry, and the newcomer goes to the end. Example: children [1, 2, 3]
        // plus a new 2 gives [1, 3, 2].
        if (collections == null) {
            collections = new ArrayList<>();
        }
        CronoCollection collectionSearch = null;
        for (CronoCollection collectionC : collections) {
            if (collectionC.identification == collection.identification) {
                collectionSearch = collectionC;
                break;
            }
        }
        if (collectionSearch != null) {
            collections.remove(collectionSearch);
        }
        collections.add(collection);
    }


    /**
     * Gets description collection.
     *
     * @return the description collection
     */
    public String getDescriptionCollection() {
        return descriptionCollection;
    }

    /**
     * Sets description collection.
     *
     * @param descriptionCollection the description collection
     */
    public void setDescriptionCollection(String descriptionCollection) {
        this.descriptionCollection = descriptionCollection;
    }

    /**
     * Gets catalog.
     *
     * @return the catalog
     */
    public String getCatalog() {
        return catalog;
    }

    /**
     * Sets catalog.
     *
     * @param catalog the catalog
     */
    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gets extra attributes.
     *
     * @return the extra attributes
     */
    public HashMap<String, String> getExtraAttributes() {
        return extraAttributes;
    }

    /**
     * Sets extra attributes.
     *
     * @param extraAttributes the extra attributes
     */
    public void setExtraAttributes(HashMap<String, String> extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    /**
     * Sets resources.
     *
     * @param resources the resources
     */
    public void setResources(ArrayList<CronoResource> resources) {
        this.resources = resources;
    }

    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Gets collections.
     *
     * @return the collections
     */
    public ArrayList<CronoCollection> getCollections() {
        return collections;
    }

    /**
     * Sets collections.
     *
     * @param collections the collections
     */
    public void setCollections(ArrayList<CronoCollection> collections) {
        this.collections = collections;
    }

    /**
     * Gets resources for student only.
     *
     * @return a collection of CronoResource for students.
     */
    public ArrayList<CronoResource> getResourcesForStudentOnly() {
        ArrayList<CronoResource> resourcesOnly = new ArrayList<CronoResource>();
        // Keeps resources whose isStudentAvailableOffline is true, in their original order.
        // resources must not be null.
        for (CronoResource resource : resources) {
            if (resource.isStudentAvailableOffline()) {
                resourcesOnly.add(resource);
            }
        }
        return resourcesOnly;
    }

    /**
     * Gets resources for teacher only.
     *
     * @return a collection of CronoResource for teachers.
     */
    public ArrayList<CronoResource> getResourcesForTeacherOnly() {
        ArrayList<CronoResource> resourcesOnly = new ArrayList<CronoResource>();
        // Keeps resources whose isTeacherAvailableOffline is true, in their original order.
        // resources must not be null.
        for (CronoResource resource : resources) {
            if (resource.isTeacherAvailableOffline()) {
                resourcesOnly.add(resource);
            }
        }
        return resourcesOnly;
    }

    /**
     * Gets resources.
     *
     * @return a collection of CronResource
     */
    public ArrayList<CronoResource> getResources() {
        return resources;
    }

    /**
     * Gets identification.
     *
     * @return the identification
     */
    public long getIdentification() {
        return identification;
    }

    /**
     * Sets identification.
     *
     * @param identification the identification
     */
    public void setIdentification(long identification) {
        this.identification = identification;
    }

    /**
     * Equality covers identification, timestamp, description, catalog, title, extra attributes,
     * resources and child collections, compared recursively. The selected, isDownloaded, isCheck
     * and isVisible flags are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        CronoCollection cronoCollection = (CronoCollection) o;

        if (identification != cronoCollection.identification)
            return false;
        if (timestamp != cronoCollection.timestamp)
            return false;
        if (descriptionCollection != null ? !descriptionCollection.equals(cronoCollection.descriptionCollection) : cronoCollection.descriptionCollection != null)
            return false;
        if (catalog != null ? !catalog.equals(cronoCollection.catalog) : cronoCollection.catalog != null)
            return false;
        if (title != null ? !title.equals(cronoCollection.title) : cronoCollection.title != null)
            return false;
        if (extraAttributes != null ? !extraAttributes.equals(cronoCollection.extraAttributes) : cronoCollection.extraAttributes != null)
            return false;
        if (resources != null ? !resources.equals(cronoCollection.resources) : cronoCollection.resources != null)
            return false;
        return collections != null ? collections.equals(cronoCollection.collections) : cronoCollection.collections == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal collections hash equally. Mutating a
        // contained list or map changes the hash.
        int result = (int) (identification ^ (identification >>> 32));
        result = 31 * result + (descriptionCollection != null ? descriptionCollection.hashCode() : 0);
        result = 31 * result + (catalog != null ? catalog.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (extraAttributes != null ? extraAttributes.hashCode() : 0);
        result = 31 * result + (resources != null ? resources.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (collections != null ? collections.hashCode() : 0);
        return result;
    }

    /**
     * This method returns a cloned list of CronoCollection.
     *
     * @param collections_obj the collection of CronoCollection.
     * @return the arrayList
     */

    public static ArrayList<CronoCollection> cloneCronoCollectionList(List<CronoCollection> collections_obj) {

        // clone() here is Object's shallow copy, so each clone shares its resources, collections
        // and extraAttributes with the original. Only the CronoCollection objects are new. Any
        // exception, including one from a null input list, ends the loop and returns what was
        // cloned so far.
        ArrayList<CronoCollection> cloneCronoCollections = new ArrayList<>();
        try {
            for (CronoCollection collection : collections_obj) {
                CronoCollection clone = (CronoCollection) collection.clone();
                cloneCronoCollections.add(clone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneCronoCollections;

    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }


    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
