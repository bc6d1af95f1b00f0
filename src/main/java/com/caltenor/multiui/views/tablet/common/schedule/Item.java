/*
 * Lets schedule list entries report whether each one is a section.
 */
package com.caltenor.multiui.views.tablet.common.schedule;

public interface Item {
    boolean isSection();
}
