/*
 * A mutable record of one learner evaluation, holding a note and a score tied to an
 * identification, a user id and a timestamp, with a field-by-field copy and value equality over
 * all five instance fields.
 */
package com.caltenor.crono.entities.educational;

public class CronoLearnerEvaluation {

    public static final String K_EXTERNAL_ACTIVITY = "externallinkactivity";

    public static final String K_WITHOUT_CALIFICATION = "Sin calificar";

    public long identification;
    public long userId;
    public String note;
    public String score;
    public long timestamp;

    /**
     * Builds a new instance with the same five values; the two Strings are shared by reference,
     * which is harmless because String is immutable, so later setter calls on either object never
     * affect the other.
     */
    public static CronoLearnerEvaluation copy(CronoLearnerEvaluation e){
        CronoLearnerEvaluation evaluation = new CronoLearnerEvaluation();
        evaluation.identification = e.identification;
        evaluation.userId = e.userId;
        evaluation.note = e.note;
        evaluation.score = e.score;
        evaluation.timestamp = e.timestamp;
        return evaluation;
    }

    public long getIdentification() {
        return identification;
    }

    public void setIdentification(long identification) {
        this.identification = identification;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means an instance of a subclass is
        // never equal to a plain CronoLearnerEvaluation.
        if (o == null || getClass() != o.getClass()) return false;

        CronoLearnerEvaluation that = (CronoLearnerEvaluation) o;

        if (identification != that.identification) return false;
        if (userId != that.userId) return false;
        if (timestamp != that.timestamp) return false;
        // Null-safe comparison: two null notes count as equal, while a null note and a non-null
        // note do not.
        if (note != null ? !note.equals(that.note) : that.note != null) return false;
        return score != null ? score.equals(that.score) : that.score == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high half onto its low half, e.g. 2^32+1
        // gives (2^32+1)^1 = 2^32, which casts to 0.
        int result = (int) (identification ^ (identification >>> 32));
        // Each step multiplies by 31 before adding the next field, so field order matters, and the
        // same five fields as equals are used, so equal objects hash equally.
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (score != null ? score.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }
}
