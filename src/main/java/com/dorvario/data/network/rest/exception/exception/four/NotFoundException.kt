/*
 * Exception that ExceptionList maps to HTTP 404 responses.
 */
package com.dorvario.data.network.rest.exception.exception.four

import com.dorvario.data.network.rest.exception.BaseHandlerException

internal class NotFoundException(message: String) : BaseHandlerException(message)
