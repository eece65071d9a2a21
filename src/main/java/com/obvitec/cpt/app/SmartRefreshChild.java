package com.obvitec.cpt.app;

/**
 * Content inside a SmartRefreshHost that reloads itself on a pull and then finishes the host's
 * refresh.
 */
public interface SmartRefreshChild {

    void onPullRefresh(SmartRefreshHost host);
}
