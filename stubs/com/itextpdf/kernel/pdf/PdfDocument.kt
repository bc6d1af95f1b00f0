// Stand-in for iText's PdfDocument (iText is not to be used here): an A4 OpenPDF document writing
// to the given writer's file.
package com.itextpdf.kernel.pdf

import com.lowagie.text.Document
import com.lowagie.text.PageSize
import com.lowagie.text.pdf.PdfWriter as OpenPdfWriter

class PdfDocument(writer: PdfWriter) {
    internal val document = Document(PageSize.A4, 36f, 36f, 36f, 36f)

    init {
        OpenPdfWriter.getInstance(document, writer.output)
        document.open()
    }
}
