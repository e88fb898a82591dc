/*
 * Exception that ExceptionList maps to HTTP 500 responses.
 */
package com.dorvario.data.network.rest.exception.exception.five

import com.dorvario.data.network.rest.exception.BaseHandlerException

internal class InternalServerErrorException(message: String) : BaseHandlerException(message)
