/*
 * Labels call-history entries with phrase values. String lookup through GetEnumType matches when
 * the input contains the whole phrase, ignoring case, and gives UNKNOWN otherwise; there are no
 * integer codes.
 */
package com.dorvario.domain.type

import com.dorvario.domain.type.base.BaseType

enum class CallHistoryStatusEnum(val status: String) : BaseType {

    INCOMING("Incoming call"),
    OUTCOMING("Outcoming call"),
    MISSED("Missed call"),
    UNKNOWN("unknown");

    override fun typeInt(): Int? {
        return null
    }

    override fun typeString(): String {
        return status
    }

    override fun <T> returnUnknown(): T where T : BaseType, T: Enum<T> {
        return UNKNOWN as T
    }

}
