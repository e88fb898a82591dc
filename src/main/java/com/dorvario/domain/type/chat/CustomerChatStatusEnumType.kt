/*
 * Customer chat states. Lookup is substring-based and ignores case, so "ASSIGNEDNOTME" resolves to
 * ASSIGNED_NOT_ME, and input containing none of the values gives UNKNOWN.
 */
package com.dorvario.domain.type.chat

import com.dorvario.domain.type.base.BaseType

enum class CustomerChatStatusEnumType(val type: String) : BaseType {

    OPEN("open"),
    NEW("new"),
    CLOSED("closed"),
    ASSIGNED_NOT_ME("assignedNotMe"),
    UNKNOWN("unknown");

    override fun <T> returnUnknown(): T where T : BaseType, T : Enum<T> {
        return UNKNOWN as T
    }

    override fun typeInt(): Int? {
        return null
    }

    override fun typeString(): String {
        return type
    }

}
