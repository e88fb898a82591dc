/*
 * Pages through team threads through the thread list use case, keeping a per-instance flag so that
 * once a short page arrives, later calls return an empty finished page without fetching.
 */
package com.dorvario.domain.usecase.chat.team.request.thread.rest

import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamGetThreadListParams

import toothpick.InjectConstructor

@InjectConstructor
class TeamGetPagingThreadListUseCase(
    private val teamGetThreadListUseCase: TeamGetThreadListUseCase
) : UseCase<TeamGetThreadListParams, TeamGetPagingThreadListUseCase.Data>(){

    override suspend fun execute(params: TeamGetThreadListParams): Data {
        if(isDataOver) return Data(listOf(), true)
        // A null limit becomes 0, so no page counts as short; with limit 20, a 12-item page ends
        // paging.
        limit = params.limit ?: 0
        // Errors from the delegate are rethrown; a null handle result yields an empty finished
        // page but leaves the flag unset.
        return teamGetThreadListUseCase(params).handle<Data>(
            onSuccess = { list->
                // a page shorter than the requested limit means there is nothing more to load
                isDataOver = list.size < limit
                Data(
                    list,
                    isDataOver
                )
            },
            onError = {
                throw it
            }
        ) ?: Data(listOf(), true)
    }

    data class Data(
        val list : List<TeamThreadEntity>,
        val isDataOver : Boolean
    )

    private var isDataOver = false
    private var limit = 0

}
