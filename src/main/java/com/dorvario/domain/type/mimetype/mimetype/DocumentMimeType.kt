/*
 * Enum gathering document MIME types from both the application and text families; it implements
 * both MimeType and BaseType, so EMPTY serves as the default and the unknown value.
 */
package com.dorvario.domain.type.mimetype.mimetype

import com.dorvario.domain.type.base.BaseType
import com.dorvario.domain.type.mimetype.MimeType

enum class DocumentMimeType(
	override val subMimeType: String,
	override val mimeType: String,
	override val extensionMimeType: String
) : MimeType, BaseType {
	PDF("pdf", "application/pdf", "pdf"),
	DOCX("vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx"),
	DOC("msword", "application/msword", "doc"),
	TXT("plain", "text/plain", "txt"),
	EMPTY("", "", "");
	
	override fun <T> returnDefault(): T where T : Enum<T>, T : MimeType {
		return EMPTY as T
	}
	
	/**
	 * The BaseType string is the full MIME type, so TXT gives "text/plain".
	 */
	override fun typeString(): String {
		return mimeType
	}
	
	override fun <T> returnUnknown(): T where T : Enum<T>, T : BaseType {
		return EMPTY as T
	}
	
	/**
	 * These values have no integer code, so this always returns null.
	 */
	override fun typeInt(): Int? {
		return null
	}
}
