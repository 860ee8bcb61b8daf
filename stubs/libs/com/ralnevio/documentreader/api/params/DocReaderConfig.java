// Stand-in for the document reader's DocReaderConfig (a device SDK, not served here): the licence the
// reader is initialised with. Whether the reader may update it is taken and not kept, as the stand-in
// refuses every licence.
package com.ralnevio.documentreader.api.params;

public class DocReaderConfig {

    private final byte[] license;

    public DocReaderConfig(byte[] license) {
        this.license = license;
    }

    public void setLicenseUpdate(boolean licenseUpdate) {
    }

    public byte[] getLicense() {
        return license;
    }
}
