/*
 * Converts a failed BaseResponse into a BaseHandlerException subclass by searching ExceptionList
 * and building the chosen class through reflection.
 */
package com.dorvario.data.network.rest.exception

import com.dorvario.data.network.rest.entity.response.BaseResponse
import io.ktor.http.HttpStatusCode
import javax.inject.Inject

class HandlerException @Inject constructor() {
    data class ExceptionDescription(
        val statusCode: HttpStatusCode,
        val error: String,
        val exception: Class<out BaseHandlerException>
    )

    private val exceptionList = ExceptionList.exceptionList

    fun <T> getException(response: BaseResponse<T>): BaseHandlerException {
        // First entry whose status code or error message matches the response
        val description = exceptionList.find {
            it.statusCode.value == response.statusCode
                    || it.error == response.error?.message
        }
        // With no match, for example status 418 and no error body, the message becomes "418 -->
        // null --> null".
        if (description == null)
            return UnknownException("${response.statusCode} --> ${response.error?.message} --> ${response.error?.errorJsonObject}")

        // The chosen class needs a String constructor, or getConstructor throws
        // NoSuchMethodException.
        return description.exception.getConstructor(String::class.java).newInstance(
            "${response.statusCode} --> ${response.error?.message} --> ${response.error?.errorJsonObject}"
        )
    }
}
