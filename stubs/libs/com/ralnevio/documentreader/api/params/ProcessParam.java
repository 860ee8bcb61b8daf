// Stand-in for the document reader's processing parameters (a device SDK, not served here): the scan
// scenario and the date format of the results.
package com.ralnevio.documentreader.api.params;

public class ProcessParam {

    public String scenario;
    public String dateFormat;
}
