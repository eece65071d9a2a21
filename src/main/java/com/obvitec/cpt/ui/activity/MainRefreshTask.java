package com.obvitec.cpt.ui.activity;

/**
 * Runnable that calls MainActivity.finishAllActivities. The int constructor ignores its argument.
 */
public final class MainRefreshTask implements Runnable {
    public MainRefreshTask() {}

    @Override
    public final void run() {
        MainActivity.finishAllActivities();
    }

    public MainRefreshTask(int variant) {}
}
