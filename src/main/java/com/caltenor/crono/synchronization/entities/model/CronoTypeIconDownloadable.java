/*
 * Integer constants for the kinds of downloadable icon: resource type, user and subject.
 */
package com.caltenor.crono.synchronization.entities.model;

/**
 * Tipos de iconos descargables
 */
public class CronoTypeIconDownloadable {
    public static final int ResourceType = 2;
    public static final int User = 3;
    public static final int Subject = 4;
}
