/*
 * Plain Serializable holder of one evaluation period. Its equals and hashCode use the same nine
 * fields, so equal periods always share a hash code.
 */
package com.caltenor.crono.entities.educational;

import java.io.Serializable;

/**
 * Evaluation period (cycle) of tasks and projects. Dates and timestamp in epoch seconds.
 */
public class CronoEvaluationPeriod implements Serializable {

    public long identification;
    public String name;
    public boolean active;
    public long startDate;
    public long endDate;
    public int startWeek;
    public int endWeek;
    public boolean schedulerActive;
    public long timestamp;

    public String getName() {
        return name;
    }

    /**
     * Equal when every field is equal; CronoTask equality compares its period with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoEvaluationPeriod that = (CronoEvaluationPeriod) o;

        // Each field takes part, timestamp included. Two copies of the same period that differ
        // only in timestamp are therefore not equal.
        if (identification != that.identification) return false;
        if (active != that.active) return false;
        if (startDate != that.startDate) return false;
        if (endDate != that.endDate) return false;
        if (startWeek != that.startWeek) return false;
        if (endWeek != that.endWeek) return false;
        if (schedulerActive != that.schedulerActive) return false;
        if (timestamp != that.timestamp) return false;
        // name is the only reference field. A null name equals only another null name.
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        // Each long is folded as (int)(x ^ (x >>> 32)), the same result as Long.hashCode. For
        // example, identification 5 gives 5. A negative value such as -1 gives
        // (int)(0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF), which is 0.
        int result = (int) (identification ^ (identification >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (int) (startDate ^ (startDate >>> 32));
        result = 31 * result + (int) (endDate ^ (endDate >>> 32));
        result = 31 * result + startWeek;
        result = 31 * result + endWeek;
        result = 31 * result + (schedulerActive ? 1 : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }
}
