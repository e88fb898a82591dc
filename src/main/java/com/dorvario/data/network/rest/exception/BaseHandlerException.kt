/*
 * Common parent type for the REST error exceptions built from responses.
 */
package com.dorvario.data.network.rest.exception

abstract class BaseHandlerException(message: String) : Exception(message)
