/*
 * Draws a four-sided outline that eases toward the reported MRZ region, or back to the view's
 * edges when nothing is detected. Corner coordinates are fractions of the view's width and height,
 * which onDraw scales to pixels. setBarcodeInfo picks new target corners, maps region corners to
 * target slots through _binding, sets the line colour and invalidates. onDraw then moves each
 * drawn corner toward its target and keeps invalidating itself until every corner settles.
 */
package net.wellenix.components.android.scanmrz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

@SuppressWarnings("WeakerAccess")
public class MrzViewFinder extends View {

    /**
     * Created on first use by _currentPaint and shared by both methods: setBarcodeInfo changes its
     * colour and onDraw strokes with it.
     */
    private Paint _pline;
    /**
     * Corners the outline is heading toward, as width and height fractions; setBarcodeInfo writes
     * them in slot order given by _binding.
     */
    final float _target_x [] = new float[4];
    final float _target_y [] = new float[4];
    /**
     * Corners as currently drawn; onDraw moves them toward the targets on each frame.
     */
    final float _x [] = new float[4];
    final float _y [] = new float[4];
    /**
     * _binding[k] is the target slot that receives region corner k; it always holds a cyclic
     * rotation of 0..3, so the outline never self-crosses.
     */
    final int _binding[] = new int[4];
    /**
     * True while targets follow a detected region; each change of this flag is the only time
     * _binding is recomputed.
     */
    boolean _bonded = false;

    /**
     * All constructors start targets and drawn corners on the same unit square, so no animation
     * runs until the first setBarcodeInfo. The binding starts as the identity.
     */
    public MrzViewFinder(Context context) {
        super(context);

        _target_x[0] = 0f; _target_y[0] = 0f;
        _target_x[1] = 1f; _target_y[1] = 0f;
        _target_x[2] = 1f; _target_y[2] = 1f;
        _target_x[3] = 0f; _target_y[3] = 1f;

        _x[0] = 0f; _y[0] = 0f;
        _x[1] = 1f; _y[1] = 0f;
        _x[2] = 1f; _y[2] = 1f;
        _x[3] = 0f; _y[3] = 1f;

        _binding[0] = 0;
        _binding[1] = 1;
        _binding[2] = 2;
        _binding[3] = 3;
    }

    /**
     * Same initial state as the one-argument constructor; this form is the one used when the view
     * is inflated from layout XML.
     */
    public MrzViewFinder(Context context, AttributeSet attrs) {
        super(context, attrs);

        _target_x[0] = 0f; _target_y[0] = 0f;
        _target_x[1] = 1f; _target_y[1] = 0f;
        _target_x[2] = 1f; _target_y[2] = 1f;
        _target_x[3] = 0f; _target_y[3] = 1f;

        _x[0] = 0f; _y[0] = 0f;
        _x[1] = 1f; _y[1] = 0f;
        _x[2] = 1f; _y[2] = 1f;
        _x[3] = 0f; _y[3] = 1f;

        _binding[0] = 0;
        _binding[1] = 1;
        _binding[2] = 2;
        _binding[3] = 3;
    }

    public MrzViewFinder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        _target_x[0] = 0f; _target_y[0] = 0f;
        _target_x[1] = 1f; _target_y[1] = 0f;
        _target_x[2] = 1f; _target_y[2] = 1f;
        _target_x[3] = 0f; _target_y[3] = 1f;

        _x[0] = 0f; _y[0] = 0f;
        _x[1] = 1f; _y[1] = 0f;
        _x[2] = 1f; _y[2] = 1f;
        _x[3] = 0f; _y[3] = 1f;

        _binding[0] = 0;
        _binding[1] = 1;
        _binding[2] = 2;
        _binding[3] = 3;
    }

    /**
     * A null info throws NullPointerException on the first check. The binding is rebuilt only when
     * the detected or recognized state flips; between flips, region corners keep the slots they
     * were bound to.
     */
    public void setBarcodeInfo(MrzInfo info) {
        if (info.isDetected || info.isRecognized ) {
            if (!_bonded) {
                // Bind region corners to the frame corners closest to them, keeping their order.
                int bestRegion = 0;
                int bestTarget = 0;
                float minDist = Float.MAX_VALUE;
                // Searches all sixteen pairs of region corner and current target slot for the
                // single closest pair; only that pair anchors the binding.
                for (int i = 0; i < 4; ++i) {

                    float px, py;
                    switch (i) {
                        case 0: px = info.mrz_region_x1; py = info.mrz_region_y1; break;
                        case 1: px = info.mrz_region_x2; py = info.mrz_region_y2; break;
                        case 2: px = info.mrz_region_x3; py = info.mrz_region_y3; break;
                        case 3: px = info.mrz_region_x4;py = info.mrz_region_y4; break;
                        default: px = info.mrz_region_x1; py = info.mrz_region_y1; break;
                    }

                    for (int j = 0; j < 4; ++j) {
                        float dx = _target_x[j] - px;
                        float dy = _target_y[j] - py;
                        // Squared distance is enough, since it is only compared, never used as a
                        // length.
                        float d = dx * dx + dy * dy;

                        if (d < minDist) {
                            bestRegion = i;
                            bestTarget = j;
                            minDist = d;
                        }
                    }
                }

                // The rest follow cyclically. For example, if region corner 3 is closest to slot
                // 0, the binding becomes [1,2,3,0]: region corner 0 goes to slot 1, corner 1 to
                // slot 2, and so on. Each corner then travels to a nearby slot instead of across
                // the outline.
                _binding[bestRegion] = bestTarget;
                _binding[(bestRegion + 1) % 4] = (bestTarget + 1) % 4;
                _binding[(bestRegion + 2) % 4] = (bestTarget + 2) % 4;
                _binding[(bestRegion + 3) % 4] = (bestTarget + 3) % 4;

                _bonded = true;
            }
        } else if (_bonded) {
            // Start the binding from the frame corner closest to the origin.
            float minDist = Float.MAX_VALUE;
            int bestTarget = 0;
            for (int i = 0; i < 4; ++i) {
                // Squared distance of each current target from the top-left origin.
                float d = _target_x[i] * _target_x[i] + _target_y[i] * _target_y[i];

                if (d < minDist) {
                    minDist = d;
                    bestTarget = i;
                }
            }

            // The reset below writes (0,0) into slot _binding[0], so the slot already nearest the
            // top-left gets the top-left corner back.
            _binding[0] = bestTarget;
            _binding[1] = (bestTarget + 1) % 4;
            _binding[2] = (bestTarget + 2) % 4;
            _binding[3] = (bestTarget + 3) % 4;

            _bonded = false;
        }


        // Targets take the region corners while bonded and the full-view square otherwise, always
        // routed through the binding.
        if (_bonded) {
            _target_x[_binding[0]] = info.mrz_region_x1; _target_y[_binding[0]] = info.mrz_region_y1;
            _target_x[_binding[1]] = info.mrz_region_x2; _target_y[_binding[1]] = info.mrz_region_y2;
            _target_x[_binding[2]] = info.mrz_region_x3; _target_y[_binding[2]] = info.mrz_region_y3;
            _target_x[_binding[3]] = info.mrz_region_x4;_target_y[_binding[3]] = info.mrz_region_y4;
        }
        else
        {
            _target_x[_binding[0]] = 0f; _target_y[_binding[0]] = 0f;
            _target_x[_binding[1]] = 1f; _target_y[_binding[1]] = 0f;
            _target_x[_binding[2]] = 1f; _target_y[_binding[2]] = 1f;
            _target_x[_binding[3]] = 0f; _target_y[_binding[3]] = 1f;
        }

        // Recognized is tested first, so it wins when both flags are set. All three colours use
        // alpha 187, replacing the paint's initial 170.
        Paint paint = _currentPaint();
        if (info.isRecognized) {
            paint.setARGB(187, 51, 255, 51);
        } else if (info.isDetected) {
            paint.setARGB(187, 255, 255, 51);
        } else {
            paint.setARGB(187, 255, 255, 255);
        }

        // Only schedules a redraw; the movement itself happens in onDraw.
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Pixel size, used to scale the fractional corners.
        int w = getWidth();
        int h = getHeight();

        boolean need_update = false;

        // Each corner moves 25% of its remaining distance per frame. A corner 1.0 away moves on 25
        // frames, since 0.75^24 ≈ 0.001003 still exceeds 0.001. On the next frame it snaps exactly
        // onto its target.
        for (int i = 0; i < 4; ++i) {
            float dx = _target_x[i] - _x[i];
            float dy = _target_y[i] - _y[i];

            float l2 = (float) Math.sqrt(dx * dx + dy * dy);
            if (l2 > 0.001f) {
                need_update = true;
                float n = 0.25f;
                _x[i] += n * dx;
                _y[i] += n * dy;
            } else {
                _x[i] = _target_x[i];
                _y[i] = _target_y[i];
            }
        }

        Paint paint = _currentPaint();
        canvas.drawLine(_x[0] * w, _y[0] * h, _x[1] * w, _y[1] * h, paint);
        canvas.drawLine(_x[1] * w, _y[1] * h, _x[2] * w, _y[2] * h, paint);
        canvas.drawLine(_x[2] * w, _y[2] * h, _x[3] * w, _y[3] * h, paint);
        canvas.drawLine(_x[3] * w, _y[3] * h, _x[0] * w, _y[0] * h, paint);

        // The view keeps redrawing itself until all four corners have snapped, then stops until
        // setBarcodeInfo invalidates again.
        if (need_update)
            invalidate();
    }

    /**
     * Builds the paint once with a 12-pixel stroke and semi-transparent white. That colour shows
     * only until the first setBarcodeInfo call.
     */
    private Paint _currentPaint() {

        if (_pline == null) {
            _pline = new Paint();

            _pline.setARGB(170, 255, 255, 255);
            _pline.setStyle(Paint.Style.STROKE);
            _pline.setStrokeWidth(12.0f);
        }

        return _pline;
    }
}
