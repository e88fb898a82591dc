/*
 * System message kinds in team chats, looked up by string through GetEnumType, for example
 * "invite" to INVITE. Unrecognised input gives UNKNOWN, and typeInt is always null.
 */
package com.dorvario.domain.type.chat

import com.dorvario.domain.type.base.BaseType

enum class TeamChatSystemMessageTypeEnum(val type: String): BaseType {

    CREATE("create"),
    INVITE("invite"),
    UNKNOWN("unknown");

    override fun typeString(): String {
        return type
    }

    override fun typeInt(): Int? {
        return null
    }

    override fun <T> returnUnknown(): T where T : BaseType, T : Enum<T> {
        return UNKNOWN as T
    }
}
