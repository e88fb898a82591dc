package com.dorvario.domain.type.chat

import com.dorvario.domain.type.base.BaseType

enum class MessageStatusEnumType(val type: String): BaseType {
    // UNREAD comes first: GetEnumType.getType takes the first value that the status contains,
    // and "unread" contains "read".
    UNREAD("unread"),
    READ("read"),
    UNKNOWN("unknown");

    /**
     * Lookups that match no value fall back to this constant rather than null.
     */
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
