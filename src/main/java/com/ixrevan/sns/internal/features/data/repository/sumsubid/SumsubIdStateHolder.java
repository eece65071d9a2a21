/*
 * Holds one state flow for this feature, starting from a newly built SumsubIdState.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SumsubIdStateHolder {

    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new SumsubIdState());
}
