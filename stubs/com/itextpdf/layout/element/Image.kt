// Stand-in for iText's layout Image (iText is not to be used here): an image for the Document.
package com.itextpdf.layout.element

import com.itextpdf.io.image.ImageData

class Image(internal val imageData: ImageData)
