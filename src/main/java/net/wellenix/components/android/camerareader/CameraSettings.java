package net.wellenix.components.android.camerareader;

/**
 * Simple set of settings that available to be adjusted.
 */
public class CameraSettings {
    /**
     * Camera picture orientation.
     */
    public int orientation = 0;
}
