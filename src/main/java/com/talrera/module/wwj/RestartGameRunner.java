/*
 * Keeps two maps: tasks holds each added task with its delay, and scheduled holds each posted task
 * with the wrapper posted for it. execute posts a wrapper for each task not yet posted. The
 * wrapper drops its task from both maps, runs it, and calls the listener once nothing is left
 * posted.
 */
package com.talrera.module.wwj;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Delayed tasks of a game start / restart. execute() schedules every added task at its delay on
 * the main thread; when the last one has run, the listener hears taskFinished(). Removed or
 * cleared tasks never run.
 */
public class RestartGameRunner {

    public interface TaskListener {
        void taskFinished();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private final Map<Runnable, Runnable> scheduled = new LinkedHashMap<>();
    private TaskListener listener;

    public void setTaskListener(TaskListener listener) {
        this.listener = listener;
    }

    public void addTask(Runnable task, long time) {
        // Adding a task again replaces its delay, and a null task is ignored.
        if (task != null) tasks.put(task, time);
    }

    public void removeTask(Runnable task) {
        tasks.remove(task);
        Runnable wrapper = scheduled.remove(task);
        if (wrapper != null) handler.removeCallbacks(wrapper);
    }

    public void execute() {
        for (Map.Entry<Runnable, Long> entry : tasks.entrySet()) {
            final Runnable task = entry.getKey();
            // Tasks already posted are skipped, so a second execute does not run them twice.
            if (scheduled.containsKey(task)) continue;
            Runnable wrapper = () -> {
                scheduled.remove(task);
                tasks.remove(task);
                task.run();
                // With A at 100 ms and B at 500 ms, A's run leaves B posted, so only B's run calls
                // taskFinished.
                if (scheduled.isEmpty() && listener != null) listener.taskFinished();
            };
            scheduled.put(task, wrapper);
            handler.postDelayed(wrapper, entry.getValue());
        }
    }

    public void clear() {
        // Clearing does not call the listener.
        for (Runnable wrapper : scheduled.values()) handler.removeCallbacks(wrapper);
        scheduled.clear();
        tasks.clear();
    }
}
