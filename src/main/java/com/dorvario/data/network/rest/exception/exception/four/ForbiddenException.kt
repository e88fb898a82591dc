/*
 * Exception that ExceptionList maps to HTTP 403 responses.
 */
package com.dorvario.data.network.rest.exception.exception.four

import com.dorvario.data.network.rest.exception.BaseHandlerException

internal class ForbiddenException(message: String) : BaseHandlerException(message)
