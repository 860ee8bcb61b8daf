/*
 * Runs a full-screen barcode-style scan screen on the legacy Camera API. Each onResume builds and
 * starts a Recognizer, checks that a camera exists, and adds a _CameraPreview with an optional
 * overlay on top. It then opens the chosen camera and routes its preview frames into
 * Recognizer.decode. Frames use a single re-queued buffer: when the recognizer reports completion,
 * the same byte array is handed back to the camera through capturePreview so the next frame can be
 * delivered. onPause undoes everything in reverse, and the protected hooks let subclasses pick the
 * camera, customise it, add an overlay, configure the recognizer and return a result.
 */
package net.wellenix.components.android.camerareader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class ScanActivity extends FragmentActivity
{
    /**
     * Result codes handed to setResult before finish; codes 2 to 4 each name the step of onResume
     * or setCamera that failed.
     */
    public static final int RESULT_OK                        = -1;
    public static final int RESULT_FIRST_USER                = 5;
    public static final int ERROR_CAMERA_NOT_AVAILABLE       = 2;
    public static final int ERROR_INVALID_CAMERA_NUMBER      = 3;
    public static final int ERROR_INVALID_CAMERA_ACCESS      = 4;
    /**
     * Same key for the launching intent's extra and the saved-instance bundle.
     */
    public static final String EXTRA_FLASH_STATE = "flash_state";

    /**
     * Any display change, such as a rotation, recreates the activity so that orientation, preview
     * size and layout are all recomputed from scratch. Registered at the end of onResume and
     * unregistered first thing in onPause.
     */
    private DisplayManager.DisplayListener _displayListener = new DisplayManager.DisplayListener()
    {
        @Override
        public void onDisplayAdded(int displayId)
        {

        }

        @Override
        public void onDisplayRemoved(int displayId)
        {

        }

        @Override
        public void onDisplayChanged(int displayId)
        {
            recreate();
        }
    };

    /**
     * Owned by the activity: opened in setCamera, and released either there (on a camera switch)
     * or in onPause.
     */
    private Camera _camera = null;
    private FrameLayout _ly_main = null;
    /**
     * Preview, overlay and recognizer exist only between onResume and onPause; each is rebuilt on
     * every resume.
     */
    private _CameraPreview _preview = null;
    private View _viewfinder = null;
    private Recognizer _recognizer = null;
    /**
     * Wanted torch state, kept even while no camera is open so that setCamera can reapply it to
     * the next camera.
     */
    private boolean _flash_state = false;

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ScanActivity.EXTRA_FLASH_STATE, _flash_state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent != null)
        {
            _flash_state = intent.getBooleanExtra(EXTRA_FLASH_STATE, false);
        }
        // Read after the intent extra, so a saved state overrides the value the activity was
        // launched with.
        if (savedInstanceState != null)
        {
            _flash_state = savedInstanceState.getBoolean(EXTRA_FLASH_STATE);
        }
        // Window features must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        _ly_main = new FrameLayout(this);
        final FrameLayout.LayoutParams mainparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        _ly_main.setLayoutParams(mainparams);
        _ly_main.setBackgroundColor(Color.BLACK);
        setContentView(_ly_main);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A new recognizer is needed on each resume because onPause stops and drops the old one.
        // On completion the decoded frame's array is returned to the camera as the next callback
        // buffer, unless the activity is finishing or the preview is gone.
        _recognizer = new Recognizer(new Recognizer.ICompleteListener()
        {
            @Override
            public void onComplete(byte[] preview)
            {
                onRecognitionComplete();
                if (_preview != null && !isFinishing())
                    _preview.capturePreview(preview);
            }
        });
        // The subclass hook runs before start so the recognizer is configured before it receives
        // any frame.
        setupRecognizer(_recognizer);
        _recognizer.start();
        // The recognizer is already running here; on these early exits finish leads to onPause,
        // which stops it.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)
                && !getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT))
        {
            setResult(ERROR_CAMERA_NOT_AVAILABLE);
            finish();
            return;
        }
        final int camera_count = Camera.getNumberOfCameras();
        if (camera_count <= 0)
        {
            setResult(ERROR_CAMERA_NOT_AVAILABLE);
            finish();
            return;
        }
        // Subclasses must return an index below camera_count; larger values end the activity with
        // ERROR_INVALID_CAMERA_NUMBER.
        final int camera_n = selectCamera(camera_count);
        if (camera_n >= camera_count)
        {
            setResult(ERROR_INVALID_CAMERA_NUMBER);
            finish();
            return;
        }
        final ViewGroup.LayoutParams preview_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The preview must exist before setCamera, which attaches the camera to it. The viewfinder
        // is added afterwards so it draws on top.
        _preview = new _CameraPreview(this);
        _ly_main.addView(_preview, preview_params);
        _viewfinder = getViewFinder(getLayoutInflater());
        if (_viewfinder != null)
        {
            final ViewGroup.LayoutParams vf_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            _ly_main.addView(_viewfinder, vf_params);
        }
        // No return follows, so the display listener is still registered and is removed again by
        // the onPause that finish triggers.
        if (!setCamera(camera_n))
        {
            setResult(ERROR_INVALID_CAMERA_ACCESS);
            finish();
        }
        final DisplayManager dm = (DisplayManager)getSystemService(DISPLAY_SERVICE);
        dm.registerDisplayListener(_displayListener, null);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        DisplayManager dm = (DisplayManager)getSystemService(DISPLAY_SERVICE);
        dm.unregisterDisplayListener(_displayListener);
        // The preview is detached first so autofocus is cancelled and the preview stopped while
        // the camera is still valid, then the camera is released.
        if (_camera != null)
        {
            if (_preview != null)
                _preview.detachCamera();
            _releaseCamera(_camera);
            _camera = null;
        }
        if (_recognizer != null)
        {
            _recognizer.stop();
            _recognizer = null;
        }
        if (_preview != null)
        {
            _ly_main.removeView(_preview);
            _preview = null;
        }
        if (_viewfinder != null)
        {
            _ly_main.removeView(_viewfinder);
            _viewfinder = null;
        }
    }

    /**
     * Switches to camera camera_n at any time after onResume has created _preview; any open camera
     * is detached and released first. Returns false only when opening fails. Attaching only stores
     * the camera and requests a layout; orientation, preview size and the start of the preview
     * happen later in _CameraPreview.onLayout.
     */
    public boolean setCamera(int camera_n)
    {
        if (_camera != null)
        {
            _preview.detachCamera();
            _releaseCamera(_camera);
            _camera = null;
        }
        final Camera camera = _openCamera(camera_n);
        if (camera == null)
            return false;
        _camera = camera;
        // Reapplies the stored torch state to the newly opened camera.
        setFlashState(_flash_state);
        _preview.attachCamera(_camera, customizeCamera(_camera, camera_n), new Camera.PreviewCallback()
        {
            @Override
            public void onPreviewFrame(final byte[] bytes, final Camera camera)
            {
                // Size and format are read from the camera on every frame because onLayout may
                // have changed them. Orientation comes from the last layout, or 0 if the preview
                // has already been removed.
                if (_recognizer != null && camera != null)
                {
                    final Camera.Parameters params = camera.getParameters();
                    final Camera.Size ps = params.getPreviewSize();
                    final int format = params.getPreviewFormat();
                    _recognizer.decode(bytes, ps.width, ps.height, format,
                            _preview != null ? _preview.settings.orientation : 0);
                }
            }
        });
        return true;
    }

    /**
     * Always records the wanted state, but applies it only when a camera is open and reports
     * support for torch or off mode; otherwise it silently does nothing.
     */
    public void setFlashState(boolean toggle)
    {
        _flash_state = toggle;
        if (_camera == null)
            return;
        final Camera.Parameters params = _camera.getParameters();
        if (params == null)
            return;
        final List<String> modes = params.getSupportedFlashModes();
        if (modes == null)
            return;
        if (toggle)
        {
            if (modes.contains(Camera.Parameters.FLASH_MODE_TORCH))
            {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                _camera.setParameters(params);
            }
        }
        else
        {
            if (modes.contains(Camera.Parameters.FLASH_MODE_OFF))
            {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                _camera.setParameters(params);
            }
        }
    }

    public boolean getFlashState()
    {
        return _flash_state;
    }

    /**
     * Has an effect only while a preview is running in auto focus mode (see
     * _CameraPreview.makeFocus).
     */
    public void makeFocus()
    {
        if (_preview != null)
            _preview.makeFocus();
    }

    /**
     * Default picks camera index 0. Overrides receive the camera count and must return an index
     * below it.
     */
    protected int selectCamera(int camera_count)
    {
        return 0;
    }

    /**
     * Reads the display rotation and the camera's facing and sensor angle once, when the camera is
     * attached.
     */
    protected ICameraCustomizer customizeCamera(final Camera camera, final int camera_n)
    { // Returns default customizer.
        final Display display = getWindowManager().getDefaultDisplay();
        final Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(camera_n, info);
        return new DefaultCustomizer(display, info);
    }

    /**
     * Returning null means no overlay is added above the preview.
     */
    protected View getViewFinder(final LayoutInflater inflater)
    {
        return null;
    }

    protected void setupRecognizer(final Recognizer recognizer)
    {

    }

    protected void onRecognitionComplete()
    {

    }

    /**
     * Ends the scan successfully with data as a single Parcelable extra stored under key.
     */
    protected void finish(final String key, final Parcelable data)
    {
        final Intent data_intent = new Intent();
        data_intent.putExtra(key, data);
        setResult(RESULT_OK, data_intent);
        finish();
    }

    /**
     * Any exception from Camera.open is logged and turned into null, which setCamera reports as
     * failure.
     */
    private static Camera _openCamera(int n)
    {
        try
        {
            return Camera.open(n);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Release errors are logged and swallowed so teardown in onPause continues.
     */
    private static void _releaseCamera(Camera camera)
    {
        if (camera != null)
            try
            {
                camera.release();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    /**
     * Hosts a SurfaceView and centres it at the preview's aspect ratio inside its own bounds. The
     * preview starts only when a camera is attached and the surface exists. Both onLayout and
     * surfaceChanged try to start it, so whichever runs last succeeds.
     */
    private static final class _CameraPreview extends ViewGroup implements SurfaceHolder.Callback, Camera.AutoFocusCallback
    {
        private final SurfaceView _surface;
        private Camera _camera = null;
        private ICameraCustomizer _customizer = null;
        private Camera.PreviewCallback _preview_callback = null;
        /**
         * Filled by the customizer during onLayout; its orientation is read by the activity's
         * frame callback.
         */
        final CameraSettings settings = new CameraSettings();

        private boolean _is_surface_created = false;
        private boolean _is_preview_started = false;
        private boolean _is_autofocus = false;

        public _CameraPreview(final Context context)
        {
            super(context);
            _surface = new SurfaceView(context);
            // Starts at zero size; onLayout sets the real bounds once the preview size is known.
            addView(_surface, new ViewGroup.LayoutParams(0, 0));
            _surface.getHolder().addCallback(this);
        }

        public _CameraPreview(final Context context, final AttributeSet attrs)
        {
            super(context, attrs);
            _surface = new SurfaceView(context);
            addView(_surface, new ViewGroup.LayoutParams(0, 0));
            _surface.getHolder().addCallback(this);
        }

        public _CameraPreview(final Context context, final AttributeSet attrs, final int defStyleAttr)
        {
            super(context, attrs, defStyleAttr);
            _surface = new SurfaceView(context);
            addView(_surface, new ViewGroup.LayoutParams(0, 0));
            _surface.getHolder().addCallback(this);
        }

        /**
         * Rejects a null camera or customizer with NullPointerException. Detaches any previous
         * camera first, then requests a layout so onLayout configures the new camera and starts
         * the preview.
         */
        void attachCamera(final Camera camera, final ICameraCustomizer settings, final Camera.PreviewCallback callback)
        {
            if (camera == null)
                throw new NullPointerException("Parameter 'camera' should not be null.");
            if (settings == null)
                throw new NullPointerException("Parameter 'customizer' should not be null.");
            detachCamera();
            _camera = camera;
            _customizer = settings;
            _preview_callback = callback;
            requestLayout();
        }

        /**
         * The customizer is cleared first so a layout pass during detach cannot reconfigure the
         * camera. The camera is only forgotten here, not released; the activity still owns it.
         */
        void detachCamera()
        {
            _customizer = null;
            if (_camera != null)
            {
                if (_is_autofocus)
                    try
                    {
                        _camera.cancelAutoFocus();
                        _is_autofocus = false;
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                _stopPreview();
                _camera = null;
            }
        }

        /**
         * Re-queues a callback buffer only for NV21, sized as a full Y plane plus interleaved
         * chroma at half resolution, with odd dimensions rounded up. For 640x480: 307200 +
         * 640*480/2 = 460800 bytes; for 641x481: 308321 + 642*482/2 = 463043. The array passed in
         * is reused if it is large enough; otherwise, including for null on the first start, a new
         * one is allocated.
         */
        void capturePreview(final byte[] preview)
        {
            if (_is_preview_started && _camera != null)
            {
                final Camera.Parameters params = _camera.getParameters();
                final Camera.Size ps = params.getPreviewSize();
                final int format = params.getPreviewFormat();
                if (format != ImageFormat.NV21)
                    return;
                final int _y = ps.width * ps.height, _uv = (ps.width + ps.width % 2) * (ps.height + ps.height % 2) / 2;
                final byte[] buffer = preview == null || preview.length < _y + _uv ? new byte[_y + _uv] : preview;
                _camera.addCallbackBuffer(buffer);
            }
        }

        /**
         * Works only in FOCUS_MODE_AUTO. A focus already in progress is cancelled before a new one
         * starts; onAutoFocus clears the flag again.
         */
        void makeFocus()
        {
            if (_camera == null || !_is_preview_started)
                return;
            final Camera.Parameters params = _camera.getParameters();
            final String focus_mode = params.getFocusMode();
            if (!Camera.Parameters.FOCUS_MODE_AUTO.equals(focus_mode))
                return;
            try
            {
                if (_is_autofocus)
                {
                    _camera.cancelAutoFocus();
                    _is_autofocus = false;
                }
                _is_autofocus = true;
                _camera.autoFocus(this);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b)
        {
            // Zero-width or zero-height passes are ignored. The preview is stopped before
            // reconfiguring because the Camera API requires it to be stopped before the preview
            // size changes.
            if (r == l || b == t)
                return;
            _stopPreview();
            if (_customizer == null)
                return;
            if (_camera == null)
                return;
            final int panel_w = r - l;
            final int panel_h = b - t;
            _customizer.onCameraSetup(_camera, 0, panel_w, panel_h, settings);
            final Camera.Size ps = _camera.getParameters().getPreviewSize();
            int preview_w, preview_h;
            // Preview sizes are in sensor orientation, so width and height are swapped for 90 and
            // 270. Math.max keeps both at least 1.
            if (settings.orientation == 0 || settings.orientation == 180)
            {
                preview_w = Math.max(ps.width, 1);
                preview_h = Math.max(ps.height, 1);
            }
            else
            {
                preview_w = Math.max(ps.height, 1);
                preview_h = Math.max(ps.width, 1);
            }
            // Shrinks to fit, never enlarges, keeping aspect ratio. Width is clamped first, then
            // height. Example: a 1080x1440 preview in a 720x1280 panel gives factor 0.667, size
            // 720x960, dx 0 and dy 160. Multiplying the int by the float truncates.
            if (preview_w > panel_w)
            {
                float factor = (float)panel_w / preview_w;
                preview_h *= factor;
                preview_w = panel_w;
            }
            if (preview_h > panel_h)
            {
                float factor = (float)panel_h / preview_h;
                preview_w *= factor;
                preview_h = panel_h;
            }
            int dx = (panel_w - preview_w) / 2;
            int dy = (panel_h - preview_h) / 2;
            _surface.layout(dx, dy, dx + preview_w, dy + preview_h);
            _startPreview(_surface.getHolder());
        }

        @Override
        public void onAutoFocus(final boolean success, final Camera camera)
        {
            // The flag is cleared on every result; a failed attempt also cancels so a later
            // makeFocus starts fresh.
            _is_autofocus = false;
            if (!success)
                camera.cancelAutoFocus();
        }

        @Override
        public void surfaceCreated(final SurfaceHolder surfaceHolder)
        {

        }

        @Override
        public void surfaceChanged(final SurfaceHolder surfaceHolder, final int i, final int i1, final int i2)
        {
            // Marks the surface usable and tries to start; the start is skipped if no camera is
            // attached yet.
            if (surfaceHolder != null)
            {
                _is_surface_created = true;
                _startPreview(surfaceHolder);
            }
        }

        @Override
        public void surfaceDestroyed(final SurfaceHolder surfaceHolder)
        {
            // Only clears the flag, so _startPreview waits for the next surfaceChanged.
            _is_surface_created = false;
        }

        /**
         * Needs an attached camera and an existing surface. With a buffered callback, frames
         * arrive only into buffers added by addCallbackBuffer, so capturePreview(null) at the end
         * queues the first one. The wrapper drops frames from another camera or arriving after a
         * stop. If starting throws, no buffer is queued.
         */
        private void _startPreview(final SurfaceHolder surfaceHolder)
        {
            if (_camera == null || !_is_surface_created)
                return;
            try
            {
                _camera.setPreviewDisplay(surfaceHolder);
                _camera.startPreview();
                _is_preview_started = true;
                _camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback()
                {
                    @Override
                    public void onPreviewFrame(final byte[] bytes, final Camera camera)
                    {
                        if (_camera != null && _camera == camera && _is_preview_started)
                            _preview_callback.onPreviewFrame(bytes, camera);
                    }
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return;
            }
            capturePreview(null);
        }

        /**
         * The callback is cleared before stopping so no frame reaches the recognizer during
         * teardown. The flag is reset even if stopping throws.
         */
        private void _stopPreview()
        {
            if (_camera == null || !_is_preview_started)
                return;
            try
            {
                _camera.setPreviewCallbackWithBuffer(null);
                _camera.stopPreview();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            _is_preview_started = false;
        }
    }

    /**
     * Computes the setDisplayOrientation angle from the display rotation and the sensor's mounting
     * angle. Front cameras mirror, hence the separate formula. Examples: back sensor 90 with
     * rotation 0 gives 90, and with rotation 90 gives 0; front sensor 270 with rotation 0 gives
     * (360 - 270) % 360 = 90. An unknown rotation counts as 0 degrees.
     */
    private static int getCameraOrientation(final Camera.CameraInfo camera_info, final Display display)
    {

        int degrees = 0;
        switch (display.getRotation())
        {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        return camera_info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (camera_info.orientation + degrees) % 360) % 360
                : (camera_info.orientation - degrees + 360) % 360;
    }

    /**
     * Sets orientation, preview size, picture size and auto focus in turn. Each setParameters call
     * is guarded on its own, so one rejected step does not stop the ones after it.
     */
    private static class DefaultCustomizer implements ICameraCustomizer
    {
        private final Display _display;
        private final Camera.CameraInfo _info;

        DefaultCustomizer(final Display display, final Camera.CameraInfo info)
        {
            if (display == null)
                throw new NullPointerException("Parameter 'display' should not be null.");
            if (info == null)
                throw new NullPointerException("Parameter 'info' should not be null.");
            _display = display;
            _info = info;
        }

        @Override
        public void onCameraSetup(Camera camera, int camera_n, int panel_w, int panel_h, CameraSettings out_settings)
        {
            final int camera_orientation = getCameraOrientation(_info, _display);
            try
            {
                camera.setDisplayOrientation(camera_orientation);
                if (out_settings != null)
                    out_settings.orientation = camera_orientation;
            }
            catch (Exception e)
            {
                Log.e(DefaultCustomizer.class.getName(), "Can't setup camera display orientation.");
                e.printStackTrace();
            }
            final Camera.Parameters params = camera.getParameters();
            final List<Camera.Size> supported = params.getSupportedPreviewSizes();
            // The panel aspect is expressed in sensor orientation: a 1080x1920 panel at 90 degrees
            // gives 1920/1080 = 1.778.
            final float panel_aspect = camera_orientation == 0 || camera_orientation == 180
                    ? (float)panel_w / (float)panel_h
                    : (float)panel_h / (float)panel_w;
            Log.d(DefaultCustomizer.class.getName(), String.format("Orientation: %d, Aspect: %f", camera_orientation, panel_aspect));
            float best_score = 0;
            Camera.Size best_ss = supported.get(0);
            for (Camera.Size ss: supported)
            {
                final float ss_aspect = ss.width / (float)ss.height;
                // Score is diagonal length times aspect match, where an exact aspect match counts
                // 1.0, so larger sizes win among equal aspects. Example for panel aspect 1.778:
                // 1920x1080 scores 2202.9 * 1.0 = 2202.9, while 1280x960 (aspect 1.333, match
                // 0.75) scores 1600 * 0.75 = 1200. get(0) above requires a non-empty list.
                final float aspect_score = 1.f - Math.abs(ss_aspect - panel_aspect) / Math.max(ss_aspect, panel_aspect);
                final float square_score = (float)Math.sqrt(ss.width * ss.width + ss.height * ss.height);
                final float final_score = square_score * aspect_score;
                Log.d(DefaultCustomizer.class.getName(), String.format("Preview score: [%d x %d] : %f", ss.width, ss.height, final_score));
                if (final_score > best_score)
                {
                    best_score = final_score;
                    best_ss = ss;
                }
            }
            try
            {
                params.setPreviewFormat(ImageFormat.NV21);
                params.setPreviewSize(best_ss.width, best_ss.height);
                camera.setParameters(params);
                Log.d(DefaultCustomizer.class.getName(), String.format("Best preview: %d x %d", best_ss.width, best_ss.height));
            }
            catch (Exception e)
            {
                Log.e(DefaultCustomizer.class.getName(), "Can't setup preview size.");
                e.printStackTrace();
            }
            // Parameters are read again because the camera may have kept a different preview size;
            // picture sizes are then matched against the preview size actually in use.
            final Camera.Parameters params2 = camera.getParameters();
            final Camera.Size ps = params2.getPreviewSize();
            final List<Camera.Size> pics = params2.getSupportedPictureSizes();
            final float preview_aspect = (float)ps.width / (float)ps.height;
            best_ss = pics.get(0);
            for (Camera.Size ss: pics)
            {
                final float ss_aspect = ss.width / (float)ss.height;
                final float aspect_score = 1.f - Math.abs(ss_aspect - preview_aspect) / Math.max(ss_aspect, preview_aspect);
                final float square_score = (float)Math.sqrt(ss.width * ss.width + ss.height * ss.height);
                final float final_score = square_score * aspect_score;
                Log.d(DefaultCustomizer.class.getName(), String.format("Picture score: [%d x %d] : %f", ss.width, ss.height, final_score));
                if (final_score > best_score)
                {
                    best_score = final_score;
                    best_ss = ss;
                }
            }
            try
            {
                params2.setPictureSize(best_ss.width, best_ss.height);
                camera.setParameters(params2);
                Log.d(DefaultCustomizer.class.getName(), String.format("Best image: %d x %d", best_ss.width, best_ss.height));
            }
            catch (Exception e)
            {
                Log.e(DefaultCustomizer.class.getName(), "Can't setup picture size.");
                e.printStackTrace();
            }
            // Auto focus is enabled only if supported; makeFocus does nothing in any other focus
            // mode.
            final Camera.Parameters params3 = camera.getParameters();
            final List<String> focus_modes = params3.getSupportedFocusModes();
            if (focus_modes != null && focus_modes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
            {
                params3.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                try
                {
                    camera.setParameters(params3);
                }
                catch (Exception e)
                {
                    Log.e(DefaultCustomizer.class.getName(), "Can't setup autofocus.");
                    e.printStackTrace();
                }
            }
        }
    }
}
