/*
 * Keeps the items of one identifier type as an ordered list keyed by md_identifier, and is the
 * object Gson reads from and writes to each metadata JSON file. Adding replaces any item with the
 * same identifier, removing deletes by identifier, and lookup returns the first match.
 */
package com.caltenor.crono.core.storage.metadata.Handler;

import java.util.ArrayList;

public class CronoStorageMetadataList   {

    // MARK: Properties
    private ArrayList<CronoStorageMetadataItem> cronoStorageMetadataItems = new ArrayList<CronoStorageMetadataItem>();

    // MARK: Object methods
    public void addCronoStorageMetadaItem( CronoStorageMetadataItem item) {
        System.out.println("addCronoStorageMetadaItem --> " + item);
        CronoStorageMetadataItem sameItem = null;

        // The scan runs to the end, so if duplicates exist the last match is the one replaced;
        // every stored item needs a non-null identifier or the equals call throws.
        for (int t = 0 ; t < this.cronoStorageMetadataItems.size(); ++t ) {
            CronoStorageMetadataItem element = this.cronoStorageMetadataItems.get(t);
            if ( element.getMd_identifier().equals( item.getMd_identifier())) {
                sameItem = element;
            }
        }

        if (sameItem != null) {
            this.cronoStorageMetadataItems.remove(sameItem);
        }

        // The item is always appended, so replacing an entry moves it to the end: with keys a, b,
        // c, adding a new b gives a, c, b.
        this.cronoStorageMetadataItems.add(item);
    }

    public boolean removeIdentifier(String identifier) {
        System.out.println("====>> " + identifier);
        CronoStorageMetadataItem sameItem = null;

         for (int t = 0 ; t < this.cronoStorageMetadataItems.size(); ++t ) {
             CronoStorageMetadataItem i1 = this.cronoStorageMetadataItems.get(t);

             if  (i1.getMd_identifier().equals(identifier)) {
                 sameItem = i1;
             }
         }

         if (sameItem != null)  {

             // remove(Object) drops the first element equal to sameItem, as judged by
             // CronoStorageMetadataItem.equals.
             this.cronoStorageMetadataItems.remove(sameItem);
             return true;
        }
        return false;
    }

    public CronoStorageMetadataItem findMetadataWithIdentifier(String identifier)   {
        // The field starts as an empty list; this guards the case where the setter has replaced it
        // with null.
        if  (this.cronoStorageMetadataItems == null) return null;

        for (int i = 0 ; i < this.cronoStorageMetadataItems.size(); ++i ) {
            CronoStorageMetadataItem cronoStorageMetadataItem = this.cronoStorageMetadataItems.get(i);
            // Unlike the two scans above, this returns the first match as soon as it is found.
            if (cronoStorageMetadataItem.getMd_identifier().equals(identifier) ) {
                return cronoStorageMetadataItem;
            }
        }

        return null;
    }

    public ArrayList<CronoStorageMetadataItem> getcronoStorageMetadataItems() {
        return cronoStorageMetadataItems;
    }

    public void setcronoStorageMetadataItems(ArrayList<CronoStorageMetadataItem> cronoStorageMetadataItems) {
        this.cronoStorageMetadataItems = cronoStorageMetadataItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoStorageMetadataList that = (CronoStorageMetadataList) o;

        return cronoStorageMetadataItems != null ? cronoStorageMetadataItems.equals(that.cronoStorageMetadataItems) : that.cronoStorageMetadataItems == null;
    }

    @Override
    public int hashCode() {
        return cronoStorageMetadataItems != null ? cronoStorageMetadataItems.hashCode() : 0;
    }
}
