// Stand-in for the document reader (a passport-scanning device SDK, not served here). Its licence check
// stays in force: initialisation refuses every licence, so the reader never becomes ready and a scan
// request ends at once with action 3 (failed); the travel-document forms are filled in by hand.
package com.ralnevio.documentreader.api;

import android.content.Context;

import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.DocReaderConfig;
import com.ralnevio.documentreader.api.params.ProcessParam;

public final class DocumentReader {

    private static final int ACTION_ERROR = 3;

    private static final DocumentReader instance = new DocumentReader();

    private final ProcessParam processParams = new ProcessParam();
    private boolean ready;

    private DocumentReader() {
    }

    public static DocumentReader Instance() {
        return instance;
    }

    public boolean isReady() {
        return ready;
    }

    /** The stand-in has no recognition database to fetch, so preparing completes at once. */
    public void prepareDatabase(Context context, String databaseId, IDocumentReaderPrepareCompletion completion) {
        completion.onPrepareProgressChanged(100);
        completion.onPrepareCompleted(true, null);
    }

    /** No licence is accepted: the reader stays not ready. */
    public void initializeReader(Context context, DocReaderConfig config, IDocumentReaderInitCompletion completion) {
        ready = false;
        String reason = config.getLicense() == null || config.getLicense().length == 0
                ? "no licence given" : "licence refused";
        completion.onInitCompleted(false, new DocumentReaderException(reason));
    }

    public ProcessParam processParams() {
        return processParams;
    }

    public void showScanner(Context context, IDocumentReaderCompletion completion) {
        completion.onCompleted(ACTION_ERROR, null,
                new DocumentReaderException("document scanning is not available: the reader has no accepted licence"));
    }
}
