/*
 * Models an outcome as success with data, error with an exception, or loading, and handle passes
 * each case to its own suspend callback and returns that callback's value.
 */
package com.dorvario.domain.usecase.base

import java.util.concurrent.CancellationException

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }

    suspend fun <C> handle(
        onSuccess: suspend (R) -> C? = { null },
        onError: suspend (Exception) -> C? = { null },
        onCancellationException: suspend (Exception) -> C? = { null }
    ): C? {
        return when (this) {
            is Success -> onSuccess(this.data)
            is Error -> {
                // On the JVM, coroutine cancellation exceptions subclass this type, so a cancelled
                // use case goes to onCancellationException, not onError.
                if (this.exception is java.util.concurrent.CancellationException)
                    onCancellationException(this.exception)
                else
                    onError(this.exception)
            }

            // Loading runs no callback.
            Loading -> null
        }
    }

}
