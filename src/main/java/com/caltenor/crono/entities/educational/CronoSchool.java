package com.caltenor.crono.entities.educational;

/**
 * School of a session, read with Gson from the login JSON and stored as JSON by CronoDAOSchool.
 */
public class CronoSchool {

    public long schoolId;
    public String schoolCode;
    public String school;
    public long countryId;
    public String countryCode;
    public String country;
    public int languageId;
    public String languageCode;
    public String language;
    public String timeZone;

    public String getCountry() {
        return country;
    }
}
