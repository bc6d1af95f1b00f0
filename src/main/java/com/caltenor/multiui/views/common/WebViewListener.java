/*
 * Callback through which a web view hands over downloaded bytes for saving and asks permission for
 * a file.
 */
package com.caltenor.multiui.views.common;

public interface WebViewListener {
    public void saveFile(String url, byte[] data);
    public void askForPermission(String fileName);
}
