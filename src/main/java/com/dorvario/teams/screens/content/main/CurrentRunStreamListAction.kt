/*
 * Suspends until the given flow emits, then returns that first list; first() throws if the flow
 * completes without emitting.
 */
package com.dorvario.teams.screens.content.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * 회의가 진행중인 채팅방 목록
 */
internal class CurrentRunStreamListAction() {
    suspend operator fun invoke(
        currentRunStreamListFlow: Flow<List<Int?>>
    ): List<Int?> = currentRunStreamListFlow.first()
}
