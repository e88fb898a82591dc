/*
 * Holds the table that HandlerException searches to turn a failed REST response into a typed
 * exception. Each entry pairs an HTTP status, an error message and an exception class with a
 * single String constructor. The list order matters because the lookup takes the first entry whose
 * status or message matches.
 */
package com.dorvario.data.network.rest.exception

import com.dorvario.data.network.rest.exception.exception.five.InternalServerErrorException
import com.dorvario.data.network.rest.exception.exception.four.ForbiddenException
import com.dorvario.data.network.rest.exception.exception.four.NotFoundException
import com.dorvario.data.network.rest.exception.exception.four.ValidationException
import io.ktor.http.HttpStatusCode

internal object ExceptionList {
    /**
     * Matches any 401 response first, so 401 responses resolve here before reaching
     * validationError.
     */
    private val unauthorized = HandlerException.ExceptionDescription(
        statusCode = HttpStatusCode.Unauthorized,
        error = "errors.validationError",
        exception = ValidationException::class.java
    )
    /**
     * Shares status 401 and ValidationException with the entry above, so it changes the outcome
     * only for a non-401 response carrying this exact message.
     */
    private val validationError = HandlerException.ExceptionDescription(
        statusCode = HttpStatusCode.Unauthorized,
        error = "Your email or password is incorrect. Please try again",
        exception = ValidationException::class.java
    )
    private val forbidden = HandlerException.ExceptionDescription(
        statusCode = HttpStatusCode.Forbidden,
        error = "Forbidden resource",
        exception = ForbiddenException::class.java
    )
    private val notFound = HandlerException.ExceptionDescription(
        statusCode = HttpStatusCode.NotFound,
        error = "Not Found",
        exception = NotFoundException::class.java
    )
    private val internalServerError = HandlerException.ExceptionDescription(
        statusCode = HttpStatusCode.InternalServerError,
        error = "Internal Server Error",
        exception = InternalServerErrorException::class.java
    )

    /**
     * First match wins: a 500 response whose message is "Not Found" matches notFound before
     * internalServerError.
     */
    val exceptionList = listOf(
        unauthorized,
        validationError,
        forbidden,
        notFound,
        internalServerError
    )
}
