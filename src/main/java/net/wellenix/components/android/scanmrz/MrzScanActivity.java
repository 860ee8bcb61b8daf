package net.wellenix.components.android.scanmrz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import net.wellenix.components.android.camerareader.Reader;
import net.wellenix.components.android.camerareader.Recognizer;
import net.wellenix.components.android.camerareader.ScanActivity;
import net.wellenix.components.mrzocr.DocumentReader;
import net.wellenix.components.mrzocr.DocumentReaderException;
import net.wellenix.components.mrzocr.MrzData;

/**
 * Base activity for scanning MRZ documents.<br/>
 * Handles lifecycle and triggers methods on event occurring.<br/>
 * Activity can be finished with result or without using appropriate handler methods.<br/>
 * To finish scanning with chosen results use {@link #finish(MRZData)} with result passed in.<br/>
 * Call {@link #finish(MRZData)} with null MRZData to finish activity without results.<br/>
 * At activity finishing data returns using activity result key {@link #DOCUMENT_DATA}.
 */
public class MrzScanActivity extends ScanActivity {
    /**
     * Result code that is returned with an ERROR_DESCRIPTION extra when the reader cannot be set
     * up or fails on a frame.
     */
    public static final int ERROR_RECOGNITION = 6;

    public static final String EXTRA_LICENSE_KEY = "license_key";
    public static final String ERROR_DESCRIPTION = "error_description";
    public static final String DOCUMENT_DATA = "data";

    private MrzViewFinder _viewFinder;

    private String _license_key = "";
    /**
     * Starts at creation time, so no autofocus is triggered in the first 1.5 s.
     */
    private long _last_focus = System.currentTimeMillis();
    private int _empty_recognitions = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            String licenseKey = intent.getStringExtra(EXTRA_LICENSE_KEY);
            if (licenseKey != null) _license_key = licenseKey;
        }
    }

    @Override
    protected View getViewFinder(final LayoutInflater inflater) {
        _viewFinder = new MrzViewFinder(inflater.getContext());

        return _viewFinder;
    }

    @Override
    protected void setupRecognizer(Recognizer recognizer) {
        super.setupRecognizer(recognizer);
        DocumentReader docReader;
        try {
            docReader = new DocumentReader(getApplicationContext());
            // An empty key is passed when the intent has no extra.
            docReader.setupKey(_license_key);
        } catch (DocumentReaderException ex) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(ERROR_DESCRIPTION, ex.getMessage());
            // Any setup failure ends the activity before a reader is added.
            setResult(ERROR_RECOGNITION, resultIntent);
            finish();
            return;
        }

        onDocumentReaderCreated(docReader);
        recognizer.addReader(new MrzReader(docReader, new Reader.IResultHandler<MrzData, MrzInfo>() {
            @Override
            public void onResult(MrzData data) {
                // A recognized frame resets the counter that triggers autofocus.
                _empty_recognitions = 0;
                MrzScanActivity.this.onData(new MRZData(data));
            }

            @Override
            public void onInfo(MrzInfo info) {
                // This does not return, so the view finder is still updated after finish() is
                // requested.
                if (info.exception != null) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(ERROR_DESCRIPTION, info.exception.getMessage());
                    setResult(ERROR_RECOGNITION, resultIntent);
                    finish();
                }
                if (_viewFinder != null) {
                    _viewFinder.setBarcodeInfo(info);
                }
            }
        }));
    }

    @Override
    protected void onRecognitionComplete() {
        super.onRecognitionComplete();

        // Use autofocus only if nothing detected
        ++_empty_recognitions;
        long ts = System.currentTimeMillis();
        long dist = ts - _last_focus;
        // Needs more than 6 passes since the last reset and at least 1.5 s since the last focus.
        if (_empty_recognitions > 6 && dist > 1500) {
            _last_focus = ts;
            makeFocus();
            _empty_recognitions = 0;
        }
    }

    /**
     * Method triggered on MRZ data decoding.
     * ScanActivity can be finished here with data received or just ignore it
     *
     * @see #finish(MRZData)
     * @param data MRZ data received
     */
    protected void onData(MRZData data) {
        finish(data);
    }

    /**
     * Finish activity with provided MRZData.<br/>
     * Note that MRZData can be null here.
     * @param data data to return with activity result
     */
    protected void finish(MRZData data) {
        if (data != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(DOCUMENT_DATA, data);
            setResult(RESULT_OK, resultIntent);
        } else {
            // A null result still reports RESULT_OK, only without the DOCUMENT_DATA extra.
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Do some initialization on DocumentReader instance
     *
     * @param documentReader recently created DocumentReader instance
     */
    @SuppressWarnings("unused")
    protected void onDocumentReaderCreated(DocumentReader documentReader) {

    }

    /**
     * Document's MRZ data class.
     * Return by {@link #DOCUMENT_DATA} key
     * from activity on sucess.
     */
    public static final class MRZData implements Parcelable {
        public final MRZType type;
        public final Map<MRZFieldType, MRZField> fields = new HashMap<>();

        private MRZData(MrzData data) {
            switch (data.type) {
                case Empty:
                    type = MRZType.Empty;
                    break;
                case TD1:
                    type = MRZType.TD1;
                    break;
                case TD2:
                    type = MRZType.TD2;
                    break;
                case TD3:
                    type = MRZType.TD3;
                    break;
                default:
                    type = MRZType.Undefined;
                    break;
            }

            for (MrzData.Field f : data.fields) {
                MRZField field = new MRZField(f);
                // The map is keyed by type, so a later field of the same type replaces the earlier
                // one.
                fields.put(field.type, field);
            }
        }

        protected MRZData(final Parcel in) {
            // Serialized by ordinal, so reordering MRZType breaks parcels written by other builds.
            type = MRZType.values()[in.readInt()];
            final MRZField[] mrzFields = in.createTypedArray(MRZField.CREATOR);
            if (mrzFields != null) {
                for (MRZField f : mrzFields) {
                    fields.put(f.type, f);
                }
            }
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(type.ordinal());
            // The map order is not fixed; reading back rebuilds the map by type, so order does not
            // matter.
            dest.writeTypedArray(fields.values().toArray(new MRZField[0]), flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MRZData> CREATOR = new Creator<MRZData>() {
            @Override
            public MRZData createFromParcel(final Parcel in) {
                return new MRZData(in);
            }

            @Override
            public MRZData[] newArray(final int size) {
                return new MRZData[size];
            }
        };
    }

    /**
     * Represents the MRZ field.<br/>
     * Each field consists of its type, status, confidence, and parsed value.
     */
    public static final class MRZField implements Parcelable {
        /** Field type */
        public final MRZFieldType type;
        /** Field's value */
        public final String value;
        /** Value recognition confidence */
        public final float confidence;
        /** Field's value status */
        public final MRZFieldStatus status;

        private MRZField(MrzData.Field field) {
            value = field.text;
            confidence = field.confidence;

            switch (field.fieldType) {
                case DocumentType:
                    type = MRZFieldType.DocumentType;
                    break;
                case FullName:
                    type = MRZFieldType.FullName;
                    break;
                case LastName:
                    type = MRZFieldType.LastName;
                    break;
                case FirstName:
                    type = MRZFieldType.FirstName;
                    break;
                case Dob:
                    type = MRZFieldType.Dob;
                    break;
                case Exp:
                    type = MRZFieldType.Exp;
                    break;
                case DocumentNumber:
                    type = MRZFieldType.DocumentNumber;
                    break;
                case Gender:
                    type = MRZFieldType.Gender;
                    break;
                case IssuingState:
                    type = MRZFieldType.IssuingState;
                    break;
                case Nationality:
                    type = MRZFieldType.Nationality;
                    break;
                case Line1:
                    type = MRZFieldType.Line1;
                    break;
                case Line2:
                    type = MRZFieldType.Line2;
                    break;
                case Line3:
                    type = MRZFieldType.Line3;
                    break;
                default:
                    // Unmapped library field types are reported as Line1 and may overwrite the
                    // real Line1 in the map.
                    type = MRZFieldType.Line1;
                    break;
            }

            switch (field.fieldStatus) {
                case Valid:
                    status = MRZFieldStatus.Valid;
                    break;
                case InvalidCS:
                    status = MRZFieldStatus.InvalidCS;
                    break;
                case InvalidFormat:
                    status = MRZFieldStatus.InvalidFormat;
                    break;
                default:
                    // Unknown statuses are reported as InvalidFormat.
                    status = MRZFieldStatus.InvalidFormat;
                    break;
            }
        }

        protected MRZField(final Parcel in) {
            // Reads must stay in the same order as writeToParcel: type, status, value, confidence.
            type = MRZFieldType.values()[in.readInt()];
            status = MRZFieldStatus.values()[in.readInt()];
            String v = in.readString();
            // A null string in the parcel becomes an empty value.
            value = v == null ? "" : v;
            confidence = in.readFloat();
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(type.ordinal());
            dest.writeInt(status.ordinal());
            dest.writeString(value);
            dest.writeFloat(confidence);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MRZField> CREATOR = new Creator<MRZField>() {
            @Override
            public MRZField createFromParcel(final Parcel in) {
                return new MRZField(in);
            }

            @Override
            public MRZField[] newArray(final int size) {
                return new MRZField[size];
            }
        };
    }

    /**
     * An enum that represents MRZ document format
     */
    public enum MRZType {
        /** No data recognized */
        Empty,
        /** Undefined document */
        Undefined,
        /** ICAO document type 1 (3 lines) */
        TD1,
        /** ICAO document type 2 (2 lines) */
        TD2,
        /** ICAO document type 3 (2 lines) */
        TD3
    }

    /**
     * An enum that represents status of each {@link MRZField}.<br/>
     * Status means that some errors happened in reading or parsing data based on MRZ format.
     */
    public enum MRZFieldStatus {
        /** The value is read and parsed successfully */
        Valid,
        /** Line checksum invalid */
        InvalidCS,
        /** Field format is not valid */
        InvalidFormat
    }

    /**
     * An enum of available field types.
     */
    public enum MRZFieldType {
        /**
         * Ordinals are written to parcels; append new constants only at the end.
         */
        DocumentType,
        FullName,
        LastName,
        FirstName,
        Dob,
        Exp,
        DocumentNumber,
        Gender,
        IssuingState,
        Nationality,
        Line1,
        Line2,
        Line3
    }
}
