package net.wellenix.components.android.camerareader;

/**
 * Readers are driven from the recognizer thread; onStart and onStop bracket all decodeImage calls
 * on that thread.
 */
public interface IReader {
    void onStart();
    void onStop();

    /**
     * Decode and recognize YUV image data.
     *
     * @param bp Byte data array.
     * @param width Image width.
     * @param height Image height.
     * @param format Android image format.
     * @param orientation Image orientation.
     * @return return true if frame was decoded and processed, otherwise returns false when it can't be recognized.
     */
    boolean decodeImage(byte[] bp, int width, int height, int format, int orientation);
}
