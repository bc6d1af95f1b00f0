// Stand-in for iText's PdfWriter (iText is not to be used here): opens the output file that the PDF,
// written with OpenPDF, goes to.
package com.itextpdf.kernel.pdf

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class PdfWriter(file: File) {
    internal val output: OutputStream = FileOutputStream(file)
}
