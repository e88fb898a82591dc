package com.dorvario.domain.type.mimetype.mimetype

import com.dorvario.domain.type.mimetype.MimeType

/**
 * Holds one wildcard entry that matches every type and has no file extension.
 */
enum class AllMimeType(
	override val subMimeType: String,
	override val mimeType: String,
	override val extensionMimeType: String
) : MimeType{
	ALL("*", "*/*", "");

	/**
	 * The unchecked cast only works when T is this enum.
	 */
	override fun <T> returnDefault(): T where T : Enum<T>, T : MimeType {
		return ALL as T
	}
}
