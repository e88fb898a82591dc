/*
 * Multipart part whose content is a File, with the parameter name, part name and MIME type all
 * required.
 */
package com.dorvario.data.network.rest.entity.multipart

import com.dorvario.domain.type.mimetype.MimeType

import java.io.File

data class FileMultipartContent(
    override val parameterName: String,
    override val name: String,
    override val mimeType: MimeType,
    override val content: File,
) : BaseMultipartContent
