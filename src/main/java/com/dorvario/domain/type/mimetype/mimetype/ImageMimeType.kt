package com.dorvario.domain.type.mimetype.mimetype

import com.dorvario.domain.type.mimetype.MimeType

enum class ImageMimeType(
	override val subMimeType: String,
	override val mimeType: String,
	override val extensionMimeType: String
) : MimeType{
	ALL("*", "image/*", ""),
	/**
	 * JPEG and JPG are separate entries, one for each spelling of the subtype and extension.
	 */
	JPEG("jpeg", "image/jpeg", "jpeg"),
	JPG("jpg", "image/jpg", "jpg"),
	PNG("png", "image/png", "png"),
	EMPTY("", "", "");
	
	/**
	 * Returns EMPTY, not ALL, for an unmatched image type.
	 */
	override fun <T> returnDefault(): T where T : Enum<T>, T : MimeType {
		return EMPTY as T
	}
}
