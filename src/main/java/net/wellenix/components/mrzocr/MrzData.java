/*
 * Holds one processImage result: the MRZ layout type and an array of fields. Each field carries
 * its kind, a validation status, text, a confidence and its symbols. Each symbol carries a row, a
 * position, a byte value, a confidence and two corner points.
 */
package net.wellenix.components.mrzocr;

@SuppressWarnings("WeakerAccess")
public class MrzData {
    public enum EMrzType {
        Empty,
        Undefined,
        TD1,
        TD2,
        TD3
    }

    public enum EFieldType {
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

    public enum EFieldStatus {
        Valid,
        InvalidCS,
        InvalidFormat
    }

    public static class Symbol {
        public int row;
        public int pos;
        public byte value;
        public float confidence;
        public float x1;
        public float y1;
        public float x2;
        public float y2;
    };

    public static class Field {
        public EFieldType fieldType;
        public EFieldStatus fieldStatus;
        public String text;
        public float confidence;
        public Symbol[] symbols;
    };

    /**
     * Starts as Empty, and fields starts null, so callers must check fields before iterating.
     */
    public EMrzType type = EMrzType.Empty;
    public Field[] fields;
}
