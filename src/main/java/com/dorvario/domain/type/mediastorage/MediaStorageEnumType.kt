/*
 * Media kinds, including an uploading state. Substring lookup maps "image/jpeg" to IMAGE and
 * "video/mp4" to VIDEO, and anything else to UNKNOWN.
 */
package com.dorvario.domain.type.mediastorage

import com.dorvario.domain.type.base.BaseType

enum class MediaStorageEnumType(val type: String): BaseType {

    IMAGE("image"),
    DOCUMENT("document"),
    VIDEO("video"),
    UPLOADING("uploading"),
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
