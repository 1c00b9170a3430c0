/*
 * Lazily creates one background HandlerThread for the whole process and hands out two views of it.
 * One is a Handler, the other an Executor whose execute just posts to that Handler, so work sent
 * through either lands on one looper queue and runs in posting order.
 */
package com.melvarex.x.task;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * The one worker thread the collectors run on: getHandler() posts to it and getExecutor() runs
 * on it too, so the tasks never run at the same time.
 */
public final class TaskRunner {
    private static volatile TaskRunner instance;
    private final Handler handler;
    private final Executor executor;

    private TaskRunner() {
        HandlerThread thread = new HandlerThread("sw-task");
        // The thread is started before getLooper is read, because a HandlerThread prepares its
        // looper only once it is running.
        thread.start();
        handler = new Handler(thread.getLooper());
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public static TaskRunner getInstance() {
        if (instance == null) {
            synchronized (TaskRunner.class) {
                // The second null check runs under the lock, so two threads that both saw null
                // still build only one instance.
                if (instance == null) instance = new TaskRunner();
            }
        }
        return instance;
    }

    public static TaskRunner get() {
        return getInstance();
    }

    public Executor getExecutor() {
        return executor;
    }

    public Handler getHandler() {
        return handler;
    }
}
