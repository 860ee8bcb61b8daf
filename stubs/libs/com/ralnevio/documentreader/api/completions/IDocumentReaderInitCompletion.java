// Stand-in for the document reader's initialisation callback (a device SDK, not served here).
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface IDocumentReaderInitCompletion {

    void onInitCompleted(boolean success, DocumentReaderException error);
}
