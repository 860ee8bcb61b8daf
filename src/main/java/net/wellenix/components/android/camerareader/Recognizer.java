/*
 * Runs camera frames through a list of readers on a background thread, one frame at a time. decode
 * copies a frame into shared fields under _sync and wakes the worker, which offers the frame to
 * each reader in order until one reports success. The worker then marks the slot ready and posts
 * _notify_complete to this object's handler, which passes the frame array to the completion
 * listener. Readers must be added before start; stop makes the worker leave its loop and call
 * onStop on every reader.
 */
package net.wellenix.components.android.camerareader;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * This class runs code recognitions in a separate thread.
 */
public class Recognizer {
    interface ICompleteListener {
        void onComplete(byte[] data);
    }

    /**
     * Bound to the looper of the thread that creates this recognizer, so completion notices run
     * there.
     */
    private final Handler _dispatcher = new Handler();
    /**
     * Set by decode and cleared in _notify_complete without taking _sync; while true, decode
     * refuses frames before touching the lock.
     */
    private boolean _is_wait = false;

    private final Object _sync = new Object();

    private Thread _thread;
    private boolean _is_exit = false;
    /**
     * True while the worker has no pending frame; decode fills the slot only in this state.
     */
    private boolean _is_ready = true;
    private byte[] _buffer = null;
    private int _width = 0;
    private int _height = 0;
    private int _format = 0;
    private int _orientation = 0;

    private final List<IReader> _readers = new ArrayList<>();

    /**
     * Recognition complete interface.
     */
    private final ICompleteListener _complete_callback;

    /**
     * Create recognizer instance.
     * @param listener Callback for recognition complete event.
     */
    Recognizer(ICompleteListener listener) {
        _complete_callback = listener;
    }

    public Recognizer addReader(IReader reader) {
        if (_thread != null) {
            throw new IllegalStateException("Readers can't be added after the start() method call.");
        }
        _readers.add(reader);
        return this;
    }

    public void start() {
        // A second call is ignored while _thread is set, including after stop, which never clears
        // it.
        if (_thread != null) return;

        _is_exit = false;
        _thread = new Thread(_thread_exec, "recognizer");
        _thread.start();
    }

    void stop() {
        // To notify recognition thread that it's time to exit.
        if (_thread == null) return;

        synchronized (_sync) {
            _is_exit = true;
            _sync.notify();
        }
    }

    boolean decode(byte[] image, int width, int height, int format, int orientation) {
        if ((_thread != null) && !_is_wait) {
            synchronized (_sync) {
                // A frame arriving after stop, or while the worker is still busy, is refused.
                if (_is_exit || !_is_ready) return false;
                _buffer = image;
                _width = width;
                _height = height;
                _format = format;
                _orientation = orientation;
                _is_ready = false;
                _sync.notify();
            }
            // Frame handed over to the recognition thread.
            _is_wait = true;
            return true;
        }
        return false;
    }

    // Recognition process runs as separate thread.
    private final Runnable _thread_exec = new Runnable() {
        @Override
        public void run() {

            for (IReader reader : _readers) {
                reader.onStart();
            }

            while (true) {
                byte[] image;
                int width;
                int height;
                int format;
                int orientation;

                // Wait for data.
                synchronized (_sync) {
                    // The wait repeats after wakeups that bring neither a frame nor an exit
                    // request.
                    while (_is_ready && !_is_exit) {
                        try {
                            _sync.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }

                    // Check for exit request.
                    if (_is_exit) {
                        break;
                    }

                    image = _buffer;
                    width = _width;
                    height = _height;
                    format = _format;
                    orientation = _orientation;

                    _buffer = null;
                }
                try {
                    for (IReader reader : _readers) {
                        // The first reader that returns true ends the chain, so later readers
                        // never see that frame.
                        if (reader.decodeImage(image, width, height, format, orientation)) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                synchronized (_sync) {
                    // The same array is put back so _notify_complete can hand it to the listener.
                    _buffer = image;
                    _is_ready = true;
                }
                _dispatcher.post(_notify_complete);
            }

            for (IReader reader : _readers) {
                reader.onStop();
            }
        }
    };

    // Recognition complete state.
    private final Runnable _notify_complete = new Runnable() {
        @Override
        public void run() {
            byte[] buffer;
            // Cleared before the checks, so decode accepts frames again even when the listener is
            // not called.
            _is_wait = false;
            synchronized (_sync) {
                // If is exit requested, then don't do anything.
                if (_is_exit || !_is_ready) {
                    return;
                }
                buffer = _buffer;
                _buffer = null;
            }
            if (_complete_callback != null) {
                _complete_callback.onComplete(buffer);
            }
        }
    };
}
