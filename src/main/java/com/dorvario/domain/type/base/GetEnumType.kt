/*
 * Maps raw values onto BaseType enums. String lookups return the first constant, in declaration
 * order, whose typeString occurs in the input ignoring case. A miss falls back to the enum's
 * UNKNOWN, through returnUnknown on its first constant.
 */
package com.dorvario.domain.type.base

object GetEnumType {
    inline fun <reified T> getType(type: String): T where T : Enum<T>, T : BaseType {
        return enumValues<T>().find {
            val typeValue = it.typeString()
            type.contains(typeValue, ignoreCase = true)
        }?: enumValues<T>().first().returnUnknown() as T
    }

    /**
     * Every enum shown returns null from typeInt, so a null argument matches the first declared
     * constant rather than UNKNOWN, and any non-null number gives UNKNOWN.
     */
    inline fun <reified T> getType(type: Int?): T where T : Enum<T>, T : BaseType {
        return enumValues<T>().find { it.typeInt() == type }?: enumValues<T>().first().returnUnknown() as T
    }

    inline fun <reified T> getContains(type: String): T where T : Enum<T>, T : BaseType {
        return enumValues<T>().find {
            val typeValue = it.typeString()
            type.contains(typeValue, ignoreCase = true)
        }?: enumValues<T>().first().returnUnknown() as T
    }
}
