/*
 * Computes the outline drawn over a camera preview and the size it should occupy.
 * getCameraFrameShape builds either a rounded rectangle or four corner brackets, getLayerDrawable
 * turns a shape into a stroked drawable inset by half the border width, and getFrameSize derives a
 * width and height from the crop mode, orientation, view and device sizes. The static methods
 * share no state; FrameSize is the mutable result holder for the size calculation.
 */
package com.ralnevio.documentreader.api.helpers;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

public final class CameraFrameHelper {

    /**
     * Width-to-height ratios for the "document" crop mode: with orientation 0 the width is divided
     * by 1.42, otherwise the height is multiplied by 1.59.
     */
    private static final double DOCUMENT_PORTRAIT = 1.42;
    private static final double DOCUMENT_LANDSCAPE = 1.59;

    /**
     * Mode 0 returns a rounded rectangle, mode 1 returns corner brackets laid out in the given
     * width and height, and any other mode returns null. The radii array holds an x and y radius
     * for each of the four corners.
     */
    public static Shape getCameraFrameShape(int mCameraFrameShape, float mCameraFrameCornerRadius, int mCameraFrameLineLength, int cameraFrameWidth, int cameraFrameHeight) {
        // making radiuses for corners
        float[] radii = {mCameraFrameCornerRadius, mCameraFrameCornerRadius,
                mCameraFrameCornerRadius, mCameraFrameCornerRadius,
                mCameraFrameCornerRadius, mCameraFrameCornerRadius,
                mCameraFrameCornerRadius, mCameraFrameCornerRadius};
            switch (mCameraFrameShape) {
                case 0: {
                    // With a null inset rectangle the inner radii are ignored, so this is one
                    // solid rounded rectangle.
                    return new RoundRectShape(radii, null, radii);
                }
                case 1: {
                    // Each corner is a straight stroke, a quadratic curve whose control point is
                    // the corner itself, then a second stroke. With radius 10 and length 40, the
                    // top-left bracket runs from (0,50) to (0,10), curves to (10,0), then goes to
                    // (50,0).
                    Path path = new Path();
                    // each corner is drawn as two strokes joined by a quadratic curve
                    //top left corner
                    path.moveTo(0, mCameraFrameCornerRadius + mCameraFrameLineLength);
                    path.rLineTo(0, -mCameraFrameLineLength);
                    path.quadTo(0, 0, mCameraFrameCornerRadius, 0);
                    path.rLineTo(mCameraFrameLineLength, 0);
                    //bottom left corner
                    path.moveTo(mCameraFrameCornerRadius + mCameraFrameLineLength, cameraFrameHeight);
                    path.rLineTo(-mCameraFrameLineLength, 0);
                    path.quadTo(0, cameraFrameHeight, 0, cameraFrameHeight - mCameraFrameCornerRadius);
                    path.rLineTo(0, -mCameraFrameLineLength);
                    //top right corner
                    path.moveTo(cameraFrameWidth - mCameraFrameLineLength - mCameraFrameCornerRadius, 0);
                    path.rLineTo(mCameraFrameLineLength, 0);
                    path.quadTo(cameraFrameWidth, 0, cameraFrameWidth, mCameraFrameCornerRadius);
                    path.rLineTo(0, mCameraFrameLineLength);
                    //bottom right corner
                    path.moveTo(cameraFrameWidth - mCameraFrameLineLength - mCameraFrameCornerRadius, cameraFrameHeight);
                    path.rLineTo(mCameraFrameLineLength, 0);
                    path.quadTo(cameraFrameWidth, cameraFrameHeight, cameraFrameWidth, cameraFrameHeight - mCameraFrameCornerRadius);
                    path.rLineTo(0, -mCameraFrameLineLength);
                    // The standard size equals the frame size, so the path scales one-to-one when
                    // the drawable's bounds match these dimensions.
                    return new PathShape(path, cameraFrameWidth, cameraFrameHeight);
                }
                default: {
                    return null;
                }
            }
    }

    public static LayerDrawable getLayerDrawable(Shape mShapeCameraFrame, Paint.Cap mCameraFrameLineCap, int mCameraFrameBorderWidth, int mCameraFrameBorderColor) {
        // drawing shapes
        ShapeDrawable mDrawablesCameraFrame = new ShapeDrawable(mShapeCameraFrame);
        // STROKE style draws only the outline; a null cap leaves the paint's default cap
        // unchanged.
        Paint paint = mDrawablesCameraFrame.getPaint();
        if(mCameraFrameLineCap != null){
            paint.setStrokeCap(mCameraFrameLineCap);
        }
        paint.setColor(mCameraFrameBorderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mCameraFrameBorderWidth);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{mDrawablesCameraFrame});
        // The stroke is centred on the shape's edge, so half of it would fall outside the bounds;
        // a width of 6 gives an inset of 3 per side. Integer division makes a width of 5 give 2.
        int inset = mCameraFrameBorderWidth/2;
        layerDrawable.setLayerInset(0, inset, inset, inset, inset);
        return layerDrawable;
    }

    /**
     * A null cropFrame throws NullPointerException at the switch; an unrecognised value keeps 0×0
     * and then only has the spacing and offset subtracted.
     */
    public static FrameSize getFrameSize(final String cropFrame, int cameraOrientation, int mOverlayFrameViewWidth, int mOverlayFrameViewHeight, int deviceWidth, int deviceHeight, double id2SizeProportion, double id3SizeProportion, float reg_frame_spacing, int mCameraFrameOffsetWidth) {
        FrameSize frameSize = new FrameSize(0,0);
        switch (cropFrame) {
            case "id1":
            case "document": {
                // With orientation 0 and an overlay width of 1000, the height is (int)(1000 /
                // 1.42) = 704.
                if(cropFrame.equals("document") && cameraOrientation == 0){
                    frameSize.setWidth(Math.min(mOverlayFrameViewWidth, deviceWidth));
                    frameSize.setHeight((int) (mOverlayFrameViewWidth/DOCUMENT_PORTRAIT));
                }
                else if(cropFrame.equals("document")){
                    // With a limit of 600, the height is 600 and the width is (int)(600 * 1.59) =
                    // 954.
                    frameSize.setHeight(Math.min(mOverlayFrameViewHeight, deviceWidth));
                    frameSize.setWidth((int) (frameSize.getHeight()*DOCUMENT_LANDSCAPE));
                }
                else{
                    // The width is filled first; if the resulting height exceeds the height limit,
                    // the height is clamped and the width is recomputed. With width 1000, ratio
                    // 1.58 and a height limit of 500: 632 exceeds 500, so the result is 790×500.
                    if (cameraOrientation == 0) {
                        frameSize.setWidth(Math.min(mOverlayFrameViewWidth, deviceWidth));
                        frameSize.setHeight((int) (frameSize.getWidth()/id2SizeProportion));
                        if (frameSize.getHeight() > Math.min(mOverlayFrameViewHeight, deviceHeight)) {
                            frameSize.setHeight(Math.min(mOverlayFrameViewHeight, deviceHeight));
                            frameSize.setWidth((int) (frameSize.getHeight()*id2SizeProportion));
                        }
                    } else {
                        // For non-zero orientations, device width bounds the height and device
                        // height bounds the width, and the same fit-then-clamp is applied using
                        // id3SizeProportion.
                        frameSize.setHeight(Math.min(mOverlayFrameViewHeight, deviceWidth));
                        frameSize.setWidth((int) (frameSize.getHeight()*id3SizeProportion));
                        if (frameSize.getWidth() > Math.min(mOverlayFrameViewWidth, deviceHeight)) {
                            frameSize.setWidth(Math.min(mOverlayFrameViewWidth, deviceHeight));
                            frameSize.setHeight((int) (frameSize.getWidth()/id3SizeProportion));
                        }
                    }
                }
                break;
            }
            case "max":
            case "none":{
                // These modes take the whole available area; non-zero orientation swaps which
                // device dimension bounds each side.
                if (cameraOrientation == 0) {
                    frameSize.setWidth(Math.min(mOverlayFrameViewWidth, deviceWidth));
                    frameSize.setHeight(Math.min(mOverlayFrameViewHeight, deviceHeight));
                } else {
                    frameSize.setWidth(Math.min(mOverlayFrameViewWidth, deviceHeight));
                    frameSize.setHeight(Math.min(mOverlayFrameViewHeight, deviceWidth));
                }
                break;
            }
        }
        // Spacing is removed from both sides of each dimension, and orientation 0 also removes the
        // offset from both sides of the width. Width 1000, spacing 16 and offset 20 give 968, then
        // 928.
        frameSize.setWidth((int) (frameSize.getWidth() - 2f * reg_frame_spacing));
        if (cameraOrientation == 0) {
            frameSize.setWidth(frameSize.getWidth() - mCameraFrameOffsetWidth * 2);
        }
        frameSize.setHeight((int) (frameSize.getHeight() - 2f * reg_frame_spacing));
        return frameSize;
    }

    public static final class FrameSize {
        private int width;
        private int height;

        public FrameSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
