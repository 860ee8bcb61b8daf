/*
 * Turns camera frames into MRZ results by passing each frame to a DocumentReader and returning
 * data only once several frames agree. decode first turns the frame's luma plane upright and sends
 * it, with the current crop rectangle, to processImage. It then narrows that crop toward the MRZ
 * lines it found, for use on the next frame. Each detection goes into a three-slot ring, which
 * _validateSamples checks. The crop rectangle, the ring and the rotation buffer are instance state
 * that every call shares, and no lock guards them.
 */
package net.wellenix.components.android.scanmrz;

import android.graphics.ImageFormat;

import net.wellenix.components.android.camerareader.Reader;
import net.wellenix.components.mrzocr.DocumentReader;
import net.wellenix.components.mrzocr.DocumentReaderException;
import net.wellenix.components.mrzocr.MrzData;

class MrzReader extends Reader<MrzData, MrzInfo> {

    /**
     * Holds the last three detections in circular order, and _sampleNum marks the most recent one.
     */
    private final MrzData[] _samples = new MrzData[3];
    private int _sampleNum = 0;
    /**
     * The crop sent to processImage starts as the whole frame, and _updateRect changes it after
     * each frame.
     */
    private float _x1 = 0.0f;
    private float _y1 = 0.0f;
    private float _x2 = 1.0f;
    private float _y2 = 1.0f;
    /**
     * This rotation buffer is reused across frames and grows only for a larger frame.
     */
    private byte[] _img = null;

    private final DocumentReader _reader;

    MrzReader(DocumentReader reader, IResultHandler<MrzData, MrzInfo> resultHandler) {
        super(resultHandler);
        _reader = reader;
    }

    @Override
    public void onStart() { }

    @Override
    public void onStop() {
        // Closes the DocumentReader passed to the constructor.
        _reader.close();
    }

    @Override
    protected Result<MrzData, MrzInfo> decode(byte[] img, int imgW, int imgH, int imgFormat, int rotation) {
        // Other formats return null. NV21 begins with a luma plane of imgW*imgH bytes. That plane
        // is all rotateImage copies, which is why the frame goes out as GRAY with a stride equal
        // to its width.
        if (imgFormat == ImageFormat.NV21) {
            MrzData mrzData;
            try {
                // Brings the rotation into 0-3 clockwise quarter turns. For example, -90 gives -1,
                // which becomes 3, and 450 gives 1.
                int quarterCWCount = (rotation / 90) % 4;
                if (quarterCWCount < 0) quarterCWCount += 4;

                img = rotateImage(img, imgW, imgH, quarterCWCount);
                // Odd quarter turns swap the dimensions, so width and height must match the
                // rotated buffer.
                if (quarterCWCount == 1 || quarterCWCount == 3) {
                    int tmp = imgW; imgW = imgH; imgH = tmp;
                }

                mrzData = _reader.processImage(
                        img, imgW, imgH, imgW,
                        DocumentReader.EImageFormat.GRAY,
                        _x1, _y1, _x2, _y2
                );
            } catch (DocumentReaderException ex) {
                // A failure is reported only through info.exception, and the crop and the samples
                // stay as they were.
                MrzInfo info = new MrzInfo();
                info.exception = ex;
                return new Result<>(null, info);
            }

            // This runs before the result check, so a null or Empty reading resets the crop to the
            // full frame for the next call.
            _updateRect(mrzData);

            MrzInfo info = new MrzInfo();
            info.x1 = _x1;
            info.y1 = _y1;
            info.x2 = _x2;
            info.y2 = _y2;

            MrzData result = null;
            if (mrzData != null && mrzData.fields.length > 0) {
                // Because of the pre-increment, the first detection lands in slot 1, then 2, then
                // 0, each overwriting the oldest. Frames with no detection write nothing, so the
                // three samples that agree need not come from consecutive frames.
                if (++_sampleNum >= _samples.length) _sampleNum = 0;
                _samples[_sampleNum] = mrzData;

                _updateMrzRegion(mrzData, info);

                info.isDetected = true;
                info.isRecognized = _validateSamples();
                if (info.isRecognized) result = mrzData;
            }

            return new Result<>(result, info);
        }

        return null;
    }

    /**
     * Example for one quarter turn on a 4x2 frame: the result is 2 wide, and its top-left pixel
     * comes from source column 0, row 1. The returned array is the shared buffer, which the next
     * call overwrites.
     */
    private byte[] rotateImage(byte[] data, int imageWidth, int imageHeight, int rotations) {
        int imageArea = imageWidth * imageHeight;
        if (imageArea == 0) return data;
        if (_img == null || _img.length < imageArea) {
            _img = new byte[imageArea];
        }

        switch (rotations) {
            case 1: // 90 deg CW
                for (int x = 0; x < imageWidth; x++) {
                    for (int y = 0; y < imageHeight; y++) {
                        _img[y + x * imageHeight] = data[x + (imageHeight - y - 1) * imageWidth];
                    }
                }
                break;
            case 2: // 180 deg CW
                for (int i = 0, j = imageArea - 1; i < imageArea; ++i, --j) {
                    _img[j] = data[i];
                }
                break;
            case 3: // 270 deg CW
                for (int x = 0; x < imageWidth; x++) {
                    for (int y = 0; y < imageHeight; y++) {
                        _img[y + x * imageHeight] = data[(imageWidth - x - 1) + y * imageWidth];
                    }
                }
                break;
            case 0:
                System.arraycopy(data, 0, _img, 0, imageArea);
                break;
        }

        return _img;
    }

    /**
     * Pads the bounding box of all Line1-Line3 symbols by 0.1, clamps it to 0..1 and averages it
     * with the previous crop. Example: a previous crop of 0,0,1,1 and symbols spanning x 0.2-0.8
     * and y 0.6-0.8 give 0.1,0.5,0.9,0.9, so the new crop is 0.05,0.25,0.95,0.95.
     */
    private void _updateRect(MrzData findData) {
        if (findData == null || findData.type == MrzData.EMrzType.Empty) {
            _x1 = 0.0f;
            _y1 = 0.0f;
            _x2 = 1.0f;
            _y2 = 1.0f;
            return;
        }

        float minX = 1.0f;
        float minY = 1.0f;
        float maxX = 0.0f;
        float maxY = 0.0f;
        for (MrzData.Field f : findData.fields) {
            if (f.fieldType == MrzData.EFieldType.Line1 || f.fieldType == MrzData.EFieldType.Line2 || f.fieldType == MrzData.EFieldType.Line3) {
                for (MrzData.Symbol s : f.symbols) {
                    if (s.x1 < minX) minX = s.x1;
                    if (s.x2 > maxX) maxX = s.x2;
                    if (s.y1 < minY) minY = s.y1;
                    if (s.y2 > maxY) maxY = s.y2;
                }
            }
        }

        float newX1 = minX - 0.1f;
        float newY1 = minY - 0.1f;
        float newX2 = maxX + 0.1f;
        float newY2 = maxY + 0.1f;

        newX1 = (newX1 > 1.0f) ? 1.0f : (newX1 < 0.0f ? 0.0f : newX1);
        newY1 = (newY1 > 1.0f) ? 1.0f : (newY1 < 0.0f ? 0.0f : newY1);
        newX2 = (newX2 > 1.0f) ? 1.0f : (newX2 < 0.0f ? 0.0f : newX2);
        newY2 = (newY2 > 1.0f) ? 1.0f : (newY2 < 0.0f ? 0.0f : newY2);

        // This also handles the case of no line symbols: minX stays 1 and maxX stays 0, so the
        // padded 0.9 and 0.1 fail here and the full frame is used.
        if (newX2 <= newX1 || newY2 <= newY1) {
            newX1 = 0.0f;
            newY1 = 0.0f;
            newX2 = 1.0f;
            newY2 = 1.0f;
        }

        // Only medium update
        _x1 = (_x1 + newX1) / 2.0f;
        _y1 = (_y1 + newY1) / 2.0f;
        _x2 = (_x2 + newX2) / 2.0f;
        _y2 = (_y2 + newY2) / 2.0f;
    }

    /**
     * Checks adjacent slot pairs, so it returns true only when all three slots are filled and
     * share type, field count and texts.
     */
    private boolean _validateSamples() {
        for (int i = 1; i < _samples.length; i++) {
            MrzData sp = _samples[i - 1];
            MrzData sc = _samples[i];
            if (sp == null || sc == null) return false; // At least one invalid sample
            if (sp.type != sc.type) return false; // All samples must have same MRZ type
            if (sp.fields.length != sc.fields.length) return false; // All samples must have equal fields count

            // Compare all fields if field type is same
            for (MrzData.Field fp : sp.fields) {
                // Each field is compared with the first field of the same type in the next sample.
                // A type missing there is not checked.
                for (MrzData.Field fc : sc.fields) {
                    if (fp.fieldType == fc.fieldType) {
                        if (!fp.text.equals(fc.text)) return false;
                        break;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Takes the corners from the end symbols of the first and last lines that have symbols. It
     * widens them 5% along each line and extends each side 35% of its length past both ends, then
     * clamps. Example: a left side from y 0.6 to 0.8 becomes 0.53 to 0.87.
     */
    private void _updateMrzRegion(MrzData data, MrzInfo result) {
        MrzData.Field fieldL1 = null;
        MrzData.Field fieldL2 = null;
        MrzData.Field fieldL3 = null;
        for (MrzData.Field f : data.fields) {
            if (f.fieldType == MrzData.EFieldType.Line1 && f.symbols.length > 0) fieldL1 = f;
            else if (f.fieldType == MrzData.EFieldType.Line2 && f.symbols.length > 0) fieldL2 = f;
            else if (f.fieldType == MrzData.EFieldType.Line3 && f.symbols.length > 0) fieldL3 = f;
        }

        MrzData.Field fieldFirst = (fieldL1 != null ? fieldL1 : (fieldL2 != null ? fieldL2 : fieldL3));
        MrzData.Field fieldLast = (fieldL3 != null ? fieldL3 : (fieldL2 != null ? fieldL2 : fieldL1));
        // fieldLast is null exactly when fieldFirst is null, so this check covers both, and the
        // region keeps MrzInfo's defaults.
        if (fieldFirst == null) return;

        float x1 = fieldFirst.symbols[0].x1;
        float y1 = fieldFirst.symbols[0].y1;
        float x2 = fieldFirst.symbols[fieldFirst.symbols.length - 1].x2;
        float y2 = fieldFirst.symbols[fieldFirst.symbols.length - 1].y1;
        float x3 = fieldLast.symbols[fieldLast.symbols.length - 1].x2;
        float y3 = fieldLast.symbols[fieldLast.symbols.length - 1].y2;
        float x4 = fieldLast.symbols[0].x1;
        float y4 = fieldLast.symbols[0].y2;

        float voff2 = (x2 - x1) * 0.05f;
        float voff3 = (y2 - y1) * 0.05f;
        float nx1 = x1 - voff2;
        float ny1 = y1 - voff3;
        float nx2 = x2 + voff2;
        float ny2 = y2 + voff3;

        float voff3_l5 = (x3 - x4) * 0.05f;
        float voff4_l5 = (y3 - y4) * 0.05f;
        float nx4 = x4 - voff3_l5;
        float ny4 = y4 - voff4_l5;
        float nx3 = x3 + voff3_l5;
        float ny3 = y3 + voff4_l5;

        float voff4 = (nx4 - nx1) * 0.35f;
        float voff5 = (ny4 - ny1) * 0.35f;

        nx1 = nx1 - voff4;
        ny1 = ny1 - voff5;
        nx4 = nx4 + voff4;
        ny4 = ny4 + voff5;

        float voff5_l5 = (nx3 - nx2) * 0.35f;
        float voff6_l5 = (ny3 - ny2) * 0.35f;
        nx2 = nx2 - voff5_l5;
        ny2 = ny2 - voff6_l5;
        nx3 = nx3 + voff5_l5;
        ny3 = ny3 + voff6_l5;

        // Upper
        nx1 = (nx1 > 1.0f) ? 1.0f : (nx1 < 0.0f ? 0.0f : nx1);
        ny1 = (ny1 > 1.0f) ? 1.0f : (ny1 < 0.0f ? 0.0f : ny1);
        nx2 = (nx2 > 1.0f) ? 1.0f : (nx2 < 0.0f ? 0.0f : nx2);
        ny2 = (ny2 > 1.0f) ? 1.0f : (ny2 < 0.0f ? 0.0f : ny2);
        result.mrz_region_x1 = nx1;
        result.mrz_region_y1 = ny1;
        result.mrz_region_x2 = nx2;
        result.mrz_region_y2 = ny2;

        // Down
        nx3 = (nx3 > 1.0f) ? 1.0f : (nx3 < 0.0f ? 0.0f : nx3);
        ny3 = (ny3 > 1.0f) ? 1.0f : (ny3 < 0.0f ? 0.0f : ny3);
        nx4 = (nx4 > 1.0f) ? 1.0f : (nx4 < 0.0f ? 0.0f : nx4);
        ny4 = (ny4 > 1.0f) ? 1.0f : (ny4 < 0.0f ? 0.0f : ny4);
        result.mrz_region_x3 = nx3;
        result.mrz_region_y3 = ny3;
        result.mrz_region_x4 = nx4;
        result.mrz_region_y4 = ny4;
    }
}
