/*
 * Plain pair of a name and an identification string, with value equality over both fields.
 */
package com.caltenor.crono.synchronization.entities.model;

public class CronoProcessModelStage {

  public String name;
  public String identification;

  public CronoProcessModelStage() {

  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getIdentification() {
    return identification;
  }

  public void setIdentification(String identification) {
    this.identification = identification;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CronoProcessModelStage that = (CronoProcessModelStage) o;

    // A null field equals only null; hashCode counts null as 0, so an instance with both fields
    // null hashes to 0.
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    return identification != null ? identification.equals(that.identification) : that.identification == null;

  }

  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + (identification != null ? identification.hashCode() : 0);
    return result;
  }
}
