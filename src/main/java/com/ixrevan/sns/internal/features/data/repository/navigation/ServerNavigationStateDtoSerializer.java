package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.KSerializer;

/**
 * The serializer of ServerNavigationStateDto: the one its @Serializable declaration generates.
 */
public final class ServerNavigationStateDtoSerializer {
    public static final KSerializer<ServerNavigationStateDto> INSTANCE = ServerNavigationStateDto.Companion.serializer();

    private ServerNavigationStateDtoSerializer() {
    }
}
