// Stand-in for the document reader's DocumentReaderException (a device SDK, not served here): why a
// reader step failed.
package com.ralnevio.documentreader.api.errors;

public class DocumentReaderException extends Exception {

    public DocumentReaderException(String message) {
        super(message);
    }
}
