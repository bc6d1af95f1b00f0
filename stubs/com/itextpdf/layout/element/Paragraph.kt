// Stand-in for iText's Paragraph (iText is not to be used here): a line of text for the Document.
package com.itextpdf.layout.element

class Paragraph(internal val text: String)
