/*
 * Base of the collecting jobs. start queues a run on the task's executor or handler, checks
 * permissions, obtains a manager and registers it; the subclass later supplies results and ends
 * the run. start, stop and pause all go through that same executor or handler, so on a
 * single-thread handler they run in call order. The delivered flag makes the callback fire at most
 * once per run, whether the run ends through changeState, finish, stop or a failure during start.
 * After finish the state is back to IDLE unless changeState left a different resting state.
 */
package com.melvarex.x.task;

import android.content.Context;
import android.os.Handler;

import com.melvarex.x.collect.util.PermissionUtil;
import com.melvarex.x.log.SWLog;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * One collecting job (a bluetooth scan, one sensor ...) run on the task thread.
 * A run: obtainManager → initSensor → registerSensor; the collector-style hooks
 * (createCollector → checkBleEnabled → startCollect, stopCollector) are what the defaults call, so a
 * subclass overrides whichever family fits it. The subclass hands its readings in with
 * setResults/setExtra and ends the run with changeState/setState (results) or finish().
 * The callback gets each run's results once.
 *
 * @param <T> one reading
 * @param <C> the manager or collector the task drives
 * @param <E> extra data handed with the results
 */
public abstract class BaseTask<T, C, E> {

    public enum TaskState {
        IDLE, RUNNING, RESULTS, COMPLETE, DONE, ERROR
    }

    public interface Callback<T, E> {
        /**
         * @param results null when the run failed or was stopped before it read anything
         * @param error   the reason given with reportError, else null
         */
        void onTaskFinished(BaseTask<T, ?, E> task, List<T> results, E extra, String error);
    }

    private final String name;
    private final Executor executor;
    private final Handler handler;
    /**
     * The event that started the run, handed to the collector (for instance "once" or "cycle").
     */
    protected String scanEvent;
    /**
     * Only RUNNING blocks a new start; any other value lets start begin a fresh run.
     */
    private volatile TaskState state = TaskState.IDLE;
    private volatile List<T> results;
    private volatile E extra;
    private volatile String error;
    /**
     * Starts true, so stop or finish before the first start delivers nothing; start sets it false
     * and deliver sets it back.
     */
    private volatile boolean delivered = true;
    private C manager;
    private C collector;
    private Callback<T, E> callback;

    /**
     * The task's work runs on this executor, and the handler stays null.
     */
    public BaseTask(String key, Executor executor) {
        this.name = key;
        this.executor = executor;
        this.handler = null;
        clearSamples();
    }

    public BaseTask(String name, Handler handler) {
        this.name = name;
        this.executor = null;
        this.handler = handler;
        clearSamples();
    }

    public String getName() {
        return name;
    }

    /**
     * Key of what the task keeps in the KeyValueStore.
     */
    public String storeKey() {
        return name;
    }

    public TaskState getState() {
        return state;
    }

    public List<T> getResults() {
        return results;
    }

    public E getExtra() {
        return extra;
    }

    /**
     * Starts a run on the task thread; a run still going is left to finish first.
     */
    public void start(final Context context, final KeyValueStore store, final String event, final Callback<T, E> callback) {
        run(new Runnable() {
            @Override
            public void run() {
                // A start during a run is dropped entirely, with its callback and event; the
                // earlier caller's callback still gets this run's results.
                if (state == TaskState.RUNNING) return;
                BaseTask.this.callback = callback;
                scanEvent = event;
                // Leftovers of the previous run are cleared before the run is marked RUNNING.
                results = null;
                extra = null;
                error = null;
                delivered = false;
                clearSamples();
                state = TaskState.RUNNING;
                try {
                    // A missing permission ends the run at once: finish turns RUNNING into ERROR
                    // and the callback receives null results with the error.
                    if (!PermissionUtil.hasPermissions(context, getPermissions())) {
                        reportError(name + " 缺少权限");
                        finish();
                        return;
                    }
                    manager = obtainManager(store);
                    if (manager == null || !initSensor()) {
                        // Keeps a more specific error a hook may already have reported.
                        if (error == null) reportError(name + " 不可用");
                        finish();
                        return;
                    }
                    registerSensor(store, manager);
                } catch (Exception e) {
                    SWLog.tag("e").w(e, "start " + name + " fail");
                    reportError(name + " 启动失败");
                    finish();
                }
            }
        });
    }

    /**
     * Stops the collector and ends the run; results not handed on yet are lost.
     */
    public void stop() {
        run(new Runnable() {
            @Override
            public void run() {
                // A manager is unregistered only if one was obtained; stop on an idle task just
                // calls finish, which delivers nothing once the run was delivered.
                if (manager != null) {
                    unregisterSensor();
                    manager = null;
                }
                finish();
            }
        });
    }

    public void pause() {
        run(new Runnable() {
            @Override
            public void run() {
                onPause();
            }
        });
    }

    private void run(Runnable runnable) {
        // Uses the executor when the task was built with one, else the handler.
        if (executor != null) executor.execute(runnable);
        else handler.post(runnable);
    }

    // ---- hooks: manager family (defaults lead to the collector family) ----

    protected C obtainManager(KeyValueStore store) {
        // With the default createCollector returning null, a task that overrides neither
        // obtainManager nor createCollector fails every start with its unavailable error.
        return createCollector(store);
    }

    public boolean initSensor() {
        return checkBleEnabled();
    }

    protected void registerSensor(KeyValueStore store, C manager) {
        startCollect(store, manager);
    }

    protected void unregisterSensor() {
        stopCollector();
    }

    /**
     * Drops the readings of an earlier run; also called from this constructor, before the
     * subclass's fields are set.
     */
    protected void clearSamples() {
    }

    // ---- hooks: collector family ----

    protected C createCollector(KeyValueStore store) {
        return null;
    }

    public boolean checkBleEnabled() {
        // Defaults to true, so initSensor passes unless a subclass decides otherwise.
        return true;
    }

    protected void startCollect(KeyValueStore store, C collector) {
    }

    protected void stopCollector() {
    }

    protected void onPause() {
    }

    public void restart() {
        // Only stops; a new run needs another start call.
        stop();
    }

    public abstract String[] getPermissions();

    // ---- for the subclasses ----

    protected void bindCollector(C collector) {
        this.collector = collector;
    }

    protected C getCollector() {
        return collector;
    }

    protected void setResults(List<T> results) {
        this.results = results;
    }

    protected void setResult(List<T> results) {
        setResults(results);
    }

    protected void setExtra(E extra) {
        this.extra = extra;
    }

    /**
     * Enters state, hands the results on, then rests in next.
     */
    protected void changeState(TaskState state, TaskState next) {
        // Example: changeState(RESULTS, DONE) lets the callback see RESULTS through getState, then
        // leaves DONE, which does not block the next start.
        this.state = state;
        deliver();
        this.state = next;
    }

    protected void setState(TaskState state, TaskState next) {
        changeState(state, next);
    }

    /**
     * Ends the run, handing on what it has if that was not done yet.
     */
    protected void finish() {
        // Example: a run that called reportError and then finish goes from RUNNING to ERROR,
        // delivers, and rests in IDLE; without an error it goes straight to IDLE.
        if (state == TaskState.RUNNING) state = error != null ? TaskState.ERROR : TaskState.IDLE;
        deliver();
        if (state == TaskState.ERROR) state = TaskState.IDLE;
    }

    protected void reportError(String msg) {
        // Only the latest message is kept; it is also logged as a warning under the task's name.
        error = msg;
        SWLog.tag(name).w(msg);
    }

    protected void log(String msg) {
        SWLog.d(name + ": " + msg);
    }

    private void deliver() {
        // One callback per run; later calls, such as finish after changeState, do nothing.
        if (delivered) return;
        delivered = true;
        Callback<T, E> cb = callback;
        // The callback runs on the calling thread with the values as they are now; without a
        // callback the run is still marked delivered.
        if (cb != null) cb.onTaskFinished(this, results, extra, error);
    }
}
