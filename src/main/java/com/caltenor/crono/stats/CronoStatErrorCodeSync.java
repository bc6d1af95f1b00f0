/*
 * Named integer codes for sync errors, held as public constants valued 4 to 7.
 */
package com.caltenor.crono.stats;

public class CronoStatErrorCodeSync {
    public static final int FileNotFound = 5;
    public static final int GenericError = 4;
    public static final int LengthError = 6;
    public static final int Timeout = 7;
}
