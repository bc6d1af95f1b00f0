/*
 * Holds data-URL prefixes, MIME types and a script builder. getBlobToBase64Script returns a
 * `javascript:` URL. When it runs in a page, the script fetches the blob with XMLHttpRequest and
 * converts it with FileReader.readAsDataURL. It calls Android.processBase64Data with the result
 * only when the status is 200, so the page must expose an interface named Android with that
 * method. On any other status, nothing is passed back.
 */
package com.caltenor.common.constants

/**
 * Each prefix is "data:", then its MIME type, then ";base64,", so PNG_MIME_TYPE gives the first
 * one. Cutting the prefix from a readAsDataURL result leaves the raw base64 ready to decode.
 */
const val BASE_64_PNG_PREFIX = "data:image/png;base64,"

const val BASE_64_JPEG_PREFIX = "data:image/jpeg;base64,"

const val BASE_64_PDF_PREFIX = "data:application/pdf;base64,"

const val BASE_64_GIF_PREFIX = "data:image/gif;base64,"

const val PNG_MIME_TYPE = "image/png"

const val JPEG_MIME_TYPE = "image/jpeg"

const val PDF_MIME_TYPE = "application/pdf"

const val GIF_MIME_TYPE = "image/gif"

// Script that downloads a blob URL and hands its base64 data URL to the "Android" JS interface.
fun getBlobToBase64Script(blobUrl: String): String =
    "javascript: (() => {" +
        "async function getBase64StringFromBlobUrl() {" +
                "const xhr = new XMLHttpRequest();" +
                "xhr.open('GET', '$blobUrl', true);" +
                "xhr.setRequestHeader('Content-type', 'application/pdf');" +
                "xhr.responseType = 'blob';" +
                "xhr.onload = () => {" +
                    "if (xhr.status === 200) {" +
                        "const blobResponse = xhr.response;" +
                        "const fileReaderInstance = new FileReader();" +
                        "fileReaderInstance.readAsDataURL(blobResponse);" +
                        "fileReaderInstance.onloadend = () => {" +
                            "console.log('Downloaded' + ' ' + '$blobUrl' + ' ' + 'successfully!');" +
                            "const base64data = fileReaderInstance.result;" +
                            "Android.processBase64Data(base64data);" +
                        "}" +
                    "}" +
                "};" +
                "xhr.send();" +
            "}" +
            "getBase64StringFromBlobUrl();" +
        "}) ()"
