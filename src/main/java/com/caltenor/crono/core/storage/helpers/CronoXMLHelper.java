/*
 * Declares an empty helper class with no members.
 */
package com.caltenor.crono.core.storage.helpers;

public class CronoXMLHelper {
}
