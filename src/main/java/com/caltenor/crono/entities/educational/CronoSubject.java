/*
 * Models a school subject within a class as a mutable record that Android can pass between
 * components through a Parcel, and offers helpers to copy, clone and sort such records.
 * identificationUnique builds a composite key from the subject id and the class id joined by a
 * hyphen, and the two static parsers split that key back apart. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel stores values without names. The
 * cycle list is built from the subject on first request and then cached in a transient field.
 */
package com.caltenor.crono.entities.educational;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CronoSubject implements Cloneable, Parcelable {

    public static final Creator<CronoSubject> CREATOR = new Creator<CronoSubject>() {
        @Override
        public CronoSubject createFromParcel(Parcel in) {
            return new CronoSubject(in);
        }

        @Override
        public CronoSubject[] newArray(int size) {
            return new CronoSubject[size];
        }
    };
    public long identification;
    public String name;
    public String type;
    public String innerNameIcon;
    public String urlIcon;
    public int order;
    public String color;
    public long schoolClassSubjectId;
    private ArrayList<CronoProject> projects;
    public long subjectProgramId;
    public String subjectProgramType;
    public long timestamp;
    /**
     * Defaults to true and is transient, so Java serialization leaves it out. It is also not
     * written to the Parcel and not copied by copy, so a subject rebuilt either way starts as
     * selected.
     */
    private transient boolean selected = true;
    public long classId;

    public long subjectGradeId;

    public transient String className;

    /**
     * Cache filled by getCicloArrayList; null means it has not been computed yet.
     */
    transient ArrayList<Ciclo> cicloArrayList = null;

    public boolean isDownloaded = true;

    public boolean isCheck = false;

    public boolean isVisible = true;


    public CronoSubject() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering one side alone
     * shifts every later value. schoolClassSubjectId, projects, subjectGradeId and className are
     * not read, so a subject rebuilt from a Parcel has 0 or null in those fields.
     */
    protected CronoSubject(Parcel in) {
        identification = in.readLong();
        name = in.readString();
        type = in.readString();
        innerNameIcon = in.readString();
        urlIcon = in.readString();
        order = in.readInt();
        color = in.readString();
        subjectProgramId = in.readLong();
        subjectProgramType = in.readString();
        timestamp = in.readLong();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        isDownloaded = in.readByte() != 0;
        isCheck = in.readByte() != 0;
        isVisible = in.readByte() != 0;
        classId = in.readLong();

    }

    /**
     * Builds a new subject field by field. The projects list is shared rather than duplicated, so
     * editing it through either subject changes both. subjectGradeId, selected, className, the
     * cycle cache and the three flags isDownloaded, isCheck and isVisible are not copied and keep
     * their defaults.
     */
    public static CronoSubject copy(CronoSubject otherSubject) {
        CronoSubject cronoSubject = new CronoSubject();
        cronoSubject.identification = otherSubject.identification;
        cronoSubject.name = otherSubject.name;
        cronoSubject.type = otherSubject.type;
        cronoSubject.innerNameIcon = otherSubject.innerNameIcon;
        cronoSubject.urlIcon = otherSubject.urlIcon;
        cronoSubject.order = otherSubject.order;
        cronoSubject.color = otherSubject.color;
        cronoSubject.schoolClassSubjectId = otherSubject.schoolClassSubjectId;
        cronoSubject.projects = otherSubject.projects;
        cronoSubject.subjectProgramId = otherSubject.subjectProgramId;
        cronoSubject.subjectProgramType = otherSubject.subjectProgramType;
        cronoSubject.timestamp = otherSubject.timestamp;
        cronoSubject.classId = otherSubject.classId;
        return cronoSubject;
    }

    /**
     * For example, identification 12 and classId 7 give "12-7".
     */
    public String identificationUnique() {
        return String.valueOf(this.identification).concat("-").concat(String.valueOf(this.classId));
    }

    /**
     * Returns the text before the first hyphen, so "12-7" gives "12". Returns null on null input,
     * when there is no hyphen, or when the hyphen comes first, so a key built from a negative
     * identification such as "-5-7" yields null.
     */
    public static String getSubjectIdFromIdentificationUnique(String identificationUnique) {
        if (identificationUnique == null) {
            return null;
        }

        int posGuion = identificationUnique.indexOf("-");
        if (posGuion > 0) {
            return identificationUnique.substring(0, posGuion);
        }

        return null;

    }

    /**
     * Returns the text after the first hyphen, so "12-7" gives "7" and "12--3" gives "-3". Returns
     * null on null input, when there is no hyphen, when the hyphen comes first, or when nothing
     * follows it, as in "12-".
     */
    public static String getClassIdFromIdentificationUnique(String identificationUnique) {
        if (identificationUnique == null) {
            return null;
        }

        int posGuion = identificationUnique.indexOf("-");
        if ((posGuion > 0) && (posGuion + 1 < identificationUnique.length())) {
            return identificationUnique.substring(posGuion + 1);
        }

        return null;
    }

    /**
     * Sorts the list in place by ascending order, and does nothing for a null list.
     * Collections.sort is stable, so subjects with equal order keep their previous relative
     * positions.
     */
    public static void sortSubjects(ArrayList<CronoSubject> subjects) {
        if (subjects != null) {
            Collections.sort(subjects, new Comparator<CronoSubject>() {
                public int compare(CronoSubject s1, CronoSubject s2) {
                    if (s1.order < s2.order) {
                        return -1;
                    }

                    if (s1.order > s2.order) {
                        return 1;
                    }

                    return 0;
                }
            });
        }
    }

    public long getIdentification() {
        return identification;
    }

    public void setIdentification(long identification) {
        this.identification = identification;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public ArrayList<CronoProject> getProjects() {
        return projects;
    }

    public void setProjects(ArrayList<CronoProject> projects) {
        this.projects = projects;
    }

    public long getSubjectProgramId() {
        return subjectProgramId;
    }

    public void setSubjectProgramId(long subjectProgramId) {
        this.subjectProgramId = subjectProgramId;
    }

    public String getSubjectProgramType() {
        return subjectProgramType;
    }

    public void setSubjectProgramType(String subjectProgramType) {
        this.subjectProgramType = subjectProgramType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getSchoolClassSubjectId() {
        return schoolClassSubjectId;
    }

    public void setSchoolClassSubjectId(long schoolClassSubjectId) {
        this.schoolClassSubjectId = schoolClassSubjectId;
    }

    public long getSubjectGradeId() {
        return subjectGradeId;
    }

    public void setSubjectGradeId(long subjectGradeId) {
        this.subjectGradeId = subjectGradeId;
    }

    /**
     * Builds the cycle list from this subject on the first call and returns the cached list after
     * that, so later changes to the subject do not rebuild it. If Ciclo.getCiclos returns null,
     * the next call tries again.
     */
    public ArrayList<Ciclo> getCicloArrayList() {
        if (cicloArrayList == null) {
            cicloArrayList = Ciclo.getCiclos(this);
        }

        return cicloArrayList;
    }

    /**
     * Compares identification, order, subjectProgramId, timestamp, classId, name, type,
     * innerNameIcon, urlIcon, color, projects and subjectProgramType, treating two nulls as equal.
     * schoolClassSubjectId, subjectGradeId, selected and the boolean flags are ignored, so
     * subjects that differ only there compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoSubject that = (CronoSubject) o;

        if (identification != that.identification) return false;
        if (order != that.order) return false;
        if (subjectProgramId != that.subjectProgramId) return false;
        if (timestamp != that.timestamp) return false;
        if (classId != that.classId) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (innerNameIcon != null ? !innerNameIcon.equals(that.innerNameIcon) : that.innerNameIcon != null)
            return false;
        if (urlIcon != null ? !urlIcon.equals(that.urlIcon) : that.urlIcon != null) return false;
        if (color != null ? !color.equals(that.color) : that.color != null) return false;
        if (projects != null ? !projects.equals(that.projects) : that.projects != null)
            return false;
        return subjectProgramType != null ? subjectProgramType.equals(that.subjectProgramType) : that.subjectProgramType == null;

    }

    /**
     * Hashes the same fields that equals compares, so equal subjects hash alike. Each long is
     * folded to an int by XORing its high and low 32 bits, so identification 5 contributes 5. Each
     * step multiplies the running value by 31 before adding the next field, and overflow wraps
     * silently.
     */
    @Override
    public int hashCode() {
        int result = (int) (identification ^ (identification >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (innerNameIcon != null ? innerNameIcon.hashCode() : 0);
        result = 31 * result + (urlIcon != null ? urlIcon.hashCode() : 0);
        result = 31 * result + order;
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (projects != null ? projects.hashCode() : 0);
        result = 31 * result + (int) (subjectProgramId ^ (subjectProgramId >>> 32));
        result = 31 * result + (subjectProgramType != null ? subjectProgramType.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (int) (classId ^ (classId >>> 32));
        return result;
    }

    /**
     * Returns shallow copies made by Object.clone, so each copy shares its projects list and
     * strings with its original. If a clone call throws, for example on a null element, the
     * exception is printed and the list built so far is returned. A null input list yields an
     * empty list.
     */
    public static ArrayList<CronoSubject> cloneCronoSubjectList(List<CronoSubject> cSCronoSubjectList) {
        ArrayList<CronoSubject> cronoSubjectListReply = new ArrayList<>();
        try {
            for (CronoSubject item : cSCronoSubjectList) {
                CronoSubject itemClone = (CronoSubject) item.clone();
                cronoSubjectListReply.add(itemClone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cronoSubjectListReply;
    }

    /**
     * Returns a shallow copy made by Object.clone, or null when the call throws, which includes a
     * null argument.
     */
    public static CronoSubject getClone(CronoSubject cronoSubject) {
        try {
            return (CronoSubject) cronoSubject.clone();
        } catch (Exception e) {
            return null;
        }

    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, so a field added to one method
     * must be added at the same position in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(identification);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(innerNameIcon);
        dest.writeString(urlIcon);
        dest.writeInt(order);
        dest.writeString(color);
        dest.writeLong(subjectProgramId);
        dest.writeString(subjectProgramType);
        dest.writeLong(timestamp);
        dest.writeByte((byte) (isDownloaded ? 1 : 0));
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isVisible ? 1 : 0));
        dest.writeLong(classId);
    }
}
