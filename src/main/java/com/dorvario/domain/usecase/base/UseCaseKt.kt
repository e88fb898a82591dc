/*
 * Applies a suspend transform to two already computed results and returns its value.
 */
package com.dorvario.domain.usecase.base

suspend inline fun <R1, R2, R1R2> combineUseCaseResult(
    result: R1,
    result2: R2,
    crossinline transform: suspend (R1, R2) -> R1R2
): R1R2 {
    return transform.invoke(result, result2)
}
