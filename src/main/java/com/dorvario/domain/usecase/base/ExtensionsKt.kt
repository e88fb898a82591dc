/*
 * Shortcuts for reading success data and calling Unit-parameter use cases.
 */
package com.dorvario.domain.usecase.base

/**
 * 取出 data 数据
 */
val <T> Result<T>.data: T?
    get() = (this as? Result.Success<T>)?.data

suspend inline operator fun <R> UseCase<in Unit, R>.invoke(): Result<R> {
    return invoke(Unit)
}
