/*
 * Contract for types that expose their state as a StateFlow, typed raw here.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import kotlinx.coroutines.flow.StateFlow;

public interface StateHolder {
    StateFlow getState();
}
