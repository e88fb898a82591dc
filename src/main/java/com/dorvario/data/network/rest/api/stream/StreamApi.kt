/*
 * Wraps the server's WebRTC stream endpoints (connecting, offer/answer exchange, ICE candidates,
 * invites, device changes and disconnecting) as suspend functions that return typed responses.
 * Each public method only picks an HTTP method, a path suffix, and either a request object or
 * query parameters, then delegates to one of two private streamRequest overloads. Those overloads
 * build a Ktor request under api/webrtc/ and execute it with the client inherited from BaseApi.
 * They decode the body as a BaseResponse of the expected type and pass it to checkResponse. The
 * only state is the fixed path prefix.
 */
package com.dorvario.data.network.rest.api.stream

import com.dorvario.data.network.rest.api.BaseApi
import com.dorvario.data.network.rest.entity.request.stream.TeamChangeInputParamsStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamConnectToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamDisconnectFromStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamSendIceCandidatesRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamSendOfferGetAnswerRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamAcceptInviteToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamCancelInviteToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamInviteToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamSearchMembersForInviteToStreamRequest
import com.dorvario.data.network.rest.entity.response.BaseResponse
import com.dorvario.data.network.rest.entity.response.common.OkResponse
import com.dorvario.data.network.rest.entity.response.stream.TeamConnectToStreamResponse
import com.dorvario.data.network.rest.entity.response.stream.TeamSearchMembersForInviteToStreamResponse
import com.dorvario.data.network.rest.entity.response.stream.TeamSendOfferGetAnswerResponse
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import javax.inject.Inject

class StreamApi @Inject constructor(
) : BaseApi() {

    /**
     * Prefix joined to every suffix, so "connect" becomes webrtc/connect and, after streamRequest
     * adds "api/", the encoded path api/webrtc/connect.
     */
    private val PATH = "webrtc/"

    suspend fun connectToStream(teamConnectToStreamRequest: TeamConnectToStreamRequest): TeamConnectToStreamResponse {
        return streamRequest(
            method = HttpMethod.Post,
            path = "connect",
            request = teamConnectToStreamRequest
        )
    }

    suspend fun sendOfferGetAnswer(sendOfferGetAnswerRequest: TeamSendOfferGetAnswerRequest): TeamSendOfferGetAnswerResponse {
        return streamRequest(
            method = HttpMethod.Post,
            path = "offer",
            request = sendOfferGetAnswerRequest
        )
    }

    suspend fun sendIceCandidates(teamSendIceCandidatesRequest: TeamSendIceCandidatesRequest): OkResponse {
        return streamRequest(
            method = HttpMethod.Post,
            path = "icecandidates",
            request = teamSendIceCandidatesRequest
        )
    }

    /**
     * This call passes no request object, so overload resolution picks the bodiless streamRequest.
     * The four fields travel only as property-reference/value pairs handed to acceptAddingParams.
     */
    suspend fun searchMembersForInviteToStream(teamSearchMembersForInviteToStreamRequest: TeamSearchMembersForInviteToStreamRequest): TeamSearchMembersForInviteToStreamResponse {
        return streamRequest(
            method = HttpMethod.Get,
            path = "invite/search",
            addingParams = BaseApi.AddingParams(
                parameter = listOf(
                    TeamSearchMembersForInviteToStreamRequest::chatId to teamSearchMembersForInviteToStreamRequest.chatId,
                    TeamSearchMembersForInviteToStreamRequest::search to teamSearchMembersForInviteToStreamRequest.search,
                    TeamSearchMembersForInviteToStreamRequest::limit to teamSearchMembersForInviteToStreamRequest.limit,
                    TeamSearchMembersForInviteToStreamRequest::offset to teamSearchMembersForInviteToStreamRequest.offset,
                )
            )
        )
    }

    /**
     * inviteToStream, acceptInviteToStream and cancelInviteToStream all use the path "invite" and
     * differ only by POST, PUT and DELETE, so each method's verb alone decides which server
     * operation runs.
     */
    suspend fun inviteToStream(inviteToStreamRequest: TeamInviteToStreamRequest): OkResponse {
        return streamRequest(
            method = HttpMethod.Post,
            path = "invite",
            request = inviteToStreamRequest
        )
    }

    suspend fun acceptInviteToStream(acceptInviteToStreamRequest: TeamAcceptInviteToStreamRequest): OkResponse {
        return streamRequest(
            method = HttpMethod.Put,
            path = "invite",
            request = acceptInviteToStreamRequest
        )
    }

    suspend fun cancelInviteToStream(cancelInviteToStreamRequest: TeamCancelInviteToStreamRequest): OkResponse {
        return streamRequest(
            method = HttpMethod.Delete,
            path = "invite",
            request = cancelInviteToStreamRequest
        )
    }

    suspend fun changeInputParamsStream(changeInputParamsStreamRequest: TeamChangeInputParamsStreamRequest): OkResponse {
        return streamRequest(
            method = HttpMethod.Post,
            path = "devices",
            request = changeInputParamsStreamRequest
        )
    }

    suspend fun disconnectFromStream(teamDisconnectFromStreamRequest: TeamDisconnectFromStreamRequest): OkResponse {
        return streamRequest(
            method = HttpMethod.Post,
            path = "disconnect",
            request = teamDisconnectFromStreamRequest
        )
    }

    /**
     * Inline plus reified keeps Response's concrete type at each call site, so receive can
     * deserialize into BaseResponse<Response>; without it the generic argument would be erased.
     */
    private suspend inline fun <reified Response> streamRequest(
        method: HttpMethod,
        request: Any,
        path: String,
        addingParams: BaseApi.AddingParams? = null
    ): Response {
        val pathToUse = "$PATH$path"
        val builder = HttpRequestBuilder().apply {
            // Multipart content supplies its own content type with a boundary, so JSON is forced
            // only for other bodies; setting it on multipart would conflict.
            if (request !is MultiPartFormDataContent) {
                contentType(ContentType.Application.Json)
            }
            acceptAddingParams(this, addingParams)
            this.method = method
            url {
                // For sendIceCandidates this yields api/webrtc/icecandidates.
                encodedPath = "api/${pathToUse}"
            }
            // The request object is assigned as the body unchanged; how it is serialized depends
            // on the client's configuration.
            body = request
        }
        // Wrapping the builder in an HttpStatement and calling receive executes the request and
        // decodes the response body. The BaseResponse wrapper then goes to checkResponse, whose
        // return value becomes this method's result.
        val statement = HttpStatement(builder, client)
        return checkResponse(statement.receive<BaseResponse<Response>>())
    }

    // Request without a body; always sent as JSON
    private suspend inline fun <reified Response> streamRequest(
        method: HttpMethod,
        path: String,
        addingParams: BaseApi.AddingParams? = null
    ): Response {
        val pathToUse = "$PATH$path"
        val builder = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            // With no body, the parameters from addingParams are all the server receives from this
            // overload.
            acceptAddingParams(this, addingParams)
            this.method = method
            url {
                encodedPath = "api/${pathToUse}"
            }
        }
        // Execution and decoding match the body overload, so both paths share checkResponse's
        // handling of the wrapped result.
        val statement = HttpStatement(builder, client)
        return checkResponse(statement.receive<BaseResponse<Response>>())
    }
}
