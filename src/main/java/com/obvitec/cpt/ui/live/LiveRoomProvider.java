package com.obvitec.cpt.ui.live;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that returns LiveRoomActivity.createChatAdapter() on every invoke.
 */
public final class LiveRoomProvider implements Function0 {
    public LiveRoomProvider() {
    }

    @Override
    public final Object invoke() {
        return LiveRoomActivity.createChatAdapter();
    }

    public LiveRoomProvider(int i) {
    }
}
