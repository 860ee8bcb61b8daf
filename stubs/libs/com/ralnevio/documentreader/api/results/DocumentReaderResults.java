// Stand-in for the document reader's scan results (a device SDK, not served here): the text fields read
// from a document, by field type, and the chip page. The stand-in never scans, so it makes none.
package com.ralnevio.documentreader.api.results;

import java.util.HashMap;
import java.util.Map;

public class DocumentReaderResults {

    public int chipPage;

    private final Map<Integer, String> textFields = new HashMap<>();

    public String getTextFieldValueByType(int fieldType) {
        return textFields.get(fieldType);
    }
}
