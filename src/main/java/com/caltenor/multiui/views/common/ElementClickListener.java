/*
 * Callback for reacting to a click on an element, given untyped entity and downloader objects.
 */
package com.caltenor.multiui.views.common;

public interface ElementClickListener {
    public void onElementClick(Object entity, Object mediaDownloader);
}
