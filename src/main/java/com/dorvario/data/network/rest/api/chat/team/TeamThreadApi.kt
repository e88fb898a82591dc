/*
 * Wraps the group-chat thread endpoints on top of the baseRequest helper inherited from
 * BaseChatApi. Each method chooses an HTTP method, a path and optional parameters, and returns the
 * typed thread response. Listing pages through threads, creation attaches a thread to an existing
 * message, and lookup fetches one thread by id.
 */
package com.dorvario.data.network.rest.api.chat.team

import com.dorvario.data.common.entity.response.chat.team.thread.TeamThreadListResponse
import com.dorvario.data.common.entity.response.chat.team.thread.TeamThreadResponse
import com.dorvario.data.network.rest.api.chat.BaseChatApi
import com.dorvario.data.network.rest.entity.request.chats.team.thread.TeamCreateThreadRequest
import com.dorvario.data.network.rest.entity.request.chats.team.thread.TeamGetThreadListRequest
import io.ktor.http.HttpMethod
import javax.inject.Inject

/**
 * @Description : \uD83D\uDCCC 스레드 Api(그룹 채팅)
 */
class TeamThreadApi @Inject constructor() : BaseChatApi() {

    // 그룹 스레드 리스트
    suspend fun getThreadList(request: TeamGetThreadListRequest): TeamThreadListResponse {
        // Each entry pairs a request property with its value, so all four paging fields are handed
        // to baseRequest together.
        val params = AddingParams(
            parameter = listOf(
                TeamGetThreadListRequest::limit to request.limit,
                TeamGetThreadListRequest::offset to request.offset,
                TeamGetThreadListRequest::lastThreadId to request.lastThreadId,
                TeamGetThreadListRequest::reverse to request.reverse
            )
        )

        return baseRequest(
            method = HttpMethod.Get,
            path = "chats/threads",
            addingParams = params
        )
    }

    // 그룹 스레드 생성
    suspend fun createThread(
        request: TeamCreateThreadRequest
    ): TeamThreadResponse {
        // Only messageId is taken from the request, placed in the path, and no parameters are
        // passed.
        return baseRequest(
            method = HttpMethod.Post,
            path = "chats/messages/${request.messageId}/thread",
            addingParams = null
        )
    }

    // 그룹 스레드 조회
    suspend fun getThread(threadId: Int): TeamThreadResponse {
        // threadId is interpolated directly into the path.
        return baseRequest(
            method = HttpMethod.Get,
            path = "chats/thread/$threadId",
            addingParams = null
        )
    }
}
