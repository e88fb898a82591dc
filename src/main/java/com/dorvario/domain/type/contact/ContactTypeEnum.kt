/*
 * Contact categories keyed by string value. GetEnumType's case-insensitive substring search maps
 * "Company" to COMPANY and falls back to UNKNOWN.
 */
package com.dorvario.domain.type.contact

import com.dorvario.domain.type.base.BaseType

enum class ContactTypeEnum(val type: String): BaseType {
    PERSONAL("personal"),
    COMPANY("company"),
    TEAM("team"),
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
