/*
 * A mutable record of a school level, carrying its code and name, the owning school company, the
 * school period it belongs to, and the grades and roles lists attached for a user and school.
 * initWithCopy creates a new instance that shares the grades and roles lists with its source
 * rather than copying them. equals and hashCode cover every field except synchro, so two levels
 * that differ only in synchro compare equal and hash alike, while toString does print synchro.
 */
package com.caltenor.crono.entities.educational;

import com.caltenor.crono.entities.user.CronoRole;

import java.util.ArrayList;

public class CronoLevel {

    /**
     * Declared as int, unlike the long ids below, which is why hashCode cannot fold it the same
     * way as the other ids.
     */
    public int identification;
    public String code;
    public String name;
    public long schoolCompanyId;
    /**
     * Left out of equals, hashCode and initWithCopy; only its accessors and toString read it.
     */
    public boolean synchro;
    //Schoolperiod
    public long schoolPeriodId;
    public String schoolPeriodCode;
    public String schoolPeriod;
    public boolean schoolPeriodActive;
    public long colegio_nivel_ciclo_id;

    /**
     * Starts as an empty list, so a fresh instance returns a non-null list from getGrades until
     * setGrades stores something else, null included.
     */
    public ArrayList<CronoGrade> grades = new ArrayList<>();
    public long userId;
    public long schoolId;
    public ArrayList<CronoRole> roles = new ArrayList<>();

    /**
     * Copies every field except synchro, which therefore stays false in the copy even when the
     * source has it set to true.
     */
    public static CronoLevel initWithCopy(CronoLevel level) {
        CronoLevel copy = new CronoLevel();

        copy.schoolPeriodId = level.schoolPeriodId;
        copy.schoolPeriodCode = level.schoolPeriodCode;
        copy.schoolPeriod = level.schoolPeriod;
        copy.schoolPeriodActive = level.schoolPeriodActive;
        copy.identification = level.identification;
        copy.code = level.code;
        copy.name = level.name;
        copy.schoolCompanyId = level.schoolCompanyId;
        copy.colegio_nivel_ciclo_id = level.colegio_nivel_ciclo_id;
        // The list reference is shared, not cloned: adding a grade through the copy also changes
        // the source's grades, and vice versa; the same holds for roles.
        copy.grades = level.grades;
        copy.roles = level.roles;
        copy.userId = level.userId;
        copy.schoolId = level.schoolId;

        return copy;
    }

    public int getIdentification() {
        return identification;
    }

    public void setIdentification(int identification) {
        this.identification = identification;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSchoolCompanyId() {
        return schoolCompanyId;
    }

    public void setSchoolCompanyId(long schoolCompanyId) {
        this.schoolCompanyId = schoolCompanyId;
    }

    public long getSchoolPeriodId() {
        return schoolPeriodId;
    }

    public void setSchoolPeriodId(long schoolPeriodId) {
        this.schoolPeriodId = schoolPeriodId;
    }

    public String getSchoolPeriodCode() {
        return schoolPeriodCode;
    }

    public void setSchoolPeriodCode(String schoolPeriodCode) {
        this.schoolPeriodCode = schoolPeriodCode;
    }

    public String getSchoolPeriod() {
        return schoolPeriod;
    }

    public void setSchoolPeriod(String schoolPeriod) {
        this.schoolPeriod = schoolPeriod;
    }

    public boolean isSchoolPeriodActive() {
        return schoolPeriodActive;
    }

    public void setSchoolPeriodActive(boolean schoolPeriodActive) {
        this.schoolPeriodActive = schoolPeriodActive;
    }

    public long getColegio_nivel_ciclo_id() {
        return colegio_nivel_ciclo_id;
    }

    public void setColegio_nivel_ciclo_id(long colegio_nivel_ciclo_id) {
        this.colegio_nivel_ciclo_id = colegio_nivel_ciclo_id;
    }

    public ArrayList<CronoGrade> getGrades() {
        return grades;
    }

    public void setGrades(ArrayList<CronoGrade> grades) {
        this.grades = grades;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public ArrayList<CronoRole> getRoles() {
        return roles;
    }

    public void setRoles(ArrayList<CronoRole> roles) {
        this.roles = roles;
    }

    public boolean isSynchro() {
        return synchro;
    }

    public void setSynchro(boolean synchro) {
        this.synchro = synchro;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means a subclass instance never equals a plain CronoLevel.
        if (o == null || getClass() != o.getClass()) return false;

        CronoLevel level = (CronoLevel) o;

        if (identification != level.identification) return false;
        if (schoolCompanyId != level.schoolCompanyId) return false;
        if (schoolPeriodId != level.schoolPeriodId) return false;
        if (schoolPeriodActive != level.schoolPeriodActive) return false;
        if (colegio_nivel_ciclo_id != level.colegio_nivel_ciclo_id) return false;
        if (userId != level.userId) return false;
        if (schoolId != level.schoolId) return false;
        if (code != null ? !code.equals(level.code) : level.code != null) return false;
        if (name != null ? !name.equals(level.name) : level.name != null) return false;
        // Null-safe comparison: two null period codes count as equal, while null and non-null do
        // not.
        if (schoolPeriodCode != null ? !schoolPeriodCode.equals(level.schoolPeriodCode) : level.schoolPeriodCode != null)
            return false;
        if (schoolPeriod != null ? !schoolPeriod.equals(level.schoolPeriod) : level.schoolPeriod != null)
            return false;
        // ArrayList.equals compares sizes and then elements pairwise in order using each element's
        // equals, so the same grades in a different order make the levels unequal.
        if (grades != null ? !grades.equals(level.grades) : level.grades != null) return false;
        return roles != null ? roles.equals(level.roles) : level.roles == null;

    }

    @Override
    public int hashCode() {
        // identification is an int, so the shift is by 0 and this term is always 0
        int result = identification ^ (identification >>> 32);
        // Because the identification term is always 0, the result so far is 0 and the hash is
        // effectively built from the fields starting here.
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (int) (schoolCompanyId ^ (schoolCompanyId >>> 32));
        result = 31 * result + (int) (schoolPeriodId ^ (schoolPeriodId >>> 32));
        result = 31 * result + (schoolPeriodCode != null ? schoolPeriodCode.hashCode() : 0);
        result = 31 * result + (schoolPeriod != null ? schoolPeriod.hashCode() : 0);
        // Booleans contribute 1 for true and 0 for false.
        result = 31 * result + (schoolPeriodActive ? 1 : 0);
        result = 31 * result + (int) (colegio_nivel_ciclo_id ^ (colegio_nivel_ciclo_id >>> 32));
        // A list's hash is derived from its elements in order, so adding to or removing from the
        // grades list changes this level's hash; because initWithCopy shares that list, the change
        // also shows up in the copy's hash.
        result = 31 * result + (grades != null ? grades.hashCode() : 0);
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = 31 * result + (int) (schoolId ^ (schoolId >>> 32));
        result = 31 * result + (roles != null ? roles.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The grades and roles lists are printed through ArrayList.toString, which in turn calls
        // each element's toString.
        return "CronoLevel{" +
                "identification=" + identification +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", schoolCompanyId=" + schoolCompanyId +
                ", synchro=" + synchro +
                ", schoolPeriodId=" + schoolPeriodId +
                ", schoolPeriodCode='" + schoolPeriodCode + '\'' +
                ", schoolPeriod='" + schoolPeriod + '\'' +
                ", schoolPeriodActive=" + schoolPeriodActive +
                ", colegio_nivel_ciclo_id=" + colegio_nivel_ciclo_id +
                ", grades=" + grades +
                ", userId=" + userId +
                ", schoolId=" + schoolId +
                ", roles=" + roles +
                '}';
    }
}
