// Stand-in for iText's ImageDataFactory (iText is not to be used here): reads image bytes (PNG, JPEG,
// ...) with OpenPDF.
package com.itextpdf.io.image

object ImageDataFactory {
    @JvmStatic
    fun create(bytes: ByteArray): ImageData = ImageData(com.lowagie.text.Image.getInstance(bytes))
}
