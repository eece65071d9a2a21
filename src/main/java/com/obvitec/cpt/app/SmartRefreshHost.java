package com.obvitec.cpt.app;

/**
 * A screen part that owns the pull-to-refresh layout; its content ends or starts the refresh.
 */
public interface SmartRefreshHost {

    void finishPullRefresh();

    void finishPullRefresh(boolean success);

    /** Ends the refresh after the delay in milliseconds. */
    void finishPullRefresh(int delayed);

    void startPullRefresh();
}
