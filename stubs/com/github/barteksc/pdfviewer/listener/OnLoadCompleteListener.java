// Stand-in for the PDF viewer's OnLoadCompleteListener (library not served here): told once a
// document has been loaded, with its page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
