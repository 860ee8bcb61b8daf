/*
 * Holds the outcome of one frame for MrzReader: any reader exception, the detected and recognized
 * flags, the crop rectangle that was used, and the MRZ outline as four corners.
 */
package net.wellenix.components.android.scanmrz;

import net.wellenix.components.mrzocr.DocumentReaderException;

public class MrzInfo {
    public DocumentReaderException exception = null;

    public boolean isDetected = false;
    public boolean isRecognized = false;

    // Crop region of image used for detection
    public float x1 = 0.0f;
    public float y1 = 0.0f;
    public float x2 = 1.0f;
    public float y2 = 1.0f;

    // MRZ region if detected
    public float mrz_region_x1 = 0.0f;
    public float mrz_region_y1 = 0.0f;
    public float mrz_region_x2 = 1.0f;
    public float mrz_region_y2 = 0.0f;
    public float mrz_region_x3 = 1.0f;
    public float mrz_region_y3 = 1.0f;
    public float mrz_region_x4 = 0.0f;
    public float mrz_region_y4 = 1.0f;
}
