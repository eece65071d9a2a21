package com.obvitec.cpt.action;

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.StatusLayout;

/**
 * Shows loading and error states over a screen's content through its StatusLayout.
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showLoading() {
        StatusLayout layout = getStatusLayout();
        layout.show();
        layout.setRetryListener(null);
        layout.setMessageRes(R.string.common_loading);
    }

    default void showComplete() {
        getStatusLayout().hide();
    }

    /** Shows that there is nothing to list. */
    default void showEmpty() {
        StatusLayout layout = getStatusLayout();
        layout.show();
        layout.setMessageRes(R.string.no_data);
        layout.setRetryListener(null);
    }

    /** Shows the request error with a retry button that calls the listener. */
    default void showError(StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        layout.show();
        layout.setMessageRes(R.string.status_layout_error_request);
        layout.setRetryListener(listener);
    }
}
