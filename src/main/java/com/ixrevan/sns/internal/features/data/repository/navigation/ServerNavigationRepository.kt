/*
 * Wraps three calls to NavigationService and turns each into a Result: any exception thrown by the
 * call becomes a failure, and a returned ServerNavigationStateDto is mapped by NavigationMapper
 * into the domain ServerNavigationState. The class keeps no state of its own, so its methods can
 * be called in any order.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation

internal class DefaultServerNavigationRepository(
    private val api: NavigationService,
    private val navigationMapper: NavigationMapper,
) {

    suspend fun fetchNavigationState(refresh: Boolean): Result<com.ixrevan.sns.internal.features.domain.navigation.model.ServerNavigationState> {
        return runCatching {
            api.fetchState(refresh)
        }.mapToNavigation()
    }

    /**
     * Sends the version to the service's moveBack call, while updateNavigationVersion below sends
     * it to moveNext.
     */
    suspend fun sendNavigationStep(version: String): Result<com.ixrevan.sns.internal.features.domain.navigation.model.ServerNavigationState> {
        return runCatching {
            api.moveBack(ServerNavigationMoveRequest(version = version))
        }.mapToNavigation()
    }

    suspend fun updateNavigationVersion(version: String): Result<com.ixrevan.sns.internal.features.domain.navigation.model.ServerNavigationState> {
        return runCatching {
            api.moveNext(ServerNavigationMoveRequest(version = version))
        }.mapToNavigation()
    }

    private fun Result<ServerNavigationStateDto>.mapToNavigation(): Result<com.ixrevan.sns.internal.features.domain.navigation.model.ServerNavigationState> {
        return this.map {
            navigationMapper.mapToNavigation(it)
        }
    }
}
