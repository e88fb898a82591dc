/*
 * Multipart part carrying a plain String value; name and mimeType have defaults, so a simple form
 * field needs only parameterName and content.
 */
package com.dorvario.data.network.rest.entity.multipart

import com.dorvario.domain.type.mimetype.MimeType
import com.dorvario.domain.type.mimetype.mimetype.EmptyMimeType

data class TextMultipartContent(
    override val parameterName: String,
    override val name: String = "",
    override val mimeType: MimeType = EmptyMimeType.EMPTY,
    override val content: String,
) : BaseMultipartContent
