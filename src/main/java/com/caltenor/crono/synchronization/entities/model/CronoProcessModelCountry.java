package com.caltenor.crono.synchronization.entities.model;

/**
 * A country of the content JSON.
 */
public class CronoProcessModelCountry {

    public long identification;
    public String name;
    public String key;
}
