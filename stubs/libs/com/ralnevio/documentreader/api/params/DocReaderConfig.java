// Stand-in for the document reader's DocReaderConfig (a device SDK, not served here): the licence the
// reader is initialised with and whether it may update it.
package com.ralnevio.documentreader.api.params;

public class DocReaderConfig {

    private final byte[] license;
    private boolean licenseUpdate;

    public DocReaderConfig(byte[] license) {
        this.license = license;
    }

    public void setLicenseUpdate(boolean licenseUpdate) {
        this.licenseUpdate = licenseUpdate;
    }

    public byte[] getLicense() {
        return license;
    }
}
