package net.wellenix.components.android.camerareader;

import android.os.Handler;

public abstract class Reader<D, I> implements IReader {
    /**
     * Bound to the looper of the thread that constructs the reader, so callbacks run there rather
     * than on the decoding thread.
     */
    private final Handler _handler = new Handler();

    /**
     * Receives reader results, delivered through the reader's handler.
     */
    public interface IResultHandler<R, I> {
        /**
         * Called on successful data items decoding.
         * @param result Result data items.
         */
        void onResult(R result);

        /**
         * Called by eventual notification message.
         * @param info Information.
         */
        void onInfo(I info);
    }

    /**
     * Structure for passing result data items and optional information object.
     * @param <D> Data type.
     * @param <I> Information type.
     */
    public static class Result<D,I> {
        public final D data;
        public final I info;

        /**
         * Create new result instance.
         * @param data Data object, optional.
         * @param info Information object, optional.
         */
        public Result(D data, I info) {
            this.data = data;
            this.info = info;
        }

        /**
         * Check for empty object.
         * @return Return true if data and info are null.
         */
        boolean isEmpty() {
            return data == null && info == null;
        }
    }

    public static class ResultHandler<D, I> implements IResultHandler<D,I> {

        @Override
        public void onResult(D result) {

        }

        @Override
        public void onInfo(I info) {}
    }

    private final IResultHandler<D, I> _resultCallback;

    /**
     * Create reader instance.
     * @param handler Handler for results.
     */
    public Reader(IResultHandler<D, I> handler) {
        _resultCallback = handler;
    }

    @Override
    public boolean decodeImage(byte[] bp, int width, int height, int format, int orientation) {
        // A null result and an empty result are treated alike: nothing is posted and false is
        // returned.
        Result<D, I> result = this.decode(bp, width, height, format, orientation);
        if (result != null) {
            if (!result.isEmpty()) _notifyResult(result);
            // Info alone is still delivered but does not count as a decode, so later readers in
            // the chain still get the frame.
            return (result.data != null);
        }
        return false;
    }

    private void _notifyResult(final Result<D, I> result) {
        _handler.post(new Runnable() {
            @Override
            public void run() {
                // Info is delivered before data when a result carries both.
                if (result.info != null) {
                    _resultCallback.onInfo(result.info);
                }
                if (result.data != null) {
                    _resultCallback.onResult(result.data);
                }
            }
        });
    }

    /**
     * Runs on the recognition thread; may return null, info only, data only, or both.
     */
    protected abstract Result<D,I> decode(byte[] image, int width, int height, int format, int orientation);
}
