package com.obvitec.cpt.ui.live;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that returns a new, empty LiveChatAdapter, as LiveRoomActivity makes it, on
 * every invoke.
 */
public final class LiveRoomProvider implements Function0 {
    public LiveRoomProvider() {
    }

    @Override
    public final Object invoke() {
        return new LiveChatAdapter(new java.util.ArrayList<>());
    }

    public LiveRoomProvider(int i) {
    }
}
