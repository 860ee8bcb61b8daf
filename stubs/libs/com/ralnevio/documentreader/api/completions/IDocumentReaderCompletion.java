// Stand-in for the document reader's scan callback (a device SDK, not served here). Actions: 1 the scan
// completed with results, 2 the user cancelled it, 3 it failed.
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

public interface IDocumentReaderCompletion {

    void onCompleted(int action, DocumentReaderResults results, DocumentReaderException error);
}
