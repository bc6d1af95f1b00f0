// Stand-in for the PDF viewer's PDFView (library not served here): a view that keeps the document
// it is given and counts its pages (with OpenPDF); it renders no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.lowagie.text.pdf.PdfReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class PDFView extends View {

    private byte[] document;
    private int pageCount;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The number of pages of the loaded document (0 before one loads), as the library's PDFView answers. */
    public int getPageCount() {
        return pageCount;
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> Files.readAllBytes(file.toPath()));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream::readAllBytes);
    }

    private interface DocumentSource {
        byte[] read() throws IOException;
    }

    public class Configurator {

        private final DocumentSource source;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        // Reads the document on the calling thread; one that cannot be read is logged and the
        // load listener is not told.
        public void load() {
            try {
                byte[] bytes = source.read();
                PdfReader reader = new PdfReader(bytes);
                int pages = reader.getNumberOfPages();
                reader.close();
                document = bytes;
                pageCount = pages;
            } catch (Exception e) {
                Log.e("PDFView", "load pdf error", e);
                return;
            }
            invalidate();
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
        }
    }
}
