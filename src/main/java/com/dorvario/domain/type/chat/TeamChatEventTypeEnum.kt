/*
 * Team chat event kinds, resolved when the input contains their string value, ignoring case; for
 * example "UPDATE" gives UPDATE. There are no integer codes, and UNKNOWN covers misses.
 */
package com.dorvario.domain.type.chat

import com.dorvario.domain.type.base.BaseType

enum class TeamChatEventTypeEnum(val type: String): BaseType {

    NEW("new"),
    UPDATE("update"),
    REMOVE("remove"),
    LEAVE("leave"),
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
