// Stand-in for iText's ImageData (iText is not to be used here): the decoded image, held as OpenPDF's.
package com.itextpdf.io.image

class ImageData internal constructor(internal val image: com.lowagie.text.Image)
