/*
 * Enum with a single EMPTY constant whose subtype, type and extension are all empty strings;
 * returnDefault yields that same constant.
 */
package com.dorvario.domain.type.mimetype.mimetype

import com.dorvario.domain.type.mimetype.MimeType

enum class EmptyMimeType(
	override val subMimeType: String,
	override val mimeType: String,
	override val extensionMimeType: String
) : MimeType{
	EMPTY("", "", "");

	override fun <T> returnDefault(): T where T : Enum<T>, T : MimeType {
		return EMPTY as T
	}
}
