package com.caltenor.crono.entities.educational;

import com.caltenor.utils.TypeGradeState;

/**
 * The type Crono grade.
 */
public class CronoGrade {

    private int identification;
    private String name;
    private long timestamp;
    private TypeGradeState typeState;

    /**
     * Instantiates a new Crono grade.
     */
    public CronoGrade() {
        super();
    }

    /**
     * Instantiates a new Crono grade.
     *
     * @param identification the identification
     */
    public CronoGrade(int identification) {
        super();
        this.identification = identification;
    }

    /**
     * Instantiates a new Crono grade.
     * <p>
     * New object
     *
     * @param typeState the type state
     */
    public CronoGrade(TypeGradeState typeState) {
        // Only the state is given. identification stays 0, and name and timestamp stay unset.
        super();
        this.typeState = typeState;
    }

    /**
     * Gets type state.
     *
     * @return the type state
     */
    public TypeGradeState getTypeState() {
        return typeState;
    }

    /**
     * Sets type state.
     *
     * @param typeState the type state
     */
    public void setTypeState(TypeGradeState typeState) {
        this.typeState = typeState;
    }

    /**
     * Gets identification.
     *
     * @return the identification
     */
    public int getIdentification() {
        return identification;
    }

    /**
     * Sets identification.
     *
     * @param identification the identification
     */
    public void setIdentification(int identification) {
        this.identification = identification;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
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
     * Equality uses identification, timestamp and name only. typeState is ignored, so two grades
     * that differ only in state are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        CronoGrade that = (CronoGrade) o;

        if (identification != that.identification)
            return false;
        if (timestamp != that.timestamp)
            return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields equals compares, so equal grades hash equally.
        int result = (int) (identification ^ (identification >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }
}
