/*
 * Enum of application MIME types, each pairing a subtype, a full type string and a file extension,
 * with a wildcard entry and EMPTY as fallback.
 */
package com.dorvario.domain.type.mimetype.mimetype

import com.dorvario.domain.type.mimetype.MimeType

enum class ApplicationMimeType(
	override val subMimeType: String,
	override val mimeType: String,
	override val extensionMimeType: String
) : MimeType{
	ALL("*", "application/*", ""),
	PDF("pdf", "application/pdf", "pdf"),
	DOCX("vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx"),
	DOC("msword", "application/msword", "doc"),
	EMPTY("", "", "");
	
	/**
	 * The default is EMPTY, not the ALL wildcard; the cast is unchecked, so T must be
	 * ApplicationMimeType where it is used.
	 */
	override fun <T> returnDefault(): T where T : Enum<T>, T : MimeType {
		return EMPTY as T
	}
}
