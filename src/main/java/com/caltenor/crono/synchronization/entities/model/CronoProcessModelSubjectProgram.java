/*
 * Pairs a long identification with a type string, with value equality over both fields.
 */
package com.caltenor.crono.synchronization.entities.model;

public class CronoProcessModelSubjectProgram {

  public long identification;
  public String type;

  public CronoProcessModelSubjectProgram() {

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

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CronoProcessModelSubjectProgram that = (CronoProcessModelSubjectProgram) o;

    if (identification != that.identification) return false;
    return type != null ? type.equals(that.type) : that.type == null;

  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode does;
    // id 5 with a null type gives 5, then 31 * 5 + 0 = 155.
    int result = (int) (identification ^ (identification >>> 32));
    result = 31 * result + (type != null ? type.hashCode() : 0);
    return result;
  }
}
