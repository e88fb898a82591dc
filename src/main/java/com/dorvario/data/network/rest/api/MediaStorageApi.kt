/*
 * Downloads one file from the media-storage REST endpoint through the client inherited from
 * BaseApi. The request's type and source name form the path, and a non-success status goes to
 * checkResponse. The body is saved to a temp file, which is returned with the response's MIME
 * type.
 */
package com.dorvario.data.network.rest.api

import com.dorvario.data.network.rest.entity.request.mediastorage.GetFileRequest
import com.dorvario.data.network.rest.entity.response.BaseResponse
import com.dorvario.data.network.rest.entity.response.mediastorage.DownloadFileResponse
import com.dorvario.data.network.rest.error.BaseErrorResponse
import io.ktor.client.call.receive
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.io.File
import javax.inject.Inject
import kotlin.io.writeBytes
import kotlin.random.Random

class MediaStorageApi @Inject constructor(): BaseApi() {

    // Downloads the body into a temp file and reports its content type
    private suspend fun mediaStorageRequest(method: HttpMethod, path: String, addingParams: AddingParams? = null): DownloadFileResponse {
        val response = client.request<HttpResponse> {
            acceptAddingParams(this, addingParams)
            this.method = method
            // Set as the encoded path, so the segments are used as given and are not escaped.
            url.encodedPath = "api/" + ("media-storage/" + path)
        }
        if (!response.status.isSuccess()) {
            checkResponse(BaseResponse(response.status.value, 0, BaseErrorResponse(response.status.description)))
        }
        val tempFile = File.createTempFile(Random.nextInt().toString(), "")
        // The whole body is read into memory as one array before the write.
        tempFile.writeBytes(response.receive<ByteArray>())
        // Without a Content-Type header both parts are null, giving "null/null".
        return DownloadFileResponse(tempFile, response.contentType()?.contentType + "/" + response.contentType()?.contentSubtype)
    }

    /**
     * For example, type "image" and sourceName "a.png" request "api/media-storage/image/a.png".
     */
    suspend fun getFile(getFileRequest: GetFileRequest): DownloadFileResponse = mediaStorageRequest(HttpMethod.Get, getFileRequest.type + "/" + getFileRequest.sourceName)

}
