/*
 * Phone number categories. Order matters for substring lookup: MOBILE_WORK comes before WORK, so
 * "mobile_work" resolves to MOBILE_WORK even though it also contains "work".
 */
package com.dorvario.domain.type.contact

import com.dorvario.domain.type.base.BaseType

enum class PhoneNumberTypeEnum(val type: String): BaseType {

    MOBILE_PERSONAL("mobile_personal"),
    MOBILE_WORK("mobile_work"),
    HOME("home"),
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
