// Stand-in for iText's layout Document (iText is not to be used here): adds paragraphs and images
// to the OpenPDF document, one after the other; close() finishes the file.
package com.itextpdf.layout

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.layout.element.Image
import com.itextpdf.layout.element.Paragraph

class Document(pdfDocument: PdfDocument) {
    private val document = pdfDocument.document

    fun add(paragraph: Paragraph): Document {
        document.add(com.lowagie.text.Paragraph(paragraph.text))
        return this
    }

    fun add(image: Image): Document {
        val element = com.lowagie.text.Image.getInstance(image.imageData.image)
        // An image wider or taller than the page area is scaled down to fit it.
        val width = document.pageSize.width - document.leftMargin() - document.rightMargin()
        val height = document.pageSize.height - document.topMargin() - document.bottomMargin()
        if (element.width > width || element.height > height) {
            element.scaleToFit(width, height)
        }
        document.add(element)
        return this
    }

    fun close() {
        document.close()
    }
}
