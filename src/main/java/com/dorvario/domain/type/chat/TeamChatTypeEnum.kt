/*
 * Team chat kinds, looked up by string through GetEnumType. isGroupChat is true only for GENERAL
 * and GROUP, so DIRECT, SELF and UNKNOWN count as non-group.
 */
package com.dorvario.domain.type.chat

import com.dorvario.domain.type.base.BaseType

enum class TeamChatTypeEnum(val type: String): BaseType {

    GENERAL("general"),
    GROUP("group"),
    DIRECT("direct"),
    SELF("self"),
    UNKNOWN("unknown");

    override fun typeString(): String {
        return type
    }

    fun isGroupChat(): Boolean {
        return this == GENERAL || this == GROUP
    }

    override fun typeInt(): Int? {
        return null
    }

    override fun <T> returnUnknown(): T where T : BaseType, T : Enum<T> {
        return UNKNOWN as T
    }

}
