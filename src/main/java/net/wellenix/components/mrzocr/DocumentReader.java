/*
 * Wraps a native MRZ OCR engine from the mrzocr_jni library. The constructor copies a bundled
 * model into app storage and creates a native instance, whose handle all later calls share through
 * an AtomicLong. setupKey and processImage pass that handle to native code, and both throw
 * IllegalStateException after close. close zeroes the handle and destroys the native instance
 * once; finalize also calls it.
 */
package net.wellenix.components.mrzocr;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("WeakerAccess")
public class DocumentReader {
    public enum EImageFormat {
        GRAY,
        RGB,
        BGR,
        RGBA,
        BGRA
    }

    static {
        // Runs when the class is first initialized; if the library can't be loaded, an
        // UnsatisfiedLinkError is thrown and no reader can be built.
        System.loadLibrary("mrzocr_jni");
    }

    private static final long _INVALID_HANDLE = 0;

    /**
     * Zero means closed; getAndSet in close lets only one caller obtain a live handle to destroy,
     * even if close and finalize overlap.
     */
    private AtomicLong _handle = new AtomicLong(_INVALID_HANDLE);

    private final Context _context;

    public DocumentReader(Context context) throws DocumentReaderException {
        if (context == null)
            throw new NullPointerException("'context' parameter can't be null.");

        _context = context;

        String modelPath = copyDataFromAsset(context, "a37bff58-1882-4156-bca2-9687927d8966.m");

        // A DocumentReaderException from native creation propagates out of the constructor, and
        // the handle stays zero.
        long handle = createNativeInstance(modelPath);
        _handle.set(handle);
    }

    /**
     * Copies an asset into private storage once and returns the copy's path. An I/O error is
     * printed and the partial copy is deleted, so the returned path can point to a missing file,
     * which a later call copies again.
     */
    private static String copyDataFromAsset(Context context, String dataName)
    {
        File dataRoot = new File(context.getFilesDir(), "net_wellenix_components_mrzocr");

        if (!dataRoot.exists())
            dataRoot.mkdirs();

        File output = new File(dataRoot, dataName);

        // An existing file is reused as is, so only a missing file is copied from the assets.
        if (!output.exists()) {
            InputStream input = null;
            OutputStream out = null;
            try {
                input = context.getAssets().open(dataName);
                out = new FileOutputStream(output);

                byte[] buffer = new byte[1024];

                int bytes = 0;
                // Copies in 1 KB chunks until read reports end of stream with -1.
                while ((bytes = input.read(buffer)) != -1) {
                    out.write(buffer, 0, bytes);
                }

                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
                output.delete();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return output.getAbsolutePath();
    }

    private native long createNativeInstance(String modelPath)
            throws DocumentReaderException;

    private native void destroyNativeInstance(long handle);

    private native MrzData nativeProcessImage(
            long handle, byte[] image,
            int width, int height, int stride, EImageFormat imageFormat,
            float roiX, float roiY, float roiW, float roiH)
            throws DocumentReaderException;

    public static native int nativeGetMajorVersion();
    public static native int nativeGetMinorVersion();
    public static native int nativeGetBuildVersion();

    /**
     * Formats with Locale.US so the numbers always use ASCII digits whatever the device locale.
     */
    public static String version()
    {
        return String.format(Locale.US, "%d.%d.%d",
                nativeGetMajorVersion(), nativeGetMinorVersion(), nativeGetBuildVersion());
    }

    private native void nativeSetupKey(long handle, byte[] key)
            throws DocumentReaderException;

    /**
     * Safe to call repeatedly: later calls see zero and do nothing. Any error from native
     * destruction is printed and swallowed.
     */
    public void close() {
        long handle = _handle.getAndSet(_INVALID_HANDLE);
        if (handle != _INVALID_HANDLE) {
            try {
                destroyNativeInstance(handle);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Releases the native instance if the owner never called close.
     */
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    /**
     * Throws IllegalStateException once the reader is closed; otherwise all arguments go straight
     * to native code.
     */
    public MrzData processImage(byte[] image, int width, int height, int stride, EImageFormat imageFormat, float roiX, float roiY, float roiW, float roiH) throws DocumentReaderException {
        long handle = _handle.get();
        if (handle == _INVALID_HANDLE)
            throw new IllegalStateException("Document reader is not initialized.");

        return nativeProcessImage(handle, image, width, height, stride, imageFormat, roiX, roiY, roiW, roiH);
    }

    /**
     * The null check comes before the handle check, so a null key throws NullPointerException even
     * on a closed reader.
     */
    public void setupKey(String key)
            throws DocumentReaderException {
        if (key == null)
            throw new NullPointerException("Parameter 'key' can't be null.");

        long handle = _handle.get();
        if (handle == _INVALID_HANDLE)
            throw new IllegalStateException("Document reader is not initialized.");

        byte[] keyData = null;
        try {
            keyData = Base64.decode(key, Base64.DEFAULT);
        }
        catch (IllegalArgumentException e) {
            throw new DocumentReaderException("Invalid license key.");
        }

        nativeSetupKey(handle, keyData);
    }

}
