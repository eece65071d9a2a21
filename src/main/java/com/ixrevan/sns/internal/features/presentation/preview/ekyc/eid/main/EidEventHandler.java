/*
 * Abstract base for state objects that keep the EidMainCallback passed to them in a final field
 * for subclasses to use.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.core.presentation.base.BaseState;

public abstract class EidEventHandler implements BaseState {
    public final EidMainCallback callback;

    public EidEventHandler(EidMainCallback callback) {
        this.callback = callback;
    }
}
