/*
 * Checked exception declared by the reader's constructor, key setup and image processing,
 * optionally carrying an underlying cause.
 */
package net.wellenix.components.mrzocr;

@SuppressWarnings("WeakerAccess")
public class DocumentReaderException extends Exception {
    public DocumentReaderException(String message) {
        super(message);
    }

    public DocumentReaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
