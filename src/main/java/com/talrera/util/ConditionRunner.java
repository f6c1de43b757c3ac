/*
 * Counts conditions down and calls conditionRun when the last one is met.
 */
package com.talrera.util;

/**
 * Runs conditionRun() once, when count conditions are met. Each add() hands out a Runnable that
 * meets one condition when it runs.
 */
public abstract class ConditionRunner {

    private int remaining;

    public ConditionRunner(int count) {
        this.remaining = count;
    }

    public abstract void conditionRun();

    public Runnable add() {
        return new Runnable() {
            private boolean done;

            @Override
            public void run() {
                if (done) return;
                done = true;
                // It fires only on the step to exactly zero, so more add() runnables than count
                // never fire it twice, and a count of 0 never fires.
                if (--remaining == 0) conditionRun();
            }
        };
    }
}
