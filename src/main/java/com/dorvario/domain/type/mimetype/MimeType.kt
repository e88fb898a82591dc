/*
 * Contract for MIME enums: full type, extension, sub type and default.
 */
package com.dorvario.domain.type.mimetype

interface MimeType {
    val mimeType: String
    val extensionMimeType: String
    val subMimeType: String

    fun <T> returnDefault(): T where T : MimeType, T : Enum<T>

}
