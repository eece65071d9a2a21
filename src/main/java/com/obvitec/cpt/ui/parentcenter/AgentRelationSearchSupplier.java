package com.obvitec.cpt.ui.parentcenter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the activity and list references from construction. Every invoke passes that same list
 * to the activity's showSearchSuggestPopup.
 */
public final class AgentRelationSearchSupplier implements Function0 {
    public final ParentCenterAgentRelationSearchActivity activity;
    public final List agentRelations;

    public AgentRelationSearchSupplier(ParentCenterAgentRelationSearchActivity activity, List agentRelations) {
        this.activity = activity;
        this.agentRelations = agentRelations;
    }

    @Override
    public Object invoke() {
        activity.showSearchSuggestPopup(agentRelations);
        return Unit.INSTANCE;
    }
}
