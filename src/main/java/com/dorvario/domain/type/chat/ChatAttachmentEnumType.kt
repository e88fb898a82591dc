/*
 * Attachment kinds. String lookup takes the first value contained in the input, so "image/png"
 * resolves to IMAGE and unmatched input to UNKNOWN.
 */
package com.dorvario.domain.type.chat

import com.dorvario.domain.type.base.BaseType

enum class ChatAttachmentEnumType(val type: String): BaseType {
    IMAGE("image"),
    DOCUMENT("document"),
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
