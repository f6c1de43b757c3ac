/*
 * Gives code two places to run work. diskIO is one single-thread executor made with the class, so
 * its tasks run one at a time in submission order. mainThread lazily creates one
 * MainThreadExecutor whose Handler posts to the main looper. That executor also offers delayed
 * posts and a clear that cancels whatever is still pending.
 */
package com.talrera.compose.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A background executor for disk and blocking work, and the main thread.
 */
public class AppExecutors {

    private static final Executor diskIO = Executors.newSingleThreadExecutor();

    private static MainThreadExecutor mainThread;

    public static Executor diskIO() {
        return diskIO;
    }

    /**
     * synchronized so that concurrent first calls make one executor; with two Handlers, clear on
     * one would miss tasks queued on the other.
     */
    public static synchronized MainThreadExecutor mainThread() {
        if (mainThread == null) {
            mainThread = new MainThreadExecutor();
        }
        return mainThread;
    }

    public static class MainThreadExecutor implements Executor {

        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }

        public void post(Runnable command, long delayMillis) {
            // The delay counts from now, and the task still runs on the main thread.
            handler.postDelayed(command, delayMillis);
        }

        /**
         * Drops every task still waiting on this executor.
         */
        public void clear() {
            // A null token matches every callback and message this Handler holds, whether queued
            // by execute or by post.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
