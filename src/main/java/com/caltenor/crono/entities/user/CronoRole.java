/*
 * Serializable role value with an int id, a code and a name; equals, hashCode and toString all use
 * these three fields, so two roles are equal only when all three match.
 */
package com.caltenor.crono.entities.user;

import java.io.Serializable;

public class CronoRole implements Serializable {

    public int identification;
    public String code;
    public String name;

    /**
     * Leaves identification at 0 and code and name null; equals and hashCode handle these nulls
     * like any other value.
     */
    public CronoRole() {
    }

    public CronoRole(int identification) {
        this.identification = identification;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoRole cronoRole = (CronoRole) o;

        if (identification != cronoRole.identification) return false;
        // Null-safe comparison: two null codes count as equal, but a null and a non-null code do
        // not.
        if (code != null ? !code.equals(cronoRole.code) : cronoRole.code != null) return false;
        return name != null ? name.equals(cronoRole.name) : cronoRole.name == null;

    }

    @Override
    public int hashCode() {
        // Standard multiplier-31 combination where a null field adds 0, e.g. id 2 with both
        // strings null gives (2*31+0)*31+0 = 1922; mutating a field changes the hash.
        int result = identification;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CronoRole{" +
                "identification=" + identification +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
