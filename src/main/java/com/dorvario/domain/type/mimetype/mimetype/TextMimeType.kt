/*
 * Enum of text MIME types; here the ALL wildcard carries "*" as its extension, and returnDefault
 * gives EMPTY rather than ALL.
 */
package com.dorvario.domain.type.mimetype.mimetype

import com.dorvario.domain.type.mimetype.MimeType

enum class TextMimeType(
	override val subMimeType: String,
	override val mimeType: String,
	override val extensionMimeType: String
) : MimeType{
	ALL("*", "text/*", "*"),
	TXT("plain", "text/plain", "txt"),
	EMPTY("", "", "");
	
	override fun <T> returnDefault(): T where T : Enum<T>, T : MimeType {
		return EMPTY as T
	}
}
