/*
 * Email address categories, looked up by contained string value, so "Work" gives WORK. UNKNOWN is
 * returned when no value occurs in the input.
 */
package com.dorvario.domain.type.contact

import com.dorvario.domain.type.base.BaseType

enum class EmailTypeEnum(val type: String):BaseType  {

    PERSONAL("personal"),
    WORK("work"),
    OTHER("other"),
    UNKNOWN("unknown");

    override fun typeInt(): Int? {
        return null
    }

    override fun typeString(): String {
        return type
    }

    override fun <T> returnUnknown(): T where T : BaseType, T : Enum<T> {
        return UNKNOWN as T
    }

}
