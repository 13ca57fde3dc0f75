package com.jx.jzaudioeditor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared worker pool. Task.run executes on a worker thread, then Task.onMainThread receives its
 * result on the main thread. destroy() stops the pool and drops results not yet delivered; the
 * next getInstance() builds a new pool.
 */
public class JobExecutor {

    private static JobExecutor instance;

    private final ExecutorService executorService = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private JobExecutor() {
    }

    public static synchronized JobExecutor getInstance() {
        if (instance == null) {
            instance = new JobExecutor();
        }
        return instance;
    }

    public <T> void execute(final Task<T> task) {
        executorService.execute(() -> {
            final T result = task.run();
            mainHandler.post(() -> {
                // A destroyed pool no longer calls back into the screen that tore it down.
                if (!executorService.isShutdown()) {
                    task.onMainThread(result);
                }
            });
        });
    }

    public void destroy() {
        synchronized (JobExecutor.class) {
            if (instance == this) {
                instance = null;
            }
        }
        executorService.shutdownNow();
    }

    public static abstract class Task<T> {
        /**
         * Runs on a worker thread. The default returns null, for tasks that only do work.
         */
        public T run() {
            return null;
        }

        /**
         * Runs on the main thread with the value run() returned.
         */
        public void onMainThread(T result) {
        }
    }
}
