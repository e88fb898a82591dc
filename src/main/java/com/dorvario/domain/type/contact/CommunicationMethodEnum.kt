/*
 * Ways to reach a contact, resolved by string containment. "Video" gives VIDEO because matching
 * ignores case, and anything else gives UNKNOWN.
 */
package com.dorvario.domain.type.contact

import com.dorvario.domain.type.base.BaseType

enum class CommunicationMethodEnum(val type: String): BaseType {

    MESSAGE("message"),
    VOICE("voice"),
    VIDEO("video"),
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
