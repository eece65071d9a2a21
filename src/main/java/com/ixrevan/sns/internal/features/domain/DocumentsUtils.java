/*
 * Answers whether any view model in a list carries an active remote status, returning as soon as
 * one is found.
 */
package com.ixrevan.sns.internal.features.domain;

import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteStatus;

import java.util.List;

public abstract class DocumentsUtils {
    public static final boolean hasActiveItem(List<EkycViewModel> list) {
        // An empty list returns false at once, before any item is read.
        if (list != null && list.isEmpty()) {
            return false;
        }
        // Null items and items without a status are skipped; the loop stops at the first active
        // status.
        for (EkycViewModel item : list) {
            if (item != null) {
                RemoteStatus status = item.status;
                if (status != null && status.isActive()) {
                    return true;
                }
            }
        }
        return false;
    }
}
