// Stand-in for the document reader's database preparation callback (a device SDK, not served here).
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface IDocumentReaderPrepareCompletion {

    void onPrepareProgressChanged(int progress);

    void onPrepareCompleted(boolean success, DocumentReaderException error);
}
