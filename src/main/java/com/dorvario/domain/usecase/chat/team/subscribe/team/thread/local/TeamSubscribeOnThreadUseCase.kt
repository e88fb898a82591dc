/*
 * Narrows the thread-list subscription to one thread: each list is searched for params.threadId, a
 * miss falls back to TeamGetThreadUseCase, and a result is emitted only when it differs from
 * oldThread.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.thread.local

import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.thread.rest.TeamGetThreadUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import toothpick.InjectConstructor

/**
 * 채팅방 정보 구독 하고 구독하고있는 채팅방 업데이트 될시에 EMIT
 * 채팅방 업데이트 다르게 TeamList에 있는지 확인하고 없으면 API 호출

 */
@InjectConstructor
class TeamSubscribeOnThreadUseCase constructor(

  private val teamThreadListSubscribableUseCase: TeamThreadListSubscribableUseCase,
  private val teamGetThreadUseCase: TeamGetThreadUseCase
) : UseCase<TeamSubscribeOnThreadUseCase.Params, Flow<TeamThreadEntity>>() {
  data class Params(val threadId : Int)

  /**
   * This is instance state, so it persists across execute calls and is shared by every flow this
   * instance returns.
   */
  private var oldThread: TeamThreadEntity? =null

  override suspend fun execute(params: Params): Flow<TeamThreadEntity> {
    return teamThreadListSubscribableUseCase.subscribe().mapNotNull {
      var thread : TeamThreadEntity? = it.find{ thread ->
        thread.id == params.threadId
      }

      if(thread == null){
        teamGetThreadUseCase(TeamGetThreadUseCase.Params(params.threadId)).handle(
          onSuccess = {thread = it},
          onError = {thread = null}
        )
      }

      // Returning null drops the item through mapNotNull, so a failed fetch while oldThread is set
      // clears oldThread and emits nothing.
      if (thread == oldThread) null else {
        oldThread = thread
        thread
      }
    }
  }
}
