/*
 * Exception that ExceptionList maps to HTTP 401 responses.
 */
package com.dorvario.data.network.rest.exception.exception.four

import com.dorvario.data.network.rest.exception.BaseHandlerException

internal class ValidationException(message: String) : BaseHandlerException(message)
