package net.wellenix.components.android.camerareader;

import android.hardware.Camera;

/**
 * Provide an opportunity to adjust parameters before camera starts.
 */
public interface ICameraCustomizer {
    /**
     * Called for customer action on camera setup event.
     * @param camera Camera instance.
     * @param previewWidth Preview width.
     * @param previewHeight Preview height.
     * @param displayRotation Display rotation from surface orientation.
     * @param settings Cameras settings that need to be adjusted.
     */
    public void onCameraSetup(Camera camera, int previewWidth, int previewHeight, int displayRotation, CameraSettings settings);
}
