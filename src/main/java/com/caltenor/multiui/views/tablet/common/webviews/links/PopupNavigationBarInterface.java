/*
 * Callback contract between PopupNavigationBar and its host. It reports action codes, typed text,
 * lessons, units and digital objects chosen in the popup, or that nothing was selected.
 */
package com.caltenor.multiui.views.tablet.common.webviews.links;

import com.caltenor.multiui.model.DigitalObject;
import com.caltenor.multiui.model.Lessons;
import com.caltenor.multiui.model.Unit;

public interface PopupNavigationBarInterface
{
    public void notSelectedItems();
    public void callMethod(final int action);
    public void callMethod(final int action,final String text);
    public void callLessonMethod(final String text);
    public void callUnit(Unit unit);
    public void callLessonFromUnit(Unit unit, Lessons lesson);
     public void callDigitalObject(final DigitalObject digitalObject);
}
