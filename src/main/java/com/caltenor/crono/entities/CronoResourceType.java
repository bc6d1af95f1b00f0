/*
 * Describes a resource's type: a type string, an icon name, an icon location and a last-modified
 * timestamp, carried inside CronoResource's parcel as a nested Parcelable. The fields are public
 * and also have getters and setters. equals and hashCode both use all five fields, so two
 * instances are equal only when every field matches.
 */
package com.caltenor.crono.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class CronoResourceType implements Parcelable {

    public long identification;

    /**
     * CronoResource.retrieveName reads this as its third naming fallback when it is non-empty.
     */
    public String type;

    /**
     * Nombre del icono.
     */
    public String innerNameIcon;

    /**
     * Path del icono.
     */
    public String urlIcon;

    /**
     * Momento de la ultima modificacion.
     */
    public long timestamp;
    /**
     * Builds instances through the protected Parcel constructor.
     */
    public static final Creator<CronoResourceType> CREATOR = new Creator<CronoResourceType>() {
        @Override
        public CronoResourceType createFromParcel(Parcel in) {
            return new CronoResourceType(in);
        }

        @Override
        public CronoResourceType[] newArray(int size) {
            return new CronoResourceType[size];
        }
    };

    public CronoResourceType() {
        super();
    }

    /**
     * The single-value constructors leave every other field at its default, null for strings and
     * zero for numbers.
     */
    public CronoResourceType(long identification) {
        super();
        this.identification = identification;
    }

    public CronoResourceType(String type) {
        super();
        this.type = type;
    }


    public long getIdentification() {
        return identification;
    }

    public void setIdentification(long identification) {
        this.identification = identification;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInnerNameIcon() {
        return innerNameIcon;
    }

    public void setInnerNameIcon(String innerNameIcon) {
        this.innerNameIcon = innerNameIcon;
    }

    public String getUrlIcon() {
        return urlIcon;
    }

    public void setUrlIcon(String urlIcon) {
        this.urlIcon = urlIcon;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The class must match exactly, so a subclass instance never equals a base instance. Strings
     * are compared so that null equals only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoResourceType that = (CronoResourceType) o;

        if (identification != that.identification) return false;
        if (timestamp != that.timestamp) return false;
        if (type != null ? !type.equals(that.type) : that.type != null)
            return false;
        if (innerNameIcon != null ? !innerNameIcon.equals(that.innerNameIcon) : that.innerNameIcon != null)
            return false;
        return urlIcon != null ? urlIcon.equals(that.urlIcon) : that.urlIcon == null;
    }

    /**
     * Uses the same five fields as equals, so equal objects hash alike; each long folds its high
     * and low 32 bits with XOR.
     */
    @Override
    public int hashCode() {
        int result = (int) (identification ^ (identification >>> 32));
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (innerNameIcon != null ? innerNameIcon.hashCode() : 0);
        result = 31 * result + (urlIcon != null ? urlIcon.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes identification, type, innerNameIcon, urlIcon and timestamp in that order, and the
     * Parcel constructor reads them back in the same order. Changing one side alone misaligns
     * every later field, including the fields CronoResource reads after this object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.identification);
        dest.writeString(this.type);
        dest.writeString(this.innerNameIcon);
        dest.writeString(this.urlIcon);
        dest.writeLong(this.timestamp);
    }

    protected CronoResourceType(Parcel in) {
        this.identification = in.readLong();
        this.type = in.readString();
        this.innerNameIcon = in.readString();
        this.urlIcon = in.readString();
        this.timestamp = in.readLong();
    }
}
