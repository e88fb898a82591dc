/*
 * Sends WebRTC screen-sharing signaling calls through the inherited Ktor client to endpoints under
 * api/webrtc/screenshare/. Both public calls POST a request object through the generic helper,
 * which builds the request and passes the BaseResponse-wrapped result to checkResponse for the
 * returned value.
 */
package com.dorvario.data.network.rest.api.stream

import com.dorvario.data.network.rest.api.BaseApi
import com.dorvario.data.network.rest.entity.request.stream.TeamSendIceCandidatesRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamSendOfferGetAnswerRequest
import com.dorvario.data.network.rest.entity.response.BaseResponse
import com.dorvario.data.network.rest.entity.response.common.OkResponse
import com.dorvario.data.network.rest.entity.response.stream.TeamSendOfferGetAnswerResponse
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import javax.inject.Inject

// 화면공유 관련 API
class StreamScreenSharingApi @Inject constructor() : BaseApi() {

    // URL
    private val PATH = "webrtc/screenshare/"

    // WebRTC 접속 후 공통사용 (Request / Response)
    private suspend inline fun <reified Response> streamRequest(method: HttpMethod, request: Any, path: String, addingParams: AddingParams? = null): Response {

        // Response is reified so the full BaseResponse<Response> type is available when the body
        // is deserialized.
        val response = client.request<BaseResponse<Response>> {
            // Multipart content supplies its own content type, so JSON is set only for other
            // bodies.
            if (request is MultiPartFormDataContent) {

            } else {
                contentType(ContentType.Application.Json)
            }
            acceptAddingParams(this, addingParams)
            this.method = method
            // For path "offer" this gives "api/webrtc/screenshare/offer".
            url.encodedPath = "api/" + (PATH + path)
            body = request
        }
        return checkResponse(response)
    }

    // WebRTC 접속 후 공통사용 (Response)
    private suspend inline fun <reified Response> streamRequest(method: HttpMethod, path: String, addingParams: AddingParams? = null): Response {

        // Same as above, but sends no body.
        val response = client.request<BaseResponse<Response>> {
            contentType(ContentType.Application.Json)
            acceptAddingParams(this, addingParams)
            this.method = method
            url.encodedPath = "api/" + (PATH + path)
        }
        return checkResponse(response)
    }

    // SendOfferGetAnswer API
    suspend fun sendOfferGetAnswer(sendOfferGetAnswerRequest: TeamSendOfferGetAnswerRequest) : TeamSendOfferGetAnswerResponse {

        // The response type is taken from this function's return type.
        return streamRequest(HttpMethod.Post, sendOfferGetAnswerRequest, "offer")
    }

    // SendIceCandidates API
    suspend fun sendIceCandidates(teamSendIceCandidatesRequest: TeamSendIceCandidatesRequest) : OkResponse {

        // POSTs to api/webrtc/screenshare/icecandidates.
        return streamRequest(HttpMethod.Post, teamSendIceCandidatesRequest, "icecandidates")
    }
}
