/*
 * Plays a frame-by-frame animation of drawable resources in one ImageView through a single shared
 * instance. Callers get it from getInstance, add frames, each a resource id with a duration in
 * milliseconds, and call start. FramesSequenceAnimation then runs on the Handler, takes the next
 * frame from getNext, decodes it in a GetImageDrawableTask and reposts itself after that frame's
 * duration. start, stop and the runnable share mShouldRun, mIsRunning and mIndex; stop only clears
 * mShouldRun, and the run ends at the next tick. Each decode tries to reuse the previous bitmap's
 * memory.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class FasterAnimationsContainer {

    /**
     * One instance per process; getInstance never clears the frame list, so frames from an earlier
     * caller remain unless removeAllFrames is called first.
     */
    private static FasterAnimationsContainer sInstance;
    private RequestOptions mGifOptions;
    private ArrayList<AnimationFrame> mAnimationFrames;
    private int mIndex;
    private boolean mShouldRun;
    /**
     * True while a runnable is scheduled; start checks it so a second runnable is not posted.
     */
    public boolean mIsRunning;
    /**
     * Soft, so the view can be reclaimed; the runnable treats a cleared reference like a stop.
     */
    public SoftReference<ImageView> mSoftReferenceImageView;
    /**
     * Holds the last decoded bitmap, passed as inBitmap to the next decode; getInstance sets it to
     * null so the first frame for a view allocates a new bitmap.
     */
    private Bitmap mRecycleBitmap;
    private FasterAnimationsContainer.OnAnimationStoppedListener mOnAnimationStoppedListener;
    private FasterAnimationsContainer.OnAnimationFrameChangedListener mOnAnimationFrameChangedListener;
    private Handler mHandler;

    /**
     * Disk caching is turned off for the GIF requests that use mGifOptions.
     */
    private FasterAnimationsContainer(ImageView imageView) {
        init(imageView);
        mGifOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Later calls reuse the shared instance, point it at the given ImageView and clear the
     * reusable bitmap.
     */
    public static FasterAnimationsContainer getInstance(ImageView imageView) {
        if (sInstance == null) {
            sInstance = new FasterAnimationsContainer(imageView);
        } else {
            sInstance.mSoftReferenceImageView = new SoftReference<>(imageView);
        }
        sInstance.mRecycleBitmap = null;
        return sInstance;
    }

    private void init(final ImageView imageView) {
        mAnimationFrames = new ArrayList<>();
        mSoftReferenceImageView = new SoftReference<>(imageView);
        // Handler() binds to the calling thread's Looper, so the first getInstance call must come
        // from a thread that has one, and frames then run on that thread.
        mHandler = new Handler();
        if (mIsRunning) {
            stop();
        }
        mShouldRun = false;
        mIsRunning = false;
        // -1 so that the first getNext call returns frame 0.
        mIndex = -1;
    }

    /**
     * Inserts and shifts later frames; an index outside 0..size throws IndexOutOfBoundsException.
     */
    public void addFrame(int index, @DrawableRes int resourceId, int duration) {
        mAnimationFrames.add(index, new FasterAnimationsContainer.AnimationFrame(resourceId, duration));
    }

    public void addFrame(@DrawableRes int resourceId, int duration) {
        mAnimationFrames.add(new FasterAnimationsContainer.AnimationFrame(resourceId, duration));
    }

    /**
     * Every frame of the array gets the same duration.
     */
    public void addAllFrames(@NonNull @DrawableRes int[] framesResId, int duration) {
        for (int aFrame : framesResId) {
            mAnimationFrames.add(new FasterAnimationsContainer.AnimationFrame(aFrame, duration));
        }
    }

    /**
     * Removes by position, shifting later frames down.
     */
    public void removeFrame(int index) {
        mAnimationFrames.remove(index);
    }

    public void removeAllFrames() {
        mAnimationFrames.clear();
    }

    public void replaceFrame(int index, @DrawableRes int resourceId, int duration) {
        mAnimationFrames.set(index, new FasterAnimationsContainer.AnimationFrame(resourceId, duration));
    }

    /**
     * Advances before reading, so the first frame shown is index 0 when mIndex starts at -1.
     * Reaching the last index clears mShouldRun, so the next tick stops the run after that frame.
     */
    private FasterAnimationsContainer.AnimationFrame getNext() {
        mIndex++;
        if (mIndex == mAnimationFrames.size() - 1) {
            mShouldRun = false;
        }
        return mAnimationFrames.get(mIndex);
    }

    public void setOnAnimationStoppedListener(FasterAnimationsContainer.OnAnimationStoppedListener listener) {
        mOnAnimationStoppedListener = listener;
    }

    public void setOnAnimationFrameChangedListener(FasterAnimationsContainer.OnAnimationFrameChangedListener listener) {
        mOnAnimationFrameChangedListener = listener;
    }

    /**
     * Setting mShouldRun even while running cancels a stop that has not yet been acted on.
     * Example: stop then start within one frame's duration keeps the animation going without a
     * restart.
     */
    public synchronized void start() {
        mShouldRun = true;
        if (mIsRunning) {
            return;
        }
        mHandler.post(new FasterAnimationsContainer.FramesSequenceAnimation());
    }

    /**
     * Pending callbacks stay queued, so the current frame stays up for its duration and the
     * stopped listener fires at the next tick.
     */
    public synchronized void stop() {
        mShouldRun = false;
    }

    interface OnAnimationFrameChangedListener {
        void onAnimationFrameChanged(int index);
    }

    public interface OnAnimationStoppedListener {
        void onAnimationStopped();
    }

    private class FramesSequenceAnimation implements Runnable {

        @Override
        public void run() {
            ImageView imageView = mSoftReferenceImageView.get();

            // When no frame follows, the run ends instead of reading out of range.
            if (mIndex + 1 >= mAnimationFrames.size()) {
                mShouldRun = false;
            }

            // On stop the state resets to index -1 and mShouldRun true, so a later start begins
            // from the first frame.
            if (!mShouldRun || imageView == null) {
                mShouldRun = true;
                mIsRunning = false;
                mIndex = -1;
                if (mOnAnimationStoppedListener != null) {
                    mOnAnimationStoppedListener.onAnimationStopped();
                    mHandler.removeCallbacksAndMessages(null);
                }
                return;
            }

            mIsRunning = true;
            // While the view is hidden the runnable returns without reposting, so playback halts
            // and mIsRunning is cleared so a later start call posts it again.
            if (!imageView.isShown()) {
                mIsRunning = false;
                return;
            }

            // Example with three 100 ms frames: ticks at 0, 100 and 200 ms show frames 0, 1 and 2;
            // getNext at index 2 clears mShouldRun, so the tick at 300 ms takes the stop branch
            // and fires the stopped listener.
            FasterAnimationsContainer.AnimationFrame frame = getNext();
            // Decoding is asynchronous, so a frame appears some time after its tick while the
            // delay to the next tick is already counting.
            new GetImageDrawableTask(imageView).execute(frame.getResourceId());
            mHandler.postDelayed(this, frame.getDuration());

        }
    }

    private class AnimationFrame {

        private final int mResourceId;
        private final int mDuration;

        AnimationFrame(int resourceId, int duration) {
            mResourceId = resourceId;
            mDuration = duration;
        }

        int getResourceId() {
            return mResourceId;
        }

        int getDuration() {
            return mDuration;
        }
    }

    /**
     * Decodes one frame resource off the main thread and sets it on the view in onPostExecute.
     */
    private class GetImageDrawableTask extends AsyncTask<Integer, Void, Drawable> {

        private final ImageView mImageView;

        GetImageDrawableTask(ImageView imageView) {
            mImageView = imageView;
        }

        @Override
        protected Drawable doInBackground(Integer... params) {

            // Below API 11 the drawable is loaded directly without bitmap reuse.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return mImageView.getContext().getResources().getDrawable(params[0]);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reuse through inBitmap requires a mutable bitmap.
                options.inMutable = true;

                if (mRecycleBitmap != null) {
                    options.inBitmap = mRecycleBitmap;
                }

                // The new bitmap replaces the recycle slot, so the next frame decodes into this
                // one's memory.
                mRecycleBitmap = BitmapFactory.decodeResource(mImageView.getContext().getResources(), params[0], options);
                return new BitmapDrawable(mImageView.getContext().getResources(), mRecycleBitmap);
            }
        }

        @Override
        protected void onPostExecute(Drawable result) {
            super.onPostExecute(result);
            if (result != null) {
                mImageView.setImageDrawable(result);
            }
            if (mOnAnimationFrameChangedListener != null) {
                // mIndex is read when decoding finishes, not when the frame was chosen, so the
                // reported index can already be past this frame.
                mOnAnimationFrameChangedListener.onAnimationFrameChanged(mIndex);
            }
        }
    }

    /**
     * Loads a GIF resource through Glide with the uncached options, returning null on any failure.
     */
    private class GetGifDrawableTask extends AsyncTask<Integer, Void, Drawable> {
        private final Context mContext;
        private final ImageView mImageView;

        GetGifDrawableTask(Context context, ImageView imageView) {
            mContext = context;
            mImageView = imageView;
        }

        @Override
        protected Drawable doInBackground(Integer... params) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

                return null;
            } else {

                try {
                    // submit().get() blocks until Glide finishes, which is allowed here because
                    // doInBackground runs off the main thread.
                    return Glide.with(mContext).asGif().load(params[0]).apply(mGifOptions).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                return null;
            }
        }

        @Override
        protected void onPostExecute(Drawable result) {
            super.onPostExecute(result);
            // On a failed load the view keeps its current image, but the frame listener is still
            // called.
            if (result != null) {
                mImageView.setImageDrawable(result);
            }
            if (mOnAnimationFrameChangedListener != null) {
                mOnAnimationFrameChangedListener.onAnimationFrameChanged(mIndex);
            }
        }
    }
}
