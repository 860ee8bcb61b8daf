/*
 * Returns a fixed version string for this view package, apart from the native library's own
 * version.
 */
package net.wellenix.components.android.scanmrz;

public class Version {
    public static String getVersion() {
        return "1.2.0";
    }
}
