/*
 * Integer issue-type constants, from Info at 1 to Error at 4.
 */
package com.caltenor.crono.synchronization.issues;

public class CronoSynchroIssueType {
	
	public static final int Info=1;
	public static final int Warning=2;
	public static final int HumanReadableError=3;
	public static final int Error=4;

}
