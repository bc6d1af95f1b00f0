/*
 * Named integer codes for resource types in sync stats, valued 1 to 3.
 */
package com.caltenor.crono.stats;

public class CronoStatResourceTypeSync {
    public static final int Resource = 1;
    public static final int ResourceIcon = 2;
    public static final int UserIcon = 3;
}
