/*
 * Holds a resource's metadata (titles, format, owner, filters and extra attributes) together with
 * where its local copy lives on disk, and passes it between Android components as a Parcelable.
 * getTypeFormatResourceFromMimeType maps the format string to an integer category, and isAvailable
 * combines that category with the stored locations to decide whether the resource counts as
 * available. Disk locations are resolved through getAbsoluteInternalLocation, which prefers an
 * absolute path over a relative one joined to the content-files root. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them. copy, copyInnerParams and clone each
 * transfer a different subset of fields.
 */
package com.caltenor.crono.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.utils.CronoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * cloneCronoResourceList relies on Cloneable, because it calls the inherited Object.clone, which
 * copies every field, transient ones included, by plain assignment.
 */
public class CronoResource implements Parcelable, Cloneable {

    /**
     * getTypeFormatResourceFromMimeType compares this against format ignoring case, where it gives
     * the same category 4 as application/zip; hashCode also uses it as its fixed starting seed.
     */
    public static final String CRONO_APPS_UNO_I_TYPE = "appsunoi";

    /**
     * These are the integer values for the filter field, and the no-arg constructor starts every
     * resource at 0. They are separate from the TypeFilterResource enum kept in typeFilter.
     */
    public static final int CronoTypeFilterResourceAll = 0;
    public static final int CronoTypeFilterResourceClassroom = 1;
    public static final int CronoTypeFilterResourceAdditional = 2;

    /**
     * These constants are parceled by ordinal, with -1 for null, and the reading side indexes
     * values() with that number, so writer and reader must share the same constant order.
     */
    public enum TypeFilterResource {
        TypeFilterResourceNone,
        TypeFilterResourceAll,
        TypeFilterResourceClassroom,
        TypeFilterResourceAdditional,
        TypeFilterResourceTeacher
    }

    /**
     * These travel through the parcel the same way as TypeFilterResource: by ordinal, with -1
     * standing for null.
     */
    public enum TypeOwner {
        TypeOwnerNone,
        TypeOwnerTeacher,
        TypeOwnerStudent
    }

    /**
     * createFromParcel rebuilds a resource through the protected Parcel constructor; newArray only
     * allocates the typed array the framework asks for.
     */
    public static final Creator<CronoResource> CREATOR = new Creator<CronoResource>() {
        @Override
        public CronoResource createFromParcel(Parcel in) {
            return new CronoResource(in);
        }

        @Override
        public CronoResource[] newArray(int size) {
            return new CronoResource[size];
        }
    };

    /**
     * retrieveName falls back to this value when no text field yields a name, and hashCode folds
     * it in.
     */
    private long identification;
    /**
     * Descripción del elemento.
     */
    private String descriptionResource;
    private String catalog;
    /**
     * Nombre del elemento.
     */
    private String title;
    /**
     * Boolean acces student.
     */
    private boolean studentAvailableOffline;
    /**
     * Boolean acces teacher.
     */
    private boolean teacherAvailableOffline;
    /**
     * Momento de la ultima modificacion.
     */
    private long timestamp;
    /**
     * Its type string is the third fallback in retrieveName; the parcel carries it as a nested
     * Parcelable.
     */
    private CronoResourceType type;

    /**
     * Constante para definir el tipo de filtro.
     *
     * @see CronoResource#CronoTypeFilterResourceAll
     * @see CronoResource#CronoTypeFilterResourceClassroom
     * @see CronoResource#CronoTypeFilterResourceAdditional
     */
    private int filter;

    /**
     * Extra Attributes
     */
    private HashMap<String, String> extraAttributes;

    /**
     * URI del recurso.
     */
    private String externalLocation;

    /**
     * This is the declared size, separate from realSizeInDisc, which belongs to the on-disk copy
     * and is cleared by resetInnerFileParams.
     */
    private long size;

    /**
     * A free-form format or MIME string. getTypeFormatResourceFromMimeType runs substring tests on
     * its lowercased form and some exact matches that ignore case; a null value goes straight to
     * the external-link check.
     */
    private String format;

    /**
     * Orden en la que aparece la activity
     */
    private long activityOrder;

    /**
     * This path sits under the content-files root and is used only while internalAbsoluteLocation
     * is null; its last segment is also a naming fallback in retrieveName.
     */
    private String internalRelativeLocation;

    /**
     * When set, this wins over the relative path in getAbsoluteInternalLocation; setPath writes
     * here.
     */
    private String internalAbsoluteLocation;

    private long realSizeInDisc;

    private String extension;

    /**
     * retrieveName uses this as its fourth naming fallback.
     */
    private String nameFileInDisc;

    /**
     * Together with category 6, this makes isAvailable true even with no stored location.
     * copyInnerParams copies it, but resetInnerFileParams leaves it untouched.
     */
    private boolean isExported;

    /**
     * List of students have read resource.
     */
    private HashMap<Long, Long> resourceRead;

    /**
     * Type filter of the resource.
     */
    private TypeFilterResource typeFilter;

    /**
     * Type format of the resource.
     */
    private String typeFormat;

    private TypeOwner owner;

    private String pathIcon;

    private String matterId;

    private boolean localStorage;

    private boolean isExternalLink;

    private String resourceExternalLink;

    /**
     * This is transient and not in the parcel, so it survives only on the same object or on a
     * clone.
     */
    private transient int resourceIdIcon;

    /**
     * The parcel carries this as a single byte in the last position.
     */
    private boolean embedded = false;

    /**
     * Holds an arbitrary attached object. It is transient and not parceled, and clone shares the
     * same reference.
     */
    private transient Object element;

    /**
     * A new resource starts visible offline to both students and teachers and with the
     * all-resources filter. Every other field keeps its Java default, so extraAttributes, type,
     * owner and typeFilter start as null.
     */
    public CronoResource() {
        super();
        studentAvailableOffline = true;
        teacherAvailableOffline = true;
        filter = CronoTypeFilterResourceAll;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field to one side
     * without putting it at the same position on the other shifts every later read. activityOrder,
     * resourceRead, resourceIdIcon and element are not in the stream, so they come back as
     * defaults.
     */
    protected CronoResource(Parcel in) {
        this.identification = in.readLong();
        this.descriptionResource = in.readString();
        this.catalog = in.readString();
        this.title = in.readString();
        this.studentAvailableOffline = in.readByte() != 0;
        this.teacherAvailableOffline = in.readByte() != 0;
        this.timestamp = in.readLong();
        this.type = in.readParcelable(CronoResourceType.class.getClassLoader());
        this.filter = in.readInt();
        // This is an unchecked cast. The map was written with writeSerializable, so whatever was
        // written comes back, null included.
        this.extraAttributes = (HashMap<String, String>) in.readSerializable();
        this.externalLocation = in.readString();
        this.size = in.readLong();
        this.format = in.readString();
        this.internalRelativeLocation = in.readString();
        this.internalAbsoluteLocation = in.readString();
        this.realSizeInDisc = in.readLong();
        this.extension = in.readString();
        this.nameFileInDisc = in.readString();
        this.isExported = in.readByte() != 0;
        int tmpTypeFilter = in.readInt();
        // -1 marks a null enum. Any other value indexes values() directly, so an ordinal outside
        // the current range throws ArrayIndexOutOfBoundsException.
        this.typeFilter = tmpTypeFilter == -1 ? null : TypeFilterResource.values()[tmpTypeFilter];
        this.typeFormat = in.readString();
        int tmpOwner = in.readInt();
        this.owner = tmpOwner == -1 ? null : TypeOwner.values()[tmpOwner];
        this.localStorage = in.readByte() != 0;
        this.isExternalLink = in.readByte() != 0;
        this.resourceExternalLink = in.readString();
        this.pathIcon = in.readString();
        this.matterId = in.readString();
        this.embedded = in.readByte() != 0;
    }

    /**
     * Starts from the no-arg constructor and copies the metadata, location and export fields onto
     * the new object. Fields not assigned here keep the constructor's values, so owner,
     * typeFormat, localStorage, isExternalLink, resourceExternalLink, pathIcon, matterId,
     * resourceRead, resourceIdIcon, embedded and element are null, 0 or false in the copy. type
     * and extraAttributes are assigned by reference, so both resources share the same objects.
     */
    public static CronoResource copy(CronoResource source) {
        CronoResource target = new CronoResource();

        target.identification = source.identification;
        target.descriptionResource = source.descriptionResource;
        target.catalog = source.catalog;
        target.title = source.title;
        target.studentAvailableOffline = source.studentAvailableOffline;
        target.teacherAvailableOffline = source.teacherAvailableOffline;
        target.timestamp = source.timestamp;
        target.type = source.type;
        target.filter = source.filter;
        target.extraAttributes = source.extraAttributes;
        target.externalLocation = source.externalLocation;
        target.size = source.size;
        target.format = source.format;
        target.activityOrder = source.activityOrder;

        target.internalRelativeLocation = source.internalRelativeLocation;
        target.internalAbsoluteLocation = source.internalAbsoluteLocation;
        target.realSizeInDisc = source.realSizeInDisc;
        target.extension = source.extension;
        target.nameFileInDisc = source.nameFileInDisc;
        target.isExported = source.isExported;

        target.typeFilter = source.typeFilter;

        return target;
    }

    /**
     * Returns true only when extraAttributes has a TYPE entry equal, case-sensitively, to
     * externallinkactivity. A null map or a missing key gives false.
     */
    public boolean isExternalLinkActivity() {
        if (this.identification == 10936814) {
            CronoLogManager.sharedInstance().debug("[CronoResource.externallinkactivityTest] " + this);
        }

        boolean result = false;

        if (this.extraAttributes != null) {
            String typeResource = this.extraAttributes.get("TYPE");
            result = typeResource != null && typeResource.equals("externallinkactivity");
        }

        return result;
    }

    public TypeOwner getOwner() {
        return owner;
    }

    public void setOwner(TypeOwner owner) {
        this.owner = owner;
    }

    /**
     * Returns the first non-empty value in this order: title, description, the type's type string,
     * nameFileInDisc, then the last segment of internalRelativeLocation if it is longer than two
     * characters, and finally identification as text. For example, with only the relative path
     * "12/34/notes.pdf" set, the split gives [12, 34, notes.pdf] and the name is notes.pdf; with
     * "12/ab" the segment ab has length 2, so the identification is returned.
     */
    public String retrieveName() {
        if (!TextUtils.isEmpty(this.title)) {
            return this.title;
        } else if (!TextUtils.isEmpty(this.descriptionResource)) {
            return this.descriptionResource;
        } else if (this.type != null && !TextUtils.isEmpty(this.type.type)) {
            return this.type.type;
        } else if (!TextUtils.isEmpty(this.nameFileInDisc)) {
            return this.nameFileInDisc;
        } else if (!TextUtils.isEmpty(this.internalRelativeLocation)) {
            // String.split drops trailing empty segments, so "a/b/" splits to [a, b]; the
            // candidate is then b, which is too short, and the method falls through to the
            // identification.
            List<String> splintSepartor = Arrays.asList(this.internalRelativeLocation.split("/"));
            String localFileName = splintSepartor.get(splintSepartor.size() - 1);
            if (localFileName.length() > 2) {
                return localFileName;
            }
        }

        return String.valueOf(this.identification);
    }

    /**
     * get Type format
     *
     * @return int
     */
    public int getTypeFormatResourceFromMimeType() {
        // The checks run in order and the first match wins: substring tests on the lowercased
        // format for pdf, image, video, audio and ibook, then exact matches that ignore case. So
        // "application/pdf" returns 5, and "image/pdf" also returns 5 because pdf is tested before
        // image. A format that matches nothing, or a null format, falls through to the
        // external-link test.
        if (this.format != null) {
            if (this.format.toLowerCase().contains("pdf")) {
                return 5;
            } else if (this.format.toLowerCase().contains("image")) {
                return 7;
            } else if (this.format.toLowerCase().contains("video")) {
                return 0;
            } else if (this.format.toLowerCase().contains("audio")) {
                return 1;
            } else if (this.format.toLowerCase().contains("ibook")) {
                return 6;
            } else if (CRONO_APPS_UNO_I_TYPE.equalsIgnoreCase(this.format)) {
                return 4;
            } else if ("application/zip".equalsIgnoreCase(this.format)) {
                return 4;
            } else if ("application/msword".equalsIgnoreCase(this.format)) {
                return 9;
            } else if ("application/excel".equalsIgnoreCase(this.format)) {
                return 10;
            } else if ("application/mspowerpoint".equalsIgnoreCase(this.format)) {
                return 11;
            }
        }

        // Because this runs after the format checks, a resource with a recognised format is never
        // reported as 8, even when extraAttributes marks it as an external link activity.
        if (isExternalLinkActivity()) {
            return 8;
        }

        // -1 means no format rule matched and there is no external-link attribute.
        return -1;
    }

    /**
     * Tries three cases in order: category 8 with a non-empty externalLocation; any stored local
     * location, relative or absolute, without checking that the file exists; or category 6 with
     * isExported set. The category is computed afresh on each call, since nothing caches it.
     */
    public boolean isAvailable() {
        int typeResource = getTypeFormatResourceFromMimeType();
        if ((8 == typeResource) && !TextUtils.isEmpty(this.externalLocation)) {
            return true;
        } else if (getAbsoluteInternalLocation() != null) {
            return true;
        } else if ((6 == getTypeFormatResourceFromMimeType()) && this.isExported) {
            return true;
        }

        return false;
    }

    /**
     * This only sets the flag; setExported(boolean) is the form that can clear it.
     */
    public void setExported() {
        this.isExported = true;
    }

    /**
     * Takes over the source's on-disk state (locations, real size, file name, extension and export
     * flag) and keeps this object's own metadata. source must be non-null.
     */
    public void copyInnerParams(CronoResource source) {
        this.internalRelativeLocation = source.internalRelativeLocation;
        this.internalAbsoluteLocation = source.internalAbsoluteLocation;
        this.realSizeInDisc = source.realSizeInDisc;
        this.nameFileInDisc = source.nameFileInDisc;
        this.extension = source.extension;
        this.isExported = source.isExported;
    }

    /**
     * Clears the on-disk fields, so getAbsoluteInternalLocation returns null afterwards.
     * isExported is left as is, so an exported category-6 resource still counts as available in
     * isAvailable.
     */
    public void resetInnerFileParams() {
        this.internalRelativeLocation = null;
        this.internalAbsoluteLocation = null;
        this.realSizeInDisc = 0;
        this.nameFileInDisc = null;
        this.extension = null;
    }

    /**
     * For example, with no absolute path and the relative path "12/file.pdf", the result is that
     * path appended as a component to CronoStoragePaths.getPathContentFiles(). With neither path
     * set, the result is null.
     */
    public String getAbsoluteInternalLocation() {
        if (this.internalAbsoluteLocation != null) {
            return this.internalAbsoluteLocation;
        } else if (this.internalRelativeLocation != null) {
            return CronoUtils.stringByAppendingPathComponent(CronoStoragePaths.getPathContentFiles(), this.internalRelativeLocation);
        }

        return null;
    }

    /**
     * Sorts the list in place by title, ignoring case. A null list is ignored, but every element
     * must have a non-null title, or compareToIgnoreCase throws NullPointerException.
     */
    public static void sortResources(ArrayList<CronoResource> resources) {
        if (resources != null) {
            Collections.sort(resources, (resource, t1) -> resource.title.compareToIgnoreCase(t1.title));
        }
    }

    public long getIdentification() {
        return identification;
    }

    public void setIdentification(long identification) {
        this.identification = identification;
    }

    public String getDescriptionResource() {
        return descriptionResource;
    }

    public void setDescriptionResource(String descriptionResource) {
        this.descriptionResource = descriptionResource;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isStudentAvailableOffline() {
        return studentAvailableOffline;
    }

    public void setStudentAvailableOffline(boolean studentAvailableOffline) {
        this.studentAvailableOffline = studentAvailableOffline;
    }

    public boolean isTeacherAvailableOffline() {
        return teacherAvailableOffline;
    }

    public void setTeacherAvailableOffline(boolean teacherAvailableOffline) {
        this.teacherAvailableOffline = teacherAvailableOffline;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public CronoResourceType getType() {
        return type;
    }

    public void setType(CronoResourceType type) {
        this.type = type;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    /**
     * Returns the stored map itself, so caller changes affect this resource and any copy that
     * shares the map.
     */
    public HashMap<String, String> getExtraAttributes() {
        return extraAttributes;
    }

    public void setExtraAttributes(HashMap<String, String> extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    public String getExternalLocation() {
        return externalLocation;
    }

    public void setExternalLocation(String externalLocation) {
        this.externalLocation = externalLocation;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getInternalRelativeLocation() {
        return internalRelativeLocation;
    }

    public void setInternalRelativeLocation(String internalRelativeLocation) {
        this.internalRelativeLocation = internalRelativeLocation;
    }

    public String getInternalAbsoluteLocation() {
        return internalAbsoluteLocation;
    }

    public void setInternalAbsoluteLocation(String internalAbsoluteLocation) {
        this.internalAbsoluteLocation = internalAbsoluteLocation;
    }

    public long getRealSizeInDisc() {
        return realSizeInDisc;
    }

    public void setRealSizeInDisc(long realSizeInDisc) {
        this.realSizeInDisc = realSizeInDisc;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getNameFileInDisc() {
        return nameFileInDisc;
    }

    public void setNameFileInDisc(String nameFileInDisc) {
        this.nameFileInDisc = nameFileInDisc;
    }

    public boolean isExported() {
        return this.isExported;
    }

    public void setExported(boolean exported) {
        this.isExported = exported;
    }

    public HashMap<Long, Long> getResourceRead() {
        return resourceRead;
    }

    public void setResourceRead(HashMap<Long, Long> resourceRead) {
        this.resourceRead = resourceRead;
    }

    public long getActivityOrder() {
        return activityOrder;
    }

    public void setActivityOrder(long activityOrder) {
        this.activityOrder = activityOrder;
    }

    /**
     * Starts from the hash of CRONO_APPS_UNO_I_TYPE and folds in fields with the usual 31
     * multiplier, reducing each long to an int by XORing its high and low halves. activityOrder,
     * resourceRead and every field declared after isExported are left out, so changing only those
     * leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        int result = CRONO_APPS_UNO_I_TYPE.hashCode();
        result = 31 * result + (int) (this.identification ^ (this.identification >>> 32));
        result = 31 * result + (descriptionResource != null ? descriptionResource.hashCode() : 0);
        result = 31 * result + (catalog != null ? catalog.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (studentAvailableOffline ? 1 : 0);
        result = 31 * result + (teacherAvailableOffline ? 1 : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + filter;
        result = 31 * result + (extraAttributes != null ? extraAttributes.hashCode() : 0);
        result = 31 * result + (externalLocation != null ? externalLocation.hashCode() : 0);
        result = 31 * result + (int) (this.size ^ (this.size >>> 32));
        result = 31
                * result
                + (format != null ? format.hashCode() : 0);
        result = 31
                * result
                + (internalRelativeLocation != null ? internalRelativeLocation.hashCode() : 0);
        result = 31
                * result
                + (internalAbsoluteLocation != null ? internalAbsoluteLocation.hashCode() : 0);
        result = 31 * result + (int) (this.realSizeInDisc ^ (this.realSizeInDisc >>> 32));
        result = 31
                * result
                + (extension != null ? extension.hashCode() : 0);
        result = 31
                * result
                + (nameFileInDisc != null ? nameFileInDisc.hashCode() : 0);
        result = 31 * result + (this.isExported ? 1 : 0);
        return result;
    }

    public String getPathIcon() {
        return pathIcon;
    }

    public void setPathIcon(String pathIcon) {
        this.pathIcon = pathIcon;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    /**
     * Reads through getAbsoluteInternalLocation, so it may return a path built from the relative
     * location. setPath writes only the absolute field, which from then on takes priority.
     */
    public String getPath() {
        return getAbsoluteInternalLocation();
    }

    public void setPath(String path) {
        setInternalAbsoluteLocation(path);
    }

    public boolean isLocalStorage() {
        return localStorage;
    }

    public void setLocalStorage(boolean localStorage) {
        this.localStorage = localStorage;
    }

    public void setExternalLink(boolean isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public String getResourceExternalLink() {
        return resourceExternalLink;
    }

    public void setResourceExternalLink(String resourceExternalLink) {
        this.resourceExternalLink = resourceExternalLink;
    }

    public int getResourceIdIcon() {
        return resourceIdIcon;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public void setResourceIdIcon(int resourceIdIcon) {
        this.resourceIdIcon = resourceIdIcon;
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Clones each element with Object.clone, which copies fields by assignment, so maps, the type
     * object and element stay shared with the originals. Any exception stops the loop and is
     * printed, and the elements cloned so far are returned; a null list therefore gives an empty
     * list.
     */
    public static ArrayList<CronoResource> cloneCronoResourceList(List<CronoResource> original) {
        ArrayList<CronoResource> cloned = new ArrayList<>();
        try {

            for (CronoResource cronoResource : original) {
                cloned.add((CronoResource) cronoResource.clone());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloned;
    }

    /**
     * The write order is the contract with the Parcel constructor. Booleans travel as one byte
     * each, enums as their ordinal or -1 for null, extraAttributes through Java serialization, and
     * type through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.identification);
        dest.writeString(this.descriptionResource);
        dest.writeString(this.catalog);
        dest.writeString(this.title);
        dest.writeByte((byte) (this.studentAvailableOffline ? 1 : 0));
        dest.writeByte((byte) (this.teacherAvailableOffline ? 1 : 0));
        dest.writeLong(this.timestamp);
        dest.writeParcelable(this.type, flags);
        dest.writeInt(this.filter);
        dest.writeSerializable(this.extraAttributes);
        dest.writeString(this.externalLocation);
        dest.writeLong(this.size);
        dest.writeString(this.format);
        dest.writeString(this.internalRelativeLocation);
        dest.writeString(this.internalAbsoluteLocation);
        dest.writeLong(this.realSizeInDisc);
        dest.writeString(this.extension);
        dest.writeString(this.nameFileInDisc);
        dest.writeByte((byte) (this.isExported ? 1 : 0));
        dest.writeInt(this.typeFilter == null ? -1 : this.typeFilter.ordinal());
        dest.writeString(this.typeFormat);
        dest.writeInt(this.owner != null ? this.owner.ordinal() : -1);
        dest.writeByte((byte) (this.localStorage ? 1 : 0));
        dest.writeByte((byte) (this.isExternalLink ? 1 : 0));
        dest.writeString(this.resourceExternalLink);
        dest.writeString(this.pathIcon);
        dest.writeString(this.matterId);
        dest.writeByte((byte) (this.embedded ? 1 : 0));
    }

    public Object getElement() {
        return element;
    }

    public void setElement(Object element) {
        this.element = element;
    }

    /**
     * Prints every field, including transient and unparceled ones, with element shown through its
     * own toString. The debug log in isExternalLinkActivity uses this output.
     */
    @Override
    public String toString() {
        return "CronoResource{" +
                "identification=" + identification +
                ", descriptionResource='" + descriptionResource + '\'' +
                ", catalog='" + catalog + '\'' +
                ", title='" + title + '\'' +
                ", studentAvailableOffline=" + studentAvailableOffline +
                ", teacherAvailableOffline=" + teacherAvailableOffline +
                ", timestamp=" + timestamp +
                ", type=" + type +
                ", filter=" + filter +
                ", extraAttributes=" + extraAttributes +
                ", externalLocation='" + externalLocation + '\'' +
                ", size=" + size +
                ", format='" + format + '\'' +
                ", activityOrder=" + activityOrder +
                ", internalRelativeLocation='" + internalRelativeLocation + '\'' +
                ", internalAbsoluteLocation='" + internalAbsoluteLocation + '\'' +
                ", realSizeInDisc=" + realSizeInDisc +
                ", extension='" + extension + '\'' +
                ", nameFileInDisc='" + nameFileInDisc + '\'' +
                ", isExported=" + isExported +
                ", resourceRead=" + resourceRead +
                ", typeFilter=" + typeFilter +
                ", typeFormat='" + typeFormat + '\'' +
                ", owner=" + owner +
                ", localStorage=" + localStorage +
                ", isExternalLink=" + isExternalLink +
                ", resourceExternalLink='" + resourceExternalLink + '\'' +
                ", pathIcon='" + pathIcon + '\'' +
                ", matterId='" + matterId + '\'' +
                ", resourceIdIcon=" + resourceIdIcon +
                ", embedded=" + embedded +
                ", element=" + element +
                '}';
    }
}
