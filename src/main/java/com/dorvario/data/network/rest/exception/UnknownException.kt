/*
 * Fallback exception used when no ExceptionList entry matches a response.
 */
package com.dorvario.data.network.rest.exception

internal class UnknownException(message: String) : BaseHandlerException(message)
