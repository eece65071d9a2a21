package com.obvitec.cpt.ui.activity;

/**
 * Runnable that finishes every activity (as MainActivity does after a refresh). The int constructor ignores its argument.
 */
public final class MainRefreshTask implements Runnable {
    public MainRefreshTask() {}

    @Override
    public final void run() {
        com.obvitec.cpt.manager.ActivityManager.getInstance().finishAllActivities();
    }

    public MainRefreshTask(int variant) {}
}
