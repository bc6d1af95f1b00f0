/*
 * Named integer codes for the source of the last synchronization, valued 1 to 3.
 */
package com.caltenor.crono.stats;

public class CronoStatSourceTypeLastSynchro {
    public static final int ZIP= 1;
    public static final int Server = 2;
    public static final int MacMini = 3;
}
