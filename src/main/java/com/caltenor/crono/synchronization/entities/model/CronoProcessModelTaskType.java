package com.caltenor.crono.synchronization.entities.model;

/**
 * A task type of the content JSON.
 */
public class CronoProcessModelTaskType {

    public long identification;
    public String name;
    public int order;
}
