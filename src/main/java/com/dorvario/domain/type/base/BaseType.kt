/*
 * Contract that lets GetEnumType map raw strings or ints onto enums.
 */
package com.dorvario.domain.type.base

interface BaseType {

    fun <T> returnUnknown(): T where T : Enum<T>, T : BaseType

    fun typeInt(): Int?

    fun typeString(): String
}
